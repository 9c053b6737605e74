/*
 * Compares two action lists element by element. Two actions match when label, background color,
 * text color, renderer id and icon URL are all equal under TextUtils.equals, which treats two
 * nulls as equal.
 */
package com.samsung.android.bixby.agent.conversation.util;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.capsule.action.ActionButton;

import java.util.List;
import java.util.stream.IntStream;

public class ActionListComparator {

    private static boolean areActionsEqual(ActionButton one, ActionButton other) {
        return TextUtils.equals(one.getLabel(), other.getLabel()) &&
                TextUtils.equals(one.getBackgroundColor(), other.getBackgroundColor()) &&
                TextUtils.equals(one.getTextColor(), other.getTextColor()) &&
                TextUtils.equals(one.getRendererId(), other.getRendererId()) &&
                TextUtils.equals(one.getIconUrl(), other.getIconUrl());
    }

    public static boolean areActionListsEqual(List<ActionBase> one, List<ActionBase> other) {
        // Either list being null gives false, even when both are null.
        if((one == null) || (other == null)) {
            return false;
        }

        int size = one.size();
        if(size != other.size()) {
            return false;
        }

        ActionBase[] array1 = one.toArray(new ActionBase[size]);
        ActionBase[] array2 = other.toArray(new ActionBase[size]);

        // Each element is cast to ActionButton, so any other ActionBase type throws
        // ClassCastException. allMatch stops at the first mismatch, and two empty lists compare
        // equal.
        return IntStream.range(0, size).allMatch(
                (i) -> (areActionsEqual((ActionButton) array1[i], (ActionButton) array2[i]))
        );
    }

}
