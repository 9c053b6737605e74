/*
 * Runs the renderer's content update against an in-memory server. The server serves a manifest and
 * two files, each named after the first eight hex digits of its content's SHA-256. Each test
 * builds a Renderer with such a server, calls updateContent, and checks the boolean result and the
 * page file that the content loader points at. The cases are a fresh download, an unreadable
 * manifest, a manifest without a default locale, an unreachable server under ALWAYS_VALID, and a
 * file whose content does not match its hash.
 */
package com.samsung.android.bixby.agent.renderer2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.cookie.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RendererTest {

    private static final String PAGE = "<html><body>renderer</body></html>";
    private static final String STRINGS = "{\"hello\":\"Hello\"}";

    /** The renderer server: a manifest naming two files by the start of their SHA-256, and the files. */
    private static class Server implements HttpService {
        final Map<String, String> files = new HashMap<>();
        String manifest;

        /**
         * Only the manifest is fetched as a string; any other URL gets null, and a null manifest
         * stands for a server that cannot be reached.
         */
        @Override public String get(String url) { return url.endsWith("manifest.json") ? manifest : null; }
        @Override public void getAsync(String url, ResponseCallback callback) { }
        @Override public void post(String mediaType, String url, String body, JsonObject headers, ResponseCallback callback) { }
        @Override public void cancel() { }

        @Override
        public int download(String url, File destination) throws IOException {
            // Looks files up by the last path segment, so any base URL the renderer builds still
            // finds them.
            String content = files.get(url.substring(url.lastIndexOf('/') + 1));
            if (content == null) {
                // -1 tells the renderer that the file is not on the server.
                return -1;
            }
            // Creates any folders of the destination path that do not exist yet.
            destination.getParentFile().mkdirs();
            Files.write(destination.toPath(), content.getBytes(StandardCharsets.UTF_8));
            // Returns the character count, which equals the number of bytes written because these
            // contents are ASCII.
            return content.length();
        }
    }

    private static String hashPrefix(String content) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        // Pads the digest to 64 hex digits so that leading zero bytes are kept, then keeps the
        // first 8.
        return String.format("%064x", new BigInteger(1, digest)).substring(0, 8);
    }

    /**
     * The page always matches its name, but localeContent is served under the name hashed from
     * STRINGS, so any other content mismatches its name.
     */
    private static Server serving(String localeContent) throws NoSuchAlgorithmException {
        Server server = new Server();
        String index = "index." + hashPrefix(PAGE) + ".html";
        String strings = "en-US." + hashPrefix(STRINGS) + ".json";
        server.files.put(index, PAGE);
        server.files.put(strings, localeContent);
        // files.devices.default maps index.html to the hashed page file, and locales.default names
        // the strings file.
        server.manifest = "{\"files\":{\"devices\":{\"default\":{\"index.html\":\"" + index + "\"}},"
                + "\"locales\":{\"default\":\"" + strings + "\"}}}";
        return server;
    }

    @Test
    public void freshContentIsDownloadedAndItsPageIsReady() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Renderer renderer = new Renderer(RuntimeEnvironment.getApplication(), serving(STRINGS), null);

        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
        // The path may carry a query after the file name, so the check only asks that it contain
        // the page's name; the message argument shows the path if this fails.
        assertTrue(renderer.getContentLoader().getFile().getPath(), renderer.getContentLoader().getFile().getPath().contains("index." + hashPrefix(PAGE) + ".html"));
    }

    @Test
    public void anUnreadableManifestKeepsTheCachedOneAndRestoresAMissingPage() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Server server = serving(STRINGS);
        Renderer renderer = new Renderer(RuntimeEnvironment.getApplication(), server, null);
        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
        // Cuts off any query string to get the file on disk.
        File page = new File(renderer.getContentLoader().getFile().getPath().split("\\?")[0]);
        assertTrue(page.delete());

        // Truncated JSON that cannot be parsed.
        server.manifest = "{\"files\":";
        // Still expected to succeed: the cached content is kept and the deleted page is put back.
        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
        assertTrue(page.getPath(), page.exists());
    }

    @Test
    public void aManifestWithoutADefaultLocaleStillGivesItsPage() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Server server = serving(STRINGS);
        // Renames the only locale key to xx-XX, so no default locale remains.
        server.manifest = server.manifest.replace("\"locales\":{\"default\"", "\"locales\":{\"xx-XX\"");
        Renderer renderer = new Renderer(RuntimeEnvironment.getApplication(), server, null);

        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
        assertTrue(renderer.getContentLoader().getFile().getPath().contains("index." + hashPrefix(PAGE) + ".html"));
    }

    @Test
    public void cachedContentThatIsAlwaysValidIsKeptWhenTheServerIsUnreachable() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        Server server = serving(STRINGS);
        Renderer renderer = new Renderer(RuntimeEnvironment.getApplication(), server, null);
        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
        File page = new File(renderer.getContentLoader().getFile().getPath().split("\\?")[0]);

        // A null manifest and no files: nothing can be fetched.
        server.manifest = null;
        server.files.clear();
        // ALWAYS_VALID is expected to keep the cached content and report success without the
        // server.
        assertTrue(renderer.updateContent(RendererCachePolicy.ALWAYS_VALID));
        assertTrue(page.getPath(), page.exists());
    }

    @Test
    public void aFileWhoseContentDoesNotMatchItsHashIsRefused() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The strings file keeps the name hashed from STRINGS but serves different content.
        Renderer renderer = new Renderer(RuntimeEnvironment.getApplication(), serving("{\"hello\":\"tampered\"}"), null);

        assertFalse(renderer.updateContent(RendererCachePolicy.ALWAYS_STALE));
    }
}
