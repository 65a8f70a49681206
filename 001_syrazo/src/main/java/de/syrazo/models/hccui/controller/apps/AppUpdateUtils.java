package de.syrazo.models.hccui.controller.apps;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.app.App;
import de.syrazo.models.app.AppState;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;
import de.syrazo.runtime.identifier.AppStoreCategoryIdentifier;
import de.syrazo.runtime.service.appmanagement.AppDescription;

import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers that copy an AppDescription onto an App model element field by field. Each field
 * is written only when its value differs, so no change notifications fire when nothing changed.
 */
final class AppUpdateUtils {
	/** Pattern of URL pointing to the icon servlet. */
	private static final String APP_ICON_URL_PATTERN = "../%s/%s?%s=%s";
	
	/** Pattern of URL pointing to the icon servlet parsing app store. */
	private static final String UNINSTALLED_APP_ICON_URL_PATTERN = "../%s/%s?%s=%s&%s=%s";

	/* Static fields */
	private static final Logger LOGGER = LoggerFactory.getLogger(AppUpdateUtils.class);
	/**
	 * Pattern for model element identifiers. The pattern requires two arguments: the first argument
	 * describes the source (e.g. the XYZ app store), the second one the source-specific identifier.
	 */
	private static final String MODEL_ELEMENT_IDENTIFIER_FORMAT = "%s#%s";
	
	/**
	 * A private constructor which throws an UnsupportedOperationException when 
	 * somebody tries to create an instance of this utility class via reflection.
	 */
	private AppUpdateUtils() {
		// Throwing here also stops instantiation through reflection, which can bypass the private
		// modifier.
		throw new UnsupportedOperationException("Utility class");
	}
	
	/* Public methods */
	
	/**
	 * Updates the platform-independent model element {@code app} reflecting an installed 
	 * application based on the specified {@code appDescription} (e.g. due to a model 
	 * update). The {@code app} will be updated using default values provided with the 
	 * {@code appDescription}.
	 * 
	 * <p>The modelElementIdentifier of the {@code app} is set to absolute identifiers based 
	 * on identifiers provided by the application store this app has been bought from.
	 * The following table lists which
	 * information is copied to the model element and is used for update:
	 * <table border=1>
	 * <tr><th>{@link App}</th><th>{@link AppDescription}</th></tr>
	 * <tr><td>appIdentifier</td><td>appIdentifier</td></tr>
	 * <tr><td>appStoreIdentifier</td><td>appStore</td></tr>
	 * <tr><td>categories</td><td>categories</td></tr>
	 * <tr><td>contactName</td><td>properties.contactName</td></tr>
	 * <tr><td>contactEMail</td><td>properties.contactMail</td></tr>
	 * <tr><td>contactTelephone</td><td>properties.contactTelephone</td></tr>
	 * <tr><td>contactWebsite</td><td>properties.contactWebsite</td></tr>
	 * <tr><td>iconURL</td><td>computed from applicationIdentifier and appStoreIdentifier</td></tr>
	 * <tr><td>longDescription</td><td>properties.longDescription</td></tr>
	 * <tr><td>modelElementIdentifier</td><td>appStore + "#" + identifier</td></tr>
	 * <tr><td>publishTime</td><td>publishTime</td></tr>
	 * <tr><td>screenshots</td><td>screenshots</td></tr>
	 * <tr><td>shortDescription</td><td>properties.shortDescription</td></tr>
	 * <tr><td>state</td><td>state</td></tr>
	 * <tr><td>title</td><td>appName</td></tr>
	 * </table>
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 * @throws NullPointerException if {@code app} or {@code appDescription} is {@code null}.
	 */
	public static void updateApp(final App app, final AppDescription appDescription) {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(appDescription, "appDescription must not be null");
		
		// The service-level state is mapped to the model state first. An unknown state throws
		// IllegalArgumentException before any field of the app is touched.
		updateApp(app, appDescription, ContainerControllerUtils.convertToAppModelState(appDescription.getAppState()));
		
		LOGGER.trace("Updated App '{}' with app description '{}'", app, appDescription);
	}
	
