/*
 * Builds a TemplateNode tree from a template string and fills its [[...]] placeholders with a
 * vision result and a location. create parses the string. fillResult substitutes the extracted
 * text and status, and on success also the local date, time zone and image fields. fillLocation
 * substitutes the coordinates. Each substitution reaches every node through replacePlaceholder.
 */
package com.samsung.android.bixby.agent.mainui.visioninterface;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ResultTemplate extends TemplateNode {

    protected ResultTemplate() {
    }

    public static ResultTemplate create(String template) {
        ResultTemplate resultTemplate = new ResultTemplate();
        // Only the first top-level node is kept; the remainder returned by parseTemplate is
        // discarded.
        resultTemplate.parseTemplate(template);
        return resultTemplate;
    }

    public void fillLocation(double longitude, double latitude) {
        // Coordinates are written with Double.toString, so 127.5 becomes "127.5".
        replacePlaceholder("[[Longitude]]", Double.toString(longitude));
        replacePlaceholder("[[Latitude]]", Double.toString(latitude));
    }

    @SuppressWarnings("deprecation")
    public void fillResult(String extractedText, int statusCode, String imageUri,
                           String imagePath, long timeStamp) {

        replacePlaceholder("[[ExtractedText]]", extractedText);
        // Only status 0 fills the time and image placeholders. For any other code those
        // placeholders stay in the text, where a later isUnfilled pass can prune their nodes.
        if (statusCode == 0) {
            replacePlaceholder("[[StatusCode]]", Integer.toString(statusCode));
            replacePlaceholder("[[Status]]", statusText(statusCode));

            // replace time
            Date currentTime = new Date(timeStamp);
            // The deprecated Date getters return local-time fields, with getYear counting from
            // 1900 and getMonth from 0, which is why 1900 and 1 are added.
            int year = currentTime.getYear() + 1900;
            int month = currentTime.getMonth() + 1;
            int day = currentTime.getDate();
            int hour = currentTime.getHours();
            int minute = currentTime.getMinutes();
            int second = currentTime.getSeconds();
            Calendar cal = Calendar.getInstance();
            TimeZone zone = cal.getTimeZone();
            // The zone id comes from Calendar's default zone, the same default zone the Date
            // getters use.
            String id = zone.getID();

            replacePlaceholder("[[Year]]", Integer.toString(year));
            replacePlaceholder("[[Month]]", Integer.toString(month));
            replacePlaceholder("[[Day]]", Integer.toString(day));
            replacePlaceholder("[[Hour]]", Integer.toString(hour));
            replacePlaceholder("[[Minute]]", Integer.toString(minute));
            replacePlaceholder("[[Second]]", Integer.toString(second));
            replacePlaceholder("[[TimeZoneId]]", id);
            replacePlaceholder("[[ImageUri]]", imageUri);
            replacePlaceholder("[[ImageFilePath]]", imagePath);
        } else {
            // Codes above 10 are shifted down by 10. For example, 13 is written as "3", but its
            // status text is still looked up from 13, giving "Timeout".
            if (statusCode > 10) {
                replacePlaceholder("[[StatusCode]]", Integer.toString(statusCode - 10));
            } else {
                replacePlaceholder("[[StatusCode]]", Integer.toString(statusCode));
            }

            replacePlaceholder("[[Status]]", statusText(statusCode));
        }
    }

    /**
     * Codes 1 and 11, 2 and 12, 3 and 13, and 4 and 14 share a text each. Any other nonzero code,
     * such as 5 or -1, yields "Unknown".
     */
    protected static String statusText(int statusCode) {

        String statusText = "Unknown";

        switch (statusCode) {
            case 0:
                statusText = "Success";
                break;
            case 1:
            case 11:
                statusText = "Cancelled";
                break;
            case 12:
            case 2:
                statusText = "Skip";
                break;
            case 13:
            case 3:
                statusText = "Timeout";
                break;
            case 14:
            case 4:
                statusText = "Terminated";
                break;
            default:
                break;
        }

        return statusText;
    }
}
