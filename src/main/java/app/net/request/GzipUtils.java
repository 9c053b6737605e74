/*
 * Inflates a gzip-compressed byte array into a string by reading it through buffered streams into
 * memory.
 */
package app.net.request;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
	
	private static String TAG = "f";
	
	/** 압축이 풀린 문자열을 반환해준다. */
	public static String unzipString(byte[] data) throws IOException {
		ByteArrayInputStream bytein = new ByteArrayInputStream(data);
		GZIPInputStream gzin = new GZIPInputStream(bytein);
		BufferedInputStream bin = new BufferedInputStream(gzin);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[100];
		int size = 0;
		// read returns -1 at end of stream, so the loop copies each chunk of up to 100 bytes until
		// then.
		while ((size = bin.read(buffer)) > 0) {
			baos.write(buffer, 0, size);
		}
		bin.close();
		gzin.close();
		bytein.close();
		baos.close();
		Log.v(TAG, "unzipStringFromBytes.");
		// Converts with the platform default charset.
		return baos.toString();
	}
}
