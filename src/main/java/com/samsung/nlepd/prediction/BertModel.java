/*
 * Decides whether a spoken utterance is complete by running a TensorFlow Lite BERT classifier on
 * token ids that earlier preprocessing already computed. init must run before predict. It points
 * file lookups at the given directory, reads the complete and incomplete thresholds from the
 * loaded culture data, then loads the locale's model file. predict rejects empty or very short
 * utterances early. Otherwise it runs the interpreter, reads two class probabilities at one output
 * position, and records them and the latency in the shared PerformanceData. postProcessResults
 * then turns them into EPD, NOT_EPD or REJECT. deInit closes the interpreter.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.bert.FullTokenizer;
import com.samsung.nlepd.modelParameters.CultureSpecificData;
import com.samsung.nlepd.modelParameters.CultureSpecificDataWrapper;
import com.samsung.nlepd.modelParameters.ModelSpecificData;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.tokenizer.TokenizedUtterance;
import com.samsung.nlepd.util.Logger;

import java.io.File;

import org.tensorflow.lite.Interpreter;

public class BertModel implements IStatisticalModel
{
    /**
     * Null until init loads a model, and null again after deInit; predict relies on init having
     * set it.
     */
    private Interpreter tflite_interpreter;
    private final Interpreter.Options tfliteOptions = new Interpreter.Options();
    private FullTokenizer tokenizer;
    private TokenizedUtterance tokenizedUtterance;
    private long latency;
    /**
     * These defaults only matter if initializeModelParams fails before assigning; otherwise init
     * replaces both with the culture's BERT parameters.
     */
    private float COMPLETE_THRESHHOLD = 0.9f;
    private float INCOMPLETE_THRESHHOLD = .99f;

    /**
     * init replaces this with the files directory, always ending in '/'.
     */
    private String FILE_PATH = "/sdcard/NLEPD/";

    /**
     * Hold the probabilities from the latest predict call; each call overwrites them.
     */
    private float completeProbability;
    private float inCompleteProbability;

    /**
     * Throws when no culture data is loaded, and init calls it before the interpreter is created,
     * so that failure stops the model from loading.
     */
    private void initializeModelParams() throws Exception
    {
         CultureSpecificData data = CultureSpecificDataWrapper.getInstance().getCultureSpecificData();

         if(data == null)
         {
             throw new Exception("Terminating Loading as Culture specific data didn't loaded.");
         }

         ModelSpecificData modelParams = data.getBertParams();
         COMPLETE_THRESHHOLD = modelParams.getCompleteThreshold();
         INCOMPLETE_THRESHHOLD = modelParams.getIncompleteThreshold();
    }

    public BertModel()
    {
        tflite_interpreter = null;
    }

    @Override
    public void deInit() {
        if(tflite_interpreter != null) {
            tflite_interpreter.close();
            tflite_interpreter = null;
        }
    }

    @Override
    public void init(String locale, File filesDirPath) {
        ModelLoad modelLoad = new ModelLoad();

        try
        {
            FILE_PATH = filesDirPath.getAbsolutePath();
            // Adds a slash so file names can be appended, e.g. "/data/files" becomes
            // "/data/files/"; an empty path makes charAt(-1) throw, which the catch below logs.
            if(FILE_PATH.charAt(FILE_PATH.length()-1) != '/')
                FILE_PATH+="/";

            initializeModelParams();
            // For locale "en_US" this gives FILE_PATH + "NLEPD_model_en_US.tflite".
            String modelPath = FILE_PATH + "NLEPD_model_" + locale + ".tflite";
            long timeStart = System.currentTimeMillis();
            tflite_interpreter = modelLoad.loadStatModel(modelPath);
            long timeEnd = System.currentTimeMillis();
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "NL-EPD BERT load time : " + (timeEnd - timeStart));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.getInstance().Logger_E(BertModel.class.getCanonicalName(), "Error in model loading");
        }
    }

    @Override
    public NLEPD_Output predict(ProcessedResults processedInput) {
        NLEPD_Output nlepd_output = new NLEPD_Output();
        // The raw text in "last" only drives the early rejections; the model input is the "bert"
        // token id array.
        String utterance = (String)processedInput.processedMap.get("last");
        if ( utterance == null || utterance.length() == 0 )
        {
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Empty utterance received. NL-EPD BERT will not be invoked.");
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "NL-EPD BERT based result : " + "REJECT");
            return nlepd_output;
        }

        //policy
        int len =  utterance.split(" ").length;
        if (len <= 2) {
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Utterance length less than equal to 2, rejecting as per policy");
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "NL-EPD BERT based result : " + "REJECT");
            return nlepd_output;
        }

        try {
            int batchSize = 1;
            int LABEL_NUM = 3;

            // One batch, 42 positions, three labels per position.
            float[][][] outputVal = new float[batchSize][42][LABEL_NUM];

            int preProcessCount = -1;

            int tok_ids[] = (int[]) processedInput.processedMap.get("bert");
            // -1 from preprocessing means no usable input; a missing key fails unboxing and lands
            // in the catch below.
            preProcessCount = (Integer)processedInput.processedMap.get("preProcessCount");

            if(preProcessCount == -1)
            {
                return nlepd_output;
            }

            long timeStart = System.currentTimeMillis();
            tflite_interpreter.run(tok_ids, outputVal);
            // Clears variable tensors so state from this run does not carry into the next
            // utterance.
            tflite_interpreter.resetVariableTensors();

            long timetaken = System.currentTimeMillis() - timeStart;
            this.latency = timetaken ;
            Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "BertModel Time taken by DNLU is:" + timetaken);
            // Reads row preProcessCount-2, where label 2 is complete and label 1 is incomplete;
            // for a count of 7 this is row 5.
            completeProbability = outputVal[0][preProcessCount -2][2];
            inCompleteProbability = outputVal[0][preProcessCount -2][1];

            PerformanceData pData = PerformanceData.getInstance();
            pData.setDNLU_epd_prob(completeProbability);
            pData.setDNLU_not_epd_prob(inCompleteProbability);
            pData.setDNLULatency(timetaken);
            postProcessResults(outputVal,preProcessCount,nlepd_output);
        } catch (Exception ex) {
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(),
                    "Error occured while running model", ex);
        }
        return nlepd_output;
    }

    /**
     * Complete is tested first, so EPD wins when both exceed their thresholds, and the comparisons
     * are strict. With thresholds 0.9 and 0.99: complete 0.95 gives EPD; complete 0.5 with
     * incomplete 0.995 gives NOT_EPD; complete 0.5 with incomplete 0.98 gives REJECT.
     */
    private void postProcessResults(float[][][] outputVal, int preProcessCount, NLEPD_Output nlepd_output)
    {

        if ( outputVal[0][preProcessCount-2][2] > COMPLETE_THRESHHOLD )
        {
            {
                nlepd_output.epdResult = EPDResult.EPD;
                Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to EPD from DNLU");
            }
        }
        else if ( outputVal[0][preProcessCount-2][1] > INCOMPLETE_THRESHHOLD )
        {
            nlepd_output.epdResult = EPDResult.NOT_EPD;
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to Not EPD from DNLU");
        }
        else
        {
            nlepd_output.epdResult = EPDResult.REJECT;
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to REJECT from DNLU"   );
        }
    }
}
