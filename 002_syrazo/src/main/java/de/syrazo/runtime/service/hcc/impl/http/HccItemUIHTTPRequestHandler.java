/*
 * Serves per-item UI fragments, as JavaScript, CSS, HTML or details HTML, from classpath
 * resources. The output request parameter picks the fragment type and the sub-path gives the item
 * name. Static maps built once at class load link each output value to a content type, a file
 * suffix and a cache map. handleRequest checks the output value and returns an HccItemResponse,
 * whose getStringContent fills the cache through addContent on first use and then serves from it.
 * Loaded files stay cached for the life of the class, while files that are not found are not
 * cached and are looked up again on every request.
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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Needed for loading UI components on the client-side.
 */
public final class HccItemUIHTTPRequestHandler implements IOLITEHTTPRequestHandler {
	
	/**
	 * Path where the source files are located.
	 */
	private static final String RESOURCE_PATH = "de/syrazo/runtime/service/hcc/impl/ui/items/";

	/**
	 * File extension for javascript files.
	 */
	private static final String FILE_EXTENSION_JAVASCRIPT = ".js";

	/**
	 * File extension for css files.
	 */
	private static final String FILE_EXTENSION_CSS = ".css";

	/**
	 * File extension for html files.
	 */
	private static final String FILE_EXTENSION_HTML = ".html";

	/**
	 * File extension for details html files.
	 */
	private static final String FILE_EXTENSION_DETAILS_HTML = "Details.html";

	/**
	 * Holds only the output type and item name; the file is resolved when the body is read, not in
	 * the constructor.
	 */
	private static final class HccItemResponse extends IOLITEHTTPTextResponse {
		private final String outputType;
		private final String contentType;
		private final String itemClass;

		/**
		 * Constructor
		 * @param outputType file type
		 * @param itemClass class type
		 */
		protected HccItemResponse(final String outputType, final String itemClass) {
			// Throws NullPointerException for an output type absent from OUTPUT_TYPE_MAPPING;
			// handleRequest checks that map first, so calls from there always pass.
			this.contentType = Validate.notNull(OUTPUT_TYPE_MAPPING.get(outputType), "Unknown output type: " + outputType + " in mapping.");
			this.outputType = outputType;
			this.itemClass = itemClass;
		}
	
		@Override
		public String getContentType() {
			return this.contentType;
		}
	
		@Override
		public Map<String, String> getCookies() {
			return Collections.emptyMap();
		}
	
		@Override
		public Map<String, String> getHeaderKeyValuePairs() {
			return Collections.emptyMap();
		}
	
		@Override
		public int getHTTPStatus() {
			return HTTPStatus.OK.code;
		}
	
		@Override
		protected String getCharset() {
			return "UTF-8";
		}
	
		@Override
		protected String getStringContent() {
			// The first read loads the file into the per-type cache; the second lookup then
			// decides between cached content and the not-found text.
			if(!CONTENT_TYPE_FILE_MAPPING.get(this.outputType).containsKey(this.itemClass)) {
				addContent(this.outputType, this.itemClass);
			}
			if(CONTENT_TYPE_FILE_MAPPING.get(this.outputType).containsKey(this.itemClass)) {
				return CONTENT_TYPE_FILE_MAPPING.get(this.outputType).get(this.itemClass);
			} else {
				LOGGER.warn("Requestet file " + this.itemClass + FILE_EXTENSION_MAPPING.get(this.outputType) + " not found.");
				// The item name comes from the request path, so it is HTML-escaped before being
				// echoed; this text goes out with the same status 200 and content type as real
				// content.
				return "Requestet file " + StringEscapeUtils.escapeHtml4(this.itemClass) + FILE_EXTENSION_MAPPING.get(this.outputType) + " not found.";
			}
		}
	}

	/**
	 * Set of uri paths for loading items in HCC UI.
	 */
	private static final Set<String> ITEM_PATHS = new HashSet<String>();

	/**
	 * List of item names that uses another file for specific output.
	 */
	private static final Map<String, String> ALTERNATIVE_FILE_NAME = new HashMap<String, String>();

