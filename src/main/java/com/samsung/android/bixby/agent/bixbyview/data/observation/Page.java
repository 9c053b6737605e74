/*
 * Page shows a list of results in a RecyclerView and tracks the ids of results that have neither a
 * summary nor a details layout. fetch sends those ids to the listener in batches, and addLayout
 * fills in details when a layout arrives. initPage must run first: it builds the pending list that
 * fetch uses and the adapter that addLayout notifies. mState moves to FETCHING in fetch, back to
 * IDLE after each finished layout pass, and to READY in onEnd.
 */
package com.samsung.android.bixby.agent.bixbyview.data.observation;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.bixbyview.BixbyViewListener;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.data.Details;
import com.samsung.android.bixby.agent.bixbyview.data.Form;
import com.samsung.android.bixby.agent.bixbyview.data.Layouts;
import com.samsung.android.bixby.agent.bixbyview.data.Result;
import com.samsung.android.bixby.agent.bixbyview.data.Summary;
import com.samsung.android.bixby.agent.bixbyview.widget.adapter.ResultAdapter;
import com.samsung.android.bixby.agent.bixbyview.widget.decorator.ResultDecorator;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a page.
 */
public class Page {
    /**
     * SCROLLING and REFRESH are set only through setState; the other state values are assigned
     * inside this class.
     */
    public static final String TAG = "Page";
    public static final int FETCHING = 1;
    public static final int SCROLLING = 2;
    public static final int READY = 3;
    public static final int IDLE = 4;
    public static final int REFRESH = 5;
    public List<Result> mResultList;
    public Form mForm = null;
    /**
     * Stays null until initPage runs, so fetch throws if it is called before then.
     */
    public List<String> mPendingIds = null;
    public ResultAdapter mResultAdapter;
    public int mState = IDLE;

    private void addPendingId(String id) {
        mPendingIds.add(id);
    }

    public boolean isFetchLayoutPending() {
        if (mPendingIds == null || mPendingIds.isEmpty()) {
            return false;
        }
        return true;
    }

    public void setResultList(List<Result> resultList) {
        mResultList = resultList;
    }

    /**
     * Details are stored only on results that still lack both a summary and details, so a layout
     * that already exists is not overwritten. Every result with a matching id is updated, and the
     * adapter is notified even if nothing matched.
     */
    public void addLayout(Details details, String id) {
        for (Result result : mResultList) {
            if (result.getId().equals(id)) {
                Layouts layouts = result.getLayouts();
                Summary summary = layouts.getSummary();
                Details d = layouts.getDetails();
                if (summary == null && d == null) {
                    layouts.setDetails(details);
                }
            }
        }
        mResultAdapter.notifyDataSetChanged();
    }

    /**
     * limit is capped to the number of pending ids. With 5 pending and a limit of 3, ids 0 to 2
     * are sent and 2 stay queued. A negative limit makes subList throw. With no pending ids the
     * listener still receives an empty JSON array.
     */
    public void fetch(BixbyViewListener listener, int limit) {
        mState = FETCHING;
        Ids ids = new Ids();
        int idx;
        if (limit > mPendingIds.size()) {
            limit = mPendingIds.size();
        }
        for (idx = 0; idx < limit; ++idx) {
            ids.addId(mPendingIds.get(idx));
        }
        //remove ids that are being fetched
        mPendingIds.subList(0, limit).clear();
        listener.fetchLayouts(BixbyViewUtils.generateShortid(),
                ids.getIds().toString(),
                "summary");
    }

    /**
     * Rebuilds the pending list from scratch on each call; mResultList must already be set.
     */
    public RecyclerView initPage(Context context, boolean isFullScreen) {
        mPendingIds = new ArrayList<>();
        for (Result result : mResultList) {
            Layouts layouts = result.getLayouts();
            Summary summary = layouts.getSummary();
            Details details = layouts.getDetails();
            if (summary == null && details == null) {
                addPendingId(result.getId());
            }
        }
        RecyclerView resultView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.result_list, null, false);
        resultView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Resets the page to IDLE after each completed layout pass, which ends a FETCHING
                // state.
                Page.this.mState = IDLE;
            }
        });
        resultView.addItemDecoration(new ResultDecorator(resultView.getContext(), mResultList));
        mResultAdapter = new ResultAdapter(mResultList, isFullScreen);
        resultView.setAdapter(mResultAdapter);
        resultView.setNestedScrollingEnabled(false);
        return resultView;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public void onEnd() {
        mState = READY;
    }

    public Form getForm() {
        return mForm;
    }

    public void setForm(Form form) {
        mForm = form;
    }
}
