/*
 * Maps a processor name to a new TextProcessor. Exactly "Classify text" gives a
 * ClassifyTextProcessor, and anything else, null included, gives a TextLinkTextProcessor.
 */
package com.samsung.android.bixby.agent.smartclip;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifierFactory {

    public static final ClassifierFactory INSTANCE = new ClassifierFactory();

    private ClassifierFactory() {
    }

    private final TextProcessor createClassifier(TextProcessor.ProcessorType processorType) {
        switch (processorType) {
            case TEXT_LINK:
                return new TextLinkTextProcessor();
            case CLASSIFY_TEXT:
                return new ClassifyTextProcessor();
        }
        // Reached only if ProcessorType gains a value that has no case here.
        throw new NoWhenBranchMatchedException();
    }

    private final TextProcessor.ProcessorType resolveType(String string) {
        return Intrinsics.areEqual("Classify text", string)
               ? TextProcessor.ProcessorType.CLASSIFY_TEXT
               : TextProcessor.ProcessorType.TEXT_LINK;
    }

    public final TextProcessor getClassifier(String string) {
        // Each call returns a new instance; nothing is cached.
        return createClassifier(resolveType(string));
    }
}
