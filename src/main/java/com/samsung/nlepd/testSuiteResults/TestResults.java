/*
 * Mutable record of one test's latencies, NLU results and probabilities, with defaults of zero,
 * REJECT and empty text.
 */
package com.samsung.nlepd.testSuiteResults;

import com.samsung.nlepd.predictionUtilities.EPDResult;

public class TestResults
{
  public long zeroLatency;
  public long ruleLatency = 0;
  public long statLatency = 0;
  /**
   * Result fields default to REJECT until a prediction is written.
   */
  public EPDResult eNLUResults = EPDResult.REJECT;
  public EPDResult dNLUResults= EPDResult.REJECT;
  public EPDResult zeroPassResults= EPDResult.REJECT;
  public float dNLU_EPD_Probability = 0.0f;
  public float dNLU_NOT_EPD_Probability = 0.0f;
  public long e2eLatency = 0;
  public boolean mIsZeroPassResult = false;
  public long preProcessingLatency = 0;
  public String processedUtterance = "";

  /**
   * Restores the listed fields to their declared defaults so one record can be reused across
   * measurements.
   */
  public void clear(){
    this.ruleLatency = 0;
    this.statLatency = 0;
    this.eNLUResults = EPDResult.REJECT;
    this.dNLUResults = EPDResult.REJECT;
    this.zeroPassResults = EPDResult.REJECT;
    this.dNLU_EPD_Probability = 0.0f;
    this.dNLU_NOT_EPD_Probability = 0.0f;
    this.e2eLatency = 0;
    this.mIsZeroPassResult = false;
    this.preProcessingLatency = 0;
    this.processedUtterance = "";
  }
}
