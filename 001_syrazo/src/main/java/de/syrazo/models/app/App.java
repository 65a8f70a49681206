package de.syrazo.models.app;

import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>App</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.app.App#getTitle <em>Title</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getIconURL <em>Icon URL</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getThemeGradientStart <em>Theme Gradient Start</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getThemeGradientStop <em>Theme Gradient Stop</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getShortDescription <em>Short Description</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getLongDescription <em>Long Description</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getPublishTime <em>Publish Time</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getScreenshots <em>Screenshots</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getPrize <em>Prize</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getRating <em>Rating</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getContactName <em>Contact Name</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getContactWebsite <em>Contact Website</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getContactEMail <em>Contact EMail</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getContactOrganization <em>Contact Organization</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getContactTelephone <em>Contact Telephone</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getVersions <em>Versions</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getCategories <em>Categories</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getModelElementIdentifier <em>Model Element Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getFrontendURL <em>Frontend URL</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getState <em>State</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getAppStoreIdentifier <em>App Store Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getAppIdentifier <em>App Identifier</em>}</li>
 *   <li>{@link de.syrazo.models.app.App#getInstalledVersion <em>Installed Version</em>}</li>
 * </ul>
 */
public interface App extends EObject {
	/**
	 * Returns the value of the '<em><b>Title</b></em>' attribute.
	 * @return the value of the '<em>Title</em>' attribute.
	 * @see #setTitle(String)
	 */
	String getTitle();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getTitle <em>Title</em>}' attribute.
	 * @param value the new value of the '<em>Title</em>' attribute.
	 * @see #getTitle()
	 */
	void setTitle(String value);

	/**
	 * Returns the value of the '<em><b>Icon URL</b></em>' attribute.
	 * @return the value of the '<em>Icon URL</em>' attribute.
	 * @see #setIconURL(String)
	 */
	String getIconURL();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getIconURL <em>Icon URL</em>}' attribute.
	 * @param value the new value of the '<em>Icon URL</em>' attribute.
	 * @see #getIconURL()
	 */
	void setIconURL(String value);

	/**
	 * Returns the value of the '<em><b>Theme Gradient Start</b></em>' attribute.
	 * @return the value of the '<em>Theme Gradient Start</em>' attribute.
	 * @see #setThemeGradientStart(String)
	 */
	String getThemeGradientStart();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getThemeGradientStart <em>Theme Gradient Start</em>}' attribute.
	 * @param value the new value of the '<em>Theme Gradient Start</em>' attribute.
	 * @see #getThemeGradientStart()
	 */
	void setThemeGradientStart(String value);

	/**
	 * Returns the value of the '<em><b>Theme Gradient Stop</b></em>' attribute.
	 * @return the value of the '<em>Theme Gradient Stop</em>' attribute.
	 * @see #setThemeGradientStop(String)
	 */
	String getThemeGradientStop();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getThemeGradientStop <em>Theme Gradient Stop</em>}' attribute.
	 * @param value the new value of the '<em>Theme Gradient Stop</em>' attribute.
	 * @see #getThemeGradientStop()
	 */
	void setThemeGradientStop(String value);

	/**
	 * Returns the value of the '<em><b>Short Description</b></em>' attribute.
	 * @return the value of the '<em>Short Description</em>' attribute.
	 * @see #setShortDescription(String)
	 */
	String getShortDescription();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getShortDescription <em>Short Description</em>}' attribute.
	 * @param value the new value of the '<em>Short Description</em>' attribute.
	 * @see #getShortDescription()
	 */
	void setShortDescription(String value);

	/**
	 * Returns the value of the '<em><b>Long Description</b></em>' attribute.
	 * @return the value of the '<em>Long Description</em>' attribute.
	 * @see #setLongDescription(String)
	 */
	String getLongDescription();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getLongDescription <em>Long Description</em>}' attribute.
	 * @param value the new value of the '<em>Long Description</em>' attribute.
	 * @see #getLongDescription()
	 */
	void setLongDescription(String value);

	/**
	 * Returns the value of the '<em><b>Publish Time</b></em>' attribute.
	 * @return the value of the '<em>Publish Time</em>' attribute.
	 * @see #setPublishTime(long)
	 */
	long getPublishTime();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getPublishTime <em>Publish Time</em>}' attribute.
	 * @param value the new value of the '<em>Publish Time</em>' attribute.
	 * @see #getPublishTime()
	 */
	void setPublishTime(long value);

	/**
	 * Returns the value of the '<em><b>Screenshots</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * @return the value of the '<em>Screenshots</em>' attribute list.
	 */
	List<String> getScreenshots();

	/**
	 * Returns the value of the '<em><b>Prize</b></em>' attribute.
	 * @return the value of the '<em>Prize</em>' attribute.
	 * @see #setPrize(Double)
	 */
	Double getPrize();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getPrize <em>Prize</em>}' attribute.
	 * @param value the new value of the '<em>Prize</em>' attribute.
	 * @see #getPrize()
	 */
	void setPrize(Double value);

	/**
	 * Returns the value of the '<em><b>Rating</b></em>' attribute.
	 * @return the value of the '<em>Rating</em>' attribute.
	 * @see #setRating(double)
	 */
	double getRating();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getRating <em>Rating</em>}' attribute.
	 * @param value the new value of the '<em>Rating</em>' attribute.
	 * @see #getRating()
	 */
	void setRating(double value);

	/**
	 * Returns the value of the '<em><b>Contact Name</b></em>' attribute.
	 * @return the value of the '<em>Contact Name</em>' attribute.
	 * @see #setContactName(String)
	 */
	String getContactName();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getContactName <em>Contact Name</em>}' attribute.
	 * @param value the new value of the '<em>Contact Name</em>' attribute.
	 * @see #getContactName()
	 */
	void setContactName(String value);

	/**
	 * Returns the value of the '<em><b>Contact Website</b></em>' attribute.
	 * @return the value of the '<em>Contact Website</em>' attribute.
	 * @see #setContactWebsite(String)
	 */
	String getContactWebsite();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getContactWebsite <em>Contact Website</em>}' attribute.
	 * @param value the new value of the '<em>Contact Website</em>' attribute.
	 * @see #getContactWebsite()
	 */
	void setContactWebsite(String value);

	/**
	 * Returns the value of the '<em><b>Contact EMail</b></em>' attribute.
	 * @return the value of the '<em>Contact EMail</em>' attribute.
	 * @see #setContactEMail(String)
	 */
	String getContactEMail();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getContactEMail <em>Contact EMail</em>}' attribute.
	 * @param value the new value of the '<em>Contact EMail</em>' attribute.
	 * @see #getContactEMail()
	 */
	void setContactEMail(String value);

	/**
	 * Returns the value of the '<em><b>Contact Organization</b></em>' attribute.
	 * @return the value of the '<em>Contact Organization</em>' attribute.
	 * @see #setContactOrganization(String)
	 */
	String getContactOrganization();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getContactOrganization <em>Contact Organization</em>}' attribute.
	 * @param value the new value of the '<em>Contact Organization</em>' attribute.
	 * @see #getContactOrganization()
	 */
	void setContactOrganization(String value);

	/**
	 * Returns the value of the '<em><b>Contact Telephone</b></em>' attribute.
	 * @return the value of the '<em>Contact Telephone</em>' attribute.
	 * @see #setContactTelephone(String)
	 */
	String getContactTelephone();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getContactTelephone <em>Contact Telephone</em>}' attribute.
	 * @param value the new value of the '<em>Contact Telephone</em>' attribute.
	 * @see #getContactTelephone()
	 */
	void setContactTelephone(String value);

	/**
	 * Returns the value of the '<em><b>Versions</b></em>' reference list.
	 * The list contents are of type {@link de.syrazo.models.app.Version}.
	 * @return the value of the '<em>Versions</em>' reference list.
	 */
	List<Version> getVersions();

	/**
	 * Returns the value of the '<em><b>Categories</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * @return the value of the '<em>Categories</em>' attribute list.
	 */
	List<String> getCategories();

	/**
	 * Returns the value of the '<em><b>Model Element Identifier</b></em>' attribute.
	 * @return the value of the '<em>Model Element Identifier</em>' attribute.
	 * @see #setModelElementIdentifier(String)
	 */
	String getModelElementIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getModelElementIdentifier <em>Model Element Identifier</em>}' attribute.
	 * @param value the new value of the '<em>Model Element Identifier</em>' attribute.
	 * @see #getModelElementIdentifier()
	 */
	void setModelElementIdentifier(String value);

	/**
	 * Returns the value of the '<em><b>Frontend URL</b></em>' attribute.
	 * @return the value of the '<em>Frontend URL</em>' attribute.
	 * @see #setFrontendURL(String)
	 */
	String getFrontendURL();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getFrontendURL <em>Frontend URL</em>}' attribute.
	 * @param value the new value of the '<em>Frontend URL</em>' attribute.
	 * @see #getFrontendURL()
	 */
	void setFrontendURL(String value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * The literals are from the enumeration {@link de.syrazo.models.app.AppState}.
	 * @return the value of the '<em>State</em>' attribute.
	 * @see de.syrazo.models.app.AppState
	 * @see #setState(AppState)
	 */
	AppState getState();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getState <em>State</em>}' attribute.
	 * @param value the new value of the '<em>State</em>' attribute.
	 * @see de.syrazo.models.app.AppState
	 * @see #getState()
	 */
	void setState(AppState value);

	/**
	 * Returns the value of the '<em><b>App Store Identifier</b></em>' attribute.
	 * @return the value of the '<em>App Store Identifier</em>' attribute.
	 * @see #setAppStoreIdentifier(AppStoreIdentifier)
	 */
	AppStoreIdentifier getAppStoreIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getAppStoreIdentifier <em>App Store Identifier</em>}' attribute.
	 * @param value the new value of the '<em>App Store Identifier</em>' attribute.
	 * @see #getAppStoreIdentifier()
	 */
	void setAppStoreIdentifier(AppStoreIdentifier value);

	/**
	 * Returns the value of the '<em><b>App Identifier</b></em>' attribute.
	 * @return the value of the '<em>App Identifier</em>' attribute.
	 * @see #setAppIdentifier(AppIdentifier)
	 */
	AppIdentifier getAppIdentifier();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getAppIdentifier <em>App Identifier</em>}' attribute.
	 * @param value the new value of the '<em>App Identifier</em>' attribute.
	 * @see #getAppIdentifier()
	 */
	void setAppIdentifier(AppIdentifier value);

	/**
	 * Returns the value of the '<em><b>Installed Version</b></em>' reference.
	 * @return the value of the '<em>Installed Version</em>' reference.
	 * @see #setInstalledVersion(Version)
	 */
	Version getInstalledVersion();

	/**
	 * Sets the value of the '{@link de.syrazo.models.app.App#getInstalledVersion <em>Installed Version</em>}' reference.
	 * @param value the new value of the '<em>Installed Version</em>' reference.
	 * @see #getInstalledVersion()
	 */
	void setInstalledVersion(Version value);

	/**
	 * Callers must handle UnknownIdentifierException as well as InstallationException. Both
	 * exception types also appear as model data types in AppFactoryImpl's string conversions.
	 */
	void install() throws InstallationException, UnknownIdentifierException;

	/**
	 * Same checked-exception shape as install, with UninstallationException in place of
	 * InstallationException.
	 */
	void uninstall() throws UninstallationException, UnknownIdentifierException;

	/**
	 * Takes the store identifier as a plain String, not as the AppStoreIdentifier type held by
	 * getAppStoreIdentifier. A caller holding that attribute must convert it first. Throws the
	 * same checked exceptions as install.
	 */
	String initiatePurchase(String appStoreIdentifier) throws InstallationException, UnknownIdentifierException;

} // App
