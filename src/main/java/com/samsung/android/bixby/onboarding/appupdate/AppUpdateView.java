package com.samsung.android.bixby.onboarding.appupdate;

/**
 * The update screen as AppUpdatePresenter sees it: the result of one package update, the
 * completion of all of them, and closing the screen.
 */
public interface AppUpdateView {

    void showResult(int resultCode);

    void showCompletion();

    void finish();
}
