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

/**
 * Adapter for arbitrary callback notification when a driver's life-cycle methods {@link Driver#start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) },
 * {@link Driver#stop() } are called.
 */
public class DriverLifecycleCallbackDecorator implements Driver {
    
    /** no-op Runnable */
    private enum EmptyRunnable implements Runnable {

        /**
         * Shared no-op used as the default callback, so the decorator never has to check for a
         * null callback.
         */
        INSTANCE;

        @Override
        public void run() {}

        @Override
        public String toString() {
            // The fixed name keeps the decorator's toString readable when a callback was never
            // set.
            return "Empty";
        }
    }
    
    /** no-op Consumer */
    private enum EmptyConsumer implements Consumer<Object> {

        INSTANCE;

        @Override
        public void accept(Object t) {}

        @Override
        public String toString() {
            return "Empty";
        }
    }

    /**
     * Builder for configuration of {@link DriverLifecycleCallbackDecorator}.
     */
    public static final class Builder {

        @Nonnull
        private Runnable startCallback = EmptyRunnable.INSTANCE;
        @Nonnull
        private Consumer<? super DeviceConfigurationObserver> startedCallback = EmptyConsumer.INSTANCE;
        @Nonnull
        private Runnable stopCallback = EmptyRunnable.INSTANCE;
        @Nonnull
        private Runnable stoppedCallback = EmptyRunnable.INSTANCE;
        /**
         * Empty until setDelegate is called; build() then fails with NullPointerException.
         */
        @Nonnull
        private Optional<Driver> delegate = Optional.empty();

        /**
         * Build a new {@link DriverLifecycleCallbackDecorator} with settings
         * from this builder.
         * 
         * @return driver lifecycle call-back adapter, decorator, wrapping
         * the previously {@link #setDelegate(de.syrazo.drivers.framework.Driver) delegate driver}
         * @throws NullPointerException if no delegate driver has been set.
         */
        @Nonnull
        public Driver build() {
            return new DriverLifecycleCallbackDecorator(this);
        }

        /**
         * Each call replaces the earlier delegate. The builder can build several decorators, and
         * those share the callbacks held at build time.
         */
        public void setDelegate(@Nonnull Driver driver) {
            this.delegate = Optional.of(Validate.notNull(driver, "'driver' must not be null"));
        }

        /**
         * Specify a new callback to invoke on 
         * {@link DriverLifecycleCallbackDecorator#start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) }.
         * The callback is invoked <b>before</b> the wrapper Driver's  
         * {@link Driver#start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) }
         * method is invoked.
         * 
         * @param callback
         * @throws NullPointerException if {@code callback} is {@code null}
         */
        public void setOnStartCallback(@Nonnull Runnable callback) {
            this.startCallback= Validate.notNull(callback, "'callback' must not be null");
        }

        /**
         * Specify a new call-back to invoke on 
         * {@link DriverLifecycleCallbackDecorator#start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) }.
         * The callback is invoked <b>after</b> the wrapper Driver's  
         * {@link Driver#start(de.syrazo.drivers.framework.DriverAPI, java.util.Set) }
         * method returned normally.
         * 
         * @param callback
         * @throws NullPointerException if callback is null
         */
        public void setOnStartedCallback(@Nonnull Consumer<? super DeviceConfigurationObserver> callback) {
            this.startedCallback = Validate.notNull(callback, "'callback' must not be null");
        }

        /**
         * Specify a new call-back to invoke on 
         * {@link DriverLifecycleCallbackDecorator#stop()}.
         * The callback is invoked <b>before</b> the wrapper Driver's  
         * {@link Driver#stop() }
         * method is invoked.
         * 
         * @param callback
         * @throws NullPointerException if {@code callback} is {@code null}
         */
        public void setOnStopCallback(@Nonnull Runnable callback) {
            this.stopCallback = Validate.notNull(callback, "'callback' must not be null");
        }

        /**
         * Specify a new call-back to invoke on 
         * {@link DriverLifecycleCallbackDecorator#stop() }.
         * The callback is invoked <b>after</b> the wrapper Driver's  
         * {@link Driver#stop() }
         * method returned or threw an exception.
         * 
         * @param callback
         * @throws NullPointerException if {@code callback} is {@code null}
         */
        public void setOnStoppedCallback(@Nonnull Runnable callback) {
            this.stoppedCallback = Validate.notNull(callback, "'callback' must not be null");
        }
    }
    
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

    private DriverLifecycleCallbackDecorator(@Nonnull Builder builder) {
        this.startCallback = builder.startCallback;
        this.startedCallback = builder.startedCallback;
        this.stopCallback = builder.stopCallback;
        this.stoppedCallback = builder.stoppedCallback;
        // Any callback left unset is already a no-op, so only the delegate can be missing here.
        this.delegate = builder.delegate.orElseThrow(()->{
            return new NullPointerException("Delegate driver not set");
        });
    }

    @Nonnull
    @Override
    public final DeviceConfigurationObserver start(
            @Nonnull DriverAPI driverAPI, 
            @Nonnull Set<Device> existingDevices
    ) throws DriverStartFailedException {
        // If the start callback throws, the delegate is not started. If the delegate's start
        // throws, the started callback is skipped.
        this.startCallback.run();
        final DeviceConfigurationObserver driverObserver = this.delegate.start(driverAPI, existingDevices);
        // The started callback receives the delegate's observer before the caller does.
        this.startedCallback.accept(driverObserver);
        return driverObserver;
    }

    @Override
    public final void stop() {
        // The stop callback runs before the delegate stops. If it throws, the delegate is not
        // stopped and the stopped callback does not run.
        this.stopCallback.run();
        try {
            this.delegate.stop();
        } finally {
            // Runs even when the delegate's stop throws, so cleanup is not lost on failure.
            this.stoppedCallback.run();
        }
    }
    
    @Override
    public final String toString() {
        return String.format(
                "%s[driver='%s',onStart='%s',onStarted='%s',onStop='%s',onStopped='%s']",
                this.getClass().getSimpleName(),
                this.delegate,
                this.startCallback,
                this.startedCallback,
                this.stopCallback,
                this.stoppedCallback
        );
    }
    
}
