/*
 * Loads every dictionary type once, at class initialization, from a UTF-8 resource resolved
 * relative to KoreaTokenizer, and keeps them in an unmodifiable enum map read by getDict. Each
 * dictionary stores its words in a radix trie for exact lookups, plus its distinct word lengths in
 * descending order. Callers use those lengths to probe candidate substrings from longest to
 * shortest.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import com.tellerix.util.collect.FastRadixStringTrie;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class Dictionary
{

	/**
	 * Each constant names the resource file its words are read from, and the constant's name
	 * becomes the dictionary's name.
	 */
	enum DictionaryType
	{
		AbbBePostPosition("abb-be-postposition.dict"), AuxVavv("aux-vavv-stem.dict"), AuxVavvConj(
			"aux-vavv-stem-conj.dict"), AuxVavvConjAbb("aux-vavv-stem-conj-abb.dict"), ConjEnding("conj-ending.dict"),
		Ending("ending.dict"), Modifier("modifier.dict"), Noun("noun.dict"), Postposition("postposition.dict"),
		PreEnding("pre-ending.dict"), PreEndingEnding("pre-ending-ending.dict"), Suffix("suffix.dict"),
		VavvStem("vavv-stem.dict"), VavvStemConj("vavv-stem-conj.dict"), VavvStemConjAbb("vavv-stem-conj-abb.dict"),
		Xv("xv.dict"), XvConj("xv-conj.dict"), XvConjAbb("xv-conj-abb.dict");

		private final String resourceName;

		private DictionaryType(String resourceName)
		{
			this.resourceName = resourceName;
		}


		/**
		 * @return the resourceName
		 */
		public String getResourceName()
		{
			return resourceName;
		}

	}

	private static final Map<DictionaryType, Dictionary> DICTIONARIES;

	static
	{
		Map<DictionaryType, Dictionary> dicts = new EnumMap<>(DictionaryType.class);
		for (DictionaryType type : DictionaryType.values())
		{
			// A load failure throws from this static block, so the class cannot be initialized and
			// no dictionary is usable.
			dicts.put(type, load(type));
		}
		DICTIONARIES = Collections.unmodifiableMap(dicts);
	}

	static Dictionary getDict(DictionaryType type)
	{
		return DICTIONARIES.get(type);
	}

	static Dictionary load(DictionaryType type)
	{
		// Matches from the first "//" to the end of the line, so comments are cut off before
		// trimming and blank lines are then dropped.
		final Pattern ptrn = Pattern.compile("//[\\w\\W]*");
		try (BufferedReader br = openResource(type.getResourceName()))
		{
			List<String> words = br.lines().map(line -> ptrn.matcher(line).replaceAll("")).map(String::trim).filter(
				l -> !l.isEmpty()).collect(Collectors.toList());
			return new Dictionary(String.valueOf(type), words);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error loading dictionary resource for " + type.getResourceName(), e);
		}
	}

	private static BufferedReader openResource(String resourceName)
	{
		return new BufferedReader(new InputStreamReader(KoreaTokenizer.class.getResourceAsStream(resourceName),
			StandardCharsets.UTF_8));
	}

	private final String name;
	private final FastRadixStringTrie<Boolean> words;
	private final int[] lengths;

	private Dictionary(String name, Collection<String> words)
	{
		this.name = name;
		FastRadixStringTrie.Builder<Boolean> builder = FastRadixStringTrie.builder();
		for (String w : words)
		{
			builder.put(w, Boolean.TRUE);
		}

		this.words = builder.build();

		// Distinct lengths, longest first: words "ab", "abc" and "x" give [3, 2, 1], and repeated
		// lengths appear once.
		this.lengths = words.stream().map(String::length).distinct().sorted(Comparator.reverseOrder()).mapToInt(
			Integer::intValue).toArray();
	}


	boolean contains(String text)
	{
		// Every loaded word maps to TRUE, so a non-null lookup means the exact word was in the
		// resource.
		return words.get(text) != null;
	}

	int[] getLengths()
	{
		// Returns the internal array, so callers must not modify it.
		return lengths;
	}

	@Override
	public String toString()
	{
		return name;
	}

}
