/*
 * Builds the wakeup-word dictionaries for the Korean wakeup matcher from resources under the
 * wakeup folder. Each DictionaryType names one or more word-list files. load reads them in order,
 * and createCombination forms every concatenation that takes one word from each list. The result
 * becomes a trie-backed child WakeupDictionary keyed by type. The public constructor does this for
 * all six types and freezes the map. The class also exposes the "_" space marker and the "<eos>"
 * end marker that WakeupWordMatcher uses to encode sentences before prefix matching.
 */
package com.tellerix.can.nl.lexical.ko_kr.dict;

import com.google.common.collect.ImmutableList;
import com.tellerix.util.collect.FastRadixStringTrie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WakeupDictionary extends WordDictionary implements Serializable {

    private static final long serialVersionUID = -224232385969468956L;

    public static enum DictionaryType {
        DeleteAlways("delete-always.dict"),
        SpecialPartial("special-word1.dict"),
        /**
         * Files are combined in argument order, so each SpecialFull word starts with a
         * SpecialPartial word. Types that share a file each read it separately.
         */
        SpecialFull("special-word1.dict", "special-word2.dict"),
        PreWord("pre-word.dict"),
        PreWordBixby("pre-word.dict", "bixby-word.dict"),
        PreWordBixbyPreserve("pre-word.dict", "bixby-word.dict", "preserve-if-on-right.dict");

        private final List<String> values;

        private DictionaryType(String... resourceNames) {
            values = ImmutableList.copyOf(resourceNames);
        }

        public List<String> getValues() {
            return values;
        }

    }

    private static final String RESOURCE_FOLDER = "wakeup";

    /**
     * Sentences are matched only after their spaces become this marker, so multi-word entries
     * match only if they use "_" where the sentence has a space.
     */
    private static final String WAKEUP_SPACE_WORD = "_";
    private static final String WAKEUP_EOS_WORD = "<eos>";

    public static String getWakeupEosWord() {
        return WAKEUP_EOS_WORD;
    }

    public static String getWakeupSpaceWord() {
        return WAKEUP_SPACE_WORD;
    }

    private Map<DictionaryType, WordDictionary> DICTIONARIES;

    public WakeupDictionary() {
        fillDictionaryMap();
    }

    /**
     * As in MorphemeDictionary, duplicates collapse in the trie and lengths are distinct and
     * descending. Lengths are counted on the trimmed combined words.
     */
    private WakeupDictionary(final String name, final Collection<String> wordsStream) {
        this.name = name;

        FastRadixStringTrie.Builder<Boolean> builder = FastRadixStringTrie.builder();

        for (String word : wordsStream) {
            builder.put(word, true);
        }
        this.words = builder.build();

        this.lengths = wordsStream.stream()
                .map(String::length)
                .distinct()
                .sorted((Comparator.reverseOrder()))
                .mapToInt(i -> i)
                .toArray();
    }

    /**
     * Each call appends one list, so the order of calls sets the order in which words are
     * concatenated.
     */
    public static void loadWordsInto(final String resourceName, final ArrayList<List<String>> words) {
        words.add(readWords(RESOURCE_FOLDER, resourceName));
    }

    /**
     * For example, [["a_", "b"], ["c"]] gives "a_c" and "bc". If any list is empty, the result is
     * empty.
     */
    private List<String> createCombination(List<List<String>> inputList) {
        // Build every concatenation of one word from each list, in order.
        LinkedList<String> prevList = new LinkedList<String>(inputList.get(0));
        LinkedList<String> nextList = new LinkedList<String>();

        for (int i = 1; i < inputList.size(); i++) {
            // prevList is drained from the front, with the count fixed at the start. Each earlier
            // word is taken once and paired with every word of list i.
            for (int j = prevList.size(); j > 0; j--) {
                String prevWord = prevList.remove();
                for (String nextWord : inputList.get(i)) {
                    nextList.add(prevWord + nextWord);
                }
            }

            prevList = nextList;
            nextList = new LinkedList<String>();
        }

        List<String> result = new ArrayList<String>();
        for (String r : prevList) {
            // Runs of "_" collapse to one and a leading "_" is removed, so "_x__y" becomes "x_y".
            // A result made only of underscores becomes empty and is skipped.
            final String trimmedRes = r.replaceAll("_+", "_").replaceFirst("^_", "");

            if (!trimmedRes.isEmpty()) {
                result.add(trimmedRes);
            }
        }

        return result;

    }

    private void fillDictionaryMap() {
        Map<DictionaryType, WordDictionary> temp = new EnumMap<>(DictionaryType.class);

        for (DictionaryType type : DictionaryType.values()) {
            temp.put(type, load(type));
        }

        DICTIONARIES = Collections.unmodifiableMap(temp);
    }

    public WordDictionary getDict(final DictionaryType dictionaryType) {

        return DICTIONARIES.get(dictionaryType);
    }

    /**
     * The child is named after the enum constant, for example "PreWordBixby".
     */
    public WordDictionary load(final DictionaryType dictionaryType) {
        final ArrayList<List<String>> multiDimensionalWords = new ArrayList<>();

        dictionaryType.getValues().forEach(word -> loadWordsInto(word, multiDimensionalWords));

        final List<String> finalWakeupWords = createCombination(multiDimensionalWords);

        return new WakeupDictionary(String.valueOf(dictionaryType), finalWakeupWords);
    }

}