	/**
	 * The same as {@link #updateApp(App, AppDescription)} but with an defined identifier
	 * of a client specific app instance. This identifier is used for 
	 * {@link #retrieveIconURI(AppInstanceIdentifier)} instead of
	 * {@link #retrieveIconURI(AppDescription)} to obtain an icon URI which keeps in line with
	 * this app instance.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 * @param instanceIdentifier The identifier of a client specific app instance
	 * @throws NullPointerException if {@code app}, {@code appDescription} or {@code instanceIdentifier} is {@code null}.
	 */
	public static void updateApp(final App app, final AppDescription appDescription,
			final AppInstanceIdentifier instanceIdentifier) {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(appDescription, "appDescription must not be null");
		Validate.notNull(instanceIdentifier, "instanceIdentifier must not be null");
		
		// The instance identifier is passed on so the icon URL points at this instance rather than
		// at the store entry.
		updateApp(app, appDescription, ContainerControllerUtils.convertToAppModelState(appDescription.getAppState()), 
				instanceIdentifier);
		
		LOGGER.trace("Updated App '{}' with app description '{}'", app, appDescription);		
		
	}
	
	/**
	 * Updates the platform-independent model element {@code app} reflecting an installed 
	 * application based on the specified {@code appDescription} (e.g. due to a model 
	 * update). In contrast to {@link #updateApp(App, AppDescription)} (which by default uses 
	 * the state provided with the {@code appDescription}), the state supplied with this method
	 * is used.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 * @param state The current state of the application represented by the {@code app}
	 * @throws NullPointerException if {@code app}, {@code appDescription} or {@code state} is {@code null}.
	 */
	public static void updateApp(final App app, final AppDescription appDescription,
			final AppState state) {
		Validate.notNull(app, "app must not be null");
		Validate.notNull(appDescription, "appDescription must not be null");
		Validate.notNull(state, "state must not be null");
		
		// synchronize on app model element
		synchronized (app) {
			updateTitle(app, appDescription);
			updateAppIdentifier(app, appDescription);
			// The identifier is derived here rather than copied, for example store "S" and app "A"
			// give "S#A".
			updateModelElementIdentifier(app, createModelElementIdentifier(appDescription));
			updateAppStore(app, appDescription);
			updateIconURL(app, appDescription);
			updateScreenshots(app, appDescription);
			updateCategories(app, appDescription);
			updatePublishTime(app, appDescription);
			updateContactName(app, appDescription);
			updateContactEMail(app, appDescription);
			updateContactTelephone(app, appDescription);
			updateContactWebsite(app, appDescription);
			updateContactOrganization(app, appDescription);
			updateShortDescription(app, appDescription);
			updateLongDescription(app, appDescription);
			updateGradientStart(app, appDescription);
			updateGradientStop(app, appDescription);
			// The state is written last, so the other fields already hold the new values when a
			// state change is observed.
			updateAppState(app, state);
		}
		
		LOGGER.trace("Updated app '{}'.", appDescription.getAppName());
	}

	/**
	 * The same as {@link #updateApp(App, AppDescription, AppState)} but the icon URL is computed
	 * from the specified {@code instanceIdentifier}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 * @param state The current state of the application represented by the {@code app}
	 * @param instanceIdentifier The identifier of a client specific app instance
	 * @throws NullPointerException if {@code app}, {@code appDescription} or {@code state} is {@code null}.
	 */
	public static void updateApp(final App app, final AppDescription appDescription,
			final AppState state, final AppInstanceIdentifier instanceIdentifier) {
		// The instance identifier is not validated, so a null only fails at the assertion inside
		// retrieveIconURI or at its dereference.
		Validate.notNull(app, "app must not be null");
		Validate.notNull(appDescription, "appDescription must not be null");
		Validate.notNull(state, "state must not be null");

		// synchronize on app model element
		synchronized (app) {
			updateTitle(app, appDescription);
			updateAppIdentifier(app, appDescription);
			updateModelElementIdentifier(app, createModelElementIdentifier(appDescription));
			updateAppStore(app, appDescription);
			// This is the only step that differs from the three-argument overload: the icon URL
			// comes from the instance and not from the store.
			updateIconURL(app, instanceIdentifier);
			updateScreenshots(app, appDescription);
			updateCategories(app, appDescription);
			updatePublishTime(app, appDescription);
			updateContactName(app, appDescription);
			updateContactEMail(app, appDescription);
			updateContactTelephone(app, appDescription);
			updateContactWebsite(app, appDescription);
			updateContactOrganization(app, appDescription);
			updateShortDescription(app, appDescription);
			updateLongDescription(app, appDescription);
			updateGradientStart(app, appDescription);
			updateGradientStop(app, appDescription);
			updateAppState(app, state);
		}

		LOGGER.trace("Updated app '{}'.", appDescription.getAppName());
	}

	
	/* Private helper methods */

