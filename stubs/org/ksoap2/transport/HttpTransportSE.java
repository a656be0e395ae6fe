/*
 * The request is written by hand with no xsi:type attributes, which ksoap2 writes by default.
 * Every element of the answer is read back as a SoapObject, or as a SoapPrimitive of its text when
 * it has no child elements.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for ksoap2's HTTP transport: call posts the envelope's request as a SOAP 1.1 envelope
 * to the URL, then parses the answer's Body into envelope.bodyIn. A SOAP fault or an HTTP error
 * throws IOException.
 */
public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = writeEnvelope(envelope).getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] answer = readAll(in);
            envelope.bodyIn = readBody(answer);
            if (code >= 400 || envelope.bodyIn == null) {
                throw new IOException("HTTP " + code + " from " + url);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String writeEnvelope(SoapEnvelope envelope) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(SoapEnvelope.ENV).append("\">")
                .append("<v:Header /><v:Body>");
        writeObject(xml, (SoapObject) envelope.bodyOut);
        return xml.append("</v:Body></v:Envelope>").toString();
    }

    /**
     * Every element gets its object's namespace as a default xmlns, whatever the envelope's dotNet
     * flag says; ksoap2 uses that flag to choose the properties' namespace.
     */
    private static void writeObject(StringBuilder xml, SoapObject object) {
        xml.append('<').append(object.getName()).append(" xmlns=\"")
                .append(escape(object.getNamespace())).append("\">");
        for (int i = 0; i < object.getPropertyCount(); i++) {
            Object value = object.getProperty(i);
            String name = object.getPropertyName(i);
            if (value instanceof SoapObject) {
                writeObject(xml, (SoapObject) value);
            } else {
                xml.append('<').append(name).append('>')
                        .append(value == null ? "" : escape(value.toString()))
                        .append("</").append(name).append('>');
            }
        }
        xml.append("</").append(object.getName()).append('>');
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[8192];
                for (int n; (n = stream.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The first element of the Body, read as a SoapObject; null when there is none. */
    private static Object readBody(byte[] answer) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer));
            Element body = firstChild(document.getDocumentElement());
            while (body != null && !"Body".equals(body.getLocalName())) {
                body = nextSibling(body);
            }
            Element response = body == null ? null : firstChild(body);
            if (response != null && "Fault".equals(response.getLocalName())) {
                // A fault throws from call here; ksoap2 instead stores a SoapFault in bodyIn and
                // throws it from getResponse.
                throw new IOException("SOAP fault: " + response.getTextContent());
            }
            return response == null ? null : read(response);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("unreadable SOAP answer", e);
        }
    }

    private static Object read(Element element) {
        Element child = firstChild(element);
        if (child == null) {
            return new SoapPrimitive(element.getNamespaceURI(), element.getLocalName(),
                    element.getTextContent());
        }
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (; child != null; child = nextSibling(child)) {
            object.addProperty(child.getLocalName(), read(child));
        }
        return object;
    }

    private static Element firstChild(Node node) {
        Node child = node.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    private static Element nextSibling(Node node) {
        Node next = node.getNextSibling();
        while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
            next = next.getNextSibling();
        }
        return (Element) next;
    }
}
