/*
 * Reads XML responses from the recognition service with a pull parser and turns them into plain
 * results. parseRegisterResponse pulls out the text of the USER element. parseQueryResponse starts
 * from a "Fail" result and marks it "Success" only when the RESPONSE status is "OK". It fills one
 * MetaMusic from the ARTIST, TITLE and URL elements, and from the TITLE nested inside TRACK
 * through getTrackTitle. Both loops end at end of document or at a chosen closing tag. Parse and
 * I/O errors are only logged, so callers get whatever was gathered before the error.
 */
package com.samsung.android.bixby.feature.musicrecognition.utils;

import android.util.Xml;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.feature.musicrecognition.data.MetaMusic;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MusicResponseParser {
    private static final String TAG = "MusicResponseParser";

    private static final String RESPONSE_TAG = "RESPONSE";
    private static final String USER_TAG = "USER";
    private static final String STATUS_ATTRIBUTE="STATUS";
    private static final String TITLE_TAG ="TITLE";
    private static final String TRACK_TAG = "TRACK";
    private static final String URL_TAG = "URL";
    private static final String ALBUM_TAG = "ALBUM";
    private static final String ARTIST_TAG = "ARTIST";

    /**
     * Each USER start tag replaces userId with that element's text. nextText leaves the parser on
     * the USER end tag, and the following next() moves past it, so the loop normally runs until
     * end of document. A null response makes StringReader throw NullPointerException, which these
     * catches do not handle.
     */
    public static String parseRegisterResponse(String response) {
        String userId = null;
        try {
            Log.MusicRecog.i(TAG, "parseResponseXML() called \n" + response);
            XmlPullParser parser;
            String name = "";
            int event;

            parser = Xml.newPullParser();
            parser.setInput(new StringReader(response));
            event = parser.getEventType();

            boolean finished = false;
            while (event != XmlPullParser.END_DOCUMENT && !finished) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName().trim();
                        switch (name) {
                            case USER_TAG:
                                userId = parser.nextText();
                                break;
                            case RESPONSE_TAG:
                                // A RESPONSE whose STATUS is "ERROR" returns at once. userId is
                                // then null unless a USER element came earlier in the document.
                                if ("ERROR".equals(parser.getAttributeValue(null, STATUS_ATTRIBUTE))) {
                                    return userId;
                                }
                                break;
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName().trim();
                        if (name.equalsIgnoreCase(USER_TAG)) {
                            finished = true;
                        }
                        break;
                }
                event = parser.next();
            }

            Log.MusicRecog.i(TAG, "START TAG USER_TAG :" + userId);
            Log.MusicRecog.i(TAG, "END TAG name :" + name);
        } catch (XmlPullParserException e) {
            Log.MusicRecog.e(TAG, "parseResponseXML: " + e.getMessage());
        } catch (IOException e) {
            Log.MusicRecog.e(TAG, "parseResponseXML:IOException " + e.getMessage());
        }
        return userId;
    }

    /**
     * Tag names are matched case-sensitively in the switch, while the stopping ALBUM end tag is
     * compared ignoring case.
     */
    public static RecognizeMusicResult parseQueryResponse(String queryResponse) {
        RecognizeMusicResult recognizeMusicResult = new RecognizeMusicResult();
        // "Fail" is the default, so a document with no RESPONSE element, or a parse error before
        // one, gives "Fail" with no description.
        recognizeMusicResult.setState("Fail");
        try {
            Log.MusicRecog.i(TAG, "parseResponseXML() called " + queryResponse);
            XmlPullParser parser;
            int event;
            String name="";

            parser = Xml.newPullParser(); //create new xml parser
            parser.setInput(new StringReader(queryResponse));
            event = parser.getEventType();

            MetaMusic metaMusic = null;
            String responseStatus = "";
            boolean finished = false;
            while (event != XmlPullParser.END_DOCUMENT && !finished) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        name = parser.getName().trim();
                        switch (name) {
                            case RESPONSE_TAG:
                                // The MetaMusic is created whatever the status. For "OK" the list
                                // holds this same object, so later ARTIST, TITLE, URL and TRACK
                                // values still reach the result. For other statuses the values are
                                // filled but never attached.
                                metaMusic = new MetaMusic();
                                responseStatus = parser.getAttributeValue(null, STATUS_ATTRIBUTE);
                                // Example: STATUS="NO_MATCH" gives Fail with description NO_MATCH.
                                // A missing STATUS attribute (null) or any other value falls to
                                // the else branch and gives ERROR.
                                if ("OK".equals(responseStatus)) {
                                    List<MetaMusic> list = new ArrayList<>();
                                    list.add(metaMusic);
                                    recognizeMusicResult.setMusicList(list);
                                    recognizeMusicResult.setState("Success");
                                } else if ("NO_MATCH".equals(responseStatus)) {
                                    recognizeMusicResult.setState("Fail");
                                    recognizeMusicResult.setDescription("NO_MATCH");
                                } else {
                                    recognizeMusicResult.setState("Fail");
                                    recognizeMusicResult.setDescription("ERROR");
                                }
                                break;
                            case ARTIST_TAG:
                                if (metaMusic != null) {
                                    metaMusic.setArtistName(parser.nextText());
                                }
                                break;
                            // A top-level TITLE becomes the album name. The TITLE inside TRACK
                            // never reaches this case, because getTrackTitle consumes it.
                            case TITLE_TAG:
                                if (metaMusic != null) {
                                    metaMusic.setAlbumName(parser.nextText());
                                }
                                break;
                            case URL_TAG:
                                if (metaMusic != null) {
                                    // Both scheme prefixes are stripped wherever they occur, not
                                    // only at the start, so the stored value has no scheme.
                                    String url = parser.nextText().replace("https://", "");
                                    url = url.replace("http://", "");
                                    metaMusic.setAlbumArtworkImgUrl(url);
                                }
                                break;
                            case TRACK_TAG:
                                if (metaMusic != null) {
                                    String trackTitle = getTrackTitle(parser);
                                    metaMusic.setSongTitle(trackTitle);
                                }
                                break;
                        }
                        break;

                    // Parsing stops at the first ALBUM end tag this loop sees, so any elements
                    // after it are ignored.
                    case XmlPullParser.END_TAG:
                        name = parser.getName().trim();
                        if (ALBUM_TAG.equalsIgnoreCase(name)) {
                            finished = true;
                        }
                        break;
                }
                event = parser.next();
            }

            Log.MusicRecog.i(TAG, "RESPONSE_TAG " + STATUS_ATTRIBUTE + " : " + responseStatus);
            Log.MusicRecog.i(TAG, "ARTIST_TAG: " + metaMusic);
            if (metaMusic != null) {
                Log.MusicRecog.i(TAG, "parseQueryResponse Url :" + metaMusic.getAlbumArtworkImgUrl());
            }
            Log.MusicRecog.i(TAG, "TRACK " + TITLE_TAG + " : " + metaMusic);
            Log.MusicRecog.i(TAG, "END TAG name :" + name);
        } catch (XmlPullParserException e) {
            Log.MusicRecog.e(TAG, "parseResponseXML: " + e.getMessage());
        } catch (IOException e) {
            Log.MusicRecog.e(TAG, "parseResponseXML:IOException " + e.getMessage());
        }
        return recognizeMusicResult;
    }

    /**
     * Called with the parser on a TRACK start tag. It scans forward for a TITLE start tag
     * (case-sensitive) and returns its text, which leaves the parser on that TITLE end tag. The
     * caller's next() then moves on. If TRACK closes first (compared ignoring case) or the
     * document ends, it returns null and leaves the parser on that end tag.
     */
    public static String getTrackTitle(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        Log.MusicRecog.i(TAG, "getTrackTitle() called with: xmlPullParser = [" + xmlPullParser + "]");
        int event = xmlPullParser.getEventType();
        boolean finished = false;

        while (event != XmlPullParser.END_DOCUMENT && !finished) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    if (TITLE_TAG.equals(xmlPullParser.getName().trim())) {
                        return xmlPullParser.nextText();
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String name = xmlPullParser.getName().trim();
                    if (name.equalsIgnoreCase(TRACK_TAG)) {
                        finished = true;
                    }
                    break;
            }
            event = xmlPullParser.next();
        }

        return null;
    }
}
