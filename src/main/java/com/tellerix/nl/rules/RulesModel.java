/*
 * Trains and runs a rule-based classifier for one locale. Training parses the grammar under the
 * locale-named subdirectory of basePath and trains a PatternMatcher. It then builds core slots
 * from a 'core' directory two levels above basePath and external slots from basePath itself,
 * giving all of them the same new RNLUStore. At match time, findMatches hands the utterance, its
 * context, both slot sets, fresh dynamic slots and a fresh cache to the matcher. findBestMatch
 * then chooses one of those results by rule priority first and score second. The runtime version
 * string, fixed at training, joins the algorithm, tokenizer and numerics versions for the locale.
 */
package com.tellerix.nl.rules;

import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.LocaleNumerics;
import com.tellerix.can.nl.lexical.Tokenizers;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.pattern.PatternMatcher;
import com.tellerix.nl.rules.parse.grammar.GrammarParser;
import com.tellerix.nl.rules.parse.grammar.TrainingData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Simple, flexible rules language for composing NLP patterns to be matched against a Query
 */
public class RulesModel implements Serializable {

    /**
     * First component of the runtime version string. For example, a tokenizer version of 2 and a
     * numerics version of 1 would give "7.2.1".
     */
    private static final int ALGORITHM_VERSION = 7;
    private static final long serialVersionUID = 3629708446703954521L;
    private static final Logger LOGGER = Logger.getLogger("RULESMODEL");
    private static final String CORE_DATA_DIR = "core";
    private final PatternMatcher patternMatcher;
    private final Slots coreSlots;
    private final Slots externalSlots;
    private final ULocale locale;
    private final String runtimeVersion;
    private final Set<String> domain;
    /**
     * This is the same store given to the PatternMatcher and to both Slots during training, and it
     * is passed to every classify call.
     */
    private RNLUStore store;

    private RulesModel(final PatternMatcher patternMatcher, final Slots coreSlots, final Slots externalSlots, final ULocale locale, final String runtimeVersion, RNLUStore store) {
        this.patternMatcher = patternMatcher;
        this.coreSlots = coreSlots;
        this.externalSlots = externalSlots;
        this.locale = locale;
        this.runtimeVersion = runtimeVersion;
        // Taken from the matcher once at construction; getDomain returns this set rather than
        // asking the matcher again.
        this.domain = patternMatcher.domain();
        this.store = store;
    }

    /**
     * This is computed from the locale's current tokenizer and numerics each time it is called.
     * getRuntimeVersion, by contrast, returns the string fixed when the model was trained.
     */
    public static String currentRuntimeVersion(final ULocale locale) {
        return String.format("%d.%d.%d",
                ALGORITHM_VERSION,
                Tokenizers.getForLocale(locale).version(),
                LocaleNumerics.getFor(locale).version());
    }

