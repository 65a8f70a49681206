/*
 * Wraps a `Driver` so caller-supplied callbacks run around the delegate's start and stop. The
 * builder collects four callbacks, each defaulting to a no-op enum, and the delegate. Building
 * without a delegate fails in the constructor with a `NullPointerException`. `start` runs the
 * start callback, starts the delegate, then gives the returned observer to the started callback.
 * `stop` runs the stop callback, stops the delegate and always runs the stopped callback
 * afterwards.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment;

import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;

import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class DriverLifecycleCallbackDecorator implements Driver {

  @Nonnull
  private final Runnable startCallback;
  @Nonnull
  private final Consumer<? super DeviceConfigurationObserver> startedCallback;
  @Nonnull
  private final Runnable stopCallback;
  @Nonnull
  private final Runnable stoppedCallback;
  @Nonnull
  private final Driver delegate;


  /**
   * Copies the builder's current references, so setters called on the builder after build do not
   * affect this instance.
   */
  private DriverLifecycleCallbackDecorator(@Nonnull final DriverLifecycleCallbackDecoratorBuilder builder) {

    this.startCallback = builder.startCallback;
    this.startedCallback = builder.startedCallback;
    this.stopCallback = builder.stopCallback;
    this.stoppedCallback = builder.stoppedCallback;
    this.delegate = builder.delegate.orElseThrow(() -> new NullPointerException("Delegate driver not set"));
  }


  @Nonnull
  @Override
  public final DeviceConfigurationObserver start(@Nonnull final DriverAPI driverAPI,
                                                 @Nonnull final Set<Device> existingDevices) throws
          DriverStartFailedException {

    // Runs before the delegate; if it throws, the delegate is never started.
    this.startCallback.run();

    final DeviceConfigurationObserver observer = this.delegate.start(driverAPI, existingDevices);

    // Skipped when the delegate's start throws, so the started callback only ever sees a real
    // observer.
    this.startedCallback.accept(observer);

    return observer;
  }


  @Override
  public final void stop() {

    this.stopCallback.run();
    try {

      this.delegate.stop();
    } finally {

      // In finally, so the stopped callback runs even when the delegate's stop throws; the
      // exception still propagates.
      this.stoppedCallback.run();
    }
  }


  @Override
  public final String toString() {

    return String.format("%s[driver='%s',onStart='%s',onStarted='%s',onStop='%s',onStopped='%s']",
            this.getClass().getSimpleName(),
            this.delegate,
            this.startCallback,
            this.startedCallback,
            this.stopCallback,
            this.stoppedCallback);
  }


  /**
   * Shared no-op default for the three Runnable callbacks; its toString makes unset callbacks
   * readable in the decorator's toString.
   */
  private enum EmptyRunnable implements Runnable {
    INSTANCE;


    @Override
    public void run() {

    }


    @Override
    public String toString() {

      return "Empty";
    }
  }

  /**
   * Typed on Object so the one instance fits the Consumer of any supertype of
   * DeviceConfigurationObserver.
   */
  private enum EmptyConsumer implements Consumer<Object> {
    INSTANCE;


    @Override
    public void accept(final Object t) {

    }


    @Override
    public String toString() {

      return "Empty";
    }
  }

  public static final class DriverLifecycleCallbackDecoratorBuilder {

    @Nonnull
    private Runnable startCallback = DriverLifecycleCallbackDecorator.EmptyRunnable.INSTANCE;

    @Nonnull
    private Consumer<? super DeviceConfigurationObserver> startedCallback =
            DriverLifecycleCallbackDecorator.EmptyConsumer.INSTANCE;

    @Nonnull
    private Runnable stopCallback = DriverLifecycleCallbackDecorator.EmptyRunnable.INSTANCE;

    @Nonnull
    private Runnable stoppedCallback = DriverLifecycleCallbackDecorator.EmptyRunnable.INSTANCE;

    /**
     * Empty until setDelegate; build does not check it, the constructor does.
     */
    @Nonnull
    private Optional<Driver> delegate = Optional.empty();


    @Nonnull
    public Driver build() {

      return new DriverLifecycleCallbackDecorator(this);
    }


    public void setDelegate(@Nonnull final Driver driver) {

      // Checked explicitly because Optional.of would otherwise throw with no message.
      Validate.notNull(driver, "'driver' must not be null");
      this.delegate = Optional.of(driver);
    }


    public void setOnStartCallback(@Nonnull final Runnable callback) {

      this.startCallback = Validate.notNull(callback, "'callback' must not be null");
    }


    public void setOnStartedCallback(@Nonnull final Consumer<? super DeviceConfigurationObserver> callback) {

      this.startedCallback = Validate.notNull(callback, "'callback' must not be null");
    }


    public void setOnStopCallback(@Nonnull final Runnable callback) {

      this.stopCallback = Validate.notNull(callback, "'callback' must not be null");
    }


    public void setOnStoppedCallback(@Nonnull final Runnable callback) {

      this.stoppedCallback = Validate.notNull(callback, "'callback' must not be null");
    }
  }
}
