/*
 * Models the on-device component set for one language: a list of application entries and a list of
 * TTS entries, each offering a version code and an update type. Instances and entries are built
 * through create methods that hand a fresh object to a consumer for configuration. Update checks
 * compare each offered version code with the installed one from PackageUtils at query time, so
 * results change as packages are installed, and TTS entries are further selected by a server
 * profile string. In this file, Application means the nested class, not the package's Gson model.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

import com.samsung.android.bixby.agent.common.pkg.PackageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class OnDeviceBixby {
    /**
     * Both lists are live and returned by their getters, so additions made through them bypass
     * addApplication and addTts but are still seen by every query.
     */
    private List<Application> mApplicationList = new ArrayList<>();
    private String mLanguageCode;
    private List<Tts> mTtsList = new ArrayList<>();

    private OnDeviceBixby() {
    }

    /**
     * The consumer configures the new object before it is returned, e.g. b ->
     * b.setLanguageCode("en").
     */
    public static OnDeviceBixby create(Consumer<OnDeviceBixby> consumer) {
        OnDeviceBixby onDeviceBixby = new OnDeviceBixby();
        consumer.accept(onDeviceBixby);
        return onDeviceBixby;
    }

    /**
     * TTS entries count only when their server profile equals ttsProfile, so every TTS needs a
     * non-null profile; applications count whatever the profile. TTS entries come first in the
     * output.
     */
    private void getUpdated(String ttsProfile, Consumer<? super Application> consumer) {
        this.mTtsList.stream().filter(tts -> tts.getServerProfile().equals(ttsProfile)).filter(tts -> tts.getUpdateType() != 0).forEach(consumer);
        this.mApplicationList.stream().filter(application -> application.getUpdateType() != 0).forEach(consumer);
    }

    public void addApplication(Application application) {
        this.mApplicationList.add(application);
    }

    public void addTts(Tts tts) {
        this.mTtsList.add(tts);
    }

    public List<Application> getApplicationList() {
        return this.mApplicationList;
    }

    /**
     * Returns the profile of the first TTS marked default in insertion order, or null when none is
     * marked.
     */
    public String getDefaultTtsProfile() {
        Tts tts = this.mTtsList.stream().filter(candidate -> candidate.isDefault()).findFirst().orElse(null);
        if (tts != null) {
            return tts.getServerProfile();
        }
        return null;
    }

    public String getLanguageCode() {
        return this.mLanguageCode;
    }

    public List<Tts> getTtsList() {
        return this.mTtsList;
    }

    /**
     * Highest update type among applications newer than the installed version; with pending types
     * 1 and 2 it returns 2, and with none it returns 0. TTS entries are not counted.
     */
    public int getUpdateType() {
        return this.mApplicationList.stream().filter(application -> application.getVersionCode() > PackageUtils.getVersionCode(application.getPackageName())).mapToInt(application -> application.getUpdateType()).reduce(0, (first, second) -> Math.max(first, second));
    }

    public List<String> getUpdatedDeepLinkContents(String ttsProfile) {
        ArrayList arrayList = new ArrayList();
        getUpdated(ttsProfile, application -> arrayList.add(application.getDeepLinkContent()));
        return arrayList;
    }

    public List<String> getUpdatedPackages(String ttsProfile) {
        ArrayList arrayList = new ArrayList();
        getUpdated(ttsProfile, application -> arrayList.add(application.getPackageName()));
        return arrayList;
    }

    public boolean isTtsSupported(String ttsProfile) {
        // Matches on the profile alone, whether or not an update is pending.
        return this.mTtsList.stream().anyMatch(tts -> tts.getServerProfile().equals(ttsProfile));
    }

    public OnDeviceBixby setLanguageCode(String languageCode) {
        this.mLanguageCode = languageCode;
        return this;
    }

    public static class Application {
        private String mDeepLinkContent;
        private String mPackageName;
        private String mSize;
        private int mUpdateType;
        private long mVersionCode;

        public static Application create(Consumer<Application> consumer) {
            Application application = new Application();
            consumer.accept(application);
            return application;
        }

        public String getDeepLinkContent() {
            return this.mDeepLinkContent;
        }

        public String getPackageName() {
            return this.mPackageName;
        }

        public String getSize() {
            return this.mSize;
        }

        /**
         * Offered 10 against installed 10 gives 0 even if the stored type is 2; only a strictly
         * newer version reports the stored type.
         */
        public int getUpdateType() {
            if (getVersionCode() <= PackageUtils.getVersionCode(getPackageName())) {
                return 0;
            }
            return this.mUpdateType;
        }

        public long getVersionCode() {
            return this.mVersionCode;
        }

        public Application setDeepLinkContent(String deepLinkContent) {
            this.mDeepLinkContent = deepLinkContent;
            return this;
        }

        public Application setPackageName(String packageName) {
            this.mPackageName = packageName;
            return this;
        }

        public Application setSize(String size) {
            this.mSize = size;
            return this;
        }

        public Application setUpdateType(int updateType) {
            this.mUpdateType = updateType;
            return this;
        }

        public Application setVersionCode(long versionCode) {
            this.mVersionCode = versionCode;
            return this;
        }
    }

    /**
     * Inherits the version and update-type logic, so getUpdated can pass TTS entries to the same
     * consumer as applications.
     */
    public static class Tts extends Application {
        private boolean mIsDefault;
        private String mServerProfile;

        /**
         * A separate factory is needed because create returns a plain Application, not a Tts.
         */
        public static Tts createTts(Consumer<Tts> consumer) {
            Tts tts = new Tts();
            consumer.accept(tts);
            return tts;
        }

        public String getServerProfile() {
            return this.mServerProfile;
        }

        public boolean isDefault() {
            return this.mIsDefault;
        }

        public Tts setDefault(boolean isDefault) {
            this.mIsDefault = isDefault;
            return this;
        }

        public Tts setServerProfile(String serverProfile) {
            this.mServerProfile = serverProfile;
            return this;
        }
    }
}
