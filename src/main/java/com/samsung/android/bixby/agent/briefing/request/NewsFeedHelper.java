/*
 * Fetches a news feed for a language through NewsLoader and passes the result to an optional
 * callback. The device country must be on a fixed list, the language must be non-empty and the
 * count must be positive; otherwise the callback gets null at once. On the load path, the loader's
 * result string is forwarded when it arrives.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import app.news.NewsEntry;
import app.news.NewsLoader;

public class NewsFeedHelper {
    private static final String TAG = NewsFeedHelper.class.getSimpleName();

    /**
     * May return before the load finishes. In every rejected case, the callback is invoked
     * synchronously with null.
     */
    public static void fetchNewsFeed(Context context, @Nullable final String lang, String newsJson, int feedCount, @Nullable final NewsCallback callback) {
        if (isNewsSupported()) {
            if (TextUtils.isEmpty(lang) || feedCount <= 0) {
                LogModule.BriefingService.error(TAG, "Something wrong locale : " + lang + ", feedCount : " + feedCount);
                deliverResult(null, callback);
                return;
            }

            LogModule.BriefingService.info(TAG, "getNewsFeed::count:" + feedCount + ", lang:" + lang);
            NewsEntry newsEntry = new NewsEntry();

            newsEntry.setCount(feedCount);
            // Hyphens become underscores, e.g. en-US becomes en_US, and this value is carried in
            // the entry's title field.
            final String lang_COUNTRY_format = lang.replace("-", "_");
            newsEntry.setTitle(lang_COUNTRY_format);
            newsEntry.setTimestamp(10000L);
            // The newsJson argument is passed as the entry URL.
            newsEntry.setUrl(newsJson);
            new NewsLoader().load(context, newsEntry, (result) -> {
                LogModule.BriefingService.info(TAG, "getNewsFeed::onResult:" + result);
                deliverResult(result, callback);
            });

        } else {
            LogModule.BriefingService.info(TAG, "News is not supported");
            deliverResult(null, callback);
        }
    }

    /**
     * Nine country codes enable news, and any other code returns false.
     */
    static boolean isNewsSupported() {
        String countryIsoCode = DeviceInfoUtils.getCountryIso();

        boolean result;
        switch (countryIsoCode) {
            case "BR":
            case "DE":
            case "ES":
            case "FR":
            case "GB":
            case "IN":
            case "IT":
            case "KR":
            case "US":
                result = true;
                break;
            default:
                result = false;
                break;
        }

        LogModule.BriefingService.info(TAG, "isNewsSupported::countryIsoCode:" + countryIsoCode + ", result:" + result);
        return result;
    }

    /**
     * Lets callers pass no callback; a null callback is simply skipped.
     */
    private static void deliverResult(@Nullable String result, @Nullable NewsCallback callback) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public interface NewsCallback {
        void onResult(@Nullable String result);
    }
}
