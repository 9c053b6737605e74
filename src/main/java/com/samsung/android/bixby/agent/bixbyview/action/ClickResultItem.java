/*
 * Decides how a result item view reacts to clicks and installs the matching listener on it.
 * getResultType maps the state's selection mode and the constructor flags to one of five type
 * strings, and the selection mode takes priority over the flags. clickResultItem gets the shared
 * inflater from the view and tags the view with its id. It then attaches a listener that opens an
 * intent, toggles multi-select highlighting with a checkbox while tracking selected refs, or
 * requests details. isResultClickable tells callers whether any click action exists without
 * installing one.
 */
package com.samsung.android.bixby.agent.bixbyview.action;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewListener;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewStyler;
import com.samsung.android.bixby.agent.bixbyview.BixbyViewUtils;
import com.samsung.android.bixby.agent.bixbyview.State;
import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.data.observation.OpenDetails;
import com.samsung.android.bixby.agent.bixbyview.widget.BixbyViewInflater;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class sets up click handling of result items, especially for selections.
 */
public class ClickResultItem {

    private static final String TAG = "ClickResultItem";
    public boolean mAlwaysRespectOnClick;
    public boolean mIsSelectionPrompt;
    public boolean mHasDetails;
    /**
     * Holds the refs of the currently selected items in multi-selection mode. clickResultItem
     * creates a new list only when the type is MULTI_SELECTION, so getRefList returns null until
     * that happens.
     */
    public List<String> mRefList;

    public ClickResultItem(boolean alwaysRespectOnClick, boolean hasDetails, boolean isSelectionPrompt) {
        mAlwaysRespectOnClick = alwaysRespectOnClick;
        mHasDetails = hasDetails;
        mIsSelectionPrompt = isSelectionPrompt;
    }

    /**
     * Get current dialog result type. That can be
     * SINGLE_SELECTION : single selection
     * MULTI_SELECTION : multiple selection
     * RESPECT_ON_CLICK : render view to perform on-click action
     * DETAILS : selectable case
     * NO_SELECTION_OR_DETAILS : none of above
     */
    public final String getResultType(State state) {
        // Without a form the mode is the empty string, so the later checks fall back to the
        // constructor flags. For example, mode "checkbox" gives MULTI_SELECTION even when
        // mAlwaysRespectOnClick is true.
        String mode = state.getResultDetails().getForm() == null ? "" : state.getResultDetails().getSelectionMode();
        if ("summary".equals(mode)) {
            return "SINGLE_SELECTION";
        } else if ("checkbox".equals(mode)) {
            return "MULTI_SELECTION";
        } else if (getAlwaysRespectOnClick()) {
            return "RESPECT_ON_CLICK";
        } else if (hasDetails()) {
            return "DETAILS";
        } else {
            return "NO_SELECTION_OR_DETAILS";
        }
    }

    public void setForm$Type(String type) {
    }

