package de.syrazo.runtime.service.appmanagement.impl.store;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfiguration;
import de.syrazo.runtime.app.xml.configuration.AppXMLConfigurationUtils;
import de.syrazo.runtime.app.xml.configuration.AppXMLPermission;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.AbstractAppDescription;
import de.syrazo.runtime.service.appmanagement.AppDescription;
import de.syrazo.runtime.service.appmanagement.AppIcon;
import de.syrazo.runtime.service.appmanagement.AppState;
import de.syrazo.runtime.service.appmanagement.AppVersion;
import de.syrazo.runtime.service.appmanagement.impl.icons.AppIconCache;
import de.syrazo.runtime.service.permission.SYRAZOPermissionType;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description of an app read from a local package file rather than from a remote store. It always
 * starts in the UNINSTALLED state.
 */
class UninstalledAppDescription extends AbstractAppDescription implements AppDescription {

	private static final Logger LOGGER = LoggerFactory.getLogger(UninstalledAppDescription.class);

	private final AppIcon appIcon;

	/**
	 * Create a new AppDescription for an uninstalled app.
	 *
	 * @param app
	 *            Application to base the {@link AppDescription} on
	 * @param store
	 *            AppStore to create the {@link AppDescription} within
	 * @param jarFile
	 *            Application package providing application properties
	 * @param categories
	 *            Application categories
	 * @param appIconCache
	 *            {@link AppIconCache} implementation used to fetch the icon provided in the {@link AppDescription}.
	 * @throws IOException
	 *             Thrown in case there was an error reading the source file
	 */
	public UninstalledAppDescription(final AppIdentifier app, final AppStoreIdentifier store, final File jarFile, final Collection<AppStoreCategoryIdentifier> categories, final AppIconCache<File> appIconCache) throws IOException {
		super(store, app, AppState.UNINSTALLED);

		Validate.notNull(jarFile, "jarFile must not be null");
		Validate.notNull(categories, "categories must not be null");
		Validate.notNull(appIconCache, "appIconCache must not be null");

		// The icon is taken from the package file itself through the cache, so it is looked up by
		// the file.
		appIcon = appIconCache.getAppIcon(jarFile);

		// Name and permissions are read from the "SYRAZOApp.xml" entry of the package; an error
		// while reading it surfaces as IOException.
		final AppXMLConfiguration xmlConfig = AppXMLConfigurationUtils.loadConfiguration(jarFile, "SYRAZOApp.xml");
		super.putProperty("appName", xmlConfig.getName());

		// Create AppVersion carrying the permissions declared in the app configuration
		final AppVersion appVersion = createNextAppVersion(app);
		appVersion.addAPIPermissions(convertToPermissionMap(xmlConfig.getAPIPermissions()));
		appVersion.addDevicePropertyPermissions(convertToPermissionMap(xmlConfig.getDevicePropertyPermissions()));

		addCategories(categories);
		super.addVersion(appVersion);

	}

	/**
	 * Create a new {@link AppVersion} named after the current time, with a random store version id.
	 *
	 * @param identifier
	 *            Application the version is created for
	 * @return The created {@link AppVersion}
	 */
	private static AppVersion createNextAppVersion(final AppIdentifier identifier) {
		// Each call yields a distinct version: it is named after the current time and has a random
		// UUID store id. Both minimum and maximum runtime version are set to the running runtime
		// version.
		assert identifier != null : "identifier must not be null";

		final String appStoreVersionId = UUID.randomUUID().toString();
		final Date nextVersionDate = Calendar.getInstance().getTime();
		final String nextVersionName = nextVersionDate.toString();
		LOGGER.trace("Next version date: {}", nextVersionDate);
		return new AppVersion(nextVersionDate, nextVersionName, appStoreVersionId, SYRAZORuntime.RUNTIME_VERSION, SYRAZORuntime.RUNTIME_VERSION);
	}

	/**
	 * Create map containing {@link SYRAZOPermissionType}s for names of the permission. Skips unknown permission types.
	 *
	 * @param xmlPermissions
	 *            XML permissions to be converted
	 * @return Resulting map of converted permissions
	 */
	private Map<String, SYRAZOPermissionType> convertToPermissionMap(final Iterable<AppXMLPermission> xmlPermissions) {
		// Type names are matched in upper case, so "read" and "READ" both map to READ. Entries
		// with unknown types are logged and dropped, and a repeated name keeps the last type.
		assert xmlPermissions != null : "xmlPermissions must not be null";

		final Map<String, SYRAZOPermissionType> permissions = new HashMap<String, SYRAZOPermissionType>();

		for (final AppXMLPermission xmlPermission : xmlPermissions) {
			final String type = xmlPermission.getType();
			try {
				final SYRAZOPermissionType permissionType = SYRAZOPermissionType.valueOf(type.toUpperCase());
				permissions.put(xmlPermission.getName(), permissionType);
			} catch (final IllegalArgumentException e) {
				LOGGER.warn("Unknown permission type found: '{}'", type, e);
			}
		}

		return permissions;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.AppDescription#getIcon()
	 */
	@Override
	public final AppIcon getIcon() {
		return appIcon;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.AppDescription#getFrontendURI()
	 */
	@Override
	public final URI getFrontendURI() {
		// Local packages have no frontend, so the shared empty URI is returned.
		return EMPTY_URI;
	}

	/*
	 * (non-Javadoc)
	 * @see de.syrazo.runtime.service.appmanagement.AppDescription#getScreenshots()
	 */
	@Override
	public final Set<URI> getScreenshots() {
		LOGGER.warn("Apps from the local (debug) app store do not provide screenshots.");
		return Collections.emptySet();
	}

	/**
	 * Remove an {@link AppVersion} from this {@link AppDescription}.
	 *
	 * @param version
	 *            {@link AppVersion} to be removed.
	 */
	final void removeVersion(final AppVersion version) {
		Validate.notNull(version, "version must not be null");

		super.removeOldVersion(version);
	}

}
