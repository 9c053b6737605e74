package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.databinding.CapsuleActivityBinding;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItemCreator;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;
import com.samsung.android.bixby.agent.ui.notification.BixbyUiAction;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUpdateActionsNotification;

import java.util.List;

/**
 * A class for Capsule Base UI.
 * Capsule Base UI means Input Panel UI and MDL(ActionCenter) UI.
 * View example:
 *     --------------------------------------
 *     |...........hidden region............|
 *     |--------------------------------- -|
 *     |...Capsule Content(WebView)........|
 *     |...or Understanding Panel..........|
 *     | ---------------------------------|
 *     | |................................|
 *     | |.MDL.(Attachments)...............|
 *     | |.or Action Center Items..........|
 *     | |................................|
 *     | |--------------------------------|
 *     | |................................|
 *     | |.Input Panel.....................|
 *     | |--------------------------------|
 *     --------------------------------------
 * Task example
 *     Set up action center view.
 *         {@link CapsuleBaseUi#init()}
 *     Set up MDL(action center)
 *         {@link CapsuleBaseUi#handleActions(List)}
 *         {@link CapsuleBaseUi#handleUpdateActions(List)}
 *     Clear Capsule Base UI (understanding panel clear)
 *         {@link CapsuleBaseUi#handleUnderstandingPanelClear()}
 *     Show all Capsule Base UI.
 *         {@link CapsuleBaseUi#showAll()}
 *     Show ActionCenterView
 *         {@link CapsuleBaseUi#showActionCenterView()}
 *         from {@link CapsuleBaseUi#handleUnderstandingPanelClear()}
 */
public class CapsuleBaseUi {

    private static final String TAG = "CapsuleBaseUi";

    public final FragmentActivity mActivity;
    public final CapsuleViewModel mViewModel;
    public final CapsuleActivityBinding mBinding;

    /**
     * Every posted task runs on the main thread, whichever thread posts it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public boolean mIsCapsuleBaseUiHidden;
    public boolean mIsActionCenterForcedHidden;
    public boolean mIsActionCenterViewReady;

    public CapsuleBaseUi(FragmentActivity activity,
                  CapsuleActivityBinding binding,
                  CapsuleViewModel viewModel) {
        mActivity = activity;
        mBinding = binding;
        mViewModel = viewModel;
        // With no refresh intent, init() clears the action list and initializes the view before
        // the item creator is attached.
        init();
        mBinding.actionCenter.setActionCenterCreator(new ActionCenterItemCreator(mActivity));
        mActivity.getLifecycle().addObserver(mBinding.actionCenter);
    }

    /**
     * Initialize Action Center view and input panel.
     */
    public void init() {
        Log.MainUi.i(TAG, "init()");

        // All three flags reset on every init(), so a forced hide from the renderer does not carry
        // over a re-init.
        mIsActionCenterViewReady = false;
        mIsCapsuleBaseUiHidden = false;
        mIsActionCenterForcedHidden = false;

        // The casts assume mActivity is a CapsuleActivity; any other FragmentActivity throws
        // ClassCastException here.
        mBinding.inputPanel.setMicClickPostAction(((CapsuleActivity) mActivity)::cancelAppLaunchAction);
        mBinding.inputPanel.setLottieViewClickPostAction(((CapsuleActivity) mActivity)::cancelAppLaunchAction);
        // A refresh intent keeps the current action items and view state.
        if (!mViewModel.isRefreshIntent()) {
            mBinding.actionCenter.clearActionItemList();
            mBinding.actionCenter.initView();
        }
    }

    /**
     * Handle event that the renderer requests to clear bixby session
     */
    public void handleUnderstandingPanelClear() {
        // The clear runs once until init() resets the flag; repeated clear events are ignored.
        if (!mIsCapsuleBaseUiHidden) {
            mIsCapsuleBaseUiHidden = true;
            clearCapsuleBaseUi();
            // This call marks the view ready, which lets a later delayed update in
            // handleActionUpdates reapply visibility.
            showActionCenterView();
        }
    }

