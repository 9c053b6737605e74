package com.samsung.android.bixby.assistanthome.marketplace.capsule.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.assistanthome.StringResources
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleAbout
import java.util.function.Consumer

/**
 * Rows of the capsule detail's "about" table, label resource to value: categories, languages,
 * devices, and the web site as a link that opens it. Empty values give no row; no capsule gives
 * no rows.
 */
fun buildEntries(about: CapsuleAbout?): List<Pair<Int, InfoEntry>> {
    val entries = ArrayList<Pair<Int, InfoEntry>>()
    if (about == null) {
        return entries
    }
    addJoined(entries, StringResources.assi_home_category, about.sections)
    addJoined(entries, StringResources.assi_home_language, about.languages)
    addJoined(entries, StringResources.assi_home_devices, about.deviceNames)
    val webSite = about.webSite
    if (!webSite.isNullOrEmpty()) {
        entries.add(Pair(StringResources.assi_home_website,
            InfoEntry(webSite, Consumer<Context> { context -> LaunchUtils.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(webSite))) })))
    }
    return entries
}

private fun addJoined(entries: MutableList<Pair<Int, InfoEntry>>, label: Int, values: List<String>?) {
    if (!values.isNullOrEmpty()) {
        entries.add(Pair(label, InfoEntry(values.joinToString(", "))))
    }
}
