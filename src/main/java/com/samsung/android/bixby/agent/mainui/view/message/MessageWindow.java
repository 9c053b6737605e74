/*
 * Shows a floating message window whose text, icon and behaviour come from a Bundle read by
 * updateBundle into mType, mIsCallPunchOutAction and mCapsuleIcon. onResume shows the text through
 * setMessage and adds a cancel button when the type needs one. Type 0 hides itself after a fixed
 * delay and may show an error code. Type 1 can cancel a pending app launch through the view model.
 * Type 2 speaks the text with a TTS player and keeps the screen on until playback ends. Every hide
 * path goes through one main-looper handler message (what == 1), which stops TTS before calling
 * hide().
 */
package com.samsung.android.bixby.agent.mainui.view.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.wear.widget.SwipeDismissFrameLayout;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.mainui.R;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsListener;
import com.samsung.android.bixby.agent.mainui.data.source.impl.UiTtsPlayer;
import com.samsung.android.bixby.agent.mainui.databinding.MessageMainBinding;
import com.samsung.android.bixby.agent.mainui.util.Utils;
import com.samsung.android.bixby.agent.mainui.view.actioncenter.ActionCenterItemCreator;
import com.samsung.android.bixby.agent.mainui.view.lifecycle.LifecycleUtils;
import com.samsung.android.bixby.agent.mainui.viewmodel.MessageWindowViewModel;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;
import com.samsung.android.view.animation.SineOut60;

import java.util.concurrent.TimeUnit;

public class MessageWindow extends BixbyWindow {

    /**
     * Both delays are 3000 ms: the first is the auto-hide for type 0 set in onResume, the second
     * the delay before hiding after a successful cancel in cancelAppLaunchAction.
     */
    public static final long ERROR_MESSAGE_SHOW_DURATION = TimeUnit.SECONDS.toMillis(3);
    public static final long CANCEL_APP_LAUNCH_MESSAGE_SHOW_DURATION = TimeUnit.SECONDS.toMillis(3);
    public final Context mContext;
    public MessageMainBinding mData;
    public Bundle mBundle;
    public WindowManager.LayoutParams mLayoutParams;
    /**
     * Behaviour selector read from "message_window_type": 0 (the default when the key is absent)
     * auto-hides and may show an error code, 1 ties dismissal to cancelling the app launch, 2
     * plays the text as TTS.
     */
    public int mType;
    public boolean mIsCallPunchOutAction;
    /**
     * Icon source passed to ImageUtil.loadCircle; when it is null or empty the icon view is set to
     * GONE.
     */
    public String mCapsuleIcon;

    public UiTtsPlayer mUiTtsPlayer;
    public MessageWindowViewModel mViewModel;

    /**
     * Message code 1 is the only request this handler acts on. dismiss and onCancel send it at
     * once; onResume, cancelAppLaunchAction and hideMessageWindow send it with a delay; onStart
     * and onPause remove it so a pending hide does not fire across a pause or restart.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mUiTtsPlayer != null && mUiTtsPlayer.isPlaying()) {
                    mUiTtsPlayer.stop();
                }
                hide();
            }

        }
    };

    public MessageWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBundle = bundle;
        LifecycleUtils.notifyViewCreated();

        mViewModel = MsgWindowUtils.getViewModel(this, MessageWindowViewModel.class);

        updateBundle();

    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        CommonUtils.applyBixbyLocale(getContext());
        View view = inflater.inflate(R.layout.message_main, this, false);
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mData = MessageMainBinding.bind(view);
        mData.swipeDismissFrameLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
            public void onDismissed(SwipeDismissFrameLayout layout) {
                super.onDismissed(layout);
                MessageWindow.this.dismiss();
            }
        });
        mData.actionCenter.setActionCenterCreator(new ActionCenterItemCreator(getContext()));

        initBixbyWindow();

        return view;
    }

    /**
     * mData must already be bound, because the icon is loaded into the binding's view; the method
     * is called again from onNewIntent after the icon field is refreshed.
     */
    public final void initBixbyWindow() {
        Log.MainUi.i(getName(), "initBixbyWindow : " + TextUtils.isEmpty(mCapsuleIcon));

        if (!TextUtils.isEmpty(mCapsuleIcon)) {
            ImageUtil.loadCircle(mData.messageIconView, mCapsuleIcon, 0);
            mData.messageIconView.setVisibility(VISIBLE);
        } else {
            mData.messageIconView.setVisibility(GONE);
        }
    }

