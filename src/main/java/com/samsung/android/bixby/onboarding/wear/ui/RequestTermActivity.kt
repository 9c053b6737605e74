/*
 * Shows the request-terms fragment inside a simple container layout after applying the Bixby
 * locale.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.onboarding.R

class RequestTermActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the layout and the fragment resolve their resources in
        // that locale.
        CommonUtils.applyBixbyLocale(this)
        setContentView(R.layout.wear_simple_fragment_activity)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val termFragment = RequestTermFragment()
        // Replaces whatever the container holds, so each onCreate shows a new RequestTermFragment.
        fragmentTransaction.replace(R.id.fragment, termFragment)
        fragmentTransaction.commit()
    }
}
