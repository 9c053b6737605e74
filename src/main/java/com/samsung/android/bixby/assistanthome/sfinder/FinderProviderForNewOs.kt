/*
 * Answers system finder search queries. getSearchResult checks the environment first, then turns
 * each entry that ArrayGenerator.generator yields for the query into a SearchItem whose landing
 * intent opens FinderLandingActivity. Each failed check returns the same empty result with count
 * 0. These checks are not the root user, no context, and an unsupported language on a
 * locale-specific build. The app launch intent is the agent package's launcher intent, and no
 * in-app search intent is offered.
 */
package com.samsung.android.bixby.assistanthome.sfinder

import android.content.Intent
import android.net.Uri
import android.os.CancellationSignal
import com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider
import action.LandingAction
import item.SearchItem
import locale.LocaleCheck
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import res.Strings
import search.SearchResult
import search.SearchResultImpl
import util.ActivityStarter

class FinderProviderForNewOs : SamsungSearchProvider() {

    override fun getSearchResult(query: String, limit: Int, signal: CancellationSignal): SearchResult {
        // The result is built before the checks, so every early return hands back an empty result
        // with a blank subtitle instead of null.
        val searchResult = SearchResultImpl(query).apply {
            subtitle = ""
            count = 0
        }
        if (!ActivityStarter.isRootUser()) {
            AppLogger.AssiHome.error("FinderProviderForNewOs", "Not support bixby because not root user")
            return searchResult
        }

        val context = context ?: run {
            AppLogger.AssiHome.warn("FinderProviderForNewOs", "context is null")
            return searchResult
        }

        // The language check runs only when LocaleCheck reports locale-specific behaviour;
        // otherwise any language goes on to generation.
        if (LocaleCheck.isLocaleSpecific() && !ArrayGenerator.isLanguageSupported(context)) {
            AppLogger.AssiHome.error("FinderProviderForNewOs", "This language is not supported by bixby")
            return searchResult
        }

        val list = ArrayGenerator.generator.generate(context, query)
        list.forEach { entry ->
            val action = "com.samsung.android.app.galaxyfinder:$entry"
            val serviceName = ArrayGenerator.getUtterance(context, entry)
            val invocationName = context.resources.getString(Strings.sfinder_you_can_say)


            val intent = Intent(context, FinderLandingActivity::class.java)
            intent.setAction("com.samsung.android.bixby.agent.intent.action.search")
            intent.putExtra("intent_extra_data_key", "com.samsung.android.app.galaxyfinder")
            // The entry becomes the intent's data URI, which carries the chosen entry to the
            // landing activity.
            intent.setData(Uri.parse(entry))
            val landingAction = LandingAction(intent)
            val item = SearchItem(action, serviceName, invocationName, landingAction)

            searchResult.items.add(item)
        }

        // count follows the generated list, so three entries give count 3.
        searchResult.count = list.size

        return searchResult
    }

    override fun makeAppLaunchIntent(): Intent? {
        return context?.packageManager?.getLaunchIntentForPackage("com.samsung.android.bixby.agent")
    }

    override fun makeInAppSearchIntent(): Intent? {
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

}
