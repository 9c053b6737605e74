/*
 * Pages keeps the current page and a two-value state: RESET on construction and after reset(),
 * which also drops the page, and READY after onEnd. createNewPage replaces the page with a new one
 * that has not yet been initialized.
 */
package com.samsung.android.bixby.agent.bixbyview.data.observation;

public class Pages {
    public static final int RESET = 1;
    public static final int READY = 2;
    public int mCurrentState;
    public Page mCurrentPage;

    public Pages() {
        mCurrentState = RESET;
    }
    public void setCurrentPage(Page page) {
        mCurrentPage = page;
    }

    public Page getCurrentPage() {
        return mCurrentPage;
    }

    public void createNewPage() {
        mCurrentPage = new Page();
    }

    public void reset() {
        mCurrentState = RESET;
        mCurrentPage = null;
    }

    public void onEnd() {
        mCurrentState = READY;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
