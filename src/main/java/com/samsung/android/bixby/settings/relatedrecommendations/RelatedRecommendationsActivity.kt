/*
 * Hosts the related recommendations settings screen, supplying its layout and setting the action
 * bar title once the base activity is created.
 */
package com.samsung.android.bixby.settings.relatedrecommendations

import android.os.Bundle
import mvp.BaseActivity
import com.samsung.android.bixby.res.R

class RelatedRecommendationsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarTitle(R.string.settings_related_recommendations_title)
    }

    override fun getLayoutId() : Int {
        return R.layout.settings_related_recommendations_setting
    }
}
