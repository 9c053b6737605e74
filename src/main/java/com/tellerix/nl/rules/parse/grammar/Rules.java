/*
 * Parses grammar rule files into named references, bracket groups and prioritised rule entries,
 * then expands rules into summaries. Builder.addRules reads a file one statement at a time. It
 * folds each ( ) or [ ] group into a "#n" placeholder stored in groups, and records each top-level
 * "|" alternative of "<id> = ..." as an Element under that id; RULE statements are also keyed in
 * ruleIdentifiers with their priority. After build, getRulesSummary resolves each rule element
 * recursively through references and groups into a Forest of lowercased literals and
 * "{type:name:scope}" slot strings, the form getExpansions splits into NodeInfo lists. Each
 * Element caches its resolution, so later callers reuse it.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.LinkedListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.nl.rules.collect.Forest;
import com.tellerix.nl.rules.match.token.attribute.EmptyTokenAttribute;
import com.tellerix.nl.rules.match.token.attribute.TokenAttribute;
import com.tellerix.nl.rules.parse.node.NodeInfo;
import com.tellerix.nl.rules.parse.node.NodeScope;
import com.tellerix.nl.rules.parse.node.Priority;
import com.tellerix.nl.rules.parse.node.Rule;
import com.tellerix.util.RuntimeIOException;
import com.tellerix.util.StringUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Represents the rules file.
 */
public class Rules {

  /**
   * Rules files are read with this charset by callers and by the file reader in Builder.addRules.
   */
  public static final Charset CHARSET = StandardCharsets.UTF_8;
  /**
   * Separates the rule id from its priority id inside the angle brackets of a RULE statement, as
   * in "<greet@high>".
   */
  static final String PRIORITY_IDENTIFIER = "@";
  private static final String NODE_SEPARATOR = " ";
  /**
   * Placeholder that replaces a bracket group in the right-hand side; the number is the group's
   * index in groups, and getNodeType recognises it by the leading '#'.
   */
  private static final String GROUP_NODE_FORMAT = "#%d";
  /**
   * A left-hand side containing this word declares a rule, and that many characters are then cut
   * from the front of the id.
   */
  private static final String RULE_IDENTIFIER = "RULE";

  /**
   * Dynamic slot names keyed by numeric strings; only the values are read in this class, as the
   * allowed names of a dynamic slot.
   */
  static Map<String, String> SUBTYPED_CORE_MODELS = ImmutableMap.<String, String> builder()
      .put("1", "contacts.firstName")
      .put("2", "contacts.lastName")
      .put("3", "contacts.fullName")
      .put("4", "contacts.displayName")
      .put("5", "contacts.nickName")
      .put("6", "contacts.addressName")
      .put("7", "profile.placeName")
      .put("8", "installedApp.name")
      .put("9", "shareVia.windowLabel")
      .put("10", "iot.device")
      .put("11", "iot.room")
      .put("12", "iot.rule")
      .put("13", "iot.scene")
      .put("14", "iot.location")
      .build();

  /**
   * A SLOT_DYNAMIC element whose name is not in this set is rejected during resolution.
   */
  private static final Set<String> DYNAMIC_SLOTS = ImmutableSet.copyOf(SUBTYPED_CORE_MODELS.values());

  /**
   * Scope for each static or regex slot name; a static or regex slot with no entry here fails
   * resolution.
   */
  private final Map<String, NodeScope> staticSlots;
  /**
   * Each "<id>" mapped to its top-level alternatives, kept in file order by the builder's
   * LinkedListMultimap.
   */
  private final ListMultimap<String, Element> references;
  /**
   * One Element per RULE statement, carrying the same "<id>" text as its reference entry, so
   * resolving it expands through references.
   */
  private final Map<Element, Priority> ruleIdentifiers;
  /**
   * Index n holds the alternatives of placeholder "#n"; groups from square brackets start with an
   * empty alternative.
   */
  private final List<List<Element>> groups;
  private final ULocale locale;

  public static Builder builder(final ULocale locale) {
    return new Builder(locale);
  }

