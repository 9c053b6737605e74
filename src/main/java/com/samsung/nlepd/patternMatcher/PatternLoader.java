/*
 * Loads a culture's pattern artifacts from disk into one shared instance and exposes them as
 * compiled, case-insensitive regular expressions. load_patterns builds the asset folder and picks
 * the file list, adding the zero-pass files only when the culture data enables them. It then feeds
 * each file to loadArtifacts, which dispatches on the artifact type. JSON pattern files are parsed
 * with Gson, have concept keys substituted through PatternUtility, and are compiled singly or
 * merged into one alternation. Plain-text files turn each line into one alternative of a single
 * pattern.
 */
package com.samsung.nlepd.patternMatcher;

import com.samsung.nlepd.modelParameters.CultureSpecificData;
import com.samsung.nlepd.modelParameters.CultureSpecificDataWrapper;
import com.samsung.nlepd.util.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

public class PatternLoader {
    /**
     * One entry of a JSON pattern file: Gson fills pattern and domain by field name, while
     * finalPattern is set only on the copies built in loadCompiledPatterns.
     */
    public static class SlotPattern {
        private String pattern = "";
        private String domain = "";
        private Pattern finalPattern;

        public String getDomain() {
            return this.domain;
        }

        public Pattern getFinalPattern() {
            return this.finalPattern;
        }
    }

    private static PatternLoader INSTANCE = null;
    private static Gson mGson = new Gson();
    /**
     * Default base folder; load_patterns overwrites it with the given folder plus "assets/".
     */
    private String FILE_PATH = "/sdcard/NLEPD/assets/";
    /**
     * Concept key to replacement text, read from concepts.json; while it is null,
     * loadCompiledPatterns yields empty lists and loadRejectPatterns does nothing.
     */
    private HashMap<String, String> mConcepts = null;
    /**
     * The lists start empty, so their getters return an empty list rather than null for artifacts
     * never loaded.
     */
    private List<SlotPattern> mCompiledEPDPatterns = new ArrayList<>();
    private List<SlotPattern> mCompiledNOTEPDPatterns = new ArrayList<>();
    private List<SlotPattern> mCompiledPatterns = new ArrayList<>();
    private List<SlotPattern> mCompiledRejectEPDPatterns = new ArrayList<>();
    private List<SlotPattern> mCompiledZPSkipPatterns = new ArrayList<>();
    private String mCulture = null;
    /**
     * This and the other single Pattern fields stay null until their file loads.
     */
    private Pattern epdRejectUtterances = null;
    private Pattern epdUtterances = null;
    /**
     * Set by load_patterns once its file loop ends, whether or not every file loaded.
     */
    private boolean isLoaded = false;
    private Pattern notepdUtterances = null;
    private Pattern oodPattern = null;
    private Pattern rejectPattern = null;
    private Pattern rejectUtterance = null;

    public static PatternLoader getInstance() {
        return PatternLoaderHelper.getINSTANCE();
    }

    /**
     * Maps a JSON artifact to its Gson target type: a string map for concepts and a SlotPattern
     * list for each pattern file; text artifacts get null because their loaders read lines
     * instead.
     */
    private Type getType(ArtifactType artifactType) {
        if (artifactType == ArtifactType.Concepts) {
            return new TypeToken<HashMap<String, String>>() {
            }.getType();
        }
        if (artifactType == ArtifactType.SlotPatterns || artifactType == ArtifactType.EPDPatterns || artifactType == ArtifactType.NOTEPDPatterns || artifactType == ArtifactType.RejectEPDPatterns || artifactType == ArtifactType.zeropassSkipPatterns || artifactType == ArtifactType.RejectPatterns) {
            return new TypeToken<List<SlotPattern>>() {
            }.getType();
        }
        return null;
    }

