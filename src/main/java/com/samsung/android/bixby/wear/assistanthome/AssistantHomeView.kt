/*
 * Runs a watch home screen that shows a scrollable list of hint cards, a mic button, and explore
 * and settings buttons. onCreateView inflates the binding, sets up the RecyclerView and starts the
 * first hint load through showHintCards; onViewCreated then wires rotary scrolling, mic scaling on
 * scroll, the buttons and pull-to-refresh. Hints come from the card repository as a header card
 * plus up to five shuffled unique hints, and tapping a card broadcasts a conversation intent
 * carrying its text. The explore button hands over to a nearby connected node, and a locale
 * observer lives from attach to detach. The binding is valid only between onCreateView and
 * onDestroyView, and hintItem is the list the click listener and item decoration index into.
 */
package com.samsung.android.bixby.wear.assistanthome

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import com.google.android.wearable.input.RotaryEncoderHelper
import com.google.gson.Gson
import com.samsung.android.bixby.agent.common.CommonContextHolder
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog
import com.samsung.android.bixby.agent.common.wear.data.HandOver
import com.samsung.android.bixby.agent.commonui.utils.HandOverUtils
import com.samsung.android.bixby.agent.data.companionrepository.InjectionCompanion
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.databinding.WearHomeMainViewBinding
import com.samsung.android.bixby.wear.utils.SwipeDismissUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import kotlin.math.roundToInt

class AssistantHomeView : Fragment() {
    private var _binding: WearHomeMainViewBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used between onCreateView and
     * onDestroyView; async callbacks check _binding before touching views.
     */
    private val binding get() = _binding!!

    private lateinit var hintListView: RecyclerView
    /**
     * Position 0 holds the header card, or the no-network card when offline, and the hints follow
     * it.
     */
    private val hintItem = mutableListOf<HintCard>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Scroll offset in pixels past which the mic shrinks; it starts at 10 and is recomputed from
     * the first card's position after each successful load.
     */
    private var startPointWithSmallButton = 10

    /**
     * Position 0 is the header card and is logged as event 4006, while hint cards are logged as
     * 4005; both then send the card text as an utterance.
     */
    private val hintItemClickListener: ((View, Int) -> Unit) = hintItemClickListener@{ v, position ->

        if (0 == position) SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4006", hintItem[position].hintText)
        else SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4005", hintItem[position].hintText)
        runUtterance(v.context, hintItem[position].hintText)

    }
    private val hintCardAdapter = HintCardAdapter(hintItemClickListener)

    /**
     * Set at construction and again in each onResume, so onLeaveView reports time since the screen
     * was last resumed.
     */
    private var beginTime: Long
    /**
     * Last locale this screen applied; the settings observer compares against it so it reacts only
     * to a real change.
     */
    private var language: String
    /**
     * Kept apart from compositeDisposable because it lives from onAttach to onDetach, not with the
     * view.
     */
    private val languageChangedDisposable = CompositeDisposable()

