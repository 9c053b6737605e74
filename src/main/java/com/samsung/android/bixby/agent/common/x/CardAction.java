/*
 * Lists the four card operations a payment request can name.
 */
package com.samsung.android.bixby.agent.common.x;

public enum CardAction {
    ACTION_GET_CARDS,
    ACTION_MAKE_PAYMENT,
    ACTION_ADD_CARD,
    ACTION_MANAGE_PROFILE
}
