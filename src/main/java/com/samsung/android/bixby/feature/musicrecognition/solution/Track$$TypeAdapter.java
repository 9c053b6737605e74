/*
 * Converts a track between XML and a two-field artist/title object. Reading goes attributes first,
 * then child elements: each child tag is looked up in childElementBinders, whose binders fill a
 * TrackValueHolder. When neither a child element nor text content is left, the holder's artist and
 * title build the result. Writing emits one element, named by the caller or TRACK by default, with
 * an ARTIST and a TITLE child only for non-null values. When typeConverters.exceptionOnUnreadXml
 * is set, any attribute, element or text that maps to nothing aborts the read instead of being
 * skipped.
 */
package com.samsung.android.bixby.feature.musicrecognition.solution;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import musicxml.TrackValueHolder;
import musicxml.ValueHolderElementBinder;

import xml.TikXmlConfig;
import xml.XmlReader;
import xml.XmlWriter;

import xmladapter.ChildElementBinder;
import xmladapter.TypeAdapter;

public class Track$$TypeAdapter implements TypeAdapter {

    /**
     * Keyed by exact tag name and filled in the constructor, so lookup is case-sensitive: a child
     * written as artist in lower case counts as unmapped.
     */
    private Map<String, ChildElementBinder> childElementBinders = new HashMap<>();

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeConverters, Object value, String defaultName) throws IOException {
        // The value must be a Track; any other type fails the cast with a ClassCastException
        // before anything is written.
        toXml(xmlWriter, typeConverters, (GracenoteRemoteApi.Track) value, defaultName);
    }

    @Override
    public GracenoteRemoteApi.Track fromXml(XmlReader xmlReader, TikXmlConfig typeConverters) {
        try {
            //Init the builder
            TrackValueHolder objectBuilder = new TrackValueHolder();
            //Read xml attributes
            while (xmlReader.hasAttribute()) {
                String attrName = xmlReader.nextAttributeName();
                // Attributes starting with xmlns are namespace declarations and are skipped even
                // in strict mode; every other attribute throws there.
                if (typeConverters.exceptionOnUnreadXml && !attrName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + xmlReader.getPath() + " to java class." +
                            " Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipAttributeValue();
                }
            }
            //Read xml child elements and text content
            while (true) {
                if (xmlReader.hasElement()) {
                    xmlReader.beginElement();
                    String childElementName = xmlReader.nextElementName();
                    // A null binder means the tag is not registered, which leads to the
                    // strict-mode error or a skip of the whole subtree.
                    ChildElementBinder childElementBinder = childElementBinders.get(childElementName);
                    if (childElementBinder != null) {
                        childElementBinder.fromXml(xmlReader, typeConverters, objectBuilder);
                        // The binder reads the element's content, and this call then closes it;
                        // the unknown-tag path closes it through skipRemainingElement instead.
                        xmlReader.endElement();
                    } else {
                        if (typeConverters.exceptionOnUnreadXml) {
                            throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + xmlReader.getPath() + "'" + " to java class." +
                                    " Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                        } else {
                            xmlReader.skipRemainingElement();
                        }
                    }
                } else if (xmlReader.hasTextContent()) {
                    if (typeConverters.exceptionOnUnreadXml) {
                        throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath() + " to java class." +
                                " Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        xmlReader.skipTextContent();
                    }
                } else {
                    // Reached only once the current element has no more children or text. A
                    // missing ARTIST or TITLE leaves that holder field as it was when the holder
                    // was created.
                    return new GracenoteRemoteApi.Track(objectBuilder.artist, objectBuilder.title);
                }
            }
        } catch (Throwable throwable) {
            // The IOExceptions thrown above and any other failure leave through here unchecked,
            // because this fromXml declares no checked exception.
            throw rethrow(throwable);
        }
    }

    public void toXml(XmlWriter xmlWriter, TikXmlConfig typeConverters, GracenoteRemoteApi.Track model, String defaultElementName) throws IOException {
        // A null model writes nothing at all, not even an empty element.
        if (model != null) {
            if (defaultElementName == null) {
                xmlWriter.beginElement("TRACK");
            } else {
                xmlWriter.beginElement(defaultElementName);
            }

            if (model.getArtist() != null) {
                xmlWriter.beginElement("ARTIST");
                if (model.getArtist() != null) {
                    xmlWriter.textContent(model.getArtist());
                }

                xmlWriter.endElement();
            }

            if (model.getTitle() != null) {
                xmlWriter.beginElement("TITLE");
                if (model.getTitle() != null) {
                    xmlWriter.textContent(model.getTitle());
                }

                xmlWriter.endElement();
            }

            xmlWriter.endElement();
        }


    }

    /**
     * Registers the only two child tags that reading accepts; a tag that is not put here is
     * treated as unmapped.
     */
    public Track$$TypeAdapter() {

        this.childElementBinders.put("ARTIST", new ValueHolderElementBinder(3));

        this.childElementBinders.put("TITLE", new ValueHolderElementBinder(4));

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged. Declaring a
        // return type lets callers write throw rethrow(t) as the last statement of a method that
        // must return a value.
        throw (T) thrown;
    }

}
