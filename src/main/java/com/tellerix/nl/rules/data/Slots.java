/*
 * Bundles what slot matching needs from one data directory: a multitrie of vocabulary terms, regex
 * expressions keyed by slot identifier, and a rule Trie for each node type. build validates the
 * directory, then loads the three parts independently. Each getter hands its part out only for the
 * node type it serves and throws IllegalStateException otherwise.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.pattern.Trie;
import com.tellerix.nl.rules.parse.grammar.GrammarParser;
import com.tellerix.nl.rules.parse.grammar.TrainingData;
import com.tellerix.util.collect.RadixStringMultitrie;

import java.io.Serializable;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class Slots implements Serializable
{
    private static final long serialVersionUID = 5408133678048044541L;

    private final RadixStringMultitrie<VocabTerm> vocab;
    private final Multimap<String, String> regexes;
    private final Map<NodeType, Trie> rules;

    private Slots(RadixStringMultitrie<VocabTerm> vocab, Multimap<String, String> regexes,
                  Map<NodeType, Trie> rules)
    {
        // vocab is kept as built, while regexes and rules are copied into immutable Guava
        // collections.
        this.vocab = vocab;
        this.regexes = ImmutableMultimap.copyOf(regexes);
        this.rules = ImmutableMap.copyOf(rules);
    }

    public static Slots build(Path path, ULocale locale, boolean skipRules, RNLUStore store)
    {
        // Fails fast unless path is an existing, non-empty directory.
        SlotUtils.validateDirectory(path.toFile(), null);

        // With skipRules the rule map is empty, so every later getRules call throws.
        return new Slots(processVocab(path), processRegexes(path), skipRules
                        ? Collections.emptyMap()
                        : processRules(path, locale, store));
    }

    private IllegalStateException missingHandler(NodeType type)
    {
        return new IllegalStateException(String.format("Missing handler for %s", type));
    }

    private static Multimap<String, String> processRegexes(Path path)
    {
        return RegexReader.readAllRegex(path);
    }

    private static Map<NodeType, Trie> processRules(Path path, ULocale locale, RNLUStore store)
    {
        Map<NodeType, Trie> store2 = Maps.newHashMap();
        TrainingData data = GrammarParser.build(path, locale);

        data.getLabels().forEach(labelWithoutOverallIntent -> {
            // A Trie is built for every label, even one that putIfAbsent later discards.
            Trie trie = Trie.build(data.forLabel(labelWithoutOverallIntent), store);

            // A label containing "core" keeps only its second dot-separated part, e.g.
            // "core.greeting" becomes "greeting".
            String label = labelWithoutOverallIntent.contains("core")
                            ? labelWithoutOverallIntent.split("\\.")[1]
                            : labelWithoutOverallIntent;

            // The first trie registered for a node type wins; later labels that map to the same
            // type are ignored, so label iteration order decides.
            store2.putIfAbsent(NodeType.forTokenType(label), trie);
        });

        return store2;
    }

    private static RadixStringMultitrie<VocabTerm> processVocab(Path p)
    {
        RadixStringMultitrie.Builder<VocabTerm> vocab = RadixStringMultitrie.builder();
        // Each term of every concept becomes a trie key pointing to VocabTerm(name, concept); a
        // term listed under several concepts or vocab names gets several values.
        VocabReader.readAllVocab(p).forEach((name, language) -> {
            for (String concept : language.keySet())
            {
                language.get(concept).forEach(term -> vocab.put(term, VocabTerm.create(name, concept)));
            }
        });

        return vocab.build();
    }

    public Multimap<String, String> getRegexes(NodeType type)
    {
        // Regex data serves only SLOT_REGEX and vocab only SLOT_STATIC; any other type is reported
        // as a missing handler.
        if (type != NodeType.SLOT_REGEX)
        {
            throw missingHandler(type);
        }
        else
        {
            return regexes;
        }
    }

    public Trie getRules(NodeType type)
    {
        // Null both when rules were skipped and when no label produced this type.
        Trie trie = rules.get(type);
        if (trie == null)
        {
            throw missingHandler(type);
        }
        else
        {
            return trie;
        }
    }

    public RadixStringMultitrie<VocabTerm> getVocab(NodeType type)
    {
        if (type != NodeType.SLOT_STATIC)
        {
            throw missingHandler(type);
        }
        else
        {
            return vocab;
        }
    }

    /**
     * A value pair of vocabulary name and concept symbol. equals and hashCode use both fields, so
     * equal pairs collapse in sets and multimap values, and toString renders "name:symbol".
     */
    public static class VocabTerm implements Serializable
    {
        private static final long serialVersionUID = 5808428775946034191L;

        final String name;
        final String symbol;

        private VocabTerm(String name, String symbol)
        {
            this.name = name;
            this.symbol = symbol;
        }

        public static VocabTerm create(String name, String symbol)
        {
            return new VocabTerm(name, symbol);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }

            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            VocabTerm vocabTerm = (VocabTerm) o;
            return Objects.equals(name, vocabTerm.name) && Objects.equals(symbol, vocabTerm.symbol);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(name, symbol);
        }

        public String name()
        {
            return name;
        }

        public String symbol()
        {
            return symbol;
        }

        @Override
        public String toString()
        {
            return String.format("%s:%s", name, symbol);
        }
    }
}