  /**
   * Splits a resolved expansion string on spaces into nodes: "{type:name:scope,attr...}" becomes
   * one slot node, and runs of other words are tokenized together as global literals. For "a b
   * {t:n:LABEL} c" the result is the tokens of "a b", one slot node named n with LABEL scope, then
   * the tokens of "c". A null or empty string gives an empty list.
   */
  static List<NodeInfo> getExpansions(final String sourceFileName, final Rule rule,
      final String fullReference, final ULocale locale) {
    if (Strings.isNullOrEmpty(fullReference)) {
      return new ArrayList<>();
    }

    final List<NodeInfo> result = new ArrayList<>();
    final List<String> tokenList = Lists.newArrayList();
    for (final String referenceElement : fullReference.split(NODE_SEPARATOR)) {
      com.tellerix.nl.rules.match.node.NodeType nodeType;
      NodeScope nodeScope;
      TokenAttribute tokenAttribute;
      String slotName;

      if (referenceElement.startsWith("{") && referenceElement.endsWith("}")) {
        // Slot case, e.g. {type:name:scope,attribute}
        final String[] reference = referenceElement.replace("{", "")
            .replace("}", "").split(",");

        // Attributes if any
        final List<String> attributes = Arrays.asList(reference).subList(1, reference.length);

        // Token details
        final String[] details = reference[0].split(":");
        // Type, name and scope are all required; any further colon parts are ignored.
        if (details.length < 3) {
          throw new IllegalArgumentException(
              String.format("Slot '%s' must be of the form {type:name}", referenceElement));
        }
        nodeType = com.tellerix.nl.rules.match.node.NodeType
            .forTokenType(details[0]);
        slotName = details[1];
        nodeScope = NodeScope.valueOf(details[2]);
        tokenAttribute = processAttributes(nodeType, attributes, referenceElement);
      } else {
        // Literal
        nodeType = com.tellerix.nl.rules.match.node.NodeType.LITERAL;
        nodeScope = NodeScope.GLOBAL;
        tokenAttribute = EmptyTokenAttribute.getInstance();
        slotName = "";
      }

      // Literals are buffered so that adjacent words are tokenized as one phrase rather than word
      // by word.
      if (nodeType == com.tellerix.nl.rules.match.node.NodeType.LITERAL) {
        tokenList.add(referenceElement);
      } else {
        // Flush preceding literals with global scope
        if (!tokenList.isEmpty()) {
          result.addAll(getExpansionsWithGlobalScope(sourceFileName, rule, String.join(NODE_SEPARATOR,
              tokenList), locale));
          tokenList.clear();
        }
        // Add the current token
        result.add(new NodeInfo(nodeType, nodeScope, slotName, sourceFileName, rule,
            tokenAttribute));
      }
    }

    // End of line and we have literals
    if (!tokenList.isEmpty()) {
      result.addAll(getExpansionsWithGlobalScope(sourceFileName, rule, String.join(NODE_SEPARATOR,
          tokenList), locale));
      tokenList.clear();
    }

    // Only the final node, whether a slot or the last literal token, is flagged as the leaf.
    result.get(result.size() - 1).setLeafNode();
    return result;
  }

  /**
   * Tokenizes the phrase for the locale with Utterance.parse; each token becomes a global literal
   * node whose name is the token text.
   */
  private static List<NodeInfo> getExpansionsWithGlobalScope(final String sourceFileName,
      final Rule rule, final String fullReference, final ULocale locale) {
    return Utterance.parse(fullReference, locale).getTokens().stream()
        .map(t -> new NodeInfo(com.tellerix.nl.rules.match.node.NodeType.LITERAL, NodeScope.GLOBAL,
            t.getText(), sourceFileName, rule))
        .collect(Collectors.toList());
  }

