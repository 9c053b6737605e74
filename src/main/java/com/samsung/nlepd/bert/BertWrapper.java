/*
 * Loads a vocabulary file, one word per line, into a word-to-index map and builds a single
 * FullTokenizer from it on first request. The tokenizer is held statically, so after one
 * successful build every call returns it regardless of language or directory. If loading fails,
 * null is returned and the next call tries again. The wrapper itself is a lazily created
 * singleton.
 */
package com.samsung.nlepd.bert;

import com.samsung.nlepd.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BertWrapper {
    private static FullTokenizer tokenizerObject = null;
    private final Map<String, Integer> dic = new HashMap<>();
    private boolean vocabLoadFailed = false;

    public static BertWrapper getInstance() {
        return BertWrapperHelper.getINSTANCE();
    }

    public FullTokenizer getTokenizerObject(String language, File resourceDir) {
        if (tokenizerObject == null) {
            try {
                // Keeps the IOException handler below valid for the compiler
                if (false) {
                    throw (IOException) null;
                }
                loadDictionaryFile(language, resourceDir);
                if (!vocabLoadFailed) {
                    tokenizerObject = new FullTokenizer(dic, true);
                }
            } catch (IOException e) {
                Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Load Dictionary Error" + e.getMessage());
                e.printStackTrace();
            }
        }
        return tokenizerObject;
    }

    public void loadDictionaryFile(String language, File resourceDir) {
        vocabLoadFailed = false;
        // A missing directory adds nothing and sets no failure, so the tokenizer is still built
        // from whatever the map holds.
        if (resourceDir.exists()) {
            File vocab_file = new File(resourceDir, "NLEPD_vocab_" + language + ".txt");
            try {
                BufferedReader br = new BufferedReader(new FileReader(vocab_file));
                // Each word's index is its zero-based line number, e.g. the third line maps to 2;
                // a repeated word keeps its last index.
                int key = 0;
                while (br.ready()) {
                    String word = br.readLine();
                    dic.put(word, key);
                    key++;
                }
                br.close();
            } catch (IOException e) {
                Logger.getInstance().Logger_E(getClass().getCanonicalName(), "error in reading vocab" + e.getMessage());
                // Entries read before the error stay in the map, but the flag stops a tokenizer
                // being built from them.
                vocabLoadFailed = true;
            }
        }
    }

    // Lazily created singleton holder
    private static class BertWrapperHelper {

        private static BertWrapper INSTANCE;

        public static BertWrapper getINSTANCE() {
            if (INSTANCE == null) {
                INSTANCE = new BertWrapper();
            }
            return INSTANCE;
        }

    }
}
