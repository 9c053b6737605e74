/*
 * Payload adding nothing to ResultData, so only weatherInfo is read.
 */
package com.samsung.android.bixby.agent.feature.briefing.responsedata;

public class CelebResultData extends ResultData { }
