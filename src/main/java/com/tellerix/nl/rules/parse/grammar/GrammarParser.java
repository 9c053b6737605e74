/*
 * Walks a training-data directory tree and turns its grammar files into TrainingData keyed by
 * label and utterance scope. The build method reads optional priorities from global/priority.ids.
 * It then builds one shared Rules set from the global static and regex slots and the optional
 * global/common files, and resolves its references. Every other top-level entry is handled in
 * parallel as a label directory. There readLabelDir layers label slots, global rules and label
 * common files into one Rules set. Then captureTrainingData combines that set with each file of
 * the optional context.any, context.self and context.none directories to collect RuleSummary
 * objects per scope.
 */
package com.tellerix.nl.rules.parse.grammar;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;
import com.tellerix.nl.rules.RulesUtils;
import com.tellerix.nl.rules.data.RegexReader;
import com.tellerix.nl.rules.data.VocabReader;
import com.tellerix.nl.rules.parse.node.NodeScope;
import com.tellerix.nl.rules.parse.node.Priority;
import com.tellerix.util.RuntimeIOException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;
import java.util.stream.Stream;

/**
 * Builds {@link TrainingData} by reading the files within the training data folder containing expansions
 */
public class GrammarParser {

    /**
     * Fixed directory and file names the source tree must use; grammar files must end in .gram.
     */
    private static final String COMMON = "common";
    private static final String CONTEXT_ANY = "context.any";
    private static final String CONTEXT_NONE = "context.none";
    private static final String CONTEXT_SELF = "context.self";
    private static final String FILE_EXTENSION = ".gram";
    public static final String GLOBAL = "global";
    private static final String PRIORITY_IDS = "priority.ids";
    public static final String REGEX = "regex";
    private static final Logger LOGGER = Logger.getLogger("GrammarParser");
    public static final String VOCAB = "vocab";

    private GrammarParser() {
    }

    /**
     * Builds training data by reading contents of the expansion files
     * @param srcPath The source directory
     * @param locale Language
     * @return Training data built from the global rules and each label directory
     */
    public static TrainingData build(Path srcPath, ULocale locale) {

        File srcDir = srcPath.toFile();
        // A null root makes any error message show the path as given rather than relative to a
        // root.
        validateDirectory(srcDir, null);

        // Priorities are read first because every addRules call on a grammar file takes this map.
        Map<String, Priority> priorities = buildPriorities(srcPath);

        Path globalSrcPath = srcPath.resolve(GLOBAL);
        Rules.Builder globalBuilder = new Rules.Builder(locale);

        // Add global slots
        globalBuilder.addStaticSlots(VocabReader.identifyStaticSlots(NodeScope.GLOBAL, globalSrcPath));
        globalBuilder.addStaticSlots(RegexReader.identifyRegexSlots(NodeScope.GLOBAL, globalSrcPath));

        // Get all common source paths (if they exist)
        Path globalCommonPath = globalSrcPath.resolve(COMMON);

        // global/common is optional; when it is present, readFiles requires each of its entries to
        // be a .gram file.
        if (globalCommonPath.toFile().exists() && globalCommonPath.toFile().isDirectory()) {
            readFiles(globalCommonPath, srcPath)
                    .forEach(globalCommonSrc -> globalBuilder.addRules(globalCommonSrc, priorities));
        }

        // Global rules are shared by every label
        Rules globalRules = globalBuilder.build();
        // Resolved once here, before the label loop, so every label builder receives the same
        // already-resolved global rules.
        globalRules.resolveReferences(globalSrcPath);

        // Synchronized because the parallel stream below puts entries from several threads at
        // once; each label name is put once, as directory entry names are unique.
        Map<String, Multimap<UtteranceScope, RuleSummary>> trainingData = Collections.synchronizedMap(Maps.newHashMap());

        // listFiles returns null only for a non-directory or an I/O failure; the first case is
        // already excluded by validateDirectory, and requireNonNull turns the second into an
        // exception.
        File[] labelSrcDirs = srcDir.listFiles();
        Objects.requireNonNull(labelSrcDirs);

        // Every entry except global counts as a label, plain files included; a file fails
        // validateDirectory inside readLabelDir, and the exception surfaces from forEach and ends
        // the whole build.
        Arrays.stream(labelSrcDirs).parallel()
                .filter((File dir) -> !dir.getName().equals(GLOBAL))
                .forEach(labelDir -> trainingData.put(
                        labelDir.getName(),
                        readLabelDir(labelDir, srcPath, locale, globalRules, priorities)));

        return new TrainingData(trainingData, locale);
    }

