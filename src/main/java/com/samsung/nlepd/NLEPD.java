/*
 * Routes end-point detection through one of two back ends chosen at init by language: a native RNN
 * model reached through a handle for the Korean tag, or a composite prediction fed by a
 * preprocessing pipeline for every other language. The flag set in init decides which fields
 * deInit and predictEndPoint use, so init must run before either. The native path maps an integer
 * code to an EPDResult. The composite path preprocesses the utterance, takes the prediction's
 * result and records latencies and the processed text in the shared PerformanceData instance.
 */
package com.samsung.nlepd;

import android.util.Log;

import com.samsung.nlepd.jni.PredictionJNIRnn;
import com.samsung.nlepd.jni.PredictionJNIRnnWrapper;
import com.samsung.nlepd.prediction.IPrediction;
import com.samsung.nlepd.prediction.PredictionObjectFactory;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.EpdMode;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.preprocessing.Configuration;
import com.samsung.nlepd.preprocessing.PreprocessingDirector;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.testSuiteResults.ICallback;
import com.samsung.nlepd.testSuiteResults.INLEPD_TestResults;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.testSuiteResults.TestResults;
import com.samsung.nlepd.util.Logger;

import java.io.File;
import java.util.Locale;


public class NLEPD implements INLEPD, INLEPD_TestResults {

    private static final String TAG = NLEPD.class.getSimpleName();
    private IPrediction compositePrediction; // a strategy model for all kinds of predictions
    private PreprocessingDirector pipeline;
    private boolean isJNIRnn = false;
    private PredictionJNIRnn JNIRnnModel = null;
    private long nlEPDObj = 0;
    /**
     * Handle returned by the native init; every later native call (version, predict, deinit)
     * passes it back.
     */
    private long HandlerId;

    public NLEPD(){
        Log.i(TAG,"Inside Constructor");
        Log.i("Object Ptr",Long.toString(nlEPDObj));
    }

    @Override
    public void deInit() {
       // Uses the flag set by init; calling this before init leaves the chosen back end null.
       if(isJNIRnn) {
           JNIRnnModel.deinit(HandlerId);
           JNIRnnModel = null;
       }
       else {
           compositePrediction.deInit();
       }
    }

    @Override
    public TestResults getNLEPD_TestResults() {
        return PerformanceData.getInstance().getTestResults();
    }

    @Override
    public void init(String language, ICallback callback, File contextBasePath, EpdMode epdMode) {
        // Only an exact match of the tag "ko-KR" selects the native model; other strings such as
        // "ko" take the composite path.
        if(Locale.KOREA.toLanguageTag().equals(language)) {
            isJNIRnn = true;
            JNIRnnModel = PredictionJNIRnnWrapper.getInstance();
            // The mode is sent as its enum ordinal, so reordering EpdMode constants changes the
            // value the native model receives.
            HandlerId = JNIRnnModel.init(epdMode.ordinal(), 0);
            String version = JNIRnnModel.getversion(HandlerId);
            Log.d(TAG, "JNIRnnModel version : "+version.toString());
        } else {
            isJNIRnn = false;
            long startTime = System.currentTimeMillis();
            String path = contextBasePath.getAbsolutePath();
            // Ensures a trailing separator so the file name joins cleanly, e.g. "/res" becomes
            // "/res/data_en-US_bert.json".
            if(path.charAt(path.length()-1) != '/')
                path += "/";
            compositePrediction = PredictionObjectFactory.createPredictionObject(PredictionType.Composite);
            Configuration configuration = new Configuration();
            configuration.initConfig(path + "data_en-US_bert.json", language, contextBasePath);
            pipeline = new PreprocessingDirector();
            pipeline.buildChain(language);
            compositePrediction.init(language, contextBasePath);
            long endTime = System.currentTimeMillis();
            Logger.getInstance().Logger_D(getClass().getCanonicalName(),"NLEPD INIT TIME :" + (endTime - startTime));
        }
    }

    @Override
    public EPDResult predictEndPoint(String utterance) {
        // This is the default; the composite path replaces it with the prediction's result.
        EPDResult result = EPDResult.NOT_EPD;
        if(isJNIRnn) {
            int[] ret = new int[1];
            // Native return codes: 0 leaves NOT_EPD, 1 gives EPD, 3 gives FORCED_NOT_EPD and 4
            // gives FORCED_EPD; any other code, including 2 and 5, falls through to REJECT.
            int[] epdres = {0, 1, 3, 4, 5};
            float[] scores = new float[3];
            long start = System.currentTimeMillis();
            // The native call is given room for three scores, which are logged below, and returns
            // the decision code.
            ret[0] = JNIRnnModel.predict(HandlerId, utterance, scores, 3);
            long end = System.currentTimeMillis();
            if(ret[0] == epdres[1]){
                result = EPDResult.EPD;
            } else if((ret[0] == epdres[2])){
                result = EPDResult.FORCED_NOT_EPD;
            } else if((ret[0] == epdres[3])) {
                result = EPDResult.FORCED_EPD;
            } else if (ret[0] != epdres[0]) {
                result = EPDResult.REJECT;
            }
            Log.i(TAG,"NLEPD E2E Total time : " + (end - start) + "ms");
            Log.d(TAG, "SCORE : " + scores[0] + ", " + scores[1] + ", " + scores[2]);
            Log.i(TAG, "FINAL RESULT FROM EPD : " + result);
        } else {
            // Composite Model
            long t1 = System.currentTimeMillis();

            long t2 = System.currentTimeMillis();
            // The pipeline fills processedResults in place; its "last" entry is logged below and
            // stored as the processed utterance after prediction.
            ProcessedResults processedResults = new ProcessedResults(utterance);
            pipeline.processInputUtterance(processedResults);
            long t3 = System.currentTimeMillis();
            PerformanceData.getInstance().setPreProcessingLatency((t3 - t2));

            Logger.getInstance().Logger_E(getClass().getCanonicalName(), processedResults.processedMap.get("last").toString());
            Logger.getInstance().Logger_D(getClass().getCanonicalName(), "Time before IPrediction : " + t1);

            // A null output and a NullPointerException raised inside predict both become REJECT.
            try {
                NLEPD_Output output = compositePrediction.predict(processedResults);
                if(output == null) {
                    result = EPDResult.REJECT;
                } else {
                    result = output.epdResult;
                }
            } catch (NullPointerException e) {
                Logger.getInstance().Logger_E(getClass().getCanonicalName(),"Null pointer Exception : ", e);
                result = EPDResult.REJECT;
            }
            long t4 = System.currentTimeMillis();
            // End-to-end latency runs from t1, taken before preprocessing starts, so it includes
            // the preprocessing latency recorded above.
            PerformanceData.getInstance().setE2ELatency((t4 - t1));
            PerformanceData.getInstance().setprocessedUtterance((String) processedResults.processedMap.get("last"));
            Logger.getInstance().Logger_D(getClass().getCanonicalName(), "Time after IPrediction : " + t4);
            Logger.getInstance().Logger_I(getClass().getCanonicalName(), "NLEPD E2E Total time : " + (t4 - t1) + "ms");
            Logger.getInstance().Logger_I(getClass().getCanonicalName(), "FINAL RESULT FROM EPD : " + result);
        }
        return result;
    }

    @Override
    public void setContext(AdaptiveEPDContext context) {

    }

}