    @Override
    public void dismiss() {
        Log.MainUi.i(getName(), "dismiss()");
        if (mType == 1) {
            mViewModel.cancelAppLaunchAction();
        }
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void startBackKeyAnimation(Animation animation) {
        mData.swipeDismissFrameLayout.startAnimation(animation);
    }

    @Override
    public void onNewIntent(Bundle bundle) {
        // Reuses the live window for a new bundle: the locale is reapplied, the fields are reread,
        // and the icon is reloaded from the new value.
        super.onNewIntent(bundle);
        mData.swipeDismissFrameLayout.setAlpha(1f); // reset, or it will show invisible.

        CommonUtils.applyBixbyLocale(getContext());
        mBundle = bundle;
        updateBundle();

        initBixbyWindow();
    }

    /**
     * A null bundle keeps the previous values. Missing keys fall back to type 0, no call
     * punch-out, and a null icon.
     */
    public final void updateBundle() {
        if (mBundle != null) {
            mType = mBundle.getInt("message_window_type", 0);
            mIsCallPunchOutAction = mBundle.getBoolean("key_is_call_punch_out_action", false);
            mCapsuleIcon = mBundle.getString("key_capsule_icon");
        }
    }

    /**
     * The cancel button appears only for type 1 with a call punch-out; showing it also closes the
     * capsule activity. Any other combination hides the whole action center.
     */
    public final void setCancelButton() {
        Log.MainUi.i(getName(), "setCancelButton : " + mType + ", " + mIsCallPunchOutAction);

        if (mType == 1
                && mIsCallPunchOutAction) {
            mData.actionCenter.setVisibility(View.VISIBLE);
            mData.actionCenter.createCallCancelButton(this::cancelAppLaunchAction);
            mData.actionCenter.startActionCenterContentShowAnimation();

            Utils.closeCapsuleActivity(getContext());
        } else {
            mData.actionCenter.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing changes unless the view model reports the cancel succeeded. On success the button
     * fades out, the text is replaced with the cancelled message at alpha 0 and faded in, and a
     * hide is scheduled 3000 ms later.
     */
    public void cancelAppLaunchAction() {
        if (mViewModel.cancelAppLaunchAction()) {
            mData.actionCenter.startActionCenterContentHideAnimation();
            mData.messageTextView.setAlpha(0f);
            mData.messageTextView.setText(R.string.punchout_canceled);
            startMessageTextAnimation();
            mHandler.sendEmptyMessageDelayed(1, CANCEL_APP_LAUNCH_MESSAGE_SHOW_DURATION);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        mHandler.removeMessages(1);
    }

    /**
     * The update is posted to the main-looper handler so the flag change and updateLayoutParams
     * run on the main thread. When onCreateLayoutParams has not run yet, mLayoutParams is null and
     * nothing happens.
     */
    public final void addKeepScreenOnFlagLayoutParams() {
        if (mLayoutParams != null) {

            mHandler.post(() -> {
                mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                updateLayoutParams(mLayoutParams);
            });
        }
    }

    /**
     * Unlike the add variant this runs on the calling thread; its caller hideMessageWindow already
     * posts to the main handler.
     */
    public final void clearKeepScreenOnFlagLayoutParams() {
        if (mLayoutParams != null) {
            mLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            updateLayoutParams(mLayoutParams);
        }
    }

    /**
     * Any player still speaking is stopped, and a fresh player speaks the current text. onStart
     * keeps the screen on. onDone hides after launching the alias activity. onStop and onError
     * hide without launching it. Type 2 has no auto-hide in onResume, so these callbacks or a user
     * dismissal end the window.
     */
    public final void handleTtsPlayingEdgeCase() {
        // in edge case that tts is playing, we need to hide message window after playing tts TTS is done.
        if (mUiTtsPlayer != null && mUiTtsPlayer.isPlaying()) {
            mUiTtsPlayer.stop();
        }

        if (!TextUtils.isEmpty(mData.messageTextView.getText().toString())) {
            mUiTtsPlayer = new UiTtsPlayer();
            mUiTtsPlayer.play(mData.messageTextView.getText().toString(), new ServerTtsListener() {
                @Override
                public void onStart() {
                    Log.MainUi.i(getName(), "tts edge case onStart()");
                    addKeepScreenOnFlagLayoutParams();
                }

                @Override
                public void onDone() {
                    Log.MainUi.i(getName(), "tts edge case onDone()");
                    hideMessageWindow(true);
                }

                @Override
                public void onStop() {
                    Log.MainUi.i(getName(), "tts edge case onStop()");
                    hideMessageWindow(false);
                }

                @Override
                public void onError() {
                    hideMessageWindow(false);
                }
            });
        }
    }

    /**
     * On the main thread, the alias activity is launched first (only when TTS completed), then
     * keep-screen-on is cleared, and the hide message follows 50 ms later.
     */
    public final void hideMessageWindow(boolean isTtsDone) {
        mHandler.post(() -> {
            if (isTtsDone) {
                dismissKeyguard();
            }

            clearKeepScreenOnFlagLayoutParams();
            mHandler.sendEmptyMessageDelayed(1, 50);
        });
    }

    /**
     * Starts an activity by explicit class name with a trigger-source extra.
     * FLAG_ACTIVITY_NEW_TASK is needed because Android requires it when starting an activity from
     * a non-Activity context.
     */
    public final void dismissKeyguard() {
        Intent launchAliasActivity = new Intent();
        launchAliasActivity.setClassName(mContext, "com.samsung.android.bixby.assistanthome.AssistantHomeAliasActivity");
        launchAliasActivity.putExtra("bixby_trigger_source_type", 12);
        launchAliasActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(launchAliasActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mUiTtsPlayer != null && mUiTtsPlayer.isPlaying()) {
            mUiTtsPlayer.stop();
        }

        mData.messageTextView.setText("");
        mData.errorCodeTextView.setText("");
    }

    @Override
    public void onDestroy() {
        LifecycleUtils.notifyViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mType == 0) {
            mHandler.sendEmptyMessageDelayed(1, ERROR_MESSAGE_SHOW_DURATION);
        }

        setCancelButton();
        setMessage(mBundle);
    }

    @Override
    public void onPause() {
        mHandler.removeMessages(1);
        super.onPause();
    }

    @Override
    public void onCancel() {
        Log.MainUi.i(getName(), "onCancel");
        if (mType == 1) {
            mViewModel.cancelAppLaunchAction();
        }

        if (mUiTtsPlayer != null && mUiTtsPlayer.isPlaying()) {
            mUiTtsPlayer.stop();
        }

        mHandler.sendEmptyMessage(1);

        super.onCancel();
    }

    /**
     * A null bundle, or a message that is empty or equal to the text already displayed, only hides
     * the conversation view. Otherwise the text starts at alpha 0 and fades in. For example, type
     * 0 with key_error_code 7 on an eng build formats 7 into R.string.error_code and fades that
     * text in to 0.6 alpha.
     */
    private void setMessage(Bundle bundle) {
        if (bundle == null) {
            Log.MainUi.e(getName(), "setMessage() : bundle is null");
            Utils.hideConversationView(mContext, Utils.CallerType.MESSAGE_WINDOW);
            return;
        }
        String message = bundle.getString("key_message");
        if (TextUtils.isEmpty(message) || message.equals(mData.messageTextView.getText().toString())) {
            Utils.hideConversationView(mContext, Utils.CallerType.MESSAGE_WINDOW);
        } else {
            mData.messageTextView.setAlpha(0f);
            mData.messageTextView.setText(message);

            switch (mType) {
                case 0:
                    if (bundle.containsKey("key_error_code") && isEngDeviceOrQaUser()) {
                        int errorCode = bundle.getInt("key_error_code");
                        String errorCodeText = String.format(getContext().getString(R.string.error_code), errorCode);
                        mData.errorCodeTextView.setText(errorCodeText);
                        mData.errorCodeTextView.setVisibility(VISIBLE);
                        startErrorCodeTextAnimation();
                    }
                    break;
                case 1:
                    mData.errorCodeTextView.setVisibility(INVISIBLE);
                    break;
                case 2:
                    mData.errorCodeTextView.setVisibility(INVISIBLE);
                    handleTtsPlayingEdgeCase();
                    break;
                default:
                    break;
            }
            startMessageTextAnimation();
        }
    }

    /**
     * True when the provisioned user type is "QA" or the build type is "eng"; only then does type
     * 0 show the error code.
     */
    public final boolean isEngDeviceOrQaUser() {
        return TextUtils.equals(ProvisionDataManager.getUserType(), "QA") ||
                TextUtils.equals(Build.TYPE, "eng");
    }

    @Override
    public WindowManager.LayoutParams onCreateLayoutParams() {
        mLayoutParams = WindowLayoutParamsFactory.create(mContext, getName(), Integer.MIN_VALUE, 0);
        return mLayoutParams;
    }

    /**
     * A 316 ms fade from alpha 0 to 1. When it ends or is cancelled, the conversation view is
     * hidden. On cancel, alpha is forced to 1 so the text is not left partly transparent.
     */
    public final void startMessageTextAnimation() {
        ObjectAnimator messageAnim = ObjectAnimator.ofFloat(mData.messageTextView, View.ALPHA, 0, 1);
        messageAnim.setDuration(316);
        messageAnim.setInterpolator(new SineOut60());
        messageAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Utils.hideConversationView(mContext, Utils.CallerType.MESSAGE_WINDOW);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                Utils.hideConversationView(mContext, Utils.CallerType.MESSAGE_WINDOW);
                mData.messageTextView.setAlpha(1f);
            }
        });
        messageAnim.start();
    }

    /**
     * Same timing as the message fade but stops at 0.6 alpha, keeping the error code dimmer than
     * the message, and has no end listener.
     */
    public final void startErrorCodeTextAnimation() {
        ObjectAnimator messageAnim = ObjectAnimator.ofFloat(mData.errorCodeTextView, View.ALPHA, 0, 0.6f);
        messageAnim.setDuration(316);
        messageAnim.setInterpolator(new SineOut60());
        messageAnim.start();
    }

    @Override
    public String getName() {
        return "MessageWindow";
    }
}
