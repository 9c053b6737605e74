/*
 * Holds a result string, match pattern, criteria type name and two word counts, readable only
 * through getters; this class has no setters, so the values come from outside it.
 */
package com.samsung.android.phoebus.action.response.params;

public class NlEpdResult {

    private String epdResult;
    private long matchedWordsLength;
    private long totalNumberOfWords;
    private String matchPattern;
    private String criteriaTypeName;


    public String getCriteriaTypeName() {
        return criteriaTypeName;
    }

    public String getEpdResult() {
        return epdResult;
    }

    public String getMatchPattern() {
        return matchPattern;
    }

    public long getMatchedWordsLength() {
        return matchedWordsLength;
    }

    public long getTotalNumberOfWords() {
        return totalNumberOfWords;
    }

    @Override
    public String toString() {
        return "NlEpdResult{" +
                "epdResult='" + epdResult + '\'' +
                ", matchedWordsLength=" + matchedWordsLength +
                ", totalNumberOfWords=" + totalNumberOfWords +
                ", matchPattern='" + matchPattern + '\'' +
                ", criteriaTypeName='" + criteriaTypeName + '\'' +
                '}';
    }
}
