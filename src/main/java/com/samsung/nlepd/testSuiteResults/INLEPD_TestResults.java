/*
 * Supplies the TestResults record of latencies and prediction results.
 */
package com.samsung.nlepd.testSuiteResults;

public interface INLEPD_TestResults
{
   TestResults getNLEPD_TestResults();
}