  /**
   * Classifies one raw element of a statement: "#n" is a group, "<...>" a reference, "{...}" a
   * slot, anything else a literal. A lone closing '>' or '}' without its opener throws.
   */
  private static NodeType getNodeType(final String elementStr, final Path sourceFileName) {
    if (elementStr.startsWith("#")) {
      return NodeType.GROUP;
    } else if (elementStr.startsWith("<")) {
      if (!elementStr.endsWith(">")) {
        throw userError(sourceFileName, "'< >' not matched in '%s'", elementStr);
      }
      return NodeType.REFERENCE;
    } else if (elementStr.endsWith(">") && !elementStr.startsWith(">")) {
      throw userError(sourceFileName, "'< >' not matched in '%s'", elementStr);
    } else if (elementStr.startsWith("{")) {
      if (!elementStr.endsWith("}")) {
        throw userError(sourceFileName, "'{ }' not matched in '%s'", elementStr);
      }
      return NodeType.SLOT;
    } else if (elementStr.endsWith("}")) {
      if (!elementStr.startsWith("{")) {
        throw userError(sourceFileName, "'{ }' not matched in '%s'", elementStr);
      }
    }

    return NodeType.LITERAL;
  }

  /**
   * Turns "name" or "name:value" strings into a multimap before building the TokenAttribute. A
   * bare flag is stored with its own name as value, so ["mandatory", "name:favorite"] gives
   * mandatory→mandatory and name→favorite. A repeated key or a part with two or more colons
   * throws.
   */
  private static TokenAttribute processAttributes(final com.tellerix.nl.rules.match.node.NodeType nodeType,
      final List<String> nodeAttributes, final String element) {
    final Multimap<String, String> attributes = HashMultimap.create();

    // Process attributes as a multimap
    for (final String attribute : nodeAttributes) {
      final String[] details = attribute.split(":");
      final String key = details[0];
      if (attributes.containsKey(key)) {
        throw new IllegalArgumentException(
            String.format("Attribute '%s' should be used only once for each token", attribute));
      }

      if (details.length == 1) {
        // e.g. mandatory
        attributes.put(key, details[0]);
      } else if (details.length == 2) {
        // e.g. name:favorite
        attributes.put(key, details[1]);
      } else {
        throw new IllegalArgumentException(
            String.format("Attribute '%s' must be of the form 'name' or 'name:value'",
                attribute));
      }
    }

    return TokenAttribute.from(nodeType, attributes, element);
  }

