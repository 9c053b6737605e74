package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts GracenoteRemoteApi.RecognitionResponses to and from XML. The element carries no mapped
 * attributes and one RESPONSE child. fromXml binds that child into a RecognitionResponsesHolder
 * and builds the result from its response field. toXml writes the response through the adapter
 * context.b.b returns for RecognitionResponse. Unmapped XML raises an IOException when context.a
 * is true and is otherwise passed on to the reader.
 */
public class RecognitionResponses$$TypeAdapter implements ep.b_2 {
    /**
     * Holds only the RESPONSE binder, which the constructor puts in.
     */
    private Map<String, ep.a_2> childElementBinders = new HashMap<>();

    @Override
    public GracenoteRemoteApi.RecognitionResponses fromXml(cp.i_2 reader, cp.a_2 context) {
        try {
            RecognitionResponsesHolder result = new RecognitionResponsesHolder();
            while (reader.q()) {
                String attributeName = reader.E();
                // No attribute is mapped here, so every name not starting with xmlns throws when
                // context.a is true. All others go to J0.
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
                        // A document without a RESPONSE child still returns normally, with the
                        // response at the holder's initial value.
                        return new GracenoteRemoteApi.RecognitionResponses(result.response);
                    }
                    if (context.a) {
                        throw new IOException(android.support.v4.media.c_2.i(reader, new StringBuilder("Could not map the xml element's text content at path '"), " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."));
                    }
                    reader.L0();
                }
                reader.d();
                String childTagName = reader.I();
                // A repeated RESPONSE tag runs the same binder again on the same holder.
                ep.a_2 childElementBinder = this.childElementBinders.get(childTagName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, context, result);
                    reader.k();
                } else if (!context.a) {
                    // With context.a false, unknown tags go to K0 and reading continues with the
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
            // Every throwable, checked or not, leaves with its own type.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void toXml(cp.j_2 destination, cp.a_2 context, Object value, String eName) {
        // The cast throws ClassCastException when value is not a RecognitionResponses.
        toXml(destination, context, (GracenoteRemoteApi.RecognitionResponses) value, eName);
    }

    public void toXml(cp.j_2 destination, cp.a_2 context, GracenoteRemoteApi.RecognitionResponses value, String elementName) {
        if (value != null) {
            if (elementName == null) {
                // The default tag name is RESPONSES when no name is given.
                destination.g("RESPONSES");
            } else {
                destination.g(elementName);
            }
            if (value.getResponse() != null) {
                // The nested response is always written under the name RESPONSE, the same key the
                // reading side looks up.
                context.b.b(GracenoteRemoteApi.RecognitionResponse.class).toXml(destination, context, value.getResponse(), "RESPONSE");
            }
            // Closes the pair opened by the first g call.
            destination.k();
        }
    }

    public RecognitionResponses$$TypeAdapter() {
        this.childElementBinders.put("RESPONSE", new RecognitionResponsesResponseBinder());
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
