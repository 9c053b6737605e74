/*
 * Decides whether an utterance is complete by feeding word embeddings into a TensorFlow Lite
 * model. init first gets the locale's tokenizer and reads sizes and thresholds from the culture
 * data. It then loads either a plain float embedding table or a quantized one from the same file
 * name, and finally loads the model. predict tokenizes the text and keeps at most the last
 * MAX_WORDS tokens. Each token becomes a vector (zeros for unknown words) laid end to end in one
 * flat row, padded with zeros to MAX_WORDS words. After the model runs, predict reads the two
 * class probabilities at the last real word and stores them with the latency in PerformanceData.
 * postProcessResults maps them to EPD, NOT_EPD or REJECT.
 */
package com.samsung.nlepd.prediction;

import com.samsung.nlepd.modelParameters.CultureSpecificData;
import com.samsung.nlepd.modelParameters.CultureSpecificDataWrapper;
import com.samsung.nlepd.modelParameters.ModelSpecificData;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.testSuiteResults.PerformanceData;
import com.samsung.nlepd.tokenizer.TokenizedUtterance;
import com.samsung.nlepd.tokenizer.Tokenizer;
import com.samsung.nlepd.tokenizer.TokenizerWrapper;
import com.samsung.nlepd.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.Interpreter;

public class BilstmModel implements IStatisticalModel
{
    private Interpreter tflite_interpreter;

    /**
     * preProcessUtterance reads tokens from this field. It is replaced on each call when a
     * tokenizer exists; otherwise it is whatever init or setTokenizedUtterance stored.
     */
    private TokenizedUtterance tokenizedUtterance;

    /**
     * Word to float vector, filled by loadEmbedding when quantized mode is off.
     */
    private Map<String, float[]> embedding;

    /**
     * Word to row index into quantizedEmbedding and embeddingCentroid, filled by
     * loadQuantizedEmbedding.
     */
    private Map<String, Integer> quantized_embedding_map;

    private Tokenizer tokenizer;

    private int MAX_WORDS = 25;                                //Maximum number of words per sequence
    private int EMBEDDING_VECTOR_SIZE = 100;
    private float COMPLETE_THRESHHOLD = 0.9f;
    private float INCOMPLETE_THRESHHOLD = 0.99f;
    /**
     * Starts as 25*100 = 2500, but initializeModelParams sets it directly from configuration
     * rather than from MAX_WORDS and EMBEDDING_VECTOR_SIZE. preProcessUtterance writes
     * MAX_WORDS*EMBEDDING_VECTOR_SIZE floats into a row of this length.
     */
    private int FLAT_BUFFER_SIZE = MAX_WORDS*(EMBEDDING_VECTOR_SIZE); //One utterance is flattened out to this variable
    private String FILE_PATH = "/sdcard/NLEPD/";
    private boolean USE_QUANTIZED_EMBEDDING = false;
    private int NBINS = 16;
    private int VOCAB_SIZE = 41663;

    private float completeProbability;
    private float inCompleteProbability;

    /**
     * Sized from the default vocabulary, vector length and bin count, not from the values loaded
     * later. Each byte is a 1-based bin number into that word's row of centroids.
     */
    byte quantizedEmbedding[][] = new byte[41663][100];
    float embeddingCentroid[][] = new float[41663][16];


