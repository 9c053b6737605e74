/*
 * Pairs a trie node with the match state that reached it, plus a visited flag. Trie.match sets the
 * flag after pushing the node's children, so the element stays below them and is removed, with its
 * token undone, the next time it reaches the top.
 */
package com.tellerix.nl.rules.match.pattern;

import com.tellerix.nl.rules.match.node.Node;

class StackElement {
	private Node node;
	private MatchState matchState;
	private boolean visited;

	StackElement(Node node, MatchState matchState) {
		this.node = node;
		this.matchState = matchState;
		visited = false;
	}

	public MatchState getMatchState() {
		return matchState;
	}

	public Node getNode() {
		return node;
	}

	public boolean isVisited() {
		return visited;
	}

	@Override
	public String toString() {
		return String.format("[%s%s => %s]", node, visited ? "(v)" : "", matchState);
	}

	public void visit() {
		visited = true;
	}
}