	/**
	 * Contains mapping between outputType as trigger type and content type.
	 */
	static final Map<String, String> OUTPUT_TYPE_MAPPING = new HashMap<String, String>();

	/**
	 * Contains mapping between outputType as trigger type and file extension type.
	 */
	static final Map<String, String> FILE_EXTENSION_MAPPING = new HashMap<String, String>();

	/**
	 * Contains mapping between all outputTypes and relevant source files.
	 */
	final static Map<String, Map<String, String>> CONTENT_TYPE_FILE_MAPPING = new HashMap<String, Map<String, String>>();
	/**
	 * Contains all javascript source files.
	 */
	private static final Map<String, String> JS_FILE_MAPPING = new ConcurrentHashMap<String, String>();

	/**
	 * Contains all css source files.
	 */
	private static final Map<String, String> CSS_FILE_MAPPING = new ConcurrentHashMap<String, String>();

	/**
	 * Contains all html source files.
	 */
	private static final Map<String, String> HTML_FILE_MAPPING = new ConcurrentHashMap<String, String>();

	/**
	 * Contains all details html source files.
	 */
	private static final Map<String, String> DETAILS_FILE_MAPPING = new ConcurrentHashMap<String, String>();

	/**
	 * Parameter name for the output.
	 */
	private static final String PARAMETER_NAME_OUTPUT = "output";

	/**
	 * Parameter value for details html content of widget.
	 */
	private static final String PARAMETER_VALUE_WIDGET_DETAILS_HTML = "details";

	/**
	 * Parameter value for html content of widget.
	 */
	private static final String PARAMETER_VALUE_WIDGET_HTML = "html";

	/**
	 * Parameter value for javascript content of widget.
	 */
	private static final String PARAMETER_VALUE_WIDGET_JAVASCRIPT = "js";

