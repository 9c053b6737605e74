package com.samsung.android.bixby.agent.bixbyview;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.samsung.android.bixby.agent.bixbyview.data.Content;
import com.samsung.android.bixby.agent.bixbyview.shortid.ShortId;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.nativerenderer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Util class for bixbyview package.
 */
public class BixbyViewUtils {
    /**
     * True only on builds whose Build.TYPE is exactly "user".
     */
    public static final boolean IS_USER = "user".equals(Build.TYPE);

    /**
     * Convert gravity string representation like 'center' into integer
     * representation like 'Gravity.CENTER'.
     */
    public static int parseGravityInt(String g) {
        switch (g) {
            case "center": return Gravity.CENTER;
            case "left":
            case "start":
            case "textstart": return Gravity.START;
            case "right":
            case "end":
            case "textend": return Gravity.END;
            case "top": return Gravity.TOP;
            case "bottom": return Gravity.BOTTOM;
            case "center_horizontal": return Gravity.CENTER_HORIZONTAL;
            case "center_vertical": return Gravity.CENTER_VERTICAL;
            default: return Gravity.START;
        }
    }

    /**
     * Combines '|'-separated tokens after lowercasing, e.g. "Center_Vertical|end" gives
     * CENTER_VERTICAL | END. An empty string yields START, and unknown tokens OR in START bits.
     */
    public static int parseGravity(String g) {
        String[] splitResult = g.toLowerCase().split("[|]");
        int result = parseGravityInt(splitResult[0]);
        for (int i = 1; i < splitResult.length; i++) {
            result = result | parseGravityInt(splitResult[i]);
        }
        return result;
    }

    /**
     * parse size value
     *
     * @param context context
     * @param size size value
     * @return parsed information in pixels. index 0 : width, index 1 : height.
     */
    public static int[] parseSize(Context context, String size) {
        float width, height;
        switch (size) {
            // Each named size maps to one dimen and gives a square (width == height), except
            // "Legal".
            case "Title_XXL":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_xxl);
                break;
            case "Title_XXL_Soft":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_xxl_soft);
                break;
            case "Title_XL":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_xl);
                break;
            case "Title_XL_Soft":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_xl_soft);
                break;
            case "Title_L":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_l);
                break;
            case "Title_M":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_m);
                break;
            case "Title_S":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_s);
                break;
            case "Title_XS":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_title_xs);
                break;
            case "Detail_L":
            case "Detail_L_Soft":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_detail_l);
                break;
            case "Detail_M":
            case "Detail_M_Soft":
                width = height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_detail_m);
                break;
            case "Legal":
                // Legal width is a fixed 200 pixels taken as is, not read from resources; only its
                // height comes from a dimen.
                width = 200;
                height = context.getResources().getDimensionPixelSize(R.dimen.image_dim_legal);
                break;
            case "default":
                // getDimension returns a float that the int cast below truncates, unlike the
                // rounded getDimensionPixelSize used by the named sizes.
                width = height = context.getResources().getDimension(R.dimen.image_dim_default);
                break;
            // An unknown size is logged and then sized like "default". A null size throws.
            default:
                Log.MainUi.e("BixbyViewUtils", "parseSize unknown size : " + size);

                width = height = context.getResources().getDimension(R.dimen.image_dim_default);
                break;
        }
        return new int[] {(int)width, (int)height};
    }

    /**
     * Log the text, truncated to its first 200 characters.
     */
    public static void logShort(String tag, String text) {
        if (text.length() > 200) {
            text = text.substring(0, 200);
        }
        Log.MainUi.i(tag, text);
    }

    /**
     * Log a long text in chunks of 2000 characters.
     */
    public static void logLongString(String tag, String text) {
        /**
         * Split long string content into sub strings and log them sequentially.
         */
        int chunk = 2000;

        for (int i = 0; i <= text.length() / chunk; i++) {
            int start = i * chunk;
            int end = (i + 1) * chunk;
            if (end > text.length()) {
                end = text.length();
            }
            Log.MainUi.i(tag, text.substring(start, end));
        }
    }

    /**
     * Scale value to fit screen size.
     * Image size is defined based on a screen 360 pixels wide.
     */
    public static float scalePixel(float pixel, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, on a 1080-pixel-wide display the ratio is 3, so 24 becomes 72.
        float horizontalRatio = displayMetrics.widthPixels / 360f;
        return pixel * horizontalRatio;
    }

    /**
     * filter out SingleLine type and SingleLine's spacer type content on the outer to build valid
     * Layout
     * @param source source to be filtered
     */
    public static List<Content> filterSingleLineContents(List<Content> source)
    {

        List<Content> contents = new ArrayList<>();
        for (Content content : source) {
            if (content.get$type().equals("SingleLine")) {
                // filter out spacers inside the SingleLine content.
                content.setContents(filterContentsByType(content.getContents(),
                        "Spacer"));
                if (content.getContents().size() > 0) {
                    contents.add(content);
                }
            } else {
                contents.add(content);
            }
        }
        return contents;
    }

    /**
     * filter out type that is being matched with the given matching type.
     * @param source content to be filtered
     * @param matchingType  type to be filtered
     * @return list of filtered content
     */
    public static List<Content> filterContentsByType(List<Content> source, String matchingType) {
        List<Content> contents = new ArrayList<>();
        // Starts true so matches before any other content are skipped.
        boolean proceedLayout = true;
        for (Content spacer : source) {
            if (!isContentType(spacer, matchingType)) {
                contents.add(spacer);
                proceedLayout = false;
            } else {
                // keep only the first spacer following other content.
                if (!proceedLayout) {
                    contents.add(spacer);
                    proceedLayout = true;
                }
            }
        }

        // if last contents is spacer type then remove.
        if (contents.size() > 0 &&
                isContentType(contents.get(contents.size() - 1), matchingType)) {
            contents.remove(contents.get(contents.size() - 1));
        }
        return contents;
    }

    public static boolean isContentType(Content content, String matchingType) {
        return content.get$type().equals(matchingType);
    }

    public static String generateShortid() {
        return ShortId.generate();
    }

    /**
     * ref is inserted verbatim. For example, "x" gives "intent { goal { $ref(x) }}".
     */
    public static String createRefIntent(String ref) {
        return "intent { goal { $ref(" + ref + ") }}";
    }
}