	/**
	 * Creates a identifier that can be used as model element identifier for a
	 * specified {@code appDescription}. The identifier is
	 * a concatenation of the application store identifier and the entity identifier provided
	 * by {@code appDescription}. These API elements are joined by '{@value #MODEL_ELEMENT_IDENTIFIER_FORMAT}.'
	 * 
	 * @param appDescription describes the application in a store specific way.
	 * @return An identifier which can be used as model element identifier.
	 * @throws NullPointerException if {@code appDescription} is {@code null}.
	 */
	private static String createModelElementIdentifier(final AppDescription appDescription) {
		Validate.notNull(appDescription, "appDescription must not be null");
		
		// The store and app identifier are formatted through their toString. A null store or
		// identifier produces the text "null" instead of failing.
		return String.format(MODEL_ELEMENT_IDENTIFIER_FORMAT, 
				appDescription.getAppStore(), appDescription.getAppIdentifier());
	}
	
	/**
	 * Checks whether the identifier of the source and the target requires updating. 
	 * Returns {@code true} if updating is necessary, {@code false} otherwise.
	 * The following table explains the results:
	 * <table border=1>
	 * <tr><th>Source Identifier</th><th>Target Identifier</th><th>Result</th></tr>
	 * <tr><td>value (object reference)</td><td>value (object reference)</td><td>False</td></tr>
	 * <tr><td>null</td><td>non-null</td><td>true</td></tr>
	 * <tr><td>non-null</td><td>non-null</td><td>!source.value.equals(target.value)</td></tr>
	 * </table>
	 * 
	 * @param oldIdentifier Object used to check whether an update is required.
	 * @param newIdentifier The new identifier which might used to update the source.
	 * @return {@code true} if updating is necessary, {@code false} otherwise.
	 */
	private static boolean isUpdateRequired(final EntityIdentifier oldIdentifier, 
			final EntityIdentifier newIdentifier) {
		// Identifiers are compared by their value and not by object identity.
		boolean ret;
		
		// If both identifiers are null, this returns false.
		if (oldIdentifier == newIdentifier) {
			ret = false;
		} else {
			if (oldIdentifier == null) {
				ret = true;
			} else {
				// If the new identifier is null while the old one is not, this throws
				// NullPointerException. It does not report that an update is required.
				ret = !oldIdentifier.value.equals(newIdentifier.value);
			}
		}
		
		return ret;
	}
	
	/**
	 * Checks whether the supplied values require updating. Returns {@code true} if the values 
	 * differ (updating is necessary), {@code false} if not.
	 * The following table illustrates this behavior:
	 * <table border=1>
	 * <tr><th>oldValue</th><th>newValue</th><th>Returns</th></tr>
	 * <tr><td>value</td><td>value</td><td>{@code false}</td></tr>
	 * <tr><td>other value</td><td>value</td><td>{@code true}</td></tr>
	 * </table>
	 * 
	 * @param oldValue The old value
	 * @param newValue The new value
	 * @return {@code true} if the supplied values differ, else {@code false}
	 */
	private static boolean isUpdateRequired(final long oldValue, final long newValue) {
		boolean ret;
		
		// Publish times are compared as primitive values, so there is no null case to handle.
		ret = (oldValue != newValue);
		
		return ret;
	}
	
