/*
 * Runs the runtime core on the thread that calls start. That thread initializes and starts the
 * core, notifies observers and then waits until stop clears the run flag or the thread is
 * interrupted, after which it notifies observers of the stop. stop shares the monitor with start;
 * it announces shutdown, wakes the waiting thread, and stops the core, cleans it up and exports
 * metrics if the core is started. A JVM shutdown hook, the HCC restart handler and the update
 * installer all end in stop. setRuntime acts only in NORMAL mode.
 */
package de.syrazo.framework.plainjava;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.framework.api.SYRAZOFramework;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.component.DeployableComponentFactory;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.core.SYRAZORuntimeCore;
import de.syrazo.runtime.monitoring.MetricExporter;
import de.syrazo.runtime.monitoring.NoOperationExporter;
import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.utilities.concurrency.LoggingUncaughtExceptionHandler;

import io.prometheus.client.Summary;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SYRAZOFramework implementation not using any kind of dependency injection.
 */
public class SYRAZOPlainJavaFramework implements SYRAZOFramework {

	/**
	 * Registered once at class load; each start records how long initializing and starting the
	 * core took.
	 */
	@Nonnull
	private static final Summary START_TIME_METRIC = Summary.build()
		.name("startup_time")
		.help("SYRAZO start time in seconds.")
		.register();

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOPlainJavaFramework.class);

	/**
	 * A copy-on-write set ignores duplicates, and forEach walks a snapshot, so observers may
	 * attach or detach during notification.
	 */
	@Nonnull
	private final Collection<FrameworkObserver> observers = new CopyOnWriteArraySet<>();

	@Nonnull
	private final SYRAZORuntimeCore runtimeCore = new SYRAZORuntimeCore();

	@Nonnull
	private final FrameworkStartMode mode;

	@Nonnull
	private final MetricExporter metricExporter;

	@Nullable
	private SYRAZORuntimeConfiguration runtimeConfiguration = null;
	@Nullable
	private FrameworkUpdateInstaller updateObserver = null;

	/**
	 * Set by start and cleared by stop or an interrupt; stop returns early while it is false.
	 */
	private volatile boolean run = false;

	public SYRAZOPlainJavaFramework() {
		this(FrameworkStartMode.NORMAL, new NoOperationExporter());
	}

	public SYRAZOPlainJavaFramework(@Nonnull FrameworkStartMode startMode, @Nonnull MetricExporter exporter) {
		this.metricExporter = Objects.requireNonNull(exporter, "'exporter' must not be null");
		this.mode = Objects.requireNonNull(startMode, "'startMode' must not be null");

		// Each constructed instance adds its own hook; at JVM exit it calls stop, which does
		// nothing if the framework isn't running.
		final Thread shutdownHook = new Thread(() -> {
				LOGGER.debug("SYRAZOPlainJavaFramework ShutdownHook invoked.");
				stop();
			}, "SYRAZO:shutdown");
		shutdownHook.setUncaughtExceptionHandler(new LoggingUncaughtExceptionHandler());
		Runtime.getRuntime().addShutdownHook(shutdownHook);
	}

	/**
	 * Stops the {@link SYRAZOPlainJavaFramework} and its {@link SYRAZORuntime}.
	 */
	@Override
	public final synchronized void stop() {
		// The early return makes repeated stops harmless, because the hook, the restart handler
		// and the update installer may each call stop.
		if (!this.run) {
			LOGGER.debug("Stop already performed.");
			return;
		}

		new WatchDaemonCommunicator().announceShutdown();

		// run is cleared before notifyAll, so the woken start loop sees false and exits; notifyAll
		// needs the monitor that synchronized holds.
		this.run = false;
		notifyAll();

		// Metrics are exported only after a started core has been stopped and cleaned up; an
		// export failure is logged and not rethrown.
		if (this.runtimeCore.getLifecycleState() == LifecycleState.STARTED) {
			LOGGER.debug("Stopping SYRAZO runtime.");
			this.runtimeCore.stop();
			LOGGER.debug("SYRAZO runtime stopped.");
			this.runtimeCore.cleanUp();
			LOGGER.debug("SYRAZO runtime cleaned up.");
			try {
				this.metricExporter.export();
			} catch (IOException e) {
				LOGGER.error("Unable to export metrics: {}", e.getMessage(), e);
			}
		} else {
			LOGGER.debug("SYRAZO runtime not started, nothing to stop.");
		}
	}

	@Override
	public final <T> DeployedComponent<T> deploy(@Nonnull DeployableComponentFactory<T> component) throws DeploymentException {
		Objects.requireNonNull(component, "component must not be null");
		// The factory's create is called directly, without the runtime core, and undeploying the
		// result does nothing.
		return new DeployedComponentContainer<T>(component.create());
	}

	@Nonnull
	@Override
	public final SYRAZORuntimeConfiguration getRuntimeConfiguration() {
		// With assertions disabled this returns null if start has never been called.
		assert this.runtimeConfiguration != null : "runtimeConfiguration must not be null (-> start(SYRAZORuntimeConfiguration).";
		return this.runtimeConfiguration;
	}

	@Override
	public final void setRuntime(@Nonnull SYRAZORuntime runtime) {
		onRuntimeStarted(Objects.requireNonNull(runtime, "runtime must not be null"));
	}

	@Override
	public final boolean attach(@Nonnull FrameworkObserver observer) {
		final boolean attached = this.observers.add(observer);
		LOGGER.debug("Observer '{}' {} attached.", observer, attached ? "successfully" : "already");
		return attached;
	}

	@Override
	public final boolean detach(@Nonnull FrameworkObserver observer) {
		final boolean detached = this.observers.remove(observer);
		LOGGER.debug("Observer '{}' {}.", observer, detached ? "detached" : "is unknown");
		return detached;
	}

	@Override
	public final synchronized void start(@Nonnull SYRAZORuntimeConfiguration configuration) {
		// The configuration is stored before the running check, so a rejected second start still
		// replaces it.
		this.runtimeConfiguration = Objects.requireNonNull(configuration, "configuration must not be null");
		if (this.run) {
			throw new IllegalStateException("SYRAZOPlainJavaFramework is already running.");
		}

		// The timer is closed at the end of this block, so the duration is recorded even if
		// initialize or start throws.
		try (final Summary.Timer startTimer = START_TIME_METRIC.startTimer()) {
			this.run = true;
			LOGGER.trace("Starting SYRAZO runtime");
			this.runtimeCore.initialize();
			LOGGER.debug("SYRAZO runtime initialized");
			this.runtimeCore.start(this);
			LOGGER.debug("SYRAZO runtime started ({})", this.mode);
		}

		// Runs on the caller's thread while the monitor is held; an observer that calls stop here
		// clears run, so the loop below is skipped.
		this.observers.forEach(FrameworkObserver::onFrameworkStarted);
		// block until stop() is called or the thread is interrupted
		while (this.run) {
			synchronized (this) {
				try {
					// wait releases the monitor so stop can run; the loop re-checks run after
					// every wakeup.
					wait();
					LOGGER.trace("Thread waiting end.");
				} catch (InterruptedException e) {
					LOGGER.warn("Caught InterruptedException", e);
					// An interrupt only clears run; the core is not stopped here, but observers
					// still receive onFrameworkStopped.
					this.run = false;
				}
			}
		}
		this.observers.forEach(FrameworkObserver::onFrameworkStopped);
	}

	/**
	 * Returns the SYRAZO runtime core.
	 *
	 * @return the runtime core
	 */
	@Nonnull
	public final SYRAZORuntimeCore getRuntimeCore() {
		return this.runtimeCore;
	}

	@Override
	public final boolean isStarted() {
		// Reflects the core's lifecycle state, not the run flag.
		return this.runtimeCore.getLifecycleState() == LifecycleState.STARTED;
	}

	private void onRuntimeStarted(@Nonnull SYRAZORuntime runtime) {
		// TEST mode registers neither the update installer nor the restart handler.
		if (this.mode != FrameworkStartMode.NORMAL) {
			return;
		}
		LOGGER.debug("Started in {} mode.", FrameworkStartMode.NORMAL);

		startUpdateObserver(runtime);
		registerRestartHandlerInHCC(runtime);
	}

	private void registerRestartHandlerInHCC(@Nonnull SYRAZORuntime runtime) {
		try {
			runtime.getServiceAccess(IOLITEHCCServiceAccess.class).setRestartHandler(() -> {
				LOGGER.debug("Restart requested, terminating SYRAZO by stopping framework...");
				stop();
				LOGGER.debug("Framework stopped");
			});
		} catch (ServiceAccessNotFoundException e) {
			// Every failure is logged and swallowed, so setRuntime does not throw from here.
			LOGGER.error("Restart handler will not be registered in HCC: The service is unavailable ({}).", e.getMessage());
		} catch (Exception ex) {
			LOGGER.error("Restart handler will not be registered in HCC: {}", ex.getMessage(), ex);
		}
	}

	private void startUpdateObserver(@Nonnull SYRAZORuntime runtime) {
		// The installer is created at most once; if the update service is missing the field stays
		// null and a later call tries again.
		if (this.updateObserver == null) {
			try {
				this.updateObserver = new FrameworkUpdateInstaller(runtime, this);
				this.updateObserver.startObserving();
			} catch (ServiceAccessNotFoundException e) {
				LOGGER.error("Could not start update service observer: {}", e.getMessage(), e);
			}
		}
	}
}
