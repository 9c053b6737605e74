/*
 * Shared base for dictionary-backed matchers. Its static helpers find the longest dictionary word
 * at the start or end of a string by probing each stored length from longest down. splitChunk cuts
 * a chunk at an index found this way, appends the left piece and returns the remainder for further
 * matching.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import com.tellerix.can.nl.lexical.ko_kr.dict.WordDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class DictionaryMatcher implements Matcher
{

	protected final List<Dictionary> dictionaries;

	DictionaryMatcher(List<Dictionary> dictionaries)
	{
		this.dictionaries = dictionaries;
	}

	/**
	 * Returns the start index of the longest suffix found in dict, or -1. Example: for "abcd" with
	 * lengths [3, 1] and "bcd" in dict, the result is 1.
	 */
	static int findEndsWith(String ending, Dictionary dict)
	{
		if (ending.isEmpty())
		{
			return -1;
		}
		for (int l : dict.getLengths())
		{
			if (ending.length() >= l)
			{
				int begin = ending.length() - l;
				String candidate = ending.substring(begin);
				if (dict.contains(candidate))
				{
					return begin;
				}
			}
		}
		return -1;
	}

	/**
	 * Greedily splits the whole string into postpositions, longest first, recording each piece's
	 * length: "abcde" split as 2 then 3 characters yields [2, 3]. If any remainder has no match,
	 * the whole result is empty.
	 */
	static List<Integer> findPostPosition(String postPosition)
	{
		if (postPosition.isEmpty())
		{
			return Collections.emptyList();
		}
		Dictionary dict = Dictionary.getDict(Dictionary.DictionaryType.Postposition);

		List<Integer> indices = new ArrayList<>();
		while (!postPosition.isEmpty())
		{
			int len = findStartsWith(postPosition, dict);
			if (len == -1)
			{
				return Collections.emptyList();
			}
			indices.add(len);
			postPosition = postPosition.substring(len);
		}
		return indices;
	}

	/**
	 * Returns the length of the longest prefix found in dict, or -1.
	 */
	static int findStartsWith(String str, Dictionary dict)
	{
		if (str.isEmpty())
		{
			return -1;
		}
		for (int l : dict.getLengths())
		{
			if (str.length() >= l)
			{
				String candidate = str.substring(0, l);
				if (dict.contains(candidate))
				{
					return l;
				}
			}
		}
		return -1;
	}

	/**
	 * The same longest-prefix lookup in a word dictionary (the wake-up word dictionaries).
	 */
	static int findStartsWith(String str, WordDictionary dict)
	{
		if (str.isEmpty())
		{
			return -1;
		}
		for (int l : dict.getLengths())
		{
			if (str.length() >= l && dict.contains(str.substring(0, l)))
			{
				return l;
			}
		}
		return -1;
	}

	/**
	 * Returns the right piece, or null when only one piece results, as at index 0 or at the full
	 * length. Throws if the chunk is immutable and the index is not the full length.
	 */
	static Chunk splitChunk(Chunk chunk, int split, boolean lockLeft, boolean lockRight, List<Chunk> chunks)
	{
		List<Chunk> splitChunks = chunk.split(split, lockLeft, lockRight);
		chunks.add(splitChunks.get(0));
		if (splitChunks.size() > 1)
		{
			return splitChunks.get(1);
		}
		return null;
	}

	@Override
	public abstract List<Chunk> match(Chunk chunk);

	@Override
	public String toString()
	{
		return dictionaries.toString();
	}

}
