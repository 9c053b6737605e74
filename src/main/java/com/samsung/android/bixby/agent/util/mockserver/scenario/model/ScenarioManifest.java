/*
 * Loads a recorded mock-server scenario from a folder under the app's external Downloads files
 * directory. load sorts the folder's files and parses each name into a time, a type and an event.
 * It turns the gaps between times into per-step delays and keeps only the first ASR data file,
 * deleting later ones from disk. A closing END step is appended, and the manifest keeps the path
 * with the app-specific part removed.
 */
package com.samsung.android.bixby.agent.util.mockserver.scenario.model;

import android.content.Context;
import android.os.Environment;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScenarioManifest {

    private static String TAG = "TestScenarioManifest";
    private String scenarioName;
    private String path;
    List<ScenarioItem> items;

    ScenarioManifest(String scenarioName, String path, List<ScenarioItem> items) {
        this.scenarioName = scenarioName;
        this.path = path;
        this.items = items;
    }

    public static ScenarioManifest load(String scenarioName, String path, Context context) {
        File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String newPath = filesDir + "/" + path;

        File scenarioFile = null;
        try {
            scenarioFile = new File(newPath);
            if (!scenarioFile.exists()) {
                LogModule.CoreSvc.error(TAG, scenarioFile + " is not exist.");
                return null;
            }
        } catch (Exception e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
        }

        List<ScenarioItem> items = new ArrayList<>();

        File[] fileLists = scenarioFile.listFiles();

        // listFiles returns null when the path is not a readable directory; load then returns
        // null.
        if (fileLists == null) {
            LogModule.CoreSvc.error(TAG, "test case files is null");
            return null;
        }

        // File.compareTo orders by path name lexically, so the time prefixes sort in time order
        // only when they have the same number of digits.
        Arrays.sort(fileLists, File::compareTo);

        long lastTime = 0;
        boolean checkedFirstAsrRequest = false;
        for (File file : fileLists) {
            String fileName = file.getName();
            LogModule.CoreSvc.info(TAG, fileName);
            // For example, "1000_req_ASREVENT_DATA.dat" splits into four parts: time 1000, type
            // "req" and event "ASREVENT_DATA". Other part counts are skipped, and a non-numeric
            // first part makes Long.valueOf throw NumberFormatException.
            String[] names = fileName.replace(".dat", "").split("_");
            long currentTime = 0;
            String type;
            String requestType;
            if (names.length == 3) {
                currentTime = Long.valueOf(names[0]);
                type = names[1];
                requestType = names[2];
            } else if (names.length == 4) {
                currentTime = Long.valueOf(names[0]);
                type = names[1];
                requestType = names[2] + "_" + names[3];
            } else {
                LogModule.CoreSvc.debug(TAG, fileName + " is not test file format.");
                continue;
            }

            // The first parsed file gets delay 0; times 1000 then 1250 give the second item a
            // delay of 250. A time of 0 also leaves lastTime at 0, so the next delay is 0 as well.
            long delay = lastTime != 0 ? (currentTime - lastTime) : 0;

            lastTime = currentTime;

            ScenarioItem item = new ScenarioItem(type, requestType, delay, fileName);

            // One flag covers both ASR event names, so only the first file of either kind is kept.
            // Each later one is left out of the list and deleted from disk, which means load
            // changes the folder.
            if ("ASREVENT_DATA".equalsIgnoreCase(requestType) || "ASR2AUDIODATA".equalsIgnoreCase(requestType)) {
                if (!checkedFirstAsrRequest) {
                    checkedFirstAsrRequest = true;
                    items.add(item);
                } else {
                    LogModule.CoreSvc.info(TAG, "ignore duplicated Item : " + requestType);
                    boolean delete = file.delete();
                    LogModule.CoreSvc.info(TAG, "delete : " + fileName + ", result: " + delete);
                }
            } else {
                items.add(item);
            }
        }
        // A closing END item with delay 3000 and no event or file is always added, even when no
        // file parsed.
        items.add(new ScenarioItem("END", null, 3000, null));
        // The stored path drops the segment that names this app's files directory from the
        // absolute path.
        return new ScenarioManifest(scenarioName, newPath.replace("Android/data/com.samsung.android.bixby.agent/files/", ""), items);
    }

    public String getName() {
        return scenarioName;
    }
}
