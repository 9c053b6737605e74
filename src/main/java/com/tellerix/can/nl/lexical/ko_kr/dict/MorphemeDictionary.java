/*
 * Loads the Korean morpheme word lists from resources under the morpheme folder, one list per
 * DictionaryType. The public constructor walks every enum constant and builds a child
 * MorphemeDictionary for each through the private constructor. It stores the children in an
 * unmodifiable EnumMap that getDict reads. Each child holds a radix trie of its words plus their
 * distinct lengths, which WordDictionary exposes through contains and getLengths. The outer
 * instance holds only the map and leaves its own words and lengths unset.
 */
package com.tellerix.can.nl.lexical.ko_kr.dict;

import com.tellerix.util.collect.FastRadixStringTrie;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MorphemeDictionary extends WordDictionary implements Serializable {

	private static final long serialVersionUID = 788724629605302040L;

	public static enum DictionaryType {
		AbbBePostPosition("abb-be-postposition.dict"),
        AuxVavv("aux-vavv-stem.dict"),
        AuxVavvConj("aux-vavv-stem-conj.dict"),
        AuxVavvConjAbb("aux-vavv-stem-conj-abb.dict"),
        ConjEnding("conj-ending.dict"),
        Ending("ending.dict"),
        Modifier("modifier.dict"),
        Noun("noun.dict"),
        Postposition("postposition.dict"),
        PreEnding("pre-ending.dict"),
        PreEndingEnding("pre-ending-ending.dict"),
        Suffix("suffix.dict"),
        VavvStem("vavv-stem.dict"),
        VavvStemConj("vavv-stem-conj.dict"),
        VavvStemConjAbb("vavv-stem-conj-abb.dict"),
        Xv("xv.dict"),
        XvConj("xv-conj.dict"),
        XvConjAbb("xv-conj-abb.dict");

		private final String resourceName;

		private DictionaryType(final String resourceName) {
			this.resourceName = resourceName;
		}

		public String getResourceName() {
			return resourceName;
		}

	}

	private static final String RESOURCE_FOLDER = "morpheme";

	/**
	 * This is filled once in the constructor and is never replaced afterwards.
	 */
	private Map<DictionaryType, WordDictionary> DICTIONARIES;



	public MorphemeDictionary() {
		fillDictionaryMap();
	}

	private MorphemeDictionary(final String name, final Collection<String> words) {
		this.name = name;
		FastRadixStringTrie.Builder<Boolean> builder = FastRadixStringTrie.builder();
		for (String word : words) {
			// Duplicate words map to the same key, so they collapse into one entry.
			builder.put(word, true);
		}
		this.words = builder.build();

		// For example, the words "ab", "c" and "de" give lengths [2, 1]: lengths are distinct and
		// in descending order.
		this.lengths = words.stream()
				.map(String::length)
				.distinct()
				.sorted((Comparator.reverseOrder()))
				.mapToInt(i -> i)
				.toArray();
	}

	private void fillDictionaryMap() {
		Map<DictionaryType, WordDictionary> temp = new EnumMap<>(DictionaryType.class);

		for (DictionaryType type : DictionaryType.values()) {
			temp.put(type, load(type));
		}

		// The map is wrapped so callers of getDict cannot add or replace lists.
		DICTIONARIES = Collections.unmodifiableMap(temp);
	}

	public WordDictionary getDict(final DictionaryType dictionaryType) {
		return DICTIONARIES.get(dictionaryType);
	}


	/**
	 * Each call reads the resource again and returns a new dictionary named after the enum
	 * constant, for example "Noun".
	 */
	public WordDictionary load(final DictionaryType dictionaryType) {
		final List<String> words = readWords(RESOURCE_FOLDER, dictionaryType.getResourceName());

		return new MorphemeDictionary(String.valueOf(dictionaryType), words);
	}


}
