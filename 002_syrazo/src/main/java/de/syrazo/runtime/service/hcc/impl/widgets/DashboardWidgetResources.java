/*
 * Builds and owns the dashboard widget resources for one area and one user. A Builder collects the
 * environment, scheduler and storage, and buildFor creates the outer object, whose constructor
 * immediately creates a Running state. Running wires a situation facade and an environment adapter
 * into a widget controller factory and installs that factory on the area. It then loads the user's
 * saved layout, re-adds each widget and starts a layout-saving observer. close delegates to the
 * current state; Running switches to Closed first, so a second close only logs a warning. All
 * three Builder setters must be called before buildFor, or construction fails with a
 * NullPointerException.
 */
package de.syrazo.runtime.service.hcc.impl.widgets;

import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.SituationFacade;
import de.syrazo.models.environment.facade.adapter.EnvironmentAdapter;
import de.syrazo.models.environment.facade.adapter.EnvironmentSituationFacadeAdapter;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetResourceFactory;
import de.syrazo.models.hccui.controller.widget.DashboardWidgetControllerFactory;
import de.syrazo.models.hccui.controller.widget.factory.AllResourcesClosingFactoryAdapter;
import de.syrazo.models.hccui.controller.widget.layout.WidgetConfiguration;
import de.syrazo.models.hccui.controller.widget.layout.WidgetLayoutInSYRAZOStorage;
import de.syrazo.models.hccui.controller.widget.layout.WidgetLayoutStorage;
import de.syrazo.models.hccui.controller.widget.layout.serialization.WidgetLayoutJSONSerializer;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.analytics.DataAnalyticsServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DashboardWidgetResources implements AutoCloseable {

  /**
   * Fields stay null until their setter is called; each setter rejects null, and the private
   * getters enforce that each value is configured only when Running reads them during buildFor.
   */
  public static final class Builder {

    @Nullable
    private SYRAZOStorageServiceAccess.Storage storage = null;

    @Nullable
    private Scheduler scheduler = null;

    @Nullable
    private Environment environment = null;

    @Nonnull
    public DashboardWidgetResources buildFor(
        @Nonnull Area area,
        @Nonnull UserIdentifier userIdentifier,
        @Nonnull DataAnalyticsServiceAccess dataServiceAccess
    ) {
      // Only area and userIdentifier are checked here; unconfigured builder values surface from
      // the getters, and a StartFailedException from the storage setup also propagates out of this
      // call.
      Objects.requireNonNull(area, "'area' must not be null");
      Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

      return new DashboardWidgetResources(this, area, userIdentifier, dataServiceAccess);
    }

    public void setEnvironment(@Nonnull Environment newEnvironment) {
      this.environment = Objects.requireNonNull(newEnvironment, "'newEnvironment' must not be null");
    }

    public void setScheduler(@Nonnull Scheduler newScheduler) {
      this.scheduler = Objects.requireNonNull(newScheduler, "'newScheduler' must not be null");
    }

    public void setStorage(@Nonnull SYRAZOStorageServiceAccess.Storage newStorage) {
      this.storage = Objects.requireNonNull(newStorage, "'newStorage' must not be null");
    }

    @Nonnull
    private Environment getEnvironment() {
      return Objects.requireNonNull(this.environment, "'environment' is not configured in Builder");
    }

    @Nonnull
    private Scheduler getScheduler() {
      return Objects.requireNonNull(this.scheduler, "'scheduler' is not configured in Builder");
    }

    @Nonnull
    private SYRAZOStorageServiceAccess.Storage getStorage() {
      return Objects.requireNonNull(this.storage, "'storage' is not configured in Builder");
    }
  }

  /**
   * close behaviour depends on the current state, which lets the outer object handle a repeated
   * close without flags.
   */
  private interface State {

    void close(@Nonnull DashboardWidgetResources context) throws Exception;
  }

  private enum Closed implements State {
    INSTANCE;

    @Override
    public void close(@Nonnull DashboardWidgetResources context) throws Exception {
      LOGGER.warn("Already closed");
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  /**
   * Holds every resource created for the area so that close can release them; it exists from
   * construction until the first close.
   */
  private static final class Running implements State {

    @Nonnull private final AutoCloseable situationFacadeCloseable;

    @Nonnull private final AutoCloseable widgetFactoryCloseable;

    @Nonnull private final EnvironmentElement environmentElement;

    @Nonnull private final WidgetLayoutStorage configurationStorage;

    @Nonnull private final Area dashboardArea;

    @Nonnull private final AutoCloseable widgetObserver;

    private Running(
        @Nonnull Builder builder,
        @Nonnull Area area,
        @Nonnull UserIdentifier userIdentifier,
        @Nonnull DataAnalyticsServiceAccess dataServiceAccess
    ) {
      // Situation Facade
      SituationFacade situationFacade = new EnvironmentSituationFacadeAdapter(builder.getEnvironment());
      // The same adapter instance is passed to the factory builder below and kept here under
      // AutoCloseable so close can release it.
      this.situationFacadeCloseable = situationFacade;

      // Environment
      this.environmentElement = new EnvironmentAdapter(builder.getEnvironment());

      // Dashboard
      this.dashboardArea = area;

      // Widget factory
      WidgetResourceFactory controllerFactory = new DashboardWidgetControllerFactory.Builder(
          this.environmentElement,
          builder.getScheduler(),
          dataServiceAccess,
          userIdentifier
      ).withSituationWidget(situationFacade).build();

      // Closing wrapper which closes all widget related resources and then self
      AllResourcesClosingFactoryAdapter factoryAdapter = new AllResourcesClosingFactoryAdapter(controllerFactory);
      this.widgetFactoryCloseable = factoryAdapter;
      // The factory is installed on the area before the saved layout is loaded and the widgets are
      // re-added below.
      this.dashboardArea.setWidgetFactory(factoryAdapter);

      // Configuration storage
      this.configurationStorage = initializeStorage(builder.getStorage(), userIdentifier);

      // Recreate Widgets
      List<WidgetConfiguration> widgetConfiguration = this.configurationStorage.loadWidgetLayout();
      // Each entry is restored independently; a WidgetActionException skips only that widget and
      // is logged, so one bad entry does not abort startup, while any other exception propagates
      // out of buildFor.
      for (WidgetConfiguration widgetEntry : widgetConfiguration) {
        try {
          this.dashboardArea.addWidget(widgetEntry.getWidgetName(), widgetEntry.getSize(), widgetEntry.getProperties());
        } catch (WidgetActionException e) {
          LOGGER.error("Failed to initialize widget based on entry '{}' from layout storage. Error was: '{}'. " +
              "Widget will not be restored.", widgetEntry, e.getMessage(), e);
        }
      }

      // Observers
      this.widgetObserver = new LayoutSavingAreaWidgetsObserver(area, this.configurationStorage);
    }

    @Override
    public void close(@Nonnull DashboardWidgetResources context) throws Exception {
      // The state switches to Closed before anything is released, so if one of the later close
      // calls throws, the remaining ones are skipped and a repeated close only warns instead of
      // retrying.
      context.setState(Closed.INSTANCE);

      // The layout observer is detached first, before the environment, the facade and the widget
      // factory are released.
      this.widgetObserver.close();

      this.environmentElement.dispose();
      this.situationFacadeCloseable.close();

      this.widgetFactoryCloseable.close();
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }

    @Nonnull
    private static WidgetLayoutStorage initializeStorage(
        @Nonnull SYRAZOStorageServiceAccess.Storage storage,
        @Nonnull UserIdentifier userIdentifier
    ) {
      // One layout file per user, e.g. a user identifier value of u42 gives
      // "WidgetLayout_u42.json".
      String resourceName = String.format("WidgetLayout_%s.json", userIdentifier.value);

      SYRAZOStorageServiceAccess.IndividualResource resource;
      try {
        // The resource is created at the storage root if absent; a storage failure becomes a
        // StartFailedException, which aborts construction.
        resource = storage.getOrCreateIndividualResource(resourceName, storage.getRoot());
      } catch (SYRAZOStorageServiceException e) {
        throw new StartFailedException(String.format("Failed to access '%s' resource", resourceName), e);
      }

      // The backup tag is applied on every start, whether the resource was just created or already
      // existed.
      storage.addBackupTag(resource);
      // The JSON serializer and this resource are shared by loading at startup and by every later
      // save from the observer.
      return new WidgetLayoutInSYRAZOStorage(WidgetLayoutJSONSerializer.getSerializer(), storage, resource);
    }
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(DashboardWidgetResources.class);

  /**
   * Running from construction until close, then Closed for the rest of the object's life.
   */
  @Nonnull private State state;

  private DashboardWidgetResources(
      @Nonnull Builder builder,
      @Nonnull Area area,
      @Nonnull UserIdentifier userIdentifier,
      @Nonnull DataAnalyticsServiceAccess dataServiceAccess
  ) {
    this.state = new Running(builder, area, userIdentifier, dataServiceAccess);
  }

  @Override
  public void close() throws Exception {
    this.state.close(this);
  }

  @Override
  @Nonnull
  public String toString() {
    return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
  }

  private void setState(@Nonnull State newState) {
    this.state = newState;
    // Only Running.close calls this, always with Closed.
    LOGGER.trace("Changed state to: '{}'", newState);
  }
}
