package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.Level;
import de.syrazo.models.hccui.controller.AbstractAreaController;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controls the Apps area. It contains one level for installed apps and one for store apps, plus an
 * optional drivers level.
 */
public class AppsAreaController extends AbstractAreaController {
	/** Message key for the driver level title. */
	private static final String MESSAGE_KEY_LEVEL_TITLE_DRIVERS = "Drivers";
	
	/* Static fields */
	private static final Logger LOGGER = 
		LoggerFactory.getLogger(AppsAreaController.class);

	/** The image used to represent the area. */
	private static final String APPS_AREA_IMAGE_PATH = "./images/areas/apps.svg";
	/** The image used to represent the active area. */
	private static final String APPS_AREA_ACTIVE_IMAGE_PATH = "./images/areas/apps-active.svg";
	/** HTML template for app containers displaying installed applications. */
	private static final String CONTAINER_TEMPLATE_INSTALLED = "./containers/app-container.html";
	/** HTML template for app containers in the app store. */
	private static final String CONTAINER_TEMPLATE_STORE = "./containers/app-store-container.html";
	/**
	 * Format for identifiers of levels showing apps.
	 * The format requires one argument: the level title.
	 */
	private static final String LEVEL_ID_FORMAT = "appLevel#%s";
	/** Level title of the level representing installed apps. */
	private static final String LEVEL_TITLE_INSTALLED = "Installed";
	/** Level title for the level representing apps in the app store. */
	private static final String LEVEL_TITLE_STORE = "Store";

	/* Instance fields */
	/** HCC model of the app management content. */
	@SuppressWarnings("PMD.SingularField")
	private final AppManagement appManagement;
	/** Update utility for apps. */
	@SuppressWarnings("PMD.SingularField")
	private final AppModelUpdater appModelUpdater;
	
	/**
	 * Creates a new controller for the Apps area. The controller has to
	 * be configured by adding the maintained area level(s) and content.
	 * 
	 * @param scheduler Used to schedule the periodic updates
	 * @param serviceAccess App management service access used for app description fetching.
	 * @param user The user represented by this area.
	 * @param areaToControl The area to control.
	 * @param appManagementModel Maintained content for the app area.
	 * @throws NullPointerException if {@code areaToControl}, {@code appManagementModel}, {@code scheduler},
	 * {@code user} or {@code serviceAccess} is {@code null}.
	 */
	public AppsAreaController(final Scheduler scheduler, final SYRAZOAppManagementServiceAccess serviceAccess, 
			final UserIdentifier user, final Area areaToControl, final AppManagement appManagementModel) {
		super(areaToControl);
		Validate.notNull(scheduler, "scheduler must not be null");
		Validate.notNull(user, "user must not be null");
		Validate.notNull(serviceAccess, "serviceAccess must not be null");
		
		// The area is locked so its display attributes change together.
		synchronized (areaToControl) {
			areaToControl.setIconURL(APPS_AREA_IMAGE_PATH);
			areaToControl.setActiveIconURL(APPS_AREA_ACTIVE_IMAGE_PATH);
			// activate direct level access
			areaToControl.setHideOverview(true);
			// no details template
			areaToControl.setDetailsTemplate(null);
		}
		
		// The model is assigned before the updater is created because the updater is given this
		// field.
		this.appManagement = Validate.notNull(appManagementModel, "appManagementModel must not be null");
		appModelUpdater = new AppModelUpdater(scheduler, serviceAccess, appManagement, user);
		// add installed apps to the model
		appModelUpdater.addInstalledApps();
		// update apps available in the store
		appModelUpdater.updateStoreApps();
		
		// show installed apps in the installed level
		observeAppList(AppPackage.Literals.APP_MANAGEMENT__INSTALLED_APPS, new InstalledAppsItemFactory(), 
				LEVEL_TITLE_INSTALLED, CONTAINER_TEMPLATE_INSTALLED);
		// show apps from app store in HCC Store level
		observeAppList(AppPackage.Literals.APP_MANAGEMENT__AVAILABLE_APPS, new StoreAppItemFactory(), 
				LEVEL_TITLE_STORE, CONTAINER_TEMPLATE_STORE);
		
		LOGGER.debug("AppsAreaController created for user '{}'.", user.value);
	}
	
