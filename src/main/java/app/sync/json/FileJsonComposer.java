/*
 * Uploads the contents of a fixed JSON file as a single payload item when the sync file exists,
 * and returns null otherwise. The file is read line by line as UTF-8 and joined without line
 * breaks; an IOException is printed and whatever was read before it is still used.
 */
package app.sync.json;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.sync.UploadPayload;
import app.prefs2.PlmConstants;
import app.device.SyncLogger;
import app.device.SyncUtils;

/**
 * Compose json string for manually composed json file.
 */
class FileJsonComposer extends BaseJsonComposer implements JsonComposer {
    /**
     * Appended to on every call where the file exists, so a reused instance returns earlier
     * contents in items as well.
     */
    private ArrayList<String> contents = null;

    FileJsonComposer() {
        super();
        contents = new ArrayList<>();
    }

    @Override
    public UploadPayload compose() {
        boolean targetFound = SyncUtils.isSyncFileExists();
        if (targetFound) {
            StringBuilder jsonData = new StringBuilder();
            File file = new File(PlmConstants.PLM_JSON_PATH);
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file), StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops the line terminators, so the lines are concatenated directly.
                    jsonData.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing is attempted even after a read failure; a close failure is only logged.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    SyncLogger.debugInfo("FileJSONComposer", "IOException : " + e.getMessage());
                }
            }
            String target = jsonData.toString();
            contents.add(target);
            SyncLogger.debug("FileJSONComposer", "Contents of " + PlmConstants.PLM_JSON_PATH + " :\n" + target);

            UploadPayload payload = new UploadPayload();
            payload.rowCount = 1;
            payload.version = 0;
            payload.status = 0;
            // fromId 50 and toId 0 tag this payload, with rowCount fixed at 1 whatever the file
            // holds.
            payload.fromId = 50;
            payload.toId = 0;
            payload.items = contents;

            return payload;
        }

        // Null, not an empty payload, signals that no file was found.
        return null;
    }
}
