/*
 * Builds SmartThings voice hints for the user's devices. getHintsForDevices stops early unless
 * there is a context, personalization is granted and the cache refresh succeeds. It then sets the
 * app locale to the Bixby language, reads that language's device hints from
 * SmartThingsCacheManager and drops null entries. pickRandomHints weights devices by recent
 * connection, orders them through WeightedPicker, and takes at most one new hint per device per
 * pass until requestCount distinct hints are found. Each device's hints come from its voice-intent
 * templates with the alias or name filled in, and isValidHint rejects templates still holding
 * placeholders.
 */
package com.samsung.android.bixby.agent.devicehint;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType;
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.RequestParam;
import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsDeviceHint;
import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsVoiceIntent;
import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsWeightedDevice;
import com.samsung.android.bixby.agent.hintsuggestion.engine.smartthings.data.SmartThingsWeightedHint;
import com.samsung.android.bixby.agent.devicehint.net.WeightedPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SmartThingsHintManager {
    private static final String LOG_TAG = "SmartThingsHintManager";
    private static final String EXTRA_COUNT = "count";
    private static final int DEFAULT_REQUEST_COUNT = 30;

    /**
     * Uses the alias and falls back to the name; a device with neither yields no hints. Hints from
     * OCF resource intents come before hints from capability intents in the returned list.
     */
    private static List<SmartThingsWeightedHint> buildWeightedHints(Context context,
                                                                    SmartThingsDeviceHint deviceHint) {

        List<SmartThingsWeightedHint> weightedHints = new ArrayList<>();
        if (deviceHint == null) {
            return weightedHints;
        }

        String filledDeviceName = deviceHint.getAlias();
        if (filledDeviceName == null || filledDeviceName.isEmpty()) {
            filledDeviceName = deviceHint.getName();
            if (filledDeviceName == null || filledDeviceName.isEmpty()) {
                LogModule.HintSuggestion.error(LOG_TAG, "getAllFilledUtterance: "
                        + "Name of " + deviceHint.getId() + " is null");

                return weightedHints;
            }
        }
        weightedHints.addAll(buildWeightedHintList(filledDeviceName,
                deviceHint.getVoiceIntentListFromOcfResource()));
        weightedHints.addAll(buildWeightedHintList(filledDeviceName,
                deviceHint.getVoiceIntentListFromCapabilities()));
        return weightedHints;
    }

    public static List<Hint> getHintsForDevices(RequestParam requestParam, String serverType) {

        // The request may set its own count under "count"; without it, 30 hints are requested.
        int requestCount = requestParam.getExtras().getInt(EXTRA_COUNT, DEFAULT_REQUEST_COUNT);
        LogModule.HintSuggestion.info(LOG_TAG, "getHintForDevices: in / Param = "
                + requestParam.toString() + " / requestCount = " + requestCount);

        ArrayList<Hint> hintsForDevice = new ArrayList<>();
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.HintSuggestion.error(LOG_TAG, "getHintForDevices: context is null");
            return hintsForDevice;
        }
        // Returns an empty list unless personalization is GRANTED. It does the same when the cache
        // update does not report OK.
        if (DeviceHintCacheManager.checkPersonalization() !=
                DeviceHintCacheManager.PersonalizationState.GRANTED) {
            return hintsForDevice;
        }
        if (DeviceHintCacheManager.getInstance().updateDeviceHintListAndCache(context, serverType, requestParam)
                != DeviceHintCacheManager.UpdateResult.OK) {
            return hintsForDevice;
        }

        String bixbyLangTag = CommonUtils.getBixbyLocale();
        // Sets the application locale before reading the cache, using the same tag that selects
        // the cache's language entry.
        setBixbyLanguage(context, bixbyLangTag);
        HashMap<String, SmartThingsDeviceHint> deviceHintList =
                SmartThingsCacheManager.getInstance().getDeviceHints(context, bixbyLangTag);

        if (deviceHintList == null || deviceHintList.isEmpty()) {
            LogModule.HintSuggestion.error(LOG_TAG, "getHintForDevices: device hint list is empty.");
            return hintsForDevice;
        }
        //filter device id and device hint
        HashMap<String, SmartThingsDeviceHint> filteredDevices = new HashMap<>();
        // Drops entries with a null or empty id or a null hint before the devices are weighted.
        for (Map.Entry<String, SmartThingsDeviceHint> subItem : deviceHintList.entrySet()) {
            if (subItem == null) {
                continue;
            }
            String deviceId = subItem.getKey();
            if (deviceId == null || deviceId.isEmpty()) {
                continue;
            }
            SmartThingsDeviceHint deviceHint = subItem.getValue();
            if (deviceHint == null) {
                continue;
            }
            filteredDevices.put(deviceId, deviceHint);
        }

        if (filteredDevices.isEmpty()) {
            LogModule.HintSuggestion.error(LOG_TAG, "getHintForDevices: filtered device list is empty.");
            return hintsForDevice;
        }
        return pickRandomHints(context, filteredDevices, requestCount);
    }

    /**
     * Each outer pass walks the devices in the order returned by WeightedPicker.pickWeighted and
     * takes at most one hint from each. That hint is the first in the device's weighted list that
     * passes isValidHint and hasn't been used yet. Example: with requestCount 5 and two devices
     * that each have enough distinct hints, the passes give 2, 2, then 1. When devices run out of
     * unused hints, later passes add nothing, so the result can be shorter than requestCount. At
     * most requestCount passes are run.
     */
    private static List<Hint> pickRandomHints(Context context, HashMap<String,
            SmartThingsDeviceHint> filteredDevices, int requestCount) {

        Set<String> uniqueDetailsSet = new HashSet<>();
        List<Hint> hintList = new ArrayList<>();
        List<SmartThingsWeightedDevice> weightedDeviceList = new ArrayList<>();

        // devices connected within the last 7 days get a higher weight
        final long augustMillis = System.currentTimeMillis() - (7 * 24 * 3600 * 1000L);

        for (SmartThingsDeviceHint device : filteredDevices.values()) {
            // A device connected after that cutoff gets weight 3; any other device gets weight 1.
            int weight = device.getConnectedTime() > augustMillis ? 3 : 1;
            weightedDeviceList.add(new SmartThingsWeightedDevice(device.getId(), weight));
        }

        if (weightedDeviceList.isEmpty()) {
            LogModule.HintSuggestion.error(LOG_TAG, "getHintForRandomDevice: weighted device list is empty.");
            return hintList;
        }

        List<SmartThingsWeightedDevice> sorted = WeightedPicker.pickWeighted(weightedDeviceList);

        for (int i = 0; i < requestCount; i++) {
            if (hintList.size() >= requestCount) {
                break;
            }

            for (SmartThingsWeightedDevice targetDevice : sorted) {
                // Looks up the id the weighted device was built from. A miss is logged and that
                // device is skipped for this pass.
                SmartThingsDeviceHint pickedDeviceHint = filteredDevices.get(targetDevice.getDeviceId());
                if (pickedDeviceHint == null) {
                    LogModule.HintSuggestion.error(LOG_TAG, "getHintForRandomDevice: pickedDeviceHint is null");
                    continue;
                }

                // The hint list is rebuilt and passed through pickWeighted again for each device
                // on every pass.
                List<SmartThingsWeightedHint> weightedHints = buildWeightedHints(context, pickedDeviceHint);
                List<SmartThingsWeightedHint> weightedHintList = WeightedPicker.pickWeighted(weightedHints);

                for (SmartThingsWeightedHint weightedHint : weightedHintList) {
                    String hintString = weightedHint.getHint();

                    // uniqueDetailsSet stops the same hint text from being returned twice, even
                    // when two devices produce the same string.
                    if (!isValidHint(hintString) || uniqueDetailsSet.contains(hintString)) {
                        continue;
                    }

                    // Every hint carries HintType.SMART_THINGS and the same constant strings; only
                    // the hint text differs.
                    Hint hint = new Hint(HintType.SMART_THINGS, "viv.smartThingsVIHApp", "SmartThings", null, hintString, "");
                    hintList.add(hint);
                    uniqueDetailsSet.add(hintString);
                    // Ends this device's turn after one hint, so each device gets a turn before
                    // any device gives a second hint.
                    break;
                }
                if (hintList.size() >= requestCount) {
                    break;
                }
            }
        }
        LogModule.HintSuggestion.info(LOG_TAG, "getHintForRandomDevice: return size = " + hintList.size());
        return hintList;
    }

    /**
     * Turns each intent's hint templates into device-filled hints carrying the intent's weight. A
     * null or zero score gives weight 1; any other score is scaled by 10 and truncated, so 0.75
     * becomes 7. Null intents, null template lists and empty templates are skipped.
     */
    private static List<SmartThingsWeightedHint> buildWeightedHintList(String deviceName,
                                                                       List<SmartThingsVoiceIntent> voiceIntentList) {
        List<SmartThingsWeightedHint> newHintList = new ArrayList<>();
        if (voiceIntentList == null || voiceIntentList.isEmpty()) {
            return newHintList;
        }
        if (deviceName == null || deviceName.isEmpty()) {
            LogModule.HintSuggestion.error(LOG_TAG, "getWeightedHintList: Device name is null or empty.");
            return newHintList;
        }

        for (SmartThingsVoiceIntent intent : voiceIntentList) {
            if (intent == null) {
                continue;
            }
            float score = intent.getScore() == null ? 0.0f : intent.getScore();
            int intWeight = score == 0.0f ? 1 : (int) (score * 10.0f);
            List<String> template = intent.getHints();
            if (template == null) {
                continue;
            }
            for (String s : template) {
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                String deviceFilledHint = fillDeviceName(s, deviceName);
                SmartThingsWeightedHint weightedHint = new SmartThingsWeightedHint(deviceFilledHint, intWeight);
                newHintList.add(weightedHint);
            }

        }
        return newHintList;
    }

    /**
     * Rejects null text and any text still containing "#" or "(". The "#" check catches a "#{...}"
     * token that fillDeviceName left unreplaced.
     */
    public static boolean isValidHint(String deviceFilledHint) {
        if (deviceFilledHint == null) {
            return false;
        }
        if (deviceFilledHint.contains("#")) {
            return false;
        }
        if (deviceFilledHint.contains("(")) {
            return false;
        }
        return true;
    }

    /**
     * Replaces every literal "#{Device}": "Turn on #{Device}" with "Lamp" gives "Turn on Lamp".
     * Other tokens are left as they are.
     */
    public static String fillDeviceName(String s, String deviceName) {
        return s.replace("#{Device}", deviceName);
    }

    /**
     * A null or empty tag falls back to Locale.US. The locale is applied to the application
     * context, not to the context passed in.
     */
    public static void setBixbyLanguage(Context context, String bixbyLangTag) {
        LogModule.HintSuggestion.info(LOG_TAG, "setBixbyLanguage: Language = " + bixbyLangTag);
        Locale newLocale = !TextUtils.isEmpty(bixbyLangTag) ? Locale.forLanguageTag(bixbyLangTag) : Locale.US;
        CommonUtils.setLocale(context.getApplicationContext(), newLocale);
    }
}
