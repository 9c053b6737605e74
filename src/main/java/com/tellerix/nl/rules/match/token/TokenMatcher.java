package com.tellerix.nl.rules.match.token;

import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.vocab.CanonicalizedUtterance;
import com.tellerix.can.nl.vocab.Gazetteers;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.node.RNLUStore;

import java.io.Serializable;
import java.util.Collection;

/**
 * Performs token-level matching between some aspect of an utterance and a particular {@link MatchTarget} type.
 * <p>
 * Instances are serializable.
 */
public interface TokenMatcher extends Serializable {

    /**
     * @param nodeType the type to which the return token matcher provides matching behavior
     * @return the token matcher for the specified match target type
     */
    static TokenMatcher from(final NodeType nodeType) {
        // Date, date-time and time slots share one matcher.
        switch (nodeType) {

            case LITERAL:
                return LiteralTokenMatcher.getInstance();

            case SLOT_STATIC:
                return StaticTokenMatcher.getInstance();

            case SLOT_DYNAMIC:
                return DynamicTokenMatcher.getInstance();

            case SLOT_NUMERIC:
                return NumericTokenMatcher.getInstance();

            case SLOT_DATETIME:
            case SLOT_DATE:
            case SLOT_TIME:
                return DateTimeTokenMatcher.getInstance();

            case SLOT_DURATION:
                return DurationTokenMatcher.getInstance();

            case SLOT_REGEX:
                return RegexTokenMatcher.getInstance();

            case SLOT_DATETIMERANGE:
                return DateTimeRangeTokenMatcher.getInstance();

            case SLOT_ANY:
                return AnyTokenMatcher.getInstance();

            // Any NodeType without a case here fails fast instead of yielding a null matcher.
            default:
                throw new IllegalStateException(String.format("Missing handler for %s", nodeType));
        }
    }

    /**
     * Returns the {@link CanonicalizedUtterance}, adding it to the session cache if not found.
     *
     * @param utterance utterance provided by the user
     * @param cache     the Session cache
     * @return {@code CanonicalizedUtterance}
     */
    default CanonicalizedUtterance getCanonicalizedUtterance(final Utterance utterance, final Cache cache) {
        // The canonical form is computed on first request and stored in the cache, so later
        // matchers in the same session reuse it instead of canonicalizing again.
        CanonicalizedUtterance canonicalizedUtterance = cache.getCanonicalizedUtterance();

        if (canonicalizedUtterance == null) {
            canonicalizedUtterance = Gazetteers.canonicalize(utterance);

            cache.setCanonicalizedUtterance(canonicalizedUtterance);
        }

        return canonicalizedUtterance;
    }

    /**
     * Returns the matches between the provided utterance and the provided match target starting at the given token
     * index.
     *
     * @param utterance    the utterance being matched to the match target
     * @param fromIndex    the index into the utterance from which to start matching
     * @param target       the match target to which to attempt to match
     * @param slots        the slots used in the rule at the match target
     * @param vocab        vocab slots (_e.g._ gazetteers) for use during node match calculations
     * @param dynamicSlots dynamic slots used by the match target
     * @param cache        the Session cache
     * @param nodeStore    the rule store for this rule context
     * @return the match test results for the current token
     */
    Collection<TokenMatch> match(
        Utterance utterance,
        int fromIndex,
        MatchTarget target,
        Slots slots,
        Slots vocab,
        DynamicSlots dynamicSlots,
        Cache cache,
        RNLUStore nodeStore);

}