    /**
     * Runs before the embeddings load, so the parsers use the culture's vector size and bin count.
     */
    private void initializeModelParams() throws Exception
    {
        CultureSpecificData data = CultureSpecificDataWrapper.getInstance().getCultureSpecificData();

        if(data == null)
        {
            throw new Exception("Culture specific data not loaded. load should be terminated.");
        }

        Logger.getInstance().Logger_D(this.getClass().getCanonicalName(),"Data for model Bilstm:" + data.toString());

        ModelSpecificData modelParams = data.getBilstmParams();

        MAX_WORDS =  modelParams.getMaxWORDS();
        EMBEDDING_VECTOR_SIZE = modelParams.getEmbeddingVectorSize();
        COMPLETE_THRESHHOLD = modelParams.getCompleteThreshold();
        INCOMPLETE_THRESHHOLD = modelParams.getIncompleteThreshold();
        FLAT_BUFFER_SIZE = modelParams.getFlatBufferSize();
        USE_QUANTIZED_EMBEDDING = modelParams.isUseQuantizedEmbedding();
        NBINS = modelParams.getNumberOfBins();
        VOCAB_SIZE = modelParams.getVocabSize();
    }

    public BilstmModel() {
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
        // The tokenizer may be null; preProcessUtterance then skips tokenizing and uses the stored
        // tokenized utterance.
        tokenizer = TokenizerWrapper.getInstance().getTokenizerObject(locale);

        if (tokenizer != null)
            tokenizer.init();
        tokenizedUtterance = new TokenizedUtterance();

        ModelLoad modelLoad = new ModelLoad();

        try {
            // An exception here skips both embedding and model loading, and is only printed.
            initializeModelParams();
            FILE_PATH = filesDirPath.getAbsolutePath();
            if(FILE_PATH.charAt(FILE_PATH.length()-1) != '/')
                FILE_PATH+="/";

            // Both embedding formats share this file name; USE_QUANTIZED_EMBEDDING decides which
            // parser reads it.
            String embeddingFilePath = FILE_PATH + "NLEPD_embedding_" + locale + ".txt";

            if(USE_QUANTIZED_EMBEDDING)
            {
                loadQuantizedEmbedding(embeddingFilePath);
            }
            else
            {
                loadEmbedding(embeddingFilePath);
            }

            String modelPath = FILE_PATH + "NLEPD_model_" + locale + ".tflite";
            tflite_interpreter = modelLoad.loadStatModel(modelPath);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public NLEPD_Output predict(ProcessedResults processedInput) {
        NLEPD_Output nlepd_output = new NLEPD_Output();
        String utterance = (String)processedInput.processedMap.get("last");
        if ( utterance == null || utterance.length() == 0 ) {
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Empty utterance. NL-EPD BILSTM Model " +
                    "will not be invoked.");
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "BILSTM based result : " + "REJECT");
            return nlepd_output;
        }
        try {
            int batchSize = 1;

            // One row per word position with two labels, so the output rows line up with the words
            // written into flatIn.
            float[][][] outputVal = new float[batchSize][MAX_WORDS][2];

            int preProcessCount = -1;

            float[][] flatIn = new float[batchSize][FLAT_BUFFER_SIZE];
            // Runs once because batchSize is 1; a -1 from preprocessing returns before the model
            // is called.
            for (int i = 0; i < batchSize; i++)
            {
                preProcessCount = preProcessUtterance(utterance, flatIn);

                if(preProcessCount == -1)
                {
                    return nlepd_output;
                }

                long timeStart = System.currentTimeMillis();
                tflite_interpreter.run(flatIn, outputVal);
                tflite_interpreter.resetVariableTensors();
                long timetaken = System.currentTimeMillis() - timeStart;
                Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "Time taken by DNLU is:" + timetaken);
                // Reads the row of the last encoded word, e.g. 4 words gives row 3; label 1 is
                // complete and label 0 is incomplete. The count never exceeds MAX_WORDS, so the
                // row is in range.
                completeProbability = outputVal[0][preProcessCount -1][1];
                inCompleteProbability = outputVal[0][preProcessCount -1][0];

                PerformanceData pData = PerformanceData.getInstance();
                pData.setDNLU_epd_prob(completeProbability);
                pData.setDNLU_not_epd_prob(inCompleteProbability);
                pData.setDNLULatency(timetaken);

            }

            postProcessResults(outputVal,preProcessCount,nlepd_output);
        } catch (Exception ex) {
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(),
                    "Error occured while running model" + ex.getMessage());
        }

        return nlepd_output;
    }

    /**
     * Each line is a word, a tab, then tab-separated floats. The vector starts at zero, so short
     * lines leave trailing zeros and a line with no tab maps its word to all zeros. More values
     * than EMBEDDING_VECTOR_SIZE, or a bad float, throws; that is logged and ends loading, keeping
     * the words read so far. A repeated word keeps the later vector.
     */
    private void loadEmbedding(String embeddingFilePath) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(embeddingFilePath), StandardCharsets.UTF_8));

            embedding = new HashMap();
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.equals("")) continue;

                String[] strs = line.split("\t");
                if (strs[0] != null) {
                    String word = strs[0];
                    float[] vec = new float[EMBEDDING_VECTOR_SIZE];
                    for (int i = 0; i < EMBEDDING_VECTOR_SIZE; ++i)
                        vec[i] = 0f;
                    for (int i = 1; i < strs.length; ++i)
                        vec[i - 1] = Float.parseFloat(strs[i]);
                    embedding.put(word, vec);
                }
            }
        } catch (Exception e) {
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(), "Error Occured while loading dictionary", e);
        } finally {
            if (br != null) br.close();
        }
    }

    /**
     * Each line is space-separated: a word, EMBEDDING_VECTOR_SIZE byte bin numbers, then NBINS
     * centroid floats. Rows are numbered in order of non-empty lines, and a repeated word points
     * at its later row. Parse errors or a short line are logged and stop loading, keeping earlier
     * rows.
     */
    private void loadQuantizedEmbedding(String embeddingFilePath) throws IOException {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(embeddingFilePath), StandardCharsets.UTF_8));
            quantized_embedding_map = new HashMap();
            String line = null;
            int index = 0;
            while ((line = br.readLine()) != null) {
                if (line.equals("")) continue;

                String[] strs = line.split(" ");
                if (strs[0] != null) {
                    String word = strs[0];
                    int ctr=1;
                    for (int i = 0; i < EMBEDDING_VECTOR_SIZE; ++i)
                        quantizedEmbedding[index][i] = Byte.parseByte(strs[ctr++]);

                    for(int j=0; j < NBINS; ++j)
                        embeddingCentroid[index][j] = Float.parseFloat(strs[ctr++]);

                    quantized_embedding_map.put(word,index++);
                }
            }

            setQuantized_embedding_map(quantized_embedding_map);
        } catch (Exception e) {
            Logger.getInstance().Logger_E(this.getClass().getCanonicalName(), "Error Occured while loading dictionary", e);
        } finally {
            if (br != null) br.close();
        }
    }
    /**
     * Returns how many words were encoded, from 1 to MAX_WORDS, or -1 when the text or token list
     * is empty.
     */
    private int preProcessUtterance(String preProcessingUtterance, float[][] flatIn) {
        if (tokenizer != null)
        {
            tokenizedUtterance = tokenizer.tokenize(preProcessingUtterance);
            preProcessingUtterance = tokenizedUtterance.text;
        }

        if ( preProcessingUtterance == null || preProcessingUtterance.length()==0 )
            return -1;

        // Uses the tokenizer's token list, not a split of the text.
        String[] words = tokenizedUtterance.tokens;

        int numWordsToBeTrimmed = 0;
        if (words.length > 0)
        {
            if (words.length > MAX_WORDS)
            {
                // Keeps the last MAX_WORDS tokens: with MAX_WORDS 25 and 30 tokens, the first 5
                // are skipped.
                numWordsToBeTrimmed = words.length - MAX_WORDS;
            }

            int item = 0, wordsProcessed = 0;
            int sNo = 0;

            for (String w: words )
            {
                if ( numWordsToBeTrimmed > 0 )
                {
                    numWordsToBeTrimmed--;
                    continue;
                }
                if (USE_QUANTIZED_EMBEDDING)
                {
                    int index;
                    if(quantized_embedding_map.containsKey(w))
                    {
                        index = quantized_embedding_map.get(w);
                        for (int i = 0; i < EMBEDDING_VECTOR_SIZE; i++)
                        {
                            // Stored bin numbers are 1-based, so a byte of 3 selects centroid
                            // column 2 for this word.
                            flatIn[sNo][item++] = embeddingCentroid[index][quantizedEmbedding[index][i]-1];
                        }
                    }
                    else
                    {
                        for (int i = 0; i < EMBEDDING_VECTOR_SIZE; i++)
                        {
                            flatIn[sNo][item++] = 0f;
                        }
                    }
                }
                else
                {
                    if (embedding.containsKey(w))
                    {
                        float[] vec = embedding.get(w);
                        // The stored vector's length equals EMBEDDING_VECTOR_SIZE because
                        // loadEmbedding allocates it that way.
                        for (int i = 0; i < vec.length; ++i)
                            flatIn[sNo][item++] = vec[i];
                    }
                    else
                    {
                        for (int i = 0; i < EMBEDDING_VECTOR_SIZE; ++i)
                            flatIn[sNo][item++] = 0;
                    }
                }

                // Trimming already limits the count to MAX_WORDS; this break also guards it.
                if (++wordsProcessed >= MAX_WORDS) break;
            }

            // Zero-fills the unused word slots so the whole input area is rewritten on each call:
            // 4 words with MAX_WORDS 25 leave 400 values followed by 2100 zeros.
            for (int i=wordsProcessed; i<MAX_WORDS; ++i)
            {
                for (int q = 0; q < EMBEDDING_VECTOR_SIZE; ++q)
                {
                    flatIn[sNo][item++] = 0;
                }
            }

            return wordsProcessed;
        }
        else
            return -1;
    }

    private void postProcessResults(float[][][] outputVal, int preProcessCount, NLEPD_Output nlepd_output){

        // Same order and strict comparisons as in BertModel: complete is checked first, so it wins
        // when both exceed their thresholds.
        if ( outputVal[0][preProcessCount-1][1] > COMPLETE_THRESHHOLD )
        {
            {
                nlepd_output.epdResult = EPDResult.EPD;
                Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to EPD from DNLU");
            }
        }
        else if ( outputVal[0][preProcessCount-1][0] > INCOMPLETE_THRESHHOLD )
        {
            nlepd_output.epdResult = EPDResult.NOT_EPD;
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to Not EPD from DNLUU");
        }
        else
        {
            nlepd_output.epdResult = EPDResult.REJECT;
            Logger.getInstance().Logger_I(this.getClass().getCanonicalName(), "Result set to REJECT from DNL"   );
        }
    }

    /**
     * Returns the live map, so changes by the caller affect prediction.
     */
    public Map<String, float[]> getEmbedding() {
        return embedding;
    }

    public void setEmbedding(Map<String, float[]>  embedding) {
        this.embedding = embedding;
    }

    public int getFLAT_BUFFER_SIZE() {
        return FLAT_BUFFER_SIZE;
    }

    public Map<String, Integer> getQuantized_embedding_map() {
        return quantized_embedding_map;
    }

    public void setQuantized_embedding_map(Map<String, Integer> quantized_embedding_map) {
        this.quantized_embedding_map = quantized_embedding_map;
    }

    public void setTokenizedUtterance(TokenizedUtterance tokenizedUtterance) {
        this.tokenizedUtterance = tokenizedUtterance;
    }

    public void setTokenizer(Tokenizer tokenizer) {
        this.tokenizer = tokenizer;
    }
    /**
     * Chooses which lookup preProcessUtterance reads, so it must match the embedding format that
     * init loaded.
     */
    public void setUSE_QUANTIZED_EMBEDDING(boolean enable) {
        USE_QUANTIZED_EMBEDDING = enable;
    }

}
