/*
 * Hosts GdprRestrictFragment in a simple single-container layout. The app locale is applied first,
 * then the content view is set and the container is filled with a new fragment.
 */
package com.samsung.android.bixby.onboarding.wear.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.onboarding.R
import com.samsung.android.bixby.onboarding.databinding.WearSimpleFragmentActivityBinding

class GdprRestrictActivity : FragmentActivity() {
    private lateinit var binding: WearSimpleFragmentActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before inflation so that the inflated layout and strings use it.
        CommonUtils.applyBixbyLocale(this)

        binding = WearSimpleFragmentActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // replace runs on every onCreate, including recreation, so a new fragment takes the
            // place of any restored one.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment, GdprRestrictFragment())
                commit()
            }
        }
    }
}
