/*
 * Serves item UI files (HTML, details HTML, CSS or JavaScript) from the classpath. The request's
 * output parameter picks the kind of file and the sub path picks the item class. handleRequest
 * checks the output value against OUTPUT_TYPE_MAPPING and wraps it, with the cleaned item class,
 * in an HccItemResponse; the file text is read only when that response's content is asked for.
 * getStringContent then calls addContent on a cache miss, which builds the resource path, falls
 * back to ALTERNATIVE_FILE_NAME when the item's own file is absent, and stores the text in the
 * per-output map of CONTENT_TYPE_FILE_MAPPING. All these maps are static, filled in the static
 * initializer and shared by every handler instance.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.HTTPStatus;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPTextResponse;
import de.syrazo.common.requesthandler.StaticResources;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceEmptyContentStatusOnlyResponse;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for providing the entity UI of the items.
 */
public final class HccItemUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {

    /**
     * Resource folder on the context class loader; a request for "DoorItem" with output "js" reads
     * "de/syrazo/runtime/service/hcc/impl/ui/items/DoorItem.js".
     */
    private static final String RESOURCE_PATH = "de/syrazo/runtime/service/hcc/impl/ui/items/";

    private static final String FILE_EXTENSION_JAVASCRIPT = ".js";
    private static final String FILE_EXTENSION_CSS = ".css";
    private static final String FILE_EXTENSION_HTML = ".html";
    /**
     * Used for output "details", so DoorItem resolves to DoorItemDetails.html, next to
     * DoorItem.html.
     */
    private static final String FILE_EXTENSION_DETAILS_HTML = "Details.html";

    /**
     * The body is the cached file text for one output type and item class. Headers, cookies and
     * status are fixed, so a file that is not found still answers 200, with a plain message as the
     * body.
     */
    private static final class HccItemResponse extends IOLITEHTTPTextResponse {

        private final String outputType;
        private final String contentType;
        private final String itemClass;

        protected HccItemResponse(String outputType, String itemClass) {
            // Validate.notNull throws NullPointerException with this message when the output type
            // has no content type; handleRequest checks the key first and also catches any
            // Throwable thrown from here.
            this.contentType = Validate.notNull(OUTPUT_TYPE_MAPPING.get(outputType),
                                                "Unknown output type: " + outputType + " in mapping.");
            this.outputType = outputType;
            this.itemClass = itemClass;
        }

        @Override
        public Map<String, String> getCookies() {
            return Collections.emptyMap();
        }

        @Override
        public String getContentType() {
            return this.contentType;
        }

        @Override
        public int getHTTPStatus() {
            return HTTPStatus.OK.code;
        }

        @Override
        public Map<String, String> getHeaderKeyValuePairs() {
            return Collections.emptyMap();
        }

        @Override
        protected String getStringContent() {
            // Loads the file on the first request for this pair. A file that was not found is not
            // cached, so each later request for it looks it up again.
            if (!CONTENT_TYPE_FILE_MAPPING.get(this.outputType).containsKey(this.itemClass)) {
                addContent(this.outputType, this.itemClass);
            }
            // Checked again because addContent returns silently when the resource is missing or
            // fails to load.
            if (CONTENT_TYPE_FILE_MAPPING.get(this.outputType).containsKey(this.itemClass)) {
                return CONTENT_TYPE_FILE_MAPPING.get(this.outputType).get(this.itemClass);
            } else {
                LOGGER.warn("Requestet file " + this.itemClass + FILE_EXTENSION_MAPPING.get(this.outputType) + " not found.");
                // The same text goes to the log and to the body, e.g. item class FooItem with
                // output css gives "Requestet file FooItem.css not found.".
                return "Requestet file " + this.itemClass + FILE_EXTENSION_MAPPING.get(this.outputType) + " not found.";
            }
        }

        @Override
        protected String getCharset() {
            return "UTF-8";
        }

    }
    /**
     * Item directory names, each ending in a slash; they are exposed through getItemPaths and are
     * not consulted when files are served here.
     */
    private static final Set<String> ITEM_PATHS = new HashSet<>();

    /**
     * Item classes that reuse another item's files when their own are absent, e.g.
     * RuleWeatherItem.js falls back to RuleDeviceItem.js.
     */
    private static final Map<String, String> ALTERNATIVE_FILE_NAME = new HashMap<>();
    /**
     * Maps the output parameter value to the HTTP content type; its keys decide which output
     * values handleRequest accepts.
     */
    static final Map<String, String> OUTPUT_TYPE_MAPPING = new HashMap<>();
    static final Map<String, String> FILE_EXTENSION_MAPPING = new HashMap<>();
    /**
     * Outer key is the output parameter value, inner map is item class to loaded file text. The
     * inner maps are ConcurrentHashMaps shared by all requests.
     */
    static final Map<String, Map<String, String>> CONTENT_TYPE_FILE_MAPPING = new HashMap<>();
    /**
     * One cache per output type, reached through CONTENT_TYPE_FILE_MAPPING. ConcurrentHashMap lets
     * concurrent requests read and fill these caches; if two requests load the same file at once,
     * both simply put it.
     */
    private static final Map<String, String> JS_FILE_MAPPING = new ConcurrentHashMap<>();
    private static final Map<String, String> CSS_FILE_MAPPING = new ConcurrentHashMap<>();
    private static final Map<String, String> HTML_FILE_MAPPING = new ConcurrentHashMap<>();
    private static final Map<String, String> DETAILS_FILE_MAPPING = new ConcurrentHashMap<>();

