/*
 * Loads a phoneme-to-code table for each supported language from classpath text files, once, at
 * construction time. These tables then turn pronunciation strings into concatenated codes. Only
 * ko-KR and three English locales are supported, and any other language converts to "-".
 */
package com.samsung.bixby.epdss.search.service;

import com.samsung.bixby.epdss.search.common.LoggingUtils;
import com.samsung.bixby.epdss.search.common.StringUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PhonemeAliasService {

    private final static Logger logger = Logger.getLogger(PhonemeAliasService.class.getName());

    private final List<String> targetLanguages = Arrays.asList("ko-KR", "en-US", "en-IN", "en-GB");

    /**
     * A language gets an entry only when its resource exists. The entry is added before reading
     * starts, so a read failure keeps the lines read up to that point.
     */
    private final Map<String, Map<String, String>> encodingMap = new HashMap<>();

    public PhonemeAliasService(Level loggingLevel) {
        LoggingUtils.setLoggingLevel(loggingLevel, logger);
        setEncodingMap();
    }

    /**
     * Each line is expected to be "symbol,code". A line that splits into any other number of comma
     * parts is skipped, both sides are trimmed, and a later duplicate symbol overwrites the
     * earlier one.
     */
    private void setEncodingMap() {
        for (String language : targetLanguages) {
            String path = "fuzzysearch/phonemeEncodingMap/" + language + ".txt";
            InputStream inputStream = getClass().getClassLoader().getResourceAsStream(path);
            if (inputStream == null) {
                continue;
            }

            try (BufferedReader bufferedReader = new BufferedReader((new InputStreamReader(inputStream, StandardCharsets.UTF_8)))) {
                Map<String, String> symbolsMap = new HashMap<>();
                this.encodingMap.put(language, symbolsMap);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    List<String> splittedString = Arrays.asList(line.split(","));
                    if (splittedString.size() != 2) {
                        continue;
                    }
                    symbolsMap.put(splittedString.get(0).trim(), splittedString.get(1).trim());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * From each pronunciation, strips the digits 1 to 3, underscores and basic punctuation, maps
     * each whitespace-separated symbol through the table, and concatenates the codes with no
     * separator. Unknown symbols are dropped and logged at FINE. Non-blank results are joined with
     * spaces, so ["a b", "c"] with a→X, b→Y and c→Z gives "XY Z". A supported language whose file
     * was missing maps nothing.
     */
    public String convertPhonemeString(List<String> pronunciationList, String language) {
        if (!this.targetLanguages.contains(language)) {
            return "-";
        }

        List<String> results = new ArrayList<>();
        Map<String, String> symbolsMap = this.encodingMap.getOrDefault(language, new HashMap<>());

        for (String singlePronunciation: pronunciationList) {
            String filteredPronunciation = singlePronunciation.replaceAll("[123_.,?!]", "");
            StringBuilder result = new StringBuilder();

            for (String pronunciationSymbol : filteredPronunciation.split("\\s+")) {
                if (symbolsMap.containsKey(pronunciationSymbol)) {
                    result.append(symbolsMap.get(pronunciationSymbol));
                } else {
                    logger.fine(String.format("Phoneme Symbol Not Exist[%s] %s", pronunciationList, pronunciationSymbol));
                }
            }

            String singleResult = result.toString();

            if (StringUtils.isNotBlank(singleResult)) {
                results.add(singleResult);
            }
        }

        return StringUtils.join(results, " ");
    }
}
