/*
 * Builds the list of lab features for the labs screen and publishes it through LiveData.
 * loadLabsData creates every LabsItem with its toggle callback, but adds only the utterance app
 * widget entry, and only when the vendor configuration reports support; otherwise it stores false
 * under that item's id so the feature reads as off. Observers read the list through getLabsData
 * after loadLabsData posts it.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.LabsPreferences;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.assistanthome.appwidget.UtteranceAppWidgetProvider;
import com.samsung.android.bixby.assistanthome.labs.model.LabsItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LabsViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * Has no value until loadLabsData posts one.
     */
    private final MutableLiveData<List<LabsItem>> labsData;

    public LabsViewModel(Application application) {
        super(application);

        this.labsData = new MutableLiveData<>();
    }

    public final LiveData<List<LabsItem>> getLabsData() {
        return this.labsData;
    }

    public final void loadLabsData() {
        LogModule.AssiHome.info("LabsViewModel", "loadLabsData");
        // The application context is captured by the widget callback, which lives in items held by
        // this ViewModel.
        Context context = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplication<Application>().applicationContext");
        // The id is the LabsPreferences key; the same text is passed as both description and
        // summary.
        LabsItem utteranceAppWidget = new LabsItem("UtteranceAppWidget", "", "Utterance App Widget",
                "App widget performing utterance", "App widget performing utterance", enable -> setWidgetEnabled(context, enable));

        // The remaining labs are built but not listed
        LabsItem continuousConversation = new LabsItem("ContinuousConversation", "", "Continuous Conversation",
                "Continuous conversation while TTS is being played", "Continuous conversation while TTS is being played", enable -> onContinuousConversationToggled(enable));

        LabsItem wakeuplessCommand = new LabsItem("WakeuplessCommand", "", "Wakeupless Command",
                "Command without Wakeup in certain cases", "Command without Wakeup in certain cases", enable -> onWakeuplessCommandToggled(enable));

        LabsItem contextualNlu = new LabsItem("ContextualNlu", "", "Contextual NLU (Voice Selection)",
                "Enable Contextual NLU", "Enable Contextual NLU", enable -> onContextualNluToggled(enable));

        LabsItem translatorFeature = new LabsItem("TranslatorFeature", "", "Translator Feature",
                "Translator Feature", "Translator Feature", enable -> onTranslatorToggled(enable));

        // Starts empty, so an unsupported device publishes an empty list rather than nothing.
        List<LabsItem> labs = new ArrayList<>();
        if (Vendor.getConfigurationControl().isUtteranceAppWidgetSupported()) {
            labs.add(utteranceAppWidget);
        } else {
            // Stores false under the widget's id, so any read of that preference reports off while
            // the entry is hidden.
            LabsPreferences.setBooleanPref(utteranceAppWidget.getId(), false);
        }

        // postValue may be called from any thread; the value reaches observers on the main thread,
        // and if several posts land before dispatch only the last is delivered.
        this.labsData.postValue(labs);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Enabling turns the widget provider component on directly, with DONT_KILL_APP so the running
     * process survives the change; disabling leaves the component alone here and instead sends an
     * explicit broadcast addressed to the provider class with a disable action.
     */
    private static final void setWidgetEnabled(final Context context, final Boolean enable) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // A null argument throws here before the Boolean is unboxed in the test below.
        Intrinsics.checkNotNullParameter(enable, "enabled");
        if (enable) {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, UtteranceAppWidgetProvider.class),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            context.sendBroadcast(new Intent("com.samsung.android.bixby.action.UTTERANCE_APP_WIDGET_PROVIDER_DISABLE").setClassName(context,
                    "com.samsung.android.bixby.assistanthome.appwidget.UtteranceAppWidgetProvider"));
        }
    }

    /**
     * Validates its argument and has no other effect.
     */
    private static final void onContinuousConversationToggled(final Boolean enable) {
        Intrinsics.checkNotNullParameter(enable, "enabled");
    }

    private static final void onWakeuplessCommandToggled(final Boolean enable) {
        Intrinsics.checkNotNullParameter(enable, "enabled");
    }

    private static final void onContextualNluToggled(final Boolean enable) {
        Intrinsics.checkNotNullParameter(enable, "enabled");
    }

    private static final void onTranslatorToggled(final Boolean enable) {
        Intrinsics.checkNotNullParameter(enable, "enabled");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