    private static final transient String PARAMETER_NAME_OUTPUT = "output";
    private static final transient String PARAMETER_VALUE_WIDGET_DETAILS_HTML = "details";
    private static final transient String PARAMETER_VALUE_WIDGET_HTML = "html";
    private static final transient String PARAMETER_VALUE_WIDGET_JAVASCRIPT = "js";
    private static final transient String PARAMETER_VALUE_WIDGET_CSS = "css";
    static final Logger LOGGER;

    static {
        ALTERNATIVE_FILE_NAME.put("RuleWeatherItem", "RuleDeviceItem");
        ALTERNATIVE_FILE_NAME.put("RuleSituationItem", "RuleDeviceItem");
        FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, FILE_EXTENSION_HTML);
        FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, FILE_EXTENSION_DETAILS_HTML);
        FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, FILE_EXTENSION_CSS);
        FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, FILE_EXTENSION_JAVASCRIPT);

        OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, "text/css");
        OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, "text/html");
        OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, "text/html");
        OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, "application/javascript");
        
        CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, HTML_FILE_MAPPING);
        CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, DETAILS_FILE_MAPPING);
        CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, CSS_FILE_MAPPING);
        CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, JS_FILE_MAPPING);

        ITEM_PATHS.add("DeviceItem/");
        ITEM_PATHS.add("RuleItem/");
        ITEM_PATHS.add("BillItem/");
        ITEM_PATHS.add("CLStoreRuleItem/");
        ITEM_PATHS.add("DoorItem/");
        ITEM_PATHS.add("HeaterItem/");
        ITEM_PATHS.add("MeterItem/");
        ITEM_PATHS.add("MessageItem/");
        ITEM_PATHS.add("PersonItem/");
        ITEM_PATHS.add("RuleDeviceItem/");
        ITEM_PATHS.add("RuleSituationItem/");
        ITEM_PATHS.add("RuleWeatherItem/");
        ITEM_PATHS.add("SensorItem/");
        ITEM_PATHS.add("SituationItem/");
        ITEM_PATHS.add("TimeConditionItem/");
        ITEM_PATHS.add("UserInputItem/");
        ITEM_PATHS.add("WeatherItem/");
        ITEM_PATHS.add("ZoneRuleDeviceItem/");
        ITEM_PATHS.add("ZoneRuleItem/");

        LOGGER = LoggerFactory.getLogger(HccItemUIHTTPRequestHandler.class);
    }

    @Override
    public IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {
        // A missing output parameter makes Validate.notNull throw NullPointerException here,
        // outside the try, so the exception leaves handleRequest instead of producing the 404
        // below.
        String outputType = Validate.notNull(request.getParameter(PARAMETER_NAME_OUTPUT), "argument output must not be null.");

        // Unknown output values and any failure while creating the response both end in the 404
        // below.
        if (OUTPUT_TYPE_MAPPING.containsKey(outputType)) {
            try {
                // Every slash is removed, e.g. "DoorItem/" becomes "DoorItem" and "a/b" becomes
                // "ab".
                return new HccItemResponse(outputType, subPath.replace("/", ""));
            } catch (Throwable t) {
                LOGGER.error("Failed to process request", t);
            }
        } else {
            LOGGER.warn("Unknown parameter " + PARAMETER_NAME_OUTPUT + "=" + outputType);
        }

        return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NotFound);
    }

    @Override
    public void handlerRemoved(String mapping, EntityIdentifier entityID) {
    }

    /**
     * Leaves the cache unchanged when the output type is unknown, when neither file exists or when
     * loading throws IOException. The alternative name is tried only after the item's own resource
     * is missing. The text is stored under the requested item class, so later requests for
     * RuleWeatherItem hit the cache directly.
     */
    static void addContent(String outputType, String itemClass) {
        String content = null;
        if (FILE_EXTENSION_MAPPING.containsKey(outputType)) {
            String resourcePath = RESOURCE_PATH + itemClass + FILE_EXTENSION_MAPPING.get(outputType);
            // Uses the context class loader of the request thread, so the resources must be
            // visible to that loader.
            URL resourceURL = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
            if (resourceURL == null) {
                if (ALTERNATIVE_FILE_NAME.containsKey(itemClass)) {
                    resourcePath = RESOURCE_PATH + ALTERNATIVE_FILE_NAME.get(itemClass) + FILE_EXTENSION_MAPPING.get(outputType);
                    resourceURL = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
                    if (resourceURL == null) {
                        return;
                    } else {
                        try {
                            content = StaticResources.loadResource(resourcePath);
                        } catch (IOException e) {
                            LOGGER.error("Failed to load '{}', error: {}", resourcePath, e.getMessage(), e);
                            return;
                        }
                    }
                }
            } else {
                try {
                    content = StaticResources.loadResource(resourcePath);
                } catch (IOException e) {
                    LOGGER.error("Failed to load '{}', error: {}", resourcePath, e.getMessage(), e);
                    return;
                }
            }
        }
        // content is null here only when the output type is unknown, or when the item's file is
        // missing and the item has no alternative name.
        if (content != null) {
            CONTENT_TYPE_FILE_MAPPING.get(outputType).put(itemClass, content);
        }
    }

    /**
     * Returns the static set itself, so callers see the shared set and can change it.
     */
    public static Set<String> getItemPaths(){
        return ITEM_PATHS;
    }
}
