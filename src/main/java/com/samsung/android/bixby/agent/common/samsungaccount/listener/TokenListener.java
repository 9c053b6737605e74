/*
 * Receives SaTokenTask results: onResult after login data is stored, else onError(code).
 */
package com.samsung.android.bixby.agent.common.samsungaccount.listener;

public interface TokenListener {

  void onResult();

  void onError(int errorCode);
}
