/*
 * Turns the final utterance into a fixed-length array of token ids for a BERT model and stores it
 * together with the token count. "last" is passed on unchanged.
 */
package com.samsung.nlepd.preprocessing;

import com.samsung.nlepd.bert.BertWrapper;
import com.samsung.nlepd.bert.FullTokenizer;
import com.samsung.nlepd.tokenizer.TokenizedUtterance;

import java.io.File;
import java.nio.MappedByteBuffer;

import org.tensorflow.lite.Interpreter;

public class TokenizerBertPreProcessor extends PreProcessor {

    private FullTokenizer tokenizer;
    private TokenizedUtterance tokenizedUtterance;

    private Interpreter tflite_interpreter = null;
    private MappedByteBuffer tflite_model = null;
    private final Interpreter.Options tfliteOptions = new Interpreter.Options();
    private String FILE_PATH = "/sdcard/NLEPD/";
    private int SentenceSize = 42;

    public TokenizerBertPreProcessor(PreProcessor nextPreProcessor) {
        super(nextPreProcessor);
        init(Configuration.culture, Configuration.resDir);
    }

    private void init(String culture, File res_dir) {
        tokenizer = BertWrapper.getInstance().getTokenizerObject(culture, res_dir);
        tokenizedUtterance = new TokenizedUtterance();
    }

    private int preprocessUtterance(String utterance, int[] feature) {
        if (tokenizer != null) {
            tokenizedUtterance = tokenizer.tokenize(utterance);
            utterance = tokenizedUtterance.text;
        }
        // Returns -1 for null or empty text, for example when the tokenizer yields no text. The
        // caller still stores the array, which then holds only zeros.
        if (utterance == null || utterance.length() == 0) {
            return -1;
        }
        // At most 42 tokens are copied. A list of 50 tokens gives 42 and drops the rest; a list of
        // 10 gives 10 and leaves slots 10 to 41 at zero. Each token must be a decimal integer
        // string, since parseInt throws otherwise.
        int limit = Math.min(tokenizedUtterance.tokens.length, SentenceSize);
        for (int i = 0; i < limit; i++)
            feature[i] = Integer.parseInt(tokenizedUtterance.tokens[i]);
        return limit;
    }

    @Override
    public void handle(ProcessedResults processedResults) {
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");
        int[] feature = new int[SentenceSize];

        int preprocessCount = preprocessUtterance(lastProcessedUtterance, feature);
        // "bert" and "preProcessCount" are always written, and a count of -1 marks an array that
        // holds no tokens.
        processedResults.processedMap.put("bert", feature);
        processedResults.processedMap.put("preProcessCount", preprocessCount);

        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