  /**
   * Expands an element's space-separated parts into a Forest and stores it on the element. Each
   * part yields a set of alternative roots, and these sets are merged in order, so "a #0" with
   * group 0 = {b, c} combines "a" with each of b and c. Elements already resolved are skipped, so
   * a shared reference keeps the generated slot names of whichever id first resolved it.
   */
  private void resolveElementValues(final Element element, final Path sourceFileName, final String id) {
    // Already resolved
    if (element.isResolved()) {
      return;
    }

    // Per-type counters for unnamed slots, local to this call, so numbering restarts for each
    // element.
    final Map<com.tellerix.nl.rules.match.node.NodeType, AtomicInteger> seens = Maps.newHashMap();
    final Forest expansions = new Forest();
    final String[] elements = element.getId().split(NODE_SEPARATOR);
    for (final String elementStr : elements) {
      final NodeType nodeType = getNodeType(elementStr, sourceFileName);

      final Forest boundExpansions = new Forest();
      switch (nodeType) {
        case LITERAL:
          // Literals are lowercased with the Rules locale, so matching text is case-normalised at
          // build time.
          boundExpansions.addRoot(elementStr.toLowerCase(locale.toLocale()));
          break;

        case SLOT:
          final String entireId = StringUtils.strip(elementStr, "{}");
          final String[] slotReferences = entireId.split(",");

          final List<String> slotAttributes = new ArrayList<>();
          if (slotReferences.length > 1) {
            final List<String> rest = Arrays.asList(slotReferences).subList(1, slotReferences.length);
            slotAttributes.addAll(rest);
          }
          final String slotPart = slotReferences[0];
          final String[] slotParts = slotPart.split(":");
          final String type = slotParts[0];
          final com.tellerix.nl.rules.match.node.NodeType tokenType = com.tellerix.nl.rules.match.node.NodeType.forTokenType(type);
          // Static, regex and dynamic slots require a name; other types get a generated one if missing
          String slotName;
          if (tokenType == com.tellerix.nl.rules.match.node.NodeType.SLOT_STATIC
              || tokenType == com.tellerix.nl.rules.match.node.NodeType.SLOT_REGEX
              || tokenType == com.tellerix.nl.rules.match.node.NodeType.SLOT_DYNAMIC) {
            if (slotParts.length != 2) {
              throw userError(sourceFileName, "Invalid format '%s'. Use '{%s:NAME}'", elementStr,
                  tokenType.getTokenType());
            } else {
              slotName = slotParts[1];
            }
          } else if (slotParts.length == 2) {
            slotName = slotParts[1];
          } else if (slotParts.length == 1) {
            // For id "<greet>" and two unnamed slots of type t, the names are "<greet>_t_1" and
            // "<greet>_t_2".
            final AtomicInteger seen = seens.computeIfAbsent(tokenType, v -> new AtomicInteger(0));
            final int sequenceNumber = seen.incrementAndGet();
            slotName = String.format("%s_%s_%d", id, tokenType.getTokenType(), sequenceNumber);
          } else {
            throw userError(sourceFileName,
                "Invalid format '%s'. Use '{%s}'. Slot names are optional for this type.",
                elementStr, tokenType.getTokenType());
          }

          // Types other than static, regex and dynamic keep LABEL scope.
          NodeScope nodeScope = NodeScope.LABEL;
          switch (tokenType) {
            case SLOT_STATIC:
              nodeScope = staticSlots.get(slotName);
              if (nodeScope == null) {
                throw userError(sourceFileName, "Missing vocab for slot '%s'", slotName);
              }
              break;
            case SLOT_REGEX:
              nodeScope = staticSlots.get(slotName);
              if (nodeScope == null) {
                throw userError(sourceFileName, "Missing regex for slot '%s'", slotName);
              }
              break;
            case SLOT_DYNAMIC:
              nodeScope = NodeScope.GLOBAL;
              if (!DYNAMIC_SLOTS.contains(slotName)) {
                throw userError(sourceFileName, "Unsupported dynamic slot '%s'", slotName);
              }
              break;
          }

          // The scope is written into the slot string so getExpansions can read it back as the
          // third colon part.
          if (slotAttributes.isEmpty()) {
            boundExpansions.addRoot(String.format("{%s:%s:%s}", type, slotName, nodeScope));
          } else {
            // Process node attribute
            final TokenAttribute tokenAttribute =
                processAttributes(tokenType, slotAttributes, elementStr);
            // Attributes are validated through processAttributes but kept in the string as
            // originally written.
            if (!tokenAttribute.isEmpty()) {
              boundExpansions.addRoot(String.format("{%s:%s:%s,%s}", type, slotName, nodeScope,
                  String.join(",", slotAttributes)));
            }
          }

          break;

        case REFERENCE:
          // A reference adds every alternative of the referenced id as a separate root, resolving
          // each one first.
          if (!references.containsKey(elementStr)) {
            throw userError(sourceFileName, "Reference '%s' is not defined", elementStr);
          }

          for (final Element boundElement : references.get(elementStr)) {
            resolveElementValues(boundElement, sourceFileName, id);
            boundExpansions.addRoots(boundElement.getExpansions().getRoots());
          }
          break;

        case GROUP:
          // The number after '#' indexes groups; an index past the end means no bracket pair
          // created it.
          final int groupIndex = Integer.parseInt(elementStr.substring(1));
          if (groupIndex >= groups.size()) {
            // We did not create the reference.
            throw userError(sourceFileName, "Parenthesis is not matched in '%s'", elementStr);
          }
          for (final Element boundElement : groups.get(groupIndex)) {
            resolveElementValues(boundElement, sourceFileName, id);
            boundExpansions.addRoots(boundElement.getExpansions().getRoots());
          }
          break;
      }

      // Merge with elements
      expansions.merge(boundExpansions);
    }
    element.resolve(expansions);
  }