    /**
     * Perform click action for selection
     */
    public void clickResultItem(View view, String id, String ref, Content contents ) {
        BixbyViewInflater inflater = BixbyViewInflater.getInstance(view);
        String resultType = getResultType(inflater.getState());
        BixbyViewListener listener = inflater.getBixbyViewListener();
        // The id is stored as a view tag so that the DETAILS listener can read it back from the
        // clicked view when it builds the OpenDetails payload.
        view.setTag(R.id.item_id, id);
        view.setSelected(false);
        if (getResultType(inflater.getState()) == "MULTI_SELECTION") {
            // Reset the list of selected refs.
            mRefList = new ArrayList<String>();
            // With nothing selected yet, the submit button gets the value true, the same value the
            // listener passes once the last ref is removed.
            BixbyViewInflater.getInstance(view)
                    .validateActionButton("value-prompt-submit", true);
        }

        // When mAlwaysRespectOnClick is set, the item's own intent takes precedence. Single
        // selection opens that intent if it is non-empty and otherwise falls back to a $ref
        // intent, and RESPECT_ON_CLICK does nothing on click when there is no intent. DETAILS gets
        // no listener in this branch.
        if (mAlwaysRespectOnClick) {
            String intent = contents.getIntent();
            switch (resultType) {
                case "SINGLE_SELECTION":
                    BixbyViewStyler.setRippleEffect(view.getContext(), view);
                    view.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(intent)) {
                            inflater.openIntent(intent, false);
                        } else {
                            // For example, ref "abc" gives the string intent { goal { $ref(abc)
                            // }}, which is handed to the listener.
                            String refIntent = BixbyViewUtils.createRefIntent(ref);
                            Log.MainUi.e(TAG, "refIntent = " + refIntent);
                            listener.openIntent(refIntent);
                        }
                    });
                    break;
                case "MULTI_SELECTION":
                    view.setOnClickListener(v -> {
                        // The selected flag is toggled on the view itself, so the background,
                        // alpha, checkbox and ref list follow it on each repeated click.
                        view.setSelected(!view.isSelected());
                        if (view.isSelected()) {
                            view.setBackgroundResource(R.drawable.bixby_view_value_promt_background_selected);
                            view.setAlpha(0.7f);
                            addCheckBox(view, true);
                            BixbyViewInflater.getInstance(view)
                                    .validateActionButton("value-prompt-submit", false);
                            mRefList.add(ref);
                        } else {
                            view.setBackgroundResource(R.drawable.bixby_view_renderer_background);
                            view.setAlpha(1.0f);
                            addCheckBox(view, false);
                            // remove drops one matching ref, and once the list is empty the submit
                            // button goes back to validateActionButton with true.
                            mRefList.remove(ref);
                            if (mRefList.isEmpty()) {
                                BixbyViewInflater.getInstance(view)
                                        .validateActionButton("value-prompt-submit", true);
                            }
                        }
                    });
                    break;
                case "RESPECT_ON_CLICK":
                    BixbyViewStyler.setRippleEffect(view.getContext(), view);
                    view.setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(intent)) {
                            inflater.openIntent(intent, false);
                        }
                    });
                    break;
            }
        }  else {
            // Without mAlwaysRespectOnClick, single selection always sends a $ref intent built
            // from ref, and DETAILS gets a listener. RESPECT_ON_CLICK cannot reach this switch,
            // because getResultType returns it only when the flag is set.
            switch (resultType) {
                case "SINGLE_SELECTION":
                    BixbyViewStyler.setRippleEffect(view.getContext(), view);
                    view.setOnClickListener(v -> {
                        String refIntent = BixbyViewUtils.createRefIntent(ref);
                        Log.MainUi.e(TAG, "refIntent = " + refIntent);
                        listener.openIntent(refIntent);
                    });
                    break;
                case "MULTI_SELECTION":
                    view.setOnClickListener(v -> {
                        view.setSelected(!view.isSelected());
                        if (view.isSelected()) {
                            view.setBackgroundResource(R.drawable.bixby_view_value_promt_background_selected);
                            view.setAlpha(0.7f);
                            addCheckBox(view, true);
                            BixbyViewInflater.getInstance(view)
                                    .validateActionButton("value-prompt-submit", false);
                            mRefList.add(ref);
                        } else {
                            view.setBackgroundResource(R.drawable.bixby_view_renderer_background);
                            view.setAlpha(1.0f);
                            addCheckBox(view, false);
                            mRefList.remove(ref);
                            if (mRefList.isEmpty()) {
                                BixbyViewInflater.getInstance(view)
                                        .validateActionButton("value-prompt-submit", true);
                            }
                        }
                    });
                break;
                case "DETAILS":
                    BixbyViewStyler.setRippleEffect(view.getContext(), view);
                    // The id is read back from the clicked view's tag, set earlier in this method,
                    // and serialised with Gson as an OpenDetails object before it is passed to the
                    // listener.
                    view.setOnClickListener(v -> listener.openDetails(
                            new Gson().toJson(new OpenDetails((String) v.getTag(R.id.item_id))))
                    );
                    break;
            }
        }
    }

    /**
     * Only CardView items show a checkbox, and for any other view this method does nothing.
     * Selecting appends the inflated checkbox_image layout to the card, and deselecting removes
     * the card's child with the checkbox_image id if one is present.
     */
    public final void addCheckBox(View view, boolean selected) {
        if (view instanceof CardView) {
            CardView cardView = (CardView) view;
            ImageView checkbox = (ImageView) LayoutInflater.from(cardView.getContext())
                    .inflate(R.layout.checkbox_image, null, false);
            if (selected) {
                cardView.addView(checkbox);
            } else {
                final ImageView checkboxImage = cardView.findViewById(R.id.checkbox_image);
                if (checkboxImage != null) {
                    cardView.removeView(checkboxImage);
                }
            }
        }
    }

    public List<String> getRefList() {
        return mRefList;
    }

    public boolean getAlwaysRespectOnClick() {
        return mAlwaysRespectOnClick;
    }

    public boolean hasDetails() {
        return mHasDetails;
    }

    /**
     * Check if the given result item has any action for click
     * @return true when the result item has any action for click, otherwise false
     */
    public boolean isResultClickable(Content contents) {
        boolean result;
        // A selection prompt always counts as clickable. Otherwise the item needs a non-empty
        // intent when mAlwaysRespectOnClick is set, or details when it is not.
        if (mAlwaysRespectOnClick) {
            String intent = contents.getIntent(); 
            result = mIsSelectionPrompt || !TextUtils.isEmpty(intent);
        } else {
            result = mIsSelectionPrompt || mHasDetails;
        }
        return result;
    }
}
