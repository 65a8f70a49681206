/*
 * Gathers device and place events into one device set and pushes the result to every registered
 * widget through the configured strategies. Each event that can change what widgets show ends in
 * updateWidgets. It asks each strategy, in the order given at construction, for a command built
 * from the current devices, and applies that command to every widget before moving on. A widget
 * added later is brought up to date through each strategy's initializeWidget instead. The mutators
 * and updateWidgets all synchronize on this object, so a refresh does not interleave with another
 * of these events.
 */
package de.syrazo.models.hccui.controller.widget.device.update;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.PlaceObserver;
import de.syrazo.models.hccui.controller.widget.device.DeviceWidget;
import de.syrazo.models.hccui.controller.widget.device.WidgetCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrategyApplyingWidgetContext
        implements WidgetContext, PlaceObserver, DeviceObserver, WidgetCollection, WidgetDevices {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(StrategyApplyingWidgetContext.class);

    /**
     * Set semantics refuse a widget registered twice, and copy-on-write iteration walks a snapshot
     * while commands are applied.
     */
    @Nonnull
    private final Collection<DeviceWidget> widgets = new CopyOnWriteArraySet<>();

    /**
     * Copied at construction, so later changes to the caller's collection have no effect. The list
     * is not modified afterwards.
     */
    @Nonnull
    private final Collection<WidgetStrategy> widgetStrategies;

    @Nonnull
    private final Set<DeviceElement> devices = new CopyOnWriteArraySet<>();

    public StrategyApplyingWidgetContext(@Nonnull final Collection<WidgetStrategy> strategies) {

        this.widgetStrategies = new ArrayList<>(Objects.requireNonNull(strategies, "'strategies' must not be null"));
    }

    /**
     * A read-only view rather than a copy: a strategy holding it sees later additions and
     * removals.
     */
    @Override
    @Nonnull
    public final synchronized Set<DeviceElement> getDevices() {
        return Collections.unmodifiableSet(this.devices);
    }

    @Override
    public final synchronized void onDeviceAdded(@Nonnull final DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        // A duplicate device is logged, but the widgets are still refreshed.
        if (!this.devices.add(element)) {
            LOGGER.warn("Device '{}' was passed as new device, but was already known", element);
        }

        this.updateWidgets();
    }

    @Override
    public final synchronized void onDeviceRemoved(@Nonnull DeviceElement element) {
        Objects.requireNonNull(element, "'element' must not be null");

        // Only a device that no longer has a place is removed. One that still reports a place is
        // kept, or added if it was missing, so strategies go on seeing it. Both branches end in a
        // refresh.
        if (!element.getPlace().isPresent()) {
            if (!this.devices.remove(element)) {
                LOGGER.warn("Device '{}' was removed, but unknown.", element);
            }
        } else {
            this.devices.add(element);
        }

        this.updateWidgets();
    }

    /**
     * Place names are copied into room entries when commands are built, so a rename calls for a
     * rebuild. The identifier and the new name themselves are not read.
     */
    @Override
    public final synchronized void onPlaceRenamed(@Nonnull String elementIdentifier, @Nonnull String newName) {
        this.updateWidgets();
    }

    /**
     * Every new value leads to a full refresh, whatever its type, device or field; neither the
     * device nor the value is read.
     */
    @Override
    public final synchronized void onNewValue(@Nonnull final DeviceElement device,
                                              @Nonnull final String fieldIdentifier,
                                              final boolean value) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        this.updateWidgets();
    }

    @Override
    public final synchronized void onNewValue(@Nonnull final DeviceElement device,
                                              @Nonnull final String fieldIdentifier,
                                              final double value) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        this.updateWidgets();
    }

    @Override
    public final synchronized void onNewValue(@Nonnull final DeviceElement device,
                                              @Nonnull final String fieldIdentifier,
                                              final int value) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        this.updateWidgets();
    }

    @Override
    public final synchronized void onNewValue(@Nonnull final DeviceElement device,
                                              @Nonnull final String fieldIdentifier, @Nonnull final String value) {
        Objects.requireNonNull(fieldIdentifier, "'fieldIdentifier' must not be null");

        this.updateWidgets();
    }

    /**
     * Updates every registered widget after applying every registered strategy.
     */
    public final synchronized void updateWidgets() {

        // With no strategies or no widgets nothing runs, so strategies are not asked for new
        // commands while no widget is registered.
        if (this.widgetStrategies.isEmpty() || this.widgets.isEmpty()) {
            return;
        }

        // The stream is sequential, so each strategy's command reaches all widgets before the next
        // strategy is asked.
        this.widgetStrategies.stream()
                .map(this::applyStrategy)
                .forEach(this::applyCommand);
    }

    /**
     * Applies a {@link WidgetStrategy} and returns the generated {@link WidgetCommand}.
     *
     * @param strategy the {@link WidgetStrategy}
     *
     * @return the generated {@link WidgetCommand}
     */
    private WidgetCommand applyStrategy(@Nonnull final WidgetStrategy strategy) {

        return strategy.apply(this);
    }

    /**
     * Applies a {@link WidgetCommand} to every registered widget.
     *
     * @param command the {@link WidgetCommand}
     */
    private void applyCommand(@Nonnull final WidgetCommand command) {

        this.widgets.forEach(command::apply);
    }

    @Override
    public final synchronized boolean addWidget(@Nonnull final DeviceWidget widget) {
        // Only a newly added widget is initialized by the strategies. A duplicate returns false
        // and is not initialized again.
        final boolean success = this.widgets.add(Objects.requireNonNull(widget, "'widget' must not be null"));

        if (success) {
            this.widgetStrategies.forEach(strategy -> strategy.initializeWidget(this, widget));
        }

        return success;
    }

    @Override
    public final synchronized boolean removeWidget(@Nonnull final DeviceWidget widget) {
        // The strategies are not told; the widget simply stops receiving commands.
        return this.widgets.remove(Objects.requireNonNull(widget, "'widget' must not be null"));
    }

    @Override
    public final synchronized void removeDevice(@Nonnull final DeviceElement device) {
        // Widgets are refreshed only if the device was actually in the set.
        if (!this.devices.remove(Objects.requireNonNull(device, "'device' must not be null"))) {
            LOGGER.warn("Uknown device '{}' was not removed.", device);
        } else {
            this.updateWidgets();
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{widgets=%s, widgetStrategies=%s, devices=%s}", getClass().getSimpleName(),
                this.widgets, this.widgetStrategies, this.devices);
    }
}
