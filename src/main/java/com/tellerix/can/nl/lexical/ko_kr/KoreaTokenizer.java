/*
 * Tokenizes Korean input by first skipping a leading wakeup word, matched case-insensitively while
 * ignoring whitespace, but only when more text follows it. The rest is stripped of whitespace and
 * returned as a single token. Its span runs from the first character after the wakeup word to the
 * last index of the input. A public table of number phrases, built once at class initialization by
 * combining tens and single-digit parts, is also exposed.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.lexical.Token;
import com.tellerix.can.nl.lexical.Tokenizer;
import com.tellerix.util.Pair;
import com.tellerix.util.StandardLocale;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class KoreaTokenizer extends Tokenizer
{

	private static final int CURRENT_VERSION = 5;

	private static final CharMatcher WHITESPACE = CharMatcher.whitespace();
	private static final CharMatcher NON_WHITESPACE = CharMatcher.whitespace().negate();

	private static final List<String> WAKEUP_WORDS;
	private static final Pattern SPECIAL_LETTERS = Pattern.compile("^[!?,.-/:&(){}\\[\\]]$");
	static
	{
		// Wakeup words are stored without whitespace because matching skips whitespace in the
		// input; the first word in this order that matches wins.
		WAKEUP_WORDS = Stream.of("?????", "??bixby", "hi???", "hibixby").map(WHITESPACE::removeFrom).collect(Collectors
			.toList());
	}

	public static final Map<String, Integer> KR_NUMERIC_PHRASES;

	/**
	 * Returns the input index just past the matched wakeup word, or 0 when there is no match.
	 * Example: wake "abc" against "A bc d" pairs each wake character with the next non-whitespace
	 * input character and ends at offset 4, which is returned because "d" follows.
	 */
	private static int matchWakeWord(String wake, String input)
	{
		int i = 0;
		int offset = 0;
		while (i < wake.length())
		{
			offset = NON_WHITESPACE.indexIn(input, offset);
			if (offset < 0)
			{
				return 0;
			}
			if (Character.toLowerCase(wake.charAt(i++)) != Character.toLowerCase(input.charAt(offset++)))
			{
				return 0;
			}
		}
		// Only counts as a wakeup word when more text follows it.
		if (NON_WHITESPACE.indexIn(input, offset) >= 0)
		{
			return offset;
		}
		return 0;
	}

	private static int matchWakeWords(String text)
	{
		if (text.isEmpty())
		{
			return 0;
		}
		for (String wake : WAKEUP_WORDS)
		{
			int idx = matchWakeWord(wake, text);
			if (idx > 0)
			{
				return idx;
			}
		}
		return 0;
	}

	public KoreaTokenizer()
	{
		super(StandardLocale.KOREA);
	}

	@Override
	public Utterance doParse(String utterance)
	{
		int begin = matchWakeWords(utterance);
		// Skip whitespaces after the wakeup word.
		while (begin < utterance.length() && WHITESPACE.matches(utterance.charAt(begin)))
		{
			begin++;
		}
		// Drop the wakeup word.
		String text = utterance.substring(begin);
		List<Token> tokens = new ArrayList<>();
		List<Integer> span = new ArrayList<>();
		text = SPECIAL_LETTERS.matcher(text).replaceAll("");
		text = WHITESPACE.removeFrom(text);
		tokens.add(new Token(text));
		span.add(begin);
		// The span's second entry is an inclusive last index, so an empty utterance yields -1
		// here.
		span.add(utterance.length() - 1);
		return new Utterance(utterance, locale, span, tokens);
	}

	@Override
	public int version()
	{
		return CURRENT_VERSION;
	}


	/**
	 * Builds the mapping from Korean number phrases to their values.
	 */
	private static final class NumericPhraseBuilder
	{

		private static Map<String, Integer> build()
		{
			Set<Pair<String, Integer>> singles = ImmutableSet.of(Pair.of("", 0), Pair.of("?", 1),
				Pair.of("?", 2), Pair.of("?", 3), Pair.of("?", 4), Pair.of("??", 1), Pair.of("?", 2),
				Pair.of("?", 3), Pair.of("?", 4), Pair.of("??", 5), Pair.of("??", 6), Pair.of("??", 7),
				Pair.of("??", 8), Pair.of("??", 9));
			Set<Pair<String, Integer>> tens = ImmutableSet.of(Pair.of("", 0), Pair.of("?", 10),
				Pair.of("??", 20), Pair.of("??", 30), Pair.of("??", 40), Pair.of("?", 50),
				Pair.of("??", 60), Pair.of("??", 70), Pair.of("??", 80), Pair.of("??", 90));
			Set<Pair<String, Integer>> teens = ImmutableSet.of(Pair.of("??", 2), Pair.of("??", 3),
				Pair.of("??", 4), Pair.of("??", 3), Pair.of("??", 20));

			// Entries from the first set go in first, so a combined phrase with the same key
			// replaces them.
			Map<String, Integer> numberMap = new HashMap<String, Integer>();
			for (Pair<String, Integer> pair : teens) numberMap.put(pair.first, pair.second);

			for (Pair<String, Integer> sPair : tens)
				for (Pair<String, Integer> dPair : singles)
				{
					// Every tens part is joined with every single part and their values are
					// summed, so the 20 part with the 3 part maps to 23. The pair of two empty
					// parts is skipped, leaving the map without an empty key.
					String keyword = sPair.first + dPair.first;
					if (keyword.isEmpty()) continue;

					numberMap.put(keyword, sPair.second + dPair.second);
				}

			return numberMap;
		}
	}

	static
	{
		KR_NUMERIC_PHRASES = ImmutableMap.copyOf(NumericPhraseBuilder.build());
	}
}
