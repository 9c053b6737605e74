/*
 * Builds XML request bodies for the recognition service as a DOM tree and writes them out as an
 * indented UTF-8 string with an XML declaration. A register request holds
 * QUERIES/QUERY(CMD=REGISTER)/CLIENT. A query request holds QUERIES with AUTH(CLIENT, USER), LANG
 * and QUERY(CMD=ALBUM_FINGERPRINT) containing MODE and FINGERPRINT(ALGORITHM, VERSION)/DATA. Null
 * is returned when the parser or transformer cannot be set up, or when query arguments are
 * missing.
 */
package com.samsung.android.bixby.feature.musicrecognition.utils;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;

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
    private static final String TAG = "RequestDataUtils";

    /**
     * These are the request type codes callers pass to prepareRequest. Any other value reaches the
     * default branch.
     */
    private static final int REQUEST_TYPE_REGISTER = 10001;
    private static final int REQUEST_TYPE_QUERY = 10002;
    /**
     * Sent as the CLIENT text in both request kinds.
     */
    private static final String CLIENT_TOKEN = "YOUR_CLIENT_ID";
    private static final String VALUE_ALGO_PHILIPS = "Philips";
    private static final String VALUE_VERSION_1_1 = "1.1";

    /**
     * For REQUEST_TYPE_QUERY, args are read in order as user id, fingerprint and language, and any
     * extra args are ignored. REQUEST_TYPE_REGISTER reads no args.
     */
    public static String prepareRequest(int requestType, String... args) {
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder;
        try {
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            Log.MusicRecog.e(TAG, "ParserConfigurationException: " + e.getMessage());
            return null;
        }
        Document document = documentBuilder.newDocument();

        switch (requestType) {
            case REQUEST_TYPE_REGISTER:
                Element queriesElement = document.createElement("QUERIES");
                document.appendChild(queriesElement);

                Element queryElement = document.createElement("QUERY");
                queryElement.setAttribute("CMD", "REGISTER");
                queriesElement.appendChild(queryElement);

                Element clientElement = document.createElement("CLIENT");
                clientElement.appendChild(document.createTextNode(CLIENT_TOKEN));
                queryElement.appendChild(clientElement);
                break;

            case REQUEST_TYPE_QUERY:
                // With fewer than three args the method returns null before building anything.
                if (args.length < 3) {
                    Log.MusicRecog.e(TAG, "Param missing for REQUEST_TYPE:" + REQUEST_TYPE_QUERY);
                    return null;
                }

                String userTag = args[0];
                String fingerPrint = args[1];
                String languageValue = args[2];
                Log.MusicRecog.d(TAG, "userId for REQUEST_TYPE:" + REQUEST_TYPE_QUERY + " - " + userTag);

                // A null or empty user id also returns null. The fingerprint and language are not
                // checked.
                if (TextUtils.isEmpty(userTag)) {
                    Log.MusicRecog.e(TAG, "userId param is empty for REQUEST_TYPE:" + REQUEST_TYPE_QUERY);
                    return null;
                }

                Element queries = document.createElement("QUERIES");
                document.appendChild(queries);

                Element auth = document.createElement("AUTH");
                queries.appendChild(auth);

                // clientElement was declared in the REGISTER case, and that declaration is in
                // scope for the whole switch block, so here it is only assigned. It must be
                // assigned here because the REGISTER case did not run.
                clientElement = document.createElement("CLIENT");
                clientElement.appendChild(document.createTextNode(CLIENT_TOKEN));
                auth.appendChild(clientElement);

                Element user = document.createElement("USER");
                user.appendChild(document.createTextNode(userTag));
                auth.appendChild(user);

                Element language = document.createElement("LANG");
                language.appendChild(document.createTextNode(languageValue));
                queries.appendChild(language);

                // The mode value SINGLE_BEST_COVER and the fingerprint attributes Philips and 1.1
                // are fixed for every query request.
                Element query2 = document.createElement("QUERY");
                query2.setAttribute("CMD", "ALBUM_FINGERPRINT");
                queries.appendChild(query2);

                Element mode = document.createElement("MODE");
                mode.appendChild(document.createTextNode("SINGLE_BEST_COVER"));
                query2.appendChild(mode);

                Element fingerPrintElement = document.createElement("FINGERPRINT");
                fingerPrintElement.setAttribute("ALGORITHM", VALUE_ALGO_PHILIPS);
                fingerPrintElement.setAttribute("VERSION", VALUE_VERSION_1_1);
                query2.appendChild(fingerPrintElement);

                Element data = document.createElement("DATA");
                data.appendChild(document.createTextNode(fingerPrint));
                fingerPrintElement.appendChild(data);
                break;

            // For an unknown type no element is added. The method still goes on to serialize the
            // empty document instead of returning null.
            default:
                Log.MusicRecog.e(TAG, "prepareRequest:default ");
        }

        String xmlString;

        try {
            DOMSource source;
            // The output properties ask for indentation, an XML declaration, version 1.0 and UTF-8
            // encoding.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            Properties properties = new Properties();
            properties.setProperty(OutputKeys.INDENT, "yes");
            properties.setProperty(OutputKeys.METHOD, "xml");
            properties.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            properties.setProperty(OutputKeys.VERSION, "1.0");
            properties.setProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperties(properties);
            // Only the root QUERIES element is passed as the source. The transformer adds the
            // declaration itself, because OMIT_XML_DECLARATION is "no".
            source = new DOMSource(document.getDocumentElement());
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            StreamResult result = new StreamResult(outputStream);
            transformer.transform(source, result);
            xmlString = new String(outputStream.toString());
        } catch (TransformerConfigurationException e) {
            Log.MusicRecog.e(TAG, "initializeXML - TransformerConfigurationException: " + e);
            xmlString = null;
        } catch (TransformerException e) {
            Log.MusicRecog.e(TAG, "initializeXML - exception: " + e);
            xmlString = null;
        }
        return xmlString;
    }
}
