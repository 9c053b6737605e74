/*
 * Shows a title-less dialog with a user code and a message saying how long the code stays valid,
 * and the OK button dismisses it. Values arrive through setArguments and are copied into fields
 * there. They are then written into the inflated views in onResume.
 */
package com.samsung.android.bixby.wear.odt

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.samsung.android.bixby.agent.common.log.Log
import com.samsung.android.bixby.wear.R
import com.samsung.android.bixby.wear.databinding.WearAuthenticationDialogBinding

class OnDeviceTestingDialog : DialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding : WearAuthenticationDialogBinding? = null
    val binding get() = _binding!!
    lateinit var userCode : String
    var expireIn = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = WearAuthenticationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            userCode = it.getString("userCode") ?: ""
            // getInt returns 0 when expireIn is absent, replacing the -1 default.
            expireIn = it.getInt("expireIn")
        }
    }

    override fun onResume() {
        super.onResume()

        Log.Wear.i(TAG, "userCode : $userCode expireIn : $expireIn")
        binding.odtMainContent.text = userCode
        // expireIn both picks the plural form and fills in the number, so for a locale like
        // English 1 selects the singular text and 5 the plural one.
        binding.odtSubContent.text = resources.getQuantityString(R.plurals.odt_notification_message, expireIn, expireIn)

        binding.okBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "OnDeviceTestingDialog"
    }
}
