/*
 * Builds the XML body of a request to the music recognition service with the DOM API and
 * serializes it to a string. The request type picks the tree. Type 10001 is a REGISTER query that
 * needs no parameters. Type 10002 is an ALBUM_FINGERPRINT query built from a user id, a
 * fingerprint and a LANG value passed as varargs.
 */
package com.samsung.android.bixby.feature.musicrecognition.q;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RequestDataUtils {

    /**
     * Returns indented XML text, or null in any of these cases: no document builder can be made,
     * type 10002 gets too few params or an empty user id, or serialization fails. Only
     * dataParams[0..2] are read, and only for 10002; extra values are ignored.
     */
    public static String buildRequestXml(int requestType, String... dataParams) {
        Transformer transFormer;
        String xml = null;
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder;
        Document doc;
        try {
            docBuilder = docFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            LogModule.MusicRecog.error("RequestDataUtils", "ParserConfigurationException: " + e.getMessage());
            return null;
        }
        doc = docBuilder.newDocument();
        switch (requestType) {
            // Gives QUERIES > QUERY CMD=REGISTER > CLIENT; dataParams is not used here.
            case 10001: {
                Element queriesElement = doc.createElement("QUERIES");
                doc.appendChild(queriesElement);

                //When a user does not have a user-id yet, a user-id needs to be obtained, using a REGISTER query
                Element queryElement = doc.createElement("QUERY");
                queryElement.setAttribute("CMD", "REGISTER");
                queriesElement.appendChild(queryElement);

                Element clientElement = doc.createElement("CLIENT");
                clientElement.appendChild(doc.createTextNode("CLIENT_ID_PLACEHOLDER"));
                queryElement.appendChild(clientElement);
            }
            break;
            case 10002: {
                // Params go in the order user id, fingerprint, LANG value. For example, ("u1",
                // "AB12", "eng") puts u1 in USER, AB12 in DATA and eng in LANG.
                if (dataParams.length < 3) {
                    LogModule.MusicRecog.error("RequestDataUtils", "Param missing for REQUEST_TYPE:10002");
                    return null;
                }
                String userId = dataParams[0];
                String fingerPrint = dataParams[1];
                String accessCode = dataParams[2];

                LogModule.MusicRecog.debug("RequestDataUtils", "userId for REQUEST_TYPE:10002 - " + userId);

                //userId is must for this request type
                if (TextUtils.isEmpty(userId)) {
                    LogModule.MusicRecog.error("RequestDataUtils", "userId param is empty for REQUEST_TYPE:10002");
                    return null;
                }

                // QUERIES ends up holding AUTH (CLIENT, USER), LANG and QUERY
                // CMD=ALBUM_FINGERPRINT, and that QUERY holds MODE and FINGERPRINT with a DATA
                // child.
                Element queriesElement = doc.createElement("QUERIES");
                doc.appendChild(queriesElement);

                Element authElement = doc.createElement("AUTH");
                queriesElement.appendChild(authElement);

                Element clientElement = doc.createElement("CLIENT");
                clientElement.appendChild(doc.createTextNode("CLIENT_ID_PLACEHOLDER"));
                authElement.appendChild(clientElement);

                Element userIdElement = doc.createElement("USER");
                userIdElement.appendChild(doc.createTextNode(userId));
                authElement.appendChild(userIdElement);

                // LANG sits directly under QUERIES, beside AUTH and QUERY, not inside QUERY.
                Element langElement = doc.createElement("LANG");
                langElement.appendChild(doc.createTextNode(accessCode));
                queriesElement.appendChild(langElement);

                Element queryElement = doc.createElement("QUERY");
                queryElement.setAttribute("CMD", "ALBUM_FINGERPRINT");
                queriesElement.appendChild(queryElement);

                Element modeElement = doc.createElement("MODE");
                modeElement.appendChild(doc.createTextNode("SINGLE_BEST_COVER"));
                queryElement.appendChild(modeElement);

                Element fingerPrintElement = doc.createElement("FINGERPRINT");
                fingerPrintElement.setAttribute("ALGORITHM", "Philips");
                fingerPrintElement.setAttribute("VERSION", "1.1");
                queryElement.appendChild(fingerPrintElement);

                Element data = doc.createElement("DATA");
                // The fingerprint is added as a text node, so the serializer escapes any markup
                // characters in it.
                data.appendChild(doc.createTextNode(fingerPrint));
                fingerPrintElement.appendChild(data);
            }
            break;
            // An unknown type only logs, and the document has no root element when serialization
            // runs.
            default: {
                LogModule.MusicRecog.error("RequestDataUtils", "prepareRequest:default ");
            }
        }

        // Serializes only the root element, with indentation on and a declaration naming XML 1.0
        // and UTF-8.
        try {
            transFormer = TransformerFactory.newInstance().newTransformer();
            Properties outFormat = new Properties();
            outFormat.setProperty(OutputKeys.INDENT, "yes");
            outFormat.setProperty(OutputKeys.METHOD, "xml");
            outFormat.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            outFormat.setProperty(OutputKeys.VERSION, "1.0");
            outFormat.setProperty(OutputKeys.ENCODING, "UTF-8");
            transFormer.setOutputProperties(outFormat);
            DOMSource domSource = new DOMSource(doc.getDocumentElement());
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            StreamResult result = new StreamResult(output);
            transFormer.transform(domSource, result);
            xml = output.toString();
        } catch (TransformerConfigurationException e) {
            LogModule.MusicRecog.error("RequestDataUtils", "initializeXML - TransformerConfigurationException: " + e);
        } catch (TransformerException e) {
            LogModule.MusicRecog.error("RequestDataUtils", "initializeXML - exception: " + e);
        }

        // xml stays null if either transformer exception was caught.
        return xml;
    }
}
