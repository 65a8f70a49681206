/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.transport.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/** HTTP requests to devices (descriptions, SOAP control, GENA eventing) and the XML helpers they need. */
public final class HttpTransport {

    private static final Duration TIMEOUT = Duration.ofSeconds(5);

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(TIMEOUT).build();

    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "upnp-renewal");
        thread.setDaemon(true);
        return thread;
    });

    private HttpTransport() {
    }

    /** The scheduler for subscription renewals. */
    public static ScheduledExecutorService scheduler() {
        return SCHEDULER;
    }

    /** Sends a request (any method, e.g. SUBSCRIBE) and returns the response with its body as text. */
    public static HttpResponse<String> send(String method, URL url, Map<String, String> headers, String body) throws IOException {
        try {
            final HttpRequest.Builder builder = HttpRequest.newBuilder(url.toURI()).timeout(TIMEOUT)
                    .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                            : HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8));
            headers.forEach(builder::header);
            return CLIENT.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        } catch (URISyntaxException e) {
            throw new IOException("Invalid URL " + url, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting for " + url, e);
        }
    }

    /** Reads an XML document from the given URL. */
    public static Document get(URL url) throws IOException {
        final HttpResponse<String> response = send("GET", url, Map.of(), null);
        if (response.statusCode() != 200) {
            throw new IOException(String.format("GET %s answered %d", url, response.statusCode()));
        }
        return parse(response.body());
    }

    public static Document parse(String xml) throws IOException {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Invalid XML: " + e.getMessage(), e);
        }
    }

    /** Local name of an element, with any namespace prefix dropped. */
    public static String localName(Node node) {
        final String name = node.getNodeName();
        final int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    public static List<Element> children(Element parent, String localName) {
        final List<Element> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(localName(node)))) {
                result.add((Element) node);
            }
        }
        return result;
    }

    public static Element child(Element parent, String localName) {
        final List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Trimmed text of a child element, or null if there is none. */
    public static String text(Element parent, String localName) {
        final Element element = child(parent, localName);
        return element == null ? null : element.getTextContent().trim();
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
