/*
 * Reads module descriptions from an XML resource: each asset_info element that has both a locale
 * and a module attribute becomes one ModuleInfo, and the text of each item element inside it is
 * added to that entry's item list. The static parser walks the pull parser's events and keeps the
 * open entry in a local variable. It adds that entry to the result when the closing asset_info tag
 * arrives, and closes the parser at the end. Equality and hashing use only module and locale.
 */
package com.samsung.android.phoebus.assets.data;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Module information read from the {@code asset_info} elements of an XML resource.
 * <p>
 * {@code
 *  <asset_info locale="..." module="...">
 *      <item>...</item>
 *  </asset_info>
 * }
 */

public class ModuleInfo {

    private final static String TAG = "ModuleInfo";

    /**
     * Module and locale stay null unless the parser sets them from the element's attributes.
     */
    private String mModule = null;
    private Locale mLocale = null;
    private final List<String> mItems = new ArrayList<>();

    /**
     * Private, so instances come only from the parser.
     */
    private ModuleInfo() {
    }

    /**
     * Parses a list of {@link ModuleInfo} from XML resource ID.
     *
     * @param resID XML resource ID which contains Module information.
     * @return List of {@link ModuleInfo}, Module info list
     */
    public static List<ModuleInfo> parseModuleInfo(Context context, int resID) {
        return parseModuleInfo(context.getResources().getXml(resID));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ModuleInfo that = (ModuleInfo) o;
        // Items are ignored here, so two entries that differ only in their items compare equal.
        return Objects.equals(mModule, that.mModule)
                && Objects.equals(mLocale, that.mLocale);
    }

    /**
     * Get Module item list.
     *
     * @return Module item list.
     */
    public List<String> getItems() {
        // Returns the internal list itself, so changes made by the caller show up in this entry.
        return mItems;
    }

    public Locale getLocale() {
        return mLocale;
    }

    public String getModule() {
        return mModule;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mModule, mLocale);
    }

    public boolean isValid() {
        // Entries with no items are still put in the parse result, so callers need this check to
        // skip them.
        return mModule != null && mLocale != null && mItems.size() > 0;
    }

    @Override
    public String toString() {
        return "ModuleInfo{" +
                "mModule='" + mModule + '\'' +
                ", mLocale=" + mLocale +
                ", mItems=" + mItems +
                '}';
    }

    /**
     * Parses a list of {@link ModuleInfo} from xml parser object.
     *
     * @param parser xml parser object which contains Module information.
     * @return List of {@link ModuleInfo}, Module info list
     */
    public static List<ModuleInfo> parseModuleInfo(XmlResourceParser parser) {

        List<ModuleInfo> infoList = new ArrayList<>();

        // A null parser gives an empty list, and there is nothing to close.
        if (parser == null) {
            return infoList;
        }

        try {
            ModuleInfo moduleInfo = null;
            String tagName;
            // The loop moves forward through the single next() call at the bottom, so every branch
            // falls through to it.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    tagName = parser.getName();
                    switch (tagName) {
                        case "item":
                            // Steps onto the element's content. For an empty item the next event
                            // is not text, so getText may return null, which the check below
                            // handles.
                            parser.next();
                            String result = parser.getText();
                            Log.d(TAG, "item : " + result);
                            if (result != null && !result.isEmpty())
                                Optional.ofNullable(moduleInfo).ifPresent(v -> v.mItems.add(result));
                            break;

                        case "asset_info":
                            String locale = parser.getAttributeValue(null, "locale");
                            String module = parser.getAttributeValue(null, "module");
                            // If either attribute is missing, no entry is opened, and its items
                            // are dropped unless an earlier entry is still open.
                            if (locale != null && module != null) {
                                moduleInfo = new ModuleInfo();
                                // A tag such as "en-US" becomes the locale with language en and
                                // country US.
                                moduleInfo.mLocale = Locale.forLanguageTag(locale);
                                moduleInfo.mModule = module;
                            }
                            break;
                    }
                } else if (parser.getEventType() == XmlPullParser.END_TAG) {
                    tagName = parser.getName();
                    switch (tagName) {
                        case "asset_info":
                            Log.d(TAG, "add asset_info : " + moduleInfo);
                            Optional.ofNullable(moduleInfo).ifPresent(infoList::add);
                            // Reset so that items after this element are not attached to the
                            // finished entry.
                            moduleInfo = null;
                            break;
                    }
                }
                parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // On a parse or read error, the entries completed so far are still returned.
            e.printStackTrace();
        } finally {
            // Runs on success and on error, so the parser is always closed once parsing begins.
            parser.close();
        }

        return infoList;
    }
}
