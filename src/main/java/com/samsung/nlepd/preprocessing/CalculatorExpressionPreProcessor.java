/*
 * Rewrites calculator symbols in the running utterance into configured words, as one stage of the
 * preprocessing chain. handle reads "last", runs calculatorExpression with the "calculator"
 * section of Configuration, and stores the result under both "calculator" and "last".
 * calculatorExpression uses findMinusOccurrence to decide whether minus signs become words.
 */
package com.samsung.nlepd.preprocessing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//Replaces calculator symbols with the words defined in the "calculator" configuration.
//The minus symbol is replaced only when a digit is found one or two characters before it.
public class CalculatorExpressionPreProcessor extends PreProcessor {
    public CalculatorExpressionPreProcessor(PreProcessor nxtHandler) {
        super(nxtHandler);
    }

    public String calculatorExpression(String input, HashMap<String, String> map) {
        // Doubled symbols are collapsed first, so "2++3" becomes "2+3" and yields one operator
        // word rather than two.
        input = input.replace("++", "+");
        input = input.replace("--", "-");
        input = input.replace("**", "*");
        input = input.replace("//", "/");

        if (input.contains("\u2215") || input.contains("\u221a") || input.contains("+")
                || input.contains("/") || input.contains("*") || input.contains("%")
                || input.contains("=") || input.contains("!")) {

            input = input.replace("+", map.get("+"));
            input = input.replace("/", map.get("/"));
            input = input.replace("*", map.get("*"));
            input = input.replace("%", map.get("%"));
            // "==" is replaced before "=", because in the other order each sign of "==" would be
            // replaced separately.
            input = input.replace("==", map.get("=="));
            input = input.replace("=", map.get("="));
            input = input.replace("!", map.get("!"));
            input = input.replace("\u221a", map.get("\u221a"));
            input = input.replace("\u2215", map.get("/"));
        }
        // A minus becomes a word only when a digit sits one or two characters before it. In "5 -
        // 3" the minus is at index 2, index 1 is a space and index 0 is '5', so it qualifies,
        // while a leading "-3" never does. Once any occurrence qualifies, replace converts every
        // minus in the text.
        if (input.contains("-")) {
            for (int index : findMinusOccurrence(input, "-")) {
                if (index >= 1 && Character.isDigit(input.charAt(index - 1))) {
                    input = input.replace("-", map.get("-"));
                } else if (index >= 2 && Character.isDigit(input.charAt(index - 2))) {
                    input = input.replace("-", map.get("-"));
                }
            }
        }
        // Two passes shrink runs of up to four spaces to one: "    " becomes "  " and then " ".
        input = input.replace("  ", " ");
        input = input.replace("  ", " ");
        return input.trim();
    }

    //find all positions of the pattern in the text
    public List<Integer> findMinusOccurrence(String text, String pattern) {
        List<Integer> result = new ArrayList<>();
        // Searching resumes one past each hit, so every index comes back in order: "3-4-5" gives
        // [1, 3], and text with no hit gives an empty list.
        int pos = 0;
        while (pos != -1) {
            pos = text.indexOf(pattern, pos);
            if (pos != -1) {
                result.add(pos);
                pos++;
            }
        }
        return result;
    }

    @Override
    public void handle(ProcessedResults processedResults) {
        LinkedHashMap<String, String> map = Configuration.getConfig("calculator");
        String lastProcessedUtterance = (String) processedResults.processedMap.get("last");
        if (map != null) {
            lastProcessedUtterance = calculatorExpression(lastProcessedUtterance, map);
        }
        processedResults.processedMap.put("calculator", lastProcessedUtterance);
        processedResults.processedMap.put("last", lastProcessedUtterance);
    }
}
