package com.samsung.nlepd.prediction;

import com.samsung.nlepd.patternMatcher.MatchType;
import com.samsung.nlepd.patternMatcher.PatternLoader;
import com.samsung.nlepd.patternMatcher.PatternUtility;
import com.samsung.nlepd.predictionUtilities.EPDResult;
import com.samsung.nlepd.predictionUtilities.NLEPD_Output;
import com.samsung.nlepd.predictionUtilities.PredictionType;
import com.samsung.nlepd.preprocessing.ProcessedResults;
import com.samsung.nlepd.util.Logger;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Zero-Pass Prediction is responsible to match given utterance
 * with pre-defined patterns loaded by PatternLoader.
 * Class exposes following interface methods:
 * 1. init(culture, res_dir) - It loads all patterns for a given culture through PatternLoader
 * 2. predict(processedResults) - It matches the given utterance against the compiled patterns.
 * First, it matches the zero-skip pattern. If it matches, no prediction is made.
 * Then, it matches rejection patterns if any.
 * Then, it matches partial utterances.
 * Lastly, it matches complete epd patterns.
 *
 */
public class ZeroPassPrediction implements IPrediction {
    PatternLoader patternLoader;
    private long mLatency;

    /**
     * Returns true when the trimmed, lowercased utterance fully matches additionalPattern, or else
     * when the collapsed utterance fully matches any compiled pattern. A null pattern or a null
     * list counts as no match.
     */
    private boolean findPattern(String matchType, List<PatternLoader.SlotPattern> compiledRegExPatterns, Pattern additionalPattern, String utterance) {
        boolean foundMatch = false;
        Matcher match = null;

        if (additionalPattern != null) {
            match = additionalPattern.matcher(utterance.toLowerCase().trim());
        }

        if (match != null && match.matches()) {
            foundMatch = true;
        } else {
            // The compiled patterns are tried against the collapsed form, not the lowercased and
            // trimmed one used above.
            utterance = PatternUtility.collapseUtterance(utterance);

            if (compiledRegExPatterns != null) {
                for (PatternLoader.SlotPattern regExPattern : compiledRegExPatterns) {
                    // matches() needs the whole string to fit, so a pattern that fits only part of
                    // the utterance does not count.
                    if (regExPattern.getFinalPattern().matcher(utterance).matches()) {
                        foundMatch = true;
                        break;
                    }
                }
            }
        }
        return foundMatch;
    }

    /**
     * Returns null for an empty utterance, for a zero-pass skip match, or when nothing matches.
     * The first match in the order skip, reject, partial, complete decides the result.
     */
    public NLEPD_Output findEPDPattern(String utterance) {
        NLEPD_Output mNlepdOutput = new NLEPD_Output();
        //check if the utterance is empty
        if (utterance.length() == 0) {
            return null;
        }

        //search the zero-pass skip pattern that skips prediction
        if (findPattern(MatchType.ZeroPassSkip.toString(), patternLoader.getmCompiledZPSkipPatterns(), null, utterance)) {
            // A skip match wins even if a reject, partial or complete pattern would also match.
            return null;
        }

        if (findPattern(MatchType.Reject.toString(), patternLoader.getmCompiledRejectEPDPatterns(), patternLoader.getepdRejectUtterances(), utterance)) {
            mNlepdOutput.epdResult = EPDResult.REJECT;
            return mNlepdOutput;
        }

        //search the partials pattern for NOT_EPD
        if (findPattern(MatchType.Partial.toString(), patternLoader.getmCompiledNOTEPDPatterns(), patternLoader.getnotepdUtterances(), utterance)) {
            mNlepdOutput.epdResult = EPDResult.NOT_EPD;
            return mNlepdOutput;
        }

        //search the epd patterns for EPD (complete utterance {sentence})
        if (findPattern(MatchType.Complete.toString(), patternLoader.getmCompiledEPDPatterns(), patternLoader.getepdUtterances(), utterance)) {
            mNlepdOutput.epdResult = EPDResult.EPD;
            return mNlepdOutput;
        }

        return null;
    }

    /**
     * Loads all the patterns using PatternLoader class, unless they are loaded already.
     *
     * @param culture
     * @param res_dir
     */
    @Override
    public void init(String culture, File res_dir) {
        long startTime = System.currentTimeMillis();
        // PatternLoader is shared, so patterns load only once. A later call with another culture
        // keeps the patterns already loaded.
        patternLoader = PatternLoader.getInstance();
        if (!patternLoader.patterLoaded()) {
            patternLoader.load_patterns(culture, res_dir);
        }
        long endTime = System.currentTimeMillis();
        Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "Zero-pass patterns load time : " + (endTime - startTime));
    }

    /**
     * This function checks whether the unprocessed utterance ends with digits.
     * If it does, no pattern search is made and the default output is returned, else it searches
     * the patterns for the deep-cleaned utterance and returns the epd result based on the match.
     *
     * @param processedResults
     * @return NLEPD_Output
     */
    @Override
    public NLEPD_Output predict(ProcessedResults processedResults) {
        String deepClean = (String) processedResults.processedMap.get("deepclean");
        String preProcessed = (String) processedResults.processedMap.get("unprocessed");
        NLEPD_Output nlepdOutput = new NLEPD_Output();
        if (deepClean == null) {
            return null;
        }
        long startTime = System.currentTimeMillis();

        //proceed with pattern matching only if preProcessed does not end with digits
        if (!preProcessed.matches("(.*)(\\d+)")) {
            // Any input whose last character is a digit, e.g. "set alarm for 7", skips matching.
            // nlepdOutput then keeps its default REJECT result and is still tagged ZeroPass.
            nlepdOutput = findEPDPattern(deepClean);
        }

        long endTime = System.currentTimeMillis();
        // Measured in milliseconds and covers only the pattern search.
        mLatency = endTime - startTime;
        Logger.getInstance().Logger_D(this.getClass().getCanonicalName(), "Zero-pass patterns matching time : " + (mLatency));
        // A null from findEPDPattern is returned as is, without a prediction type.
        if (nlepdOutput != null) {
            nlepdOutput.predictionType = PredictionType.ZeroPass;
        }
        return nlepdOutput;
    }

    @Override
    public void deInit() {
    }
}
