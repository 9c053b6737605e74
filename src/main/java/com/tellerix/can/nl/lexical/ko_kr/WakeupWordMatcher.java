/*
 * Finds where a Korean sentence's content starts after any leading wakeup words.
 * detectWakeupWordIndex hands the sentence to removeWakeUpWords. That method encodes spaces and an
 * end marker through replacement, strips dictionary prefixes in a loop, and decodes the rest
 * through restore. The remaining text is then located in the original sentence, and the index is
 * moved past whitespace. Each matcher instance loads its own dictionaries through the
 * WakeupDictionary field.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import com.google.common.base.CharMatcher;
import com.tellerix.can.nl.lexical.ko_kr.dict.WakeupDictionary;

import java.io.Serializable;
import java.util.logging.Logger;

public class WakeupWordMatcher implements Serializable {

	private static final long serialVersionUID = 8018591060043969509L;
	
	private static final Logger LOGGER = Logger.getLogger("Tokenizer");
    private static final CharMatcher WHITESPACE = CharMatcher.whitespace();
    
	/**
	 * Building this reads and combines every wakeup resource, so each new matcher pays that
	 * loading cost.
	 */
	private WakeupDictionary wakeupDictionary = new WakeupDictionary();
	

	private String removeWakeUpWords(final String input) {
		// For example, "  hi  there " becomes "hi there", then "hi_there", then "hi_there<eos>".
		String sentence = replacement(input);
		while (sentence.length() > 0) {
			int result = DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.DeleteAlways));
			if (result > 0) {
				// A remainder of five characters or fewer is at most the five-character "<eos>"
				// marker, so a sentence made only of wakeup words is kept instead of being
				// emptied.
				if (sentence.length() - result <= 5) {
					break;
				}
				sentence = sentence.substring(result);
				continue;
			}
			// A SpecialFull match is a special-word1 entry followed by a special-word2 entry. Only
			// the special-word1 prefix, SpecialPartial, is cut, and the loop stops so the second
			// word stays.
			if (DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.SpecialFull)) > 0) {
				result = DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.SpecialPartial));
				sentence = sentence.substring(result);
				break;
			}
            int preserve = DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.PreWordBixbyPreserve));
            result = DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.PreWordBixby));
            int preWord = DictionaryMatcher.findStartsWith(sentence, wakeupDictionary.getDict(WakeupDictionary.DictionaryType.PreWord));
            if (result > 0) {
                // When a pre-word plus bixby word is followed by a preserve-if-on-right word, only
                // the pre-word is cut and the bixby word is kept.
                if (preserve > 0) {
                    if (preWord > 0) {
                        sentence = sentence.substring(preWord);
                    }
                    break;
                }
                if (sentence.length() - result > 5) {
                    sentence = sentence.substring(result);
                    continue;
                }
            }
            // The loop ends when no rule strips anything.
            break;
        }
        return restore(sentence);
    }

    private String replacement(final String input) {
        return input.trim().replaceAll("\\s+", " ").replaceAll(" ", WakeupDictionary.getWakeupSpaceWord()) + WakeupDictionary.getWakeupEosWord();
    }

    private String restore(final String input) {
        return input.replaceAll(WakeupDictionary.getWakeupEosWord(), "").replaceAll(WakeupDictionary.getWakeupSpaceWord(), " ");
    }

    /**
     * Returns the index of the first non-whitespace character after the leading wakeup words.
     */
    public int detectWakeupWordIndex(String sentence) {
        if (sentence.isEmpty())
            return 0;
        try {
            int st = 0;
            // The search runs on the original text, whose whitespace was never collapsed. If the
            // remainder had inner runs of whitespace, its collapsed form is not found and 0 is
            // returned.
            if (((st = sentence.lastIndexOf(removeWakeUpWords(sentence))) == -1))
                return 0;

            // If only whitespace follows, the sentence length is returned.
            for (; st < sentence.length(); st++) {
                char c = sentence.charAt(st);
                if (!WHITESPACE.matches(c)) {
                    return st;
                }
            }

            return st;
        } catch (StringIndexOutOfBoundsException e) {
            LOGGER.info("An error occurred while parsing the wakeup words on korea tokenizer");
            return 0;
        }
    }

}