	/**
	 * Creates a new controller for the Apps area. The controller has to
	 * be configured by adding the maintained area level(s) and content. A level including drivers 
	 * shall be added using the supplied driver data to this area.
	 * 
	 * @param scheduler Used to schedule the periodic updates
	 * @param serviceAccess  App management service access used for app description fetching.
	 * @param user 				The user represented by this area.
	 * @param areaToControl 	The area to control.
	 * @param appManagementModel Maintained content for the app area.
	 * @param drivers The environment model whose drivers are shown.
	 * @throws NullPointerException if {@code areaToControl}, {@code appManagementModel}, {@code scheduler} 
	 * or {@code drivers} is {@code null}.
	 */
	public AppsAreaController(final Scheduler scheduler, final SYRAZOAppManagementServiceAccess serviceAccess, 
			final UserIdentifier user, final Area areaToControl, final AppManagement appManagementModel, 
			final Environment drivers) {
		// All of the base setup, including both app levels, happens before the drivers level is
		// added.
		this(scheduler, serviceAccess, user, areaToControl, appManagementModel);
		Validate.notNull(drivers, "drivers must not be null");
		
		LOGGER.debug("Initializing with app area with drivers level.");
		// The driver manager is registered as a dispose hook so it is torn down together with the
		// controller.
		addDisposeHook(new DriverLevelManager(getOrCreateLevel(MESSAGE_KEY_LEVEL_TITLE_DRIVERS), drivers));
	}
	
	/* Private helper methods */
	
	/**
	 * Creates an observer of an app list. The observer adds 
	 * items (representing an {@link App}) for each element of the list to containers
	 * of the level with the specified {@code title}.
	 *
	 * @param reference The list which items should be observed.
	 * @param factory Used to create HCC-UI models from {@link App}.
	 * @param title A title for the maintained area {@link Level} that is displayed in the UI. The title
	 * is also used to identify and lookup the requested level.
	 * @param template The template for container items in this level.
	 */
	private void observeAppList(final EReference reference, final UIItemFactory factory, final String title, 
			final String template) {
		assert (title != null) : "title must not be null";
		assert (template != null) : "template must not be null";
		assert (reference != null) : "reference must not be null";
		assert (factory != null) : "factory must not be null";

		// The level title also serves as the key, for example "Installed" becomes the level id
		// "appLevel#Installed".
		final Level level = getOrCreateLevel(title);
		final LevelController levelController = new CategorizingLevelController(level, template);
		
		// create adapter for list updates and observe the specified list
		final ListAdapterUtility.ListObserver<App> appListObserver = new AppListObserver(levelController, factory);
		// The observation is released through the dispose hook when the controller is disposed.
		addDisposeHook(ListAdapterUtility.observe(appManagement, reference, App.class, appListObserver));
	}
	
	/**
	 * Returns the {@link Level} specified by the {@code title} argument. The level is created 
	 * iff it does not already exist.
	 * <p>The level is configured with default values for a title and full row support:
	 * <table border=1>
	 * <tr><th>{@link Level}</th><th>Value</th></tr>
	 * <tr><td>overviewTitle<td>{@code title}</td></tr>
	 * <tr><td>fullRow<td>{@code true}</td></tr>
	 * </table>
	 * 
	 * @param title Identifies the level and used to set the title which is shown in the UI.
	 * @return The level having the specified identifier and title.
	 */
	private Level getOrCreateLevel(final String title) {
		assert (title != null) : "title must not be null";
		
		final String identifier = String.format(LEVEL_ID_FORMAT, title);
		// create instance
		final Level level = getOrCreateLevel(identifier, title);
		// configure obtained level
		synchronized (level) {
			// set display name
			level.setOverviewTitle(title);
			// set-up full row support
			level.setFullRow(true);
		}
		
		return level;
	}
	/* Override methods */

	@Override
	public final void start() {
		// Callbacks are registered only in start(), not in the constructor. Both registrations are
		// undone through dispose hooks.
		addDisposeHook(appModelUpdater.registerLifecycleChangeCallback());
		addDisposeHook(appModelUpdater.registerModelAdapter());
		
		LOGGER.debug("AppsAreaController started.");
	}

	@Override
	protected AreaObserver getAreaObserver() {
		// Drop operations are not supported in this area and are only logged.
		return AbstractAreaController.LogDropNotSupported.getInstance();
	}
}
