/*
 * Builds the JSON body of a finder search request. The constructor fixes the search template, a
 * descending sort, the literal query text and three bool operators (match, fuzzy and wildcard)
 * whose field lists start empty. buildQueryString then fills those lists from the device locale
 * and the Bixby locale and serializes the whole query with Gson. The three clause fields keep
 * references to objects inside the operator list, so fields added later appear in the serialized
 * output. Each call appends to the lists and never clears them.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * A creator class which build query data to request finder data
 */

class FinderRequestCreator {
  private static String TAG = "FinderRequestCreator";
  // Create initial finder query data
  private FinderQueryData query = new FinderQueryData();
  /**
   * Same object that the first operator in the query's operator list holds, so adding to its
   * fields changes the serialized query directly.
   */
  private FinderQueryData.Match matchClause;
  private FinderQueryData.Fuzzy fuzzyClause;
  private FinderQueryData.WillCard wildCardClause;

  FinderRequestCreator() {
    query.getTemplate().setQueryName("search");
    query.getTemplate().setSchemaName(BixbySearchClient.getDocName());
    query.getSort().setSort("DESC");
    query.getQueryData().setText("$0");

    FinderQueryData.QueryOperator queryOperator1 = new FinderQueryData.QueryOperator();
    matchClause = new FinderQueryData.Match();
    queryOperator1.setMatch(matchClause);
    List<FinderQueryData.QueryOperator> queryOperators =
            query.getQueryData().getBool().getQueryOperators();
    queryOperators.add(queryOperator1);

    FinderQueryData.QueryOperator queryOperator2 = new FinderQueryData.QueryOperator();
    fuzzyClause = new FinderQueryData.Fuzzy();
    queryOperator2.setFuzzy(fuzzyClause);
    queryOperators.add(queryOperator2);

    FinderQueryData.QueryOperator queryOperator3 = new FinderQueryData.QueryOperator();
    wildCardClause = new FinderQueryData.WillCard();
    queryOperator3.setWillCard(wildCardClause);
    queryOperators.add(queryOperator3);

    // Match and wildcard use the "and" operator. Fuzzy allows one edit, and both fuzzy and
    // wildcard use a minimum length of 3.
    matchClause.setOperator("and");
    fuzzyClause.setFuzziness(1);
    fuzzyClause.setMinimumLength(3);
    wildCardClause.setMinimumLength(3);
    wildCardClause.setOperator("and");
  }

  /**
   * The method will be called when field target is defined, after the method is called the field
   * target will be included the query data.
   */
  private void addField(String field) {
    // buildQueryString already puts keyword_en into all three clauses, so adding it here again
    // would list it twice.
    if (field.equals("keyword_en")) return;
    // For Korean, fuzzy matching runs on keyword_ko_consonant while match and wildcard keep
    // keyword_ko.
    if (field.equals("keyword_ko")) {
      fuzzyClause.getFields().add("keyword_ko_consonant");
    } else {
      fuzzyClause.getFields().add(field);
    }
    matchClause.getFields().add(field);
    wildCardClause.getFields().add(field);
  }

  /**
   * The method will convert supported languages to equivalent analyzer string values and return it
   */
  private String getFieldByLang(String lang) {
    LogModule.AssiHome.debug(TAG, "getFieldByLang : " + lang);
    // Exact, case-sensitive match on the full language tag. For example, "en-GB" maps to
    // keyword_en, which addField then skips, and any unlisted tag such as "ja-JP" returns "",
    // which the caller ignores.
    switch (lang) {
      case "en-US":
        return "keyword_en_us";
      case "en-GB":
        return "keyword_en";
      case "zh-CN":
      case "zh-Hans-CN":
        return "keyword_zh";
      case "ko-KR":
        return "keyword_ko";
      case "fr-FR":
        return "keyword_fr";
      case "it-IT":
        return "keyword_it";
      case "de-DE":
        return "keyword_de";
      case "es-ES":
        return "keyword_es";
      case "pt-BR":
        return "keyword_pt";
      default:
        return "";
    }
  }

  /**
   * Update query with the field and build the query string
   */
  String buildQueryString() {
    String systemField = getFieldByLang(DeviceInfoUtils.getLocale().toLanguageTag());
    String bixbyField = getFieldByLang(CommonUtils.getBixbyLocale());
    matchClause.getFields().add("keyword_en");
    matchClause.getFields().add("keyword_en_phonetic");

    // Explicitly added en-analyzer field.
    fuzzyClause.getFields().add("keyword_en");
    wildCardClause.getFields().add("keyword_en");

    if (!systemField.isEmpty()) addField(systemField);
    // The Bixby field is skipped when it equals the system field. For example, system "ko-KR" with
    // Bixby "en-US" adds keyword_ko and then keyword_en_us, while "ko-KR" for both adds keyword_ko
    // once.
    if (!bixbyField.equals(systemField) && !bixbyField.isEmpty()) {
      addField(bixbyField);
    }
    // The Korean phonetic field goes into the match clause only, and only once even when both
    // locales are Korean.
    if (systemField.equals("keyword_ko") || bixbyField.equals("keyword_ko")) {
      matchClause.getFields().add("keyword_ko_phonetic");
    }
    LogModule.AssiHome.debug(
        TAG,
        "systemField : "
            + systemField
            + " bixbyField : "
            + bixbyField
            + " Query String : "
            + new Gson().toJson(query));
    return new Gson().toJson(query);
  }
}