    /**
     * Each non-blank line, after trimming and comment stripping, must be id@value. For example,
     * high@10 gives id high with value 10, while x@ splits into one part because split drops
     * trailing empty strings, so it is rejected. Ids must be unique, including the default
     * priority's id, which is always present; the returned map cannot be modified.
     */
    public static Map<String, Priority> buildPriorities(Path srcPath) {
        Path priorityFile = srcPath.resolve(GLOBAL).resolve(PRIORITY_IDS);
        final Map<String, Priority> priorities = Maps.newHashMap();
        priorities.put(Priority.getDefault().getId(), Priority.getDefault());

        // Optional priority file
        if (priorityFile.toFile().exists()) {
            try (Stream<String> lines = Files.lines(priorityFile, Rules.CHARSET)) {
                lines
                        .map(RulesUtils::trimAndStripComments)
                        .filter(e -> !e.isEmpty())
                        .forEach(priority -> {
                            String[] components = priority.split("@");

                            if (components.length != 2) {
                                throw new IllegalArgumentException(String.format("Priority '%s' must use format 'id@value'", priority));
                            }

                            String id = components[0];
                            int value;

                            try {
                                value = Integer.parseInt(components[1]);
                            } catch (NumberFormatException nfe) {
                                throw new IllegalArgumentException(String.format("Priority '%s' must be defined with a numeric value", id));
                            }

                            if (priorities.containsKey(id)) {
                                throw new IllegalArgumentException(String.format("Duplicate priority '%s'", id));
                            }

                            priorities.put(id, Priority.from(id, value));
                        });
            } catch (IOException e) {
                // Files.lines throws IOException only when opening; read errors during the stream
                // surface as UncheckedIOException instead and are not caught here.
                throw new RuntimeIOException(e);
            }
        }

        return Collections.unmodifiableMap(priorities);
    }

    /**
     * Builds a fresh Rules set per file from the given rules plus that single file, so rules from
     * one context file are not added to the set used for another; summaries from all files are
     * concatenated in input order.
     */
    private static List<RuleSummary> captureTrainingData(
            Rules globalRules,
            List<Path> ruleSrcs,
            UtteranceScope scope,
            String label,
            ULocale locale,
            Map<String, Priority> priorities) {

        List<RuleSummary> ruleSummaries = Lists.newArrayList();

        for (Path ruleSrc : ruleSrcs) {
            Rules.Builder rulesBuilder = new Rules.Builder(locale);

            rulesBuilder.addRules(globalRules);
            rulesBuilder.addRules(ruleSrc, priorities);

            Rules rules = rulesBuilder.build();
            ruleSummaries.addAll(rules.getRulesSummary(label, scope, ruleSrc));

            // getParent can be null for a single-component path, which has no directory name to
            // log.
            if (ruleSrc.getParent() != null) {
                LOGGER.info(String.format("%s/%s/%s processing completed",
                        label,
                        ruleSrc.getParent().getFileName().toString(),
                        ruleSrc.getFileName().toString()));
            }
        }

        return ruleSummaries;
    }

    /**
     * Returns every entry of a non-empty directory, failing on the first name without the .gram
     * suffix, subdirectories included; order follows File.listFiles, which guarantees none.
     */
    private static List<Path> readFiles(Path srcPath, Path rootPath) {

        File srcDir = srcPath.toFile();
        validateDirectory(srcDir, rootPath);

        List<Path> files = new ArrayList<>();

        File[] list = srcDir.listFiles();
        Objects.requireNonNull(list);

        Arrays.stream(list).forEach(file -> {

            String fileName = file.getName();
            if (!fileName.endsWith(FILE_EXTENSION)) {
                throw new IllegalArgumentException(String.format("Unexpected file %s in directory %s", fileName, srcPath));
            }

            files.add(file.toPath());
        });

        return files;
    }

