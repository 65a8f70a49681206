package de.syrazo.runtime.service.appmanagement.impl.repository;

import de.syrazo.runtime.api.app.AppConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfigurationUtils;
import de.syrazo.runtime.app.xml.configuration.AppXMLPermission;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A configuration obtained from a path.
 */
public class PathAppConfiguration implements AppConfiguration {
	
	/**
	 * The logger to use.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(PathAppConfiguration.class);
	
	/**
	 * Jar file suffix.
	 */
	private static final String JAR_SUFFIX = ".jar";

	/**
	 * The URL of the jar that contains the app described in this configuration.
	 */
	private final URL jarURL;
	
	/**
	 * The name of the App's main class.
	 */
	private final String appClass;
	
	/**
	 * The App's human readable system name.
	 */
	private final String appName;
	
	/**
	 * The App's required API permissions.
	 */
	private final Map<String, SYRAZOPermissionType> apiPermissions;
	
	/**
	 * The App's required device property permissions.
	 */
	private final Map<String, SYRAZOPermissionType> devicePropertyPermissions;
	
	/**
	 * The {@link JarAppClassLoader} used to load binary artifacts.
	 */
	private final JarAppClassLoader jarAppClassLoader;
	
	/**
	 * Unique identifier.
	 */
	private final AppIdentifier identifier;
	
	/**
	 * The icon URL to be displayed for the App.
	 */
	private final String iconURL;
	
	/**
	 * The App's preferred UI width.
	 */
	private final int preferredWidth;
	
	/**
	 * The App's preferred UI height.
	 */
	private final int preferredHeight;

	/**
	 * Creates a new {@link PathAppConfiguration} using the provided path pointing to an app jar file.
	 * 
	 * @param pathToJar a path to an existing, readable App JavaArchiveFile.
	 * @param appIdentifier the unique identifier used to identifier the app jar file.
	 * @throws IOException if the jar used for this constructor is not valid.
	 */
	public PathAppConfiguration(final Path pathToJar, final AppIdentifier appIdentifier) 
			throws IOException {
		// Both arguments are required; all fields derive from them, and a null would otherwise
		// fail deeper with a less clear error.
		Validate.notNull(pathToJar, "pathToJar must not be null");
		Validate.notNull(appIdentifier, "appIdentifier must not be null");

		this.identifier = appIdentifier;

		try {
			// A MalformedURLException is rewrapped, so callers only have to handle IOException.
			this.jarURL = new URL(pathToJar.toUri().toURL().toExternalForm());
		} catch (MalformedURLException malformedURLException) {
			throw new IOException(malformedURLException.getMessage(), malformedURLException);
		}

		// The jar is checked before the class loader is created, because the class loader's scan
		// only logs failures instead of throwing.
		this.assertUrlPointsToReadableJar();
		this.jarAppClassLoader = new JarAppClassLoader(this.jarURL);
		
		try {
			// The app descriptor is read from the entry "SYRAZOApp.xml" inside the jar.
			final AppXMLConfiguration appXMLConfiguration = AppXMLConfigurationUtils.loadConfiguration(pathToJar.toAbsolutePath().toFile(), "SYRAZOApp.xml");
			this.appClass = appXMLConfiguration.getClassName();
			this.appName = appXMLConfiguration.getName();
			this.iconURL = appXMLConfiguration.getIconUrl();
			this.preferredWidth = appXMLConfiguration.getPreferredWidth();
			this.preferredHeight = appXMLConfiguration.getPreferredHeight();
			
			// These run after appName is assigned, so warnings about unknown permission types can
			// name the app.
			this.apiPermissions = convertToPermissionMap(appXMLConfiguration.getAPIPermissions());
			this.devicePropertyPermissions = convertToPermissionMap(appXMLConfiguration.getDevicePropertyPermissions());
		} catch (IOException ioException) {
			// Rewraps the exception with the same message and keeps the original as the cause.
			throw new IOException(ioException.getMessage(), ioException);
		}
	}
	