	/**
	 * Checks whether the supplied objects require updating. Returns {@code true} if the objects 
	 * differ (updating is necessary), {@code false} if not.
	 * The following table illustrates this behavior:
	 * <table border=1>
	 * <tr><th>oldObject</th><th>newObject</th><th>Result</th></tr>
	 * <tr><td>null</td><td>null</td><td>{@code false}</td></tr> (no update necessary)
	 * <tr><td>null</td><td>non-null</td><td>{@code true}</td></tr> (update required)
	 * <tr><td>non-null</td><td>null</td><td>{@code true}</td></tr> (update required)
	 * <tr><td>non-null</td><td>non-null</td><td>{@code false} if value is equal, {@code true} else</td></tr>
	 * </table>
	 * 
	 * @param oldObject The old object
	 * @param newObject The new object
	 * @return {@code false} if the object reference or value of the supplied 
	 * objects match, else {@code true}
	 */
	private static boolean isUpdateRequired(final Object oldObject, final Object newObject) {
		boolean ret;
		
		if (oldObject == newObject) {
			// same reference or both null
			ret = false;
		} else {
			// oldObject cannot be used for the equality check below if it is null
			if (oldObject == null) {
				// other hand side is not null --> update required
				ret = true;
			} else {
				// A null newObject reaches equals, which returns false for it, so the result is
				// true (update required).
				ret = !oldObject.equals(newObject);
			}
		}
		
		return ret;
	}
	
	/**
	 * Retrieves the app (from store) URL where an app icon can be retrieved from a
	 * servlet.
	 * 
	 * @param appDescription Provides information about the application for which the icon is
	 * requested.
	 * @return The relative URL pointing to the icon.
	 */
	private static String retrieveIconURI(final AppDescription appDescription) {
		assert(appDescription != null) : "appDescription must not be null";
		
		// Throws NullPointerException if the description has no app identifier or no store.
		return String.format(UNINSTALLED_APP_ICON_URL_PATTERN, "hcc", 
				"appicon", "app", 
				appDescription.getAppIdentifier().value, "store",
				appDescription.getAppStore().value);
	}

	/**
	 * Retrieves the installed app URL where an app icon can be retrieved from a
	 * servlet.
	 *
	 * @param instanceIdentifier Provides information about the application instance for which the icon is
	 * requested.
	 * @return The relative URL pointing to the icon.
	 */
	private static String retrieveIconURI(final AppInstanceIdentifier instanceIdentifier) {
		assert(instanceIdentifier != null) : "instanceIdentifier must not be null";

		// The instance identifier is not URL-encoded here, unlike in
		// ContainerControllerUtils.createFrontendURL.
		return String.format(APP_ICON_URL_PATTERN, "hcc",
				"appicon", "app", instanceIdentifier.value);
	}

	/**
	 * Updates the application identifier of the specified {@code app} according to the
	 * specified {@code appDescription}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateAppIdentifier(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		if (isUpdateRequired(app.getAppIdentifier(), appDescription.getAppIdentifier())) {
			app.setAppIdentifier(appDescription.getAppIdentifier());
		}
	}
	
	/**
	 * Updates the state of the specified {@code app} with the  specified {@code state}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appState The new state of the application represented by the {@code app}
	 */
	private static void updateAppState(final App app, final AppState appState) {
		assert (app != null) : "app must not be null";
		assert (appState != null) : "appState must not be null";
		
		if (isUpdateRequired(app.getState(), appState)) {
			app.setState(appState);
		}
	}
	