    /**
     * Read the folders/files to build forests and matchers
     *
     * @param labelDir The folder that contain the expansion files
     * @return Rule summaries grouped by utterance scope
     */
    private static Multimap<UtteranceScope, RuleSummary> readLabelDir(File labelDir,
                                                                      Path rootPath,
                                                                      ULocale locale,
                                                                      Rules globalRules,
                                                                      Map<String, Priority> priorities) {

        // The label is the directory name, so it also serves as the self-scope key and as the key
        // in the build result.
        validateDirectory(labelDir, rootPath);

        final String label = labelDir.getName();

        Path labelPart = labelDir.toPath();

        LOGGER.info(String.format("Processing %s", label));

        // Build a separate rule parser for each label

        Multimap<UtteranceScope, RuleSummary> labelTrainingData = HashMultimap.create();

        Path labelCommonPath = labelPart.resolve(COMMON);
        // Missing label common files give an empty list rather than an error; a common entry that
        // exists but is a file is ignored here.
        List<Path> labelCommonSrcs =
                labelCommonPath.toFile().exists() && labelCommonPath.toFile().isDirectory() ?
                        readFiles(labelCommonPath, rootPath) :
                        Collections.emptyList();

        Rules.Builder labelRulesBuilder = new Rules.Builder(locale);

        // Slots that are exclusive to a label
        labelRulesBuilder.addStaticSlots(VocabReader.identifyStaticSlots(NodeScope.LABEL, labelPart));
        labelRulesBuilder.addStaticSlots(RegexReader.identifyRegexSlots(NodeScope.LABEL, labelPart));

        // Globally accessible rules
        labelRulesBuilder.addRules(globalRules);

        // Label level common rules. Will be matched in all scopes (any/none/self) for that label
        labelCommonSrcs.forEach(labelCommonSrc -> labelRulesBuilder.addRules(labelCommonSrc, priorities));

        // Built once and passed to all three context passes, each of which starts a new builder
        // per file from it.
        Rules labelRules = labelRulesBuilder.build();

        // Process 'any' context
        File labelContextAnyDir = labelPart.resolve(CONTEXT_ANY).toFile();
        // Each context directory is optional, and a label with none of them maps to an empty
        // multimap; files under context.any are stored under UtteranceScope.any().
        if (labelContextAnyDir.exists() && labelContextAnyDir.isDirectory()) {
            List<RuleSummary> anyRuleSummaries = captureTrainingData(labelRules,
                    readFiles(labelContextAnyDir.toPath(), rootPath),
                    UtteranceScope.any(),
                    label,
                    locale, priorities);

            labelTrainingData.putAll(UtteranceScope.any(), anyRuleSummaries);
        }

        // Process 'self' context
        File labelContextSelfDir = labelPart.resolve(CONTEXT_SELF).toFile();
        // Self-context summaries are keyed by a scope made from this label's name.
        if (labelContextSelfDir.exists() && labelContextSelfDir.isDirectory()) {
            List<RuleSummary> selfRuleSummaries = captureTrainingData(labelRules,
                    readFiles(labelContextSelfDir.toPath(), rootPath),
                    UtteranceScope.from(label),
                    label,
                    locale, priorities);

            labelTrainingData.putAll(UtteranceScope.from(label), selfRuleSummaries);
        }

        // Process none context
        File labelContextNoneDir = labelPart.resolve(CONTEXT_NONE).toFile();
        // No-context summaries go under UtteranceScope.none().
        if (labelContextNoneDir.exists() && labelContextNoneDir.isDirectory()) {
            List<RuleSummary> noContextRuleSummaries = captureTrainingData(labelRules,
                    readFiles(labelContextNoneDir.toPath(), rootPath),
                    UtteranceScope.none(),
                    label,
                    locale, priorities);

            labelTrainingData.putAll(UtteranceScope.none(), noContextRuleSummaries);
        }

        LOGGER.info(String.format("%s processing completed", label));

        return labelTrainingData;
    }

    /**
     * Checks existence, directory type and non-emptiness in that order; with root /data and
     * directory /data/billing/common, an error names billing/common.
     */
    private static void validateDirectory(File labelDir, Path rootPath) {
        if (!labelDir.exists()) {
            throw new IllegalArgumentException(
                    String.format("%s directory does not exist",
                            rootPath != null ? rootPath.relativize(labelDir.toPath()).toString() : labelDir.toPath().toString()));
        }

        if (!labelDir.isDirectory()) {
            throw new IllegalArgumentException(
                    String.format("%s is not a directory. Only directories are allowed at this location.",
                            rootPath != null ? rootPath.relativize(labelDir.toPath()).toString() : labelDir.toPath().toString()));
        }

        if (Objects.requireNonNull(labelDir.list()).length == 0) {
            throw new IllegalArgumentException(
                    String.format("%s is an empty directory",
                            rootPath != null ? rootPath.relativize(labelDir.toPath()).toString() : labelDir.toPath().toString()));
        }
    }
}
