/*
 * Vertical list of utterance rows that keeps one child view per utterance, reusing children by
 * index and removing the surplus when the list shrinks. Each row shows its text and an optional
 * icon. When the row is executable, a click runs the executor and reports an analytics event. The
 * executable flag comes from the hint source, and every rebind reapplies the click handler, focus
 * and UtteranceItemStyle. The analytics fields stay empty until set, and no event is logged while
 * category or action is empty.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.commonui.basic.DebouncedClickListener;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.key.ResultKey;
import com.samsung.android.bixby.assistanthome.market.item.ListItemSource;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.companion.marketplace.capsule.HintInfo;
import com.samsung.android.bixby.companion.marketplace.capsule.HintItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class UtteranceListView extends LinearLayout {
    private final static String TAG = "UtteranceListView";

    /**
     * Read by isItemClickable for every position.
     */
    private boolean executable = true;
    private String category = "";
    private String action = "";
    private String section = "";
    /**
     * Starts empty, so a setExecutable call before any list is set binds nothing.
     */
    private List<ResultKey> utterances = new ArrayList<>();
    /**
     * When null, utterances are run through ConversationUtils.showConversation.
     */
    private BiConsumer<Context, String> utteranceExecutor;

    protected UtteranceItemStyle createItemStyle(boolean executable) {
        return new UtteranceItemStyle(executable, false);
    }

    /**
     * Gives the same answer for every index unless overridden.
     */
    protected boolean isItemClickable(int index) {
        return executable;
    }

    public UtteranceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UtteranceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogModule.AssiHome.info(TAG, "UtteranceListView");
        setOrientation(LinearLayout.VERTICAL);
    }

    private View getOrCreateItemView(int index) {
        // Reuses the child at the same index, or else inflates and appends a new one, so indexes
        // must be requested in order from 0.
        if (getChildAt(index) != null) {
            return getChildAt(index);
        }
        View itemView = LayoutInflater.from(getContext()).inflate(LayoutIds.assistanthome_utterance_item, this, false);
        itemView.setFocusable(true);
        addView(itemView);
        return itemView;
    }

    protected void reportUtteranceClick(final ResultKey utterance) {
        // An event needs both a category and an action.
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(action)) {
            return;
        }

        final String utteranceId = utterance.getId();
        // Without a section, the utterance id is sent as the event detail; with a section, both
        // values go in a map.
        if (TextUtils.isEmpty(section)) {
            AnalyticsUiLog.logEventWithDetail(category,
                    null, action, utteranceId);
        } else {
            Map<String, String> extraDetail = new HashMap<>();
            extraDetail.put("Utterance", utteranceId);
            extraDetail.put("Section", section);
            AnalyticsUiLog.logEventFull(category, null,
                    action, null, extraDetail);
        }
    }

    public void setAnalyticsScreen(String category, String action) {
        // Clears any section set earlier.
        setAnalyticsInfo(category, action, "");
    }

    public void setAnalyticsInfo(String category, String action, String section) {
        this.category = category;
        this.action = action;
        this.section = section;
    }

    public void setHints(HintItem hints) {
        // setExecutable rebinds the list held from the previous call, then setUtteranceList binds
        // the new one.
        setExecutable(hints.isExecutable());
        setUtteranceList(ListItemSource.toItems(hints.getHintList()));
    }

    public void setHint(HintInfo hint) {
        setExecutable(hint.isHintExecutable());
        setUtteranceList(ListItemSource.toItems(hint.getHints()));
    }

    public void setHints(ListItemSource hints) {
        if (hints == null) {
            return;
        }
        // The list is executable exactly when the source has items.
        setExecutable(hints.hasItems());
        setUtteranceList(hints.getItems());
    }

    private BiConsumer<Context, String> getUtteranceExecutor() {
        // Looked up on each click, so a later setUtteranceExecutor also applies to rows that are
        // already bound.
        return utteranceExecutor != null ? utteranceExecutor : ConversationUtils::showConversation;
    }

    public void setUtteranceExecutor(BiConsumer<Context, String> utteranceExecutor) {
        this.utteranceExecutor = utteranceExecutor;
    }

    private void applyItemStyle(View itemView, boolean executable, boolean showMargin) {
        // A new style object is created for each row on every bind.
        final UtteranceItemStyle itemStyle = createItemStyle(executable);
        itemStyle.bindItem(itemView,
                AssistantHomeResources.utterance_item_icon,
                AssistantHomeResources.utterance_item_text, showMargin);
    }

    private void bindItemView(View itemView, ResultKey utterance, int position) {
        final String utteranceText = utterance.getId();
        final String iconUrl = utterance.getLabel();
        final TextView titleView = (TextView) itemView.findViewById(AssistantHomeResources.utterance_item_text);
        // The text is set before styling because the style's formatter reads it back from the
        // view.
        titleView.setText(utteranceText);

        final AsyncImageView imageView = itemView.findViewById(AssistantHomeResources.utterance_item_icon);
        // Icon visibility is decided before styling, because the style chooses the start padding
        // from it.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageView.setImageUrl(iconUrl);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }

        final boolean executable = isItemClickable(position);
        // A null listener clears a click handler left by an earlier bind of a reused view.
        itemView.setOnClickListener(executable ? new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                getUtteranceExecutor().accept(view.getContext(), utteranceText);
                reportUtteranceClick(utterance);
            }
        } : null);
        itemView.setFocusable(executable);
        if (executable) {
            itemView.setContentDescription(utteranceText + ", "
                    + getContext().getString(StringResources.assi_home_button));
        }
        // Every row except the first gets a top margin.
        applyItemStyle(itemView, executable, position != 0);
    }

    private void bindItems(List<ResultKey> utterances) {
        for (int index = 0; index < utterances.size(); index++) {
            final ResultKey utterance = utterances.get(index);
            View itemView = getOrCreateItemView(index);
            bindItemView(itemView, utterance, index);
        }
    }

    private void setExecutable(boolean executable) {
        this.executable = executable;
        if (this.utterances != null) {
            // Rebinds the held rows so the click handler and style follow the new flag.
            bindItems(this.utterances);
        }
    }

    private void setUtteranceList(List<ResultKey> utterances) {
        LogModule.AssiHome.info(TAG, "setUtteranceList");
        this.utterances = utterances;
        // A null or empty list removes every row.
        if (this.utterances == null || this.utterances.size() == 0) {
            removeAllViews();
            return;
        }

        if (this.utterances.size() < getChildCount()) {
            // Drops the children beyond the new size; the rows at the remaining indexes are
            // rebound below.
            removeViews(utterances.size(), getChildCount() - utterances.size());
        }

        bindItems(this.utterances);
    }
}
