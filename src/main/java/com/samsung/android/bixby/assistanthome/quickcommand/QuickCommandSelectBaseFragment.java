/*
 * Shared base for the capsule and command picker screens: it passes a tapped capsule to the
 * hosting activity, hides the soft keyboard on one editor action, and owns a five-second countdown
 * that hides the subclass's progress view. Subclasses supply that view through getProgressView and
 * call startTimer while their list loads. Once data arrives they call
 * setProgressVisibility(View.GONE) and then stopTimer. onDestroy cancels any countdown that is
 * still pending.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandCapsuleAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.adapter.QuickCommandCommandAdapter;
import com.samsung.android.bixby.assistanthome.quickcommand.model.CapsuleInfo;
import com.samsung.android.bixby.assistanthome.quickcommand.viewmodel.CapsuleViewModel;

public abstract class QuickCommandSelectBaseFragment extends Fragment implements QuickCommandCapsuleAdapter.ItemClickListener, QuickCommandCommandAdapter.CommandClickListener, TextView.OnEditorActionListener {
    /**
     * Hosting activity captured in onAttach; every capsule tap is handed to it.
     */
    private CommandSelectionListener parentHost;
    /**
     * Countdown created on the main thread by startTimer. stopTimer cancels it; onDestroy cancels
     * it and clears the field.
     */
    private CountDownTimer hideTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onItemClick expects parentHost to be set here. It stays null when getActivity() is not a
        // CommandSelectionListener.
        if(getActivity() != null && getActivity() instanceof CommandSelectionListener) {
            parentHost = (CommandSelectionListener)getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * The provider is scoped to this fragment, so repeated calls during the fragment's lifetime
     * return the same CapsuleViewModel instance.
     */
    public CapsuleViewModel getViewModel() {
        return new ViewModelProvider(this).get(CapsuleViewModel.class);
    }

    /**
     * Does nothing while the subclass has no progress view, for example before onCreateView has
     * inflated it.
     */
    public void setProgressVisibility(int visibility) {
        View progressView = getProgressView();
        if(progressView != null) {
            progressView.setVisibility(visibility);
        }
    }


    // Hides the progress view after five seconds unless stopped earlier
    public void startTimer() {
        LogModule.AssiHome.info("QuickCommandSelectBaseFragment", "startTimer()");
        // The timer is created in a task posted to the main looper, so onFinish touches views on
        // the UI thread. hideTimer is assigned only when that task runs, not when startTimer
        // returns.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // 5000 ms in total, with ticks every 1000 ms; the ticks do nothing, and only onFinish
            // acts.
            hideTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    LogModule.AssiHome.info("QuickCommandSelectBaseFragment", "onFinish()");
                    setProgressVisibility(View.GONE);
                }
            }.start();
        });
    }

    public void stopTimer() {
        LogModule.AssiHome.info("QuickCommandSelectBaseFragment", "stopTimer()");
        // Cancels without clearing the field, so a later onDestroy cancels the same timer again.
        if(hideTimer != null)
            hideTimer.cancel();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only action id 6 is consumed, and only while getContext() is non-null. Every other action
        // returns false, so the default handling still applies.
        if (6 == actionId && getContext() != null) {
            LogModule.AssiHome.info("QuickCommandSelectBaseFragment", "onEditorAction(), actionId = " + actionId);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null) {
                // The edited view's window token picks the window whose keyboard closes; flags 0
                // request no special hide behaviour.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // The cursor is hidden as well, so the field no longer looks active once the keyboard
            // is gone.
            v.setCursorVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(final CapsuleInfo capsuleInfo) {
        // The capsule goes straight to the host; this fragment keeps no record of the selection.
        parentHost.onCommandSelected(capsuleInfo);
    }

    /**
     * Each subclass returns the progress view it inflated, or null before onCreateView has run.
     */
    abstract View getProgressView();
}
