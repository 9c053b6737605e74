/*
 * Runs queued resource-update work for on-device speech recognition, dispatching on the intent
 * action. Pack-replaced and resource-check actions only build a ModelResourceManager for the
 * intent's locale and run checkForUpdate. Asset-update results do the same for the eASR module,
 * then locate the newest installed version under the app's dictation folder and verify the patched
 * bundle from the supplied URI against it. Outcomes are only logged.
 */
package com.samsung.android.recognizer.ondevice.stt.data;

import android.content.Intent;
import android.net.Uri;

import androidx.core.app.JobIntentService;

import app.resource.ResourceManager;
import app.resource.version.Resource;
import app.resource.version.SemVersion;
import app.resource.version.Version;
import app.resource.source.UriResource;

import com.samsung.android.recognizer.ondevice.stt.ModelResourceManager;
import com.samsung.android.recognizer.ondevice.langpack.LangPackVersions;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.Logger2;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.stream.Stream;

public class ResourceUpdateService extends JobIntentService {
    private void handleLangPackUpdate(Intent intent) {
        String langTag = intent.getStringExtra("locale");
        Logger2.debug("ResourceUpdateService", "handleUpdateResultPackage " + intent.getAction() + ", " + langTag);

        // Locale.forLanguageTag throws NullPointerException when the locale extra is absent, so
        // this path needs that extra.
        Locale locale = Locale.forLanguageTag(langTag);
        ModelResourceManager mgr = new ModelResourceManager(getApplicationContext(), locale);
        Logger2.debug("ResourceUpdateService", "isAvailable :: " + mgr.isAvailable());
        int result = mgr.checkForUpdate();
        Logger2.debug("ResourceUpdateService", "update result : " + result);
    }

    private void handlePatchUpdate(Intent intent) {
        String module = intent.getStringExtra("patched_module");
        String langTag = intent.getStringExtra("locale");
        String patchVersion = intent.getStringExtra("patched_version");

        // Only the eASR module is handled, and this check also guarantees module is non-null
        // before the extras check below.
        if (!"eASR".equals(module)) {
            Logger2.error("ResourceUpdateService", "undefined module : " + module);
            return;
        }

        Uri patchedUri = (Uri) intent.getParcelableExtra("patched_file_uri");
        // Throws MissingFormatArgumentException, ending the work, when the locale or
        // patched_version extra is missing. The URI is checked separately because its absence only
        // logs and returns.
        checkExtrasPresent(langTag, module, patchVersion);

        if(patchedUri == null) {
            Logger2.info("ResourceUpdateService","eASR patched uri is NULL");
            return;
        }

        Locale locale = Locale.forLanguageTag(langTag);
        ModelResourceManager mgr = new ModelResourceManager(GlobalConstant.getContext(), locale);
        Logger2.debug("ResourceUpdateService", "ASR Patch uri : " + patchedUri +
                ", patch version : " + patchVersion +
                ", local resource version : " + mgr.getCurrentModel().format());

        int result = mgr.checkForUpdate();
        Logger2.debug("ResourceUpdateService", "Asr Resource Update Result " + result);

        // A result of -1 from checkForUpdate stops here without verifying the bundle, and any
        // other value continues.
        if(result == -1){
            Logger2.error("ResourceUpdateService", "Can NOT apply patch!");
            return;
        }

        File downloadedResource = GlobalConstant.getContext().getFilesDir();
        // The installation root is <filesDir>/dictation/<language tag>, for example
        // .../dictation/en-US for Locale.US.
        Path installationRoot = Paths.get(downloadedResource.toString() + "/dictation/" + locale.toLanguageTag());
        SemVersion latestVersion = LangPackVersions.findLatestVersion(installationRoot);
        // The newest installed version under that root becomes the version key that tags the
        // patched UriResource.
        Version currentVersion = SemVersion.toVersionKey(latestVersion);

        // The result of verifyBundle is only logged. The ResourceManager targets the same root,
        // with the latest version looked up again.
        Logger2.debug("ResourceUpdateService", "ASR patched : " +
                new ResourceManager<>(Resource.forPath(
                        installationRoot.toString(),
                        SemVersion.toVersionKey(LangPackVersions.findLatestVersion(installationRoot))))
                        .verifyBundle(new UriResource<>(getApplicationContext(), patchedUri, currentVersion)));
    }

    /**
     * Throws as soon as any argument is null, and accepts mixed types because only nullness is
     * checked.
     */
    private void checkExtrasPresent(Object... extras) {
        if (Stream.of(extras).anyMatch(Objects::isNull)) {
            throw new MissingFormatArgumentException("extra data missing!!");
        }
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String lastAction = intent.getAction();
        Logger2.error("ResourceUpdateService", lastAction);

        // Actions other than these three are ignored, and a null action makes the string switch
        // throw NullPointerException.
        switch (lastAction) {
            case "com.samsung.android.bixby.asr.action.LANG_PACK_REPLACED":
            case "com.samsung.android.bixby.action.EASR_RESOURCE_CHECK":
                handleLangPackUpdate(intent);
                break;
            case "com.samsung.android.utils.asset.action.ASSET_UPDATE_RESULT":
                handlePatchUpdate(intent);
                break;
        }
    }
}
