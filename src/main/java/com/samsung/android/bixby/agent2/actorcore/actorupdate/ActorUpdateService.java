/*
 * Runs a throttled, one-shot actor update on a background HandlerThread and reports the outcome as
 * a broadcast plus a result command. onStartCommand refuses starts that come within 300 ms of the
 * last accepted one. Otherwise it starts a new thread and posts finishTask, which checks that an
 * update is possible, hands UpdateResultListener to an ActorUpdater, and then stops the service.
 * Each listener callback sends the result and calls cleanUp, which resets lastStartTime, quits the
 * thread and counts down the static latch that awaitLatch waits on. Results are published only
 * when a start carried the isRequestedByCommand flag, and only once for each such flag.
 */
package com.samsung.android.bixby.agent2.actorcore.actorupdate;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.command.ActorUpdateResultCommand;
import com.samsung.android.bixby.agent2.dispatch.CommandRouter;
import com.samsung.android.bixby.agent2.status.ActorUpdateChecker;
import com.samsung.android.bixby.agent2.thread.ThreadPoster;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ActorUpdateService extends Service {

    private final String logTag = "BixbyEm";
    private static final Object LOCK = new Object();
    /**
     * Static so that the static awaitLatch and setLatch can reach it. onCreate creates it only
     * when none exists, so once counted down it stays open until setLatch replaces it.
     */
    private static volatile CountDownLatch latch = null;
    private HandlerThread updateThread;
    private final int throttleMillis = 300;
    /**
     * Zero means no update is in progress. cleanUp and the "not possible" path reset it to zero,
     * so the next start is accepted at once even inside the 300 ms window.
     */
    private long lastStartTime = 0;
    private UpdateResultListener callback = new UpdateResultListener();
    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        LogModule.Em.debug(logTag, "ActorUpdateService:onCreate()");
        context = getApplicationContext();
        synchronized (LOCK) {
            if (latch == null) {
                latch = new CountDownLatch(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        LogModule.Em.debug(logTag, "ActorUpdateService:onDestroy()");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogModule.Em.debug(logTag, "ActorUpdateService:onBind()");
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogModule.Em.debug(logTag, "ActorUpdateService:onStartCommand()");
        // Example: an accepted start at t=1000 sets lastStartTime. A start at t=1200 gives 200,
        // which is not above 300, so it is refused. A start at t=1301 is accepted. Exactly 300 ms
        // is still refused because the test is strict.
        boolean isThrottleExpired = (System.currentTimeMillis() - lastStartTime) > throttleMillis;
        boolean byCommand = intent.getBooleanExtra("isRequestedByCommand", false);
        // A start without the flag keeps the flag of an update still running (lastStartTime set).
        requestedByCommand = byCommand || (lastStartTime != 0 && requestedByCommand);

        if (isThrottleExpired) {
            // Recorded before the thread starts, so a start that arrives while this update runs
            // falls inside the window.
            lastStartTime = System.currentTimeMillis();
            updateThread = new HandlerThread("UpdateThread");
            updateThread.start();

            ThreadPoster poster = new ThreadPoster(updateThread.getLooper(), new Handler());
            poster.post(finishTask);
        } else {
            LogModule.Em.error(logTag, "ActorUpdateService:Already Processing...");
            // Only a duplicate start made by command gets an ALREADY result; an ordinary duplicate
            // start is only logged.
            if (byCommand) {
                sendUpdateResult(ActorUpdateResultCommand.Result.ALREADY);
            }
        }

        // START_NOT_STICKY means the system does not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    /**
     * When ActorUpdateChecker says no update is possible, this returns early after clearing the
     * thread and lastStartTime. No listener callback fires in that case, so no result is sent and
     * the latch is not counted down.
     */
    private void tryToUpdate2() {
        LogModule.Em.debug(logTag, "ActorUpdateService:tryToUpdate()");
        if (!ActorUpdateChecker.isUpdatePossible(getApplicationContext())) {
            stopUpdateThread();
            lastStartTime = 0;
            LogModule.Em.debug(logTag, "Not try to update actors");
            return;
        } else {
            LogModule.Em.debug(logTag, "Update possible. Try to update Actors");
        }
        UpdateListener listener = callback;

        ActorUpdater updater = new ActorUpdater(context);
        updater.updateActors(listener);
    }

    /**
     * Posted through ThreadPoster with the update thread's looper. stopSelf follows as soon as
     * tryToUpdate2 returns.
     */
    Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            tryToUpdate2();
            stopSelf();
        }
    };

    /**
     * Maps each updater outcome to a Result: completed to SUCCESS, not needed to ALREADY, failed
     * to FAILURE. Every path then calls cleanUp.
     */
    class UpdateResultListener implements UpdateListener {

        @Override
        public void onUpdateCompleted() {
            sendUpdateResult(ActorUpdateResultCommand.Result.SUCCESS);
            LogModule.Em.info(logTag, "Update completed.");
            cleanUp();
        }

        @Override
        public void onUpdateNotNeeded() {
            sendUpdateResult(ActorUpdateResultCommand.Result.ALREADY);
            LogModule.Em.info(logTag, "Update No Need. All actors are up to date");
            cleanUp();
        }

        @Override
        public void onUpdateFailed() {
            sendUpdateResult(ActorUpdateResultCommand.Result.FAILURE);
            LogModule.Em.info(logTag, "Update failed. ");
            cleanUp();
        }
    }

    private void cleanUp() {
        lastStartTime = 0;
        stopUpdateThread();
        LogModule.Em.debug(logTag, "ActorUpdateService:clean()");
        // Releases any awaitLatch caller. A latch with a count of 1 opens on the first countDown,
        // and later calls have no effect.
        latch.countDown();
    }

    private void stopUpdateThread() {

        if (updateThread != null) {
            updateThread.getLooper().quitSafely();
            updateThread = null;
        }
    }

    /**
     * Read and written by onStartCommand and sendUpdateResult; true means the next result is to be
     * published.
     */
    private boolean requestedByCommand = false;

    private void sendUpdateResult(ActorUpdateResultCommand.Result result) {

        if(requestedByCommand == false){
            return;
        }

        // Cleared before publishing, so one request is answered only once.
        requestedByCommand = false;

        ActorUpdateResultCommand command = new ActorUpdateResultCommand(result);
        LogModule.Em.debug(logTag, "ActorUpdateService json response: " + command.toJson());


        // True for SUCCESS and ALREADY and false for FAILURE, judged by whether the JSON text
        // contains "already" or "success".
        boolean updateResult = command.toJson().contains("already") || command.toJson().contains("success");

        Intent updateDone = new Intent();
        updateDone.setAction("actor_Download");
        updateDone.putExtra("extra_key_app_update_result", updateResult);
        sendBroadcast(updateDone);


        Intent cmdIntent = new Intent("com.samsung.android.bixby.agent2.ACTION_COMMAND");
        cmdIntent.putExtra("bixby_command", command.toJson());
        CommandRouter.getInstance().dispatch(cmdIntent);
    }

    /**
     * Starts the service by explicit component name. The flag travels as the
     * "isRequestedByCommand" extra, which onStartCommand reads.
     */
    public static void start2(Context context, boolean isRequestedByCommand) {
        Intent serviceIntent = new Intent();
        ComponentName component = new ComponentName(context, ActorUpdateService.class.getName());
        serviceIntent.setComponent(component);
        serviceIntent.putExtra("isRequestedByCommand", isRequestedByCommand);
        context.startService(serviceIntent);
    }

    /**
     * Waits up to timeOut milliseconds for cleanUp's countDown. An interrupt is printed and
     * swallowed. The result of await is discarded, so this returns the same way whether the latch
     * opened or the wait timed out.
     */
    public static void awaitLatch(int timeOut) {
        try {
            latch.await(timeOut, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared latch; onCreate does not overwrite a non-null latch set here.
     */
    public static void setLatch(CountDownLatch l) {
        latch = l;
    }
}
