/*
 * Fragment for the About settings page, showing the app name and version and an update row whose
 * text and click action follow the presenter's state. A presenter is created for each view and
 * starts a check as soon as the view is inflated. It is detached when the view is destroyed, so
 * its callbacks never reach a cleared binding.
 */
package com.samsung.android.bixby.wear.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.samsung.android.bixby.agent.common.apppackage.PackageUtils
import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.WearSwipeDismissBaseFragment
import com.samsung.android.bixby.wear.databinding.WearSettingAboutViewBinding

class AboutView : WearSwipeDismissBaseFragment(), AboutContract.View {
    private var _binding: WearSettingAboutViewBinding? = null
    val binding get() = _binding!!
    private lateinit var presenter : AboutContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AboutPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = WearSettingAboutViewBinding.inflate(inflater)
        // Produces text such as AppName:1.2.3 from the package's app name and version name.
        binding.version.text = String.format("${PackageUtils.getAppName(context?.packageName)}:${PackageUtils.getVersionName()}")
        binding.swipeLayout.addCallback(getDismissCallback())
        // The previous view's presenter was detached in onDestroyView, so bind a fresh one to this view.
        presenter = AboutPresenter(this)
        presenter.checkUpdate()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching before clearing _binding means no presenter callback can touch binding after
        // it becomes null.
        presenter.detachView()
        _binding = null
    }

    override fun showProgress() {
        binding.updateText.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    override fun onCheckFailed() {
        binding.updateText.visibility = View.VISIBLE
        binding.updateText.text = String.format(getString(R.string.settings_about_check_for_update) + " >")
        // Each state installs its own listener and replaces the previous one; in the failed state
        // a tap retries the check.
        binding.updateText.setOnClickListener {
            Log.Wear.i(TAG, "click check update")
            presenter.checkUpdate()
        }

        binding.progress.visibility = View.GONE
    }

    override fun canUpdate() {
        binding.updateText.visibility = View.VISIBLE
        binding.updateText.text = String.format(getString(R.string.settings_about_update) + " >")
        binding.updateText.setOnClickListener {
            Log.Wear.i(TAG, "click update")
            presenter.update()
        }

        binding.progress.visibility = View.GONE
    }

    override fun showLatestVersion() {
        binding.updateText.visibility = View.VISIBLE
        binding.updateText.text = getString(R.string.settings_about_latest_version)
        // An empty listener replaces any earlier retry or update action, so taps do nothing in
        // this state.
        binding.updateText.setOnClickListener {  }

        binding.progress.visibility = View.GONE
    }

    companion object {
        private const val TAG = "AboutView"
    }
}
