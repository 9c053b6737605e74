/*
 * Static lists of content-type and component-type names, with checks against them. Matching is
 * exact and case-sensitive through List.contains.
 */
package com.samsung.android.bixby.agent.bixbyview.constants;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ContentTypes {
    //take full height for entire screen
    public static List<String> FULL_SCREEN_CONTENT_TYPES = Arrays.asList("image-gallery", "image-picker", "time-picker", "date-picker", "duration-picker");
    public static List<String> FULL_SCREEN_COMPONENTS_ON_WATCH = Arrays.asList("ImageCard", "ThumbnailCard","MapCard", "Image");
    /**
     * Arrays.asList gives fixed-size lists: add or remove throws, though set can replace an entry.
     */
    public static List<String> CARD_TYPES = Arrays.asList("CellCard", "ImageCard", "MapCard", "ThumbnailCard","TitleCard","CompoundCard");

    /**
     * Null or empty returns false before the lookup; otherwise only exact matches count, so
     * "Image-Gallery" gives false.
     */
    public static boolean isFullScreenContentType(String contentType) {

        if(TextUtils.isEmpty(contentType)){
            return false;
        }

        if(FULL_SCREEN_CONTENT_TYPES.contains(contentType)){
            return true;
        }

        return false;
    }

    /**
     * There is no empty check here, but null is not in the list, so a null argument returns false.
     */
    public static boolean isCardType(String contentType) {
        return CARD_TYPES.contains(contentType);
    }
}
