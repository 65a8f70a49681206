/*
 * Read-only contract for an app as shown by a store or as installed: its identity, state, display
 * data, versions, categories, price, rating and a bag of string properties. The KEY_* constants
 * name the entries read through getProperty; in AbstractAppDescription, getAppName is backed by
 * KEY_APP_NAME.
 */
package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;

import java.net.URI;
import java.util.Set;

public interface AppDescription {

	String KEY_APP_NAME = "appName";

	String KEY_GRADIENT_START = "gradientStart";

	String KEY_GRADIENT_STOP = "gradientStop";

	String KEY_SHORT_DESCRIPTION = "shortDescription";

	String KEY_LONG_DESCRIPTION = "longDescription";

	String KEY_CONTACT_NAME = "contactName";

	String KEY_CONTACT_WEBSITE = "contactWebsite";

	String KEY_CONTACT_MAIL = "contactMail";

	String KEY_CONTACT_ORGANIZATION = "contactOrganization";

	String KEY_CONTACT_TELEPHONE = "contactTelephone";

    URI EMPTY_URI = URI.create("");

    String getAppName();

    AppIdentifier getAppIdentifier();

    AppStoreIdentifier getAppStore();

    AppState getAppState();

    AppIcon getIcon();

    URI getFrontendURI();

    Set<URI> getScreenshots();

    int getPreferredWidth();

    int getPreferredHeight();

    Set<AppVersion> getVersions();

    Set<AppStoreCategoryIdentifier> getCategories();

    long getPublishTime();

    double getPrice();

    double getRating();

    String getProperty(String name);

    boolean containsProperty(String name);

    Set<String> getPropertyNames();

    /**
     * AbstractAppDescription throws UnknownVersionException here instead of returning null when no
     * version fits the running runtime.
     */
    AppVersion getNewestInstallableVersion() throws UnknownVersionException;

    boolean hasFrontend();
}