	/**
	 * Parameter value for css content of widget.
	 */
	private static final String PARAMETER_VALUE_WIDGET_CSS = "css";
	/**
	 * Initialize static contents.
	 */
	static {
		// Both names fall back to the RuleDeviceItem file of the same suffix in addContent when
		// their own resource is absent.
		ALTERNATIVE_FILE_NAME.put("RuleWeatherItem", "RuleDeviceItem");
		ALTERNATIVE_FILE_NAME.put("RuleSituationItem", "RuleDeviceItem");
		
		// The four output values html, details, css and js each map to a suffix, a content type
		// and a cache. The three maps must share keys, because handleRequest checks only
		// OUTPUT_TYPE_MAPPING before the others are looked up with the same key.
		FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, FILE_EXTENSION_HTML);
		FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, FILE_EXTENSION_DETAILS_HTML);
		FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, FILE_EXTENSION_CSS);
		FILE_EXTENSION_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, FILE_EXTENSION_JAVASCRIPT);
		
		OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, "text/css");
		OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, "text/html");
		OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, "text/html");
		OUTPUT_TYPE_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, "application/javascript");

		// The outer HashMap is only written here during class initialization and only read
		// afterwards; the inner ConcurrentHashMaps take the writes made by concurrent requests.
		CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_HTML, HTML_FILE_MAPPING);
		CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_DETAILS_HTML, DETAILS_FILE_MAPPING);
		CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_CSS, CSS_FILE_MAPPING);
		CONTENT_TYPE_FILE_MAPPING.put(PARAMETER_VALUE_WIDGET_JAVASCRIPT, JS_FILE_MAPPING);

		// Each entry is an item name followed by a slash; the set is exposed through getItemPaths
		// and is not consulted by handleRequest.
		ITEM_PATHS.add("DeviceItem" + "/");
		ITEM_PATHS.add("RuleItem" + "/");
		ITEM_PATHS.add("BillItem" + "/");
		ITEM_PATHS.add("CLStoreRuleItem" + "/");
		ITEM_PATHS.add("DoorItem" + "/");
		ITEM_PATHS.add("HeaterItem" + "/");
		ITEM_PATHS.add("MeterItem" + "/");
		ITEM_PATHS.add("MessageItem" + "/");
		ITEM_PATHS.add("PersonItem" + "/");
		ITEM_PATHS.add("RuleDeviceItem" + "/");
		ITEM_PATHS.add("RuleSituationItem" + "/");
		ITEM_PATHS.add("RuleWeatherItem" + "/");
		ITEM_PATHS.add("SensorItem" + "/");
		ITEM_PATHS.add("SituationItem" + "/");
		ITEM_PATHS.add("TimeConditionItem" + "/");
		ITEM_PATHS.add("UserInputItem" + "/");
		ITEM_PATHS.add("WeatherItem" + "/");
		ITEM_PATHS.add("ZoneRuleDeviceItem" + "/");
		ITEM_PATHS.add("ZoneRuleItem" + "/");
	}
	
	/**
	 * Logger
	 */
	final static Logger LOGGER = LoggerFactory.getLogger(HccItemUIHTTPRequestHandler.class);

	/**
	 * This method returns ITEM_PATHS.
	 * @return ITEM_PATHS
	 */
	public static Set<String> getItemPaths() {
		// Returns the set itself rather than a copy, so a change made by one caller is seen by
		// every later caller.
		return ITEM_PATHS;
	}

	/**
	 * Add content of relevant resource.
	 * @param outputType file type
	 * @param itemClass name of the file
	 */
	static void addContent(final String outputType, final String itemClass) {
		// Content stays null when no resource is found or loading fails; then nothing is cached
		// and the same lookup runs again on the next request.
		String content = null;
		if(FILE_EXTENSION_MAPPING.containsKey(outputType)) {
			// Example: output css with item DoorItem gives
			// de/syrazo/runtime/service/hcc/impl/ui/items/DoorItem.css, and output details gives
			// DoorItemDetails.html in the same folder.
			String resourcePath = RESOURCE_PATH + itemClass + FILE_EXTENSION_MAPPING.get(outputType);
			URL resourceURL = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
			if(resourceURL == null) {
				// Only names listed in ALTERNATIVE_FILE_NAME get a second try; for RuleWeatherItem
				// with output js the fallback path ends in RuleDeviceItem.js.
				if(ALTERNATIVE_FILE_NAME.containsKey(itemClass)) {
					resourcePath = RESOURCE_PATH + ALTERNATIVE_FILE_NAME.get(itemClass) + FILE_EXTENSION_MAPPING.get(outputType);
					resourceURL = Thread.currentThread().getContextClassLoader().getResource(resourcePath);
					if(resourceURL == null) {
						return;
					} else {
						try {
							content = StaticResources.loadResource(resourcePath);
						} catch (IOException e) {
							// A read failure is logged and leaves the cache untouched.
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
		if(content != null) {
			// Stored under the requested name, not the fallback name, so later reads of an aliased
			// item such as RuleWeatherItem hit the cache directly.
			CONTENT_TYPE_FILE_MAPPING.get(outputType).put(itemClass, content);
		}
	}

	@Override
	@Nonnull
	public IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
		
		// A missing output parameter throws NullPointerException from Validate outside the try
		// below, so it is not turned into a 404.
		final String outputType = Validate.notNull(request.getParameter(PARAMETER_NAME_OUTPUT), "argument output must not be null.");
		if(OUTPUT_TYPE_MAPPING.containsKey(outputType)) {
			try {
				// The item name is the sub-path with every slash removed, so DoorItem/ and
				// /DoorItem both become DoorItem.
				return new HccItemResponse(outputType, subPath.replace("/", ""));
			} catch (final Throwable t) {
				LOGGER.error("Failed to process request", t);
			}
		} else {
			// Unknown output values such as xml fall through to the 404 below.
			LOGGER.warn("Unknown parameter output=" + outputType);
		}
		return new IOLITEHTTPServiceEmptyContentStatusOnlyResponse(HTTPStatus.NOT_FOUND);
	}

	@Override
	public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {}
}
