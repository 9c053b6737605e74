/*
 * Backs the language settings screen for one service. loadData builds SettingLanguage entries,
 * either as provisioned languages with voice style and on-device status, or filtered by the
 * service's supported locales, and hands them to the view with the current locale tag. A selection
 * passes through selectLanguage, which for the current device may run on-device checks that show a
 * download, update or disabled dialog instead. setBixbyVoiceLocale writes the chosen locale to the
 * secondary store, to local settings for the current device, and to companion data, or keeps it as
 * unsynced values when offline. The methods share state through the inherited settings object and
 * the CompanionSettingsData, ProvisionDataManager and OnDevicePackageManager singletons.
 */
package com.samsung.android.bixby.settings.language;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.agent.common.util.provisiondata.Tts;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.settings.util.SettingsUtils;
import com.samsung.android.bixby.settings.base.BasePresenter;
import com.samsung.android.bixby.settings.companion.CompanionSettingsData;
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * serviceId picks whose languages and locale are read and written; deviceType changes the voice
 * profile lookup and is passed on to applyDeviceSettings.
 */
public final class LanguageSettingsPresenterImpl extends BasePresenter<LanguageSettingsView> implements LanguageSettingsPresenter {
    public static final Companion Companion = new Companion(null);
    private final String serviceId;
    private final String deviceType;

    public LanguageSettingsPresenterImpl(String serviceId, String deviceType) {
        this.serviceId = serviceId;
        this.deviceType = deviceType;
    }

    /**
     * Decides whether a selection may go ahead on a device that supports on-device Bixby. It
     * returns true only after telling the view the language was selected; otherwise it shows one
     * dialog and returns false.
     */
    private final boolean checkLanguageUpdate(SettingLanguage settingLanguage) {
        // While a package download is running, no language can be picked, and the view shows
        // on-device info instead.
        if (PackageDownloadManager.INSTANCE.isDownloadInProgress()) {
            getView().showOnDeviceInfo();
            return false;
        } else {
            String languageCode = settingLanguage.getLanguageCode();
            OnDevicePackageManager onDeviceManager = OnDevicePackageManager.getInstance();
            // The voice code passed to isReady comes from the on-device TTS profile for the
            // language, not from the entry's own voice style.
            String onDeviceLanguageCode = onDeviceManager.getTtsProfile(languageCode);
            Intrinsics.checkNotNullExpressionValue(onDeviceLanguageCode, "onDeviceBixbyManager.getAvailableVoiceCode(languageCode)");
            boolean isOnDevice = onDeviceManager.isReady(languageCode, onDeviceLanguageCode);
            boolean isOnDeviceMode = isOnDeviceBixbyEnabled();
            Boolean shouldUpdate = onDeviceManager.isUpdateRequired(languageCode);
            // The checks run in this order. A DISABLE entry, such as one appended with defaults by
            // getOnDeviceLanguages, is refused. A language not ready on the device asks for a
            // download (isUpdate false). A ready one with an update required asks for an update
            // (isUpdate true). With on-device mode off, none of these apply and the selection is
            // accepted.
            if (isOnDeviceMode && settingLanguage.getOnDeviceStatus() == SettingLanguage.OnDeviceStatus.DISABLE) {
                getView().showLanguageDisabled(settingLanguage);
                return false;
            } else if (isOnDeviceMode && !isOnDevice) {
                getView().showUpdateDialog(settingLanguage, false);
                return false;
            } else if (isOnDeviceMode && isOnDevice) {
                Intrinsics.checkNotNullExpressionValue(shouldUpdate, "shouldUpdate");
                if (shouldUpdate) {
                    getView().showUpdateDialog(settingLanguage, true);
                    return false;
                }
            }
            getView().onLanguageSelected(settingLanguage);
            return true;
        }
    }

    /**
     * A null locale list from the companion data becomes an empty list, which
     * getAvailableLanguages treats as offering every provisioned language.
     */
    private final List<String> getServiceLanguageCodes(String serviceId) {
        List<String> languageCodes = CompanionSettingsData.getInstance().getSupportedLocales(serviceId);
        return languageCodes == null ? CollectionsKt.emptyList() : languageCodes;
    }

    /**
     * The current device's locale comes from local settings; any other service's locale comes from
     * the companion data kept for that service.
     */
    private final Locale getCurrentBixbyLocale(String serviceId) {
        if (CompanionSettingsData.isCurrentDevice(serviceId)) {
            Locale locale = settings.getBixbyLocale();
            Intrinsics.checkNotNullExpressionValue(locale, "{\n            settings.bixbyVoiceLocale\n        }");
            return locale;
        } else {
            Locale locale = CompanionSettingsData.getInstance().getBixbyLocale(serviceId);
            Intrinsics.checkNotNullExpressionValue(locale, "getInstance().getBixbyVoiceLocale(serviceId)");
            return locale;
        }
    }