    /**
     * Parses a SlotPattern list, expands concepts in each pattern and compiles it with flag 2
     * (Pattern.CASE_INSENSITIVE) into a new entry carrying the domain. Returns null for a null
     * reader or type, and an empty list while concepts are unloaded.
     */
    private List<SlotPattern> loadCompiledPatterns(BufferedReader bufferedReader, Type type) {
        if (bufferedReader == null || type == null) {
            return null;
        }
        List<SlotPattern> arrayList = new ArrayList<>();
        if (this.mConcepts == null) {
            return arrayList;
        }
        try {
            List<SlotPattern> list = (List) mGson.fromJson(bufferedReader, type);
            if (list != null) {
                for (SlotPattern slotPattern : list) {
                    SlotPattern compiledPattern = new SlotPattern();
                    String processPatternWithConcept = PatternUtility.processPatternWithConcept(slotPattern.pattern, this.mConcepts);
                    // Entries whose pattern comes back null are dropped instead of compiled.
                    if (processPatternWithConcept != null) {
                        compiledPattern.finalPattern = Pattern.compile(processPatternWithConcept, 2);
                        compiledPattern.domain = slotPattern.domain;
                        arrayList.add(compiledPattern);
                    }
                }
            }
        } catch (Exception e) {
            // On a parse or regex error the entries compiled before it are still returned, so one
            // bad pattern truncates the list rather than emptying it.
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Readlines exception for Compiled Patterns .....  " + e.toString());
        }
        return arrayList;
    }

    /**
     * Replaces mConcepts with the parsed map; a parse error propagates to loadArtifacts, which
     * logs it and leaves the earlier map in place.
     */
    private void loadConcepts(BufferedReader bufferedReader, Type type) {
        if (bufferedReader == null || type == null) {
            return;
        }
        this.mConcepts = (HashMap) mGson.fromJson(bufferedReader, type);
    }

