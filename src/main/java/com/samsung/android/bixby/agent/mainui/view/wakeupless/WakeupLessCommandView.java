/*
 * Plays a greeting animation, then fades in a logo and shows a quoted voice-command hint that
 * alternates between two phrases until a timeout hides it. show() resets the hint rotation, picks
 * a Lottie asset from the display orientation and registers greeting listeners. Once the greeting
 * passes frame 48, onGreetingFrame starts the logo fade and calls showHintTextLayout, which checks
 * a per-key counter and then queues main-thread messages. Message 1 re-enters changeHintText every
 * two seconds while the hint is visible, and message 2 hides it after ten seconds. The binding is
 * created in onFinishInflate, so the other methods need inflation to have finished.
 */
package com.samsung.android.bixby.agent.mainui.view.wakeupless;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.mainui.ArrayResIds;
import com.samsung.android.bixby.agent.mainui.binding.WakeupLessCommandBinding;
import com.samsung.android.bixby.agent.mainui.util.LayoutUtils;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.WakeupLessCounter;

import java.util.concurrent.TimeUnit;

public class WakeupLessCommandView extends RelativeLayout {
	private WakeupLessCommandBinding binding;
	/**
	 * Position in the hint array; show() resets it to 0 and each setWakeupLessHint call reads it
	 * and then increments it.
	 */
	private int hintIndex = 0;
	/**
	 * Set at the first greeting frame past 48 and cleared when the greeting ends or is cancelled,
	 * so the logo and hint start once per playback.
	 */
	private boolean isGreetingShown;
	/**
	 * Key from the last show() call that passed a non-null key; a null key leaves the earlier
	 * value, which changeHintText and the greeting callback then reuse.
	 */
	private String hintKey;

