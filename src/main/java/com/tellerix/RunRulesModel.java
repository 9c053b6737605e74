/*
 * Loads a serialized rules model for one locale and runs a single fixed, scoped utterance through
 * it, logging every match. main builds the data directory as repository root, then the locale
 * name, then "data", and passes it to loadModel, which reads "rules.model" from there.
 * runRulesModel then builds a small slot vocabulary and a RulesContext and calls findMatches. For
 * each result it logs the scope, the original text, the label and the per-token BIO tags. Elapsed
 * time is logged for the load and for the whole run.
 */
package com.tellerix;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.Utterance;
import com.tellerix.can.nl.capsule.rules.RulesModelAdapter;
import com.tellerix.nl.rules.MatchResult;
import com.tellerix.nl.rules.RulesContext;
import com.tellerix.nl.rules.RulesModel;
import com.tellerix.nl.rules.parse.grammar.UtteranceScope;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Logger;
import java.util.stream.Collectors;

public class RunRulesModel {

    private static final String REPO_PATH = "D:\\OnDeviceRNLU\\data\\rnlu";
    private static final String language = "en-US";

    private static final Logger LOGGER = Logger.getLogger("RulesModel");
    private static final Path DATA_PATH = Paths.get("data");


    public static RulesModel loadModel(Path dataPath, ULocale locale) {

        long start = System.currentTimeMillis();

        // If reading fails, the exception is printed and null is returned; the later findMatches
        // call then throws NullPointerException, which main's try catches and prints.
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
        long start = System.currentTimeMillis();

            ULocale locale = ULocale.forLanguageTag(language);

            // ICU's getName uses underscores, so "en-US" resolves to a directory named en_US under
            // the root.
            Path REPO_DATA_PATH = Paths.get(REPO_PATH).resolve(locale.getName());
            Path dataPath = REPO_DATA_PATH.resolve(DATA_PATH);

            RulesModel rulesModel = loadModel(dataPath, locale);

            try {
                runRulesModel(locale,rulesModel);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long end = System.currentTimeMillis();

            LOGGER.info(String.format("Test complete in %d ms", (end - start)));

    }

    public static void runRulesModel(ULocale locale, RulesModel rulesModel) {
         // A multimap lets one slot label hold several values; HashMultimap keeps each key/value
         // pair at most once.
         Multimap<String, String> vocab = HashMultimap.create();
         vocab.put("contacts.firstName", "James");
         vocab.put("contacts.firstName", "John");
         vocab.put("contacts.firstName", "Lisa");
         vocab.put("iot.device", "speaker");
         vocab.put("iot.device", "tv");


        // Input line in the form "<scope>\t<utterance>"
        String inputString = "any\tcall fat phone\n";

        // The split gives {"any", "call fat phone\n"}; trim strips the trailing newline, and input
        // without a tab would throw at data[1].
        String[] data = inputString.split("\t");
        UtteranceScope scope = UtteranceScope.from(data[0].trim());
        Utterance utterance = Utterance.parse(data[1].trim(), locale);

        long s1 = System.currentTimeMillis();

        // Every match is logged, not only the best one; if there are no matches, nothing is logged
        // for this input.
        for (MatchResult matchResult : rulesModel.findMatches(utterance, new RulesContext(
                scope.getValue(), vocab))) {
            String predLabel = matchResult.getLabel();

            // The tags are joined with single spaces, one per matched token, in list order.
            String slotBio = matchResult.getTokenMatches().stream()
                    .map(m -> m.getBIO())
                    .collect(Collectors.joining(" "));

            LOGGER.info(String.format("%s \t%s \t%s \t%s", scope, utterance.getOriginalText(), predLabel,
                    slotBio));
        }

    }
}
