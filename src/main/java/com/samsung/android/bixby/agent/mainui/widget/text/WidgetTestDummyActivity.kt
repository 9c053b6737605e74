/*
 * Test screen that inflates its layout and gives each of five buttons its own DummyClickListener,
 * distinguished by the indexes 0 through 4.
 */
package com.samsung.android.bixby.agent.mainui.widget.text

import databinding.WidgetTestDummyBinding

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import dummy.DummyClickListener

class WidgetTestDummyActivity : AppCompatActivity() {

    /**
     * The lazy initializer also calls setContentView, so the first access in onCreate both
     * inflates the layout and shows it.
     */
    private val binding2: WidgetTestDummyBinding by lazy {
        WidgetTestDummyBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding2.hide.setOnClickListener(DummyClickListener(this, 0))
        binding2.show.setOnClickListener(DummyClickListener(this, 1))
        binding2.unregisterButton.setOnClickListener(DummyClickListener(this, 2))
        binding2.registerButton.setOnClickListener(DummyClickListener(this, 3))
        binding2.testButton.setOnClickListener(DummyClickListener(this, 4))

    }
}
