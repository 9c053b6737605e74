/*
 * Fetches an XML update response over HTTP GET and maps known element names into AppUpdateData.
 * createHttpURLConnection sets up the request. createXmlPullParser checks for HTTP 200 and buffers
 * the whole body into a parser. parse copies the text of each recognized start tag into a data
 * object. requestConnectionResult fills one object from the whole document, while
 * requestConnectionMultipleResult starts a new object each time an appInfo element closes. Both
 * log and swallow parse and I/O errors, return whatever was gathered, and disconnect in finally.
 */
package com.samsung.android.bixby.agent.common.util.stub;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AppUpdateUrlConnector {
    private static final String TAG = "AppUpdateUrlConnector";

    /**
     * Element names matched by parse. All are compared case-sensitively except serverURL, and
     * appInfo is used only as the record boundary in the multiple-result reader.
     */
    private static final String RESULT_CODE = "resultCode";
    private static final String RESULT_MESSAGE = "resultMsg";
    private static final String VERSION_CODE = "versionCode";
    private static final String CONTENT_SIZE = "contentSize";
    private static final String VERSION_NAME = "versionName";
    private static final String APP_ID = "appId";
    private static final String PRODUCT_ID = "productId";
    private static final String PRODUCT_NAME = "productName";
    private static final String DOWNLOAD_URI = "downloadURI";
    private static final String DELTA_DOWNLOAD_URI = "deltaDownloadURI";
    private static final String DELTA_CONTENT_SIZE = "deltaContentSize";
    private static final String SIGNATURE = "signature";
    private static final String SIGNATURE_DOWNLOAD_URL = "gSignatureDownloadURL";
    private static final String SERVER_URL = "serverURL";
    private static final String APP_INFO = "appInfo";

    /**
     * Every recognized tag anywhere in the document writes into the same object, so a repeated tag
     * overwrites the earlier value. On any failure the object is still returned, never null, with
     * whatever fields were read so far.
     */
    public static AppUpdateData requestConnectionResult(URL url) {
        Log.Common.i(TAG, "requestConnectionResult, Url : " + url.toString());

        HttpURLConnection connection = null;
        AppUpdateData data = new AppUpdateData();

        try {
            connection = createHttpURLConnection(url);
            XmlPullParser parser = createXmlPullParser(connection);

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // For a recognized tag, parse moves the parser to the matching end tag via
                    // nextText, and the next() below then steps past it.
                    parse(data, parser, parser.getName());
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.Common.e(TAG, "Failed to request result, " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return data;
    }

    /**
     * Fields read before an appInfo end tag collect in the current object. Fields after the last
     * appInfo close are never added, and a document with no appInfo element yields an empty list.
     */
    public static List<AppUpdateData> requestConnectionMultipleResult(URL url) {
        Log.Common.i(TAG, "requestConnectionMultipleResult, Url : " + url.toString());

        HttpURLConnection connection = null;
        List<AppUpdateData> listAppUpdateData = new ArrayList<>();
        // Replaced by a fresh instance after each appInfo close, so list entries do not share
        // state.
        AppUpdateData data = new AppUpdateData();

        try {
            connection = createHttpURLConnection(url);
            XmlPullParser parser = createXmlPullParser(connection);

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag = "";
                switch (event) {
                    case XmlPullParser.START_TAG:
                        tag = parser.getName();
                        parse(data, parser, tag);
                        break;

                    // END_TAG events of recognized leaf elements are consumed by nextText inside
                    // parse and are not seen here; the ones that reach this case are for container
                    // elements such as appInfo.
                    case XmlPullParser.END_TAG:
                        tag = parser.getName();

                        if (APP_INFO.equals(tag)) {
                            listAppUpdateData.add(data);
                            data = new AppUpdateData();
                        }
                        break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            Log.Common.e(TAG, "Failed to request result, " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return listAppUpdateData;
    }

    /**
     * Unrecognized tags leave the parser on the start tag. nextText returns "" for an empty
     * element and throws XmlPullParserException if the element holds nested tags instead of text.
     */
    public static void parse(AppUpdateData data, XmlPullParser parser, String tag)
            throws XmlPullParserException, IOException {
        if (APP_ID.equals(tag)) {
            data.setAppId(parser.nextText());
        } else if (RESULT_CODE.equals(tag)) {
            data.setResultCode(parser.nextText());
        } else if (RESULT_MESSAGE.equals(tag)) {
            data.setResultMsg(parser.nextText());
        } else if (VERSION_CODE.equals(tag)) {
            data.setVersionCode(parser.nextText());
        } else if (VERSION_NAME.equals(tag)) {
            data.setVersionName(parser.nextText());
        } else if (CONTENT_SIZE.equals(tag)) {
            data.setContentSize(parser.nextText());
        } else if (DOWNLOAD_URI.equals(tag)) {
            data.setDownloadUri(parser.nextText());
        } else if (DELTA_DOWNLOAD_URI.equals(tag)) {
            data.setDeltaDownloadUri(parser.nextText());
        } else if (DELTA_CONTENT_SIZE.equals(tag)) {
            data.setDeltaContentSize(parser.nextText());
        } else if (SIGNATURE.equals(tag)) {
            data.setSignature(parser.nextText());
        } else if (SIGNATURE_DOWNLOAD_URL.equals(tag)) {
            data.setSignatureDownloadUrl(parser.nextText());
        } else if (PRODUCT_ID.equals(tag)) {
            data.setProductId(parser.nextText());
        } else if (PRODUCT_NAME.equals(tag)) {
            data.setProductName(parser.nextText());
        } else if (SERVER_URL.equalsIgnoreCase(tag)) {
            data.setChinaUrl(parser.nextText());
        }
    }

    /**
     * Sets a 10 s connect timeout and a 30 s read timeout. The "Connection: close" header asks the
     * server not to keep the socket alive. The request is not sent until the response code or body
     * is first read.
     */
    public static HttpURLConnection createHttpURLConnection(URL url)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Connection", "close");
        return connection;
    }

    public static XmlPullParser createXmlPullParser(HttpURLConnection connection)
            throws IOException, XmlPullParserException {
        // getResponseCode sends the request. Any status other than 200 becomes an IOException,
        // which both callers catch and log.
        if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
            throw new IOException("Status code " + connection.getResponseCode()
                    + " != " + HttpURLConnection.HTTP_OK);
        }

        StringBuilder xmlBuilder = new StringBuilder();
        String line;
        try (
                InputStream inputStream = connection.getInputStream();
                InputStreamReader streamReader =
                        new InputStreamReader(inputStream, StandardCharsets.UTF_8.name());
                BufferedReader bufferedReader = new BufferedReader(streamReader)
        ) {
            // readLine strips line terminators, so the buffered document has no newlines between
            // source lines.
            while ((line = bufferedReader.readLine()) != null) {
                xmlBuilder.append(line);
            }
        }

        // The body is fully read and its streams closed before parsing, so the parser works on an
        // in-memory string and not on the connection.
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader(xmlBuilder.toString()));

        return parser;
    }
}
