/*
 * Decides whether the on-device speech model stored for a locale is present, and whether the copy
 * in the installed language pack should replace it. The constructor reads the newest version found
 * in the local model directory and the version of the installed pack. checkForUpdate compares the
 * two. When the local copy is older, it gives the resource manager a source that streams the
 * pack's model archive, first straight from the pack connection and then through a content URI,
 * plus a callback that creates a version marker file. isAvailable reports whether the local model
 * is usable.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.samsung.android.recognizer.ondevice.langpack.LangPackConnection;
import com.samsung.android.recognizer.ondevice.langpack.LangPackServiceManager;
import com.samsung.android.recognizer.ondevice.langpack.LangPackVersions;
import com.samsung.phoebus.utils.LogHelper;

import app.resource.ResourceManager;
import app.resource.version.Resource;
import app.resource.version.SemVersion;
import app.resource.version.Version;
import app.resource.source.InputStreamResource;
import app.resource.source.ZipResource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.function.Supplier;

public class ModelResourceManager {

    private final Context context;

    /**
     * Wraps the local model directory, versioned by the newest version found in it.
     */
    private final ResourceManager<SemVersion> currentModel;
    /**
     * Version of the installed language pack. It is invalid when no pack is installed, which
     * checkForUpdate reports as -2.
     */
    private final Version<SemVersion> targetModel;

    private final Supplier<LangPackConnection> modelSupplier;

    public ModelResourceManager(Context context, Locale locale) {
        this.context = context;
        modelSupplier = new LangPackServiceManager(context, locale.toLanguageTag());

        Path modelDir = getModelPath(context, locale);
        Version<SemVersion> current = SemVersion.toVersionKey(LangPackVersions.findLatestVersion(modelDir));
        currentModel = new ResourceManager<>(Resource.forPath(modelDir.toString(), current));

        targetModel = SemVersion.toVersionKey(LangPackVersions.getInstalledVersion(context, locale));

        LogHelper.info(
                "OnDeviceSttResourceManager",
                "OnDeviceSttResourceManager created. current : " + current.getVersion()
                        + ", target : " + targetModel.getVersion()
        );
    }

    public static Path getModelPath(Context context, Locale locale) {
        // For the en-US locale this resolves to the app files directory plus "/dictation/en-US".
        return Paths.get(context.getFilesDir().toString() + "/dictation/" + locale.toLanguageTag());
    }

    private InputStream openResourceStream() {
        LogHelper.error("OnDeviceSttResourceManager", "openResourceStream");
        // try-with-resources closes the connection once the stream has been obtained.
        try (LangPackConnection langPackConnection = modelSupplier.get()) {
            return langPackConnection.getAsrModelStream(10000);
        } catch (Exception e) {
            LogHelper.error("OnDeviceSttResourceManager", "openResourceStream Error :: " + e.getMessage());
            // Any exception from the connection or the stream request falls back to the URI route.
            return openResourceStreamFromUri();
        }
    }

    private InputStream openResourceStreamFromUri() {
        LogHelper.error("OnDeviceSttResourceManager", "openResourceStreamFromUri");
        try (LangPackConnection langPackConnection = modelSupplier.get()) {
            Uri uri = langPackConnection.getAsrModelUri(10000);
            // Opens the URI read-only. AutoCloseInputStream closes the descriptor when the stream
            // is closed.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        } catch (Exception e) {
            LogHelper.error("OnDeviceSttResourceManager", "openResourceStreamFromUri Error :: " + e.getMessage());
            // Null when both routes fail.
            return null;
        }
    }

    private boolean createVersionFile(SemVersion version, String target) {
        try {
            File dest = new File(target, version.format() + ".version");
            // The return value of createNewFile is ignored, so a marker file that already exists
            // still counts as success.
            dest.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public SemVersion getCurrentModel() {
        return currentModel.getVersion();
    }

    public boolean isAvailable() {
        boolean isAvailable = currentModel.isValid();
        LogHelper.info("OnDeviceSttResourceManager", "isAvailable : " + isAvailable);
        return isAvailable;
    }

    // Returns 1 when the model was updated, -1 when the update failed, 0 when no update is needed.
    public int checkForUpdate() {
        // Interned string literals are shared across the JVM, so this lock serializes update
        // checks across all instances.
        synchronized ("OnDeviceSttResourceManager") {
            // An invalid target version means there is no language pack, which gives -2.
            if (targetModel.getVersion().isValid()) {
                // This local shadows the field. It is given the openResourceStream method
                // reference rather than an already opened stream.
                Resource<ZipResource<SemVersion>, SemVersion> targetModel = new InputStreamResource<>(
                        context,
                        this::openResourceStream,
                        this.targetModel
                );
                boolean isUpdatable = currentModel.isOlderThan(targetModel);
                LogHelper.info("OnDeviceSttResourceManager", "targetModel :: " + targetModel + ", isUpdatable :: " + isUpdatable);
                // An update that succeeds gives 1, and one that fails gives -1.
                if (isUpdatable)
                    return currentModel.update((ZipResource) targetModel.getResource(), this::createVersionFile) ? 1 : -1;
                else
                    return 0;
            } else {
                return -2; // No Language package on the device.
            }
        }
    }

}
