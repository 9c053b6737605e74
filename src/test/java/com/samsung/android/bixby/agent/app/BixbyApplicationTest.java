/*
 * Checks that the Application created by Robolectric has built its component and request handler
 * and registered a window manager. It then runs the delayed start with RxJava's schedulers swapped
 * so the work finishes on the test thread. The test fails if any error reaches RxJava's error
 * handler from this thread.
 */
package com.samsung.android.bixby.agent.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyApplicationTest {

    @After
    public void tearDown() {
        // RxJavaPlugins hooks are process-wide; resetting them keeps the test clock and the error
        // filter out of later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void theProgramStartsAndRunsItsDelayedStart() {
        BixbyApplication app = (BixbyApplication) RuntimeEnvironment.getApplication();

        assertNotNull(app.getAppComponent());
        assertNotNull(app.getAppComponent().getRequestHandler());
        assertNotNull(ObjectRegistry.getInstance().get(BixbyWindowManager.class));

        TestScheduler clock = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // Computation work now waits on the test clock and runs only when that clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Trampoline runs I/O work on the calling thread, in submission order.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // The error handler is process-wide: work that earlier tests' Applications left running
        // reports there too. This start runs on this thread (trampoline, test clock), so only its
        // errors are kept.
        Thread self = Thread.currentThread();
        RxJavaPlugins.setErrorHandler(error -> {
            if (Thread.currentThread() == self) {
                errors.add(error);
            }
        });

        app.initializeDelayed();
        // Advancing one second of virtual time releases any computation task delayed by up to one
        // second.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);

        // The collected errors form the failure message.
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
