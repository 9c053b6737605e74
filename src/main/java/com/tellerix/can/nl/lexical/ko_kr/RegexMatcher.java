/*
 * Rule-driven matcher read from the prior.rule resource. Each rule pairs a regex that the whole
 * chunk text must match with a split regex whose capturing groups become the new chunks, and the
 * rule gives each group an immutable flag. generateRegexMatchers parses the file, the constructor
 * checks parentheses against the flag count, and match cuts a chunk into pieces with consecutive
 * offsets.
 */
package com.tellerix.can.nl.lexical.ko_kr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

class RegexMatcher implements Matcher
{

	private static final String PRIOR_RULE_RESOURCE_NAME = "prior.rule";

	static List<RegexMatcher> generateRegexMatchers()
	{
		final Pattern ptnr = Pattern.compile("//[\\w\\W]*");
		// A rule line is "^match$ split flags", where split is "^...$" or the word null, and flags
		// is a comma-separated list before the first space; a line that does not fit is skipped.
		final Pattern ruleFormat = Pattern.compile("(\\^.*\\$) (\\^.*\\$|null) (.+)$");
		List<RegexMatcher> matchers = new ArrayList<>();
		try (BufferedReader br = openResource(PRIOR_RULE_RESOURCE_NAME))
		{
			br.lines().map(line -> ptnr.matcher(line).replaceAll("")).filter(line -> !line.isEmpty())
			.forEach(line ->
			{
				java.util.regex.Matcher m = ruleFormat.matcher(line);
				if (m.matches())
				{
					String regex = m.group(1);
					String split = m.group(2);
					String immutable = m.group(3).split(" ")[0];
					String[] mutableStrs = immutable.split(",");
					List<Boolean> immutables = new ArrayList<>();
					for (String i : mutableStrs)
					{
						// Boolean.parseBoolean yields true only for "true" ignoring case, so any
						// other token gives a mutable flag.
						if (Boolean.parseBoolean(i))
						{
							immutables.add(true);
						}
						else
						{
							immutables.add(false);
						}
					}
					// An invalid rule throws IllegalArgumentException from the constructor, which
					// is not caught here and ends the loading.
					RegexMatcher matcher = new RegexMatcher(regex, split, immutables);
					matchers.add(matcher);
				}
			});
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error loading prior rule", e);
		}
		return matchers;
	}

	private static BufferedReader openResource(String resourceName)
	{
		return new BufferedReader(new InputStreamReader(KoreaTokenizer.class.getResourceAsStream(resourceName),
			StandardCharsets.UTF_8));
	}

	private final Pattern matchPattern;
	private final Pattern splitPattern;
	private final List<Boolean> immutability;

	RegexMatcher(String matchRegex, String splitRegex, List<Boolean> immutability)
	{
		this.matchPattern = Pattern.compile(matchRegex);
		// With no split regex, the match regex doubles as the split regex and must carry the
		// capturing groups.
		if (splitRegex == null || splitRegex.isEmpty() || splitRegex.equals("null"))
		{
			this.splitPattern = Pattern.compile(matchRegex);
		}
		else
		{
			this.splitPattern = Pattern.compile(splitRegex);
		}
		this.immutability = immutability;
		if (!isValid())
		{
			throw new IllegalArgumentException("Not a valid regex rule");
		}
	}

	private List<Chunk> convert(List<String> groups, int begin)
	{
		List<Chunk> chunks = new ArrayList<>();
		for (int i = 0; i < immutability.size(); ++i)
		{
			String str = groups.get(i);
			if (str.isEmpty())
			{
				continue;
			}
			// Offsets come from piece lengths alone, starting at the chunk's start, and empty
			// groups take no range. Example: groups "a", "bb", "c" from a chunk at 5 give [5, 6),
			// [6, 8) and [8, 9).
			Chunk chunk = new Chunk(str, begin, begin + str.length(), immutability.get(i));
			chunks.add(chunk);
			begin += str.length();
		}
		return chunks;
	}

	/**
	 * Counts raw '(' and ')' characters and returns -1 when the counts differ, otherwise the
	 * number of pairs.
	 */
	private int countParenthesis(String regex)
	{
		int opParenth = 0;
		int clParenth = 0;
		char[] chars = regex.toCharArray();
		for (char ch : chars)
		{
			if (ch == '(')
			{
				opParenth += 1;
			}
			if (ch == ')')
			{
				clParenth += 1;
			}
		}
		if (opParenth != clParenth)
		{
			return -1;
		}
		return opParenth;
	}

	private boolean isValid()
	{
		if (matchPattern.pattern().isEmpty()) return false;
		if (splitPattern.pattern().isEmpty()) return false;

		int count = countParenthesis(splitPattern.pattern());
		if (count == -1 || count != immutability.size()) return false;

		return true;
	}

	@Override
	public List<Chunk> match(Chunk chunk)
	{
		List<Chunk> chunks = new ArrayList<>();
		String text = chunk.getText();
		java.util.regex.Matcher stringMatcher = matchPattern.matcher(text);
		java.util.regex.Matcher splitMatcher = splitPattern.matcher(text);
		if (stringMatcher.matches() && splitMatcher.matches())
		{
			List<String> groups = new ArrayList<>();
			for (int i = 0; i < splitMatcher.groupCount(); ++i)
			{
				groups.add(splitMatcher.group(i + 1));
			}
			chunks = convert(groups, chunk.getStart());
		}
		// An empty list means the rule did not apply to this chunk.
		return chunks;
	}

	@Override
	public String toString()
	{
		return matchPattern.toString();
	}

}
