/*
 * Generates synthetic utterances and matching BIO slot tags from a TrainingExample's node
 * sequence, and strips // comments and surrounding whitespace from a line. Each slot node is
 * filled with a randomly chosen value from static, dynamic or typed value maps, while every other
 * node contributes its node name as literal text. getSlotBIO tags the space-separated words of
 * each filled value, and getUtteranceAndBIO joins the values and their tags into two parallel
 * strings. All random choices draw on one shared Random.
 */
package com.tellerix.nl.rules;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.parse.grammar.TrainingExample;
import com.tellerix.nl.rules.parse.node.NodeInfo;
import com.tellerix.util.Pair;

import com.google.common.base.CharMatcher;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class RulesUtils {

    /**
     * Unseeded and shared by every method, so generated values differ from run to run.
     */
    private static final Random random = new Random();

    private static final String BEGIN_TAG = "B-";
    private static final String INTERMEDIATE_TAG = "I-";
    private static final CharMatcher WHITESPACE = CharMatcher.whitespace();
    private static final String LINE_COMMENT_DESIGNATOR = "//";

    private RulesUtils() {

    }

    /**
     * Example: the value "new york" for a static slot with id city gives "B-city I-city". For a
     * numeric, date, time, datetime or duration slot, the words are tagged with the type's token
     * type instead of the id. Any other target type tags every word O.
     */
    public static String getSlotBIO(String s, MatchTarget matchTarget) {
        // The lambda cannot reassign a local variable, so an AtomicBoolean holds the flag. It
        // turns false after the first slot word, so only that word gets B- and the rest get I-.
        AtomicBoolean first = new AtomicBoolean(true);
        return Arrays.asList(s.split(" ")).stream().map(tok -> {
            switch (matchTarget.getType()) {
                case SLOT_STATIC:
                case SLOT_DYNAMIC:
                case SLOT_ANY:
                case SLOT_REGEX:
                    String type = first.get() ? BEGIN_TAG + matchTarget.getId() : INTERMEDIATE_TAG + matchTarget.getId();
                    first.set(false);
                    return type;
                case SLOT_NUMERIC:
                case SLOT_DATE:
                case SLOT_TIME:
                case SLOT_DATETIME:
                case SLOT_DURATION:
                    String t = first.get() ? BEGIN_TAG + matchTarget.getType().getTokenType() : INTERMEDIATE_TAG + matchTarget.getType().getTokenType();
                    first.set(false);
                    return t;
                default:
                    return "O";
            }
        }).collect(Collectors.joining(" "));
    }

    public static Utterance getUtterance(TrainingExample example, Map<String, Multimap<String, String>> staticSlots, Multimap<String, String> typedSlots, Multimap<String, String> dynamicSlots, ULocale locale) {
        return Utterance.parse(example.getNodes().stream().map(nodeInfo -> {
            switch (nodeInfo.getNodeType()) {
                case SLOT_STATIC:
                    Multimap<String, String> staticSlot = staticSlots.get(new MatchTarget(nodeInfo).getId());
                    Multiset<String> keys = staticSlot.keys();
                    // keys() repeats each key once per value, so a key is picked with probability
                    // proportional to its value count. A random value of that key is then picked.
                    // Each referenced slot needs at least one value, because random.nextInt(0)
                    // throws IllegalArgumentException.
                    Collection<String> keyValues = staticSlot.get(Iterables.get(keys, random.nextInt(staticSlot.size())));
                    return Iterables.get(keyValues, random.nextInt(keyValues.size()));
                case SLOT_DYNAMIC:
                    // Dynamic values are looked up by the node's name, while static slots are
                    // looked up by the MatchTarget id.
                    Collection<String> dynamicSlot = dynamicSlots.get(nodeInfo.getNodeName());
                    return Iterables.get(dynamicSlot, random.nextInt(dynamicSlot.size()));
                case SLOT_ANY:
                case SLOT_NUMERIC:
                case SLOT_DATE:
                case SLOT_TIME:
                case SLOT_DATETIME:
                case SLOT_DURATION:
                    // Typed values are keyed by the node type's token type, so every node of the
                    // same type draws from one shared pool regardless of its name.
                    Collection<String> typeValues = typedSlots.get(nodeInfo.getNodeType().getTokenType());
                    return Iterables.get(typeValues, random.nextInt(typeValues.size()));
                default:
                    // Non-slot nodes contribute their name verbatim as literal text.
                    return nodeInfo.getNodeName();
            }
        }).collect(Collectors.joining(" ")), locale);
    }

    /**
     * Makes the same random choices as getUtterance but returns plain strings. Each value is
     * tagged through getSlotBIO using a new MatchTarget for its node, and both token and tag lists
     * are joined with single spaces so they line up word by word.
     */
    static Pair<String, String> getUtteranceAndBIO(TrainingExample example, Map<String, Multimap<String, String>> staticSlots, Multimap<String, String> typedSlots, Multimap<String, String> dynamicSlots) {
        List<String> tokens = Lists.newArrayList();
        List<String> bioTags = Lists.newArrayList();
        for (NodeInfo nodeInfo : example.getNodes()) {
            String nextToken;
            switch (nodeInfo.getNodeType()) {
                case SLOT_STATIC:
                    Multimap<String, String> staticSlot = staticSlots.get(new MatchTarget(nodeInfo).getId());
                    Multiset<String> keys = staticSlot.keys();
                    Collection<String> keyValues = staticSlot.get(Iterables.get(keys, random.nextInt(staticSlot.size())));
                    nextToken = Iterables.get(keyValues, random.nextInt(keyValues.size()));
                    break;
                case SLOT_DYNAMIC:
                    Collection<String> dynamicSlot = dynamicSlots.get(nodeInfo.getNodeName());
                    nextToken = Iterables.get(dynamicSlot, random.nextInt(dynamicSlot.size()));
                    break;
                case SLOT_ANY:
                case SLOT_NUMERIC:
                case SLOT_DATE:
                case SLOT_TIME:
                case SLOT_DATETIME:
                case SLOT_DURATION:
                    Collection<String> typeValues = typedSlots.get(nodeInfo.getNodeType().getTokenType());
                    nextToken = Iterables.get(typeValues, random.nextInt(typeValues.size()));
                    break;
                default:
                    nextToken = nodeInfo.getNodeName();
                    break;
            }
            tokens.add(nextToken);
            bioTags.add(getSlotBIO(nextToken, new MatchTarget(nodeInfo)));
        }
        return Pair.of(String.join(" ", tokens), String.join(" ", bioTags));
    }


    // cuts the line at the first line comment designator and trims the remainder
    public static String trimAndStripComments(String line) {
        // Example: "foo bar // note" becomes "foo bar". The cut happens at the first // wherever
        // it appears in the line.
        final int lineCommentStartIndex = line.indexOf(LINE_COMMENT_DESIGNATOR);
        if (lineCommentStartIndex >= 0) {
            line = line.substring(0, lineCommentStartIndex);
        }
        // Guava's whitespace matcher covers Unicode whitespace, a wider set than the characters
        // String.trim removes.
        return WHITESPACE.trimFrom(line);
    }
}
