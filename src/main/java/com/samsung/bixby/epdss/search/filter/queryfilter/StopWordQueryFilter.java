/*
 * Removes stop words from queries in the configured languages. Multi-token phrases are deleted
 * first, but only where they stand as whole words, and then single tokens are dropped after
 * splitting on spaces. Stop words are loaded at construction from one classpath resource per
 * language. Lines containing a space go to the multi-token set and all other lines to the
 * single-token set.
 */
package com.samsung.bixby.epdss.search.filter.queryfilter;


import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StopWordQueryFilter implements QueryFilter {
    private final Map<String, Set<String>> multiTokenStopWords = new HashMap();
    private final Map<String, Set<String>> singleTokenStopWords = new HashMap();
    private final List<String> targetLanguages;

    public StopWordQueryFilter(List<String> targetLanguages) {
        this.targetLanguages = targetLanguages;
        this.getStopWordsListFromFile(targetLanguages);
    }

    @Override
    public String filter(String query, String language) {
        // Queries in unlisted languages pass through unchanged; a listed language with no resource
        // uses empty sets through getOrDefault.
        if (!this.targetLanguages.contains(language)) {
            return query;
        } else {
            String filteredQuery = this.processMultiTokenStopWords(query, language);
            filteredQuery = this.processSingleTokenStopWords(filteredQuery, language);
            return filteredQuery;
        }
    }

    /**
     * Calling this again rebuilds the sets for each language whose resource is found, discarding
     * words loaded earlier for that language.
     */
    public void getStopWordsListFromFile(List<String> targetLanguages) {
        Iterator iterator = targetLanguages.iterator();

        while(true) {
            String language;
            InputStream inputStream;
            // Languages whose resource cannot be opened are skipped, and they get no map entry.
            do {
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    language = (String)iterator.next();
                    String fileName = "fuzzysearch/filters/stopwords_" + language + ".txt";
                    inputStream = this.getClass().getClassLoader().getResourceAsStream(fileName);
                } while(inputStream == null);
            } while(inputStream == null);

            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                Throwable primaryException = null;

                try {
                    this.multiTokenStopWords.put(language, new HashSet());
                    this.singleTokenStopWords.put(language, new HashSet());
                    String line = null;
                    while((line = reader.readLine()) != null) {
                        line = line.trim();
                        // A blank line trims to "" and goes into the single-token set, where it
                        // then matches the empty tokens that split produces.
                        if (line.contains(" ")) {
                            ((Set)this.multiTokenStopWords.get(language)).add(line);
                        } else {
                            ((Set)this.singleTokenStopWords.get(language)).add(line);
                        }
                    }
                } catch (Throwable t) {
                    primaryException = t;
                    throw t;
                } finally {
                    if (reader != null) {
                        if (primaryException != null) {
                            try {
                                reader.close();
                            } catch (Throwable closeException) {
                                primaryException.addSuppressed(closeException);
                            }
                        } else {
                            reader.close();
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isExactMatchMultiToken(StringBuilder sb, int startIdx, int endIdx) {
        // A match counts only if it begins at the start or after a space and ends at the end or
        // before a space; "good morning" inside "a good mornings" fails the tail check.
        boolean head = startIdx == 0 || sb.charAt(startIdx - 1) == ' ';
        boolean tail = endIdx == sb.length() || sb.charAt(endIdx) == ' ';
        return head && tail;
    }

    public String processMultiTokenStopWords(String query, String language) {
        StringBuilder sb = new StringBuilder(query);
        Iterator iterator = this.multiTokenStopWords.getOrDefault(language, new HashSet()).iterator();

        label38:
        while(true) {
            String multiTokenStopWord;
            int startIdx;
            int length;
            int endIdx;
            do {
                if (!iterator.hasNext()) {
                    return sb.toString();
                }

                multiTokenStopWord = (String)iterator.next();
                length = multiTokenStopWord.length();
                startIdx = sb.indexOf(multiTokenStopWord);

                // Only the first occurrence found is checked. If it is not a whole-word match,
                // this phrase is abandoned for the next stop word, and any later occurrences of it
                // stay.
                while(startIdx != -1) {
                    endIdx = startIdx + length;
                    if (!this.isExactMatchMultiToken(sb, startIdx, endIdx)) {
                        continue label38;
                    }

                    // Deletion keeps the surrounding spaces, so "hi please call mom" minus "please
                    // call" becomes "hi  mom". The search then restarts from index 0 because the
                    // indexes have shifted.
                    sb.delete(startIdx, endIdx);
                    startIdx = sb.indexOf(multiTokenStopWord);
                }
            } while(startIdx != -1);
        }
    }

    public String processSingleTokenStopWords(String query, String language) {
        // Splitting on single spaces turns doubled spaces into empty tokens. These are kept with a
        // trailing space each unless "" is a stop word, and the final trim removes only the outer
        // spaces.
        String[] tokens = query.split(" ");
        StringBuilder sb = new StringBuilder();
        String[] tokenArray = tokens;
        int tokenCount = tokens.length;

        for(int i = 0; i < tokenCount; ++i) {
            String token = tokenArray[i];
            // Example: with "please" as a stop word, "please call mom" becomes "call mom".
            if (!this.singleTokenStopWords.getOrDefault(language, new HashSet()).contains(token)) {
                sb.append(token).append(' ');
            }
        }

        query = sb.toString().trim();
        return query;
    }
}
