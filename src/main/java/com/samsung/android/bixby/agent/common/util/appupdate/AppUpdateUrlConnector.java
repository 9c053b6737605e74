/*
 * Sends an HTTP GET to an update server and turns its XML reply into AppUpdateInfo objects. Each
 * public method runs the same pipeline: createConnection sets up the request, parseResponse checks
 * the status and buffers the body into a pull parser, and parseField copies each recognised leaf
 * element into the current object. requestResult merges the whole document into one object, while
 * requestMultipleResults starts a new object after each closing appInfo element. Both methods log
 * and swallow network and parse errors, disconnecting in a finally block, so callers get partial
 * or default results rather than exceptions.
 */
package com.samsung.android.bixby.agent.common.util.appupdate;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;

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

/**
 *   Stub version management
 *
 */
public class AppUpdateUrlConnector {
    /**
     * The connect timeout is 10 s and the read timeout 30 s, redirects are followed, and the
     * "Connection: close" header asks the server not to keep the socket alive. Authentication
     * headers are added only for the stub download endpoint, and only when the stub flag is "1".
     */
    private static HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (url.openConnection());

        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Connection", "close");

        // Because this uses contains, a download URL that carries query parameters after the
        // endpoint path still matches.
        if (url.toString().contains("https://vas.samsungapps.com/stub/stubDownload.as") && "1".equals(StubUtils.getStubFlag())) {
            connection.setRequestProperty("x-vas-auth-appId", "YOUR_VAS_APP_ID");

            SaInfo saInfo = SaHelper.getSaInfo();
            // The token and auth-server headers are sent only when account info is available;
            // otherwise only the app id header goes out.
            if (saInfo != null) {
                connection.setRequestProperty("x-vas-auth-token", "Bearer " + saInfo.getAuthToken());
                connection.setRequestProperty("x-vas-auth-url", saInfo.getAuthServerUrl());
            }
        }

        return connection;
    }

    /**
     * Any status other than 200 becomes an IOException, which both public callers catch. The body
     * is decoded as UTF-8 and read line by line, and readLine strips the line breaks. Element text
     * that spans several lines therefore reaches the parser with its lines joined directly
     * together.
     */
    private static XmlPullParser parseResponse(HttpURLConnection connection) throws IOException, XmlPullParserException {
        if (HttpURLConnection.HTTP_OK != connection.getResponseCode()) {
            throw new IOException("Status code " + connection.getResponseCode() + " != " + HttpURLConnection.HTTP_OK);
        }

        StringBuilder builder = new StringBuilder();

        try (InputStream inputStream = connection.getInputStream();
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8.name());
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        }

        XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
        XmlPullParser parser = parserFactory.newPullParser();
        parser.setInput(new StringReader(builder.toString()));

        return parser;
    }

    /**
     * Maps an element name to its setter. Matching is case-sensitive except for serverURL, which
     * also matches any other casing. nextText reads the element's text and leaves the parser on
     * its end tag. If a matched element contains child elements, nextText throws
     * XmlPullParserException and ends the whole request. Unknown names, including container
     * elements, are skipped without moving the parser.
     */
    private static void parseField(AppUpdateInfo appUpdateInfo, XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        if ("appId".equals(name)) {
            appUpdateInfo.setAppId(parser.nextText());
        } else if ("resultCode".equals(name)) {
            appUpdateInfo.setResultCode(parser.nextText());
        } else if ("resultMsg".equals(name)) {
            appUpdateInfo.setResultMsg(parser.nextText());
        } else if ("versionCode".equals(name)) {
            appUpdateInfo.setVersionCode(parser.nextText());
        } else if ("versionName".equals(name)) {
            appUpdateInfo.setVersionName(parser.nextText());
        } else if ("downloadURI".equals(name)) {
            appUpdateInfo.setDownloadUri(parser.nextText());
        } else if ("contentSize".equals(name)) {
            appUpdateInfo.setContentSize(parser.nextText());
        } else if ("deltaDownloadURI".equals(name)) {
            appUpdateInfo.setDeltaDownloadUri(parser.nextText());
        } else if ("deltaContentSize".equals(name)) {
            appUpdateInfo.setDeltaContentSize(parser.nextText());
        } else if ("signature".equals(name)) {
            appUpdateInfo.setSignature(parser.nextText());
        } else if ("gSignatureDownloadURL".equals(name)) {
            appUpdateInfo.setGSignatureDownloadUrl(parser.nextText());
        } else if ("productId".equals(name)) {
            appUpdateInfo.setProductId(parser.nextText());
        } else if ("productName".equals(name)) {
            appUpdateInfo.setProductName(parser.nextText());
        } else if ("serverURL".equalsIgnoreCase(name)) {
            appUpdateInfo.setServerUrl(parser.nextText());
        } else if ("extraValue".equals(name)) {
            appUpdateInfo.setExtraValue(parser.nextText());
        }
    }

    /**
     * Fields accumulate into the current object until a closing appInfo tag adds it to the list
     * and starts a fresh one. Fields that come after the last closing appInfo are dropped. On a
     * network or parse error the list holds only the entries completed before the failure, so it
     * is never null but may be empty.
     */
    public static List<AppUpdateInfo> requestMultipleResults(final URL url) {
        LogModule.Common.info("AppUpdateUrlConnector", "requestConnectionMultipleResult, Url : " + url.toString());

        List<AppUpdateInfo> appUpdateInfoList = new ArrayList<>();
        AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
        HttpURLConnection connection = null;

        try {
            connection = createConnection(url);
            XmlPullParser parser = parseResponse(connection);

            for (int eventName = parser.getEventType(); eventName != XmlPullParser.END_DOCUMENT; eventName = parser.next()) {
                switch (eventName) {
                    case XmlPullParser.START_TAG:
                        parseField(appUpdateInfo, parser, parser.getName());
                        break;

                    case XmlPullParser.END_TAG:
                        // Leaf elements handled by parseField have their end tags consumed by
                        // nextText, so in practice this branch only sees the end tags of container
                        // elements.
                        if ("appInfo".equals(parser.getName())) {
                            appUpdateInfoList.add(appUpdateInfo);
                            appUpdateInfo = new AppUpdateInfo();
                        }
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            LogModule.Common.error("AppUpdateUrlConnector", "Failed to request result, " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return appUpdateInfoList;
    }

    /**
     * Every recognised element anywhere in the document is written into one object, so a name that
     * appears more than once keeps its last value. On failure the object keeps whatever was parsed
     * so far; with no result code it stays "" and isSuccess() is false.
     */
    public static AppUpdateInfo requestResult(final URL url) {
        LogModule.Common.info("AppUpdateUrlConnector", "requestConnectionResult, Url : " + url.toString());

        AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
        HttpURLConnection connection = null;

        try {
            connection = createConnection(url);
            XmlPullParser parser = parseResponse(connection);

            for (int eventName = parser.getEventType(); eventName != XmlPullParser.END_DOCUMENT; eventName = parser.next()) {
                switch (eventName) {
                    case XmlPullParser.START_TAG:
                        parseField(appUpdateInfo, parser, parser.getName());
                        break;

                    case XmlPullParser.END_TAG:
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            LogModule.Common.error("AppUpdateUrlConnector", "Failed to request result, " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return appUpdateInfo;
    }
}