    /**
     * For deviceType "mobile", a companion voice style stored for this service and language wins.
     * For other device types, or when none is stored, the provisioned default server profile is
     * used.
     */
    private final String getVoiceProfile(String languageCode) {
        if (Intrinsics.areEqual("mobile", this.deviceType)) {
            String profile = CompanionSettingsData.getInstance().getVoiceStyleFor(serviceId, languageCode);
            if (profile != null) {
                return profile;
            }
        }
        return getDefaultServerProfile(languageCode);
    }

    /**
     * Returns the server profile of the first TTS entry whose server locale equals the code and
     * which is marked default. It returns an empty string when the list is null or empty, or has
     * no such entry.
     */
    private final String getDefaultServerProfile(String languageCode) {
        List<Tts> list = ProvisionDataManager.getTtsList();
        if ((list == null || list.isEmpty()) == true) {
            return "";
        }
        for (Tts tts : list) {
            if (Intrinsics.areEqual(tts.getServerLocale(), languageCode) && tts.getDefaultProfile()) {
                String serverProfile = tts.getServerProfile();
                Intrinsics.checkNotNullExpressionValue(serverProfile, "tts.serverProfile");
                return serverProfile;
            }
        }
        return "";
    }

    /**
     * Builds the on-device list. Each provisioned language gets a voice style and an on-device
     * status, then any language code not yet present is appended.
     */
    private final List<SettingLanguage> getOnDeviceLanguages() {
        OnDevicePackageManager manager = OnDevicePackageManager.getInstance();
        Iterable onDeviceLangList = ProvisionDataManager.getBixbyLanguages();
        Intrinsics.checkNotNullExpressionValue(onDeviceLangList, "getOnDeviceLanguage()");
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(onDeviceLangList, 10));
        for (Object o : onDeviceLangList) {
            BixbyLanguage it = (BixbyLanguage) o;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            SettingLanguage settingLanguage = BixbyLanguageMapperKt.toSettingLanguage(it);
            String profile;
            // The language matching the current Bixby locale takes the stored feedback voice
            // style, and the readiness check below uses that voice; other languages use
            // getVoiceProfile.
            if (Intrinsics.areEqual(settingLanguage.getLanguageCode(), settings.getBixbyLocale().toLanguageTag())) {
                profile = settings.getFeedbackVoiceStyle();
                Intrinsics.checkNotNullExpressionValue(profile, "{\n                        settings.feedbackVoiceStyle\n                    }");
            } else {
                profile = getVoiceProfile(settingLanguage.getLanguageCode());
            }
            settingLanguage.setVoiceStyle(profile);
            SettingLanguage.OnDeviceStatus onDeviceStatus;
            // Ready with an update available gives UPDATABLE, ready without one gives DOWNLOADED,
            // and not ready gives DOWNLOADABLE; CHECKING is not assigned in this method.
            if (manager.isReady(settingLanguage.getLanguageCode(), settingLanguage.getVoiceStyle())) {
                Boolean hasUpdate = manager.isUpdateAvailable(settingLanguage.getLanguageCode());
                Intrinsics.checkNotNullExpressionValue(hasUpdate, "manager.hasUpdate(languageCode)");
                onDeviceStatus = hasUpdate.booleanValue() ? SettingLanguage.OnDeviceStatus.UPDATABLE : SettingLanguage.OnDeviceStatus.DOWNLOADED;
            } else {
                onDeviceStatus = SettingLanguage.OnDeviceStatus.DOWNLOADABLE;
            }
            settingLanguage.setOnDeviceStatus(onDeviceStatus);
            collection.add(settingLanguage);
        }
        List<SettingLanguage> onDeviceLangList2 = CollectionsKt.toMutableList(collection);
        Iterable bixbyLangList = ProvisionDataManager.getBixbyLanguages();
        Intrinsics.checkNotNullExpressionValue(bixbyLangList, "getBixbyLanguage()");
        ArrayList<SettingLanguage> bixbyLangList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bixbyLangList, 10));

        for (Object o : bixbyLangList) {
            BixbyLanguage lang = (BixbyLanguage) o;
            Intrinsics.checkNotNullExpressionValue(lang, "it");
            bixbyLangList2.add(BixbyLanguageMapperKt.toSettingLanguage(lang));
        }

        // Append the Bixby languages that have no on-device entry yet
        for (SettingLanguage o : bixbyLangList2) {
            // A linear search for an entry with the same language code; appended entries keep the
            // mapper defaults, an empty voice style and DISABLE status.
            Iterator<SettingLanguage> iterator = onDeviceLangList2.iterator();

            SettingLanguage next = null;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                SettingLanguage it = (SettingLanguage) element;
                if (Intrinsics.areEqual(it.getLanguageCode(), o.getLanguageCode())) {
                    next = (SettingLanguage) element;
                    break;
                }
            }
            if (next == null) {
                onDeviceLangList2.add(o);
            }
        }
        return onDeviceLangList2;
    }

    /**
     * Without service-specific locales, every provisioned language is offered. Otherwise the
     * provisioned-or-default list is filtered to the codes the service supports, in provision
     * order. Entries here carry no voice style or on-device status.
     */
    private final List<SettingLanguage> getAvailableLanguages() {
        List<String> languageCodes = getServiceLanguageCodes(serviceId);
        if (languageCodes.isEmpty()) {
            Iterable bixbyLanguage = ProvisionDataManager.getBixbyLanguages();
            Intrinsics.checkNotNullExpressionValue(bixbyLanguage, "getBixbyLanguage()");
            ArrayList<SettingLanguage> settingLanguages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bixbyLanguage, 10));
            for (Object o : bixbyLanguage) {
                BixbyLanguage it = (BixbyLanguage) o;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                settingLanguages.add(BixbyLanguageMapperKt.toSettingLanguage(it));
            }
            return settingLanguages;
        } else {
            Iterable bixbyLanguage = ProvisionDataManager.getBixbyLanguageListOrDefault();
            // A null list yields an empty result instead of failing.
            Iterable bixbyLanguage2 = bixbyLanguage == null ? CollectionsKt.emptyList() : bixbyLanguage;
            Collection bixbyLanguage3 = new ArrayList<>();
            for (Object o : bixbyLanguage2) {
                if (languageCodes.contains(((BixbyLanguage) o).getLanguageCode())) {
                    bixbyLanguage3.add(o);
                }
            }

            ArrayList<SettingLanguage> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bixbyLanguage3, 10));
            for (BixbyLanguage it2 : (ArrayList<BixbyLanguage>) bixbyLanguage3) {
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                arrayList.add(BixbyLanguageMapperKt.toSettingLanguage(it2));
            }
            return arrayList;
        }
    }

    private final boolean isOnDeviceBixbyEnabled() {
        return settings.isOnDeviceEnabled();
    }

    private final boolean isBixbyService(String serviceId) {
        return CompanionSettingsData.isCurrentDevice(serviceId);
    }

    @Override
    public boolean selectLanguage(SettingLanguage settingLanguage) {
        Intrinsics.checkNotNullParameter(settingLanguage, "settingLanguage");
        // With no view attached, the call returns false and shows nothing.
        if (getView() == null) {
            return false;
        } else {
            // Without a network, a non-default service's language cannot be changed here, and a
            // permission dialog is shown instead.
            if (!SettingsUtils.isNetworkAvailable(ContextHolder.getContext()) && !SettingsUtils.isDefaultService(serviceId)) {
                getView().showPermissionDialog();
                return false;
            } else if (isBixbyService(serviceId) && OnDevicePackageManager.getInstance().isDeviceSupported()) {
                return checkLanguageUpdate(settingLanguage);
            } else {
                getView().onLanguageSelected(settingLanguage);
                return true;
            }
        }
    }

    @Override
    public void openLanguageDetails(SettingLanguage settingLanguage) {
        Intrinsics.checkNotNullParameter(settingLanguage, "settingLanguage");
        LanguageSettingsView view = getView();
        if (view != null) {
            view.showDownloadDialog(settingLanguage.getLanguageCode(), settingLanguage.getVoiceStyle(), false);
        }
    }

    @Override
    public void onLanguageToggled(SettingLanguage settingLanguage, boolean checked) {
        Intrinsics.checkNotNullParameter(settingLanguage, "settingLanguage");
        LanguageSettingsView view = getView();
        if (view != null) {
            view.setLanguageChecked(settingLanguage, checked);
        }
    }

    @Override
    public void loadData() {
        LogModule logModule = LogModule.Settings;
        logModule.info("LanguageSettingsPresenter", "loadData()");
        // Either condition selects the on-device list for the current device; otherwise the
        // service's available languages are shown. Both branches pass the current locale as a
        // language tag for the view to mark.
        if (isBixbyService(serviceId) && (isOnDeviceBixbyEnabled() || PackageDownloadManager.INSTANCE.isDownloadInProgress())) {
            logModule.info("LanguageSettingsPresenter", "On-Device mode is turned on");
            LanguageSettingsView view = getView();
            List<SettingLanguage> languages = getOnDeviceLanguages();
            String languageTag = getCurrentBixbyLocale(serviceId).toLanguageTag();
            Intrinsics.checkNotNullExpressionValue(languageTag, "getCurrentBixbyLocale(serviceId).toLanguageTag()");
            view.showOnDeviceLanguages(languages, languageTag);
            return;
        }
        LanguageSettingsView view = getView();
        if (view != null) {
            List<SettingLanguage> languages = getAvailableLanguages();
            String languageTag = getCurrentBixbyLocale(serviceId).toLanguageTag();
            Intrinsics.checkNotNullExpressionValue(languageTag, "getCurrentBixbyLocale(serviceId).toLanguageTag()");
            view.showLanguages(languages, languageTag);
        }
    }

    @Override
    public void setOnDeviceMode(boolean enabled) {
        settings.setOnDeviceEnabled(enabled);
    }

    @Override
    public void setBixbyVoiceLocale(SettingLanguage settingLanguage) {
        Intrinsics.checkNotNullParameter(settingLanguage, "language");
        // Codes may use underscores, and replacing them gives a BCP 47 tag: "en_US" becomes
        // "en-US", which parses to language en and region US.
        Locale locale = Locale.forLanguageTag(StringsKt.replace(settingLanguage.getLanguageCode(), "_", "-", false));
        LogModule logModule = LogModule.Settings;
        logModule.info("LanguageSettingsPresenter", "setBixbyVoiceLocale, locale : " + locale.toLanguageTag() + " ");
        // Choosing the locale already in use writes nothing anywhere.
        if (Intrinsics.areEqual(getCurrentBixbyLocale(serviceId), locale)) {
            logModule.info("LanguageSettingsPresenter", "do not update because of same language");
            return;
        }
        if (serviceId != null) {
            // The store update is subscribed without handlers, so this method neither waits for
            // nor observes its result.
            DataRegistry.getSecondaryStore().updateBixbyLocale(serviceId, locale.toLanguageTag()).subscribe();
        }
        String languageTag = locale.toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(languageTag, "locale.toLanguageTag()");
        // Computed from the new tag before branching, so the unsynced value and
        // applyDeviceSettings use the same profile.
        String voiceProfile = getVoiceProfile(languageTag);
        // For the current device, the locale is applied locally first: to settings, dictation
        // language, app locale and the view.
        if (isBixbyService(serviceId)) {
            settings.setBixbyVoiceLocale(locale);
            Iterable bixbyLanguage = ProvisionDataManager.getBixbyLanguages();
            Intrinsics.checkNotNullExpressionValue(bixbyLanguage, "getBixbyLanguage()");
            // Dictation language is matched on the entry's original code, before the underscore
            // replacement; if no provisioned language matches, dictation is left unchanged.
            Iterator<BixbyLanguage> iterator = bixbyLanguage.iterator();

            BixbyLanguage next = null;

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                BixbyLanguage it = (BixbyLanguage) element;
                if (Intrinsics.areEqual(it.getLanguageCode(), settingLanguage.getLanguageCode())) {
                    next = (BixbyLanguage) element;
                    break;
                }
            }

            BixbyLanguage language = next;

            if (language != null) {
                settings.setDictationLanguage(ContextHolder.getContext(), language);
            }

            CommonUtils.setLocale(ContextHolder.getContext(), locale);

            LanguageSettingsView view = getView();
            String languageTag2 = locale.toLanguageTag();
            Intrinsics.checkNotNullExpressionValue(languageTag2, "locale.toLanguageTag()");
            view.showVoiceLocale(languageTag2);
            // Offline the locale and voice style are kept as unsynced values and the method ends
            // here. Online it falls through to the companion update.
            if (!SettingsUtils.isNetworkAvailable(ContextHolder.getContext())) {
                // Kept locally until it can be synced
                SettingsDataManager.setStringValue("unsynced_bixby_locale", locale.toLanguageTag());
                SettingsDataManager.setStringValue("unsynced_feedback_voice_style", voiceProfile);
                return;
            }
        }

        // Written only when the stored locale differs, online or for a non-Bixby service.
        if (!Intrinsics.areEqual(CompanionSettingsData.getInstance().getBixbyLocale(serviceId), locale)) {
            CompanionSettingsData.getInstance().applyDeviceSettings(locale.toLanguageTag(), voiceProfile, serviceId, deviceType);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