	/**
	 * Updates the application store identifier of the specified {@code app} according to the 
	 * specified {@code appDescription}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateAppStore(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		if (isUpdateRequired(app.getAppStoreIdentifier(), appDescription.getAppStore())) {
			app.setAppStoreIdentifier(appDescription.getAppStore());
		}
	}
	
	/**
	 * Updates the categories of the specified {@code app} according to the specified 
	 * {@code appDescription}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	@SuppressWarnings("unchecked")
	private static void updateCategories(final EObject app, 
			final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
	
		final Set<AppStoreCategoryIdentifier> categoryIdentifiers = appDescription.getCategories();
		// Categories are converted to their toString form because the model list holds strings.
		final Collection<String> targetContent = new ArrayList<>(categoryIdentifiers.size());
		// convert AppStoreCategoryIdentifier
		for (AppStoreCategoryIdentifier identifier : categoryIdentifiers) {
			targetContent.add(identifier.toString());
		}
		
		// Throws IllegalStateException when the model has no list, because the update relies on
		// changing the live list in place.
		final List<String> appCategories = (List<String>) GenericModelUtility.atomicGetValue(app, 
				AppPackage.Literals.APP__CATEGORIES);
		if (appCategories != null) {
			// if both collections contain the same elements (ignoring order), no update is
			// required: avoid locking and do nothing
			if (appCategories.containsAll(targetContent) && 
					(appCategories.size() == targetContent.size())) {
				// return to omit locking and updating
			} else {
				// remove the categories which are no longer contained in the description and
				// add the described ones
				synchronized (appCategories) {
					final Collection<String> categoriesToRemove = new ArrayList<>(appCategories);
					categoriesToRemove.removeAll(targetContent);
					appCategories.removeAll(categoriesToRemove);
					// add only the described categories which are not yet held, without adding
					// duplicates
					targetContent.removeAll(appCategories);
					appCategories.addAll(targetContent);
				}
			}
		} else {
			throw new IllegalStateException("'appCategories' is null");
		}
	}
	
	/**
	 * Updates the contact e-mail of the specified {@code app} with the contact e-mail from
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateContactEMail(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		// Properties that are missing in the description are assumed to come back as null. A null
		// then clears the model field through the null-aware comparison.
		final String contactEMail = appDescription.getProperty("contactMail");
		if (isUpdateRequired(app.getContactEMail(), contactEMail)) {
			app.setContactEMail(contactEMail);
		}
	}
	
	/**
	 * Updates the contact name of the specified {@code app} with the contact name from
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateContactName(final App app, final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String newContactName = appDescription.getProperty("contactName");
		if (isUpdateRequired(app.getContactName(), newContactName)) {
			app.setContactName(newContactName);
		}
	}
	
	/**
	 * Updates the name of the organization responsible for the specified {@code app} with the 
	 * organization from {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateContactOrganization(final App app, 
			final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String contactOrganization = appDescription.getProperty("contactOrganization");
		if (isUpdateRequired(app.getContactOrganization(), contactOrganization)) {
			app.setContactOrganization(contactOrganization);
		}
	}
	
	/**
	 * Updates the contact telephone number of the specified {@code app} with the contact
	 * telephone number from {@code appDescription} iff this is necessary according to an 
	 * equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateContactTelephone(final App app,
			final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String contactTelephone = appDescription.getProperty("contactTelephone");
		if (isUpdateRequired(app.getContactTelephone(), contactTelephone)) {
			app.setContactTelephone(contactTelephone);
		}
	}
	
	/**
	 * Updates the contact website of the specified {@code app} with the contact website from
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateContactWebsite(final App app, final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String contactWebsite = appDescription.getProperty("contactWebsite");
		if (isUpdateRequired(app.getContactWebsite(), contactWebsite)) {
			app.setContactWebsite(contactWebsite);
		}
	}
	
	/**
	 * Updates the gradient start of the specified {@code app} according to the 
	 * specified {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	private static void updateGradientStart(final App app, final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String gradientStart = appDescription.getProperty("gradientStart");
		if (isUpdateRequired(app.getThemeGradientStart(), gradientStart)) {
			app.setThemeGradientStart(gradientStart);
		}
	}
	
	/**
	 * Updates the gradient stop of the specified {@code app} according to the 
	 * specified {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	private static void updateGradientStop(final App app, final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String gradientStop = appDescription.getProperty("gradientStop");
		if (isUpdateRequired(app.getThemeGradientStop(), gradientStop)) {
			app.setThemeGradientStop(gradientStop);
		}
	}
	
	/**
	 * Updates the icon URL of the specified {@code app} according to the specified
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	private static void updateIconURL(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		String iconURI = retrieveIconURI(appDescription);
		if (isUpdateRequired(app.getIconURL(), iconURI)) {
			app.setIconURL(iconURI);
		}
	}

	/**
	 * Updates the icon URL of the specified {@code app} according to the specified app
	 * instance {@code identifier} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param identifier The identifier of the app instance.
	 */
	private static void updateIconURL(final App app, final AppInstanceIdentifier identifier) {
		assert (app != null) : "app must not be null";

		// The identifier is asserted non-null only inside retrieveIconURI. It is not checked here.
		String iconURI = retrieveIconURI(identifier);
		if (isUpdateRequired(app.getIconURL(), iconURI)) {
			app.setIconURL(iconURI);
		}
	}
	
