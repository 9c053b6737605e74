/*
 * Null-tolerant string helpers for the search code: blank and empty checks, equality tests,
 * splitting on spaces, and building concatenations of adjacent query words. makeAdjStrConcatList
 * builds on splitWhiteSpaces. That method splits only on the space character, so tabs and other
 * whitespace stay inside words.
 */
package com.samsung.bixby.epdss.search.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StringUtils {
    private StringUtils(){
        throw new IllegalStateException("Utility class");
    }

    public static String join(List<String> arrayList, String separator) { return String.join(separator, arrayList); }

    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Returns true for null, for empty input, or when every char is whitespace per
     * Character.isWhitespace; for example " \t" is blank.
     */
    public static boolean isBlank(final CharSequence cs) {
        int strLen;
        if (cs == null || (strLen = cs.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(final CharSequence cs) {
        return !isEmpty(cs);
    }

    public static boolean equals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        return cs1.equals(cs2);
    }

    /**
     * Two nulls count as equal and a single null does not. Lowercasing uses Locale.ROOT, so the
     * default locale cannot change the result.
     */
    public static boolean equalsIgnoreCase(final String str1, final String str2) {
        if (str1 == null || str2 == null) {
            return str1 == str2;
        }
        return str1.toLowerCase(Locale.ROOT).equals(str2.toLowerCase(Locale.ROOT));
    }

    public static List<String> splitWhiteSpaces(String queryString) {
        ArrayList<String> wordList = new ArrayList<>();
        if(queryString == null){
            return wordList;
        }
        int start = 0;
        int end;
        int strLen = queryString.length();

        // Runs of spaces and leading or trailing spaces yield no empty tokens, because start ==
        // end is skipped. For example, " a  b " gives [a, b].
        for (end = 0; end < strLen; end ++){
            if (queryString.charAt(end) == ' ')
            {
                if (start != end)
                    wordList.add(queryString.substring(start, end));
                start = end + 1;
            }
        }

        // After the loop end equals the length, so this adds the last word when the string does
        // not end with a space.
        if (start != end)
        {
            wordList.add(queryString.substring(start,end));
        }
        return wordList;
    }

    public static String concatQueryString(String queryString) {
        // Splitting on whitespace runs and joining with "" removes all whitespace, so "new  york"
        // becomes "newyork". A leading space makes an empty first element that adds nothing, and
        // null input throws NullPointerException.
        String[] words = queryString.split("\\s+");
        return Stream.of(words)
            .skip(0).limit(Math.max(0, words.length)).collect(Collectors.joining(""));
    }

    /**
     * For each start word, this adds the running concatenations of up to maxNum words from that
     * position. For start 0 it also adds the whole query joined when there are more than maxNum
     * words. For example, "a b c" with maxNum 2 gives a, ab, abc, b, bc, c. With maxNum 0 only the
     * whole joined query is added.
     */
    public static List<String> makeAdjStrConcatList(String queryString, int maxNum) {
        if(queryString == null){
            return new ArrayList<>();
        }
        List<String> orgQueryWordList = splitWhiteSpaces(queryString);
        int orgQueryWordNum = orgQueryWordList.size();

        List<String> anchorStrList = new ArrayList<>();
        int maxNumConcatStr = Math.min(maxNum,orgQueryWordNum);
        for(int start = 0; start < orgQueryWordNum; start++){
            StringBuilder strBuilder = new StringBuilder();
            for(int end=start; end < orgQueryWordNum && end < start + maxNumConcatStr; end++){
                strBuilder.append(orgQueryWordList.get(end));
                anchorStrList.add(strBuilder.toString());
            }
            // Continues the builder that already holds the first maxNumConcatStr words, so the
            // full concatenation is added once, right after the start-0 prefixes.
            if(start == 0 && maxNumConcatStr < orgQueryWordNum){
                for(int end=start+maxNumConcatStr; end < orgQueryWordNum; end++){
                    strBuilder.append(orgQueryWordList.get(end));
                }
                anchorStrList.add(strBuilder.toString());
            }
        }
        return anchorStrList;
    }

}
