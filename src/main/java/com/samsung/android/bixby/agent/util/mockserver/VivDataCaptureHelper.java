/*
 * Stores mock-server test data under the app's external Downloads folder, in the
 * bixby_data_capture directory. Scenario manifests are written as JSON .tc files on the caller's
 * thread. Each captured VivRequest or VivResponse is written as a protobuf .dat file in a folder
 * per scenario. Those writes are posted to one background HandlerThread, so they run one at a time
 * in posting order, and logRequest and logResponse return at once.
 */
package com.samsung.android.bixby.agent.util.mockserver;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.util.mockserver.scenario.util.RequestKeys;
import com.samsung.android.bixby.agent.util.mockserver.scenario.state.ScenarioPhase;
import com.samsung.android.bixby.agent.util.mockserver.scenario.model.ScenarioManifest;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class VivDataCaptureHelper {
    private static final String CAPTURE_DIR_NAME = "bixby_data_capture";
    private static final String MODULE_NAME = "VivServerDataCaptureHelper";
    private static final String TESTCASE_EXT = ".tc";
    private static final String ENCODING = StandardCharsets.UTF_8.name();
    /**
     * The thread runs at background priority, and the static block below starts it and attaches
     * captureHandler.
     */
    private static HandlerThread captureThread = new HandlerThread("DataCaptureThread", Process.THREAD_PRIORITY_BACKGROUND);
    private static Handler captureHandler;

    static {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        captureThread.start();
        captureHandler = new Handler(captureThread.getLooper());
        LogModule.CoreSvc.debug(MODULE_NAME, "DataCaptureThread is started");
    }

    /**
     * 시나리오 정보를 직렬화하여 ${CAPTURE_DIR}/{NAME}.tc 형태의 파일로 저장한다.
     *
     * @return 성공 여부
     */
    public static boolean saveTestCase(Context context, String scenarioName, String testcasePath) {
        LogModule.CoreSvc.debug(MODULE_NAME, "scenarioName : " + scenarioName);
        LogModule.CoreSvc.debug(MODULE_NAME, "testcasePath : " + testcasePath);

        if(null == context) {
            LogModule.CoreSvc.error(MODULE_NAME, "Null context");
            return false;
        }
        // load may give null; writeTestCaseFile then logs the problem and returns false.
        ScenarioManifest manifest = ScenarioManifest.load(scenarioName, testcasePath, context);
        // 직접 파일 시스템에 저장
        return writeTestCaseFile(getCaptureDirPath(context), manifest);
    }

    public static String getCaptureDirPath(Context context) {
        if(null == context) {
            LogModule.CoreSvc.error(MODULE_NAME, "Null context");
            return null;
        }
        // Only builds the path string; nothing is created on disk.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + CAPTURE_DIR_NAME;
    }

    /**
     * Creates the capture directory, then a subfolder named after the scenario, using the
     * application context from ContextHolder. For scenarioName "weather" the result is
     * .../Download/bixby_data_capture/weather. The File is returned even when mkdir fails.
     */
    private static File makeCaptureFile(String scenarioName) {
        Context context = ContextHolder.getContext();
        if(null == context) {
            LogModule.CoreSvc.error(MODULE_NAME, "Null context");
            return null;
        }
        File pathFile =
                new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), CAPTURE_DIR_NAME);
        if (!pathFile.exists()) {
            boolean result = pathFile.mkdir();
            LogModule.CoreSvc.debug(MODULE_NAME, "makePathFile() - directory created : " + result);
        }

        // make dir for scenario name
        pathFile = new File(pathFile, scenarioName);
        if (!pathFile.exists()) {
            boolean result = pathFile.mkdir();
            LogModule.CoreSvc.debug(MODULE_NAME, "makePathFile() - file created : " + result);
        }

        return pathFile;
    }

    /**
     * filename holds a directory path; the file written is <filename>/<manifest name>.tc, for
     * example alarm.tc for a manifest named "alarm".
     */
    private static boolean writeTestCaseFile(String filename, ScenarioManifest scenario) {
        if (null == scenario) {
            LogModule.CoreSvc.error(MODULE_NAME, "TestScenario is null");
            return false;
        }
        LogModule.CoreSvc.info(MODULE_NAME, "writeFile() : " + filename);
        String proto = new Gson().toJson(scenario);
        File file = new File(filename  + "/" + scenario.getName() + TESTCASE_EXT);
        try {
            // createNewFile returns false when the file already exists, and the stream below opens
            // with append false, so existing content is overwritten.
            boolean result = file.createNewFile();
            LogModule.CoreSvc.debug(MODULE_NAME, "writeFile() - new file created : " + result);

            try (FileOutputStream fos = new FileOutputStream(file, false)) {
                PrintStream out = new PrintStream(fos, false, ENCODING);
                byte[] bytes = proto.getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                LogModule.CoreSvc.info(MODULE_NAME, "Wrote test case to file.");
            }
            return true;
        } catch (IOException e) {
            LogModule.CoreSvc.error(MODULE_NAME, e.toString());
        }
        return false;
    }

    public static void logRequest(Object object, String scenarioName) {
        // The timestamp is taken on the caller's thread when the message is logged, so file names
        // follow the order of the calls, not the order of the writes.
        long timestamp = System.currentTimeMillis();

        // Objects that are not a VivRequest are dropped without a log entry.
        if (object instanceof VivRequest) {
            VivRequest request = (VivRequest) object;
            captureHandler.post(() -> writeRequestFile(request, scenarioName, timestamp));
        }
    }

    public static void logResponse(Object object, String scenarioName) {
        long timestamp = System.currentTimeMillis();

        if (object instanceof VivResponse) {
            VivResponse response = (VivResponse) object;
            captureHandler.post(() -> writeResponseFile(response, scenarioName, timestamp));
        }
    }

    private static void writeRequestFile(VivRequest request, String scenarioName, long timestamp) {
        File dir = makeCaptureFile(scenarioName);
        if (null == dir) {
            LogModule.CoreSvc.error(MODULE_NAME, "makePathFile failed");
            return;
        }

        // The file name has the form timestamp_REQUEST_key.dat, for example
        // 1234_REQUEST_<key>.dat, with the key built from the request by RequestKeys.
        String pbFilename = String.format("%s_%s_%s.dat",
                timestamp, ScenarioPhase.REQUEST.name(), RequestKeys.buildKey(request));
        File pbFile = new File(dir.toString(), pbFilename);

        try {
            LogModule.CoreSvc.debug(MODULE_NAME, "[REQUEST]FileName : " + pbFile.toString());
            LogModule.CoreSvc.debug(MODULE_NAME, "writeVivRequestToFile() - new file created : " + pbFile.createNewFile());
            try (FileOutputStream fos = new FileOutputStream(pbFile)) {
                request.writeTo(fos);
            }
        } catch (IOException e) {
            // Write failures are only logged on the capture thread, so they never reach the code
            // that logged the message.
            LogModule.CoreSvc.error(MODULE_NAME, e.getMessage());
        }
    }

    private static void writeResponseFile(VivResponse response, String scenarioName, long timestamp) {
        File dir = makeCaptureFile(scenarioName);
        if (null == dir) {
            LogModule.CoreSvc.error(MODULE_NAME, "makePathFile failed");
            return;
        }

        String pbFilename = String.format("%s_%s_%s.dat",
                timestamp, ScenarioPhase.RESPONSE.name(), response.getTypeCase().name());
        File pbFile = new File(dir.toString(), pbFilename);

        try {
            LogModule.CoreSvc.debug(MODULE_NAME, "[RESPONSE]FileName : " + pbFile.toString());
            LogModule.CoreSvc.debug(MODULE_NAME, "writeVivResponseToFile() : " + pbFile.createNewFile());
            try (FileOutputStream fos = new FileOutputStream(pbFile)) {
                response.writeTo(fos);
            }
        } catch (IOException e) {
            LogModule.CoreSvc.error(MODULE_NAME, e.getMessage());
        }
    }
}
