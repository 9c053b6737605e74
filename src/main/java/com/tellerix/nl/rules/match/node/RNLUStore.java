/*
 * Interns MatchTargets and Rules to integer keys so nodes can store ints instead of objects.
 * Adding a value equal to one already stored returns its existing key. New keys are size + 1,
 * counting up from 1, and clear resets numbering.
 */
package com.tellerix.nl.rules.match.node;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.tellerix.nl.rules.parse.node.Rule;

import java.io.Serializable;

public class RNLUStore implements Serializable{
  private static final long serialVersionUID = 5848414559705415285L;
  private final BiMap<Integer, MatchTarget> targets = HashBiMap.create();
  private final BiMap<Integer, Rule> rules = HashBiMap.create();

  public Integer addMatchTarget(final MatchTarget token) {
    // A BiMap rejects the same value under a second key, so the containsValue check must come
    // before putting.
    return targets.containsValue(token) ? targets.inverse().get(token) : putMatchTarget(token);
  }

  public Integer addRule(final Rule rule) {
    return rules.containsValue(rule) ? rules.inverse().get(rule) : putRule(rule);
  }
  public void clear(){
    targets.clear();
    rules.clear();
  }

  public MatchTarget getMatchTarget(final int key) {
    return targets.get(key);
  }

  public Rule getRule(final int key) {
    return rules.get(key);
  }

  public int getRuleSize(){
    return rules.size();
  }

  private Integer putMatchTarget(final MatchTarget token) {
    // Nothing is removed except by clear, so size + 1 never reuses a live key: the first target
    // gets 1, the next 2.
    final int key = targets.size() + 1;
    targets.put(key, token);
    return key;
  }

  private Integer putRule(final Rule rule) {
    final int key = rules.size() + 1;
    rules.put(key, rule);
    return key;
  }
}
