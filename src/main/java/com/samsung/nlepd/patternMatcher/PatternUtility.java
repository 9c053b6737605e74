/*
 * Normalizes utterance text and expands concept keys inside pattern source before compilation.
 */
package com.samsung.nlepd.patternMatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtility {
    private static Pattern collapseName = Pattern.compile("( [^a] ([a-z] )+)", 2);

    /**
     * Lowercases, pads with spaces and joins runs of spaced single characters not starting with
     * "a"; "call j o h n now" becomes "call john now" once extra spaces collapse and ends are
     * trimmed.
     */
    public static String collapseUtterance(String utterance) {
        if (utterance == null) {
            return null;
        }
        if (utterance.length() == 0) {
            return "";
        }
        String padded = " " + utterance.toLowerCase() + " ";
        Matcher matcher = collapseName.matcher(padded);
        while (matcher.find()) {
            String group = matcher.group(1);
            padded = padded.replace(group, " " + group.replaceAll(" ", "") + " ");
        }
        return padded.replaceAll(" +", " ").trim();
    }

    /**
     * Each concept key is used as a regex and its value as replacement text, applied in HashMap
     * iteration order.
     */
    public static String processPatternWithConcept(String pattern, HashMap<String, String> hashMap) {
        if (pattern == null) {
            return null;
        }
        if (pattern.length() == 0) {
            return "";
        }
        if (hashMap == null || hashMap.isEmpty()) {
            return pattern;
        }
        String result = pattern;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            result = result.replaceAll(entry.getKey(), entry.getValue());
        }
        return result;
    }
}
