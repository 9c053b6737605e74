/*
 * Compares BixbyUiAction lists by shown content rather than identity. The list overload needs both
 * lists non-null and of equal size, then checks pairs at the same index with the element overload.
 * The element overload compares the label display text and the background color, text color,
 * renderer id and icon URL.
 */
package com.samsung.android.bixby.agent.mainui.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.ui.notification.BixbyUiAction;

import java.util.List;
import java.util.stream.IntStream;

public class BixbyUiActions {

    public static boolean equals(@Nullable List<BixbyUiAction> uiActions1, @Nullable List<BixbyUiAction> uiActions2) {
        if (uiActions1 == null || uiActions2 == null) {
            // Two null lists count as unequal, unlike Objects.equals.
            return false;
        }

        final int uiActionSize = uiActions1.size();
        if (uiActionSize != uiActions2.size()) return false;

        // Pairs are compared by position, so [A, B] against [B, A] is false even with the same
        // members.
        BixbyUiAction[] pendingUiActions = uiActions1.toArray(new BixbyUiAction[uiActionSize]);
        BixbyUiAction[] nextPendingUiActions = uiActions2.toArray(new BixbyUiAction[uiActionSize]);

        // Two empty lists give allMatch over an empty range, which is true.
        return IntStream.range(0, uiActionSize).allMatch(i -> equals(pendingUiActions[i], nextPendingUiActions[i]));
    }

    public static boolean equals(@NonNull BixbyUiAction action1, @NonNull BixbyUiAction action2) {
        // TextUtils.equals treats two nulls as equal; fields not listed here are ignored, so
        // actions differing only elsewhere count as equal.
        return TextUtils.equals(action1.getAction().getLabel().getDisplay(), action2.getAction().getLabel().getDisplay())
                && TextUtils.equals(action1.backgroundColor, action2.backgroundColor)
                && TextUtils.equals(action1.textColor, action2.textColor)
                && TextUtils.equals(action1.rendererId, action2.rendererId)
                && TextUtils.equals(action1.iconUrl, action2.iconUrl);
    }
}
