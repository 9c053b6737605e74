/*
 * Holds phoneme edit-cost tables per language, used to score phonetic distance. The two-argument
 * addLanguage reads insertion/deletion and substitution costs from tab-separated classpath files
 * under ula/<language>/. The one-argument form, or a missing file, registers empty tables instead.
 * getPhonemeScoreMatrices registers an unknown language on first use, and PhonemeScoreMatrices
 * answers cost lookups with a default of 1 for indels and unlisted substitutions and 0 for
 * identical phonemes.
 */
package com.samsung.bixby.epdss.search.model;

import com.samsung.bixby.epdss.search.common.StringUtils;

import com.samsung.bixby.epdss.search.common.StringPairKey;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PhonemeDistanceFilterResources {
    private Map<String, PhonemeScoreMatrices> matricesByLanguage;

    public PhonemeDistanceFilterResources(){
        matricesByLanguage = new HashMap<>();
    }

    /**
     * Registers default-cost tables and replaces any entry already loaded for this language.
     */
    public PhonemeDistanceFilterResources addLanguage(String languageCode){
        PhonemeScoreMatrices scoreMatrices = new PhonemeScoreMatrices(null, null);
        this.matricesByLanguage.put(languageCode, scoreMatrices);
        return this;
    }

    /**
     * countrycode is not read; the file paths depend on languageCode alone.
     */
    public PhonemeDistanceFilterResources addLanguage(String languageCode, String countrycode){
        Map<String, Float> indelMatrix = new HashMap<>();
        Map<StringPairKey, Float> subsMatrix = new HashMap<>();

        InputStream indelFile = getClass().getClassLoader().getResourceAsStream("ula/" + languageCode + "/re_indel_score.tsv");
        InputStream subsFile = getClass().getClassLoader().getResourceAsStream("ula/" + languageCode + "/re_sub_score.tsv");
        if(indelFile != null && subsFile != null) {

            try (BufferedReader br = new BufferedReader(new InputStreamReader(indelFile, StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String[] splitLine = line.split("\t");
                    // Each line is phoneme, tab, cost, so "a\t0.5" maps a to 0.5; a repeated
                    // phoneme keeps the last cost read.
                    indelMatrix.put(splitLine[0], Float.parseFloat(splitLine[1]));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try (BufferedReader br = new BufferedReader(new InputStreamReader(subsFile, StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String[] splitLine = line.split("\t");
                    // A phoneme that appears only in the substitution file gets an indel cost of
                    // 1, the same as the lookup default.
                    if (!indelMatrix.containsKey(splitLine[0])) {
                        indelMatrix.put(splitLine[0], 1f);
                    }
                    // Substitution lines hold two phonemes followed by the cost of replacing one
                    // with the other.
                    subsMatrix.put(StringPairKey.of(splitLine[0], splitLine[1]), Float.parseFloat(splitLine[2]));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            PhonemeScoreMatrices scoreMatrices = new PhonemeScoreMatrices(subsMatrix, indelMatrix);
            this.matricesByLanguage.put(languageCode, scoreMatrices);
            return this;
        }
        // If either file is absent, neither is read and the language gets default costs.
        return this.addLanguage(languageCode);
    }

    private boolean isSupportLanguage(String languageCode){
        return this.matricesByLanguage.containsKey(languageCode);
    }

    /**
     * An unknown code is registered with default tables on first request, so the result is never
     * null and the map gains one entry per new code.
     */
    public PhonemeScoreMatrices getPhonemeScoreMatrices(String languageCode){
        if (! isSupportLanguage(languageCode)){
            this.addLanguage(languageCode);
        }
        return this.matricesByLanguage.get(languageCode);
    }

    public static class PhonemeScoreMatrices {
        private Map<String, Float> indelMatrix;
        private Map<StringPairKey, Float> subMatrix;

        public PhonemeScoreMatrices(Map<StringPairKey, Float> subScoreMatrix, Map<String, Float> indelScoreMatrix){
            subMatrix = subScoreMatrix;
            indelMatrix = indelScoreMatrix;
        }

        /**
         * With no table every phoneme costs 1, and with a table an unlisted phoneme also costs 1.
         */
        public float getIndelScore(String phoneme){
            if (indelMatrix == null) return 1f;
            return indelMatrix.getOrDefault(phoneme, 1f);
        }

        /**
         * A listed pair cost wins even for identical phonemes; otherwise identical phonemes cost 0
         * and different ones 1, so an unlisted ("a","a") gives 0 and ("a","b") gives 1.
         */
        public float getSubScore(String phoneme1, String phoneme2) {
            if (subMatrix != null && subMatrix.containsKey(StringPairKey.of(phoneme1, phoneme2))) {
                return subMatrix.get(StringPairKey.of(phoneme1, phoneme2));
            }
            if (StringUtils.equals(phoneme1, phoneme2)){
                return 0f;
            }
            return 1f;
        }
    }
}
