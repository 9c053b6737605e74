/*
 * Shows the introduction page of voice enrollment and the dialog raised when back is pressed on
 * it. createContentView gets EnrollmentIntroViewModel from the fragment's ViewModel store and
 * binds it to the inflated layout. onViewCreated uses both the binding and the view model, so it
 * must run after createContentView. onViewCreated then sizes the title spacer by device type and
 * orientation, wires the start button, fills the language state in the view model when an option
 * is set, and hosts EnrollmentIntroContent in a compose view. onBackPressed builds a "later" or
 * "stop" dialog and hands the view model to its positive action.
 */
package com.samsung.android.bixby.onboarding.provision

import listeners.DialogClickAction
import listeners.FragmentClickAction

import dialog.AlertDialogBuilder

import res.ResourcesHelper

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import analytics.ScreenLogger
import binder.LayoutBinder
import bindings.OnboardingProvisionEnrollmentIntroFragmentBinding

import settings.SettingsReader

import com.bumptech.glide.e_2
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment

import common.BixbyNameProvider

import display.DisplayLocale

import handlers.DialogCancelHandler

import com.samsung.android.bixby.onboarding.R
import onboarding.ResourceContext

import prefs.Preferences

import provisioning.BackPressHandler
import provisioning.IntroDialogAction
import provisioning.IntroDialogListener
import provisioning.ProvisioningNavigator

import provisionflow.ProvisioningDependencies

import languages.RegistrationHelper
import locales.BixbyLocale
import viewmodel.ViewModelLookup

