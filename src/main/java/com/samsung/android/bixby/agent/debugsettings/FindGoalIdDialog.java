/*
 * Opens a full-screen popup listing the capsule and goal identifiers from goal events posted on
 * the app's event bus. The constructor subscribes at once and hands events to the main thread.
 * showPopup creates the list, adapter and views that event handling writes to, so it must run
 * before goal events arrive. The mic button clears the rows and sends an EPD request. Tapping the
 * popup closes it and disposes the subscription, after which this object receives no more events.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.event.bus.BixbyEvent;
import com.samsung.android.bixby.agent.common.event.bus.EventBus;
import com.samsung.android.bixby.agent.common.event.bus.GoalEvent;
import com.samsung.android.bixby.agent.ViewIds;
import com.samsung.android.bixby.agent.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Optional;

public class FindGoalIdDialog {

    /**
     * Created once in the constructor; after stopListening disposes it, nothing renews it.
     */
    private final Disposable eventSubscription;
    private final Context context;
    /**
     * The popup, list, adapter and guide text are all assigned in showPopup.
     */
    private PopupWindow popupWindow;
    private ListView goalListView;
    /**
     * Backing list of goalIdAdapter; each goal event appends two rows.
     */
    private ArrayList<String> goalIdList;
    private ArrayAdapter<String> goalIdAdapter;
    private TextView guideText;

    FindGoalIdDialog(Context context) {
        LogModule.Repository.debug("FindGoalIdHandler", "FindGoalIdHandler()");

        this.context = context;

        eventSubscription = EventBus.getInstance()
                .getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onEventReceived(event));
    }

    /**
     * Hides the guide text, shows the list, appends a capsule row and a goal row, and notifies the
     * adapter so the ListView redraws; two events give four rows.
     */
    private void showGoalId(BixbyEvent event) {
        guideText.setVisibility(View.GONE);
        goalListView.setVisibility(View.VISIBLE);
        // The cast holds because onEventReceived passes on only GoalEvent instances.
        GoalEvent receivedGoalEvent = (GoalEvent) event;
        goalIdList.add("Capsule Id : " + receivedGoalEvent.getGoalValue());
        goalIdList.add("Goal Id : " + receivedGoalEvent.getGoalId());
        goalIdAdapter.notifyDataSetChanged();
    }

    private void onEventReceived(BixbyEvent event) {
        if (event instanceof GoalEvent) {
            Optional.ofNullable(event).ifPresent(e -> showGoalId(e));
        }
    }

    private void onListenClicked(View view) {
        CommonUtils.sendEpdRequest(context, false, 0L, 6);
        // Earlier rows are dropped, and "Listening..." shows until the next goal event hides the
        // guide text.
        goalIdList.clear();
        guideText.setText("Listening...");
        guideText.setVisibility(View.VISIBLE);
    }

    private void onDismissClicked(View view) {
        // The popup closes first, then the subscription ends, so no further events reach the
        // dismissed views.
        popupWindow.dismiss();
        stopListening();
    }

    public void showPopup(View anchorView) {
        // A fresh list and adapter are made each time, so rows from an earlier popup are not
        // carried over.
        goalIdList = new ArrayList<String>();
        goalIdAdapter = new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, goalIdList);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.dialogue_find_goal_id, null);

        goalListView = popupView.findViewById(ViewIds.goalIdList);
        guideText = popupView.findViewById(ViewIds.guideText);
        goalListView.setAdapter(goalIdAdapter);

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true;
        // A focusable popup takes input focus, so key presses such as Back go to it.
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        Button micButton = popupView.findViewById(ViewIds.mic_button);
        micButton.setOnClickListener(view -> onListenClicked(view));
        // Any tap on the popup that the mic button does not consume closes it and ends listening.
        popupView.setOnClickListener(view -> onDismissClicked(view));
    }

    /**
     * Closes the popup, if it was shown, and ends the subscription, as tapping the popup does.
     */
    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        stopListening();
    }

    /**
     * Disposes the subscription only if it is still active, so repeated calls do nothing more.
     */
    public void stopListening() {
        if (!eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }
    }
}
