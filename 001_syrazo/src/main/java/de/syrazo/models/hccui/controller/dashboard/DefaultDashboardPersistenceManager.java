/*
 * Keeps a stored dashboard configuration in step with the dashboard. The configuration is loaded
 * once at construction, and the constructor then observes the dashboard, saving the configuration
 * after each addition or removal that changes it. Next it tries to place every configured element
 * on the dashboard. If any element cannot be placed, it also observes the non-dashboard event
 * source so that elements which appear later are put back. Disposal removes every observer that
 * was registered.
 */
package de.syrazo.models.hccui.controller.dashboard;

import de.syrazo.models.hccui.common.UIElement;
import de.syrazo.models.hccui.common.UIElementObserver;
import de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration;
import de.syrazo.models.hccui.controller.dashboard.facade.DashboardManagementFacade;
import de.syrazo.models.hccui.controller.dashboard.facade.DashboardPersistenceManager;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.io.IOException;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DefaultDashboardPersistenceManager extends AbstractDisposeable implements DashboardPersistenceManager {

    /**
     * Forwards dashboard additions and removals to the methods that update and save the
     * configuration.
     */
    private final class DashboardObserver implements UIElementObserver {

        @Override
        public void added(@Nonnull UIElement element) {
            addedToDashboard(element);
        }

        @Override
        public void removed(@Nonnull UIElement element) {
            removedFromDashboard(element);
        }
    }

    /**
     * Watches elements outside the dashboard. An element that appears and is still listed in the
     * configuration is put back on the dashboard, and one that disappears is removed from the
     * configuration.
     */
    private final class AddReAppearingUIElementsToDashboard implements UIElementObserver {

        @Override
        public void added(@Nonnull UIElement element) {
            if (shouldBeAddedToDashboard(element)) {
                // Add UI element to dashboard
                element.addToDashboard();

                LOGGER.debug("Re-added element '{}' to dashboard", element);
            }
        }

        private boolean shouldBeAddedToDashboard(@Nonnull UIElement element) {
            return dashboardConfiguration.contains(element);
        }

        @Override
        public void removed(@Nonnull UIElement element) {
            dashboardConfiguration.remove(element);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultDashboardPersistenceManager.class);

    @Nonnull
    private final DashboardManagementFacade dashboard;
    @Nonnull
    private final Disposeable observerDisposeable;
    @Nonnull
    private final DashboardConfiguration dashboardConfiguration;

    DefaultDashboardPersistenceManager(@Nonnull DashboardManagementFacade dashboardFacade) throws IOException {
        dashboard = Validate.notNull(dashboardFacade, "'dashboardFacade' must not be null");
        // The configuration is loaded only here; an IOException from loading propagates out of the
        // constructor.
        dashboardConfiguration = Validate.notNull(dashboard.loadDashboardConfiguration(),
                "Facade loaded null dashboard configuration");

        // Start observing event source
        Disposeable dashboardObserverDisposeable = dashboard.createDashboardEventSource().addObserver
                (new DashboardObserver());
        // Add initial elements
        if (!addElementsToDashboard()) {
            // We could not add all elements to the dashboard,
            // so we have observe the non dashboard event source
            // in order to add the elements later on
            LOGGER.debug("Some dashboard elements are still missing, observing HCC UI for later " +
                    "additions.");
            Disposeable uiElementObserverDisposeable = dashboard.createNonDashboardEventSource()
                    .addObserver(new AddReAppearingUIElementsToDashboard());
            // Both registrations are bundled, so the single dispose call in disposeHook releases
            // both.
            observerDisposeable = SetOfDisposeables.create(uiElementObserverDisposeable,
                    dashboardObserverDisposeable);
        } else {
            // All configured elements were placed, so only the dashboard observer is kept.
            observerDisposeable = dashboardObserverDisposeable;
        }

        LOGGER.debug("Initialized dashboard persistency manager");
    }

    private boolean addElementsToDashboard() {
        Set<String> elements = dashboardConfiguration.getElementIdentifiers();

        // With nothing configured the method reports success, so no non-dashboard observer is
        // installed.
        if (elements.isEmpty()) {
            // Nothing to do here
            return true;
        }

        boolean allElementsAdded = true;
        for (String elementIdentifier: elements) {
            // Null identifiers are skipped and do not affect the result.
            if (elementIdentifier == null) {
                LOGGER.warn("Ignoring null in element identifier set provided by dashboard configuration " +
                        "'{}'", dashboardConfiguration);
                continue;
            }
            UIElement uiElement = dashboard.getByIdentifier(elementIdentifier);
            // Example: identifiers {a, b, c} with no element for b gives a false result, yet a and
            // c are still placed, and b is added later by the re-appearing observer.
            if (uiElement == null) {
                allElementsAdded = false; // At least one element was not added
                LOGGER.trace("No UI element available for identifier '{}'. It cannot be " +
                        "added to the dashboard at this moment.", elementIdentifier);
                // Continue adding elements
                continue;
            }
            // With the adapters in this package, false means the element already has a dashboard
            // counterpart; that case also makes the method report false.
            if (!uiElement.addToDashboard()) {
                LOGGER.debug("Unexpectedly failed to add element '{}' to the dashboard.",
                        uiElement.getIdentifier(), elementIdentifier);
                allElementsAdded = false; // At least one element was not added
                // We still continue, so all elements get a chance
                // to be added to the dashboard
            }
        }

        return allElementsAdded;
    }

    private void addedToDashboard(@Nonnull UIElement element) {
        // add returns false when the element is already stored, which skips the save. A failed
        // save is only logged, so the in-memory configuration can be ahead of the stored one.
        if (dashboardConfiguration.add(element)) {
            // Element added to the configuration, so save it
            try {
                dashboard.saveDashboardConfiguration(dashboardConfiguration);
            } catch (IOException e) {
                LOGGER.error("Failed to save dashboard configuration after add of element '{}'.",
                        element, e);
            }
        } else {
            LOGGER.trace("Got informed about element '{}' being added to dashboard, but the " +
                    "element is already stored in the configuration", element.getIdentifier());
        }
    }

    /**
     * Disposes either the dashboard observer alone or the bundle of both observers, depending on
     * what the constructor registered.
     */
    @Override
    protected void disposeHook() {
        // Stop observing event sources
        observerDisposeable.dispose();

        LOGGER.debug("Disposed dashboard persistency manager");
    }

    private void removedFromDashboard(@Nonnull UIElement element) {
        // The configuration is saved only when removal changed it; a save failure is logged and
        // not rethrown.
        if (dashboardConfiguration.remove(element)) {
            // Element removed from the configuration, so save it
            try {
                dashboard.saveDashboardConfiguration(dashboardConfiguration);
            } catch (IOException e) {
                LOGGER.error("Failed to save dashboard configuration after removal of element " +
                        "'{}'.", element, e);
            }
        } else {
            LOGGER.trace("Got informed about element '{}' being removed from dashboard, but " +
                    "the element is not in the configuration", element.getIdentifier());
        }
    }
}
