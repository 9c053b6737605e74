/*
 * Declares one hook for giving an implementing class an ICallback object.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.testSuiteResults.ICallback;

interface ICallbackGenerator {
    void setCallbackObject(ICallback callback);
}
