/*
 * Four account-linking states; AuthorizationEvent carries one and parcels it by its name.
 */
package com.samsung.android.bixby.agent.conversation.data;

public enum AccountLinkState {
    NONE, STARTED, COMPLETED, ERROR
}
