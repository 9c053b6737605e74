/*
 * Callback that processes an NLEP request string into a result string.
 */
package com.samsung.nlepd.testSuiteResults;

public interface ICallback
{
    String processNLEPRequest(String request);
}
