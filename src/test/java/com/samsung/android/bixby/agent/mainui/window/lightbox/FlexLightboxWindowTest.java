/*
 * Checks the lightbox window opened by the renderer page's initializeLightbox bridge call. Each
 * call must show its own images starting at the given zero-based index. Back must close the
 * window, and an index past the end must open none. A typed request through the
 * CapsuleWindowAnswerTest helpers first yields a renderer page and its JsObject bridge. The test
 * then plays the page's part by calling the bridge directly with JSON arrays of uri and
 * primaryText entries.
 */
package com.samsung.android.bixby.agent.mainui.window.lightbox;

import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.find;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.idle;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.playPageReady;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.rendererPage;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.shownText;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.shownWindow;
import static com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.samsung.android.bixby.agent.mainui.window.capsule.CapsuleWindowAnswerTest;
import com.samsung.android.bixby.agent.renderer.JsObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main window's windows are one per process, so this test runs in a class loader of its own (its
 * package instrumented), with the stand-ins of CapsuleWindowAnswerTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CapsuleWindowAnswerTest.HostWebView.class,
        instrumentedPackages = {"com.samsung.android.bixby.agent.mainui.window.lightbox", "com.tellerix.protos.service"})
public class FlexLightboxWindowTest {

    @Test
    public void eachImageAnswerOpensTheLightboxWithItsOwnImagesAndCaptionAndAnIndexPastTheEndClosesIt() throws Exception {
        CapsuleWindowAnswerTest.startStandIns();
        type(null, "show me pictures of paris");
        WebView page = rendererPage();
        playPageReady(page, "show me pictures of paris");
        // The same bridge object is reused for all three lightbox calls below.
        JsObject bridge = (JsObject) shadowOf(page).getJavascriptInterface("Android");

        // The page's part: a tap on the second of two images, then back, then a tap on the first of three.
        bridge.initializeLightbox("[{\"uri\":\"http://localhost/eiffel.png\",\"primaryText\":\"Eiffel Tower\"},"
                + "{\"uri\":\"http://localhost/louvre.png\",\"primaryText\":\"Louvre\"}]", 1);
        // Index 1 of two images gives the counter "2 / 2" and the second entry's caption "Louvre".
        FlexLightboxWindow first = shown();
        assertEquals("2 / 2", shownText(FlexLightboxWindow.class, "image_index"));
        assertEquals("Louvre", shownText(FlexLightboxWindow.class, "primary_title"));
        // Only an ACTION_UP back key event is sent, and that alone must close the window.
        first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // No lightbox may still be shown after back.
        assertNull(shownWindow(FlexLightboxWindow.class));

        // A new list of three images opened at index 0 should show "1 / 3" and the caption
        // "Colosseum".
        bridge.initializeLightbox("[{\"uri\":\"http://localhost/colosseum.png\",\"primaryText\":\"Colosseum\"},"
                + "{\"uri\":\"http://localhost/pantheon.png\",\"primaryText\":\"Pantheon\"},"
                + "{\"uri\":\"http://localhost/duomo.png\",\"primaryText\":\"Duomo\"}]", 0);
        shown();
        assertEquals("1 / 3", shownText(FlexLightboxWindow.class, "image_index"));
        assertEquals("Colosseum", shownText(FlexLightboxWindow.class, "primary_title"));
        ViewPager pager = (ViewPager) find(shownWindow(FlexLightboxWindow.class), "image_view_pager");
        // A count of 3, not 5, proves the earlier two images were replaced rather than appended
        // to.
        assertEquals(3, pager.getAdapter().getCount());

        // Back, then a tap whose index lies past the end of its two images: the kept window closes, its old
        // images not shown again.
        shownWindow(FlexLightboxWindow.class).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Index 5 lies past the end of a two-image list, so no window should appear.
        bridge.initializeLightbox("[{\"uri\":\"http://localhost/eiffel.png\",\"primaryText\":\"Eiffel Tower\"},"
                + "{\"uri\":\"http://localhost/louvre.png\",\"primaryText\":\"Louvre\"}]", 5);
        // Here shown() uses its full wait of up to 100 rounds and then returns null.
        assertNull(shown());
    }

    // Polls up to 100 idle rounds, each draining the main looper and sleeping 50 ms, so about five
    // seconds at most. One further round lets work posted while showing finish. Returns null if
    // the window never shows.
    private static FlexLightboxWindow shown() throws InterruptedException {
        for (int i = 0; i < 100 && shownWindow(FlexLightboxWindow.class) == null; i++) {
            idle();
        }
        idle();
        return shownWindow(FlexLightboxWindow.class);
    }

    @After
    public void tearDown() {
        CapsuleWindowAnswerTest.stopStandIns();
    }
}
