/*
 * Inflates the data-binding layout named by the subclass's layoutId and keeps that binding only
 * from onCreateView until onDestroyView.
 */
package com.samsung.android.bixby.onboarding.wear.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    private var _binding: B? = null

    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
