/*
 * A post-filter that scores each result by the phoneme edit distance between its query words and
 * the name's phonemes. It drops results that are too far from the query and returns the rest
 * sorted by score. Only the first 100 input results are considered. One memo table and one
 * calculator, built with that language's score matrices from the resources object, serve every
 * result in a single filter call.
 */
package com.samsung.bixby.epdss.search.filter.postfilter;

import com.samsung.bixby.epdss.search.algorithms.CustomLevenshteinDistance;
import com.samsung.bixby.epdss.search.common.Constants;
import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.model.PhonemeDistanceFilterResources;
import com.samsung.bixby.epdss.search.model.ScoredResult;
import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import com.samsung.bixby.epdss.search.common.StringPairKey;


public class PhonemeDistanceFilter implements PostFilter {
    private PhonemeDistanceFilterResources resources;

    public PhonemeDistanceFilter(PhonemeDistanceFilterResources resources) {
        this.resources = resources;
    }

    // For Korean, the allowed distance grows with the length of the query word.
    private float getAllowableDist(String queryWord, String langCode) {
        // Languages other than ko-KR always get 3.001. For ko-KR, a word of 3 or fewer characters
        // gets 0 (exact only), a 6-character word gets 0.4010, and 12 or more characters keep
        // 3.001.
        float allowableDist = 3.001f;

        if(StringUtils.equals(langCode, "ko-KR")){
            if(queryWord == null){
                return 0.0f;
            }
            int numPhonemes = queryWord.length();
            if(numPhonemes <= 3) allowableDist = 0.000f;
            else if(numPhonemes < 5) allowableDist = 0.1501f;
            else if(numPhonemes < 6) allowableDist = 0.2501f;
            else if(numPhonemes < 7) allowableDist = 0.4010f;
            else if(numPhonemes < 8) allowableDist = 0.5010f;
            else if(numPhonemes < 9) allowableDist = 0.5510f;
            else if(numPhonemes < 10) allowableDist = 0.6010f;
            else if(numPhonemes < 12) allowableDist = 1.501f;
        }

        return allowableDist;
    }

    @Override
    public List<SearchElement> filter(List<SearchElement> orgResults, String langCode) {
        // The copy means the subList below views this list rather than the caller's.
        List<SearchElement> results = new ArrayList<>(orgResults);
        if(results.size() > 100){
            results = results.subList(0,100);
        }
        List<ScoredResult> resultScoreList = new ArrayList<>();

        // Created for each call, so stored distances are not carried into later calls or other
        // languages.
        HashMap<StringPairKey, CustomLevenshteinDistance.DistWithBound> memoTable = new HashMap<>();

        CustomLevenshteinDistance calculator = new CustomLevenshteinDistance(memoTable, resources.getPhonemeScoreMatrices(langCode));
        for(SearchElement result : results) {
            String queryPhoneme = result.getQueryPhoneme();
            String nameAliasPhoneme = result.getPhonemeAlias();
            // Results without a query phoneme are dropped entirely.
            if(queryPhoneme == null || StringUtils.isEmpty(queryPhoneme.trim())){
                continue;
            }
            else if(StringUtils.equals(nameAliasPhoneme, Constants.FuzzySearch.NODATA_INDICATOR)) {
                // Names without phoneme data are kept rather than filtered, with a fixed score of
                // 1000.
                resultScoreList.add(new ScoredResult(result, 1000.0f));
                continue;
            }

            List<String> queryPhonemeList = StringUtils.splitWhiteSpaces(result.getQueryPhoneme());
            List<String> namePhonemeList = result.getPhonemeList();
            boolean shouldRemove = false;
            float fuzzyScore = 0.0f;
            // Every query word needs some name phoneme within its allowance, and the best distance
            // for each word is added to the score. For example, ko-KR words of length 4 and 6 with
            // best distances 0.1 and 0.3 pass (0.1 ≤ 0.1501 and 0.3 ≤ 0.4010) and score 0.4.
            for (String queryPhoneme1 : queryPhonemeList) {
                float allowableDist = getAllowableDist(queryPhoneme1, langCode);
                // If the name has no phonemes this stays 1000, which is above every allowance, so
                // the result is removed.
                float minDist = 1000.0f;
                float dist;
                for (String namePhoneme : namePhonemeList) {
                    dist = calculator.calcSimilarityWithoutBound(queryPhoneme1, namePhoneme, allowableDist);
                    minDist = Math.min(minDist, dist);
                }
                if(minDist > allowableDist) {
                    shouldRemove=true;
                    break;
                }
                fuzzyScore += minDist;
            }
            if(!shouldRemove) {
                resultScoreList.add(new ScoredResult(result, fuzzyScore));
            }
        }
        // Order follows ScoredResult's natural ordering. The sort is stable, so equal scores keep
        // their input order.
        resultScoreList.sort(Comparator.naturalOrder());
        return resultScoreList.stream().map(ScoredResult::getCandidate).collect(Collectors.toList());
    }
}
