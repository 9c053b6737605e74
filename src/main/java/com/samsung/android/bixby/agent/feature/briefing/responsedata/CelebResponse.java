/*
 * Response envelope whose result payload is parsed as CelebResultData.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

public class CelebResponse extends Response<CelebResultData> { }
