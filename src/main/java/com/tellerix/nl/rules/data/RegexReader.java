/*
 * Loads regular-expression slot definitions from a directory tree of ".regex" files, one
 * expression per non-blank line. identifyRegexSlots only registers slot names for a scope and
 * checks, through SlotUtils, that each file has content. readAllRegex reads the expressions
 * themselves, keyed by an identifier built from the parent directory and the file name. Both pass
 * lines through trimAndStripComments, so they judge blank lines alike.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.tellerix.nl.rules.match.node.MatchTarget;
import com.tellerix.nl.rules.match.node.NodeType;
import com.tellerix.nl.rules.parse.grammar.Rules;
import com.tellerix.nl.rules.parse.node.NodeScope;
import com.tellerix.util.RuntimeIOException;
import com.tellerix.util.file.MoreFiles;

import com.google.common.base.CharMatcher;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class RegexReader
{
    private static final String REGEX_FILE_EXTENSION = ".regex";
    private static final CharMatcher WHITESPACE = CharMatcher.whitespace();

    private RegexReader()
    {
        // Prevent instantiation
    }

    public static Map<String, NodeScope> identifyRegexSlots(NodeScope scope, Path path)
    {
        Set<String> extensions = new HashSet<>();
        extensions.add(REGEX_FILE_EXTENSION);

        // Looks in the "regex" subfolder of path and maps each file name, minus ".regex", to
        // scope.
        return SlotUtils.identifySlots(scope, path, "regex", extensions, s -> trimAndStripComments(s));
    }

    public static Multimap<String, String> readAllRegex(Path path)
    {
        // Synchronized because the directory stream below is parallel and several subdirectories
        // may call putAll at once; the set multimap also drops duplicate expressions under one
        // key.
        Multimap<String, String> regex = Multimaps.synchronizedSetMultimap(HashMultimap.create());

        // Only subdirectories of path are read, each through its own "regex" folder; plain files
        // at the top level are ignored.
        StreamSupport.stream(MoreFiles.listDirectory(path).spliterator(), true)
                        .filter(Files::isDirectory)
                        .forEach(directory -> regex.putAll(readRegexFromDirectory(slot ->
                                            MatchTarget.generateIdentifier(Objects.requireNonNull(directory.getFileName())
                                                            .toString(), NodeType.SLOT_REGEX, slot),
                                                directory.resolve("regex"))));

        return regex;
    }

    private static Multimap<String, String> readRegexFromDirectory(UnaryOperator<String> identifier, Path directory)
    {
        Multimap<String, String> regex = HashMultimap.create();

        // A subdirectory without a regex folder contributes nothing rather than failing.
        if (Files.isDirectory(directory))
        {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(directory, path -> Files.isRegularFile(path)))
            {
                for (Path expressions : ds)
                {
                    String fileName = Objects.requireNonNull(expressions.getFileName()).toString();

                    // Any other regular file in the folder aborts the whole read.
                    if (!fileName.endsWith(REGEX_FILE_EXTENSION))
                    {
                        throw new IllegalArgumentException(String.format("%s must only contain regex files", directory));
                    }

                    // The slot name is the text before the first ".regex", e.g. "date.regex" gives
                    // "date", before the identifier is built.
                    String key = identifier.apply(fileName.substring(0, fileName.indexOf(REGEX_FILE_EXTENSION)));

                    try (Stream<String> lines = Files.lines(expressions, Rules.CHARSET))
                    {
                        lines.map(RegexReader::trimAndStripComments)
                                    .filter(s -> !s.isEmpty())
                                    .forEach(r -> regex.put(key, r));
                    }
                }
            }
            catch (IOException x)
            {
                // Wraps I/O failures unchecked so this method can run inside the stream lambda
                // above.
                throw new RuntimeIOException(x);
            }
        }

        return regex;
    }

    private static String trimAndStripComments(String s)
    {
        // Guava's whitespace matcher trims Unicode whitespace from both ends; the result is what
        // the blank checks test.
        s = WHITESPACE.trimFrom(s);
        return s;
    }
}
