/*
 * Opens a fixed URI in the desktop's default browser when run, and builds the local HCC address
 * from the HTTP service settings of a runtime XML configuration. Failures in either path are
 * logged and absorbed rather than thrown. run returns early on a headless or unsupported desktop,
 * and the port falls back to 80 whenever any level of the configuration is missing or its value
 * cannot be parsed.
 */
package de.syrazo.deployment.plainjava;

import de.syrazo.runtime.core.xml.configuration.ComponentXMLConfiguration;
import de.syrazo.runtime.core.xml.configuration.RuntimeServices;
import de.syrazo.runtime.core.xml.configuration.RuntimeXMLConfiguration;

import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BrowserNavigatingRunnable implements Runnable {
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(BrowserNavigatingRunnable.class);

	@Nonnull
	private static final String HCC_URI_FORMAT = "http://localhost:%d/hcc/";
	private static final int DEFAULT_PORT = 80;

	@Nonnull
	private final URI address;

	/**
	 * Creates a runnable that opens the given URI in the desktop browser.
	 *
	 * @param uriToOpen the URI to open when running this runnable
	 */
	public BrowserNavigatingRunnable(@Nonnull URI uriToOpen) {
		// The URI is fixed at construction; run may be called repeatedly and opens it each time.
		this.address = Objects.requireNonNull(uriToOpen, "'uriToOpen' must not be null");
	}

	@Override
	public final void run() {
		if (GraphicsEnvironment.isHeadless()) {
			LOGGER.warn("Failed to open '{}' in browser: Environment is headless.", this.address);
			return;
		}

		if (!Desktop.isDesktopSupported()) {
			LOGGER.warn("Failed to open '{}' in browser: Desktop is unsupported.", this.address);
			return;
		}

		try {
			Desktop.getDesktop().browse(this.address);
		} catch (IOException | UnsupportedOperationException | SecurityException e) {
			// Only logged, so a caller running this on a thread sees no failure.
			LOGGER.warn("Failed to open '{}' in browser: '{}'", this.address, e.getMessage());
		}
	}

	/**
	 * Creates the HCC URI to point to the HCC instance defined by the given configuration.
	 *
	 * @param configuration the configuration
	 * @return the HCC URI
	 * @throws URISyntaxException if the created URI cannot be parsed
	 */
	@Nonnull
	public static URI createHccUri(@Nonnull RuntimeXMLConfiguration configuration) throws URISyntaxException {
		Objects.requireNonNull(configuration, "'configuration' must not be null");
		return new URI(String.format(HCC_URI_FORMAT, getPortNumber(configuration)));
	}

	/**
	 * Walks services, then the http component, then its map, then the http.port key, returning
	 * DEFAULT_PORT at the first null.
	 */
	private static int getPortNumber(@Nonnull RuntimeXMLConfiguration configuration) {
		RuntimeServices runtimeServices = configuration.getServices();
		if (runtimeServices == null) {
			return DEFAULT_PORT;
		}

		ComponentXMLConfiguration httpConfiguration = runtimeServices.http;
		if (httpConfiguration == null) {
			return DEFAULT_PORT;
		}

		Map<String, String> hccConfigurationMap = httpConfiguration.getConfiguration();
		if (hccConfigurationMap == null) {
			return DEFAULT_PORT;
		}

		String portNumber = hccConfigurationMap.get("http.port");
		if (portNumber == null) {
			return DEFAULT_PORT;
		}

		try {
			return Integer.parseInt(portNumber);
		} catch (NumberFormatException e) {
			LOGGER.warn("Failed to parse HCC port from configuration '{}'. Using default '{}': {}", portNumber, DEFAULT_PORT, e.getMessage());
			return DEFAULT_PORT;
		}
	}

	@Override
	public final String toString() {
		return String.format("%s{address=%s}", this.getClass().getSimpleName(), this.address);
	}
}
