/*
 * After the delegate driver starts, forwards later changes of the driver's observable device set
 * to the observer the driver returned. Two states alternate in the volatile `state` field.
 * `Stopped` starts the delegate and moves to `Started`, whose constructor attaches an adapter to
 * the device set. `Started` rejects a second start, and on stop it detaches the adapter, stops the
 * delegate and always returns to `Stopped`. The adapter flags each added device `Driver_Not_Ready`
 * before reporting it as configured, and it reports removals by identifier.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class InformDriverAboutDevicesConfiguredAfterStart implements Driver {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(InformDriverAboutDevicesConfiguredAfterStart.class);

  @Nonnull
  private volatile State state;


  InformDriverAboutDevicesConfiguredAfterStart(@Nonnull final ObservableElementSet<Device> driverDevices,
                                               @Nonnull final Driver driverDelegate) {

    Objects.requireNonNull(driverDevices, "'driverDevices' must not be null");
    Objects.requireNonNull(driverDelegate, "'driverDelegate' must not be null");
    // Every instance begins stopped; start must come before stop has any effect.
    this.state = new Stopped(driverDevices, driverDelegate);
  }


  @Nonnull
  @Override
  public final DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI,
                                                 @Nonnull final Set<Device> existingDevices) throws
          DriverStartFailedException {

    Objects.requireNonNull(driverAPI, "'driverAPI' must not be null");
    Objects.requireNonNull(existingDevices, "'existingDevices' must not be null");

    // The context is passed so the state can replace itself after a successful start or any stop.
    return this.state.start(this, driverAPI, existingDevices);
  }


  @Override
  public final void stop() {

    this.state.stop(this);
  }


  @Override
  public final String toString() {

    return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
  }


  private void setState(@Nonnull final State newState) {

    this.state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }


  private interface State {

    @Nonnull
    DeviceConfigurationObserver start(@Nonnull InformDriverAboutDevicesConfiguredAfterStart context,
                                      @Nonnull DriverAPI driverAPI,
                                      @Nonnull Set<Device> existingDevices) throws DriverStartFailedException;


    void stop(@Nonnull InformDriverAboutDevicesConfiguredAfterStart context);
  }


  private static final class Stopped implements State {

    @Nonnull
    private final ObservableElementSet<Device> devices;

    @Nonnull
    private final Driver delegate;


    private Stopped(@Nonnull final ObservableElementSet<Device> driverDevices,
                    @Nonnull final Driver driver) {

      this.devices = driverDevices;
      this.delegate = driver;
    }


    @Nonnull
    @Override
    public DeviceConfigurationObserver start(@Nonnull final InformDriverAboutDevicesConfiguredAfterStart context,
                                             @Nonnull final DriverAPI driverAPI,
                                             @Nonnull final Set<Device> existingDevices) throws
            DriverStartFailedException {

      // If the delegate throws here, setState is never reached: the wrapper stays Stopped and
      // nothing is attached, so start can be retried.
      final DeviceConfigurationObserver deviceConfigurationObserver =
              this.delegate.start(driverAPI, existingDevices);

      context.setState(new InformDriverAboutDevicesConfiguredAfterStart.Started(this.devices,
              this.delegate,
              deviceConfigurationObserver));

      return deviceConfigurationObserver;
    }


    @Override
    public void stop(@Nonnull final InformDriverAboutDevicesConfiguredAfterStart context) {

      // Stopping while stopped only logs, so repeated stop calls are harmless.
      LOGGER.debug("Already stopped");
    }


    @Override
    public String toString() {

      return String.format("%s[devices='%s',delegate='%s']",
              this.getClass().getSimpleName(),
              this.devices,
              this.delegate);
    }
  }

  private static final class Started implements State {

    @Nonnull
    private final ObservableElementSet<Device> devices;

    @Nonnull
    private final Driver delegate;

    @Nonnull
    private final ElementSetObserver<Device> deviceObserver;


    private Started(@Nonnull final ObservableElementSet<Device> driverDevices,
                    @Nonnull final Driver driver,
                    @Nonnull final DeviceConfigurationObserver deviceConfigurationObserver) {

      this.devices = driverDevices;
      this.delegate = driver;
      this.deviceObserver = new DriverObserverAdapter(deviceConfigurationObserver);

      // Attaching happens while the state is built, before setState publishes it, so the driver's
      // observer is registered by the time start returns.
      this.devices.attach(this.deviceObserver);
    }


    @Nonnull
    @Override
    public DeviceConfigurationObserver start(@Nonnull final InformDriverAboutDevicesConfiguredAfterStart context,
                                             @Nonnull final DriverAPI driverAPI,
                                             @Nonnull final Set<Device> existingDevices) throws
            DriverStartFailedException {

      // A second start without stop is refused; the exception message carries the state's
      // description.
      throw new DriverStartFailedException(this.toString());
    }


    @Override
    public void stop(@Nonnull final InformDriverAboutDevicesConfiguredAfterStart context) {

      // Detached first so no device change is forwarded to the driver's observer while or after
      // the delegate stops.
      this.devices.detach(this.deviceObserver);

      try {
        this.delegate.stop();
      } finally {

        // In finally, so a throwing delegate stop still leaves the wrapper Stopped and ready for a
        // new start.
        context.setState(new InformDriverAboutDevicesConfiguredAfterStart.Stopped(this.devices, this.delegate));
      }
    }


    @Override
    public String toString() {

      return String.format("%s[devices='%s',delegate='%s']",
              this.getClass().getSimpleName(),
              this.devices,
              this.delegate);
    }
  }

  /**
   * Translates element-set callbacks into the driver's DeviceConfigurationObserver calls; the
   * identifier supplied by the set is what removal passes on.
   */
  private static final class DriverObserverAdapter implements ElementSetObserver<Device> {

    @Nonnull
    private final DeviceConfigurationObserver observer;


    private DriverObserverAdapter(@Nonnull final DeviceConfigurationObserver deviceConfigurationObserver) {

      this.observer = deviceConfigurationObserver;
    }


    @Override
    public void onAdded(@Nonnull final Device element, @Nonnull final String identifier) {

      Objects.requireNonNull(element, "'element' must not be null");
      Objects.requireNonNull(identifier, "'identifier' must not be null");

      // mark the device as not ready before handing it to the driver
      element.error(DriverConstants.DeviceStatus.Driver_Not_Ready);
      // Handed over after the status change, so the driver first sees the device flagged
      // Driver_Not_Ready.
      this.observer.onConfigured(element);
      LOGGER.trace("Informed driver observer '{}' about new device '{}'", this.observer, identifier);
    }


    @Override
    public void onRemoved(@Nonnull final Device element, @Nonnull final String identifier) {

      Objects.requireNonNull(element, "'element' must not be null");
      Objects.requireNonNull(identifier, "'identifier' must not be null");

      // Only the identifier is passed on; the element is checked for null but not used.
      this.observer.onRemoved(identifier);
      LOGGER.trace("Informed driver observer '{}' about removed device '{}'", this.observer, identifier);
    }
  }
}
