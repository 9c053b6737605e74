/*
 * Converts GracenoteRemoteApi.RegistrationResponses to and from XML. The element has no mapped
 * attributes and one RESPONSE child. fromXml binds that child into a RegistrationResponsesHolder
 * and builds the result from its response field. toXml delegates the response to the adapter
 * context.b.b returns for RegistrationResponse. Unmapped XML raises an IOException when context.a
 * is true and is otherwise passed on to the reader.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RegistrationResponses$$TypeAdapter implements ep.b_2 {
    /**
     * Holds only the RESPONSE binder, which the constructor puts in.
     */
    private Map<String, ep.a_2> childElementBinders = new HashMap<>();

    @Override
    public GracenoteRemoteApi.RegistrationResponses fromXml(cp.i_2 reader, cp.a_2 context) {
        try {
            RegistrationResponsesHolder result = new RegistrationResponsesHolder();
            while (reader.q()) {
                String attributeName = reader.E();
                // No attribute is mapped, so with context.a true any name outside the xmlns prefix
                // throws. All others go to J0.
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
                        // Without a RESPONSE child, the result carries the holder's initial
                        // response value.
                        return new GracenoteRemoteApi.RegistrationResponses(result.response);
                    }
                    if (context.a) {
                        throw new IOException(android.support.v4.media.c_2.i(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.L0();
                }
                reader.d();
                String childTagName = reader.I();
                ep.a_2 childElementBinder = this.childElementBinders.get(childTagName);
                // A repeated RESPONSE tag runs the binder again on the same holder.
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, context, result);
                    reader.k();
                } else if (!context.a) {
                    // With context.a false, unknown tags go to K0 and the loop moves on to the
                    // next child.
                    reader.K0();
                } else {
                    throw new IOException(android.support.v4.media.c_2.i(reader,
                            com.samsung.android.rubin.sdk.module.fence.a_2.q("Could not map the xml element with the tag name <",
                            childTagName, "> at path '"),
                            "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                }
            }
        } catch (Throwable error) {
            // Rethrows with the original type, whether checked or not.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toXml(cp.j_2 destination, cp.a_2 context, Object value, String eName) {
        // The cast throws ClassCastException when value is not a RegistrationResponses.
        toXml(destination, context, (GracenoteRemoteApi.RegistrationResponses) value, eName);
    }

    public void toXml(cp.j_2 destination, cp.a_2 context, GracenoteRemoteApi.RegistrationResponses value, String elementName) {
        if (value != null) {
            if (elementName == null) {
                // The default tag name is RESPONSES when none is given.
                destination.g("RESPONSES");
            } else {
                destination.g(elementName);
            }
            if (value.getResponse() != null) {
                // The nested response is written under RESPONSE, the key the reading side maps to
                // its binder.
                context.b.b(GracenoteRemoteApi.RegistrationResponse.class).toXml(destination, context, value.getResponse(), "RESPONSE");
            }
            // Closes the pair opened by the first g call.
            destination.k();
        }
    }

    public RegistrationResponses$$TypeAdapter() {
        this.childElementBinders.put("RESPONSE", new RegistrationResponsesResponseBinder());
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
