/*
 * Fills each element's grapheme and phoneme lists from its two aliases through
 * StringUtils.makeAdjStrConcatList, capped by maxConcatNum. It replaces any lists set by an
 * earlier step and returns the same element objects in a new list, in input order.
 */
package com.samsung.bixby.epdss.search.filter.prefilter;

import com.samsung.bixby.epdss.search.common.StringUtils;
import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PopulateConcatListFilter implements PreFilter {
    /**
     * The limit is passed unchanged to makeAdjStrConcatList for both aliases.
     */
    private int maxConcatNum = 0;

    public PopulateConcatListFilter(int maxConcatNum) {
        this.maxConcatNum = maxConcatNum;
    }

    @Override
    public List<SearchElement> filter(List<SearchElement> searchElements, String targetLang) {
        List<SearchElement> concatPopulated = new ArrayList();
        Iterator iterator = searchElements.iterator();

        while(iterator.hasNext()) {
            SearchElement item = (SearchElement)iterator.next();
            List<String> graphemeConcatList = StringUtils.makeAdjStrConcatList(item.getGraphemeAlias(), this.maxConcatNum);
            List<String> phonemeConcatList = StringUtils.makeAdjStrConcatList(item.getPhonemeAlias(), this.maxConcatNum);
            item.setGraphemeList(graphemeConcatList);
            item.setPhonemeList(phonemeConcatList);
            concatPopulated.add(item);
        }

        return concatPopulated;
    }
}
