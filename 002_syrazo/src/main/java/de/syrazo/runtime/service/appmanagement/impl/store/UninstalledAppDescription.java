/*
 * Describes an app that exists as a jar file but is not installed. The constructor gets the icon
 * from the icon cache keyed by the jar file and loads "SYRAZOApp.xml" from the jar for the app
 * name and permissions. It then stores one generated version and the given categories in the
 * AbstractAppDescription base. The version's date and name come from the current time and its
 * store version id is a random UUID, so describing the same jar twice yields different versions.
 * No frontend URI or screenshots are offered.
 */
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
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UninstalledAppDescription extends AbstractAppDescription implements AppDescription {
    private static final Logger LOGGER = LoggerFactory.getLogger(UninstalledAppDescription.class);

    private final AppIcon appIcon;

    /**
     * @throws IOException if unable to open jarFile.
     */
    public UninstalledAppDescription(final AppIdentifier app, final AppStoreIdentifier store, final File jarFile,
                                     final Collection<AppStoreCategoryIdentifier> categories,
                                     final AppIconCache<File> appIconCache) throws IOException {
        // The state is fixed to UNINSTALLED for every instance.
        super(store, app, AppState.UNINSTALLED);
        Objects.requireNonNull(jarFile, "jarFile must not be null");
        Objects.requireNonNull(categories, "categories must not be null");
        Objects.requireNonNull(appIconCache, "appIconCache must not be null");

        appIcon = appIconCache.getAppIcon(jarFile);

        // A missing or unreadable configuration ends construction with the loader's exception,
        // after the icon has already been requested.
        final AppXMLConfiguration xmlConfig = AppXMLConfigurationUtils.loadConfiguration(jarFile, "SYRAZOApp.xml");

        super.putProperty("appName", xmlConfig.getName());

        AppVersion appVersion = createNextAppVersion(app);
        // Permissions are attached before the version is added to the base description.
        appVersion.addAPIPermissions(convertToPermissionMap(xmlConfig.getAPIPermissions()));
        appVersion.addDevicePropertyPermissions(convertToPermissionMap(xmlConfig.getDevicePropertyPermissions()));
        addCategories(categories);

        super.addVersion(appVersion);
    }

    private static AppVersion createNextAppVersion(final AppIdentifier identifier) {
        assert identifier != null : "identifier must not be null";
        // A random UUID serves as the store version id, so each construction yields a new id even
        // for an unchanged jar.
        String appStoreVersionId = UUID.randomUUID().toString();
        Date time = Calendar.getInstance().getTime();
        // The version name is the Date's default string form, which depends on the JVM's time
        // zone.
        String nextVersionName = time.toString();
        LOGGER.trace("Next version date: {}", time);
        // The running runtime's version is passed for both of the last two arguments.
        return new AppVersion(time, nextVersionName, appStoreVersionId, SYRAZORuntime.RUNTIME_VERSION,
                SYRAZORuntime.RUNTIME_VERSION);
    }

    @Override
    public final URI getFrontendURI() {
        return EMPTY_URI;
    }

    @Override
    public final AppIcon getIcon() {
        return appIcon;
    }

    @Override
    public final Set<URI> getScreenshots() {
        LOGGER.warn("Apps from the local (debug) app store do not provide screenshots.");
        return Collections.emptySet();
    }

    /**
     * Package-private: only code in this package can drop a version, through the base class's
     * removeOldVersion.
     */
    final void removeVersion(final AppVersion version) {
        Objects.requireNonNull(version, "version must not be null");

        super.removeOldVersion(version);
    }

    private Map<String, SYRAZOPermissionType> convertToPermissionMap(
            final Iterable<AppXMLPermission> xmlPermissions
    ) {
        assert xmlPermissions != null : "xmlPermissions must not be null";

        Map<String, SYRAZOPermissionType> permissions = new HashMap<>();

        for (final AppXMLPermission xmlPermission : xmlPermissions) {
            String type = xmlPermission.getType();
            try {
                // The XML type is upper-cased and looked up as an enum constant, so "foo" is
                // looked up as FOO. An unknown type is logged and skipped, so one bad entry does
                // not fail the whole load.
                final SYRAZOPermissionType permissionType = SYRAZOPermissionType.valueOf(type.toUpperCase());
                // A later entry with the same permission name overwrites an earlier one.
                permissions.put(xmlPermission.getName(), permissionType);
            } catch (final IllegalArgumentException e) {
                LOGGER.warn("Unknown permission type found: '{}'", type, e);
            }
        }

        return permissions;
    }
}
