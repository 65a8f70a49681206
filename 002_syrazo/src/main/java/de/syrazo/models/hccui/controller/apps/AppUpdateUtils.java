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

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class which takes care of updating {@link App App-models}.
 * 
 */
final class AppUpdateUtils {
	
	/**
	 * To be used when updating {@link App#getIconURL()} of uninstalled apps.<br>
	 * The following parameters must be correctly substituted to produce valid URIs.<br>
	 * format parameters:<br>
	 * 0=projectURI, 1=serviceURI, 2=appParameter, 3=appName,
	 * 4=repositoryParameter, 5=repository.
	 */
	private static final String UNINSTALLED_APP_ICON_URL_PATTERN = "../%s/%s?%s=%s&%s=%s";//$NON-NLS-1$
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AppUpdateUtils.class);
	
	/**
	 * To create a model element identifier, substitute the following with valid values. <br/>
	 * format parameters:<br>
	 * 0= value of {@link AppDescription#getAppStore()}, 1= value of
	 * {@link AppDescription#getAppIdentifier()}
	 */
	private static final String MODEL_ELEMENT_IDENTIFIER_FORMAT = "%s#%s"; //$NON-NLS-1$
	
	/**
	 * Hidden utility constructor.
	 * 
	 * @throws UnsupportedOperationException
	 *             on any call
	 */
	private AppUpdateUtils() {
		throw new UnsupportedOperationException("Utility class"); //$NON-NLS-1$
	}
	
	/**
	 * Synchronously updates the contents of {@code app} with the properties of {@code appDescription}.<br>
	 * In addition, the app is updated with its {@link AppState AppState} depending on {@code appDescription}'s AppState. 
	 * @param app the app to update
	 * @param appDescription the description to synchronize to the app
	 * @throws NullPointerException if some arguments are <code>null</code>
	 */
	public static void updateApp(final App app, final AppDescription appDescription) {
		Validate.notNull(app,"app must not be null"); //$NON-NLS-1$
		Validate.notNull(appDescription,"appDescription must not be null"); //$NON-NLS-1$
		// The AppState is taken from the description and converted, so the caller cannot choose a
		// different state with this overload.
		AppUpdateUtils.updateApp(app, appDescription, ContainerControllerUtils.convertToAppModelState(appDescription.getAppState()));
		AppUpdateUtils.LOGGER.trace("Updated App '{}' with app description '{}'", app, appDescription);
	}
	
	/**
	 * Updates {@code app} similar to {@link #updateApp(App, AppDescription)}, however, the icon's URL of the 
	 * app will be retrieved from {@code instanceIdentifier}.
	 * 
	 * @param app the app to update
	 * @param appDescription the description to synchronize to the app
	 * @param instanceIdentifier the identifier of the app, which represents {@code appDescription}
	 * @throws NullPointerException if some arguments are <code>null</code>
	 */
	public static void updateApp(final App app, final AppDescription appDescription, final AppInstanceIdentifier instanceIdentifier) {
		Validate.notNull(app,"app must not be null"); //$NON-NLS-1$
		Validate.notNull(appDescription,"appDescription must not be null"); //$NON-NLS-1$
		// The icon URL comes from the installed instance instead of the store description, so this
		// identifier is required.
		Validate.notNull(instanceIdentifier, "instanceIdentifier must not be null"); //$NON-NLS-1$
		AppUpdateUtils.updateApp(app, appDescription, ContainerControllerUtils.convertToAppModelState(appDescription.getAppState()), instanceIdentifier);
		AppUpdateUtils.LOGGER.trace("Updated App '{}' with app description '{}'", app, appDescription);
	}

	/**
	 * Synchronously updates the contents of {@code app} with the properties of {@code appDescription}.<br>
	 * In addition, the app is updated with its {@link AppState AppState} the specific {@code appState}. 
	 * @param app the app to update
	 * @param appDescription the description to synchronize the app with
	 * @param state the target state
	 * @throws NullPointerException if some arguments are <code>null</code>
	 */
	public static void updateApp(final App app, final AppDescription appDescription, final AppState state) {
		Validate.notNull(app,"app must not be null"); //$NON-NLS-1$
		Validate.notNull(appDescription,"appDescription must not be null"); //$NON-NLS-1$
		Validate.notNull(state, "state must not be null"); //$NON-NLS-1$
		
		
		// Locking on the app makes the whole field-by-field update atomic for other code that also
		// synchronises on the same app.
		synchronized (app) {
			AppUpdateUtils.updateTitle(app, appDescription);
			AppUpdateUtils.updateAppIdentifier(app, appDescription);
			AppUpdateUtils.updateModelElementIdentifier(app, AppUpdateUtils.createModelElementIdentifier(appDescription));
			AppUpdateUtils.updateAppStore(app, appDescription);
			AppUpdateUtils.updateIconURL(app, appDescription);
			AppUpdateUtils.updateScreenshots(app, appDescription);
			AppUpdateUtils.updateCategories(app, appDescription);
			AppUpdateUtils.updatePublishTime(app, appDescription);
			AppUpdateUtils.updateContactName(app, appDescription);
			AppUpdateUtils.updateContactEMail(app, appDescription);
			AppUpdateUtils.updateContactTelephone(app,appDescription);
			AppUpdateUtils.updateContactWebsite(app,appDescription);
			AppUpdateUtils.updateContactOrganization(app,appDescription);
			AppUpdateUtils.updateShortDescription(app, appDescription);
			AppUpdateUtils.updateLongDescription(app, appDescription);
			AppUpdateUtils.updateGradientStart(app, appDescription);
			AppUpdateUtils.updateGradientStop(app, appDescription);
			// The state is updated last, so observers reacting to the state change find the other
			// fields already updated.
			AppUpdateUtils.updateAppState(app, state);
		}
		
		AppUpdateUtils.LOGGER.trace("Updated app '{}'.", appDescription.getAppName()); //$NON-NLS-1$
	}
	
	/**
	 * Updates {@code app} similar to {@link #updateApp(App, AppDescription, AppState)}, however, the icon's URL of the
	 * app will be retrieved from {@code instanceIdentifier}.
	 * 
	 * @param app the app to update
	 * @param appDescription the description to synchronize to the app
	 * @param state the target state
	 * @param instanceIdentifier the identifier of the app, which represents {@code appDescription}
	 * @throws NullPointerException if {@code app}, {@code appDescription} or {@code state} is <code>null</code>
	 */
	public static void updateApp(final App app, final AppDescription appDescription, final AppState state, final AppInstanceIdentifier instanceIdentifier) {
		Validate.notNull(app,"app must not be null"); //$NON-NLS-1$
		Validate.notNull(appDescription,"appDescription must not be null"); //$NON-NLS-1$
		// instanceIdentifier is not validated here; a null value reaches the icon URI lookup
		// unchecked.
		Validate.notNull(state, "state must not be null"); //$NON-NLS-1$
		
		
		synchronized (app) {
			AppUpdateUtils.updateTitle(app, appDescription);
			AppUpdateUtils.updateAppIdentifier(app, appDescription);
			AppUpdateUtils.updateModelElementIdentifier(app, AppUpdateUtils.createModelElementIdentifier(appDescription));
			AppUpdateUtils.updateAppStore(app, appDescription);
			AppUpdateUtils.updateIconURL(app, instanceIdentifier);
			AppUpdateUtils.updateScreenshots(app, appDescription);
			AppUpdateUtils.updateCategories(app, appDescription);
			AppUpdateUtils.updatePublishTime(app, appDescription);
			AppUpdateUtils.updateContactName(app, appDescription);
			AppUpdateUtils.updateContactEMail(app, appDescription);
			AppUpdateUtils.updateContactTelephone(app,appDescription);
			AppUpdateUtils.updateContactWebsite(app,appDescription);
			AppUpdateUtils.updateContactOrganization(app,appDescription);
			AppUpdateUtils.updateShortDescription(app, appDescription);
			AppUpdateUtils.updateLongDescription(app, appDescription);
			AppUpdateUtils.updateGradientStart(app, appDescription);
			AppUpdateUtils.updateGradientStop(app, appDescription);
			AppUpdateUtils.updateAppState(app, state);
		}
		
		AppUpdateUtils.LOGGER.trace("Updated app '{}'.", appDescription.getAppName()); //$NON-NLS-1$
	}
	
	/**
	 * Returns the identifier of an app as required by {@link App#getModelElementIdentifier()}.
	 *  
	 * @param appDescription the app to create the identifier from
	 * @return the identifier derived from {@code appDescription}
	 * @see #MODEL_ELEMENT_IDENTIFIER_FORMAT
	 */
	private static String createModelElementIdentifier(final AppDescription appDescription) {
		Validate.notNull(appDescription, "appDescription must not be null"); //$NON-NLS-1$
		
		// For example, store "S" and identifier "A" give "S#A"; both parts come from the
		// description's toString output.
		return String.format(AppUpdateUtils.MODEL_ELEMENT_IDENTIFIER_FORMAT, appDescription.getAppStore(), appDescription.getAppIdentifier());
	}
	
	/**
	 * Determines whether it's required to overwrite {@code oldValue} with {@code newValue}.<br>
	 * @param oldValue the value to compare {@code newValue} with
	 * @param newValue the value to compare {@code oldValue} with
	 * @return
	 *         <ul>
	 *         <li><code>true</code> if {@code oldValue} shall be overwritten by
	 *         {@code newValue}</li>
	 *         <li><code>false</code> otherwise</li>
	 *         </ul>
	 */
	private static boolean isUpdateRequired(final EntityIdentifier oldValue, final EntityIdentifier newValue) {
		if (oldValue == newValue) {
			return false;
		}
		
		// Comparison uses the wrapped value, so two distinct identifier instances with equal
		// values do not trigger an update.
		return oldValue == null ? true : !oldValue.value.equals(newValue.value);
	}
	
	/**
	 * Determines whether it's required to overwrite {@code oldValue} with {@code newValue}.<br>
	 * @param oldValue the value to compare {@code newValue} with
	 * @param newValue the value to compare {@code oldValue} with
	 * @return
	 *         <ul>
	 *         <li><code>true</code> if {@code oldValue} shall be overwritten by
	 *         {@code newValue}</li>
	 *         <li><code>false</code> otherwise</li>
	 *         </ul>
	 */
	private static boolean isUpdateRequired(final long oldValue, final long newValue) {
		return oldValue != newValue;
	}
	
	/**
	 * Determines whether it's required to overwrite {@code oldValue} with {@code newValue}.<br>
	 * @param oldValue the value to compare {@code newValue} with
	 * @param newValue the value to compare {@code oldValue} with
	 * @return
	 *         <ul>
	 *         <li><code>true</code> if {@code oldValue} shall be overwritten by
	 *         {@code newValue}</li>
	 *         <li><code>false</code> otherwise</li>
	 *         </ul>
	 */
	private static boolean isUpdateRequired(final Object oldValue, final Object newValue) {
		if (oldValue == newValue) {
			return false;
		}
		
		// Two nulls are equal through the identity check; a null old value with a non-null new
		// value always counts as a change.
		return oldValue == null ? true : !oldValue.equals(newValue);
	}
	
	/**
	 * Creates a URI, which points to the icon of an app represented by {@code appDescription}.<br>
	 * @param appDescription the description of the app of which the URI shall be created
	 * @return the created URI
	 */
	private static String retrieveIconURI(final AppDescription appDescription) {
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		// Produces a relative URL such as "../hcc/appicon?app=<id>&store=<store>" from the
		// description's raw identifier values.
		return String.format(AppUpdateUtils.UNINSTALLED_APP_ICON_URL_PATTERN, "hcc", //$NON-NLS-1$
															   "appicon", //$NON-NLS-1$
															   "app", //$NON-NLS-1$
															   appDescription.getAppIdentifier().value,
															   "store", //$NON-NLS-1$
															   appDescription.getAppStore().value);
	}
	
	/**
	 * Possibly updates the {@link App#getAppIdentifier() identifier} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the identifiers differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateAppIdentifier(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		if (AppUpdateUtils.isUpdateRequired(app.getAppIdentifier(), appDescription.getAppIdentifier())) {
			app.setAppIdentifier(appDescription.getAppIdentifier());
		}
	}
	
	/**
	 * Possibly updates the {@link AppState} of {@code app} with {@code appState}.<br>
	 * The update will only be performed if the states differ.
	 * @param app the app to update
	 * @param appState the source for updating
	 */
	private static void updateAppState(final App app, final AppState appState) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appState != null : "appState must not be null"; //$NON-NLS-1$
		
		if (AppUpdateUtils.isUpdateRequired(app.getState(), appState)) {
			app.setState(appState);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getAppStoreIdentifier() identifier} of the {@code app}'s app store with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the identifiers differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateAppStore(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		if (AppUpdateUtils.isUpdateRequired(app.getAppStoreIdentifier(), appDescription.getAppStore())) {
			app.setAppStoreIdentifier(appDescription.getAppStore());
		}
	}

	/**
	 * Possibly updates the {@link App#getCategories()} of the {@code app} with the appropriate categories of {@code appDescription}.<br>
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateCategories(final EObject app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$

		final Set<AppStoreCategoryIdentifier> categoryIdentifiers = appDescription.getCategories();
		final Collection<String> targetContent = new ArrayList<>(categoryIdentifiers.size());
		for (final AppStoreCategoryIdentifier identifier : categoryIdentifiers) {
			targetContent.add(identifier.toString());
		}
		
		@SuppressWarnings("unchecked")
		final List<String> appCategories = (List<String>) GenericModelUtility.atomicGetValue(app, AppPackage.Literals.APP__CATEGORIES);
		if (appCategories != null) {
			// check whether an update is required
			if (!appCategories.containsAll(targetContent) || appCategories.size() != targetContent.size()) {
				// The model list is locked so that the remove and add steps are not interleaved
				// with other writers that lock it too.
				synchronized (appCategories) {
					// first remove those categories, which doesn't exist anymore
					final Collection<String> categoriesToRemove = new ArrayList<>(appCategories);
					categoriesToRemove.removeAll(targetContent);
					// Only stale entries are removed, so categories that are still present are
					// kept rather than cleared and added again.
					appCategories.removeAll(categoriesToRemove);
					// afterwards add all categories of the description
					appCategories.addAll(targetContent);
				}
			}
		}
		else {
			// The categories feature is a many-valued list and is expected to be non-null; a null
			// means the model is inconsistent.
			throw new IllegalStateException("'appCategories' is null"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Possibly updates the {@link App#getContactEMail() contact e-mail} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateContactEMail(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String contactEMail = appDescription.getProperty("contactMail"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getContactEMail(), contactEMail)) {
			app.setContactEMail(contactEMail);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getContactName() contact name} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the names differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateContactName(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String newContactName = appDescription.getProperty("contactName"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getContactName(), newContactName)) {
			app.setContactName(newContactName);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getContactOrganization() contact organization} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the organizations differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateContactOrganization(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String contactOrganization = appDescription.getProperty("contactOrganization"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getContactOrganization(), contactOrganization)) {
			app.setContactOrganization(contactOrganization);
		}
	}

	/**
	 * Possibly updates the {@link App#getContactTelephone() contact telephone} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateContactTelephone(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String contactTelephone = appDescription.getProperty("contactTelephone"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getContactTelephone(), contactTelephone)) {
			app.setContactTelephone(contactTelephone);
		}
	}

	/**
	 * Possibly updates the {@link App#getContactWebsite() contact website} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateContactWebsite(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String contactWebsite = appDescription.getProperty("contactWebsite"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getContactWebsite(), contactWebsite)) {
			app.setContactWebsite(contactWebsite);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getThemeGradientStart() gradient start} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateGradientStart(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String gradientStart = appDescription.getProperty("gradientStart"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getThemeGradientStart(), gradientStart)) {
			app.setThemeGradientStart(gradientStart);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getThemeGradientStop() gradient stop} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateGradientStop(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$			
		
		final String gradientStop = appDescription.getProperty("gradientStop"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getThemeGradientStop(), gradientStop)) {
			app.setThemeGradientStop(gradientStop);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getIconURL() icon URL} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the URLs differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateIconURL(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String iconURI = AppUpdateUtils.retrieveIconURI(appDescription);
		if (AppUpdateUtils.isUpdateRequired(app.getIconURL(), iconURI)) {
			app.setIconURL(iconURI);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getIconURL()} with the proper icon with info retrieved by using {@code identifier}.<br>
	 * Will only perform an update if the current icon url differs from the one retrieved by {@code identifier}.
	 * 
	 * @param app the app to update
	 * @param identifier the source for updating
	 */
	private static void updateIconURL(@Nonnull final App app, @Nonnull final AppInstanceIdentifier identifier) {
		final String iconURI = InstalledAppIconUriPattern.INSTANCE.getIconUri(identifier);
		if (AppUpdateUtils.isUpdateRequired(app.getIconURL(), iconURI)) {
			app.setIconURL(iconURI);
		}
	}
	
	/**
	 * Possibly updates the {@link App#getLongDescription() long description} of {@code app} with
	 * the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the descriptions differ.
	 * 
	 * @param app
	 *          the app to update
	 * @param appDescription
	 *          the source for updating
	 */
	private static void updateLongDescription(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String longDescription = appDescription.getProperty("longDescription"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getLongDescription(), longDescription)) {
			app.setLongDescription(longDescription);
		}
	}
		
	/**
	 * Possibly updates the {@link App#getModelElementIdentifier() identifier} of {@code app} with {@code modelElementIdentifier}.<br>
	 * The update will only be performed if the identifiers differ.
	 * @param app the app to update
	 * @param modelElementIdentifier the source for updating
	 */
	private static void updateModelElementIdentifier(final App app, final String modelElementIdentifier) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert modelElementIdentifier != null : "modelElementIdentifier must not be null"; //$NON-NLS-1$
		assert !modelElementIdentifier.isEmpty() : "modelElementIdentifier must not be empty"; //$NON-NLS-1$
		
		if (AppUpdateUtils.isUpdateRequired(app.getModelElementIdentifier(), modelElementIdentifier)) {
			app.setModelElementIdentifier(modelElementIdentifier);
		}
	}
		
	/**
	 * Possibly updates the {@link App#getTitle() title} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the titles differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateTitle(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		if (AppUpdateUtils.isUpdateRequired(app.getTitle(), appDescription.getAppName())) {
			app.setTitle(appDescription.getAppName());
		}
	}
	
	/**
	 * Possibly updates the {@link App#getPublishTime() publish time} of {@code app} with the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the values differ.
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updatePublishTime(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$

		if (AppUpdateUtils.isUpdateRequired(app.getPublishTime(), appDescription.getPublishTime())) {
			app.setPublishTime(appDescription.getPublishTime());
		}
	}
	

	/**
	 * Possibly updates the {@link App#getScreenshots()} of the {@code app} with the appropriate screenshots of {@code appDescription}.<br>
	 * @param app the app to update
	 * @param appDescription the source for updating
	 */
	private static void updateScreenshots(final EObject app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final Set<URI> screenshotURIs = appDescription.getScreenshots();
		final Collection<String> descriptionScreenshots = new ArrayList<>(screenshotURIs.size());
		for (final URI uri : screenshotURIs) {
			try {
				// A URI that cannot be turned into a URL is logged and skipped, so one bad
				// screenshot does not stop the rest from being synchronised.
				descriptionScreenshots.add(uri.toURL().toString());
			} catch(final MalformedURLException e) {
				LOGGER.warn("Unable to convert screenshot URI '{}' to an URL: {}", uri, e.getMessage()); //$NON-NLS-1$
			}
		}
		
		@SuppressWarnings("unchecked")
		final List<String> appScreenshots = (List<String>) GenericModelUtility.atomicGetValue(app, AppPackage.Literals.APP__SCREENSHOTS);
		if (appScreenshots != null) {			
			// Unlike categories, screenshots are always reconciled inside the lock, without a
			// prior check for change.
			synchronized (appScreenshots) {
				// first remove those screenshots, which doesn't exist anymore
				final Collection<String> screenshotsToRemove = new HashSet<>(appScreenshots);
				screenshotsToRemove.removeAll(descriptionScreenshots);
				appScreenshots.removeAll(screenshotsToRemove);
				
				/*
				 *  Afterwards add only those screenshots, which are not contained yet, so that
				 *  adapters are only notified about the actually added screenshots.
				 */
				descriptionScreenshots.removeAll(appScreenshots);
				appScreenshots.addAll(descriptionScreenshots);
			}
		}
		else {
			throw new IllegalStateException("'appScreenshots' is null"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Possibly updates the {@link App#getShortDescription() short description} of {@code app} with
	 * the appropriate value of {@code appDescription}.<br>
	 * The update will only be performed if the descriptions differ.
	 * 
	 * @param app
	 *          the app to update
	 * @param appDescription
	 *          the source for updating
	 */
	private static void updateShortDescription(final App app, final AppDescription appDescription) {
		assert app != null : "app must not be null"; //$NON-NLS-1$
		assert appDescription != null : "appDescription must not be null"; //$NON-NLS-1$
		
		final String shortDescription = appDescription.getProperty("shortDescription"); //$NON-NLS-1$
		if (AppUpdateUtils.isUpdateRequired(app.getShortDescription(), shortDescription)) {
			app.setShortDescription(shortDescription);
		}
	}

}
