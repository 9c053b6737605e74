/*
 * Response envelope whose result payload is parsed as BriefingResultData.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

public class BriefingResponse extends Response<BriefingResultData> { }
