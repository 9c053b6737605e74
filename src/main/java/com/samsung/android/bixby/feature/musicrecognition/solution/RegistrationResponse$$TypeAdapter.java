/*
 * Converts GracenoteRemoteApi.RegistrationResponse to and from XML, mapping a STATUS attribute and
 * a USER text child. fromXml binds attributes first, then child tags, into an
 * xmlbinding.RegistrationResponseHolder, and builds the response from its status and user. toXml
 * writes them back, leaving out any null field. Unmapped XML raises an IOException when context.a
 * is true and is otherwise passed on to the reader.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegistrationResponse$$TypeAdapter implements ep.b_2 {
    /**
     * STATUS is the only attribute key. It uses the same binder class as the recognition response,
     * with a different constructor argument.
     */
    private Map<String, xmlbinding.StatusAttributeBinder> attributeBinders = new HashMap<>();
    private Map<String, ep.a_2> childElementBinders = new HashMap<>();

    @Override
    public GracenoteRemoteApi.RegistrationResponse fromXml(cp.i_2 reader, cp.a_2 context) {
        try {
            xmlbinding.RegistrationResponseHolder result = new xmlbinding.RegistrationResponseHolder();
            while (reader.q()) {
                String attributeName = reader.E();
                xmlbinding.StatusAttributeBinder attributeBinder = this.attributeBinders.get(attributeName);
                // A mapped attribute goes to its binder. An unmapped one throws only when
                // context.a is true and its name lacks the xmlns prefix; otherwise it goes to J0.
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
            // Exits only through the return below or an exception. Each pass of the outer loop
            // handles one child tag.
            while (true) {
                while (!reader.t()) {
                    if (!reader.x()) {
                        // Fields never bound keep the holder's initial values, so a response
                        // without USER is built with that value.
                        return new GracenoteRemoteApi.RegistrationResponse(result.status, result.user);
                    }
                    if (context.a) {
                        // Text found between child tags throws when context.a is true and goes to
                        // L0 otherwise.
                        throw new IOException(android.support.v4.media.c_2.i(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.L0();
                }
                reader.d();
                String childTagName = reader.I();
                ep.a_2 childElementBinder = this.childElementBinders.get(childTagName);
                if (childElementBinder != null) {
                    // The binder writes into the holder, and k() follows on the reader for every
                    // matched tag.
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
            // The IOExceptions above reach the caller unchanged through sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toXml(cp.j_2 destination, cp.a_2 context, Object value, String eName) {
        // The cast throws ClassCastException when value is not a RegistrationResponse.
        toXml(destination, context, (GracenoteRemoteApi.RegistrationResponse) value, eName);
    }

    public void toXml(cp.j_2 destination, cp.a_2 context, GracenoteRemoteApi.RegistrationResponse value, String elementName) {
        if (value != null) {
            if (elementName == null) {
                // RESPONSE is also the default name in the RecognitionResponse adapter. The two
                // are told apart by the adapter the caller picks, not by the tag.
                destination.g("RESPONSE");
            } else {
                destination.g(elementName);
            }
            if (value.getStatus() != null) {
                // A null status omits the STATUS attribute. It is written under the same key the
                // reading side binds.
                destination.d("STATUS", value.getStatus());
            }
            if (value.getUser() != null) {
                // USER is written as text between its own g and k calls, and only when non-null.
                destination.g("USER");
                if (value.getUser() != null) {
                    destination.C(value.getUser());
                }
                destination.k();
            }
            // Closes the pair opened by the first g call, after all content.
            destination.k();
        }
    }

    public RegistrationResponse$$TypeAdapter() {
        this.attributeBinders.put("STATUS", new xmlbinding.StatusAttributeBinder(1));
        // USER shares TextElementBinder with ARTIST and TITLE in the Album adapter, with its own
        // constructor argument.
        this.childElementBinders.put("USER", new xmlbinding.TextElementBinder(2));
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
