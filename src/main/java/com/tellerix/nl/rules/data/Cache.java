/*
 * Holds one canonicalized utterance plus token-match multimaps under two kinds of key, so matches
 * computed once can be looked up again. General matches are keyed by a string built from a node
 * type and an optional attribute, and specific matches by the MatchTarget itself. Nothing is
 * computed here: callers set values and read them back, getting null for keys never set.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.vocab.CanonicalizedUtterance;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.match.token.attribute.TokenAttribute;

import java.util.Map;

public class Cache
{
    private CanonicalizedUtterance canonicalizedUtterance;
    /**
     * Keyed by the generator string built in getGeneralTokenMatches and setGeneralTokenMatches;
     * both must build it identically or stored matches are never found.
     */
    private final Map<String, Multimap<Integer, TokenMatch>> generalTokenMatches = Maps.newHashMap();
    private final Map<MatchTarget, Multimap<Integer, TokenMatch>> specificTokenMatches = Maps.newHashMap();

    public CanonicalizedUtterance getCanonicalizedUtterance()
    {
        return canonicalizedUtterance;
    }

    public Multimap<Integer, TokenMatch> getGeneralTokenMatches(NodeType type, TokenAttribute attribute)
    {
        // A null or empty attribute gives the token type alone; otherwise it gives
        // "type,attribute", e.g. token type T with an attribute printing A gives "T,A".
        String generator = (attribute == null || attribute.isEmpty())
                        ? type.getTokenType()
                        : String.format("%s,%s", type.getTokenType(), attribute.toString());

        return generalTokenMatches.get(generator);
    }

    public Multimap<Integer, TokenMatch> getSpecificTokenMatches(MatchTarget target)
    {
        // Lookup relies on MatchTarget's equals and hashCode as HashMap key.
        return specificTokenMatches.get(target);
    }

    public void setCanonicalizedUtterance(CanonicalizedUtterance canonicalizedUtterance)
    {
        this.canonicalizedUtterance = canonicalizedUtterance;
    }

    public void setGeneralTokenMatches(NodeType type, TokenAttribute attribute, Multimap<Integer, TokenMatch> matches)
    {
        String generator = (attribute == null || attribute.isEmpty())
                ? type.getTokenType()
                : String.format("%s,%s", type.getTokenType(), attribute.toString());

        this.generalTokenMatches.put(generator, matches);
    }

    public void setSpecificTokenMatches(MatchTarget target, Multimap<Integer, TokenMatch> matches)
    {
        this.specificTokenMatches.put(target, matches);
    }
}
