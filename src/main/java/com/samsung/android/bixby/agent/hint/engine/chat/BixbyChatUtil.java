/*
 * Builds chat hints from per-language JSON assets. getHints picks the language, and loadHintList
 * reads and parses the file into a list of string maps. Each usable entry is filtered by its
 * optional date window through isWithinInterval, and the survivors are shuffled. The class keeps
 * no state, so each engine can hold its own instance.
 */
package com.samsung.android.bixby.agent.hint.engine.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.core.util.AssetReader;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.data.Feature;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class BixbyChatUtil {

    public static final Companion companion = new Companion(null);

    // An empty interval always matches; otherwise the current (or faked) time must lie inside it.
    private final boolean isWithinInterval(String start, String end, String currentTimestamp) {
        try {
            if (Intrinsics.areEqual(start, "") && Intrinsics.areEqual(end, "")) {
                return true;
            }
            LocalDateTime now = LocalDateTime.now();
            // An override must match yyyy-MM-dd HH:mm:ss exactly, while the window bounds are
            // parsed as ISO local date-times with a T separator.
            if (!Intrinsics.areEqual(currentTimestamp, "")) {
                now = LocalDateTime.parse(currentTimestamp, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            }
            // The range includes both ends, so a time equal to start or end matches; a start later
            // than end matches nothing.
            return RangesKt.rangeTo(LocalDateTime.parse(start, DateTimeFormatter.ISO_LOCAL_DATE_TIME), LocalDateTime.parse(end, DateTimeFormatter.ISO_LOCAL_DATE_TIME)).contains(now);
        } catch (DateTimeParseException e) {
            // Any unparseable value, including a window where only one bound is set and the other
            // is empty, ends here and excludes just that hint instead of failing the whole load.
            LogModule.HintSuggestion.error("BixbyChatUtil", Intrinsics.stringPlus("getAllDeviceHintListFromJson: Exception e = ", e.getMessage()));
            return false;
        }
    }

    private final ArrayList<HashMap<String, String>> loadHintList(Locale bixbyLanguage, String hintFileName) {
        Context context = ContextHolder.getContext();
        ArrayList<HashMap<String, String>> arrayList = (ArrayList) new Gson().fromJson(AssetReader.read(context, "bixbychat/" + bixbyLanguage.toLanguageTag() + '/' + hintFileName), new HintListTypeToken().getType());
        // A null parse result becomes an empty list so getHints can loop without a check.
        if (arrayList == null) {
            return new ArrayList<>();
        }
        return arrayList;
    }

    public final List<Hint> getHints(HintType hintType, String fileName, String fakeTime) {
        Locale bixbyLanguage = Feature.getBixbyLanguage();
        ArrayList hintList = new ArrayList();
        for (HashMap<String, String> hashMap : loadHintList(bixbyLanguage, fileName)) {
            // Entries lacking capsuleId or utterance are skipped, and goal falls back to
            // bixbyChat.
            String capsuleId = hashMap.get("capsuleId");
            if (capsuleId != null) {
                String utterance = hashMap.get("utterance");
                if (utterance != null) {
                    String goal = hashMap.get("goal");
                    if (goal == null) {
                        goal = "bixbyChat";
                    }
                    // Bounds use flat dotted key names because each entry is a flat string map;
                    // missing bounds become empty, which always matches.
                    String start = hashMap.get("dateTimeInterval.start");
                    if (start == null) {
                        start = "";
                    }
                    String end = hashMap.get("dateTimeInterval.end");
                    if (end == null) {
                        end = "";
                    }
                    if (isWithinInterval(start, end, fakeTime)) {
                        hintList.add(new Hint(hintType, capsuleId, "bixbyChat", null, utterance, goal));
                    }
                }
            }
        }
        // Shuffling here makes each engine's take(count) a random sample instead of the file's
        // leading entries.
        Collections.shuffle(hintList);
        return hintList;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