	/**
	 * Tests if the jarURL points to a readable jar.
	 * 
	 * @throws IOException if the jarURL does not point to a readable jar.
	 */
	private void assertUrlPointsToReadableJar() throws IOException {
		try {
			final Path jarPath = Paths.get(this.jarURL.toURI()).toAbsolutePath();
			// The readability check comes before the suffix check, so a missing file reports an
			// IOException even when its name lacks ".jar".
			if (!Files.isReadable(jarPath)) {
				throw new IOException(String.format("Unable to read jar file '%s'", jarPath));
			}
			
			if (this.isJarSuffixMissing()) {
				// A wrong suffix is an unchecked IllegalArgumentException and is not converted to
				// IOException.
				throw new IllegalArgumentException("URL does not point to a jar file: " + jarPath);
			}
		} catch (URISyntaxException uriSyntaxException) {
			throw new IOException(uriSyntaxException);
		}
	}
	
	/**
	 * Creates a String to permission type HashMap that is based on a list of {@link AppXMLPermission AppXMLPermissions}.
	 * 
	 * @param xmlPermissions a list containing the permissions from the App XML configuration.
	 * 
	 * @return a Map that associates an AppXMLPermission's name with an SYRAZOPermissionType. Unknown SYRAZOPermissionTypes
	 * will not be added and cause warnings to be logged.
	 */
	private Map<String, SYRAZOPermissionType> convertToPermissionMap(final Iterable<AppXMLPermission> xmlPermissions) {
		Map<String, SYRAZOPermissionType> permissions = new HashMap<String, SYRAZOPermissionType>();
		
		for (AppXMLPermission xmlPermission : xmlPermissions) {
			String type = xmlPermission.getType();
			
			try {
				// The match is case-insensitive toward upper-case enum names, so "read" maps to
				// READ. If one name appears twice, the later entry wins.
				SYRAZOPermissionType permissionType = SYRAZOPermissionType.valueOf(type.toUpperCase());
				permissions.put(xmlPermission.getName(), permissionType);
			} catch (IllegalArgumentException e) {
				LOGGER.warn("App '{}' has an unknown permission type: '{}'", this.appName, type, e);
			}
		}
		
		return permissions;
	}

	/**
	 * Tests if the suffix of the URL object used for loading the jar does not have a proper file extension.
	 * 
	 * Checks if the file extension equals {@value #JAR_SUFFIX}.
	 * 
	 * @return true, if the jar file suffix is unexpected.
	 */
	private boolean isJarSuffixMissing() {
		// The check ignores case, so "App.JAR" is accepted.
		return !this.jarURL.getFile().toLowerCase().endsWith(JAR_SUFFIX);
	}

	@Override
	public final URL getJarURL() {
		return this.jarURL;
	}
	
	@Override
	public final ClassLoader getBinaryClassLoader() {
		return this.jarAppClassLoader;
	}
	
	@Override
	public final String getMainClassName() {
		return this.appClass;
	}
	
	@Override
	public final String getBinaryName() {
		return this.appName;
	}
	
	@Override
	public final Map<String, SYRAZOPermissionType> getAPIPermissions() {
		// Callers get read-only views; the internal maps never leave this class in a mutable form.
		return Collections.unmodifiableMap(this.apiPermissions);
	}
	
	@Override
	public final Map<String, SYRAZOPermissionType> getDevicePropertyPermissions() {
		return Collections.unmodifiableMap(this.devicePropertyPermissions);
	}
	
	@Override
	public String getIconURL() {
		return this.iconURL;
	}
	
	@Override
	public int getPreferredWidth() {
		return this.preferredWidth;
	}
	
	@Override
	public int getPreferredHeight() {
		return this.preferredHeight;
	}

	@Override
	public final AppIdentifier getBinaryIdentifier() {
		return this.identifier;
	}

}
