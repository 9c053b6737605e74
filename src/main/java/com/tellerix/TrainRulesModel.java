/*
 * Trains a rules model for each configured language from grammar files and saves it as rules.model
 * in that language's data directory, where the run and test programs read it. For each language,
 * data/capsules under the repository root and locale name is parsed by GrammarParser.build into
 * TrainingData. RulesModel.train receives that data with the same directory and locale, and the
 * result is wrapped in RulesModelAdapter and written to disk.
 */
package com.tellerix;

import com.google.common.collect.Lists;
import com.ibm.icu.util.ULocale;
import com.tellerix.can.nl.capsule.rules.RulesModelAdapter;
import com.tellerix.nl.rules.RulesModel;
import com.tellerix.nl.rules.parse.grammar.GrammarParser;
import com.tellerix.nl.rules.parse.grammar.TrainingData;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Logger;

public class TrainRulesModel {

    private static final String REPO_PATH = "D:\\OnDeviceRNLU\\data\\rnlu";

    private static final Logger LOGGER = Logger.getLogger("TrainRulesModel");
    private static final Path DATA_PATH = Paths.get("data");
    private static final List<String> languages = Lists.newArrayList("en-US");

    public static void main(String[] args) {
        for (String language : languages) {
            long start = System.currentTimeMillis();

            ULocale locale = ULocale.forLanguageTag(language);

            Path REPO_DATA_PATH = Paths.get(REPO_PATH).resolve(locale.getName());
            Path dataPath = REPO_DATA_PATH.resolve(DATA_PATH);
            Path capsuleDataPath = dataPath.resolve("capsules");

            // This runs outside the try, so any exception here leaves main and stops the remaining
            // languages.
            TrainingData trainingData = GrammarParser.build(capsuleDataPath, locale);
            try {
                RulesModel rulesModel = RulesModel.train(trainingData, capsuleDataPath, locale);
                // start is taken before grammar parsing, so the logged time covers parsing and
                // training.
                LOGGER.info(String.format("Training Complete in %d ms", System.currentTimeMillis() - start));
                Path rulesModelPath = dataPath.resolve("rules.model");
                File rulesModelFile = new File(rulesModelPath.toString());
                RulesModelAdapter model = new RulesModelAdapter(rulesModel);
                model.write(rulesModelFile);
                LOGGER.info(String.format("Saved model at path %s", rulesModelPath.toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
