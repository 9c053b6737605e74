/*
 * Collects vocabulary strings grouped by domain for one caller, using the Gson keys data, caller
 * and domain. create splits (domain, word) pairs into one VocabData per domain. add and addAll
 * append words, dropping null or empty strings and any repeats within a single call. toString
 * shows the words only when Logger2.DEBUG is set and otherwise just their count.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import com.samsung.phoebus.utils.Logger2;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VocabData {
    private static final String TAG = "VocabData";
    @SerializedName("data")
    List<String> data = new ArrayList<>();
    @SerializedName("caller")
    String caller;
    @SerializedName("domain")
    String domain;

    private static String getPairFirst(Pair<String, String> pair) {
        return pair.first;
    }

    private static void addToGroup(
        Map<String, VocabData> hashMap,
        String caller,
        String domain,
        List<Pair<String, String>> list)
    {
        // create's groupingBy delivers each domain here only once, so computeIfAbsent creates a
        // new entry on every call from create. Each word goes in through its own add call, so a
        // word given twice for the same domain is kept twice. For example, the pairs (music, a),
        // (music, a) and (call, empty) leave the music entry holding a, a and the call entry
        // holding nothing.
        VocabData vocabData = hashMap.computeIfAbsent(
            domain,
            key -> newVocabData(caller, domain)
        );
        Iterator<Pair<String, String>> it = list.iterator();
        while (it.hasNext()) {
            vocabData.add((String) ((Pair) it.next()).second);
        }
        Logger2.log(4, TAG, "createVocab", domain, vocabData);
    }

    public static List<VocabData> create(String caller, List<Pair<String, String>> values) {
        HashMap<String, VocabData> hashMap = new HashMap<>();
        // Groups the pairs by their first element, giving one VocabData per distinct domain, all
        // with the given caller. An empty list gives an empty result, and a null first element makes
        // groupingBy throw NullPointerException. The returned order follows the HashMap and is
        // unspecified.
        values.stream().collect(Collectors.groupingBy(VocabData::getPairFirst)).forEach(
            (domain, pairs) -> addToGroup(hashMap, caller, domain, pairs)
        );
        return new ArrayList<>(hashMap.values());
    }

    private static VocabData newVocabData(String caller, String domain) {
        return new VocabData(caller, domain);
    }

    public VocabData(String caller, String domain) {
        this.caller = caller;
        this.domain = domain;
    }

    private int getSize() {
        return data.size();
    }

    public void add(String... strArr) {
        if (strArr != null) {
            addAll(Arrays.asList(strArr));
        }
    }

    public void addAll(List<String> list) {
        // Filters out null and empty strings, then collects into a Set, so duplicates within this
        // list collapse and their order is unspecified. Strings already in data are not checked,
        // and a null list throws NullPointerException.
        data.addAll(list.stream().filter(singleString -> !TextUtils.isEmpty(singleString)).collect(Collectors.toSet()));
    }

    @Override
    public String toString() {
        return "VocabData{caller='" + this.caller + "', domain='" + this.domain + "', data=" + (Logger2.DEBUG ? (Object) this.data : (Object) Integer.valueOf(getSize())) + '}';
    }
}