	/**
	 * Updates the long description of the specified {@code app} according to the specified
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	private static void updateLongDescription(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final String longDescription = appDescription.getProperty("longDescription");
		if (isUpdateRequired(app.getLongDescription(), longDescription)) {
			app.setLongDescription(longDescription);
		}
	}
	
	/**
	 * Updates the model element identifier of the {@code app} according to the specified
	 * {@code modelElementIdentifier}. 
	 * 
	 * @param app The model element which should be updated.
	 * @param modelElementIdentifier The new model element identifier.
	 */
	private static void updateModelElementIdentifier(final App app, 
			final String modelElementIdentifier) {
		assert (app != null) : "app must not be null";
		assert (modelElementIdentifier!= null) : "modelElementIdentifier must not be null";
		// This holds in practice because createModelElementIdentifier always inserts '#'.
		assert (modelElementIdentifier.length() > 0) : "modelElementIdentifier must not be empty";
		
		if (isUpdateRequired(app.getModelElementIdentifier(), modelElementIdentifier)) {
			app.setModelElementIdentifier(modelElementIdentifier);
		}
	}
	
	/**
	 * Updates the publish time of the {@code app} according to the specified
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating.
	 */
	private static void updatePublishTime(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";

		if (isUpdateRequired(app.getPublishTime(), appDescription.getPublishTime())) {
			app.setPublishTime(appDescription.getPublishTime());
		}
	}
	
	/**
	 * Updates the screenshots of the specified {@code app} according to the specified
	 * {@code appDescription}.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	@SuppressWarnings("unchecked")
	private static void updateScreenshots(final EObject app, 
			final AppDescription appDescription) {
		// guard
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		final Set<URI> screenshotURIs = appDescription.getScreenshots();
		final Collection<String> descriptionScreenshots = new ArrayList<>(screenshotURIs.size());
		// convert URIs to URLs, ignore malformed elements
		for (URI uri : screenshotURIs) {
			try {
				descriptionScreenshots.add(uri.toURL().toString());
			} catch (MalformedURLException e) {
				LOGGER.warn("Unable to convert screenshot URI '{}' to an URL: {}", uri, e.getMessage());
			}
		}
		
		final List<String> appScreenshots = 
			(List<String>) GenericModelUtility.atomicGetValue(app, 
					AppPackage.Literals.APP__SCREENSHOTS);
		if (appScreenshots != null) {
			// create a collection with elements which need to be deleted (contained in appScreenshots but 
			// not in descriptionScreenshots). A HashSet is used here for fast lookups.
			synchronized (appScreenshots) {
				// The elements to delete are copied into a HashSet so that removeAll on the live
				// list can look them up quickly.
				final Collection<String> screenshotsToRemove = new HashSet<>(appScreenshots);
				screenshotsToRemove.removeAll(descriptionScreenshots);
				// remove elements which are no longer available 
				appScreenshots.removeAll(screenshotsToRemove);
				// add elements which were originally not held, without adding duplicates
				descriptionScreenshots.removeAll(appScreenshots);
				appScreenshots.addAll(descriptionScreenshots);
			}
		} else {
			throw new IllegalStateException("'appScreenshots' is null");
		}
	}
	
	/**
	 * Updates the short description of the specified {@code app} according to the specified 
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateShortDescription(final App app,
			final AppDescription appDescription) {
		// guard check
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		String shortDescription = appDescription.getProperty("shortDescription");
		if (isUpdateRequired(app.getShortDescription(), shortDescription)) {
			app.setShortDescription(shortDescription);
		}
	}
	
	/**
	 * Updates the title of the specified {@code app} according to the specified 
	 * {@code appDescription} iff this is necessary according to an equality check.
	 * 
	 * @param app The model element which should be updated.
	 * @param appDescription The description used for updating. 
	 */
	private static void updateTitle(final App app, final AppDescription appDescription) {
		assert (app != null) : "app must not be null";
		assert (appDescription != null) : "appDescription must not be null";
		
		if (isUpdateRequired(app.getTitle(), appDescription.getAppName())) {
			app.setTitle(appDescription.getAppName());
		}
	}
}
