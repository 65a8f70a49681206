/*
 * Keeps one caller-supplied DeviceObserver attached to a single device out of the sets that a
 * NonErrorDeviceFinder reports for the given environment element and filter. The finder hands each
 * new set to the synchronized onDevicesFound, which passes it to the current State object. That
 * state either keeps the device, switches to another one, falls back to waiting, or ignores the
 * report once closed. Both the waiting and the device-held states carry the same finder and close
 * it on close(). The state is set before the finder is started, so a report is never handled
 * without a state.
 */
package de.syrazo.models.hccui.controller.widget.device;

import de.syrazo.models.environment.facade.DeviceElement;
import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.observer.DeviceObserver;
import de.syrazo.models.environment.facade.observer.DeviceObserverAdapter;
import de.syrazo.models.environment.facade.observer.PlaceObserver;

import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An observer which is always attached to one of the non-error devices found on the given {@link EnvironmentElement}.
 *
 */
public final class AnyNonErrorDeviceObserver implements PlaceObserver, AutoCloseable {
  /**
   * Final state: a second close() throws, while a device report that still arrives is only logged.
   */
  private enum Closed implements State {
    INSTANCE;

    @Override
    public void close(@Nonnull final AnyNonErrorDeviceObserver context) throws Exception {
      throw new IllegalStateException("Already closed");
    }

    @Override
    public void onDevicesFound(@Nonnull final AnyNonErrorDeviceObserver context,
        @Nonnull final Set<DeviceElement> devices) {
      LOGGER.warn("Already closed");
    }
  }

  private static final class DeviceFound implements State {
    @Nonnull
    private final AutoCloseable deviceFinderClosable;
    @Nonnull
    private final DeviceElement device;
    /**
     * Takes the first device of a non-empty report and wires the observer to it, keeping the
     * finder so it can be closed or handed to the next state.
     */
    private DeviceFound(@Nonnull final DeviceElement device, @Nonnull final DeviceObserver deviceObserver,
        @Nonnull final AutoCloseable deviceFinder) {
      deviceFinderClosable = deviceFinder;
      this.device = device;

      // Let the device element accept an adapter for the observer
      this.device.accept(new DeviceObserverAdapter(device, deviceObserver));

      // Notify observer about current state
      deviceObserver.onSymbolChanged(device.getSymbolURI());
      deviceObserver.onRenamed(device, device.getName());
      if (device.hasControllableProperties()) {
        deviceObserver.onControllableProperties();
      } else {
        deviceObserver.onNoControllableProperties();
      }

      device.attach(deviceObserver);
    }

    @Override
    public void close(@Nonnull final AnyNonErrorDeviceObserver context) throws Exception {
      // The state switches to Closed before the detach and the finder close, so even if closing
      // the finder throws, later calls see a closed object.
      context.setState(Closed.INSTANCE);
      device.detach(context.getObserver());
      deviceFinderClosable.close();
    }

    @Override
    public void onDevicesFound(@Nonnull final AnyNonErrorDeviceObserver context,
        @Nonnull final Set<DeviceElement> devices) {
      // A report that still holds the current device changes nothing; for example, holding A with
      // a report of {A, B} keeps A, while {B, C} detaches A and picks whichever of B or C the
      // set's iterator yields first.
      if (devices.contains(device)) {
        return;
      }

      device.detach(context.getObserver());
      if (devices.isEmpty()) {
        // An empty report means no device matches any more, so the observer waits again with the
        // same finder.
        context.setState(new LookingForDevice(deviceFinderClosable));
      } else {
        // The observer has already been detached from the old device above.
        context.setState(new DeviceFound(devices.iterator().next(), context.getObserver(), deviceFinderClosable));
      }
    }

    @Override
    public String toString() {
      return String.format("%s[device='%s']", getClass().getSimpleName(), device);
    }
  }

  /**
   * Waiting state with no device attached; it only holds the finder so close() can stop it.
   */
  private static final class LookingForDevice implements State {
    @Nonnull
    private final AutoCloseable deviceFinderClosable;

    private LookingForDevice(@Nonnull final AutoCloseable deviceFinder) {
      deviceFinderClosable = deviceFinder;
    }

    @Override
    public void close(@Nonnull final AnyNonErrorDeviceObserver context) throws Exception {
      context.setState(Closed.INSTANCE);
      deviceFinderClosable.close();
    }

    @Override
    public void onDevicesFound(@Nonnull final AnyNonErrorDeviceObserver context,
        @Nonnull final Set<DeviceElement> devices) {
      // Empty reports are ignored; the first report with a device moves to DeviceFound on that
      // set's first element.
      if (devices.isEmpty()) {
        return;
      }

      context.setState(new DeviceFound(devices.iterator().next(), context.getObserver(), deviceFinderClosable));
    }

    @Override
    public String toString() {
      return getClass().getSimpleName();
    }
  }

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(AnyNonErrorDeviceObserver.class);
  @Nonnull
  private final DeviceObserver observer;
  @Nonnull
  private State state;

  public AnyNonErrorDeviceObserver(@Nonnull final EnvironmentElement environmentElement,
      @Nonnull final Predicate<DeviceElement> deviceFilter, @Nonnull final DeviceObserver deviceObserver) {
    Validate.notNull(environmentElement, "'environmentElement' must not be null");
    Validate.notNull(deviceFilter, "'deviceFilter' must not be null");
    observer = Validate.notNull(deviceObserver, "'deviceObserver' must not be null");
    final NonErrorDeviceFinder deviceFinder =
        new NonErrorDeviceFinder(environmentElement, deviceFilter, this::onDevicesFound);
    // The initial state must exist before start(), because the finder may call back into
    // onDevicesFound as soon as it runs.
    state = new LookingForDevice(deviceFinder);
    deviceFinder.start();
  }

  @Override
  public synchronized void close() throws Exception {
    state.close(this);
  }

  @Nonnull
  private DeviceObserver getObserver() {
    return observer;
  }

  /**
   * Synchronized together with close(), so a device report and closing never interleave their
   * state changes.
   */
  private synchronized void onDevicesFound(@Nonnull final Set<DeviceElement> devices) {
    state.onDevicesFound(this, devices);
  }

  /**
   * Not synchronized itself; it is only called by state methods running inside the synchronized
   * close() or onDevicesFound().
   */
  private void setState(@Nonnull final State newState) {
    state = newState;
    LOGGER.trace("Changed to state '{}'", newState);
  }

  private interface State {
    void close(@Nonnull AnyNonErrorDeviceObserver context) throws Exception;

    void onDevicesFound(@Nonnull AnyNonErrorDeviceObserver context, @Nonnull Set<DeviceElement> devices);
  }
}
