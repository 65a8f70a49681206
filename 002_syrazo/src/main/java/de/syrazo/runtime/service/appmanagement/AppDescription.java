package de.syrazo.runtime.service.appmanagement;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;

import java.net.URI;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Interface to obtain detailed information about a particular app, such as its name, state, versions, categories and
 * further properties.
 *
 */
public interface AppDescription {
	/** Key for app name property. */
	@Nonnull
	String KEY_APP_NAME = "appName";

   /** Key for gradient start color property. */
   @Nonnull
   String KEY_GRADIENT_START = "gradientStart";

   /** Key for gradient stop color property. */
   @Nonnull
   String KEY_GRADIENT_STOP = "gradientStop";

   /** Key for short description property of an app. */
   @Nonnull
   String KEY_SHORT_DESCRIPTION = "shortDescription";

   /** Key for long description property of an app. */
   @Nonnull
   String KEY_LONG_DESCRIPTION = "longDescription";

   /** Key for contact name property. */
   @Nonnull
   String KEY_CONTACT_NAME = "contactName";

   /** Key for contact website property. */
   @Nonnull
   String KEY_CONTACT_WEBSITE = "contactWebsite";

   /** Key for contact mail property. */
   @Nonnull
   String KEY_CONTACT_MAIL = "contactMail";

   /** Key for contact organization property. */
   @Nonnull
   String KEY_CONTACT_ORGANIZATION = "contactOrganization";

   /** Key for contact telephone property. */
   @Nonnull
   String KEY_CONTACT_TELEPHONE = "contactTelephone";
	
	/** Empty URI. */
	@Nonnull
	URI EMPTY_URI = URI.create("");

	/**
	 * Check if a particular app property is available in this app description.
	 *
	 * @param name
	 *            Name of the app property. Must not be {@code null}
	 * @return {@code true} if a value for the {@code name} has been set, otherwise {@code false}
	 * @throws NullPointerException
	 *             Thrown if {@code name} is {@code null}
	 * @see #getProperty(String)
	 */
	boolean containsProperty(String name);

	/**
	 * Get the icon of this app.
	 *
	 * @return Icon of this app
	 */
	AppIcon getIcon();

	/**
	 * Get the unique app identifier.
	 *
	 * @return Unique app identifier
	 * @see #getAppName()
	 */
	@Nonnull
	AppIdentifier getAppIdentifier();

	/**
	 * Get the name of this app.
	 *
	 * @return Name of this app. Might be {@code null} if no app name has been specified
	 */
	String getAppName();

	/**
	 * State of the described app. In AbstractAppDescription it is fixed at construction and never
	 * null.
	 */
	AppState getAppState();

	/**
	 * Get the identifier of the app store, this app is coming from.
	 *
	 * @return Identifier of the app store, this app is coming from
	 */
	AppStoreIdentifier getAppStore();

	/**
	 * Categories the app belongs to. AbstractAppDescription returns a read-only view of them.
	 */
	Set<AppStoreCategoryIdentifier> getCategories();

	/**
	 * Get the URI to the frontend page.
	 *
	 * @return Frontend {@code URI} or {@code EMPTY_URI} if no frontend is located on the app server
	 */
	URI getFrontendURI();

	/**
	 * Returns the newest installable version.
	 *
	 * @throws UnknownVersionException
	 *             Thrown if no installable version has been found
	 * @see AppVersion#isInstallable()
	 * @return Newest installable version
	 */
	AppVersion getNewestInstallableVersion() throws UnknownVersionException;

	/**
	 * Get the preferred height for this app.
	 *
	 * @return Preferred height of this app
	 */
	int getPreferredHeight();

	/**
	 * Get the preferred width for this app.
	 *
	 * @return Preferred width of this app
	 */
	int getPreferredWidth();

	/**
	 * Get the price for this app.
	 *
	 * @return Price for this app
	 */
	double getPrice();

	/**
	 * Get the value for a particular app property.
	 *
	 * @param name
	 *            Name of the app property. Must not be {@code null}
	 * @return Value of the {@code name} property or {@code null} if there is no value
	 * @throws NullPointerException
	 *             Thrown if {@code name} is {@code null}
	 */
	String getProperty(String name);

	/**
	 * Names of all properties that have a value. In AbstractAppDescription, getProperty never
	 * returns null for any of these names.
	 */
	Set<String> getPropertyNames();

	/**
	 * Get the time in milliseconds, this app has been published.
	 *
	 * @return Time in milliseconds, this app has been published
	 */
	long getPublishTime();

	/**
	 * Get the rating for this app.
	 *
	 * @return Rating for this app
	 */
	double getRating();

	/**
	 * Get all available screenshots for this app as a set of URIs.
	 *
	 * @return Set with URIs to available screenshots
	 */
	Set<URI> getScreenshots();

	/**
	 * Get all available versions for this app.
	 *
	 * @return All available versions for this app
	 */
	Set<AppVersion> getVersions();

	/**
	 * Indicate whether this app has a frontend.
	 *
	 * @return {@code true} if a frontend is available, otherwise {@code false}
	 */
	boolean hasFrontend();
}
