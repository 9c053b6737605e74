/*
 * Holds provisioning state and starts work for the activity: an observable loading flag, holders
 * for companion country work that are created on first use, and activity-supplied callbacks for
 * posting UI work and delivering a ProvisionResult. Intent processing runs on TaskExecutor rather
 * than the caller's thread, and onCleared disposes whichever holders exist. Static helpers read
 * the trigger source type, show toasts with text derived from resources and launch the full-screen
 * main UI.
 */
package com.samsung.android.bixby.onboarding.provision

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import base.ResourceProvider
import cleanup.DisposeConsumer
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2
import common.ActivityStarter
import datasource.ConsentRepository
import datasource.DisposableHolder
import executor.TaskExecutor
import injection.ProvisioningDependencies
import java.util.Optional
import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Supplier
import provisionflow.CompanionCountryCallback
import provisionflow.CompanionCountryTask
import provisionflow.IntentTask
import provisionflow.ProvisionResult
import settings.SettingsReader

class ProvisioningViewModel(
    application: Application,
    val sessionSupplier: Supplier<ProvisioningDependencies>,
    val uiPoster: Consumer<Runnable>,
    val resultConsumer: Consumer<ProvisionResult?>
) : AndroidViewModel(application) {
    /**
     * Starts false; the country flows set it to true before their work starts.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Created on first use and then reused; onCleared disposes it.
     */
    var companionCountryTask: DisposableHolder? = null
    var mccResolver: ConsentRepository? = null

    fun changeCompanionCountry(
        provisioningActivity: ProvisioningActivity,
        newCountryCode: String?,
        companionCountryMcc: String?
    ) {
        // Both values must be non-empty. Otherwise CANCELED is reported, and neither the loading
        // flag nor the stored country changes.
        if (TextUtils.isEmpty(newCountryCode) || TextUtils.isEmpty(companionCountryMcc)) {
            resultConsumer.accept(ProvisionResult.CANCELED)
            return
        }
        loading.i(true)
        // The country code is written to settings before the subscription starts.
        SettingsReader.setCountryCode(newCountryCode)
        if (companionCountryTask == null) {
            companionCountryTask = DisposableHolder()
        }
        companionCountryTask!!.subscribeWithCountry(
            CompanionCountryTask(
                this,
                provisioningActivity,
                newCountryCode,
                companionCountryMcc
            ),
            CompanionCountryCallback(
                this,
                3
            ), newCountryCode
        )
    }

    fun processIntentInBackground(intent: Intent?) {
        // Runs off the calling thread, and a null intent is passed to IntentTask unchanged.
        TaskExecutor.getInstance().execute(IntentTask(5, this, intent))
    }

    public override fun onCleared() {
        // Each holder is disposed only if it was set.
        Optional.ofNullable(companionCountryTask).ifPresent(DisposeConsumer(10))
        Optional.ofNullable(mccResolver).ifPresent(DisposeConsumer(11))
    }

    companion object {
        fun getTriggerSourceType(intent: Intent): Int {
            // A missing extra gives -1. The value 11 also becomes -1 while
            // isTriggerSourceRestricted is true: 11 gives -1 when restricted and 11 otherwise,
            // while 16 gives 16 either way.
            val intExtra = intent.getIntExtra("bixby_trigger_source_type", -1)
            return if (!ActivityStarter.isTriggerSourceRestricted() || intExtra != 11) intExtra else -1
        }

        /**
         * Calls b_2.W when the screen is off, then shows a toast whose text is the function
         * applied to ResourceProvider.get(). The duration i is 0 for short and 1 for long.
         */
        fun showMessage(provisioningActivity: ProvisioningActivity, function: Function<in ResourceProvider, *>, i: Int) {
            if (!ActivityStarter.isScreenOn(provisioningActivity)) {
                b_2.W(provisioningActivity)
            }
            Toast.makeText(
                provisioningActivity,
                function.apply(ResourceProvider.get()) as CharSequence?,
                i
            ).show()
        }

        fun launchFullScreenMainUi(context: Context, typingMode: Boolean) {
            val intent = Intent("com.samsung.android.bixby.mainui.action.FULL_SCREEN")
            intent.setPackage(context.getPackageName())
            // With typingMode, the main UI starts in a fresh task (NEW_TASK and CLEAR_TASK) and
            // typing_mode is set. Otherwise the intent carries only the action and package, with
            // no flags.
            if (typingMode) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("typing_mode", true)
            }
            ActivityStarter.startActivity(context, intent)
        }
    }
}
