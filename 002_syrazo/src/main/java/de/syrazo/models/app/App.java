/*
 * Describes one app through getters and setters: store texts, app and store identifiers, price,
 * icon and screenshot links, rating, contact details, theme gradient colours and publish time,
 * together with its versions and the installed version. Next to these accessors it declares
 * install, uninstall and purchase operations that report failure through checked exceptions.
 */
package de.syrazo.models.app;

import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.List;

import javax.annotation.Nonnull;

public interface App extends EObjectWithSerializer {
	String getTitle();

	void setTitle(String value);

	AppIdentifier getAppIdentifier();

	void setAppIdentifier(AppIdentifier value);

	AppStoreIdentifier getAppStoreIdentifier();

	void setAppStoreIdentifier(AppStoreIdentifier value);

	String getShortDescription();

	void setShortDescription(String value);

	String getLongDescription();

	void setLongDescription(String value);

	/**
	 * The price is a boxed Double, so it can hold null, whereas the rating below is a primitive
	 * that always has a value.
	 */
	Double getPrize();

	void setPrize(Double value);

	String getIconURL();

	void setIconURL(String value);

	/**
	 * Screenshots, versions and categories have no setters; they are read and changed through the
	 * list the getter returns, which is declared never null.
	 */
	@Nonnull
	List<String> getScreenshots();

	double getRating();

	void setRating(double value);

	Version getInstalledVersion();

	void setInstalledVersion(Version value);

	@Nonnull
	List<Version> getVersions();

	@Nonnull
	List<String> getCategories();

	AppState getState();

	void setState(AppState state);

	String getContactWebsite();

	void setContactWebsite(String contactWebsite);

	String getContactEMail();

	void setContactEMail(String contactEMail);

	String getContactOrganization();

	void setContactOrganization(String contactOrganization);

	String getContactName();

	void setContactName(String contactName);

	String getContactTelephone();

	void setContactTelephone(String contactTelephone);

	String getModelElementIdentifier();

	void setModelElementIdentifier(String modelElementIdentifier);

	String getFrontendURL();

	void setFrontendURL(String frontendURL);

	void install() throws InstallationException, UnknownIdentifierException;

	void uninstall() throws UninstallationException, UnknownIdentifierException;

	String getThemeGradientStart();

	void setThemeGradientStart(String themeGradientStart);

	String getThemeGradientStop();

	void setThemeGradientStop(String themeGradientStop);
	
	/**
	 * Takes a host string and returns a string result; it fails with the same two checked
	 * exceptions as install.
	 */
	String initiatePurchase(String host) throws InstallationException, UnknownIdentifierException;

	long getPublishTime();

	void setPublishTime(long publishTime);
}
