/*
 * For each search element whose grapheme alias is null, whitespace-only or "-", builds a new
 * grapheme alias from the display name and sets the phoneme alias to "-". The new alias keeps only
 * the characters allowed for the target language. Elements are changed in place and returned in a
 * new list in input order.
 */
package com.samsung.bixby.epdss.search.filter.prefilter;

import com.samsung.bixby.epdss.search.common.StringUtils;

import com.samsung.bixby.epdss.search.model.SearchElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultGraphemeAliasFilter implements PreFilter {
    private String filterInvalidSubstring(String input, String targetLang) {
        // A null or empty input or language leaves this as the empty string, which filter then
        // turns into "-".
        String filtered = "";
        if (!StringUtils.isEmpty(input) && !StringUtils.isEmpty(targetLang)) {
            // The default keeps ASCII letters, Latin letters from À to ž, full-width Latin
            // letters, whitespace and digits; each run of any other characters becomes one space.
            String regex = "[^A-Za-zÀ-ž\\uFF21-\\uFF3A\\uFF41-\\uFF5A\\s0-9]+";
            // ko-KR also keeps Hangul jamo and syllables, and zh-CN keeps only Han characters,
            // whitespace and digits.
            if (targetLang.equals("ko-KR")) {
                regex = "[^A-Za-zÀ-ž\\uFF21-\\uFF3A\\uFF41-\\uFF5A\\u3131-\\u314E\\u314F-\\u3163\\uAC00-\\uD7A3\\s0-9]+";
            } else if (targetLang.equals("zh-CN")) {
                regex = "[^\\p{IsHan}\\s0-9]+";
            }

            filtered = input.replaceAll(regex, " ");
            // Example: "Mom ♥ (home)" becomes "Mom   home " after the first replace, then "Mom
            // home".
            filtered = filtered.replaceAll("\\s+", " ").trim();
        }

        return filtered;
    }

    @Override
    public List<SearchElement> filter(List<SearchElement> searchElements, String targetLang) {
        List<SearchElement> concatPopulated = new ArrayList();
        Iterator iterator = searchElements.iterator();

        while(iterator.hasNext()) {
            SearchElement item = (SearchElement)iterator.next();
            String currentAlias = item.getGraphemeAlias();
            // blank means null, empty or whitespace only
            boolean blank = true;
            if (currentAlias != null) {
                for (int i = 0; i < currentAlias.length(); i++) {
                    if (!Character.isWhitespace(currentAlias.charAt(i))) {
                        blank = false;
                        break;
                    }
                }
            }
            if (blank || StringUtils.equals(currentAlias, "-")) {
                String graphemeAlias = this.filterInvalidSubstring(item.getDisplayName(), targetLang);
                // If nothing survives the filtering, "-" is stored, so a later pass sees the alias
                // as blank again.
                graphemeAlias = StringUtils.isEmpty(graphemeAlias) ? "-" : graphemeAlias;
                item.setGraphemeAlias(graphemeAlias);
                item.setPhonemeAlias("-");
            }

            concatPopulated.add(item);
        }

        return concatPopulated;
    }
}
