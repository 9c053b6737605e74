/*
 * Builds and searches a prefix tree of training patterns. build walks the nodes of each non-empty
 * training example down from a synthetic begin root. Where addChild reports an existing child it
 * reuses that child, and it records each example's label in the domain. match runs a depth-first
 * search on an explicit stack: each node's matcher returns token matches that start at the state's
 * next index. A leaf match that ends exactly at the end index becomes a MatchResult; every other
 * match pushes the node's children with the extended state.
 */
package com.tellerix.nl.rules.match.pattern;

import com.google.common.collect.Sets;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.data.Cache;
import com.tellerix.nl.rules.data.DynamicSlots;
import com.tellerix.nl.rules.data.Slots;
import com.tellerix.nl.rules.exception.TrainingConflictException;
import com.tellerix.nl.rules.exception.TrieChildExistsException;
import com.tellerix.nl.rules.match.node.LeafNode;
import com.tellerix.nl.rules.match.node.Node;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.match.node.RNLUStore;
import com.tellerix.nl.rules.match.token.TokenMatch;
import com.tellerix.nl.rules.parse.grammar.TrainingExample;
import com.tellerix.nl.rules.parse.node.NodeInfo;
import com.tellerix.nl.rules.parse.node.NodeScope;
import com.tellerix.nl.rules.parse.node.Rule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Trie implements Serializable {
	private static final long serialVersionUID = -3590051244264548760L;
	private static final Logger LOGGER = Logger.getLogger("Trie");

	private final Node rootNode;
	private final Set<String> domain;

	private Trie(Node rootNode, Set<String> domain) {
		this.rootNode = rootNode;
		this.domain = domain;
	}

	public static Trie build(Stream<TrainingExample> trainingExamples, RNLUStore matchStore) {
		// The root is only a placeholder; match never tests it and starts from its children.
		Node trie = Node.from(new NodeInfo(
			NodeType.LITERAL,
			NodeScope.GLOBAL,
			" < BEGIN > ", "",
			Rule.empty()), matchStore);

		final Set<String> domain = Sets.newHashSet();
		final AtomicInteger exampleCount = new AtomicInteger(0);
		final AtomicInteger nodeCount = new AtomicInteger(0);
		// Empty examples are skipped before counting, so they neither appear in the progress count
		// nor add a label.
		trainingExamples.filter(t -> !t.isEmpty()).forEach(trainingExample -> {
			Node cursor = trie;
			// Logs progress once every 10000 examples.
			if (exampleCount.incrementAndGet() % 10000 == 0) {
				LOGGER.info(String.format("Training in progress (%d examples processed)", exampleCount.get()));
			}

			domain.add(trainingExample.getLabel());

			List<Node> children = trainingExample.getNodes().stream().map(tip -> Node.from(tip, matchStore)).collect(Collectors.toList());
			for (Node child : children) {
				try {
					cursor.addChild(child, matchStore);
					nodeCount.incrementAndGet();
				} catch (TrieChildExistsException existing) {
					// A matching child already sits here, so the walk continues through that
					// existing node; shared prefixes are stored once, and nodeCount counts only
					// newly added nodes.
					child = existing.getExistingChild();
				} catch (TrainingConflictException tce) {
					// A conflict abandons only the rest of this example by returning from the
					// lambda; nodes added before it stay in the trie, and its label is already in
					// the domain.
					return;
				}

				cursor = child;
			}
		});

		LOGGER.info(String.format("Training complete (total %d examples processed)", exampleCount.get()));
		LOGGER.info(String.format("Training complete (total %d nodes created)", nodeCount.get()));
		return new Trie(trie, domain);
	}

	public Set<String> getDomain() {
		return domain;
	}

	public List<MatchResult> match(Utterance utterance, int startIndex, int exclusiveEndIndex, Slots staticSlots, Slots slotRegexes, DynamicSlots dynamicSlots, Cache cache, RNLUStore matchStore) {
		List<MatchResult> results = new ArrayList<>();

		Stack<StackElement> stack = new Stack<>();
		for (Node node : rootNode.getChildren()) {
			// Each first-level node starts its own branch from a fresh state at startIndex.
			stack.push(new StackElement(node, MatchState.forIndex(startIndex)));
		}

		while (!stack.empty()) {
			StackElement element = stack.peek();
			MatchState state = element.getMatchState();
			// Second time at the top: everything pushed above this element has been handled, so it
			// is dropped and popTokenMatch is called on its state.
			if (element.isVisited()) {
				stack.pop();
				state.popTokenMatch();
				continue;
			}

			// The path has already consumed everything up to the end index, so no further token
			// can fit and the branch ends.
			if (state.getLastMatchIndex() >= exclusiveEndIndex) {
				stack.pop();
				continue;
			}

			Node node = element.getNode();
			// One node can match several spans from the same start, for example a wildcard
			// covering one, two or three words, and each span opens its own branch.
			Collection<TokenMatch> tokenMatches = node.match(utterance, state.getLastMatchIndex(), staticSlots, slotRegexes, dynamicSlots, cache, matchStore);
			if (tokenMatches.isEmpty()) {
				stack.pop();
				continue;
			}

			tokenMatches.forEach(tokenMatch -> {
				// A leaf yields a result only when its token ends exactly at exclusiveEndIndex;
				// with an end index of 4, a leaf token ending at 3 instead pushes the leaf's
				// children, so longer patterns that share this prefix can continue.
				if (node.isLeafNode() && tokenMatch.getExclusiveEndIndex() == exclusiveEndIndex) {
					LeafNode leafNode = (LeafNode) node;
					// The result gets the state as it was before this token, with the final token
					// passed separately.
					results.add(MatchResult.from(leafNode.getLabel(), leafNode.getRule(matchStore), tokenMatch, state));
				} else {
					node.getChildren().forEach(child -> stack.push(new StackElement(child, state.withTokenMatch(tokenMatch))));
				}
			});

			// Marked rather than popped, so the element stays beneath its children until they are
			// done.
			element.visit();
		}

		return results;
	}
}