    /**
     * Set list as action center items.
     *
     * @param actionList list to send
     */
    public void handleActions(List<BixbyUiAction> actionList) {
        // A null list throws here, before anything is posted.
        Log.MainUi.i(TAG, "handleActions() : " + actionList.size());
        // The view is touched only on the main thread, and the behavior is created when the task
        // runs rather than when it is posted.
        mHandler.post(() -> mBinding.actionCenter
                .setBixbyAction(actionList,
                        ((CapsuleActivity) mActivity).createActionCenterBehavior()));
    }

    /**
     * Update current button state
     *
     * @param updateButtonList update button list to send
     */
    public void handleUpdateActions(List<BixbyUpdateActionsNotification.UpdateButton> updateButtonList) {
        Log.MainUi.i(TAG, "handleUpdateActions(): " + updateButtonList.size());

        // An empty list posts nothing, so the current visibility stays as it is.
        if (updateButtonList.isEmpty()) {
            // no action button update request from the capsule
            return;
        }

        // This runs after 100 ms. Before showActionCenterView() has run, updates change the
        // buttons but leave visibility alone.
        mHandler.postDelayed(() -> {
            mBinding.actionCenter.updateActionButtons(updateButtonList,
                    ((CapsuleActivity) mActivity).createActionCenterBehavior());

            if (mIsActionCenterViewReady) {
                setActionCenterVisible(true);
            }
        }, 100);
    }

    /**
     * Unlock action buttons, and show mic button if the input panel is visible
     */
    public void showAll() {
        mBinding.actionCenter.setActionButtonLocked(false);
        if (mBinding.inputPanel.getVisibility() == View.VISIBLE) {
            mBinding.inputPanel.showMicButton();
        }
    }

    /**
     * Set the visibility of the ActionCenter
     *
     * @param isVisible visibility value
     */
    public void handleActionCenterVisibilityViaRenderer(boolean isVisible) {
        // The flag is kept even while the lock timeout fragment is shown, so later
        // setActionCenterVisible() calls still honour it.
        mIsActionCenterForcedHidden = !isVisible;

        if (!((CapsuleActivity) mActivity).isCapsuleLockTimeOutFragmentShown()) {
            // it has no effect on visibility of ActionCenter in capsule lock. but, set mIsActionCenterForcedHidden
            setActionCenterVisible(isVisible);
        }
    }

    /**
     * Set the visibility of the ActionCenter
     *
     * @param isVisible visibility value
     */
    public void setActionCenterVisible(boolean isVisible) {
        // A forced hide wins over any request and leaves the input panel as it is.
        if (mIsActionCenterForcedHidden) {
            mBinding.actionCenter.setVisibility(View.GONE);
            return;
        }

        // When not forced hidden, exactly one of input panel and action center is visible. The
        // action center shows only when asked to and it has visible buttons.
        boolean hasActionItems = isVisible && mBinding.actionCenter.hasVisibleActionButtons();

        setInputPanelVisible(!hasActionItems);

        mBinding.actionCenter.setVisibility(hasActionItems ? View.VISIBLE : View.GONE);
    }

    public final void setInputPanelVisible(boolean visible) {
        mBinding.inputPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideInputPanel() {
        mBinding.inputPanel.setVisibility(View.GONE);
    }

    /**
     * Show ActionCenterView
     */
    public void showActionCenterView() {
        mIsActionCenterViewReady = true;

        // With no items, the action center is emptied and hidden, and the input panel is shown
        // instead.
        if (mBinding.actionCenter.isActionItemEmpty()) {
            mBinding.actionCenter.removeAll();
            setActionCenterVisible(false);
        } else {
            setActionCenterVisible(true);
            mBinding.actionCenter.startActionCenterContentShowAnimation();
        }
    }

    /**
     * Resize ActionCenterView
     */
    public void resizeActionCenterView() {
        if (mBinding.actionCenter.getVisibility() == View.VISIBLE) {
            mBinding.actionCenter.invalidateItems();
        }
    }

    /**
     * Clear capsule base UI. Reset translations and hide the Action Center content unless this is a refresh intent.
     */
    public final void clearCapsuleBaseUi() {
        // Translations reset even on a refresh intent; only the hide animation is skipped.
        mBinding.actionCenter.setTranslationY(0);
        mBinding.inputPanel.setTranslationY(0);
        if (mViewModel.isRefreshIntent()) {
            return;
        }
        mBinding.actionCenter.startActionCenterContentHideAnimation();
    }
}