    init {
        val calendar = Calendar.getInstance()
        beginTime = calendar.timeInMillis
        language = SettingsDataManager.getString("bixby_locale")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WearHomeMainViewBinding.inflate(inflater, container, false)

        // isTeachingGuide reads this counter, so each view creation moves the user closer to the
        // 5-session limit for the teaching header.
        SettingsDataManager.setInt("entry_session_count", SettingsDataManager.getInt("entry_session_count") + 1)

        hintListView = binding.hintList
        hintListView.layoutManager = LinearLayoutManager(activity)

        // The first item gets 44dp above and 30dp below, the last gets no bottom gap, and the rest
        // get 20dp below. With a single item, position 0 matches the first branch before the
        // last-item branch is checked.
        hintListView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> { // first item
                        outRect.top = CommonUtils.convertDpToPx(view.context, 44).toInt()
                        outRect.bottom = CommonUtils.convertDpToPx(view.context, 30).toInt()
                    }

                    hintItem.size - 1 -> { // last item
                        outRect.bottom = CommonUtils.convertDpToPx(view.context, 0).toInt()
                    }

                    else -> {
                        outRect.bottom = CommonUtils.convertDpToPx(view.context, 20).toInt()
                    }
                }
            }
        })
        hintListView.adapter = hintCardAdapter

        // Passes false to the repository; only the locale observer asks for a forced reload.
        showHintCards(false)

        // Bound to viewLifecycleOwner so the callback goes away with the view; back finishes the
        // whole activity instead of popping navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.OnBoarding.i(
                        TAG,
                        "handleOnBackPressed"
                    )

                    activity?.finish()
                }
            }
        )

        return binding.root
    }

    /**
     * Logs event 4007 with the elapsed milliseconds as text; for example, resumed at 1000 and
     * leaving at 6500 sends "5500".
     */
    private fun onLeaveView() {
        val calendar = Calendar.getInstance()
        SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4007", (calendar.timeInMillis - beginTime).toString())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only bixby_locale updates pass the filter, and work is done only when the stored value
        // differs from language. The subscription can fire while no view exists, so it updates
        // language first and returns before touching the binding.
        languageChangedDisposable.add(
            SettingsDataManager.getSetDataObservable()
                .filter { data -> "bixby_locale" == data.key }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data ->
                        Log.Wear.i(TAG, "subscribe language change ")
                        if (language != SettingsDataManager.getString("bixby_locale")) {
                            CommonUtils.applyBixbyLocale(this.activity!!)
                            Log.Wear.i(TAG, "language changed : $language ${SettingsDataManager.getString("bixby_locale")}")
                            language = SettingsDataManager.getString("bixby_locale")
                            if (_binding == null) return@subscribe

                            // The reload is forced and the header strings come from getString, so
                            // the cards are rebuilt after the new locale is applied; offline, the
                            // cards are left as they are.
                            if (DeviceInfoUtils.isNetworkAvailable(context)) showHintCards(true)
                            binding.settingsButtonText.text = getString(R.string.settings_bottom_button)
                            binding.exploreButton.updateText()
                        }
                    },
                    { error ->
                        Log.Wear.e(TAG, "error : ${error.message}")
                    }
                )
        )
    }

    override fun onDetach() {
        // clear rather than dispose leaves the composite usable for a new subscription if the
        // fragment is attached again.
        languageChangedDisposable.clear()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rotary generic motion events go to the focused view, so the scroll view needs focus for
        // the listener below.
        binding.mainView.requestFocus()
        binding.mainView.setOnGenericMotionListener { v, event ->
            if (event.action == MotionEvent.ACTION_SCROLL && RotaryEncoderHelper.isFromRotaryEncoder(event)) {
                // Scrolls by the negative axis value times the scaled factor, rounded; an axis
                // value of 1.0 with a factor of 64 scrolls by -64. Returning true consumes the
                // event.
                v.scrollBy(0, (-RotaryEncoderHelper.getRotaryAxisValue(event) * RotaryEncoderHelper.getScaledScrollFactor(context)).roundToInt())
                true
            } else {
                false
            }
        }

        binding.mainView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            // Disable mic button scaling if Mic is on bottom.
            val isScroll = scrollY >= startPointWithSmallButton && run {
                val view = v.getChildAt(0)
                (view.measuredHeight - v.height - scrollY) > 1
            }
            val scaleMic = if (isScroll) 0.7f else 1.0f
            binding.micButton.setMicButtonScale(scaleMic)
        })

        // Records leave time and event 4003 before looking for a nearby phone.
        binding.exploreButton.setOnClickListener {
            onLeaveView()
            SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4003", null)
            exploreButtonClicked()
        }

        // Records leave time and event 4002, then navigates to the settings destination with the
        // swipe-dismiss nav options.
        binding.settingsButton.setOnClickListener {
            onLeaveView()
            SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4002", null)
            Navigation.findNavController(view).navigate(R.id.settingView, null, SwipeDismissUtils.navOptions)
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.common_primary_color)
        // A pull-to-refresh reload; every path of showHintCards turns the refreshing indicator off
        // again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            showHintCards(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the visit timer and logs event 4001.
        binding.micButton.showMicButton()
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.requestFocus()
        val calendar = Calendar.getInstance()
        beginTime = calendar.timeInMillis
        SamsungAnalyticsUILog.sendScreenEventLog("400", null, "4001", null)
    }

    private fun exploreButtonClicked() {
        Log.Wear.i(TAG, "exploreButtonClicked")

        // Asks for connected nodes. The inline forEach lets return leave onComplete at the first
        // nearby node after sending the handover. A failed task or no nearby node falls through to
        // the Bluetooth notice popup.
        val nodeClient = Wearable.getNodeClient(CommonContextHolder.getApplicationContext())
        val nodeTask = nodeClient.connectedNodes
        nodeTask.addOnCompleteListener(object : OnCompleteListener<MutableList<Node>> {
            override fun onComplete(task: Task<MutableList<Node>>) {
                val nodes = if (task.isSuccessful) task.result else null
                nodes?.forEach { node ->
                    if (node.isNearby) {
                        sendHandOverMessage(node.id)
                        return
                    }
                }
                Log.Wear.i(TAG, "not found nearby $nodes")
                HandOverUtils.showBtNoticePopup(context)
            }
        })
    }

    private fun sendHandOverMessage(nodeId: String) {
        Log.Wear.i(TAG, "sendHandOverMessage")
        val messageClient = Wearable.getMessageClient(CommonContextHolder.getApplicationContext())

        // The payload is a HandOver holding the main page deep link, serialized to JSON by Gson
        // and sent as bytes; only success opens the confirmation screen, and failure is just
        // logged.
        val sendTask =
            messageClient.sendMessage(nodeId,
                "/bixby/bixbyvoice/handover",
                Gson().toJson(HandOver(HandOverUtils.mainPageDeepLink)).toByteArray())
        sendTask.addOnSuccessListener {
            Log.Wear.i(TAG, "sendHandOverMessage : OnSuccess")
            HandOverUtils.launchOpenOnPhoneConfirmationActivity(context)
        }
        sendTask.addOnFailureListener {
            Log.Wear.i(TAG, "sendHandOverMessage : OnFailure")
        }
    }

    private fun showHintCards(isForceReloading: Boolean) {
        // Offline, the no-network card takes slot 0, added when the list is empty and replaced
        // otherwise, and later entries stay in place.
        if (!DeviceInfoUtils.isNetworkAvailable(context)) {
            val noNetworkCard = HintCard("", "", "", getString(R.string.wear_no_network), "")
            if (hintItem.isEmpty()) {
                hintItem.add(noNetworkCard)
            } else {
                hintItem[0] = noNetworkCard
            }
            hintCardAdapter.items = hintItem
            hintCardAdapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }

        // Success and error are both delivered on the main thread, so the binding and adapter can
        // be updated directly.
        val d = InjectionCompanion.provideCardRepository()
            .getHintCardContentsForWatch(isForceReloading)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hintForCardDetails ->
                val hintCards: MutableList<HintCard> = mutableListOf()

                // Picks one of two headers at random; the teaching-guide pair includes the wake-up
                // phrase.
                val headerText =
                    if (this.isTeachingGuide)
                        listOf(getString(R.string.assistant_home_hero_hint_case_1_header_1, getString(R.string.settings_voice_wakeup_hibixby)), getString(R.string.assistant_home_hero_hint_case_1_header_2)).random()
                    else
                        listOf(getString(R.string.assistant_home_hint_header_1), getString(R.string.assistant_home_hint_header_2)).random()

                hintCards.add(HintCard(null, null, null, headerText, ""))

                // Flattens the items of every detail into one list, skipping details whose item
                // list is null.
                val allHintItemTempList = buildList {
                    for (hintForCardDetail in hintForCardDetails) {
                        val hintForCardList = hintForCardDetail.items
                        if (hintForCardList != null) {
                            for (hintForCard in hintForCardList) {
                                add(HintCard(hintForCard))
                            }
                        }
                    }
                }

                // distinctBy keeps the first card for each id before shuffling, and take(5) caps
                // the result, so the list ends with one to six entries. For example, 12 hints with
                // 9 distinct ids give 5 random ones.
                hintCards.addAll(
                    allHintItemTempList
                        .distinctBy { it.id }
                        .shuffled()
                        .take(5)
                )

                // Refills hintItem so the click listener and decoration index the same cards the
                // adapter now shows.
                hintItem.clear()
                hintItem.addAll(hintCards)
                hintCardAdapter.items = hintCards
                hintCardAdapter.notifyDataSetChanged()
                binding.swipeRefreshLayout.isRefreshing = false
                // Uses ?.let, so if no child is laid out yet the old threshold stays. With y 44,
                // screenHeight 225 and height 100, the threshold is 44 - 112 + 50 = -18.
                binding.hintList.getChildAt(0)?.let {
                    startPointWithSmallButton = (it.y - screenHeight / 2 + it.height / 2).toInt()
                }
            }, { error ->
                Log.Wear.e(TAG, error.message)
                // On error the adapter shows no cards, and the refresh indicator is stopped as on
                // success.
                hintCardAdapter.items = emptyList()
                hintCardAdapter.notifyDataSetChanged()
                binding.swipeRefreshLayout.isRefreshing = false
            })
        // Tracked so onDestroyView can stop a pending load before the binding is released.
        compositeDisposable.add(d)
    }

    /**
     * True only while the user has never invoked by wake-up or hardware key and fewer than 5
     * sessions have been counted.
     */
    private val isTeachingGuide: Boolean
        get() = !SettingsDataManager.getBoolean("user_invoked_bixby_by_wakeup_or_hw_key")
                && SettingsDataManager.getInt("entry_session_count") < 5

    private val screenHeight: Int
        get() {
            // Gives the vertical center of the window bounds, not the full height, and 0 when no
            // activity is attached.
            return activity?.windowManager?.currentWindowMetrics?.bounds?.centerY() ?: 0
        }

    /**
     * Logs leave time, then delegates with an empty method, which the other overload does not add
     * as LAUNCH_METHOD.
     */
    private fun runUtterance(context: Context, utterance: String?) {
        onLeaveView()
        runUtterance(context, utterance, "")
    }

    /**
     * A null utterance sends nothing. The broadcast is limited to this app's package and carries
     * the trimmed text, request id 0 and a TTS request.
     */
    private fun runUtterance(context: Context, utterance: String?, method: String?) {
        if (utterance == null) return

        val trimmedUtterance = trim(utterance)
        val intent = Intent("com.samsung.android.bixby.agent.intent.action.SHOW_CONVERSATION_VIEW")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("nl", trimmedUtterance)
        intent.putExtra("prior_request_id", 0L)
        intent.putExtra("need_tts", true)
        if (!TextUtils.isEmpty(method)) {
            intent.putExtra("LAUNCH_METHOD", method)
        }
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * Repeatedly strips one pair of enclosing double quotes, so "\"\"hi\"\"" becomes hi; an empty
     * string returns "".
     */
    private fun trim(utterance: String): String {
        if (TextUtils.isEmpty(utterance)) {
            return ""
        }
        if (isQuoted(utterance)) {
            return trim(utterance.substring(1, utterance.length - 1))
        }
        return utterance
    }

    private fun isQuoted(utterance: String): Boolean {
        return utterance[0] == '\"' && utterance[utterance.length - 1] == '\"'
    }

    override fun onDestroyView() {
        // Releases the binding and stops pending hint loads, so later callbacks cannot reach views
        // that no longer exist.
        _binding = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "AssistantHomeView"
    }
}
