/*
 * Shows a screen for an utterance that could not be interpreted. It takes ranked and other capsule
 * summaries from an Intent bundle, keeps at most three that have both a name and an icon, and
 * renders each one as a row with an icon, a title and a quoted example command. Once the rows are
 * built, it asks a content provider on an IO thread for hints keyed by capsule id, then fills them
 * into the rows on the main thread. An explore button sends a hand-over message with a deep link
 * to the first nearby connected node, or shows a notice when none is nearby. Back presses,
 * swipe-dismiss and session-clear events all end the screen.
 */
package com.samsung.android.bixby.agent.mainui.view.nointerpretation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.wear.widget.SwipeDismissFrameLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract.LowConfidenceHint;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.common.util.UtteranceUtil;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.common.wear.data.HandOver;
import com.samsung.android.bixby.agent.commonui.conversationlogo.LogoStateManager;
import com.samsung.android.bixby.agent.commonui.utils.HandOverUtils;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.mainui.databinding.NoInterpretationItemBinding;
import com.samsung.android.bixby.agent.mainui.databinding.NoInterpretationViewLayoutBinding;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.base.BaseCapsuleActivity;
import com.samsung.android.bixby.agent.mainui.view.capsule.CapsuleViewController;
import com.samsung.android.bixby.agent.mainui.viewmodel.NoInterpretationViewModel;
import com.samsung.android.bixby.agent.mainui.viewmodel.NoInterpretationViewModelFactory;
import com.samsung.android.bixby.agent.misc.CapsuleSummaryInfo;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NoInterpretationActivity extends BaseCapsuleActivity {

    private static final String TAG = "NoInterpretationActivity";
    /**
     * Screen and event ids passed to the analytics logger; launch sends both, and onResume sends
     * the screen id alone.
     */
    private static final String NO_INTERPRETATION_ACTIVITY = "320";
    private static final String SCREEN_NO_INTERPRETATION_WITHOUT_BS_TYPING = "3200";
    private static final String INTENT_EXTRA_BUNDLE = "key_intent_bundle";
    private static final String RANKED_CAPSULES = "ranked_capsules";
    private static final String OTHER_CAPSULES = "other_capsules";
    /**
     * addItem returns early only when the list size is greater than this value, so items are still
     * added at sizes 0, 1 and 2, giving at most three rows.
     */
    private static final int NUM_OF_ITEM_MAX = 2;

    /**
     * Copies both lists into new ArrayLists because putParcelableArrayList accepts only an
     * ArrayList. The literal keys match the constants that handleIntent reads back.
     */
    public static void launch(Activity activity, LowConfidenceInfo lowConfidenceInfo) {
        SamsungAnalyticsUILog.sendScreenEventLog(NO_INTERPRETATION_ACTIVITY, SCREEN_NO_INTERPRETATION_WITHOUT_BS_TYPING);
        Intent noInterpretation = new Intent(activity, NoInterpretationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("ranked_capsules", new ArrayList<>(lowConfidenceInfo.getRankedCapsules()));
        bundle.putParcelableArrayList("other_capsules", new ArrayList<>(lowConfidenceInfo.getOtherCapsules()));
        noInterpretation.putExtra("key_intent_bundle", bundle);
        activity.overridePendingTransition(0, R.anim.capsule_activity_no_vi);
        // With this flag an existing instance is brought forward instead of a new one being
        // created; onNewIntent then replays the TTS.
        noInterpretation.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(noInterpretation, 1002);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isExecutedByNewUtterance", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.MainUi.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        // Overrides the transition that launch set on the calling activity, so the screen fades
        // in.
        overridePendingTransition(R.anim.capsule_activity_fade_in, R.anim.capsule_activity_fade_out);

        subscribeSessionClearEvent();

        CommonUtils.applyBixbyLocale(this);

        playTts();

        // The caller started this screen with request code 1002 and receives RESULT_OK for it.
        setResult(RESULT_OK);

        // mBinding must already be set by inflateView here, because this line dereferences it.
        getLifecycle().addObserver(mBinding.actionCenter);
    }

    /**
     * Each session-clear event finishes the activity. AutoDispose ties the subscription to this
     * activity's lifecycle, so no event is handled after the activity is destroyed.
     */
    public final void subscribeSessionClearEvent() {
        NoInterpretationViewModelFactory modelFactory = new NoInterpretationViewModelFactory();
        NoInterpretationViewModel viewModel = ViewModelProviders.of(this, modelFactory).get(NoInterpretationViewModel.class);
        viewModel.getSessionClearEvents()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(value -> finish());
    }

    @Override
    public void inflateView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.no_interpretation_view_layout);
        setViews(mBinding.capsuleFrameLayout, mBinding.actionCenter);

        mBinding.inputPanel.showMicButton();

        mBinding.exploreButton.setOnClickListener(view -> exploreButtonClicked());

        // The mic button shrinks while the list is scrolled past the panel's start point and not
        // yet at the bottom. For example, with startPoint 100, content height 800, viewport 400
        // and scrollY 150, diff is 400 - 150 = 250, which is greater than 1, so the scale is 0.7.
        // At scrollY 400 diff is 0 and the scale goes back to 1.0. Below the start point the scale
        // always stays 1.0.
        mBinding.noInterpretationServices.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float scale = 1.f;
            int startPoint = mBinding.inputPanel.getStartPointWithSmallButton();
            if (scrollY >= startPoint) {
                View child = v.getChildAt(0);
                int diff = (child.getMeasuredHeight() - v.getHeight()) - scrollY;
                if (diff > 1) {
                    scale = 0.7f;
                }
            }

            mBinding.inputPanel.setMicButtonScale(scale);
        });

        // Swipe-to-dismiss takes the same path as a back press, so TTS is stopped and the task is
        // removed.
        mBinding.swipeDismissFrameLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                super.onDismissed(layout);
                handleOnBackPressed();
            }
        });
    }

    public final void exploreButtonClicked() {
        // A failed node query is treated as having no nodes. Only the first nearby node gets the
        // message; the AtomicBoolean lets the lambda record that one was found.
        Wearable.getNodeClient(this).getConnectedNodes().addOnCompleteListener(task -> {
            List<Node> nodes = task.isSuccessful() ? task.getResult() : null;
            AtomicBoolean nearbyNodeExists = new AtomicBoolean(false);

            if (nodes != null) {
                for (Node node : nodes) {
                    if (node.isNearby()) {
                        sendHandOverMessage(node.getId());
                        nearbyNodeExists.set(true);

                        break;
                    }
                }
            }

            // Covers a failed query, an empty node list and a list with no nearby node.
            if (!nearbyNodeExists.get()) {
                HandOverUtils.showBtNoticePopup(this);
            }
        });
    }

    /**
     * Sends a hand-over message to the given node using the Wearable message API
     *
     * @param nodeId the connected node id
     */
    public final void sendHandOverMessage(String nodeId) {
        Log.MainUi.i(TAG, "sendHandOverMessage");
        // The hand-over is serialized to JSON, encoded as UTF-8 bytes and sent on a fixed message
        // path. On success the phone-confirmation screen opens; on failure the result is only
        // logged.
        HandOver handOver = new HandOver(HandOverUtils.getMyCapsulesPageDeepLink());
        Task<Integer> sendMessageTask = Wearable.getMessageClient(this)
                .sendMessage(nodeId, "/bixby/bixbyvoice/handover",
                new Gson().toJson(handOver).getBytes(StandardCharsets.UTF_8));

        sendMessageTask.addOnSuccessListener(
                param -> {
                    Log.MainUi.i(TAG, "sendHandOverMessage : OnSuccess");
                    HandOverUtils.launchOpenOnPhoneConfirmationActivity(this);
                });

        sendMessageTask.addOnFailureListener(
                param -> {
                    Log.MainUi.i(TAG, "sendHandOverMessage : OnFail");
                });
    }

    @Override
    public void handleIntent(Intent intent) {
        // When the bundle is missing, the capsule fields keep whatever values they already held.
        // If both are null, only the fallback title is shown and no hints are requested.
        Bundle extra = intent.getBundleExtra(INTENT_EXTRA_BUNDLE);
        if (extra != null) {
            mRankedCapsules = extra.getParcelableArrayList(RANKED_CAPSULES);
            mOtherCapsules = extra.getParcelableArrayList(OTHER_CAPSULES);
        }
        if (mRankedCapsules == null && mOtherCapsules == null) {
            mBinding.title.setText(R.string.no_interpretation_without_capsulelist);
        }
        else {
            addCapsuleInfo();
            requestHint();
        }
    }

    /**
     * Ranked capsules are added first, so they fill the limited slots before the other capsules
     * do.
     */
    public final void addCapsuleInfo() {
        if (mRankedCapsules != null) {
            mRankedCapsules.stream().filter(this::filterCapsuleInfo).forEach(this::addItem);
        }
        if (mOtherCapsules != null) {
            mOtherCapsules.stream().filter(this::filterCapsuleInfo).forEach(this::addItem);
        }
    }

    public final void addItem(CapsuleSummaryInfo item) {
        if (mServiceList.mList.size() > NUM_OF_ITEM_MAX) {
            return;
        }
        // mServiceList and mCapsuleIds grow together, so the hint query asks only for capsules
        // that have a row.
        mServiceList.AddItem(new ServiceItem(item.displayName, item.iconUrl, item.id));
        mCapsuleIds.add(item.id);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.MainUi.i(TAG, "onNewIntent()");
        super.onNewIntent(intent);
        playTts();
    }

    /**
     * Keeps a capsule only when both its display name and its icon URL are non-null and non-empty.
     */
    public final boolean filterCapsuleInfo(CapsuleSummaryInfo item) {
        return !TextUtils.isEmpty(item.displayName) && !TextUtils.isEmpty(item.iconUrl);

    }

    @Override
    public boolean handleOnBackPressed() {
        // Returns true to mark the back press as handled; finishAndRemoveTask also removes the
        // task from recents.
        CapsuleViewController.getInstance().onBackPressed();

        stopTts();
        finishAndRemoveTask();
        return true;
    }

    public final void requestHint() {
        // Clears any earlier pending query so that only the latest result reaches the rows.
        mCompositeDisposable.clear();
        mCompositeDisposable.add(Maybe.fromCallable(this::queryHintData)
                .onErrorComplete(e -> {
                    Log.MainUi.e(TAG, "fromCallable exception : " + e.getMessage());
                    return e instanceof NullPointerException;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleLowConfidenceHints,
                        (err) -> Log.MainUi.e(TAG, "getLowConfidenceHints failed")));
    }

    /**
     * Runs on the IO scheduler. It sends the collected capsule ids to the provider's
     * getLowConfidenceHints method and returns null when the provider returns no Bundle.
     */
    public final LowConfidenceHint[] queryHintData() {
        Bundle extras = new Bundle();
        extras.putStringArray("capsuleIds", mCapsuleIds.toArray(new String[0]));

        Bundle value = getContentResolver().call(Uri.parse(RepositoryProviderContract.LOCAL_PROVIDER_URI),
                "getLowConfidenceHints",
                null, extras);

        if (value == null) {
            return null;
        }
        return (LowConfidenceHint[]) value.getParcelableArray("lowConfidenceHints");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.MainUi.i(TAG, "onStart()");

        Bundle bundle = new Bundle();
        // The current title text is passed along with the RESULT_PROCESSING state as the cover
        // message.
        bundle.putString("cover_message", mBinding.title.getText().toString());
        Utils.setMainUiState(UiState.RESULT_PROCESSING, bundle);
        Utils.hideConversationView(this);
        LogoStateManager.getInstance().setStandby(true);
    }

    @Override
    public void onResume() {
        Log.MainUi.i(TAG, "onResume()");
        super.onResume();

        CommonUtils.applyBixbyLocale(this);

        // Each row inflates its binding only once, so repeated resumes rebind the same views
        // instead of adding duplicate rows.
        mServiceList.show(this);
        SamsungAnalyticsUILog.sendScreenLog(NO_INTERPRETATION_ACTIVITY);
    }

    @Override
    public void onStop() {
        Log.MainUi.i(TAG, "onStop()");
        // TTS is stopped only when the screen is off; other stops, such as another activity
        // covering this one, let it keep playing.
        if (Utils.isScreenOff(this)) {
            stopTts();
        }

        // Undoes the standby state that onStart set.
        LogoStateManager.getInstance().setStandby(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.MainUi.i(TAG, "onDestroy()");
        // dispose, unlike the clear in requestHint, also rejects any disposables added later.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onUserLeaveHint() {
        stopTts();
        super.onUserLeaveHint();
    }

    /**
     * Builds a map from capsule id to hint text; if two hints share an id, the later one wins. An
     * empty result leaves the rows untouched.
     */
    public final void handleLowConfidenceHints(LowConfidenceHint[] hints) {
        HashMap<String, String> realHints = new HashMap<>();

        Log.MainUi.d(TAG, "Start reading ");
        Log.MainUi.d(TAG, "hint : " + Arrays.toString(hints));

        for (LowConfidenceHint hint : hints) {
            realHints.put(hint.getCapsuleId(), hint.getHint());
        }

        if (!realHints.isEmpty()) {
            Log.MainUi.d(TAG, "Post hint ");
            mServiceList.addHints(realHints);
        }
    }

    public NoInterpretationViewLayoutBinding mBinding;
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public final ServiceList mServiceList = new ServiceList();
    public final ArrayList<String> mCapsuleIds = new ArrayList<>();
    public List<CapsuleSummaryInfo> mRankedCapsules;
    public List<CapsuleSummaryInfo> mOtherCapsules;

    /**
     * Holds the rows in the order they were added; the private constructor limits creation to the
     * enclosing activity.
     */
    public static class ServiceList {
        public final List<ServiceItem> mList = new ArrayList<>();

        private ServiceList() {}

        public void AddItem(NoInterpretationActivity.ServiceItem item) {
            mList.add(item);
        }

        public void show(Activity activity) {
            mList.forEach(item -> item.show(activity));
        }

        /**
         * Rows with no hint in the map get an empty string, which clears any hint they had before.
         */
        public void addHints(HashMap<String, String> hints) {
            mList.forEach(item -> item.setHint(hints.getOrDefault(item.getId(), "")));
        }
    }

    /**
     * An inner, non-static class, so show can attach its row to the activity's mBinding.content
     * container.
     */
    public class ServiceItem {
        public final String mName;
        public final String mIcon;
        public final String mId;
        public String mHint;
        public NoInterpretationItemBinding mItemBinding;

        public ServiceItem(String name, String icon, String id) {
            // Null inputs become empty strings, so show can set the texts without null checks.
            mName = emptyOnNull(name);
            mIcon = emptyOnNull(icon);
            mId = emptyOnNull(id);
            mHint = "";
            mItemBinding = null;
        }

        public String getId() {
            return mId;
        }

        /**
         * The inflated row is attached straight to the content container. An exception while
         * loading the icon is only logged, so the title, hint and content description are still
         * set.
         */
        public void show(Activity activity) {
            if (mItemBinding == null) {
                mItemBinding = NoInterpretationItemBinding.inflate(LayoutInflater.from(activity), mBinding.content, true);
            }

            try {
                if (!TextUtils.isEmpty(mIcon)) {
                    ImageUtil.loadCircle(mItemBinding.serviceIcon, mIcon, 0);
                }
            } catch (Exception e) {
                Log.MainUi.e(TAG, e.getMessage());
            }
            mItemBinding.serviceTitle.setText(mName);
            mItemBinding.serviceCommand.setText(UtteranceUtil.getQuotedUtterance(mHint));
            mItemBinding.serviceIcon.setContentDescription(mName);
        }

        /**
         * Called before show, this only stores the hint, and show displays it later; once the row
         * is shown, the text is updated at once.
         */
        public void setHint(String hint) {
            mHint = emptyOnNull(hint);

            if (mItemBinding != null) {
                mItemBinding.serviceCommand.setText(UtteranceUtil.getQuotedUtterance(mHint));
            }
        }

        public String emptyOnNull(String str) {
            return str != null ? str : "";
        }
    }
}
