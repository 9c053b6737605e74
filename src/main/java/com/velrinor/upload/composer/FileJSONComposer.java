/*
 * Reads the sync file named by UploadDataConstants.SYNC_FILE_NAME and returns its whole text as
 * one upload entry, or null when PLMUtils reports no such file; the result counts one created
 * item, with data type 50 and sync type 0.
 */
package com.velrinor.upload.composer;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.database.UploadDataConstants;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

class FileJSONComposer extends JSONComposer implements IJSONComposer {
	/**
	 * makeJSON appends to this list on each call, so reusing one composer returns earlier file
	 * contents too.
	 */
	private ArrayList<String> fileContentList = null;
	private static final String TAG = "FileJSONComposer";

	public FileJSONComposer() {
		fileContentList = new ArrayList<String>();
	}

	@Override
	public SyncData makeJSON() {
		boolean isSyncFileExist = false;
		SyncData syncData = null;

		isSyncFileExist = PLMUtils.isSyncFileExists();
		if (isSyncFileExist) {
			StringBuilder builder = new StringBuilder();
			BufferedReader br = null;
			File uploadFile = null;
			uploadFile = new File(UploadDataConstants.SYNC_FILE_NAME);

			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(
						uploadFile), StandardCharsets.UTF_8));
				String sCurrentLine;
				// readLine strips line terminators, so lines are joined with nothing between them.
				while ((sCurrentLine = br.readLine()) != null) {
					builder.append(sCurrentLine);
				}
			} catch (IOException e) {
				// Only printed; text read before the failure is still returned below.
				e.printStackTrace();
			} finally {
				try {
					if (br != null)
						br.close();
				} catch (IOException ex) {
					PlmLog.info(TAG, "IOException : " + ex.getMessage());
				}
			}		
			fileContentList.add(builder.toString());
			PlmLog.debug(TAG, "Contents of " + UploadDataConstants.SYNC_FILE_NAME + " :\n" + builder.toString());

			syncData = new SyncData();
			syncData.created = 1;
			syncData.modified = 0;
			syncData.deleted = 0;
			syncData.syncDataType = 50;
			syncData.syncType = 0;
			syncData.jsonList = fileContentList;
		}
		return syncData;
	}
}