	// 1: rotate the hint text, 2: hide the hint layout
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			LogModule.MainUi.info("WakeupLessCommandView", "handleMessage = " + msg.what);
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					changeHintText();
					break;
				case 2:
					hideHintText();
			}
		}
	};

	public WakeupLessCommandView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void changeHintText() {
		LogModule.MainUi.info("WakeupLessCommandView", "changeWakeupLessHintText()");
		setWakeupLessHint(hintKey);
		// Rescheduling only while the hint layout is visible ends the loop once hideHintText has
		// hidden it, and removeMessages keeps at most one rotation pending.
		if (binding.contentLayout.getVisibility() == View.VISIBLE) {
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, TimeUnit.SECONDS.toMillis(2L));
		}
	}

	private LottieTask<LottieComposition> getLottieTask() {
		// The greeting view's width is set to 360dp or 800dp to match the asset loaded for that
		// width, chosen by whether getDisplayOrientation returns 1.
		if (1 == MainUiUtils.getDisplayOrientation(getContext())) {
			binding.greetingView.getLayoutParams().width = (int) CommonUtils.dpToPxInt(getContext(), 360);
			return LottieCompositionFactory.fromAsset(getContext(), "greeting_wakeupless_360_dp.json");
		} else {
			binding.greetingView.getLayoutParams().width = (int) CommonUtils.dpToPxInt(getContext(), 800);
			return LottieCompositionFactory.fromAsset(getContext(), "greeting_wakeupless_800_dp.json");
		}
	}

	private void onGreetingFrame(ObjectAnimator logoAnimator, ValueAnimator frameAnimator) {
		// Frame 48 is the trigger point; the flag stops later frames from restarting the logo or
		// showing the hint again.
		if (binding.greetingView.getFrame() > 48 && !isGreetingShown) {
			isGreetingShown = true;
			logoAnimator.start();
			if (hintKey != null) {
				showHintTextLayout(hintKey);
			}
		}
	}

	private void applyComposition(LottieComposition composition) {
		if (composition == null) {
			return;
		}

		binding.greetingView.setComposition(composition);
		// Resetting progress makes each show() replay the greeting from its first frame.
		binding.greetingView.setProgress(0f);
		binding.greetingView.setVisibility(VISIBLE);
		binding.greetingView.playAnimation();
	}

	private void setWakeupLessHint(String hintKey) {
		LogModule.MainUi.info("WakeupLessCommandView", "setWakeupLessHint");
		// The timer list is the starting value, so any key other than call, alarm or timer gets
		// the timer hints.
		String[] hints = getResources().getStringArray(ArrayResIds.wakeuplessHintForTimer);
		switch (hintKey) {
			case "call":
				hints = getResources().getStringArray(ArrayResIds.wakeuplessHintForCall);
				break;
			case "alarm":
				hints = getResources().getStringArray(ArrayResIds.wakeuplessHintForAlarm);
				break;
			case "timer":
				hints = getResources().getStringArray(ArrayResIds.wakeuplessHintForTimer);
				break;
			default:
				break;
		}

		// Only entries 0 and 1 are read, in turn: show() displays entry 0 and leaves the index at
		// 1, the next rotation shows entry 1, and the one after shows entry 0 again, so each array
		// needs at least two entries.
		binding.hintText.setText("\"" + hints[hintIndex++ % 2] + "\"");
	}

	public void stopGreeting() {
		binding.greetingView.cancelAnimation();
	}

	public void hide() {
		LogModule.MainUi.info("WakeupLessCommandView", "hideWakeupLessCommandView()");
		binding.commandViewLayout.setVisibility(GONE);
		hideHintText();
	}

	public void hideHintText() {
		binding.contentLayout.setVisibility(GONE);
		// Clearing every message cancels both the pending rotation and the ten-second hide.
		handler.removeCallbacksAndMessages(null);
	}


	public void show(String hintKey) {
		LogModule.MainUi.info("WakeupLessCommandView", "showWakeupLessCommandView()");
		hintIndex = 0;
		if (hintKey != null) {
			setWakeupLessHint(hintKey);
			this.hintKey = hintKey;
		}
		// The hint stays hidden here and appears only after the greeting passes its trigger frame.
		binding.contentLayout.setVisibility(GONE);
		binding.commandViewLayout.setVisibility(VISIBLE);

		// The logo stays gone until the fade animator starts; its start callback makes it visible
		// and starts the logo's own animation.
		binding.logoView.setVisibility(View.GONE);
		ObjectAnimator animator = ObjectAnimator.ofFloat(
				binding.logoView, "alpha", 0f, 1f);
		animator.setDuration(300L);
		animator.setInterpolator(new PathInterpolator(0.22f, 0.25f, 0f, 1f));
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				binding.logoView.setVisibility(View.VISIBLE);
				binding.logoView.playAnimation();
			}
		});

		// The listeners capture this call's logo animator, and the end and cancel callbacks hide
		// the greeting and clear the flag so the next playback can trigger again.
		binding.greetingView.addAnimatorUpdateListener((f) -> onGreetingFrame(animator, f));
		binding.greetingView.addAnimatorListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationCancel(Animator animation) {
				super.onAnimationCancel(animation);
				binding.greetingView.setVisibility(GONE);
				isGreetingShown = false;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				binding.greetingView.setVisibility(GONE);
				isGreetingShown = false;
			}
		});
		// The composition loads asynchronously, and applyComposition does nothing with a null
		// result.
		getLottieTask().addListener(this::applyComposition);
	}

	public void showHintTextLayout(String hintKey) {
		WakeupLessCounter wakeupLessCounter = new WakeupLessCounter(getContext());
		LogModule.MainUi.info("WakeupLessCommandView", "showWakeupLessHintTextLayout = " + hintKey + " / " + wakeupLessCounter.getCount(hintKey));
		// The hint appears only while the stored count for this key is 2 or less; each time it is
		// shown, the count is incremented first.
		if (wakeupLessCounter.getCount(hintKey) > 2) {
			return;
		}
		wakeupLessCounter.incrementCount(hintKey);
		binding.contentLayout.setVisibility(VISIBLE);
		LayoutParams layoutParams = (LayoutParams) binding.contentLayout.getLayoutParams();
		layoutParams.bottomMargin = LayoutUtils.getBottomMargin(getContext());
		binding.contentLayout.setLayoutParams(layoutParams);
		// The hint hides after ten seconds, and the first text rotation comes two seconds after it
		// is shown.
		handler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(10L));
		handler.sendEmptyMessageDelayed(1, TimeUnit.SECONDS.toMillis(2L));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		binding = WakeupLessCommandBinding.inflate(LayoutInflater.from(getContext()), this, true);
	}
}
