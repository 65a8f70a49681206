/*
 * Keeps a stored widget layout in step with an area by observing the area's widget ID list. Each
 * added widget also gets this observer attached as an EMF content adapter. Every add, every
 * removal of a tracked widget, and every size or configuration change, including configuration map
 * key or value edits, rebuilds the full layout from the area's current widget IDs and saves it.
 * Like DashboardWidgetResources it is a two-state object: Observing from construction and Closed
 * after close, which is synchronized, so a second close only logs a warning.
 */
package de.syrazo.runtime.service.hcc.impl.widgets;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.hccui.Area;
import de.syrazo.models.hccui.Widget;
import de.syrazo.models.hccui.controller.widget.layout.MutableWidgetConfiguration;
import de.syrazo.models.hccui.controller.widget.layout.WidgetConfiguration;
import de.syrazo.models.hccui.controller.widget.layout.WidgetLayoutStorage;
import de.syrazo.models.hccui.metadata.HCCUIPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class LayoutSavingAreaWidgetsObserver implements AutoCloseable {

  private interface State {

    void close(@Nonnull LayoutSavingAreaWidgetsObserver context) throws Exception;
  }

  private enum Closed implements State {
    INSTANCE;

    @Override
    public void close(@Nonnull LayoutSavingAreaWidgetsObserver context) throws Exception {
      LOGGER.warn("Already closed");
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }

  /**
   * One object plays both roles, list observer for widget IDs and content adapter on each widget,
   * so all change paths end in the same saveConfiguration.
   */
  private static final class Observing extends EContentAdapter implements State, ListAdapterUtility.ListObserver<String> {

    @Nonnull private final Area area;

    @Nonnull private final WidgetLayoutStorage storage;

    @Nonnull private final Disposeable observer;

    /**
     * Maps widget ID to the widget the adapter was attached to, so removal and close detach from
     * that same object without resolving the ID again.
     */
    @Nonnull private final Map<String, Widget> observedWidgets = new HashMap<>();

    private Observing(
        @Nonnull Area areaToObserve,
        @Nonnull WidgetLayoutStorage configurationStorage
    ) {
      this.area = Objects.requireNonNull(areaToObserve, "'areaToObserve' must not be null");
      this.storage = Objects.requireNonNull(configurationStorage, "'configurationStorage' must not be null");

      // The returned Disposeable is the only handle for stopping the widget ID list observation;
      // close disposes it.
      this.observer = ListAdapterUtility.observe(
          areaToObserve,
          HCCUIPackage.Literals.AREA__WIDGET_IDS,
          String.class,
          this
      );

      LOGGER.trace("Started configuration saving widget observer of area '{}'", this.area.getTitle());
    }

    @Override
    public void added(@Nonnull String element) {
      Objects.requireNonNull(element, "'element' must not be null");

      Widget widget = this.area.resolveWidget(element);

      this.observedWidgets.put(element, widget);
      // A save follows the attach, so a newly added widget is persisted at once.
      widget.eAdapters().add(this);

      this.saveConfiguration();
      LOGGER.debug("Started observing widget '{}' of area '{}'", element, this.area.getTitle());
    }

    @Override
    public void close(@Nonnull LayoutSavingAreaWidgetsObserver context) throws Exception {
      try {
        this.observer.dispose();

        for (Widget widget : this.observedWidgets.values()) {
          widget.eAdapters().remove(this);
        }
        LOGGER.trace("Closed configuration saving widget observer of area '{}'", this.area.getTitle());
      } finally {
        // finally guarantees the switch to Closed even if disposing or detaching throws, so close
        // is never retried.
        context.setState(Closed.INSTANCE);
      }
    }

    @Override
    public void disposed() {
      // Nothing to do on dispose of ListAdapterUtility observer
    }

    @Override
    public void notifyChanged(Notification msg) {
      // The super call is required: EContentAdapter uses it to attach itself to newly contained
      // objects such as configuration map entries, which is how the key and value notifications
      // below reach this method.
      super.notifyChanged(msg);
      if (msg.getFeature() == HCCUIPackage.Literals.WIDGET__SIZE) {
        LOGGER.debug("Widget of area '{}' changed size, saving layout", this.area.getTitle());
        this.saveConfiguration();
      } else if (msg.getFeature() == HCCUIPackage.Literals.WIDGET__CONFIGURATION) {
        LOGGER.debug("Widget of area '{}' changed configuration, saving layout", this.area.getTitle());
        this.saveConfiguration();
      } else if (msg.getFeature() == HCCUIPackage.Literals.ESTRING_TO_ESTRING_MAP__KEY) {
        LOGGER.debug("Widget of area '{}' changed configuration, saving layout", this.area.getTitle());
        this.saveConfiguration();
      }
      // Each notification carries a single feature and these literals are distinct, so at most one
      // save happens per notification.
      if (msg.getFeature() == HCCUIPackage.Literals.ESTRING_TO_ESTRING_MAP__VALUE) {
        LOGGER.debug("Widget of area '{}' changed configuration, saving layout", this.area.getTitle());
        this.saveConfiguration();
      }
    }

    @Override
    public void removed(@Nonnull String element) {
      Objects.requireNonNull(element, "'element' must not be null");

      Widget widget = this.observedWidgets.remove(element);
      // An unknown ID, or a widget this adapter was not attached to, is logged and returns without
      // saving the layout.
      if (widget == null) {
        LOGGER.warn("Got informed about removal of unknown widget '{}' from area '{}'", element, this.area.getTitle());
        return;
      }

      if (!widget.eAdapters().remove(this)) {
        LOGGER.warn("Observer was not observing widget '{}' removed from area '{}'", element, this.area.getTitle());
        return;
      }

      this.saveConfiguration();
      LOGGER.debug("Stopped observing removed widget '{}' of area '{}'", element, this.area.getTitle());
    }


    @Override
    public String toString() {
      return String.format("%s[area='%s',storage='%s']", this.getClass().getSimpleName(), this.area.getTitle(), this.storage);
    }

    private void saveConfiguration() {
      // The snapshot follows the area's current ID order; e.g. IDs [a, b] after c was removed
      // yield two configurations, and the whole list is passed to saveWidgetLayout.
      List<WidgetConfiguration> configuration = this.area.getWidgetIDs().stream()
          .map(this.area::resolveWidget)
          .map(MutableWidgetConfiguration::create)
          .collect(Collectors.toList());

      try {
        this.storage.saveWidgetLayout(configuration);
        LOGGER.debug("Stored widget configuration of area '{}'", this.area.getTitle());
      } catch (IOException e) {
        LOGGER.error("Failed to store widget configuration of area '{}' due to error: '{}'",
            this.area.getTitle(), e.getMessage());
      }
    }
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(LayoutSavingAreaWidgetsObserver.class);

  /**
   * Replaced by Closed inside Observing.close, even when that close throws.
   */
  @Nonnull private State state;

  LayoutSavingAreaWidgetsObserver(
      @Nonnull Area area,
      @Nonnull WidgetLayoutStorage storage
  ) {
    Objects.requireNonNull(area, "'area' must not be null");
    Objects.requireNonNull(storage, "'storage' must not be null");
    this.state = new Observing(area, storage);
  }

  @Override
  public synchronized void close() throws Exception {
    this.state.close(this);
  }

  @Override
  public String toString() {
    return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
  }

  private void setState(@Nonnull State newState) {
    this.state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }
}