  /**
   * Throws the exception itself, so a call without a throw statement still aborts parsing; the
   * return type only lets callers write "throw userError(...)".
   */
  private static IllegalArgumentException userError(final Path sourceFileName, final String format,
      final Object... arguments) {
    throw new IllegalArgumentException(String.format(sourceFileName.toString() + ": " + format, arguments));
  }

  /**
   * Resolves every rule element under its own id, then pairs each with a Rule built from the id
   * and its priority. Summaries follow the HashMap iteration order of ruleIdentifiers, not file
   * order.
   */
  public List<RuleSummary> getRulesSummary(final String id, final UtteranceScope utteranceScope, final Path sourceFileName) {
    ruleIdentifiers.keySet().forEach(e -> resolveElementValues(e, sourceFileName, e.getId()));

    final List<RuleSummary> summaries = Lists.newArrayList();
    for (final Element key : ruleIdentifiers.keySet()) {
      final Rule rule = Rule.from(key.getId(), ruleIdentifiers.get(key));
      summaries.add(key.getRuleSummary(id, utteranceScope, rule));
    }

    return summaries;
  }

  /**
   * Resolves every reference alternative under its own id, which surfaces undefined references,
   * missing vocab and bracket errors without building summaries.
   */
  void resolveReferences(final Path sourceFileName) {
    references.values().forEach(v -> resolveElementValues(v, sourceFileName, v.getId()));
  }

  /**
   * Raw element kinds found in rule files, separate from the match package's NodeType used for
   * nodes.
   */
  public enum NodeType {
    LITERAL,
    SLOT,
    REFERENCE,
    GROUP,
  }

  /**
   * Stores the collections as given; build passes unmodifiable views or copies.
   */
  private Rules(final Map<String, NodeScope> staticSlots,
      final ListMultimap<String, Element> references, final Map<Element, Priority> ruleIdentifiers,
      final List<List<Element>> groups, final ULocale locale) {
    this.staticSlots = staticSlots;
    this.references = references;
    this.ruleIdentifiers = ruleIdentifiers;
    this.groups = groups;
    this.locale = locale;
  }

  /**
   * Accumulates rules from one or more files and static slot scopes before build; the builder's
   * collections are mutable until then.
   */
  public static class Builder {

    private final Map<String, NodeScope> staticSlots;
    private final ListMultimap<String, Element> references;
    private final List<List<Element>> groups;
    private final Map<Element, Priority> ruleIdentifiers;
    private final ULocale locale;

    public Builder(final ULocale locale) {
      this.locale = locale;
      staticSlots = new HashMap<>();
      references = LinkedListMultimap.create();
      groups = new ArrayList<>();
      ruleIdentifiers = new HashMap<>();
    }

    /**
     * Merges another Rules' contents; its groups are appended after this builder's existing ones.
     */
    void addRules(final Rules rules) {
      staticSlots.putAll(rules.staticSlots);
      references.putAll(rules.references);
      groups.addAll(rules.groups);
      ruleIdentifiers.putAll(rules.ruleIdentifiers);
    }

    public void addStaticSlots(final Map<String, NodeScope> staticSlots) {
      this.staticSlots.putAll(staticSlots);
    }

    /**
     * References are copied into an immutable multimap, but staticSlots, ruleIdentifiers and
     * groups are wrapped as views over the builder's own collections.
     */
    public Rules build() {

      // Unmodifable
      groups.replaceAll(Collections::unmodifiableList);

      return new Rules(Collections.unmodifiableMap(staticSlots),
          ImmutableListMultimap.copyOf(references),
          Collections.unmodifiableMap(ruleIdentifiers),
          Collections.unmodifiableList(groups), locale);
    }