    /**
     * Builds the out-of-domain pattern from one identifier per line, each prefixed with a word
     * boundary; lines "weather" and "news" give (\bweather)|(\bnews) once the trailing "|" is cut.
     */
    private void loadOOD(BufferedReader bufferedReader) throws IOException {
        if (bufferedReader == null) {
            return;
        }
        StringBuffer stringBuffer = new StringBuffer();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine == null) {
                String alternatives = stringBuffer.toString();
                this.oodPattern = Pattern.compile(alternatives.substring(0, alternatives.length() - 1), 2);
                return;
            }
            stringBuffer.append("(\\b" + readLine + ")|");
        }
    }

    /**
     * Merges every reject pattern, after concept expansion, into one case-insensitive alternation,
     * so a single search tests all of them.
     */
    private void loadRejectPatterns(BufferedReader bufferedReader, Type type) {
        if (this.mConcepts == null || bufferedReader == null || type == null) {
            return;
        }
        try {
            StringBuffer stringBuffer = new StringBuffer();
            List<SlotPattern> list = (List) mGson.fromJson(bufferedReader, type);
            if (list != null) {
                for (SlotPattern slotPattern : list) {
                    String processPatternWithConcept = PatternUtility.processPatternWithConcept(slotPattern.pattern, this.mConcepts);
                    if (processPatternWithConcept != null) {
                        stringBuffer.append("(");
                        stringBuffer.append(processPatternWithConcept);
                        stringBuffer.append(")|");
                    }
                }
            }
            // The substring drops the "|" after the last group; any error is logged and
            // rejectPattern keeps its previous value.
            this.rejectPattern = Pattern.compile(stringBuffer.substring(0, stringBuffer.length() - 1), 2);
        } catch (Exception e) {
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Readlines exception for  Reject Patterns .....  " + e.toString());
        }
    }

    /**
     * Turns each line into one group of an alternation, so "stop" and "cancel" become
     * (stop)|(cancel); lines are used as regex source, not escaped.
     */
    private Pattern loadUtterancesAsPatterns(BufferedReader bufferedReader) {
        if (bufferedReader == null) {
            return null;
        }
        Pattern compile;
        try {
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append("(" + readLine + ")|");
            }
            String alternatives = stringBuffer.toString();
            // An empty file gives an empty pattern, which find() matches in any input.
            if (alternatives.length() > 0) {
                compile = Pattern.compile(alternatives.substring(0, alternatives.length() - 1), 2);
            } else {
                compile = Pattern.compile(alternatives.substring(0, 0), 2);
            }
            return compile;
        } catch (IOException e) {
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Readlines exception for  Reject Utterance list .....  " + e.toString());
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "readLines Error - " + e.getMessage());
            return Pattern.compile("");
        }
    }

    /**
     * Translates the artifact names used by load_patterns to enum constants; an unknown name gives
     * null.
     */
    public ArtifactType getArtifactType(String name) {
        if (name.equals("Concepts")) {
            return ArtifactType.Concepts;
        }
        if (name.equals("SlotPatterns")) {
            return ArtifactType.SlotPatterns;
        }
        if (name.equals("OODPatterns")) {
            return ArtifactType.OODPatterns;
        }
        if (name.equals("RejectPatterns")) {
            return ArtifactType.RejectPatterns;
        }
        if (name.equals("EPDPatterns")) {
            return ArtifactType.EPDPatterns;
        }
        if (name.equals("NOTEPDPatterns")) {
            return ArtifactType.NOTEPDPatterns;
        }
        if (name.equals("RejectEPDPatterns")) {
            return ArtifactType.RejectEPDPatterns;
        }
        if (name.equals("epdUtterances")) {
            return ArtifactType.epdUtterances;
        }
        if (name.equals("notEPDUtterances")) {
            return ArtifactType.notEPDUtterances;
        }
        if (name.equals("epdRejectUtterances")) {
            return ArtifactType.epdRejectUtterances;
        }
        if (name.equals("zeropassSkipPatterns")) {
            return ArtifactType.zeropassSkipPatterns;
        }
        if (name.equals("RejectUtterances")) {
            return ArtifactType.RejectUtterances;
        }
        return null;
    }

    public Pattern getOodPattern() {
        return this.oodPattern;
    }

    public Pattern getRejectPattern() {
        return this.rejectPattern;
    }

    public Pattern getRejectUtterance() {
        return this.rejectUtterance;
    }

    public Pattern getepdRejectUtterances() {
        return this.epdRejectUtterances;
    }

    public Pattern getepdUtterances() {
        return this.epdUtterances;
    }

    public List<SlotPattern> getmCompiledEPDPatterns() {
        return this.mCompiledEPDPatterns;
    }

    public List<SlotPattern> getmCompiledNOTEPDPatterns() {
        return this.mCompiledNOTEPDPatterns;
    }

    public List<SlotPattern> getmCompiledPatterns() {
        return this.mCompiledPatterns;
    }

    public List<SlotPattern> getmCompiledRejectEPDPatterns() {
        return this.mCompiledRejectEPDPatterns;
    }

    public List<SlotPattern> getmCompiledZPSkipPatterns() {
        return this.mCompiledZPSkipPatterns;
    }

    public Pattern getnotepdUtterances() {
        return this.notepdUtterances;
    }

    /**
     * Opens the file as UTF-8 and routes it to the loader for its type, storing the result in that
     * type's field. Any exception, including a missing file, is logged and swallowed, so the field
     * keeps its previous value; only a failure while closing the reader reaches the caller.
     */
    public void loadArtifacts(String filePath, ArtifactType artifactType) throws IOException {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8));
            Type type = getType(artifactType);
            if (artifactType == ArtifactType.OODPatterns) {
                loadOOD(bufferedReader);
            } else if (artifactType == ArtifactType.RejectUtterances) {
                this.rejectUtterance = loadUtterancesAsPatterns(bufferedReader);
            } else if (artifactType == ArtifactType.epdUtterances) {
                this.epdUtterances = loadUtterancesAsPatterns(bufferedReader);
            } else if (artifactType == ArtifactType.notEPDUtterances) {
                this.notepdUtterances = loadUtterancesAsPatterns(bufferedReader);
            } else if (artifactType == ArtifactType.epdRejectUtterances) {
                this.epdRejectUtterances = loadUtterancesAsPatterns(bufferedReader);
            } else if (artifactType == ArtifactType.RejectPatterns) {
                loadRejectPatterns(bufferedReader, type);
            } else if (artifactType == ArtifactType.Concepts) {
                loadConcepts(bufferedReader, type);
            } else {
                // Any type not handled above is read as a JSON pattern list, stored only for the
                // five types checked below.
                List<SlotPattern> arrayList = loadCompiledPatterns(bufferedReader, type);
                if (artifactType == ArtifactType.SlotPatterns) {
                    this.mCompiledPatterns = arrayList;
                } else if (artifactType == ArtifactType.EPDPatterns) {
                    this.mCompiledEPDPatterns = arrayList;
                } else if (artifactType == ArtifactType.NOTEPDPatterns) {
                    this.mCompiledNOTEPDPatterns = arrayList;
                } else if (artifactType == ArtifactType.RejectEPDPatterns) {
                    this.mCompiledRejectEPDPatterns = arrayList;
                } else if (artifactType == ArtifactType.zeropassSkipPatterns) {
                    this.mCompiledZPSkipPatterns = arrayList;
                }
            }
        } catch (Exception e) {
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Readlines exception for concepts .....  " + e.toString());
        } finally {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }

    /**
     * Points the loader and CultureSpecificDataWrapper at a culture and base folder, then loads
     * each file from base/assets/culture/; base "/x" and culture "c" read
     * "/x/assets/c/concepts.json" first.
     */
    public void load_patterns(String culture, File file) {
        this.mCulture = culture;
        String absolutePath = file.getAbsolutePath();
        FILE_PATH = absolutePath;
        // Adds the separator only when missing; an absolute path is never empty, so the last index
        // is valid.
        if (absolutePath.charAt(absolutePath.length() - 1) != '/') {
            FILE_PATH = FILE_PATH + "/";
        }
        // Path and culture reach the wrapper before its data is fetched, and "assets/" is appended
        // only afterwards, so the wrapper gets the base folder itself.
        CultureSpecificDataWrapper.setFilePath(FILE_PATH);
        CultureSpecificDataWrapper.setCulture(culture);
        CultureSpecificData cultureSpecificData = CultureSpecificDataWrapper.getInstance().getCultureSpecificData();
        FILE_PATH = FILE_PATH + "assets/";
        // file name -> artifact type name
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("concepts.json", "Concepts");
        map.put("patterns.json", "SlotPatterns");
        map.put("ood_identifiers.txt", "OODPatterns");
        map.put("reject_utterances.txt", "RejectUtterances");
        map.put("reject_patterns.json", "RejectPatterns");
        // Zero-pass files are loaded only when culture data exists and enables zero pass;
        // otherwise those lists stay empty and those patterns stay null on a first load.
        if (cultureSpecificData != null && cultureSpecificData.isZeroPassEnabled()) {
            map.put("EPD_Patterns.json", "EPDPatterns");
            map.put("NOT_EPD_Patterns.json", "NOTEPDPatterns");
            map.put("EPD_Reject_Patterns.json", "RejectEPDPatterns");
            map.put("EPD_Utterances.txt", "epdUtterances");
            map.put("NOT_EPD_Utterances.txt", "notEPDUtterances");
            map.put("EPD_Reject_Utterances.txt", "epdRejectUtterances");
            map.put("ZeroPass_Skip_Patterns.json", "zeropassSkipPatterns");
        }
        try {
            // Insertion order decides the sequence, so concepts load first. Slot and reject
            // patterns compile only if mConcepts is already set when their file comes up.
            for (String fileName : map.keySet()) {
                loadArtifacts(FILE_PATH + this.mCulture + "/" + fileName, getArtifactType(map.get(fileName)));
            }
        } catch (IOException e) {
            // Only a close failure from loadArtifacts lands here, and it stops the remaining files
            // from loading.
            Logger.getInstance().Logger_E(getClass().getCanonicalName(), "Error in loading patterns");
        }
        // Set even when files were missing or failed, since those errors are logged inside
        // loadArtifacts.
        this.isLoaded = true;
    }

    /**
     * Tells only that load_patterns finished, not which artifacts succeeded.
     */
    public boolean patterLoaded() {
        return this.isLoaded;
    }

    private static class PatternLoaderHelper {
        public static PatternLoader getINSTANCE() {
            if (PatternLoader.INSTANCE == null) {
                PatternLoader.INSTANCE = new PatternLoader();
            }
            return PatternLoader.INSTANCE;
        }
    }
}
