/*
 * Represents a brace-delimited template as a tree in which each node holds its own text and a list
 * of children. parseTemplate builds the tree recursively from a string. replacePlaceholder
 * rewrites text through the whole tree. isUnfilled prunes leaves that still hold [[...]]
 * placeholders. toString renders the tree back with braces.
 */
package com.samsung.android.bixby.agent.mainui.visioninterface;

import java.util.ArrayList;
import java.util.List;

public class TemplateNode {
    String text;
    List<TemplateNode> children = new ArrayList<>();

    protected TemplateNode() {

    }

    // Recursively parse the template string. Returns remainder of string.
    protected String parseTemplate(String template) {

        int leadBrace = 0;
        int trailBrace = 0;
        template = template.trim();

        leadBrace = template.indexOf("{");
        trailBrace = template.indexOf("}");
        // Text ends at the first brace of either kind. For "a { b } c", the text is "a", the
        // children are parsed from "{ b } c", and "c" is returned as the remainder.
        if (leadBrace != -1 && leadBrace < trailBrace) {
            trailBrace = leadBrace;
        }
        // A string with no closing brace is taken whole as text, even if it contains an opening
        // brace.
        if (trailBrace == -1) {
            trailBrace = template.length();
        }
        text = template.substring(0, trailBrace).trim();

        template = template.substring(trailBrace).trim();

        if (template.startsWith("{")) {
            // Parse the child nodes of this node.
            template = template.substring(1);
            // Each child consumes its own text and any nested block. The loop stops at this node's
            // closing brace, which is then dropped.
            while (!template.startsWith("}")) {
                TemplateNode child = new TemplateNode();
                template = child.parseTemplate(template).trim();
                children.add(child);
            }
            template = template.substring(1).trim();
        }
        return template;
    }

    public boolean isUnfilled() {

        if (0 == children.size()) {
            // A leaf is unfilled while its text contains both "[[" and "]]"; a null text counts as
            // filled.
            return (text == null ? false : text.contains("[[") && text.contains("]]"));
        }

        // Walking from the end keeps the indices of unvisited children valid during removal. A
        // parent reports unfilled only when every child was removed, whatever its own text holds.
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).isUnfilled()) {
                children.remove(i);
            }
        }
        return children.size() == 0;
    }

    public void replacePlaceholder(String placeholder, String replacement) {

        if (text.contains(placeholder)) {
            // A null replacement becomes an empty string, so filling "[[ImageUri]]" with null
            // simply removes it.
            replacement = (replacement == null ? "" : replacement);
            text = text.replace(placeholder, replacement);
        }
        for (TemplateNode child : children) {
            child.replacePlaceholder(placeholder, replacement);
        }
    }

    @Override
    public String toString() {

        String nodeText = this.text;
        if (children.size() > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(" {");
            children.stream().forEach(child -> builder.append(child.toString()));
            // A node with text "a" and leaf children "b" and "c" renders as "a {bc } " followed by
            // a newline.
            nodeText += builder.append(" } \n").toString();
        }
        return nodeText;
    }
}