    /**
     * Reads a rules file in CHARSET and parses each ';'-terminated statement of the form "[RULE]
     * <id> = alternatives". A file is read in one pass, and an IOException is rethrown as
     * RuntimeIOException.
     */
    public void addRules(final Path sourceFileName, final Map<String, Priority> priorityMap) {
      // Add references from files now.
      try (final InputStreamReader reader = new InputStreamReader(
          new FileInputStream(sourceFileName.toFile()), CHARSET);
          final BufferedReader buffer = new BufferedReader(reader)) {

        // Parse the file. We are very sensitive to structure.
        String line;
        String expression = "";
        while ((line = buffer.readLine()) != null) {
          // Handle comments.
          if (line.contains("//")) {
            // Everything after "//" on a line is dropped, wherever it appears.
            line = line.substring(0, line.indexOf("//"));
          }

          // Strip
          line = StringUtils.strip(line.replaceAll("[\n\r\t]", ""));

          if (line.isEmpty()) {
            continue;
          }

          // Once a line contains ';', the accumulated text plus that line forms one statement:
          // semicolons are removed and each bracket, '|' and '/' is padded with spaces so they
          // become separate elements.
          if (!line.contains(";")) {
            // Accumulate lines with space separator
            expression += line + " ";
            continue;
          }

          // Operators
          expression = (expression + line).replaceAll(";", "")
              .replaceAll("\\(", " ( ")
              .replaceAll("\\)", " ) ")
              .replaceAll("\\[", " [ ")
              .replaceAll("]", " ] ")
              .replaceAll("\\|", " | ")
              .replaceAll("/", " / ")
              .replaceAll("[ ]+", " ");

          // Grammar declarations are skipped
          if (expression.startsWith("grammar ")) {
            // Grammar header statements carry no rules and only reset the buffer.
            expression = "";
            continue;
          }

          // Bracket types and their start positions are tracked per statement; both stacks are
          // pushed and popped together.
          final Stack<Character> brackets = new Stack<>();
          final Stack<Integer> positions = new Stack<>();

          // Has at least one assignment
          if (!expression.contains("=")) {
            throw userError(sourceFileName, "'%s' must be an assignment using '=' operator", expression);
          }

          // Has at most one assignment
          if (StringUtils.countMatches(expression, "=") >= 2) {
            // Two '=' signs usually mean two statements were joined because the first lacked its
            // semicolon.
            throw userError(sourceFileName, "'%s' is missing a semicolon", expression);
          }

          // Has one assignment
          final String[] expressions = expression.split("=");

          // String id
          String id = StringUtils.strip(expressions[0]);
          // Statements without "@priority" get the default priority id.
          String priority = Priority.getDefault().getId();

          // Is this a rule
          final boolean isRule = id.contains(RULE_IDENTIFIER);
          if (isRule) {
            // "RULE <greet>" becomes "<greet>"; the keyword is assumed to come first.
            id = StringUtils.strip(id.substring(RULE_IDENTIFIER.length()));
          }

          // Has <> markers
          if (!id.startsWith("<") || !id.endsWith(">")) {
            throw userError(sourceFileName, "'%s' lacks format <X>", expression);
          }

          // Get actual rule id for simplifying lookup
          if (isRule && id.contains(PRIORITY_IDENTIFIER)) {
            // "<greet@high>" splits into "greet" and "high", and the id becomes "<greet>" so
            // lookups ignore the priority.
            final String[] priorityParts = id.substring(1, id.length() - 1).split(PRIORITY_IDENTIFIER);
            if (priorityParts.length != 2) {
              userError(sourceFileName, "'%s' lacks format 'RuleId@PriorityId", id.substring(1, id.length() - 1));
            }
            priority = priorityParts[1];
            if (!priorityMap.containsKey(priority)) {
              userError(sourceFileName, "'%s' priority id is not defined in global", priorityParts[1]);
            }
            id = String.format("<%s>", priorityParts[0]);
          }

          // If already defined
          if (references.containsKey(id)) {
            // Ids are unique across every file added to this builder, not only within one file.
            throw userError(sourceFileName, "Reference '%s' is defined multiple times in '%s'", id,
                expression);
          }

          // RHS values
          String values = StringUtils.strip(expressions[1]);
          // Scans the right-hand side, replacing each bracket pair with a "#n" placeholder when
          // its closing bracket is reached, so inner groups are folded before outer ones.
          for (int i = 0; i < values.length(); i++) {
            // The index the next group will take, read fresh on each character because a closing
            // bracket appends a group.
            int groupIndex = groups.size();
            Character currentChar = values.charAt(i);

            if (currentChar == ' ') {
              continue;
            } else if (currentChar == '(') {
              brackets.push('(');
              positions.push(i);
            } else if (currentChar == '[') {
              brackets.push('[');
              positions.push(i);
            } else if (currentChar == ')') {
              if (brackets.empty()) {
                throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
              }

              final Character opener = brackets.peek();
              final Integer openPos = positions.peek();
              if (opener == '[' || opener == '{') {
                throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
              } else {
                brackets.pop();
                positions.pop();
                // For "a ( b | c ) d" with no groups yet, ')' at index 10 pairs with '(' at 2,
                // group 0 gets "b" and "c", and values becomes "a #0 d".
                final String nodeId = String.format(GROUP_NODE_FORMAT, groupIndex);
                final String groupContent = values.substring(openPos + 1, i);
                if (groupContent.contains("(") || groupContent.contains("[")
                    || groupContent.contains(")") || groupContent.contains("]")) {
                  throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
                }
                final String[] groupElements = groupContent.split("\\|");
                groups.add(new ArrayList<>());
                for (final String groupElement : groupElements) {
                  // Strip away any unnecessary whitespaces
                  final String normalizedId = StringUtils.strip(groupElement);
                  groups.get(groupIndex).add(new Element(normalizedId, 1));
                }
                // Overwrite values
                values = String.format("%s%s%s", values.substring(0, openPos), nodeId,
                    values.substring(i + 1));
                // Moves the scan to the placeholder's last character, so the loop's increment
                // continues right after it; in the example i becomes 3.
                i = openPos + nodeId.length() - 1;
              }

            } else if (currentChar == ']') {
              if (brackets.empty()) {
                throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
              }

              final Character opener = brackets.peek();
              final Integer openPos = positions.peek();
              if (opener == '(' || opener == '{') {
                throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
              } else {
                brackets.pop();
                positions.pop();
                final String nodeId = String.format(GROUP_NODE_FORMAT, groupIndex);
                final String groupContent = values.substring(openPos + 1, i);
                if (groupContent.contains("(") || groupContent.contains("[")
                    || groupContent.contains(")") || groupContent.contains("]")) {
                  throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
                }
                final String[] groupElements = groupContent.split("\\|");
                groups.add(new ArrayList<>());
                // Add empty null expanion
                groups.get(groupIndex).add(new Element("", 1));
                for (final String groupElement : groupElements) {
                  // Strip away any unnecessary whitespaces
                  final String normalizedId = StringUtils.strip(groupElement);
                  groups.get(groupIndex).add(new Element(normalizedId, 1));
                }
                // Overwrite values
                values = String.format("%s%s%s", values.substring(0, openPos), nodeId,
                    values.substring(i + 1));
                i = openPos + nodeId.length() - 1;
              }
            }
          }

          // Parenthesis matched
          if (!brackets.empty()) {
            // Any opener left on the stack had no closing bracket.
            throw userError(sourceFileName, "Parenthesis is not matched in '%s'", expression);
          }

          // Remove multiple spaces which are not in slots
          values = StringUtils.strip(values.replaceAll("[ ]+", " "));

          // Register rule identifiers with their priority
          if (isRule) {
            // Stores the priority object mapped to the id; an undefined priority id has already
            // thrown in userError.
            ruleIdentifiers.put(new Element(id, 1), priorityMap.get(priority));
          }
          // Only top-level '|' remains at this point, since bracketed alternatives were folded
          // into groups.
          for (final String value : values.split("\\|")) {
            references.put(id, new Element(StringUtils.strip(value), 1));
          }

          // Reset single line expression
          expression = "";
        }

        buffer.close();
      } catch (final IOException e) {
        throw new RuntimeIOException(e);
      }
    }
  }
}
