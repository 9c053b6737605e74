/*
 * Tests one token against a literal target by comparing the token's text with the target's name
 * exactly. The result is either a one-element list holding a single-token base-score match or an
 * immutable empty list.
 */
package com.tellerix.nl.rules.match.token.algorithm;

import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.Token;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.token.TokenMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiteralMatchAlgorithm {

    public static List<TokenMatch> extract(
        final Utterance utterance,
        final int tokenIndex,
        final MatchTarget target) {

        final Token token = utterance.getTokens().get(tokenIndex);
        final String text = token.getText();
        final String targetValue = target.getName();
        // The comparison is case-sensitive and exact, so "Pay" does not match a target named
        // "pay".
        if (text.equals(targetValue)) {
            final List<TokenMatch> matches = new ArrayList<>();

            matches.add(new TokenMatch(
                tokenIndex,
                tokenIndex,
                Constants.BASE_SCORE,
                utterance,
                target,
                LiteralMatchNullSupplier.INSTANCE));

            return matches;
        }

        // The shared empty list is immutable, so callers must not add to the result of a failed
        // match.
        return Collections.emptyList();
    }

}
