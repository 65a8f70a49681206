package de.syrazo.models.hccui.controller.widget.device;

import de.syrazo.models.hccui.controller.widget.WidgetWithChart;
import de.syrazo.models.hccui.controller.widget.WidgetWithPlaceList;
import de.syrazo.models.hccui.controller.widget.WidgetWithTriggeredDevices;
import de.syrazo.models.hccui.controller.widget.WidgetWithTriggeredDevicesCount;
import de.syrazo.models.hccui.controller.widget.WidgetWithValues;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * A {@link Widget} adapter for device widget.
 *
 */
public interface DeviceWidget
    extends WidgetWithChart, WidgetWithPlaceList, WidgetWithTriggeredDevicesCount, WidgetWithTriggeredDevices,
    WidgetWithValues {

  /**
   * Adds an action to the widget.
   * 
   * @param name
   *          Name of the action.
   * @param callback
   *          Action to execute.
   * @return <code>True</code> if no previous action with given {@code name} existed, <code>false</code> if it was
   *         overwritten.
   */
  boolean addAction(@Nonnull String name, @Nonnull Runnable callback);

  /**
   * Adds an observer which is notified about place configuration changes.
   * 
   * @param observer
   *          The observer to attach.
   * @return {@link true} if the observer was added.
   */
  boolean attach(@Nonnull WidgetPlaceConfigurationObserver observer);

  /**
   * Removes an observer.
   * 
   * @param observer
   *          The observer to detach.
   * @return {@link true} if the observer was removed.
   */
  boolean detach(@Nonnull WidgetPlaceConfigurationObserver observer);

  /**
   * The currently configured places (RoomIds).
   * 
   * @return The configured roomIDs.
   */
  @Nonnull
  Set<String> getConfiguredPlaces();

  /**
   * Removes an action.
   * 
   * @param actionName
   *          The identifier of the action.
   * @return <code>True</code> if such an action is removed.
   */
  boolean removeAction(@Nonnull String actionName);
}
