/*
 * Reads vocabulary files from a "vocab" directory into a map from label to a multimap of symbol to
 * canonicalized value. Files ending ".vocab" put each non-empty, comment-stripped line under the
 * single DEFAULT symbol. Files ending ".enum" hold lines like "key = v1 | v2" that file every
 * value under its key. readAllVocab walks the domain directories in parallel and builds each label
 * as a static-slot identifier. readLabelVocabWithSymbolsStripped uses bare file names as labels
 * and drops the symbols. Repeated symbols or values within a label raise IllegalArgumentException,
 * and IO failures are rethrown as RuntimeIOException.
 */
package com.tellerix.nl.rules.data;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.tellerix.can.nl.vocab.Gazetteers;
import com.tellerix.nl.rules.RulesUtils;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class VocabReader {
  private static final String DEFAULT_SYMBOL = "DEFAULT";
  private static final String ENUM_FILE_EXTENSION = ".enum";
  private static final String VOCAB_FILE_EXTENSION = ".vocab";
  /**
   * This is a regex, because String.split takes one, so the pipe is escaped to match literally.
   */
  private static final String VOCAB_SEPARATOR = "\\|";
  private static final CharMatcher WHITESPACE = CharMatcher.whitespace();
  /**
   * Maps a file extension to the parser for one line of that kind of file. The key set doubles as
   * the list of allowed extensions. The constants it reads are compile-time constants, so building
   * it here during static init sees their values.
   */
  private static final Map<String, Function<String, Multimap<String, String>>> LAMBDAS = getLambdas();

  private VocabReader() {

  }

  /**
   * Returns rather than throws, so callers inside lambdas can write "throw duplicateSymbol(...)".
   */
  private static IllegalArgumentException duplicateSymbol(final String symbol) {
    return new IllegalArgumentException(String.format("Duplicate vocab symbol '%s'", symbol));
  }


  private static IllegalArgumentException duplicateValue(final String value) {
    return new IllegalArgumentException(String.format("Duplicate vocab value '%s'", value));
  }

  private static Map<String, Function<String, Multimap<String, String>>> getLambdas() {
    final Map<String, Function<String, Multimap<String, String>>> lambdas = Maps.newHashMap();

    // Every .vocab line becomes one value under DEFAULT_SYMBOL. readLabelVocab exempts that symbol
    // from its per-file duplicate check, so many lines can build up under it.
    lambdas.put(VOCAB_FILE_EXTENSION, line -> ImmutableMultimap.of(DEFAULT_SYMBOL, Gazetteers.canonicalize(line)));
    lambdas.put(ENUM_FILE_EXTENSION, VocabReader::parseEnum);

    return lambdas;
  }


  /**
   * Hands SlotUtils the "vocab" subdirectory name, the allowed extensions and the line cleaner
   * that readLabelVocab also uses.
   */
  public static Map<String, NodeScope> identifyStaticSlots(final NodeScope scope, final Path vocabDir) {
    return SlotUtils.identifySlots(scope, vocabDir, "vocab", LAMBDAS.keySet(), RulesUtils::trimAndStripComments);
  }

  public static boolean isDefaultSymbol(final String symbol) {
    return DEFAULT_SYMBOL.equals(symbol);
  }

  /**
   * Parses one enum line; for example "city = NY | New York" gives key "city" with the
   * canonicalized values of "NY" and "New York".
   */
  private static Multimap<String, String> parseEnum(final String line) {
    final Multimap<String, String> enums = HashMultimap.create();

    // A line with no "=" leaves split with one element, so split[1] throws
    // ArrayIndexOutOfBoundsException. Text after a second "=" is dropped.
    final String[] split = line.split("=");

    final String key = WHITESPACE.trimFrom(split[0]);
    Arrays.stream(split[1].split(VOCAB_SEPARATOR)).forEach(value -> {
      final String currentValue = WHITESPACE.trimFrom(value);
      if (enums.containsValue(currentValue)) {
        throw duplicateValue(currentValue);
      }
      enums.put(key, Gazetteers.canonicalize(currentValue));
    });
    return enums;
  }

  /**
   * For a domain directory "travel" holding "city.enum", the label becomes
   * "travel__SLOT_STATIC__city" through MatchTarget.generateIdentifier. Entries of modelDir that
   * are not directories are skipped.
   */
  public static Map<String, Multimap<String, String>> readAllVocab(final Path modelDir) {
    final Map<String, Multimap<String, String>> allVocab = Maps.newHashMap();

    // The parallel forEach below calls putAll from several threads, so writes go through this
    // synchronized view, and that view is what gets returned.
    final Map<String, Multimap<String, String>> synchronizedMap = Collections.synchronizedMap(allVocab);

    StreamSupport.stream(MoreFiles.listDirectory(modelDir).spliterator(), true)
        .filter(Files::isDirectory)
        .forEach(
            domainDir -> synchronizedMap.putAll(
                readLabelVocab(
                    label -> MatchTarget.generateIdentifier(domainDir.getFileName()
                            .toString(),
                        NodeType.SLOT_STATIC,
                        label),
                    domainDir.resolve("vocab")
                )
            )
        );

    return synchronizedMap;
  }

  /**
   * getLabel turns a file's base name into the label key. A vocabDir that is missing or not a
   * directory yields an empty map.
   */
  private static Map<String, Multimap<String, String>> readLabelVocab(final UnaryOperator<String> getLabel, final Path vocabDir) {
    final Map<String, Multimap<String, String>> allVocab = Maps.newHashMap();

    if (Files.isDirectory(vocabDir)) {
      try (DirectoryStream<Path> stream = Files.newDirectoryStream(vocabDir, Files::isRegularFile)) {
        for (Path vocabFile : stream) {
          final String vocabFileName = vocabFile.getFileName()
              .toString();
          // Takes the first allowed extension the file name ends with; a file matching none aborts
          // the whole read.
          final Optional<String> extension =
              LAMBDAS.keySet().stream().filter(vocabFileName::endsWith).findFirst();

          if (!extension.isPresent()) {
            throw new IllegalArgumentException(
                String.format(
                    "Invalid file/dir %s ! %s must only contain files with extension %s",
                    vocabFile.toAbsolutePath().toString(),
                    vocabDir.toAbsolutePath().toString(),
                    LAMBDAS.keySet()
                )
            );
          }

          final String extensionVal = extension.get();
          // Strips the extension at its first occurrence, so "city.enum" gives the name "city".
          final String name = vocabFileName.substring(0, vocabFileName.indexOf(extensionVal));
          final String label = getLabel.apply(name);
          final Multimap<String/*symbol*/, String /*value*/> vocabForFile = HashMultimap.create();
          try (Stream<String> lines = Files.lines(vocabFile, Rules.CHARSET)) {
            lines
              .map(RulesUtils::trimAndStripComments)
              .filter(line -> !line.isEmpty())
              .forEach(line -> {
                final Multimap<String, String> actualSymbolWithVals = LAMBDAS.get(extensionVal).apply(line);
                actualSymbolWithVals.keySet().forEach(symbolVal -> {
                  // An enum key repeated on two lines of one file is rejected. DEFAULT is exempt,
                  // so .vocab lines can all share it.
                  if (!isDefaultSymbol(symbolVal) && vocabForFile.containsKey(symbolVal)) {
                    throw duplicateSymbol(symbolVal);
                  }
                  vocabForFile.putAll(symbolVal, actualSymbolWithVals.get(symbolVal));
                });
              });
          }
          // Files whose names yield the same label, such as "city.vocab" and "city.enum", are
          // merged into one multimap.
          final Multimap<String, String> vocabForLabel = allVocab.computeIfAbsent(
              label,
              newLabel -> HashMultimap.create()
          );
          vocabForFile.keySet()
              .forEach(symbol -> {
                // Across files of one label, every symbol is checked, DEFAULT included, so two
                // .vocab files with the same label conflict.
                if (vocabForLabel.containsKey(symbol)) {
                  throw duplicateSymbol(symbol);
                }
                vocabForFile
                    .get(symbol)
                    .forEach(value -> {
                      // A value already held under any symbol of the label is rejected; the
                      // exception reports the file's base name.
                      if (vocabForLabel.containsValue(value)) {
                        throw duplicateValue(name);
                      }
                      vocabForLabel.put(symbol, value);
                    });
              });

        }
      } catch (IOException e) {
        throw new RuntimeIOException(e);
      }
    }
    return allVocab;
  }

  /**
   * Labels are the bare file base names. Every symbol's values are poured into one set per label,
   * so a value repeated under several symbols collapses to a single entry.
   */
  public static Multimap<String, String> readLabelVocabWithSymbolsStripped(final Path vocabDir) {
    final Map<String, Multimap<String, String>> vocabWithSymbols = readLabelVocab(UnaryOperator.identity(), vocabDir);

    final Multimap<String, String> vocabWithoutSymbols = HashMultimap.create();
    vocabWithSymbols.forEach((label, vocabWithSymbol) -> vocabWithSymbol.values().forEach(v -> vocabWithoutSymbols.put(label, v)));

    return vocabWithoutSymbols;
  }
}
