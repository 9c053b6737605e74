/*
 * Splits each element's grapheme and phoneme aliases into token lists and removes duplicates.
 * Element order is kept, but token order is not, because tokens pass through a HashSet. Elements
 * that lack either alias, or whose processing throws, are left out of the result. Failures are
 * logged with the id and both aliases.
 */
package com.samsung.bixby.epdss.search.filter.prefilter;


import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;


public class SplitListFilter implements PreFilter {
    private static final Logger logger = Logger.getLogger(SplitListFilter.class.getName());

    @Override
    public List<SearchElement> filter(List<SearchElement> searchElements, String targetLang) {
        List<SearchElement> concatPopulated = new ArrayList();
        // A null input list gives an empty result rather than an exception.
        if (searchElements == null) {
            return concatPopulated;
        } else {
            Iterator iterator = searchElements.iterator();

            while(iterator.hasNext()) {
                SearchElement item = (SearchElement)iterator.next();

                try {
                    if (item.getGraphemeAlias() != null && item.getPhonemeAlias() != null) {
                        // Split on a whitespace run or a comma: "Kim, Min Kim" gives "Kim", "",
                        // "Min", "Kim", so an empty token can appear, and the set reduces this to
                        // Kim, "" and Min in no fixed order.
                        List<String> graphemeList = new ArrayList(new HashSet(Arrays.asList(item.getGraphemeAlias().split("\\s+|,"))));
                        List<String> phonemeList = new ArrayList(new HashSet(Arrays.asList(item.getPhonemeAlias().split("\\s+|,"))));
                        item.setGraphemeList(graphemeList);
                        item.setPhonemeList(phonemeList);
                        concatPopulated.add(item);
                    }
                } catch (Exception e) {
                    logger.severe("SplitListFilter Exception :  id(" + item.getId() + "), g(" + item.getGraphemeAlias() + "), p(" + item.getPhonemeAlias() + ")");
                }
            }

            return concatPopulated;
        }
    }
}
