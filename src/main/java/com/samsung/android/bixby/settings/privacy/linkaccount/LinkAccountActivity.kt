/*
 * Hosts the link-account fragment and passes the launching intent's extras to it as arguments. The
 * fragment is looked up again in onStart and kept in a field, which both onNewIntent and
 * onActivityResult depend on. A new intent that carries a capsule id turns off the fragment's
 * refresh on resume. A successful result with data goes to the presenter's callback entry at its
 * current index.
 */
package com.samsung.android.bixby.settings.privacy.linkaccount

import com.samsung.android.bixby.settings.util.SettingsUtils

import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds

import com.samsung.android.bixby.settings.base.SettingsBaseActivity

import android.content.Intent
import android.os.Bundle

import com.samsung.android.bixby.settings.privacy.linkaccount.LinkAccountFragment
import accountlink.LinkAccountPresenter
import accountlink.LinkResultEntry

class LinkAccountActivity : SettingsBaseActivity() {

    override fun getLayoutRes(): Int = LayoutIds.settings_privacy_link_account_activity

    lateinit var linkAccountFragment: LinkAccountFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleFromRes(StringIds.settings_capsule_link_account)
        SettingsUtils.replaceFragment(this, ViewIds.setting_privacy_link_account_content,
            LinkAccountFragment().apply {arguments = intent.extras})
    }

    override fun onStart() {
        super.onStart()
        // Assigned on each start; the lookup and cast assume the container holds a
        // LinkAccountFragment.
        linkAccountFragment = supportFragmentManager.findFragmentById(ViewIds.setting_privacy_link_account_content) as LinkAccountFragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val fragment = linkAccountFragment

        intent?.run {
            if (getStringExtra("intent_extra_capsule_id") != null) {
                fragment.refreshOnResume = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val presenter = this.linkAccountFragment.presenter as LinkAccountPresenter
            // If the entry at the current index is null, the result is dropped.
            val entry = presenter.callbacks[presenter.currentIndex] as LinkResultEntry?
            if (entry != null) {
                entry.resultHandler.dispatchResult(requestCode, resultCode, data)
            }
        }
    }
}
