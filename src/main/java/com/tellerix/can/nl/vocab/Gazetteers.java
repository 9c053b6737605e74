package com.tellerix.can.nl.vocab;

import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.StringNormalizers;

public class Gazetteers {

    /**
     * Canonicalizes the text for direct phrase comparison by case folding and collapsing whitespace.
     */
    public static String canonicalize(final String text) {
        // Both steps run on every segment that CanonicalizedUtterance builds, so changing this
        // shifts its token offsets.
        return StringNormalizers.CollapseWhitespace.normalize(StringNormalizers.Casefold.normalize(text));
    }

    /**
     * Canonicalizes Utterance instances into {@link CanonicalizedUtterance} for direct phrase comparison.
     */
    public static CanonicalizedUtterance canonicalize(final Utterance utterance) {
        return CanonicalizedUtterance.build(utterance);
    }
}
