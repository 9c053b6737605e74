/*
 * Reads and writes CheckLinkingResponseData as XML for the TikXml library. The constructor
 * registers one binder per child element name, and fromXml creates the object, checks the root's
 * attributes, then walks the children and hands each known one to its binder, which fills one
 * field from the element's text. Unknown attributes, elements or text are skipped, or raise an
 * IOException when config.exceptionOnUnreadXml() is true. toXml mirrors this, writing one child
 * element per non-null field.
 */
package com.sybebex.app.signin.sasdk.response;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CheckLinkingResponseData$$TypeAdapter implements TypeAdapter<CheckLinkingResponseData> {
    /**
     * Maps a child element name to the binder that fills one field; it is filled once in the
     * constructor and only read afterwards.
     */
    private Map<String, ChildElementBinder<CheckLinkingResponseData>> childElementBinders = null;

    public CheckLinkingResponseData$$TypeAdapter() {
        HashMap hashMap = new HashMap();
        this.childElementBinders = hashMap;
        // The result value travels in an element named "boolean" but is kept as raw text in
        // mResult, with no conversion, so "true" stays the string "true".
        hashMap.put("boolean", new ChildElementBinder<CheckLinkingResponseData>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, CheckLinkingResponseData checkLinkingResponseData) throws IOException {
                // Attributes on the child element are never mapped; names starting with "xmlns"
                // are always skipped, and others throw only in strict mode. The loop must finish
                // before nextTextContent, because the reader has to be past the attributes to
                // reach the text.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Unread attribute '");
                        stringBuilder.append(attributeName);
                        stringBuilder.append("' at path ");
                        stringBuilder.append(reader.getPath());
                        throw new IOException(stringBuilder.toString());
                    }
                    reader.skipAttributeValue();
                }
                checkLinkingResponseData.mResult = reader.nextTextContent();
            }
        });
        // Same pattern as the "boolean" binder, storing the element text in mErrorCode.
        this.childElementBinders.put("code", new ChildElementBinder<CheckLinkingResponseData>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, CheckLinkingResponseData checkLinkingResponseData) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Unread attribute '");
                        stringBuilder.append(attributeName);
                        stringBuilder.append("' at path ");
                        stringBuilder.append(reader.getPath());
                        throw new IOException(stringBuilder.toString());
                    }
                    reader.skipAttributeValue();
                }
                checkLinkingResponseData.mErrorCode = reader.nextTextContent();
            }
        });
        // Same pattern again, storing the element text in mErrorMessage.
        this.childElementBinders.put("message", new ChildElementBinder<CheckLinkingResponseData>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, CheckLinkingResponseData checkLinkingResponseData) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Unread attribute '");
                        stringBuilder.append(attributeName);
                        stringBuilder.append("' at path ");
                        stringBuilder.append(reader.getPath());
                        throw new IOException(stringBuilder.toString());
                    }
                    reader.skipAttributeValue();
                }
                checkLinkingResponseData.mErrorMessage = reader.nextTextContent();
            }
        });
    }

    @Override
    public CheckLinkingResponseData fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        CheckLinkingResponseData checkLinkingResponseData = new CheckLinkingResponseData();
        // The root element's own attributes go through the same rule as in the binders: xmlns
        // names are skipped, any other name throws only when strict mode is on.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Could not map the xml attribute with the name '");
                stringBuilder.append(attributeName);
                stringBuilder.append("' at path ");
                stringBuilder.append(reader.getPath());
                stringBuilder.append(" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                throw new IOException(stringBuilder.toString());
            }
        }
        // Runs until the reader has neither a child element nor text left, at which point the
        // object is returned. Fields whose elements never appeared stay null, and if a name
        // repeats, the later element overwrites the earlier value.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A known name hands the reader to its binder, and endElement is then needed to
                // close that child before the next iteration; an unknown name is either skipped
                // whole or rejected.
                ChildElementBinder childElementBinder = (ChildElementBinder) this.childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, checkLinkingResponseData);
                    reader.endElement();
                } else if (!config.exceptionOnUnreadXml()) {
                    reader.skipRemainingElement();
                } else {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append("Could not map the xml element with the tag name <");
                    stringBuilder2.append(elementName);
                    stringBuilder2.append("> at path '");
                    stringBuilder2.append(reader.getPath());
                    stringBuilder2.append("' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    throw new IOException(stringBuilder2.toString());
                }
            } else if (!reader.hasTextContent()) {
                return checkLinkingResponseData;
            } else {
                // Loose text directly inside the root has no field to go to, so it is dropped, or
                // it throws in strict mode.
                if (!config.exceptionOnUnreadXml()) {
                    reader.skipTextContent();
                } else {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("Could not map the xml element's text content at path '");
                    stringBuilder3.append(reader.getPath());
                    stringBuilder3.append(" to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    throw new IOException(stringBuilder3.toString());
                }
            }
        }
    }

    /**
     * A null object writes nothing at all. A null tagName falls back to
     * "checkLinkingResponseData". Children are written in the order boolean, code, message, and
     * each one only if its field is non-null, so reading the output back yields the same three
     * values.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, CheckLinkingResponseData checkLinkingResponseData, String tagName) throws IOException {
        if (checkLinkingResponseData != null) {
            if (tagName == null) {
                writer.beginElement("checkLinkingResponseData");
            } else {
                writer.beginElement(tagName);
            }
            if (checkLinkingResponseData.mResult != null) {
                writer.beginElement("boolean");
                String result = checkLinkingResponseData.mResult;
                if (result != null) {
                    writer.textContent(result);
                }
                writer.endElement();
            }
            if (checkLinkingResponseData.mErrorCode != null) {
                writer.beginElement("code");
                String errorCode = checkLinkingResponseData.mErrorCode;
                if (errorCode != null) {
                    writer.textContent(errorCode);
                }
                writer.endElement();
            }
            if (checkLinkingResponseData.mErrorMessage != null) {
                writer.beginElement("message");
                // tagName is reused to hold the message here; the root tag was already opened with
                // its earlier value, and only endElement follows.
                tagName = checkLinkingResponseData.mErrorMessage;
                if (tagName != null) {
                    writer.textContent(tagName);
                }
                writer.endElement();
            }
            writer.endElement();
        }
    }
}
