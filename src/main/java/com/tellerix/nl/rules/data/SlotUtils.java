/*
 * Shared file-system checks for slot loaders. identifySlots scans one subdirectory and registers a
 * slot name for each file with an accepted extension. It requires every such file to have at least
 * one line that is non-empty after the caller's line processing. validateDirectory requires an
 * existing, non-empty directory and reports it relative to a parent when one is given.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.Maps;
import com.tellerix.nl.rules.parse.node.NodeScope;

import com.google.common.base.Throwables;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.UnaryOperator;

class SlotUtils
{
    static Map<String, NodeScope> identifySlots(NodeScope scope,
                                                Path path,
                                                String subDirectory,
                                                Set<String> extensions,
                                                UnaryOperator<String> lineProcessor)
    {
        File directory = path.resolve(subDirectory)
                        .toFile();

        // A missing subdirectory means no slots of this kind, not an error.
        if (!directory.exists())
        {
            return Collections.emptyMap();
        }
        else if (!directory.isDirectory())
        {
            throw new IllegalArgumentException(String.format("'%s' cannot be a fileName under %s",
                                                             subDirectory, path));
        }
        else
        {
            Map<String, NodeScope> result = Maps.newHashMap();

            // listFiles returns null on an I/O error, which becomes a NullPointerException here.
            for (File entry : Objects.requireNonNull(directory.listFiles()))
            {
                // Picks the first extension in set iteration order that the name ends with;
                // entries with none, including subdirectories, are skipped.
                Optional<String> match = extensions.stream()
                                .filter(e -> entry.getName().endsWith(e))
                                .findFirst();

                if (match.isPresent())
                {
                    String fileName = entry.getName();

                    // The slot name is the text before the first occurrence of the extension, e.g.
                    // "city.regex" gives "city". Names differing only in extension share one key,
                    // the later overwriting it with the same scope.
                    result.put(fileName.substring(0, fileName.indexOf(match.get())), scope);

                    // FileReader decodes with the platform default charset.
                    try (BufferedReader reader = new BufferedReader(new FileReader(entry)))
                    {
                        boolean validEntry = false;

                        // Reading stops at the first line that survives the processor, so the rest
                        // of the file is not read.
                        for (String line; (line = reader.readLine()) != null; )
                        {
                            String processedLine = lineProcessor.apply(line);

                            if (!processedLine.isEmpty())
                            {
                                validEntry = true;
                                break;
                            }
                        }

                        // A file holding only blank lines fails the whole scan, even though its
                        // name was already put in result.
                        if (!validEntry)
                        {
                            throw new IllegalArgumentException(
                                            String.format("%s must contain at-least one valid entry", entry.toPath()
                                                            .toString()));
                        }
                    }
                    catch (IOException x)
                    {
                        // Rethrows the IOException wrapped in an unchecked RuntimeException.
                        throw Throwables.propagate(x);
                    }
                }
            }

            return result;
        }
    }

    static void validateDirectory(File directory, Path parent)
    {
        if (!directory.exists())
        {
            // The message names the directory relative to parent, e.g. parent /data and directory
            // /data/en give "en"; with no parent the full path is used.
            throw new IllegalArgumentException(String.format("%s directory does not exist",
                            parent != null ? parent.relativize(directory.toPath())
                                            .toString() : directory
                                            .toPath()
                                            .toString()));
        }
        else if (!directory.isDirectory())
        {
            throw new IllegalArgumentException(String.format("%s is not a directory. "
                                                                             + "Only directories are allowed at "
                                                                             + "this location.",
                            parent != null ? parent.relativize(directory.toPath())
                                            .toString() : directory
                                            .toPath()
                                            .toString()));
        }
        else if (Objects.requireNonNull(directory.list()).length == 0)
        {
            throw new IllegalArgumentException(String.format("%s is an empty directory",
                            parent != null ? parent.relativize(directory.toPath())
                                            .toString() : directory
                                            .toPath()
                                            .toString()));
        }
    }
}
