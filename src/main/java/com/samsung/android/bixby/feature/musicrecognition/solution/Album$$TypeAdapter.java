/*
 * Converts GracenoteRemoteApi.Album to and from XML for a TikXml-style reader and writer. fromXml
 * fills an AlbumHolder through the child binders registered in the constructor and builds the
 * Album from it when its reading loop returns. toXml writes the non-null fields, delegating TRACK
 * and URL to other adapters. Unmapped attributes, text and child tags throw an IOException when
 * context.a is true and are otherwise passed on to the reader.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Album$$TypeAdapter implements ep.b_2 {
    /**
     * Keyed by child tag name. It is filled once in the constructor and only read afterwards.
     */
    private Map<String, ep.a_2> childElementBinders = new HashMap<>();

    @Override
    public GracenoteRemoteApi.Album fromXml(cp.i_2 reader, cp.a_2 context) {
        try {
            AlbumHolder result = new AlbumHolder();
            while (reader.q()) {
                String attributeName = reader.E();
                // The Album maps no attributes, so each name is either rejected or passed to J0.
                // Names starting with xmlns are never rejected, even when context.a is true.
                if (context.a && !attributeName.startsWith("xmlns")) {
                    throw new IOException(android.support.v4.media.c_2.i(reader,
                            com.samsung.android.rubin.sdk.module.fence.a_2.q("Could not map the xml attribute with the name '",
                            attributeName, "' at path "),
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
                reader.J0();
            }
            while (true) {
                while (!reader.t()) {
                    if (!reader.x()) {
                        // This return is the only normal exit. Fields whose tags never appeared
                        // keep whatever values AlbumHolder starts with.
                        return new GracenoteRemoteApi.Album(result.artist, result.title, result.track, result.url);
                    }
                    if (context.a) {
                        throw new IOException(android.support.v4.media.c_2.i(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.L0();
                }
                reader.d();
                String childTagName = reader.I();
                ep.a_2 childElementBinder = this.childElementBinders.get(childTagName);
                if (childElementBinder != null) {
                    // A matched binder writes into the shared holder, and k() follows on the
                    // reader for every matched tag.
                    childElementBinder.fromXml(reader, context, result);
                    reader.k();
                } else if (!context.a) {
                    reader.K0();
                } else {
                    throw new IOException(android.support.v4.media.c_2.i(reader,
                            com.samsung.android.rubin.sdk.module.fence.a_2.q("Could not map the xml element with the tag name <",
                            childTagName, "> at path '"),
                            "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
            }
        } catch (Throwable error) {
            // Every failure, including the IOExceptions above, leaves through sneakyThrow with its
            // own type, although fromXml declares no checked exception.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toXml(cp.j_2 destination, cp.a_2 context, Object value, String eName) {
        // Untyped entry point of the interface. The cast throws ClassCastException when value is
        // not an Album.
        toXml(destination, context, (GracenoteRemoteApi.Album) value, eName);
    }

    public void toXml(cp.j_2 destination, cp.a_2 context, GracenoteRemoteApi.Album value, String elementName) {
        // A null Album writes nothing at all, not even an empty element.
        if (value != null) {
            // The default name ALBUM applies only when the caller gives no name.
            if (elementName == null) {
                destination.g("ALBUM");
            } else {
                destination.g(elementName);
            }
            // Each text field is written only when non-null, between its own g and k calls, so a
            // null artist leaves out the ARTIST tag entirely.
            if (value.getArtist() != null) {
                destination.g("ARTIST");
                if (value.getArtist() != null) {
                    destination.C(value.getArtist());
                }
                destination.k();
            }
            if (value.getTitle() != null) {
                destination.g("TITLE");
                if (value.getTitle() != null) {
                    destination.C(value.getTitle());
                }
                destination.k();
            }
            if (value.getTrack() != null) {
                // Track and Url are written by the object context.b.b returns for their class,
                // under the fixed names TRACK and URL.
                context.b.b(GracenoteRemoteApi.Track.class).toXml(destination, context, value.getTrack(), "TRACK");
            }
            if (value.getUrl() != null) {
                context.b.b(GracenoteRemoteApi.Url.class).toXml(destination, context, value.getUrl(), "URL");
            }
            // Pairs with the g call at the top and comes after all children.
            destination.k();
        }
    }

    public Album$$TypeAdapter() {
        // ARTIST and TITLE, written as plain text by toXml, share TextElementBinder. TRACK and
        // URL, written through other adapters, have binders of their own.
        this.childElementBinders.put("ARTIST", new xmlbinding.TextElementBinder(0));
        this.childElementBinders.put("TITLE", new xmlbinding.TextElementBinder(1));
        this.childElementBinders.put("TRACK", new AlbumTrackBinder());
        this.childElementBinders.put("URL", new AlbumUrlBinder());
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(error).
        throw (T) thrown;
    }
}
