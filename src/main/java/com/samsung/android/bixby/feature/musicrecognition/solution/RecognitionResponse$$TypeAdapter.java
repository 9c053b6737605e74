/*
 * Converts GracenoteRemoteApi.RecognitionResponse to and from XML, mapping a STATUS attribute and
 * an ALBUM child element. fromXml first binds attributes, then child tags, into a
 * RecognitionResponseHolder, and builds the response from its status and album. toXml writes the
 * status through d and hands the album to the adapter that context.b.b returns for Album. When
 * context.a is true, unmapped XML raises an IOException; otherwise it is passed on to the reader.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecognitionResponse$$TypeAdapter implements ep.b_2 {
    /**
     * Unlike the Album adapter, this one maps an attribute. STATUS is the only key, and its binder
     * stores into the holder.
     */
    private Map<String, xmlbinding.StatusAttributeBinder> attributeBinders = new HashMap<>();
    private Map<String, ep.a_2> childElementBinders = new HashMap<>();

    @Override
    public GracenoteRemoteApi.RecognitionResponse fromXml(cp.i_2 reader, cp.a_2 context) {
        try {
            RecognitionResponseHolder result = new RecognitionResponseHolder();
            while (reader.q()) {
                String attributeName = reader.E();
                xmlbinding.StatusAttributeBinder attributeBinder = this.attributeBinders.get(attributeName);
                // A mapped attribute goes to its binder. An unmapped one is rejected only when
                // context.a is true and the name does not start with xmlns; otherwise it goes to
                // J0.
                if (attributeBinder != null) {
                    attributeBinder.bind(reader, result);
                } else if (!context.a || attributeName.startsWith("xmlns")) {
                    reader.J0();
                } else {
                    throw new IOException(android.support.v4.media.c_2.i(reader,
                            com.samsung.android.rubin.sdk.module.fence.a_2.q("Could not map the xml attribute with the name '",
                            attributeName, "' at path "),
                            " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
            }
            // Control leaves only through the return below or an exception. Child tags and text
            // are handled one at a time until t() and x() both return false.
            while (true) {
                while (!reader.t()) {
                    if (!reader.x()) {
                        return new GracenoteRemoteApi.RecognitionResponse(result.status, result.album);
                    }
                    if (context.a) {
                        throw new IOException(android.support.v4.media.c_2.i(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.L0();
                }
                // For each child, d() comes before I() reads the tag name, and k() follows a
                // matched binder. Unmatched tags get K0 instead when context.a is false.
                reader.d();
                String childTagName = reader.I();
                ep.a_2 childElementBinder = this.childElementBinders.get(childTagName);
                if (childElementBinder != null) {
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
            // Rethrows with the original type, so an IOException raised above still reaches the
            // caller as an IOException.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toXml(cp.j_2 destination, cp.a_2 context, Object value, String eName) {
        // The cast throws ClassCastException when value is not a RecognitionResponse.
        toXml(destination, context, (GracenoteRemoteApi.RecognitionResponse) value, eName);
    }

    public void toXml(cp.j_2 destination, cp.a_2 context, GracenoteRemoteApi.RecognitionResponse value, String elementName) {
        if (value != null) {
            if (elementName == null) {
                // The default tag name is RESPONSE. The RecognitionResponses adapter passes
                // RESPONSE explicitly.
                destination.g("RESPONSE");
            } else {
                destination.g(elementName);
            }
            if (value.getStatus() != null) {
                // STATUS is written under the same name that attributeBinders uses on the reading
                // side. A null status omits it entirely.
                destination.d("STATUS", value.getStatus());
            }
            if (value.getAlbum() != null) {
                // A null album writes no ALBUM element, and reading such output leaves the
                // holder's album at its initial value.
                context.b.b(GracenoteRemoteApi.Album.class).toXml(destination, context, value.getAlbum(), "ALBUM");
            }
            // Closes the pair opened by the first g call, after the status and album.
            destination.k();
        }
    }

    public RecognitionResponse$$TypeAdapter() {
        this.attributeBinders.put("STATUS", new xmlbinding.StatusAttributeBinder(0));
        this.childElementBinders.put("ALBUM", new RecognitionResponseAlbumBinder());
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
