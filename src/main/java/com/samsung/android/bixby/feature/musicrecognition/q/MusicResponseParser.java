/*
 * Parses XML replies from the music recognition service with the platform pull parser.
 * parseResponse reads a RESPONSE status and the artist, title, artwork URL and track details that
 * follow it into one MetaMusic. It hands that MetaMusic to the result only when the status is OK,
 * and uses parseTrack to read the inside of a TRACK element. parseUserId pulls the text of a USER
 * element out of a reply. Both public methods catch parser and I/O errors, log them and return
 * whatever they had collected so far.
 */
package com.samsung.android.bixby.feature.musicrecognition.q;

import android.util.Xml;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.feature.musicrecognition.data.MetaMusic;
import com.samsung.android.bixby.feature.musicrecognition.data.RecognizeMusicResult;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MusicResponseParser {

    /**
     * Walks the events one at a time, mapping each start tag name, compared exactly, to a local
     * constant and acting on it; names other than the five known ones are passed over. Tags seen
     * before RESPONSE have no effect, since metaMusic is still null then.
     */
    public static RecognizeMusicResult parseResponse(String xmlResponse) {

        boolean isAlbumTag = false;
        String startTagName = "";
        String endTagName = "";
        String state = "";
        int startTag = -1;

        //content of RESPONSE tag
        final int RESPONSE_TAG = 0;
        //content of ARTIST tag
        final int ARTIST_TAG = 1;
        //content of TITLE tag
        final int TITLE_TAG = 2;
        //content of URL tag
        final int URL_TAG = 3;
        //content of TRACK tag
        final int TRACK_TAG = 4;

        MetaMusic metaMusic = null;

        RecognizeMusicResult musicResult = new RecognizeMusicResult();
        // The caller gets this bare Fail, with no description, if no RESPONSE tag is reached or
        // parsing fails before one.
        musicResult.setState("Fail");
        try {

            LogModule.MusicRecog.info("MusicResponseParser", "parseResponseXML() called " + xmlResponse);

            //Create XML Pull Parser
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(new StringReader(xmlResponse));
            int eventType = xmlParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT && !isAlbumTag) {

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        startTagName = xmlParser.getName().trim();

                        switch (startTagName) {
                            case "RESPONSE":
                                startTag = RESPONSE_TAG;
                                break;
                            case "ARTIST":
                                startTag = ARTIST_TAG;
                                break;
                            case "TITLE":
                                startTag = TITLE_TAG;
                                break;
                            case "URL":
                                startTag = URL_TAG;
                                break;
                            case "TRACK":
                                startTag = TRACK_TAG;
                                break;
                            default:
                                startTag = -1;
                                break;
                        }

                        switch (startTag) {
                            case RESPONSE_TAG:
                                metaMusic = new MetaMusic();
                                state = xmlParser.getAttributeValue(null, "STATUS");
                                // The one-element list holds the same object that later tags fill,
                                // so fields read after this point still reach the caller. A
                                // NO_MATCH status gives Fail with description NO_MATCH, and any
                                // other or missing STATUS gives Fail with ERROR. In both of those
                                // cases the tags are still parsed into a MetaMusic that is never
                                // returned.
                                if("OK".equals(state)) {
                                    List<MetaMusic> metaMusicList = new ArrayList<>();
                                    metaMusicList.add(metaMusic);
                                    musicResult.setMusicList(metaMusicList);
                                    musicResult.setState("Success");
                                } else if("NO_MATCH".equals(state)) {
                                    musicResult.setState("Fail");
                                    musicResult.setDescription("NO_MATCH");
                                } else {
                                    musicResult.setState("Fail");
                                    musicResult.setDescription("ERROR");
                                }
                                break;
                            case ARTIST_TAG:
                                if (null != metaMusic) {
                                    // nextText returns the element's text and leaves the parser on
                                    // its end tag; an element with child elements makes it throw,
                                    // which ends parsing through the catch below.
                                    metaMusic.setArtistName(xmlParser.nextText());
                                }
                                break;
                            // A TITLE outside TRACK is stored as the album name; TITLE inside
                            // TRACK is consumed by parseTrack as the song title.
                            case TITLE_TAG:
                                if (null != metaMusic) {
                                    metaMusic.setAlbumName(xmlParser.nextText());
                                }
                                break;
                            case URL_TAG:
                                if (null != metaMusic) {
                                    metaMusic.setAlbumArtworkImgUrl(xmlParser.nextText().replace("https://", "").replace("http://", ""));
                                }
                                break;
                            case TRACK_TAG:
                                if (null != metaMusic) {
                                    // parseTrack moves the parser past the TRACK end tag, so the
                                    // event it stops on is handled without a further next().
                                    parseTrack(xmlParser, metaMusic);
                                    eventType = xmlParser.getEventType();
                                    continue;
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        endTagName = xmlParser.getName().trim();
                        // Reaching an ALBUM end tag, matched ignoring case, stops the loop, so
                        // elements after the album are not read.
                        if (endTagName.equalsIgnoreCase("ALBUM")) {
                            isAlbumTag = true;
                        }
                        break;
                }
                eventType = xmlParser.next();
            }

            LogModule.MusicRecog.info("MusicResponseParser", "RESPONSE_TAG STATUS : " + state);
            LogModule.MusicRecog.info("MusicResponseParser", "END TAG name :" + endTagName);
            LogModule.MusicRecog.info("MusicResponseParser", "MetaMusic : " + metaMusic);
        } catch (XmlPullParserException e) {
            LogModule.MusicRecog.error("MusicResponseParser", "parseResponseXML: " + e.getMessage());
        } catch (IOException e) {
            LogModule.MusicRecog.error("MusicResponseParser", "parseResponseXML:IOException " + e.getMessage());
        }

        return musicResult;
    }

    /**
     * Must be called with the parser on the TRACK start tag. Returns after moving one event past
     * the first end tag named TRACK (any case), or at the end of the document.
     */
    private static void parseTrack(XmlPullParser xmlParser, MetaMusic metaMusic)
            throws IOException, XmlPullParserException {
        boolean isTrackTag = false;
        String startTagName;
        String endTagName;

        int eventType = xmlParser.getEventType();

        // The first pass sees the TRACK start tag itself, which matches neither name and is passed
        // over.
        while (eventType != XmlPullParser.END_DOCUMENT && !isTrackTag) {

            switch (eventType) {
                case XmlPullParser.START_TAG:
                    startTagName = xmlParser.getName().trim();
                    if ("TITLE".equals(startTagName)) {
                        metaMusic.setSongTitle(xmlParser.nextText());
                    }
                    if ("ARTIST".equals(startTagName)) {
                        // ARTIST inside TRACK goes to the track artist, kept apart from the
                        // album-level artist set by parseResponse.
                        metaMusic.setTrackArtistName(xmlParser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    endTagName = xmlParser.getName().trim();
                    if (endTagName.equalsIgnoreCase("TRACK")) {
                        isTrackTag = true;
                    }
                    break;
            }

            eventType = xmlParser.next();
        }
    }

    /**
     * Returns the text of the latest USER element read, or null if there is none. A RESPONSE with
     * STATUS ERROR returns at once, and that value is null unless a USER element came before that
     * RESPONSE.
     */
    public static String parseUserId(String xmlResponse) {

        boolean isUserTag = false;
        String startTagName = "";
        String endTagName = "";
        String state = "";
        String user = null;
        int startTag = -1;

        //content of USER tag
        final int USER_TAG = 0;
        //content of RESPONSE tag
        final int RESPONSE_TAG = 1;

        try {
            LogModule.MusicRecog.info("MusicResponseParser", "parseResponseXML() called \n" + xmlResponse);

            //Create XML Pull Parser
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(new StringReader(xmlResponse));
            int eventType = xmlParser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT && !isUserTag) {

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        startTagName = xmlParser.getName().trim();

                        switch (startTagName) {
                            case "USER":
                                startTag = USER_TAG;
                                break;
                            case "RESPONSE":
                                startTag = RESPONSE_TAG;
                                break;
                            default:
                                startTag = -1;
                                break;
                        }

                        switch (startTag) {
                            case USER_TAG:
                                user = xmlParser.nextText();
                                break;
                            case RESPONSE_TAG:
                                state = xmlParser.getAttributeValue(null, "STATUS");
                                // Any other status, including a missing one, lets the walk go on.
                                if("ERROR".equals(state)) {
                                    return user;
                                }
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        endTagName = xmlParser.getName().trim();
                        if (endTagName.equalsIgnoreCase("USER")) {
                            isUserTag = true;
                        }
                        break;
                }
                eventType = xmlParser.next();
            }

            LogModule.MusicRecog.info("MusicResponseParser", "START TAG USER_TAG :" + user);
            LogModule.MusicRecog.info("MusicResponseParser", "END TAG name :" + endTagName);
        } catch (XmlPullParserException e) {
            LogModule.MusicRecog.error("MusicResponseParser", "parseResponseXML: " + e.getMessage());
        } catch (IOException e) {
            LogModule.MusicRecog.error("MusicResponseParser", "parseResponseXML:IOException " + e.getMessage());
        }

        // After a parse or I/O error, this is whatever USER text was read before the failure.
        return user;
    }
}
