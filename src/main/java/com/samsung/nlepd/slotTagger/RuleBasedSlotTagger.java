/*
 * Rule-based slot tagger, held as one shared instance, that finds slot spans in an utterance using
 * patterns from the shared PatternLoader. Initialize must run first, since findSlot returns an
 * empty map while the loader or any of its out-of-domain, reject-utterance or reject-pattern
 * patterns is null. findSlot screens the lowercased, trimmed utterance through those three
 * filters, then tries the compiled slot patterns on the collapsed utterance. The first full match
 * sets the domain and the slot offsets, and findDomain then reports that domain.
 */
package com.samsung.nlepd.slotTagger;

import com.samsung.nlepd.patternMatcher.PatternLoader;
import com.samsung.nlepd.patternMatcher.PatternUtility;
import com.samsung.nlepd.util.Logger;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;

public class RuleBasedSlotTagger implements ISlotTagger
{
    private static   RuleBasedSlotTagger INSTANCE;
    PatternLoader patternLoader;
    /**
     * Set only when a slot pattern fully matches, so it keeps the domain of the most recent
     * successful match.
     */
    String domain;


    private RuleBasedSlotTagger()
    {
    }
/**
   * Singleton
   */
    public static RuleBasedSlotTagger getInstance()
    {
        return RuleBasedSlotTaggerHelper.getINSTANCE();
    }

    /***
     * Initialize Pattern Loder
     */
    @Override
    public void Initialize(String locale, File filesDir)
    {
        this.patternLoader = PatternLoader.getInstance();

        // Loading is skipped whenever the loader reports its patterns as already loaded, whatever
        // locale is passed now.
        if (!this.patternLoader.patterLoaded())
            this.patternLoader.load_patterns(locale, filesDir);
    }

    /**
     * return Domain name
     */
    @Override
    public String findDomain()
    {
        return this.domain;
    }

    /**
     * Finds slots in given utterance and return a map containing start and end of slots
     */
    @Override
    public LinkedHashMap<Integer, Integer> findSlot(String utterance)
    {
        LinkedHashMap<Integer, Integer> startAndEnd = new LinkedHashMap<>();

        if ((this.patternLoader != null) && (this.patternLoader.getOodPattern() != null) && (this.patternLoader.getRejectPattern() != null) && (this.patternLoader.getRejectUtterance() != null)) {
            Matcher oodMatcher = this.patternLoader.getOodPattern().matcher(utterance.toLowerCase().trim());
            // The out-of-domain check uses find, so a match anywhere rejects; the two reject
            // checks below use matches and need the whole utterance to match.
            if (oodMatcher.find()) {
                Logger.getInstance().Logger_D(getClass().getCanonicalName(), "Out-of-Domain Utterance True");
                return startAndEnd;
            }
            Logger.getInstance().Logger_I(getClass().getCanonicalName(), "Out-of-Domain Utterance False");
            Matcher rejectUtteranceMatcher = this.patternLoader.getRejectUtterance().matcher(utterance.toLowerCase().trim());
            if (rejectUtteranceMatcher.matches()) {
                Logger.getInstance().Logger_D(getClass().getCanonicalName(), "Utterance in Rejection List True");
                return startAndEnd;
            }
            Logger.getInstance().Logger_I(getClass().getCanonicalName(), "Utterance in Rejection List False");

            Matcher rejectPatternMatcher = this.patternLoader.getRejectPattern().matcher(utterance.toLowerCase().trim());
            if (rejectPatternMatcher.matches()) {
                Logger.getInstance().Logger_D(getClass().getCanonicalName(), "Rejected by Pattern True");
                return startAndEnd;
            }
            Logger.getInstance().Logger_I(getClass().getCanonicalName(), "Rejected by Pattern False");

            // Slot patterns run on the collapsed utterance, so the returned offsets index that
            // string, not the raw input.
            String ProcessedUtterance = PatternUtility.collapseUtterance(utterance);


            for (PatternLoader.SlotPattern pattern : this.patternLoader.getmCompiledPatterns())
            {
                Matcher matcher = pattern.getFinalPattern().matcher(ProcessedUtterance);

                if (matcher.matches()) {
                    this.domain = pattern.getDomain();

                    int groupCount = matcher.groupCount();
                    for (int i = 1; i <= groupCount; i++) {
                        String slot = matcher.group(i).trim();
                        if (slot.length() > 0) {
                            // Offsets come from the first occurrence of the trimmed group text;
                            // for example, slot "jazz" in "play jazz" gives start 5 and end 9. A
                            // repeated start replaces the earlier entry.
                            startAndEnd.put(ProcessedUtterance.indexOf(slot), ProcessedUtterance.indexOf(slot) + slot.length());
                        }
                    }

                    // The first matching pattern in list order wins.
                    break;
                }
            }
        }

        return startAndEnd;
    }



    private static class RuleBasedSlotTaggerHelper
    {
        public static RuleBasedSlotTagger getINSTANCE()
        {
            if (RuleBasedSlotTagger.INSTANCE == null) {
                RuleBasedSlotTagger.INSTANCE = new RuleBasedSlotTagger();
            }
            return RuleBasedSlotTagger.INSTANCE;
        }
    }


}
