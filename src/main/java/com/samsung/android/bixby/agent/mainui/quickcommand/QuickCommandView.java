/*
 * Wraps the quick command execution binding. It shows and hides the progress layout, sets the
 * layout's right margin, and shows the quoted command text and a "current/total" counter. The
 * constructor passes the progress layout to MainUiUtils.applyLayoutTransition before any of these
 * calls.
 */
package com.samsung.android.bixby.agent.mainui.quickcommand;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.binding.QuickCommandExecutionBinding;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class QuickCommandView {

    private static final String TAG = "QuickCommandView";

    private final QuickCommandExecutionBinding mainView;
    private final Context context;

    public QuickCommandView(Context context, QuickCommandExecutionBinding mainView) {
        this.mainView = mainView;
        this.context = context;
        MainUiUtils.applyLayoutTransition(mainView.progressLayout);
    }

    /**
     * Returns cancelLayout, not the progress layout that the other methods change.
     */
    public View getRootView() {
        return mainView.cancelLayout;
    }

    /**
     * Only hides the progress layout; showExecutionView makes it visible again.
     */
    public void startExecutionAnimation() {
        LogModule.MainUi.info(TAG, "startQuickCommandExecutionAnimation");
        mainView.progressLayout.setVisibility(View.GONE);
    }

    public void setMainLayoutVisibility(int visibility) {
        LogModule.MainUi.info(TAG, "setMainLayoutVisibility : " + visibility);
        mainView.progressLayout.setVisibility(visibility);
    }

    public void setQuickCommandMargin(int marginRight){
        LogModule.MainUi.info(TAG, "setQuickCommandViewMargin : " + marginRight);
        // The cast needs the progress layout's parent to be a RelativeLayout, or it throws
        // ClassCastException. The params are set back so the new margin is applied.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainView.progressLayout.getLayoutParams();
        layoutParams.rightMargin = marginRight;
        mainView.progressLayout.setLayoutParams(layoutParams);
    }

    public void showExecutionView() {
        LogModule.MainUi.info(TAG, "showQuickCommandExecutionView");
        mainView.progressLayout.setVisibility(View.VISIBLE);
    }

    public void setCommandText(String commandText) {
        // Example: "open camera" is shown as "\"open camera\"" with the quotes; a null becomes
        // "\"null\"".
        mainView.executionText.setText("\"" + commandText + "\"");
    }

    public void updateProgress(int current, int total) {
        LogModule.MainUi.info(TAG, "updateProgress - current : " + current + " / total : " + total);
        // Example: current 2 and total 5 show "2/5". Values are not checked, so 6 of 5 shows
        // "6/5".
        String text = current + "/" + total;
        mainView.progressText.setText(text);
    }
}
