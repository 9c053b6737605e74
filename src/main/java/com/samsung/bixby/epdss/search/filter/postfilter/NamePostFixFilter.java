/*
 * A post-filter that keeps only results whose grapheme alias equals the query or is the query plus
 * one allowed trailing character. The constructor loads each language's allowed postfixes from
 * classpath files. filter then takes the set for the request language. A language with no loaded
 * set gets an empty one, so only exact matches survive.
 */
package com.samsung.bixby.epdss.search.filter.postfilter;

import com.samsung.bixby.epdss.search.model.SearchElement;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class NamePostFixFilter implements PostFilter {
    private final List<String> targetLanguages;
    /**
     * Maps a language code to its postfix set. It is filled only by setTargetWordsListFromFile,
     * and a language with no resource file has no entry.
     */
    private final Map<String, Set<String>> targetWords = new HashMap<>();

    public NamePostFixFilter(List<String> targetLanguages) {
        this.targetLanguages = targetLanguages;
        setTargetWordsListFromFile();
    }

    /*
    Keeps an element when its grapheme alias (without spaces) equals the query grapheme,
    or is the query grapheme followed by a single character listed as a postfix.
     */
    public static boolean matchesPostfix(Set targetWords, SearchElement result) {
        // Precondition: query and alias are non-null and the alias is non-empty once whitespace is
        // removed, since charAt(aliasLength - 1) throws on an empty alias. The query itself is not
        // stripped of spaces.
        String query = result.getQueryGrapheme();
        String alias = result.getGraphemeAlias().replaceAll("\\s+", "");
        int queryLength = query.length();
        int aliasLength = alias.length();
        String postfixChar = Character.toString(alias.charAt(aliasLength - 1));

        // Always return SearchElement if query matches alias.
        if (query.equals(alias)) {
            return true;
        }

        // Example: query "abc" with alias "abc d" becomes "abcd"; its length is 4 = 3 + 1 and it
        // starts with "abc", so it is kept if "d" is in the set. Only one-character postfix lines
        // can ever match.
        return (
            queryLength + 1 == aliasLength &&
            alias.startsWith(query) &&
            targetWords.contains(postfixChar)
        );
    }

    @Override
    public List<SearchElement> filter(List<SearchElement> results, String langCode) {
        // An unknown language gets a new empty set, so only exact query-alias matches pass.
        Set targets = targetWords.getOrDefault(langCode, new HashSet());
        return results.stream()
            .filter(result -> matchesPostfix(targets, result))
            .collect(Collectors.toList());
    }

    public void setTargetWordsListFromFile() {
        String postfix;
        InputStream inputStreamTargetWordList;
        String targetWordsFile;
        for(String targetLanguage : this.targetLanguages){
            // Each line of the target file (e.g. namePostFix_ko-KR.txt) holds one postfix word.
            targetWordsFile = "fuzzysearch/filters/namePostFix_" + targetLanguage + ".txt";
            inputStreamTargetWordList = this.getClass().getClassLoader().getResourceAsStream(targetWordsFile);
            if(inputStreamTargetWordList == null){
                // Languages without a postfix file are skipped.
                continue;
            }
            try(BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStreamTargetWordList, StandardCharsets.UTF_8))){
                // The set is created before reading, so an existing but empty file still yields an
                // entry with an empty set.
                this.targetWords.put(targetLanguage, new HashSet<>());
                while((postfix = reader.readLine()) != null){
                    // A blank line adds "", which never equals the one-character postfix being
                    // tested.
                    postfix = postfix.trim();
                    this.targetWords.get(targetLanguage).add(postfix);
                }
            }catch(Exception e) {
                // A read error is printed and the loop moves on to the next language. Words read
                // before the error stay in that language's set.
                e.printStackTrace();
            }
        }
    }

}
