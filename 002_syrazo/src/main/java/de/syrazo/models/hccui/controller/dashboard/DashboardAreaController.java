/*
 * Sets up and runs the dashboard area. The constructor sets the area's normal and active icons,
 * keeps its overview visible and registers the area as the dashboard of its HCC model. start()
 * wraps the HCCUI model in a facade, combines it with the configuration storage into one
 * management facade and builds a persistence manager on top of it. The manager is registered as a
 * dispose hook, so it is disposed together with this controller. Drops onto the area go to one
 * observer object that all instances share.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DashboardAreaController extends AbstractAreaController {

    /**
     * Static, so every DashboardAreaController returns this same observer instance from
     * getAreaObserver.
     */
    @Nonnull
    private static final AreaObserver AREA_OBSERVER = new DelegateDashboardDropsToOriginalAreas();

    private static final String DASHBOARD_AREA_ACTIVE_IMAGE_PATH = "./images/areas/dashboard-active.svg";

    private static final String DASHBOARD_AREA_IMAGE_PATH = "./images/areas/dashboard.svg";
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardAreaController.class);
    @Nonnull
    private final DashboardConfigurationStorage dashboardConfigurationStorage;

    public DashboardAreaController(@Nonnull final Area areaToControl,
            @Nonnull final DashboardConfigurationStorage configurationStorage) {

        super(areaToControl);

        this.dashboardConfigurationStorage = Validate.notNull(configurationStorage, "'persistentDashboardConfiguration' must not be null");

        // The three settings are changed while holding the area's monitor, so other code that
        // synchronizes on the area sees them as one update.
        synchronized (areaToControl) {
            areaToControl.setIconURL(DASHBOARD_AREA_IMAGE_PATH);
            areaToControl.setActiveIconURL(DASHBOARD_AREA_ACTIVE_IMAGE_PATH);
            areaToControl.setHideOverview(false);
        }
        areaToControl.getHcc().setDashboard(areaToControl);
    }

    @Override
    public void start() {

        final HCCUI hccUIModel = this.getNonNullHCCUI();
        final HCCUIFacade hccuiFacade = HCCUIModelFacadeFactory.create(hccUIModel);
        final DashboardManagementFacade dashboardManagementFacade =
                new DashboardManagementFacadeComposite(this.dashboardConfigurationStorage, hccuiFacade);

        final DefaultDashboardPersistenceManager dashboardPersistencyManager;
        // The manager's constructor can throw IOException, which start() cannot declare; it is
        // rethrown unchecked, and in that case no dispose hook is registered.
        try {
            dashboardPersistencyManager = new DefaultDashboardPersistenceManager(dashboardManagementFacade);
        } catch (final IOException e) {
            throw new IllegalStateException("Failed to initialize dashboard persistency manager", e);
        }

        this.addDisposeHook(dashboardPersistencyManager);
    }

    @Override
    @Nonnull
    protected AreaObserver getAreaObserver() {
        return AREA_OBSERVER;
    }
}
