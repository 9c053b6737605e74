/*
 * Scores a trained rules model against a tab-separated regression file for each configured
 * language and reports accuracy per expected label and overall. main resolves the sibling "data"
 * and "test" directories under the repository root and locale name, then loads rules.model.
 * runRegression reads a label vocabulary from test/pdss. It takes the single best match for each
 * regression line and writes one PASS/FAIL row to DetailedResults.tsv beside the input file. Pass
 * and fail counts are kept in two maps keyed by expected label and summed once the file is
 * exhausted, and the time for each findBestMatch call is collected for a latency summary.
 */
package com.tellerix;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.capsule.rules.RulesModelAdapter;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.RulesContext;
import com.tellerix.nl.rules.RulesModel;
import com.tellerix.nl.rules.data.VocabReader;
import com.tellerix.nl.rules.parse.grammar.UtteranceScope;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class TestRulesModel {


    private static final String REPO_PATH = "E:\\VivRNLU\\OnDeviceRNLU\\data\\rnlu";

    private static final Logger LOGGER = Logger.getLogger("TrainRulesModel");
    private static final Path DATA_PATH = Paths.get("data");
    private static final Path TEST_DATA_PATH = Paths.get("test");
    /**
     * Each language gets its own model load and regression run; an exception in one run is caught
     * in main so later languages still run.
     */
    private static final List<String> languages = Lists.newArrayList("en-US");

    public static RulesModel loadModel(Path dataPath, ULocale locale) {

        long start = System.currentTimeMillis();

        // Stays null if reading fails; runRegression then throws NullPointerException at its first
        // findBestMatch, which main catches.
        RulesModel rulesModel = null;
        try {
            Path testModelPath = dataPath.resolve("rules.model");

            rulesModel = RulesModelAdapter.read(new File(testModelPath.toString())).model();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();

        LOGGER.info(String.format("Model Loaded from File in %d ms", (end - start)));

        return rulesModel;
    }

    public static void main(String[] args) {
        for (String language : languages) {
            long start = System.currentTimeMillis();

            ULocale locale = ULocale.forLanguageTag(language);

            Path REPO_DATA_PATH = Paths.get(REPO_PATH).resolve(locale.getName());
            Path dataPath = REPO_DATA_PATH.resolve(DATA_PATH);
            Path testDataPath = REPO_DATA_PATH.resolve(TEST_DATA_PATH);

            Path PDSSPath = testDataPath.resolve("pdss");
            Path validationDataPath = testDataPath.resolve("regressionTestcase.tsv");
            RulesModel rulesModel = loadModel(dataPath, locale);

            try {
                runRegression(locale, PDSSPath, rulesModel, validationDataPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long end = System.currentTimeMillis();

            LOGGER.info(String.format("Test complete in %d ms", (end - start)));
        }
    }

    public static void runRegression(ULocale locale, Path PDSSPath, RulesModel rulesModel, Path validationDataPath) throws IOException {

        LOGGER.info(String.format("PDSS Data Path: %s", PDSSPath));
        LOGGER.info(String.format("Rules Model Path: %s", rulesModel));
        LOGGER.info(String.format("Validation Data Path: %s", validationDataPath));

        Multimap<String, String> vocab = VocabReader.readLabelVocabWithSymbolsStripped(PDSSPath);

        // Counts are keyed by the expected label, not the predicted one, so a miss is charged to
        // the label that should have matched.
        Map<String, AtomicInteger> pass = Maps.newHashMap();
        Map<String, AtomicInteger> fail = Maps.newHashMap();


        BufferedReader br = new BufferedReader(new FileReader(validationDataPath.toString()));

        List<Long> timeList = Lists.newArrayList();

        try {
            // The file goes in the regression file's directory; PrintWriter(File) truncates any
            // existing file, so each run replaces the previous results.
            Path resultsPath = Paths.get(validationDataPath.getParent().toString(), "DetailedResults.tsv");
            PrintWriter printWriter = new PrintWriter(resultsPath.toFile());

            printWriter.println("CONTEXT \tUTTERANCE \tEXPECTED \tACTUAL \tSLOT BIO \tRESULT");
            String inputString;
            while ((inputString = br.readLine()) != null) {

                String[] data = inputString.split("\t");
                // A line must have exactly three fields, so a blank line (split gives one field)
                // also throws; the exception ends the whole run, the finally closes the reader,
                // and rows written so far remain.
                if (data.length != 3) {
                    throw new IllegalArgumentException("Test data must have {context\tutterance\texpected label}");
                }
                final String expectedLabel = data[2].trim();

                // With the context "context.self", the expected label itself becomes the scope, so
                // a line "context.self\tutterance\tX" is matched under scope X.
                UtteranceScope scope = UtteranceScope.from(data[0].trim().equals("context.self") ? expectedLabel : data[0].trim());
                Utterance utterance = Utterance.parse(data[1].trim(), locale);

                long s1 = System.currentTimeMillis();
                MatchResult matchResult = rulesModel.findBestMatch(utterance, new RulesContext(
                        scope.getValue(), vocab));
                // Only the matching call is timed; parsing and file output are excluded.
                timeList.add(System.currentTimeMillis() - s1 );

                final String predLabel = matchResult.getLabel();

                final String slotBio = matchResult.getTokenMatches().stream()
                        .map(m -> m.getBIO())
                        .collect(Collectors.joining(" "));

                if (expectedLabel.equals(predLabel)) {
                    pass.putIfAbsent(expectedLabel, new AtomicInteger(0));
                    pass.get(expectedLabel).getAndIncrement();
                } else {
                    fail.putIfAbsent(expectedLabel, new AtomicInteger(0));
                    fail.get(expectedLabel).getAndIncrement();

                }

                printWriter.println(String.format("%s \t%s \t%s \t%s \t%s \t%s", scope, utterance.getOriginalText(), expectedLabel, predLabel,
                        slotBio, expectedLabel.equals(predLabel) ? "PASS" : "FAIL"));

                // Each row is flushed at once, so rows already written are in the file even if a
                // later line aborts the run.
                printWriter.flush();

            }

            // The union covers labels that only passed, only failed, or both.
            Set<String> allLabels = Sets.newHashSet(Iterables.concat(pass.keySet(), fail.keySet()));

            int totalPass = 0, totalFail = 0;
            for (String label : allLabels) {
                // Each label comes from at least one map, so numPass + numFail is at least 1; for
                // example, 3 passes and 1 fail log 0.750000.
                final int numPass = pass.getOrDefault(label, new AtomicInteger(0)).get();
                final int numFail = fail.getOrDefault(label, new AtomicInteger(0)).get();
                totalPass += numPass;
                totalFail += numFail;
                LOGGER.info(String.format("Accuracy for label %s : %f", label, (float) numPass / (numPass + numFail)));
            }
            // Float division of 0 by 0 gives NaN, so an empty regression file logs "Accuracy :
            // NaN".
            LOGGER.info(String.format("Accuracy : %f", (float) totalPass / (totalPass + totalFail)));
            LOGGER.info(String.format("Detailed Results are present at : %s", resultsPath));
            // LongSummaryStatistics reports count, sum, min, average and max, here in milliseconds
            // per match.
            LOGGER.info(String.format("Latency Statistics : %s", timeList.stream().mapToLong(Long::longValue).summaryStatistics().toString()));

        } finally {
            br.close();
        }
    }

}