    /**
     * For basePath /data/rules/en this resolves to /data/core. If the path has fewer than two
     * parents, getParent returns null and the resulting NullPointerException is rethrown as
     * IOException. The method does not check whether the directory exists.
     */
    static Path getCoreDataDir(Path basePath, ULocale locale) throws IOException {
        try {
            // 'core' directory lives two levels up from the base path
            return basePath.getParent().getParent().resolve(CORE_DATA_DIR);
        } catch (Exception e) {
            throw new IOException("'core' directory doesnt exist for locale " + locale.getName());
        }
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Example: for locale en_US the grammar is read from basePath/en_US. The unchanged basePath is
     * then passed on, so slot data is located relative to it rather than the locale subdirectory.
     */
    public static RulesModel train(final Path basePath, final ULocale locale) throws IOException {
        long startTime = System.currentTimeMillis();
        TrainingData rules = GrammarParser.build(basePath.resolve(locale.getName()), locale);
        LOGGER.info(String.format("Compiled Grammar : %s ms", System.currentTimeMillis() - startTime));
        return train(rules, basePath, locale);
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    public MatchResult findBestMatch(final Utterance utterance, final RulesContext rulesContext) {
        final long startTime = System.currentTimeMillis();

        final MatchResult bestResult;
        final List<MatchResult> matchResults = findMatches(utterance, rulesContext);
        final boolean isUnhandled = matchResults.isEmpty();

        // An empty match list yields the shared unhandled MatchResult, so callers always get a
        // non-null result.
        if (isUnhandled) {
            bestResult = MatchResult.getUnhandledMatch();
        } else {

            // Rules are first compared by their priority, then by their match score...
            // - e.g. a pattern like:
            // >  priority(-1): <Order> [order,number]:INT
            // ...will take priority over the pattern:
            // >  priority( 1): <Order> [order,number]:INT+[]:SPACE+.*
            //
            // We won't consider anything less than the highest priority that matched...
            final int priority = Collections
                    .min(matchResults, Comparator.comparingInt(matchResult -> matchResult.getRule().getPriority()))
                    .getRule().getPriority();

            // Lower priority numbers win. With matches at priorities -1 and 1, only the -1 matches
            // are kept, and the one with the highest score among them is returned.
            bestResult = Collections
                    .max(matchResults.stream()
                                    .filter(matchResult -> matchResult.getRule().getPriority() == priority)
                                    .collect(Collectors.toList()),
                            Comparator.comparingInt(MatchResult::getScore));
        }

        // The timing covers both the matching in findMatches and the selection above.
        final long duration = System.currentTimeMillis() - startTime;
        LOGGER.info(String.format("Classified '%s' to '%s' using rule '%s' in %s ms",
                utterance.getOriginalText(), bestResult.getLabel(), bestResult.getRule(), duration));

        return bestResult;
    }

    public List<MatchResult> findMatches(final Utterance utterance, final RulesContext rulesContext) {
        final long startTime = System.currentTimeMillis();

        // Dynamic slots and the cache are created anew on each call, so nothing cached carries
        // over from one utterance to the next.
        DynamicSlots dynamicSlots = new DynamicSlots(rulesContext.getDynamicData());
        Cache cache = new Cache();
        List<MatchResult> matchResults = patternMatcher.classify(utterance, rulesContext, coreSlots, externalSlots, dynamicSlots, cache, store);

        // Each logged time is measured from the start of the call up to that log line, so the
        // times are cumulative rather than per match.
        for (MatchResult matchResult : matchResults) {
            LOGGER.info(String.format("Utterance '%s' matched label '%s' rule '%s' in %d ms",
                    utterance.getOriginalText(), matchResult.getLabel(), matchResult.getRule(),
                    System.currentTimeMillis() - startTime));
        }

        return matchResults;
    }

    public Set<String> getDomain() {
        return domain;
    }

    public ULocale getLocale() {
        return locale;
    }

    public String getRuntimeVersion() {
        return runtimeVersion;
    }

    /**
     * Steps run in a fixed order: train the matcher, build core slots, build external slots,
     * compute the version. All of them share one new store, and every elapsed time is logged
     * through LOGGER.
     */
    @SuppressWarnings("WeakerAccess")
    public static RulesModel train(final TrainingData rules, final Path basePath, final ULocale locale) throws IOException {

        RNLUStore store = new RNLUStore();

        long startTime = System.currentTimeMillis();
        final PatternMatcher patternMatcher = PatternMatcher.train(rules, store);
        LOGGER.info(String.format("Trained Pattern Matcher : %s ms", System.currentTimeMillis() - startTime));

        // Core slots come from the 'core' directory resolved by getCoreDataDir and external slots
        // from basePath itself. The boolean flag passed to Slots.build is false for core data and
        // true for external data.
        startTime = System.currentTimeMillis();
        // static data
        final Slots coreSlots = Slots.build(getCoreDataDir(basePath, locale), locale, false, store);
        final Slots externalSlots = Slots.build(basePath, locale, true, store);
        LOGGER.info(String.format("Trained Static Data : %s ms", System.currentTimeMillis() - startTime));

        // Stored with the model so getRuntimeVersion reports the versions in force when training
        // ran.
        final String runtimeVersion = currentRuntimeVersion(locale);
        return new RulesModel(patternMatcher, coreSlots, externalSlots, locale, runtimeVersion, store);
    }
}
