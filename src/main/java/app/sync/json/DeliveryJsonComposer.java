/*
 * Builds one upload batch of delivery-address documents from the addresses read out of the local
 * database. Types 1 and 3 become full documents through the shared payload builder. Type 2 becomes
 * a delete document when its note holds a revision; otherwise the entry is removed locally
 * instead. Any exception during the scan is logged and swallowed, so documents collected before it
 * are still sent. The result is tagged with fromId 7 and, when something was built, the retry
 * count from sync-status row 4.
 */
package app.sync.json;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.sync.PLMSyncManager;
import app.sync.SyncMasterRow;
import app.sync.UploadPayload;
import app.sync2.SyncManager;
import app.prefs2.UploadDatabase;
import app.data.tables.AddressTable;
import app.sync3.DeliveryAddressSync;
import app.delivery.DeliveryAddress;
import app.device.SyncLogger;
import lombok.SneakyThrows;

public class DeliveryJsonComposer extends BaseJsonComposer implements JsonComposer {
    private final String className = DeliveryJsonComposer.class.getSimpleName();

    @SneakyThrows
    private UploadPayload composeDeliveries() {
        SyncLogger.debugInfo(className, "Start to make json..");

        JSONArray docs = new JSONArray();
        int docsNumber = 0;

        UploadPayload payload;
        try {
            // Checked once before the scan; this return still runs the finally block, which
            // releases the database and logs a size of 0.
            if (PLMSyncManager.getInstance().getSyncState() == 0) {
                payload = new UploadPayload();
                payload.version = -1;
                payload.status = -1;
                payload.rowCount = -1;
                payload.items = null;
                payload.fromId = 7;
                return payload;
            }

            HashMap<String, DeliveryAddress> addressesMap = DeliveryAddressSync.getInstance().readAddressesFromDb();
            Iterator<String> iterator = addressesMap.keySet().iterator();
            ArrayList<String> deleteNotes = new ArrayList<>();
            long updatedTime = System.currentTimeMillis();      // the same timestamp is used for every document in this batch
            while (iterator.hasNext()) {
                DeliveryAddress item = addressesMap.get(iterator.next());
                // Address types other than 1, 2 and 3 match no case and produce nothing.
                switch (item.getAddressType()) {
                    case 2:
                        // For a deleted address the note field supplies the revision.
                        if (item.getNote() != null && !item.getNote().isEmpty())
                            docs.put(buildDeleteDocWithRev(item.getAddressId(), item.getNote()));
                        else {
                            // These IDs are later joined with commas as they are, without quotes,
                            // for bulkDelete.
                            deleteNotes.add(item.getAddressId());
                            continue;
                        }
                        break;
                    case 1:
                    case 3:
                        JSONObject meta1 = item.toJsonWithUpdatedTime(1, updatedTime);
                        // docsNumber counts only these full documents, so the logged size excludes
                        // delete documents while rowCount below includes them.
                        JSONObject oneDoc = SyncManager.SyncTypes.PayloadBuilder.build(meta1, item.getAddressId(), "deliveryAddress",
                                ++docsNumber, "2.01", item.getDeviceType(), updatedTime);
                        docs.put(oneDoc);
                        break;
                }
            }

            if (deleteNotes.size() > 0) {
                String list = TextUtils.join(",", deleteNotes);
                UploadDatabase.getInstance().bulkDelete(AddressTable.contentUri, "_id", list);
                SyncLogger.debug(className, "delete these items from local table " + TextUtils.join(",", deleteNotes));
            }
        } catch (Exception e) {
            SyncLogger.error(className, "Failed to convert json but ignored. reason = " + e.getMessage());
            e.printStackTrace();
        } finally {
            // Runs on success, on the idle return and after a caught exception alike.
            UploadDatabase.getInstance().release();
            SyncLogger.debugInfo(className, "Finished to make target json, size = " + docsNumber);
        }

        SyncMasterRow sync = UploadDatabase.getInstance().getSyncStatus(4);
        payload = new UploadPayload();
        // Example: two type-1 addresses and one type-2 with a revision give three documents,
        // rowCount 3, version and status 0, and one string in items.
        if (sync != null && docs.length() != 0) {
            ArrayList<String> chunks = new ArrayList<>();
            payload.rowCount = docs.length();    // docs
            payload.version = 0;
            payload.status = 0;
            payload.fromId = 7;

            if (docs.length() > 0) {
                JSONObject onePlacket = new JSONObject().accumulate("docs", docs);
                chunks.add(onePlacket.toString());
            }

            payload.toId = sync.retryCount;

            payload.items = chunks;
            SyncLogger.debugInfo(className, "Finished to compose json, size = " + chunks.size());
        } else {
            payload.version = -1;
            payload.status = -1;
            payload.rowCount = -1;
            payload.items = null;
            payload.fromId = 7;
            SyncLogger.debugInfo(className, "There is nothing to do.");
        }
        return payload;
    }

    @Override
    public UploadPayload compose() {
        return composeDeliveries();
    }
}
