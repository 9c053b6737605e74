package com.samsung.nlepd.patternMatcher;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtility {
    /**
     * Case-insensitive: a non-'a' character followed by spaced single letters, e.g. " j o h n ".
     */
    private static Pattern collapseName = Pattern.compile("( [^a] ([a-z] )+)", 2);

    /**
     * Example: "Call J o h n" becomes "call john". Null returns null and "" returns "".
     */
    public static String collapseUtterance(String str) {
        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            return "";
        }
        String str2 = " " + str.toLowerCase() + " ";
        Matcher matcher = collapseName.matcher(str2);
        while (matcher.find()) {
            String group = matcher.group(1);
            str2 = str2.replace(group, " " + group.replaceAll(" ", "") + " ");
        }
        return str2.replaceAll(" +", " ").trim();
    }

    /**
     * Keys are regexes applied in HashMap order, so one replacement can feed a later key.
     */
    public static String processPatternWithConcept(String str, HashMap<String, String> hashMap) {
        if (str == null) {
            return null;
        }
        if (str.length() == 0) {
            return "";
        }
        if (hashMap == null || hashMap.isEmpty()) {
            return str;
        }
        String str2 = str;
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            str2 = str2.replaceAll(entry.getKey(), entry.getValue());
        }
        return str2;
    }
}
