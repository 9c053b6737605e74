/*
 * Exercises BixbyAudioPlayerService both as a media browser service and as the target of the play
 * action that its notification sends. The play tests capture each shadow media player the service
 * creates through ShadowMediaPlayer's create listener. They seed the saved queue and the
 * last-played track through PlayInfoCache, and register media info for the stream URL so that the
 * shadow player can prepare it. The browsing test routes binds for the service's component to the
 * service's own binder and connects a MediaBrowserCompat client, which subscribes to the root it
 * is given.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mediaagent.streaming.PlayInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BixbyAudioPlayerServiceTest {

    @Test
    public void thePlayerOffersItsMediaSessionToMediaBrowsers() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        BixbyAudioPlayerService service = Robolectric.buildService(BixbyAudioPlayerService.class).create().get();

        // A session token exists right after create, so clients can connect without any start
        // command.
        assertNotNull(service.getSessionToken());
    }

    @Test
    public void playFromItsNotificationLoadsTheSavedItemAndWithNoneSavedDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registered before the service is built, so every player it creates, from creation on,
        // lands in the list in creation order.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        ServiceController<BixbyAudioPlayerService> service = Robolectric.buildService(BixbyAudioPlayerService.class).create();
        Intent play = new Intent("com.samsung.audio.ACTION_PLAY");

        // With nothing saved yet, the play action leaves the first player without a data source.
        service.withIntent(play).startCommand(0, 1);
        assertNull(players.get(0).getDataSource());

        // The queue and the track the player saved when it last played, and a stream the host's
        // media player prepares (in a second, which this test leaves to come: the host's media
        // session hands no queue back to its controller, which the prepared player reads).
        String url = "http://localhost/news.mp3";
        // One saved item whose only stream is url; its id matches the last-played track saved
        // next, so this is the track that play should load.
        PlayInfoCache.saveAudioItems(app, "[{\"id\":\"track-2\",\"metadataTitle\":\"Morning news\","
                + "\"audioStreams\":[{\"url\":\"" + url + "\",\"offsetInMilliseconds\":0}]}]");
        PlayInfoCache.saveLastPlayedTrackId(app, "track-2");
        // MediaInfo(60000, 1000) gives the shadow player a 60000 ms duration and a 1000 ms
        // preparation delay for this data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        // The checks read players.get(0) again, so this second start on the same service is
        // expected to load into the player that the first start left empty.
        service.withIntent(play).startCommand(0, 2);

        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(0).getState());
    }

    @Test
    public void playFromItsNotificationWithNoSavedTrackLoadsTheSavedQueuesFirstItem() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        ServiceController<BixbyAudioPlayerService> service = Robolectric.buildService(BixbyAudioPlayerService.class).create();
        String url = "http://localhost/weather.mp3";
        // Two saved items and no saved last-played track; only the first item's URL has media
        // info, and that is the one expected to load.
        PlayInfoCache.saveAudioItems(app, "[{\"id\":\"track-1\",\"metadataTitle\":\"Weather\","
                + "\"audioStreams\":[{\"url\":\"" + url + "\",\"offsetInMilliseconds\":0}]},"
                + "{\"id\":\"track-2\",\"metadataTitle\":\"Traffic\","
                + "\"audioStreams\":[{\"url\":\"http://localhost/traffic.mp3\",\"offsetInMilliseconds\":0}]}]");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 1000));

        service.withIntent(new Intent("com.samsung.audio.ACTION_PLAY")).startCommand(0, 1);

        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
    }

    @Test
    public void aClientListingTheRootGetsItsNoChildren() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyAudioPlayerService service = Robolectric.buildService(BixbyAudioPlayerService.class).create().get();
        ComponentName player = new ComponentName(app, BixbyAudioPlayerService.class);
        // Binds for this component get the binder the service returns for the media browser
        // interface, so the client below talks to this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(player,
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        List<List<MediaBrowserCompat.MediaItem>> listed = new ArrayList<>();
        // A one-element array lets the connection callback reach the client that is still being
        // constructed.
        MediaBrowserCompat[] client = new MediaBrowserCompat[1];
        client[0] = new MediaBrowserCompat(app, player, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                // The subscription is made only once the client is connected, because getRoot has
                // a value only then.
                client[0].subscribe(client[0].getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
                    @Override
                    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                        listed.add(children);
                    }
                });
            }
        }, null);

        client[0].connect();
        // Idling the main looper runs the connect, the subscription and the loaded-children
        // callback.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback, carrying an empty list of children.
        assertEquals(Collections.singletonList(Collections.emptyList()), listed);
    }
}
