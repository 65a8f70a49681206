/*
 * Sets up the controlled area as the dashboard: it sets the dashboard icons, keeps the area
 * overview visible and registers the area as the dashboard of its HCC. start() builds an HCCUI
 * facade and combines it with the configuration storage into a management facade. From that it
 * creates the persistence manager and passes it to addDisposeHook. Drops on the area are handled
 * by one shared observer that forwards them to the areas the dashboard containers stand for.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.AreaObserver;
import de.syrazo.models.hccui.HCCUI;
import de.syrazo.models.hccui.controller.AbstractAreaController;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage;
import de.syrazo.models.hccui.controller.dashboard.facade.DashboardManagementFacade;
import de.syrazo.models.hccui.controller.dashboard.facade.DashboardManagementFacadeComposite;
import de.syrazo.models.hccui.controller.dashboard.facade.HCCUIFacade;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class DashboardAreaController extends AbstractAreaController {

    // Area icons
    private static final String DASHBOARD_AREA_IMAGE_PATH = "./images/areas/dashboard.svg";
    private static final String DASHBOARD_AREA_ACTIVE_IMAGE_PATH = "./images/areas/dashboard-active.svg";
    /**
     * A single instance is shared by every controller; the observer class keeps no state of its
     * own.
     */
    @Nonnull
    private static final AreaObserver AREA_OBSERVER = new DelegateDashboardDropsToOriginalAreas();

    @Nonnull
    private final DashboardConfigurationStorage dashboardConfigurationStorage;

    public DashboardAreaController(@Nonnull Area areaToControl,
                                   @Nonnull DashboardConfigurationStorage configurationStorage) {
        super(areaToControl);
        dashboardConfigurationStorage = Validate.notNull(configurationStorage,
                "'persistentDashboardConfiguration' must not be null");
        // The three icon and overview settings are made under the area's monitor, so they change
        // together for other code that locks the same area.
        synchronized (areaToControl) {
            areaToControl.setIconURL(DASHBOARD_AREA_IMAGE_PATH);
            areaToControl.setActiveIconURL(DASHBOARD_AREA_ACTIVE_IMAGE_PATH);
            // Do not hide the overview of the dashboard
            areaToControl.setHideOverview(false);
        }

        areaToControl.getHcc().setDashboard(areaToControl);
    }

    @Override
    public void start() {
        HCCUI hccUIModel = getNonNullHCCUI();

        HCCUIFacade hccuiFacade = HCCUIModelFacadeFactory.create(hccUIModel);
        DashboardManagementFacade dashboardManagementFacade =
                new DashboardManagementFacadeComposite(dashboardConfigurationStorage, hccuiFacade);

        DefaultDashboardPersistenceManager dashboardPersistencyManager;
        try {
            // The constructor loads the stored configuration and can throw IOException, which is
            // wrapped in an unchecked exception so start() fails instead of leaving the dashboard
            // unmanaged.
            dashboardPersistencyManager = new DefaultDashboardPersistenceManager(dashboardManagementFacade);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to initialize dashboard persistency manager", e);
        }
        // The persistence manager's own disposeHook is what stops its event-source observers.
        addDisposeHook(dashboardPersistencyManager);
    }

    @Nonnull
    @Override
    protected AreaObserver getAreaObserver() {
        return AREA_OBSERVER;
    }
}
