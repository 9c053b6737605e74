/*
 * Wraps an AEPD recognition engine that judges, from recognized text, whether an utterance has
 * ended. start records the locale, loads the installed resource version from a per-locale folder,
 * releases any earlier engine, registers lookupEngineState as an EpdManager decorator, and builds
 * a new engine with the engine type and result states for the mode. process passes text to the
 * engine, getExtras returns its result after the first process call, and end releases it. Resource
 * files are resolved only for the US locale; for any other locale the engine gets a null folder.
 */
package app.epd;

import android.os.Bundle;
import android.util.Pair;

import com.samsung.nlepd.engine.AepdBackend;
import com.samsung.nlepd.engine.EpdResult;
import com.samsung.nlepd.engine.RecognitionEngine;
import com.samsung.phoebus.recognizer.RecognizerMode;
import com.samsung.phoebus.utils.EpdManager;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLogger;

import app.resource.ResourceManager;
import app.resource.source.RawResource;
import app.resource.version.Resource;
import app.resource.version.Version;
import app.resources3.ResourceValues;

import java.io.File;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Pending config and state, when set, are applied once just before the next process(...) input and then
 * cleared.
 */
public class NlEpdWrapper implements com.samsung.phoebus.recognizer.NlEpdWrapper {
  /**
   * Gives the engine type and accepted result states for each mode; a mode missing here makes
   * start return false after the decorator is already registered.
   */
  private static final Map<RecognizerMode, Pair<RecognitionEngine.EngineType, EnumSet<RecognitionEngine.ResultState>>> engineTypes = new HashMap<>();

  static {
    engineTypes.put(RecognizerMode.LOCAL, new Pair<>(RecognitionEngine.EngineType.ONDEVICE,
        EnumSet.of(RecognitionEngine.ResultState.COMPLETE, RecognitionEngine.ResultState.REJECT,
            RecognitionEngine.ResultState.INCOMPLETE)));
    engineTypes.put(RecognizerMode.NETWORK, new Pair<>(RecognitionEngine.EngineType.CLOUD,
        EnumSet.of(RecognitionEngine.ResultState.COMPLETE, RecognitionEngine.ResultState.REJECT)));
  }

  /**
   * Built once at class load from the global context, so that context must exist before this class
   * is first touched.
   */
  private final static String aepdDirectory =
      com.samsung.phoebus.utils.GlobalConstant.getContext().getFilesDir() + "/AEPD/";
  private Bundle pendingConfig;
  private Bundle pendingState;
  private boolean active = false;
  private boolean ready = false;
  private String resourcePath;
  private ResourceManager<Integer> resources;
  private RecognitionEngine engine;
  private Locale locale;

  /**
   * Needs start to have set locale, resourcePath and resources. If the bundled raw resource is
   * newer, it is installed through update and the manager's path is used, otherwise the existing
   * per-locale path is reused. Returns null for non-US locales or a failed update.
   */
  private File resolveResourceFolder() {
    File folder = null;
    if (isUsLocale()) {
      RawResource resource = new RawResource(GlobalConstant.getContext(), ResourceValues.getLocaleResourceId(), ResourceValues.getCode());
      if (resources.isOlderThan(resource)) {
        if (resources.update(resource.getResource(), (version, path) -> createVersionFile((int) version, path))) {
          folder = new File(resources.getPath());
          PhLogger.info("NlEpdWrapper", "AEPD Resource Saved :: " + resources.getVersion() + ", " + resources.getPath());
        } else {
          PhLogger.debug("NlEpdWrapper", "update failed");
        }
      } else {
        folder = new File(resourcePath);
      }
    }
    PhLogger.debug("NlEpdWrapper", "getAepdResFolder " + folder);
    return folder;
  }

  private boolean createVersionFile(int version, String path) {
    try {
      // For example, version 7 creates "7.version"; the result is false if that file already
      // exists or on IOException.
      if (new File(path, String.format("%d.version", version)).createNewFile()) {
        return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  // The installed version is read from a "<number>.version" marker file in the folder.
  private Resource<File, Integer> loadResourceVersion(String path) {
    if (new File(path).exists()) {
      // With several markers, the first one that listFiles returns is used.
      File[] files = Paths.get(path).toFile().listFiles((dir, name) -> name.matches("[0-9]+\\.version"));
      if (files != null && files.length > 0)
        return Resource.forPath(path, Version.ofInteger(Integer.parseInt(files[0].getName().replaceAll("\\.version", ""))));
    } else {
      return Resource.ofUnversioned(path, -1);
    }
    // An existing folder without a marker is treated the same as a missing folder.
    return Resource.ofUnversioned(path, -1);
  }

  private boolean isUsLocale() {
    // A null locale counts as not US, and only an exact match counts, so en-GB or plain en give
    // false.
    return Optional.ofNullable(locale).map(Locale.US::equals).orElse(Boolean.FALSE);
  }

  @Override
  public void end() {
    Optional.ofNullable(engine).ifPresent(RecognitionEngine::release);
    ready = false;
    engine = null;
    // Clears pending values so they are not applied to an engine from a later start; active is
    // left unchanged.
    pendingConfig = pendingState = null;
    PhLogger.info("NlEpdWrapper", "end");
  }

  @Override
  public boolean start(Locale locale) {
    // LOCAL selects the on-device engine with the COMPLETE, REJECT and INCOMPLETE states.
    return start(locale, RecognizerMode.LOCAL);
  }

  @Override
  public void process(String nl) {
    // Set even without an engine, so getExtras() returns engine results once one exists.
    active = true;
    Optional.ofNullable(engine).ifPresent(e -> {
      if (pendingConfig != null) {
        e.setConfig(pendingConfig);
        pendingConfig = null;
      }
      if (pendingState != null) {
        e.setState(pendingState);
        pendingState = null;
      }
      e.process(nl);
    });
  }

  @Override
  public Bundle getExtras() {
    // Returns an empty bundle before the first process call or when there is no engine.
    return active && engine != null ? engine.getResult() : new Bundle();
  }

  @Override
  public boolean isRunning() {
    return ready;
  }

  /**
   * Runs as the EpdManager decorator: with no engine the code passes through unchanged, an
   * EPD-type evaluation becomes 2, and any other type returns the engine's own code.
   */
  private int lookupEngineState(int rc) {
    if (engine == null)
      return rc;
    EpdResult state = engine.evaluate(rc);
    return EpdResult.Type.EPD.equals(state.type) ? 2 : state.code;
  }

  public boolean start(Locale locale, RecognizerMode mode) {
    PhLogger.info("NlEpdWrapper", "start : " + locale);
    this.locale = locale;
    // For example, Locale.US gives a path ending in "/AEPD/en-US".
    resourcePath = aepdDirectory + this.locale.toLanguageTag();
    resources = new ResourceManager<>(loadResourceVersion(resourcePath));
    Optional.ofNullable(engine).ifPresent(RecognitionEngine::release);
    engine = null;
    // The decorator reads the engine field each time it runs, so until the engine is assigned
    // below it passes codes through unchanged.
    if (EpdManager.addDecorator(rc -> lookupEngineState((int) rc))) {
      Pair<RecognitionEngine.EngineType, EnumSet<RecognitionEngine.ResultState>> config = engineTypes.get(mode);
      PhLogger.debug("NlEpdWrapper", "AEPD : " + config);
      if (config == null)
        return false;
      // resolveResourceFolder relies on the locale, resourcePath and resources fields set above.
      engine = new RecognitionEngine(new AepdBackend(), locale.toLanguageTag(), resolveResourceFolder(), config.first, config.second);
      ready = true;
      return true;
    }
    return false;
  }
}
