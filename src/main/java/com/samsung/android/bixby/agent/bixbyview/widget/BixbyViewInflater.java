/*
 * Turns JSON result events and dialog callbacks into Android view trees, using one process-wide
 * instance reached through getInstance. A caller first registers handlers and the window width
 * with onExecutionScope, and calls reset to get a fresh layout creator and empty pages. It then
 * feeds onDialogMessage, onEvent and onConversationDriver, which add views to named slots of the
 * creator ("DIALOG_MESSAGE", "CAPSULE_CONTENT", "CONVERSATION_DRIVER"). onEnd assembles those
 * slots into the final view. The shared State records what was rendered, and postMessage later
 * reads it to build and send the submit intent for a form.
 */
package com.samsung.android.bixby.agent.bixbyview.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewListener;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.State;
import com.samsung.android.bixby.agent.bixbyview.action.ClickResultItem;
import com.samsung.android.bixby.agent.bixbyview.data.Candidates;
import com.samsung.android.bixby.agent.bixbyview.data.Component;
import com.samsung.android.bixby.agent.bixbyview.data.Details;
import com.samsung.android.bixby.agent.bixbyview.data.Element;
import com.samsung.android.bixby.agent.bixbyview.data.Form;
import com.samsung.android.bixby.agent.bixbyview.data.Header;
import com.samsung.android.bixby.agent.bixbyview.data.NativeCalendar;
import com.samsung.android.bixby.agent.bixbyview.data.NativeDatePicker;
import com.samsung.android.bixby.agent.bixbyview.data.NativeDurationPicker;
import com.samsung.android.bixby.agent.bixbyview.data.NativeImagePicker;
import com.samsung.android.bixby.agent.bixbyview.data.NativeTimePicker;
import com.samsung.android.bixby.agent.bixbyview.data.Picker;
import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.ResultDetails;
import com.samsung.android.bixby.agent.bixbyview.data.ResultList;
import com.samsung.android.bixby.agent.bixbyview.data.Section;
import com.samsung.android.bixby.agent.bixbyview.data.SmartPick;
import com.samsung.android.bixby.agent.bixbyview.data.observation.Page;
import com.samsung.android.bixby.agent.bixbyview.data.observation.Pages;
import com.samsung.android.bixby.agent.bixbyview.helpers.BottomMarginUtil;
import com.samsung.android.bixby.agent.bixbyview.helpers.TopMarginNeeded;
import com.samsung.android.bixby.agent.bixbyview.util.ExecutorUtil;
import com.samsung.android.bixby.agent.bixbyview.util.ImageUtil;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.HeaderAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.ImageListAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.SectionAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.SmartPickAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.ImageListDecorator;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.SectionDecorator;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BixbyViewInflater {
    // Attributes
    private static final String TAG = "BixbyViewInflater";
    /**
     * Form types and element input types listed here are never rendered: renderFormStrategy
     * returns an empty list and disables the submit button, and renderElementsStrategy skips
     * matching elements while rendering the rest.
     */
    public static final List<String> UNSUPPORTED_FORM_TYPES =
            new ArrayList<>(Arrays.asList("autocomplete", "number-input", "text-input", "textarea"));
    /**
     * Static, so it outlives any one instance; onExecutionScope sets it and onDialogMessage uses
     * it as the base for the dialog's minimum height.
     */
    public static int mWindowWidth;
    /**
     * Lazily created by getInstance and cleared by release; code that calls getInstance(null)
     * depends on this already being set, because the constructor reads the context from its root
     * argument.
     */
    public static BixbyViewInflater mBixbyViewInflater;

    // Member Variables
    public State mState;
    /**
     * Holds the view built by the last onEnd that had a current page; onEnd returns it again when
     * a deferred layout has reused the existing view.
     */
    public View mBixbyView;
    /**
     * One page is created per event for most result types, but deferred-layout and text-search
     * events create one only when the current page state is 1.
     */
    public Pages mPages;
    public Context mContext;
    /**
     * Stays null until reset runs, and nearly every rendering path, as well as onEnd and
     * getAutoScrollPosition, dereferences it, so reset must come before the first event.
     */
    public RendererViewLayoutCreator mCreator = null;
    public BixbyViewListener mBixbyViewListener;
    public IntentEventHandler mIntentEventHandler;
    public ActivityEventHandler mActivityEventHandler;
    /**
     * Set by the first non-empty dialog message so that later messages in the same round append to
     * it; reset clears it, and setDialogTextViewPadding acts only while it is set.
     */
    public TextView mDialogTextView;
    /**
     * Set by onEvent when a deferred layout is stored on the current page instead of being
     * rendered; the next onEnd consumes it and returns the existing parent view.
     */
    public boolean isViewAlreadyCreated = false;

    /**
     * Only the root's context is kept. The styler and layout helpers are initialised with that
     * context before anything is rendered.
     */
    public BixbyViewInflater(View root) {
        mContext = root.getContext();
        mPages = new Pages();
        BixbyViewStyler.init(mContext);
        BixbyViewLayouts.init(mContext);
    }

    /**
     * The root argument matters only on the first call; every later call returns the existing
     * instance whatever is passed, including null.
     */
    public static BixbyViewInflater getInstance(View root) {
        if (mBixbyViewInflater == null) {
            mBixbyViewInflater = new BixbyViewInflater(root);
        }
        return mBixbyViewInflater;
    }

    /**
     * Stores the view that getParent and onEnd hand back later.
     */
    public void setParent(View view) {
        mBixbyView = view;
    }

    /**
     * Ignores its argument and returns the stored parent view, which may be null if no onEnd has
     * set one.
     */
    public View getParent(Context context) {
        return mBixbyView;
    }

    /**
     * Forwards an intent statement to the handler registered in onExecutionScope; without a
     * handler the request is logged and dropped.
     */
    public void openIntent(String intentStatement, boolean fromUiEvt) {
        if (mIntentEventHandler == null) {
            Log.MainUi.e(TAG, "onOpenIntent, but intent Event Handler is null");
            return;
        }
        mIntentEventHandler.onOpenIntent(intentStatement, fromUiEvt);
    }

    /**
     * Picks the scroll offset from element heights gathered by the creator. Short content (200 or
     * less) and results whose first element is missing, zero or taller than 200 both use the watch
     * top margin. A short first result is centred instead: client height 450 and element height
     * 150 give (450 - 150) / 2 = 150.
     */
    public int getAutoScrollPosition() {
        int contentHeight = mCreator.mElementHeights.getContentHeight();
        int clientHeight = mCreator.mElementHeights.getClientHeight();
        int resultListElementHeight = mCreator.mElementHeights.getFirstResultElementHeight();
        if (contentHeight <= 200) {
            return TopMarginNeeded.getTopMarginOnWatch(mState, mContext, contentHeight);
        } else if (resultListElementHeight != 0 && resultListElementHeight <= 200) {
            return (clientHeight - resultListElementHeight) / 2;
        } else {
            return TopMarginNeeded.getTopMarginOnWatch(mState, mContext, contentHeight);
        }
    }

    /**
     * Coordinates and deltas are unused; scrolling only triggers a pending layout fetch on the
     * current page, which moves it to state 2 and fetches with the listener and the value 10.
     */
    public void onScroll(float x, float y, float deltaX, float deltaY) {
        Page currentPage = mPages.getCurrentPage();
        if (currentPage != null && currentPage.isFetchLayoutPending()) {
            currentPage.setState(2);
            currentPage.fetch(mBixbyViewListener, 10);
        }
    }

    /**
     * Receiver for intent statements passed through openIntent.
     */
    public interface IntentEventHandler {
        void onOpenIntent(String intent, boolean fromUiEvt);
    }

    /**
     * Callback registered alongside the intent handler and returned by getActivityEventHandler.
     */
    public interface ActivityEventHandler {
        void onStartActivity();
    }

    /**
     * Stores the callbacks and width for the coming round. mState is cleared so that the next
     * dialog message or event starts a fresh State; the context argument is not stored.
     */
    public void onExecutionScope(Context context, IntentEventHandler intentEventHandler,
                                 ActivityEventHandler activityEventHandler, BixbyViewListener bixbyViewlistener, int windowWidth) {
        mIntentEventHandler = intentEventHandler;
        mActivityEventHandler = activityEventHandler;
        mBixbyViewListener = bixbyViewlistener;
        mState = null;
        mWindowWidth = windowWidth;
    }

    /**
     * Finishes the pages, then either builds a new view from the creator's slots or, when a
     * deferred layout was stored, returns the previous parent view.
     */
    public View onEnd() {
        mPages.onEnd();

        if (!isViewAlreadyCreated) {
            // Must run before the layout is created, because the dialog padding depends on whether
            // a "CAPSULE_CONTENT" slot was filled.
            setDialogTextViewPadding();
            View view = mCreator.createRendererViewLayout(mContext, mState);
            // Without a current page the new view is still returned, but the stored parent is left
            // unchanged and no page is finished.
            if (mPages.getCurrentPage() != null) {
                setParent(view);
                mPages.getCurrentPage().onEnd();
            }
            return view;
        }
        // The flag is consumed here so that the next onEnd builds a view normally.
        isViewAlreadyCreated = false;
        return getParent(mContext);
    }


    /**
     * A tap sends the suggestion wrapped as a natural-language statement, so "Show more" becomes
     * nl (Show more), with fromUiEvt set to false.
     */
    public final void setOnClick(TextView tv, String string) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBixbyViewListener.openIntent("nl (" + string + ")", false);
            }
        });
    }

    /**
     * Builds a vertical column of tappable suggestion buttons and adds it to the
     * "CONVERSATION_DRIVER" slot. mState must already exist, and suggestions must be non-empty
     * because the last element is read before the loop.
     */
    public void onConversationDriver(String mainTitle, List<String> suggestions) {
        Log.MainUi.d(TAG, "onConversationDriver " + mainTitle + " " + suggestions);
        mState.setHasConversationalDriver(true);

        LinearLayout drivingLayout = new LinearLayout(mContext);
        drivingLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        int layoutTopPadding = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_top_padding);
        int layoutMarginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_margin_left);
        int layoutMarginRight = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_margin_right);
        int layoutMarginTop;
        int layoutMarginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_margin_bottom);

        // When capsule content exists, the standard top margin is used only if the content's
        // bottom margin on the watch is 0, and otherwise no margin is added. Without content, a
        // negative margin pulls the block up by peek plus padding: a peek of 20 and padding of 10
        // give -30.
        if (mCreator.isPresent("CAPSULE_CONTENT")) {
            layoutMarginTop = (BottomMarginUtil.getContentBottomMarginOnWatch(mState, mContext, mCreator.getContentHeight()) == 0) ?
                    mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_margin_top) : 0;
        } else {
            int layoutTopPeek = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_top_peek);
            layoutMarginTop = (layoutTopPeek + layoutTopPadding) * -1;
        }

        lp.setMargins(layoutMarginLeft, layoutMarginTop, layoutMarginRight, layoutMarginBottom);
        drivingLayout.setLayoutParams(lp);
        // The top padding is the same amount that the no-content case subtracts through the
        // negative margin.
        drivingLayout.setPadding(0, layoutTopPadding, 0, 0);

        int btnMarginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_margin_left);
        int btnMarginRight = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_margin_right);
        int btnMarginTop = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_margin_top);
        int btnMarginBottom = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_margin_bottom);

        LinearLayout.LayoutParams buttonParam =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParam.setMargins(btnMarginLeft, btnMarginTop, btnMarginRight, btnMarginBottom);

        int btnPadLeft = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_padding_left);
        int btnPadRight = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_padding_right);
        int btnPadTop = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_padding_top);
        int btnPadBottom = mContext.getResources().getDimensionPixelSize(R.dimen.conversation_driver_button_padding_bottom);
        // Used below so that the last button is added without the button margins.
        String lastSuggestion = suggestions.get(suggestions.size() - 1);

        for (String suggestion : suggestions) {
            Log.MainUi.d(TAG, "driver:" + suggestion);
            TextView tv = new TextView(mContext);
            // Clearing the transformation method shows the suggestion text exactly as given.
            tv.setTransformationMethod(null);
            tv.setText(suggestion);
            tv.setTextAppearance(R.style.text_style_label_l);
            tv.setPadding(btnPadLeft, btnPadTop, btnPadRight, btnPadBottom);
            tv.setGravity(Gravity.CENTER);

            // A new drawable is fetched for each button, so buttons do not share one background
            // instance.
            Drawable bg = mContext.getDrawable(R.drawable.bixby_view_conv_driver_round_corner_background);
            tv.setBackground(bg);
            setOnClick(tv, suggestion);

            // Buttons are matched by text, so any suggestion whose text equals the last one's is
            // also added with default parameters instead of buttonParam.
            if (lastSuggestion.equals(suggestion)) {
                drivingLayout.addView(tv);
            } else {
                drivingLayout.addView(tv, buttonParam);
            }
        }
        mCreator.add(drivingLayout, "CONVERSATION_DRIVER");
    }

    /**
     * Returns a fixed-height, centred row for the provider icon. The row keeps its height even
     * when the URL is empty, so the message below stays at the same offset.
     */
    public final LinearLayout createProviderInfoLayout(String imgUrl) {
        LinearLayout providerLayout = new LinearLayout(mContext);
        providerLayout.setOrientation(LinearLayout.VERTICAL);
        providerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.provider_icon_height)));
        providerLayout.setGravity(Gravity.CENTER);

        if (!TextUtils.isEmpty(imgUrl)) {
            int imgViewSize = mContext.getResources().getDimensionPixelSize(R.dimen.provider_icon_height);
            ImageView icon = new ImageView(mContext);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(imgViewSize, imgViewSize);
            // The icon view is added at once and its image is loaded on the executor, so the row
            // can be shown before the image arrives.
            ExecutorUtil.submit(
                    () -> ImageUtil.loadImage(mContext, imgUrl, false, true, icon, null)
            );
            iconParams.gravity = Gravity.CENTER;
            providerLayout.addView(icon, iconParams);
        }
        return providerLayout;
    }

    /**
     * Bottom padding depends on whether a "CAPSULE_CONTENT" slot is present, so this must run
     * after all events of the round have been added; the top padding always comes from the dialog
     * top-margin dimension.
     */
    public final void setDialogTextViewPadding() {
        if (mDialogTextView != null) {
            int paddingBottom = 0;
            if (mCreator.isPresent("CAPSULE_CONTENT")) {
                paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dialog_message_for_scroll_padding_bottom);
            } else {
                paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.dialog_message_for_non_scroll_padding_bottom);
            }
            Log.MainUi.d(TAG, "padding:" + paddingBottom);
            mDialogTextView.setPadding(0, mContext.getResources().getDimensionPixelSize(R.dimen.dialog_message_top_margin), 0, paddingBottom);
        }
    }

    /**
     * Speech-only messages are skipped without any state change. Any other message replaces mState
     * with a new State marked as having a dialog message. It then either appends to the existing
     * dialog text or builds a new dialog block.
     */
    public void onDialogMessage(String imgUrl, String mainTitle, String message, boolean speechOnly) {
        Log.MainUi.d(TAG, "onDialogMessage " + mainTitle + " " + message + " " + speechOnly);

        if (speechOnly) {
            // Speech-only messages are not rendered
            return;
        }

        mState = new State();
        mState.setHasDialogMessage(true);

        if (mDialogTextView != null) {
            String dialogMessage = (String) mDialogTextView.getText();
            // Later messages in the same round join the existing text on a new line instead of
            // creating a second block.
            dialogMessage += "\n" + message;
            mDialogTextView.setText(dialogMessage);
        } else {
            LinearLayout dialogMessageLayout = new LinearLayout(mContext);
            dialogMessageLayout.setOrientation(LinearLayout.VERTICAL);
            // The top margin is the provider-info dimension scaled by the utility, and the minimum
            // height is the window width minus it: a width of 450 and a margin of 50 give 400.
            int dialogTopMargin = (int) BixbyViewUtils.scalePixel(mContext.getResources().getDimension(R.dimen.provider_info_top_margin), mContext);
            int lowerPeek = mWindowWidth - dialogTopMargin;
            Log.MainUi.d(TAG, "onDialogMessage ::  minimum height " + lowerPeek + " dialogTopMargin " + dialogTopMargin);
            dialogMessageLayout.setMinimumHeight(lowerPeek);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lp.topMargin = dialogTopMargin;
            lp.bottomMargin = 0;
            lp.leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dialog_message_side_margin);
            lp.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dialog_message_side_margin);

            dialogMessageLayout.setLayoutParams(lp);
            dialogMessageLayout.addView(createProviderInfoLayout(imgUrl));

            // An empty message still adds the block with only the provider row, but leaves
            // mDialogTextView null, so the next message builds a new block.
            if (TextUtils.isEmpty(message)) {
                Log.MainUi.e(TAG, "Empty dialog message");
            } else {
                TextView dialogMessageTv = new TextView(mContext);
                dialogMessageTv.setText(message);
                BixbyViewStyler.applyTextStyle(dialogMessageTv, "DIALOG_MESSAGE_TITLE");
                dialogMessageTv.setGravity(Gravity.CENTER_HORIZONTAL);
                dialogMessageLayout.addView(dialogMessageTv);
                mDialogTextView = dialogMessageTv;
            }

            mCreator.add(dialogMessageLayout, "DIALOG_MESSAGE");
        }
    }

    /**
     * Starts a new rendering round: pages are reset, the dialog text view is forgotten, and a
     * fresh creator replaces the old one, dropping every slot it held.
     */
    public void reset() {
        mPages.reset();
        mDialogTextView = null;
        mCreator = new RendererViewLayoutCreator();
    }

    public BixbyViewListener getBixbyViewListener() {
        return mBixbyViewListener;
    }

    /**
     * Parses the JSON into ResultDetails with Gson and records it in mState, creating a State if
     * onExecutionScope cleared it. It decides whether a new page is needed, then dispatches on the
     * "$type" value to the matching render strategy. Each rendered branch sets a content type in
     * the state and adds its views to the "CAPSULE_CONTENT" slot.
     */
    public void onEvent(String result) {
        // User builds log a shortened form of the payload and other builds log it in full.
        if (BixbyViewUtils.IS_USER) {
            BixbyViewUtils.logShort(TAG, "onEvent : " + result);
        } else {
            BixbyViewUtils.logLongString(TAG, "onEvent : " + result);
        }

        if (TextUtils.isEmpty(result)) {
            Log.MainUi.e(TAG, "inflate failed, result empty");
            return;
        }

        ResultDetails resultDetails = new Gson().fromJson(result, ResultDetails.class);
        if (mState == null) {
            mState = new State();
        }
        mState.setResultDetails(resultDetails);

        String result$Type = resultDetails.get$type();
        // Deferred and text-search responses reuse the current page unless its state is 1; every
        // other type always starts a new page.
        if (result$Type.equals("DeferredLayout") || result$Type.equals("TextSearchResponse")) {
            if (mPages.getCurrentState() == 1) {
                mPages.createNewPage();
            }
        } else {
            mPages.createNewPage();
        }

        List<View> viewList = new ArrayList<>();
        String type = resultDetails.getType();
        Log.MainUi.i(TAG, "result$Type " + result$Type + " resultType " + type);
        switch (result$Type) {
            case "ResultDetails":
                mState.setContentType("RESULT_DETAILS_CONTENT");
                View detailsView = renderLayoutsStrategy(resultDetails.getResult().getLayouts().getDetails().getSections());
                mCreator.add(detailsView, "CAPSULE_CONTENT");
                break;
            case "ValuePrompt":
                Form form = resultDetails.getForm();
                // A value prompt with candidates renders as a result list. It uses the form's own
                // result list when a form exists, and otherwise the bare candidates as an
                // "input-selection" without a header.
                if (resultDetails.hasCandidates()) {
                    if (form != null) {
                        ResultList resultList = form.getResultList();
                        mState.setContentType("RESULT_LIST_CONTENT");
                        // Only "input-selection" and "image-picker" forms count as selection types
                        // for click handling.
                        boolean isSelectionType = ("input-selection".equals(form.get$type()) ||
                                "image-picker".equals(form.get$type()));
                        viewList = renderResultListStrategy(resultList.getResults(),
                                form.get$type(), resultList.getSelectable(), resultList.getAlwaysRespectOnClick(),
                                resultList.getHasDetails(), resultList.getSmartPicks(), resultList.getHeader(), isSelectionType);
                    } else {
                        Candidates candidates = resultDetails.getCandidates();
                        mState.setContentType("RESULT_LIST_CONTENT");
                        viewList = renderResultListStrategy(candidates.getResults(),
                                "input-selection", candidates.getSelectable(), candidates.getAlwaysRespectOnClick(),
                                candidates.getHasDetails(), candidates.getSmartPicks(), null, false);

                    }
                } else {
                    // Without candidates the form itself is rendered. The page stores it even when
                    // it is null, and renderFormStrategy then returns an empty list.
                    if (form == null) {
                        Log.MainUi.e(TAG, "No form to render : " + result$Type);
                    }
                    mPages.getCurrentPage().setForm(form);
                    viewList = renderFormStrategy(form, type);
                }
                // The list is added even when it is empty.
                mCreator.add(viewList, "CAPSULE_CONTENT");
                break;
            case "ResultComponent":
                mState.setContentType("image-gallery");
                Component component = resultDetails.getComponent();
                View view = renderComponentStrategy(component);
                mCreator.add(view, "CAPSULE_CONTENT");
                break;
            case "ResultList":
                mState.setContentType("RESULT_LIST_CONTENT");
                ResultList resultList = resultDetails.getResultList();
                viewList = renderResultListStrategy(resultList.getResults(), result$Type, resultList.getSelectable(),
                        resultList.getAlwaysRespectOnClick(), resultList.getHasDetails(), resultList.getSmartPicks(), resultList.getHeader(), false);
                mCreator.add(viewList, "CAPSULE_CONTENT");
                break;
            case "TextSearchResponse":
                // Text search responses are not rendered
                break;
            // When the current page state is not 1, the layout is kept on the page with state 5
            // and the result id instead of being rendered, and onEnd reuses the existing view.
            // Otherwise it is rendered immediately as layout content.
            case "DeferredLayout":
                mState.setHasDeferredLayout(true);
                if (mPages.getCurrentState() != 1) {
                    isViewAlreadyCreated = true;
                    Page currentPage = mPages.getCurrentPage();
                    currentPage.setState(5);
                    currentPage.addLayout(resultDetails.getLayout(), resultDetails.getId());
                } else {
                    mState.setContentType("LAYOUT_CONTENT");
                    mCreator.add(renderLayoutsStrategy(resultDetails.getLayout().getSections()), "CAPSULE_CONTENT");
                }
                break;
            // Layouts, prompts and any unlisted type render the layout's sections; a result
            // without a layout adds nothing.
            case "Layout":
            case "LayoutPermissionPrompt":
            case "ConfirmationPrompt":
            default:
                Details details = resultDetails.getLayout();
                if (details != null) {
                    mState.setContentType("LAYOUT_CONTENT");
                    mCreator.add(renderLayoutsStrategy(details.getSections()), "CAPSULE_CONTENT");
                }
                break;
        }
    }

    /**
     * Marks the state as a form before the null check, so even a null form leaves the flag set.
     * Supported types are each rendered by their helper, and mState's content type is set to the
     * form type string.
     */
    public final List<View> renderFormStrategy(Form form, String formType) {
        mState.setFormType(true);
        List<View> viewList = new ArrayList<>();
        if (form == null) {
            return viewList;
        }
        String form$Type = form.get$type();

        // check if the form type is supported. If unsupported, do not show the views and disable action button.
        if (UNSUPPORTED_FORM_TYPES.contains(form$Type)) {
            Log.MainUi.e(TAG, "Unsupported form$Type = " + form$Type);
            // Goes through the singleton, which is this instance once it exists, to tell the
            // listener to disable the submit button.
            BixbyViewInflater.getInstance(null).validateActionButton("value-prompt-submit", true);
            return viewList;
        }

        switch (form$Type) {
            case "image-picker":
                mState.setContentType("image-picker");
                List<View> items = renderImagePickerStrategy(form, formType);
                viewList.addAll(items);
                break;
            case "date-picker":
                mState.setContentType("date-picker");
                List<View> dateViewList = renderDatePicker(form, formType);
                viewList.addAll(dateViewList);
                break;
            case "time-picker":
                mState.setContentType("time-picker");
                List<View> timeViewList = renderTimePicker(form, formType);
                viewList.addAll(timeViewList);
                break;
            case "input-selection":
                mState.setContentType("input-selection");
                // An input-selection form always renders its result list with isSelectionType
                // true.
                ResultList resultList = form.getResultList();
                items = renderResultListStrategy(resultList.getResults(), form.get$type(), resultList.getSelectable(),
                        resultList.getAlwaysRespectOnClick(), resultList.getHasDetails(), resultList.getSmartPicks(), resultList.getHeader(), true);
                viewList.addAll(items);
                break;
            case "calendar":
                mState.setContentType("calendar");
                viewList.addAll(renderCalendar(form, formType));
                break;
            case "duration-picker":
                mState.setContentType("duration-picker");
                viewList.addAll(renderDurationPicker(form, formType));
                break;
            case "input-form":
                mState.setContentType("input-form");
                List<Element> elements = form.getElements();
                items = renderElementsStrategy(elements);
                // When no element produced a view, the submit button is disabled and no views are
                // returned.
                if (items == null || items.isEmpty()) {
                    BixbyViewInflater.getInstance(null).validateActionButton("value-prompt-submit", true);
                } else {
                    viewList.addAll(items);
                }
                break;
            case "autocomplete":
                break;
            default:
                Log.MainUi.e(TAG, "Missing case in RenderForm, form$Type = " + form$Type);
                break;

        }
        return viewList;
    }

    /**
     * Each picker helper here and below asks its picker singleton to populate a view from the form
     * and wraps that one view in a list; the picker instance also keeps the selection that
     * fetchIntent later reads.
     */
    public final List<View> renderTimePicker(Form form, String formType) {
        List<View> timeViewList = new ArrayList<>();
        NativeTimePicker timePicker = NativeTimePicker.getInstance();
        View view = timePicker.populate(form, mContext, formType);
        timeViewList.add(view);
        return timeViewList;
    }

    /**
     * Same single-view wrapping as the time picker, using the date picker singleton.
     */
    public final List<View> renderDatePicker(Form form, String formType) {
        List<View> dateViewList = new ArrayList<>();
        NativeDatePicker datePicker = NativeDatePicker.getInstance();
        View view = datePicker.populate(form, mContext, formType);
        dateViewList.add(view);
        return dateViewList;
    }

    /**
     * Same single-view wrapping, using the calendar singleton.
     */
    public final List<View> renderCalendar(Form form, String formType) {
        List<View> calendarViewList = new ArrayList<>();
        NativeCalendar calendar = NativeCalendar.getInstance();
        View view = calendar.populate(form, mContext, formType);
        calendarViewList.add(view);
        return calendarViewList;
    }

    /**
     * Same single-view wrapping, using the duration picker singleton.
     */
    public final List<View> renderDurationPicker(Form form, String formType) {
        List<View> durationViewList = new ArrayList<>();
        NativeDurationPicker durationView = NativeDurationPicker.getInstance();
        View view = durationView.populate(form, mContext, formType);
        durationViewList.add(view);
        return durationViewList;
    }

    /**
     * Renders each supported element in order. Elements whose populateLayout returns null are
     * skipped. Each kept view is tagged with the element id and input type under item_id and
     * component_type.
     */
    public final List<View> renderElementsStrategy(List<Element> elements) {
        List<View> viewList = new ArrayList<>();
        for (Element element : elements) {
            // Check if the form Element type is supported
            if (!UNSUPPORTED_FORM_TYPES.contains(element.getInputType())) {
                View view = element.populateLayout(mContext);
                if (view != null) {
                    view.setTag(R.id.item_id, element.getId());
                    view.setTag(R.id.component_type, element.getInputType());
                    viewList.add(view);
                }
            } else {
                Log.MainUi.e(TAG, "Unsupported formElement input type = " + element.getInputType());
            }
        }
        return viewList;
    }

    /**
     * Same single-view wrapping as the other pickers, using the image picker singleton.
     */
    public final List<View> renderImagePickerStrategy(Form form, String formType) {
        List<View> viewList = new ArrayList<>();
        NativeImagePicker imagePicker = NativeImagePicker.getInstance();
        View view = imagePicker.populate(form, mContext, formType);
        viewList.add(view);
        return viewList;
    }

    /**
     * Builds views in a fixed order: optional header, optional smart-pick list, a "more results"
     * label, then the result list. Before that, a ClickResultItem holding the click flags and form
     * type is stored in mState, where click handling and fetchIntent's multi-select path read it.
     */
    public final List<View> renderResultListStrategy(List<Result> results, String form$Type,
                                                boolean selectable, boolean alwaysRespectOnClick, boolean hasDetails, List<SmartPick> smartPicks, Header header, boolean isSelectionType) {
        List<View> viewList = new ArrayList<>();

        // store resultItem data
        ClickResultItem clickResultItem = new ClickResultItem(alwaysRespectOnClick, hasDetails, isSelectionType);
        clickResultItem.setForm$Type(form$Type);
        mState.setClickResultItem(clickResultItem);

        // Render header
        if (header != null) {
            RecyclerView headerRecyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.header, null, false);
            headerRecyclerView.setLayoutManager(new LinearLayoutManager(headerRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            HeaderAdapter headerAdapter = new HeaderAdapter(header, false);
            headerRecyclerView.setAdapter(headerAdapter);
            headerRecyclerView.setNestedScrollingEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The bottom margin separates the header from whatever follows it.
            layoutParams.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.one_ui_padding_L);

            headerRecyclerView.setLayoutParams(layoutParams);
            viewList.add(headerRecyclerView);
        }

        // Render Smart pick
        if (smartPicks != null) {
            RecyclerView smartPickRecyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.samrtpick_list, null, false);
            smartPickRecyclerView.setLayoutManager(new LinearLayoutManager(smartPickRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            SmartPickAdapter smartPickAdapter = new SmartPickAdapter(smartPicks, selectable);
            smartPickRecyclerView.setAdapter(smartPickAdapter);
            smartPickRecyclerView.setNestedScrollingEnabled(false);
            viewList.add(smartPickRecyclerView);

            // Text view for more results
            if (results != null) {
                TextView mMoreResultsTextView = new TextView(mContext);
                mMoreResultsTextView.setText(R.string.more_results);
                mMoreResultsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mMoreResultsTextView.setTextColor(mContext.getColor(R.color.bixby_view_font_color_soft));
                int paddingTop = mContext.getResources().getDimensionPixelSize(R.dimen.card_title_vertical_padding);
                int paddingLeftRight = BixbyViewLayouts.DEFAULT_SPACE;
                mMoreResultsTextView.setPadding(paddingLeftRight, paddingTop, paddingLeftRight, 0);
                viewList.add(mMoreResultsTextView);
            }
        }

        // Render results
        if (results != null && !results.isEmpty()) {
            Page currentPage = mPages.getCurrentPage();
            currentPage.setResultList(results);
            RecyclerView resultListRecyclerView =
                    currentPage.initPage(mContext, selectable);
            mCreator.setResultList(resultListRecyclerView);
            viewList.add(resultListRecyclerView);
        }
        return viewList;
    }

    /**
     * Inflates the section container and shows the sections in a vertical RecyclerView with a
     * section decorator. The adapter gets null for its three optional arguments and an empty
     * string. Nested scrolling is turned off on the list.
     */
    public final View renderLayoutsStrategy(List<Section> sections) {
        LinearLayout sectionsLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.section_list, null, false);
        RecyclerView sectionsRecyclerView = sectionsLayout.findViewById(R.id.section_list);
        sectionsRecyclerView.setLayoutManager(new LinearLayoutManager(sectionsRecyclerView.getContext(), RecyclerView.VERTICAL, false));
        sectionsRecyclerView.addItemDecoration(new SectionDecorator(sectionsRecyclerView.getContext(), sections));
        SectionAdapter sectionsAdapter = new SectionAdapter(sections, null, null,
                null, "");
        sectionsRecyclerView.setAdapter(sectionsAdapter);
        sectionsRecyclerView.setNestedScrollingEnabled(false);
        return sectionsLayout;
    }

    public final View renderComponentStrategy(Component component) {
        // Uses three columns when there are more than two images and two otherwise: five images
        // give 3 and two images give 2. The count is passed to the image list decorator.
        int maxCol = component.getImages().size() > 2 ? 3 : 2;
        LinearLayout imagesLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.image_list, null, false);
        RecyclerView imageListRecyclerView = imagesLayout.findViewById(R.id.imgelist_recylerview);
        imageListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        imageListRecyclerView.addItemDecoration(new ImageListDecorator(maxCol, 0, false));
        ImageListAdapter imageListAdapter = new ImageListAdapter(component, "image_list_of");
        imageListRecyclerView.setAdapter(imageListAdapter);
        return imagesLayout;
    }

    /**
     * Only "onToolbarAction" is handled, and only once a State exists; params is unused and every
     * other message is ignored.
     */
    public void postMessage(String message, List params) {
        switch (message) {
            case "onToolbarAction":
                if (mState != null) {
                    fetchIntent();
                }
                break;
        }
    }

    /**
     * Builds the submit intent for the form of the last parsed result and sends it through the
     * listener with a fresh short id. Picker forms use the picker's own intent. A multi-select
     * form without elements sends the selected refs. Other forms fill the onSubmit template from
     * element values.
     */
    public final void fetchIntent() {
        String submitIntent = null;
        ResultDetails resultDetails = mState.getResultDetails();
        Form form = resultDetails.getForm();
        if (form == null) {
            Log.MainUi.e(TAG, "fetchIntent, no form to submit");
            return;
        }
        switch (form.get$type()) {
            case "image-picker":
            case "time-picker":
            case "date-picker":
            case "duration-picker":
            case "calendar":
                // The picker singleton for the form type already holds the user's selection from
                // rendering, so it can create the intent itself.
                Picker picker = Picker.getInstance(form.get$type());
                submitIntent = picker.createActionIntent();
                mBixbyViewListener.fetchIntent(BixbyViewUtils.generateShortid(), submitIntent, true);
                break;
            default:
                List<Element> elements = form.getElements();
                if ((elements == null) && form.getMulti()) {
                    BixbyViewInflater bixbyViewInflater = BixbyViewInflater.getInstance(null);
                    // Reads the refs collected in the ClickResultItem that
                    // renderResultListStrategy stored in the state.
                    List<String> refList = bixbyViewInflater.getState().getClickResultItem().getRefList();
                    submitIntent = createRefListIntent(refList, resultDetails.getType());
                    mBixbyViewListener.fetchIntent(BixbyViewUtils.generateShortid(), submitIntent, true);
                    break;
                }

                if (elements == null) {
                    Log.MainUi.e(TAG, "fetchIntent, no elements to submit");
                    return;
                }

                // The template marks each element by its id in parentheses, and the loop below
                // swaps each marker for the element's value.
                submitIntent = form.getOnSubmit();

                for (Element element : elements) {
                    String value = element.getValue();
                    // A required element without a value stops the submit silently, with no log
                    // and no intent sent.
                    if ((value == null) && element.getRequired()) {
                        // if the element is required, it must be selected or typed.
                        return;
                    }
                    // With id "name" and value "Alice", every "(name)" becomes "(Alice)"; string
                    // concatenation writes a null value of an optional element as the text null.
                    submitIntent = submitIntent.replace("(" + element.getId() + ")", "(" + value + ")")
                            .replace("0.0.0-viv.core.FormElement", element.getType());
                }

                Log.MainUi.i(TAG, "postMessage onToolbarAction, submitIntent : " + submitIntent);
                mBixbyViewListener.fetchIntent(BixbyViewUtils.generateShortid(), submitIntent, true);
                break;
        }
    }

    /**
     * Concatenates the goal and one $ref value per entry: refs a and b with goal G give "intent {
     * goal:G value { $ref(a) }value { $ref(b) } }", and an empty list gives "intent { goal:G  }".
     */
    public final String createRefListIntent(List<String> refList, String goalName) {
        StringBuilder sb = new StringBuilder();
        sb.append("intent { goal:");
        sb.append(goalName + " ");
        for (String ref : refList) {
            sb.append("value { $ref(" + ref + ") }");
        }
        sb.append(" }");
        return sb.toString();
    }

    /**
     * Sends a one-entry JSON array to the listener: id "value-prompt-submit" with disabled true
     * becomes [{"id":"value-prompt-submit","disabled":true}].
     */
    public void validateActionButton(String id, boolean disabled) {
        JsonArray actionButtonJsonArray = new JsonArray();
        JsonObject actionButtonJsonObject = new JsonObject();
        actionButtonJsonObject.addProperty("id", id);
        actionButtonJsonObject.addProperty("disabled", disabled);

        actionButtonJsonArray.add(actionButtonJsonObject);
        mBixbyViewListener.updateActionButtons(actionButtonJsonArray.toString());
    }

    public State getState() {
        return mState;
    }

    public ActivityEventHandler getActivityEventHandler() {
        return mActivityEventHandler;
    }

    /**
     * Drops the static instance, so the next getInstance builds a new one with empty pages and a
     * null creator; the static window width is kept.
     */
    public static void release() {
        Log.MainUi.i(TAG, "release");
        mBixbyViewInflater = null;
    }
}