public class EnrollmentIntroFragment     (
     pageSequence: ProvisioningDependencies,
     provisionLocale: ProvisioningNavigator
) : ProvisioningBaseFragment(pageSequence, provisionLocale), BackPressHandler {

    /**
     * Assigned in createContentView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enrollmentIntroViewModel: EnrollmentIntroViewModel
    lateinit var binding: OnboardingProvisionEnrollmentIntroFragmentBinding

    /**
     * Always returns true, so the back press is consumed. When the fragment has no context, no
     * dialog is shown, but the press is still consumed.
     */
    override fun onBackPressed(): Boolean {
        AppLogger.OnBoarding.info("EnrollmentIntroFragment", "onBackPressed")
        context?.let { context ->
            val viewModel = enrollmentIntroViewModel
            val builder = AlertDialogBuilder(context)
            val resourceContext = ResourceContext.get()
            // A count below 2 offers the "later" dialog, otherwise the "stop" dialog.
            val isLater = SettingsReader.getEnrollmentCount() < 2
            // The title, the description and the positive button all follow isLater. A count of 1
            // yields all three "later" strings; a count of 2 yields all three "stop" strings.
            val title = resourceContext.getString(
                if (isLater) R.string.onboarding_provision_wake_up_recording_later_dialog_title
                else R.string.onboarding_provision_wake_up_recording_stop_dialog_title
            )
            val params = builder.params
            params.d = title
            val dialogView = LayoutInflater.from(context)
                .inflate(R.layout.onboarding_provision_stop_recording_dialog, null, false)
            // Both descriptions take the assistant name from BixbyNameProvider as their format
            // argument.
            dialogView.findViewById<TextView>(R.id.message).text = resourceContext.getString(
                if (isLater) R.string.onboarding_provision_wake_up_recording_later_dialog_description
                else R.string.onboarding_provision_wake_up_recording_stop_dialog_description,
                BixbyNameProvider.getName(true)
            )
            builder.setView(dialogView)
            if (isLater) {
                // The action gets the view model with 0 in this branch and 1 in the stop branch.
                builder.setPositiveButton(
                    resourceContext.getString(R.string.onboarding_provision_wake_up_recording_later_dialog_later_button),
                    IntroDialogAction(viewModel, 0)
                )
            } else {
                builder.setPositiveButton(
                    resourceContext.getString(R.string.onboarding_provision_wake_up_recording_stop_dialog_stop_button),
                    IntroDialogAction(viewModel, 1)
                )
            }
            // Unlike the positive buttons, the continue button is not given the view model.
            builder.setNegativeButton(
                resourceContext.getString(R.string.onboarding_provision_wake_up_recording_later_stop_dialog_continue_button),
                DialogClickAction(13)
            )
            params.n = DialogCancelHandler()
            params.p = IntroDialogListener()
            val dialog = builder.create()
            // Touches outside the dialog do not cancel it.
            dialog.setCanceledOnTouchOutside(false)
            // getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for right-to-left
            // locales. In that case the decor view is forced to RTL, so the dialog matches the
            // display locale even if its window was laid out left-to-right.
            if (TextUtils.getLayoutDirectionFromLocale(DisplayLocale.getLocale(context)) == 1) {
                val window = dialog.window
                if (window != null && window.decorView.layoutDirection != 1) {
                    window.decorView.layoutDirection = 1
                }
            }
            dialog.show()
        }
        return true
    }

    /**
     * Looks up the view model under the key that androidx ViewModelProvider uses by default:
     * "DefaultKey:" plus the qualified class name. The same instance is therefore returned from
     * this fragment's store across configuration changes.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ScreenLogger.logScreen("123")

        val store = this.viewModelStore
        val factory = this.defaultViewModelProviderFactory
        val extras = this.defaultViewModelCreationExtras
        val provider = ViewModelLookup.create(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = EnrollmentIntroViewModel::class
        // Local and anonymous classes have no qualified name, so no key can be built for them.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        enrollmentIntroViewModel = provider.getViewModel(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as EnrollmentIntroViewModel

        binding = LayoutBinder.inflate(inflater, R.layout.onboarding_provision_enrollment_intro_fragment, container, false)
        binding.setViewModel(enrollmentIntroViewModel)

        // Tying the binding to the view lifecycle stops LiveData updates to the binding once the
        // view is destroyed, even while the fragment itself lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the note by passing the greeting-language string as the format argument of the
        // prefix string.
        binding.languageNote.text = getString(R.string.onboarding_provision_ps_colon, getString(R.string.onboarding_provision_next_bixby_greeting_bixby_language))

        // Nothing is sized when the context or its resources are null. Tablet UI and portrait
        // layouts size the spacer from a ratio through getMarginFromRatio; landscape on non-tablet
        // UI uses a fixed pixel dimension instead.
        context?.resources?.let { resource ->
            if (resource.getBoolean(R.bool.support_voice_enrollment_tablet_ui)) {
                // Touches the helper so its thread-local cache is set up before reading the float.
                ResourcesHelper.typedValueCache
                val marginTop = getMarginFromRatio(resource.getFloat(R.dimen.onboarding_base_title_margin_top_ratio))
                binding.titleSpacer.minimumHeight = marginTop
            } else {
                when {
                    resource.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                        val marginTop = resource.getDimensionPixelSize(R.dimen.onboarding_enrollment_intro_margin_top_landscape)
                        binding.titleSpacer.minimumHeight = marginTop
                    }
                    else -> {
                        // Touches the helper so its thread-local cache is set up before reading the float.
                        ResourcesHelper.typedValueCache
                        val marginTop = getMarginFromRatio(resource.getFloat(R.dimen.onboarding_base_title_margin_top_ratio))
                        binding.titleSpacer.minimumHeight = marginTop
                    }
                }
            }
        }

        binding.startButton.setOnClickListener(FragmentClickAction(this, 28))

        val viewModel = enrollmentIntroViewModel
        // Throws IllegalStateException before any preference is read if the checked field is still
        // null.
        if (e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        // The language list is prepared only when the provision status store has this option set.
        // The option reads as false when it is absent.
        if (Preferences.get("preference_bixby_common_provision_status").store
                .getBoolean("provision_status_enrollment_with_bixby_languages_option", false)) {
            RegistrationHelper()
            val locale = BixbyLocale.getCurrent()
            val languages = RegistrationHelper.getSupportedLanguages(locale?.toLanguageTag())
            // With zero or one supported language, the list stays hidden and nothing is
            // preselected. With two or more, the language whose tag equals the current locale's
            // tag is selected; the selection is null if none matches or no locale is set.
            if (languages.size > 1) {
                viewModel.showLanguageList.value = true
                viewModel.selectedLanguage.value = languages.firstOrNull {
                    it.languageTag == BixbyLocale.getCurrent()?.toLanguageTag()
                }
            }
        }

        binding.composeView.setContent {
            EnrollmentIntroContent()
        }
    }
}
