/*
 * Base for trie-backed word lists: subclasses set name, words and lengths. readWords loads a UTF-8
 * text resource one entry per line, looked up relative to KoreaTokenizer's class. contains looks a
 * word up in the trie, and toString returns the name.
 */
package com.tellerix.can.nl.lexical.ko_kr.dict;

import com.tellerix.can.nl.lexical.ko_kr.KoreaTokenizer;
import com.tellerix.util.collect.FastRadixStringTrie;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public abstract class WordDictionary implements Serializable {

	private static final long serialVersionUID = 3975031702977240039L;

	protected String name;

	protected FastRadixStringTrie<Boolean> words;

	protected int[] lengths;

	/**
	 * [\w\W] matches any character, so this removes "//" and everything after it on the line.
	 */
	protected static final Pattern comments = Pattern.compile("//[\\w\\W]*");

	public WordDictionary() {}

	public boolean contains(final String word) {
		// A word is present when the trie returns a non-null value; the subclasses store true for
		// every word.
		return words.get(word) != null;
	}

	public static boolean isNotEmpty(final String s) {
		return !s.isEmpty();
	}

	public static String stripComments(final String line) {
		return comments.matcher(line).replaceAll("");
	}

	public static BufferedReader openResource(final String path){
		// A path without a leading "/" resolves against KoreaTokenizer's package. A missing
		// resource gives a null stream, and InputStreamReader then throws NullPointerException.
		return new BufferedReader(new InputStreamReader(KoreaTokenizer.class.getResourceAsStream(path), StandardCharsets.UTF_8));
	}

	public static List<String> readWords(final String resourceFolder, final String resourceName) {
		try (BufferedReader reader = openResource(resourceFolder + "/" + resourceName)) {
			// Comment removal runs before trimming, so "abc // x" gives "abc" without trailing
			// space, and comment-only lines become empty and are dropped. Collecting inside the
			// try reads every line before the reader closes.
			return reader.lines().map(WordDictionary::stripComments).map(String::trim).filter(WordDictionary::isNotEmpty).collect(Collectors.toList());
		} catch (IOException ex) {
			// Errors while reading surface from lines() as UncheckedIOException and pass through.
			// This catch wraps checked IOExceptions, such as one from closing the reader.
			throw new RuntimeException("Error loading dictionary resource for " + resourceName, ex);
		}
	}

	public int[] getLengths() {
		return lengths;
	}

	@Override
	public String toString() {
		return name;
	}
}
