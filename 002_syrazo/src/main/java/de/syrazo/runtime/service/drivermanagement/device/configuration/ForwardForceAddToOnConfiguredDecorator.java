/*
 * Holds back device configuration events and force-add requests until a downstream observer is
 * supplied, then passes them on. The volatile `state` field holds one of two `State`
 * implementations, and every public call reads it once and hands the call to it. `DelegateNotSet`
 * records configured devices by identifier and force-add identifiers for known devices.
 * `setConfigurationObserver` swaps it for `DelegateSet`, which replays each pending force add as
 * `onConfigured` to the observer. Devices configured before that point are only recorded, not
 * forwarded, unless they were force-added. After the swap, configurations and first removals go to
 * the observer.
 */
package de.syrazo.runtime.service.drivermanagement.device.configuration;

import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ForwardForceAddToOnConfiguredDecorator implements ForceAddCallback, DeviceConfigurationObserver {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(ForwardForceAddToOnConfiguredDecorator.class);

  /**
   * Starts waiting for an observer; replaced only through setState.
   */
  @Nonnull
  private volatile State state = new DelegateNotSet();


  @Override
  public final void onConfigured(@Nonnull final Device device) {

    Objects.requireNonNull(device, "'device' must not be null");
    this.state.onConfigured(device);
  }


  @Override
  public final void onForceAdd(@Nonnull final String deviceIdentifer) {

    Objects.requireNonNull(deviceIdentifer, "'deviceIdentifer' must not be null");
    this.state.onForceAdd(deviceIdentifer);
  }


  @Override
  public final void onRemoved(@Nonnull final String deviceIdentifier) {

    Objects.requireNonNull(deviceIdentifier, "'deviceIdentifier' must not be null");
    this.state.onRemoved(deviceIdentifier);
  }


  @Override
  public final String toString() {

    return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
  }


  final void setConfigurationObserver(@Nonnull final DeviceConfigurationObserver delegate) {

    // Passes itself so the current state can install its successor; each state decides what the
    // next one inherits.
    this.state.setConfigurationObserver(this, Objects.requireNonNull(delegate, "'delegate' must not be null"));
  }


  private void setState(@Nonnull final State newState) {

    this.state = newState;
    LOGGER.trace("Changed state to: '{}'", newState);
  }

  private static final class DelegateNotSet implements State {

    @Nonnull
    private final Map<String, Device> existingDevices = new ConcurrentHashMap<>();

    @Nonnull
    private final Set<String> forceAddDevices = new CopyOnWriteArraySet<>();


    @Override
    public void onConfigured(@Nonnull final Device device) {

      // A later configuration under the same identifier replaces the stored device.
      this.existingDevices.put(device.getIdentifier(), device);
    }


    @Override
    public void onForceAdd(@Nonnull final String deviceIdentifer) {

      final Device device = this.existingDevices.get(deviceIdentifer);

      // A force add for an unknown identifier is dropped, not remembered, so configuring the
      // device afterwards will not replay it.
      if (device == null) {

        LOGGER.debug("Ignoring force add for non-existing device '{}'", deviceIdentifer);
        return;
      }

      LOGGER.debug("Saving device identifier '{}' to later inform observer about force add", deviceIdentifer);
      // Kept as a set, so force-adding "a" twice before an observer exists replays "a" once.
      this.forceAddDevices.add(deviceIdentifer);
    }


    @Override
    public void onRemoved(@Nonnull final String deviceIdentifier) {

      // Removal also discards a pending force add, so a removed device is never replayed.
      this.existingDevices.remove(deviceIdentifier);
      this.forceAddDevices.remove(deviceIdentifier);
    }


    @Override
    public void setConfigurationObserver(@Nonnull final ForwardForceAddToOnConfiguredDecorator context,
                                         @Nonnull final DeviceConfigurationObserver observer) {

      // The new state copies these collections in its constructor; it does not share them.
      context.setState(new DelegateSet(observer, this.existingDevices, this.forceAddDevices));
    }


    @Override
    public String toString() {

      return String.format("%s[forceAddDevices='%s',existingDevices='%d']",
              this.getClass().getSimpleName(),
              this.forceAddDevices,
              this.existingDevices.size());
    }
  }

  private static final class DelegateSet implements State {

    @Nonnull
    private final DeviceConfigurationObserver delegate;

    @Nonnull
    private final Map<String, Device> existingDevices = new ConcurrentHashMap<>();


    private DelegateSet(@Nonnull final DeviceConfigurationObserver deviceConfigurationObserver,
                        @Nonnull final Map<String, Device> devices,
                        @Nonnull final Set<String> forceAddDevices) {

      this.delegate = deviceConfigurationObserver;
      // Devices are copied before the replay because onForceAdd looks each identifier up in
      // existingDevices; reversed, every pending force add would be ignored.
      this.existingDevices.putAll(devices);
      forceAddDevices.forEach(this::onForceAdd);
    }


    @Override
    public void onConfigured(@Nonnull final Device device) {

      this.existingDevices.put(device.getIdentifier(), device);
      this.delegate.onConfigured(device);
    }


    @Override
    public void onForceAdd(@Nonnull final String deviceIdentifer) {

      final Device device = this.existingDevices.get(deviceIdentifer);
      if (device == null) {

        LOGGER.debug("Ignoring force add for non-existing device '{}'", deviceIdentifer);
        return;
      }

      LOGGER.debug("Informing about force add of existing device '{}'", deviceIdentifer);
      // A force add reaches the observer as a repeated onConfigured of the stored device.
      this.delegate.onConfigured(device);
    }


    @Override
    public void onRemoved(@Nonnull final String deviceIdentifier) {

      // While the start's caching observer and the started driver's observer are both attached to
      // the device set, a removal reaches this twice; it is passed on once.
      if (this.existingDevices.remove(deviceIdentifier) != null) {

        this.delegate.onRemoved(deviceIdentifier);
      }
    }


    @Override
    public void setConfigurationObserver(@Nonnull final ForwardForceAddToOnConfiguredDecorator context,
                                         @Nonnull final DeviceConfigurationObserver observer) {

      // Replacing the observer keeps the known devices but replays nothing to the new observer.
      context.setState(new DelegateSet(observer, this.existingDevices, Collections.emptySet()));
    }


    @Override
    public String toString() {

      return String.format("%s[delegate='%s',existingDevices='%d']",
              this.getClass().getSimpleName(),
              this.delegate,
              this.existingDevices.size());
    }
  }

  /**
   * Each state also carries the observer switch, with the owning decorator as context so it can
   * replace itself.
   */
  private interface State extends ForceAddCallback, DeviceConfigurationObserver {

    void setConfigurationObserver(@Nonnull ForwardForceAddToOnConfiguredDecorator context,
                                  @Nonnull DeviceConfigurationObserver observer);
  }
}
