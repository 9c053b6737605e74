/*
 * An empty card-list callback: onCardList ignores its arguments, and callers subclass it to handle
 * the result.
 */
package com.samsung.android.sps.sdk.card;

import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsResult;

public class DefaultSpsCardListListener extends SpsCardListListener.Stub
{
  public DefaultSpsCardListListener() {}
  
  public void onCardList(ClientInfoRequest clientInfoRequest, SpsResult spsResult) {}
}
