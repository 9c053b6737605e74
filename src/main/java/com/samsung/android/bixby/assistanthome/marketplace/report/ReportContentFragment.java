/*
 * The base class for report content steps. It keeps the selected ReportType and a fill state. Each
 * change in fill state is passed to the host activity, which has to implement
 * ReportContentListener. In onCreate it also registers a back handler that leaves the step at once
 * if nothing has been entered. Otherwise it asks through a discard dialog before popping the back
 * stack. Subclasses supply the entered items through getContentItems and report progress through
 * setFillState.
 */
package com.samsung.android.bixby.assistanthome.marketplace.report;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.marketplace.report.item.ReportItem;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.FillState;
import com.samsung.android.bixby.assistanthome.marketplace.report.reportmodel.ReportType;
import com.samsung.android.bixby.assistanthome.marketplace.widget.WidgetDialogs;

import java.util.List;

public abstract class ReportContentFragment extends Fragment {

    interface ReportContentListener {
        void onContentStateChanged(boolean isFilledIn);
    }

    private ReportType reportType;
    private ReportContentListener listener;
    /**
     * Stays null until the first setFillState call; isNotStarted treats null the same as
     * NOT_STARTED.
     */
    private FillState fillState;

    abstract public List<ReportItem> getContentItems();

    public void setReportType(ReportType type) {
        reportType = type;
    }

    public ReportType getReportType() {
        return reportType;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogModule.AssiHome.info("ReportContentFragment", "onAttach()");
        try {
            listener = (ReportContentListener) context;
        } catch (ClassCastException e) {
            // The host activity has to implement ReportContentListener. Any other host fails here
            // with a message naming it.
            throw new ClassCastException(context.toString() + " must implement ReportContentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OnBackPressedCallback onBackCallback = new OnBackPressedCallback(true) {
            private void popBackStack(FragmentActivity activity) {
                // The callback removes itself before popping, so that once this step is gone,
                // later back presses fall through to the next handler.
                remove();
                activity.getSupportFragmentManager().popBackStack();
            }

            @Override
            public void handleOnBackPressed() {
                LogModule.AssiHome.debug("ReportContentFragment", "handleOnBackPressed(state: %s)", fillState);
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                Runnable runnable = () -> popBackStack(activity);

                // Ask before discarding input that has been started
                if (isNotStarted()) {
                    runnable.run();
                }
                else {
                    WidgetDialogs.createDiscardDialog(activity, runnable)
                                 .show();
                }
            }
        };

        // The callback is registered without a lifecycle owner, so it stays active until remove()
        // is called inside popBackStack.
        requireActivity().getOnBackPressedDispatcher().addCallback(onBackCallback);
    }

    boolean isNotStarted() {
        return fillState == null || fillState == FillState.NOT_STARTED;
    }

    protected void setFillState(FillState newState) {
        LogModule.AssiHome.info("ReportContentFragment", "notifyFillInState(old: " + fillState + ", new: " + newState + ")");

        // Only real changes are forwarded. For example, NOT_STARTED then FULLY_FILLED sends true,
        // and a second FULLY_FILLED sends nothing.
        if (fillState != newState) {
            fillState = newState;
            listener.onContentStateChanged(fillState == FillState.FULLY_FILLED);
        }
    }
}
