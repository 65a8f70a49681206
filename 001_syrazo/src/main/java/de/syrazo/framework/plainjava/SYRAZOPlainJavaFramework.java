/*
 * Runs the runtime core in a plain JVM and blocks the starting thread until the framework is
 * stopped. start sets the run flag, then initializes and starts the core, passing itself as the
 * framework support, and then waits on this object's monitor. stop clears the flag, wakes that
 * waiting thread, tells the watch daemon about the shutdown and stops the core if it is STARTED.
 * stop can be reached from a JVM shutdown hook, a TEST-mode shutdown thread, the HCC restart
 * handler and the update installer, and its run-flag check makes every call after the first return
 * at once.
 */
package de.syrazo.framework.plainjava;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;
import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.framework.api.SYRAZOFrameworkSupport;
import de.syrazo.framework.api.SYRAZORuntimeConfiguration;
import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.api.component.DeployableComponent;
import de.syrazo.runtime.api.component.DeployableComponentWithLifecycle;
import de.syrazo.runtime.api.component.DeployedComponent;
import de.syrazo.runtime.api.component.DeploymentException;
import de.syrazo.runtime.core.SYRAZORuntimeCore;
import de.syrazo.runtime.service.hcc.IOLITEHCCServiceAccess;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.utilities.concurrency.LoggingUncaughtExceptionHandler;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The SYRAZO framework for plain Java.
 * 
 */
public class SYRAZOPlainJavaFramework implements SYRAZOFrameworkSupport
{
    static final Logger LOGGER = LoggerFactory.getLogger(SYRAZOPlainJavaFramework.class);
    
    /**
     * Each framework instance owns one core, which start initializes and starts with this object
     * as its framework support.
     */
    private final SYRAZORuntimeCore runtimeCore = new SYRAZORuntimeCore();

    private final FrameworkStartMode mode;
    
    /**
     * Stays null until start stores the configuration passed to it.
     */
    private SYRAZORuntimeConfiguration runtimeConfiguration = null;

    /**
     * Set at most once, in NORMAL mode; if creating it fails, it stays null and a later runtime
     * start tries again.
     */
    private FrameworkUpdateInstaller updateObserver = null;
    
    /**
     * True from start until the first stop; volatile so threads other than the one blocked in
     * start see the change.
     */
    private volatile boolean run = false;

    public SYRAZOPlainJavaFramework()
    {
        this(FrameworkStartMode.NORMAL);
    }
    
    public SYRAZOPlainJavaFramework(final FrameworkStartMode startMode)
    {
        Validate.notNull(startMode, "startMode must not be null");
        
        this.mode = startMode;
        LOGGER.info("Running framework in startMode : {}", startMode.name());
        
        // The hook is registered by the constructor itself, so every instance adds one, even if it
        // is never started; in that case the hook's stop call finds run false and returns.
        final Thread shutdownHook = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                LOGGER.debug("SYRAZOPlainJavaFramework ShutdownHook called, executing SYRAZOPlainJavaFramework.stop() ...");
                stop();
            }
        }, "SYRAZO:shutdown");
        
        shutdownHook.setUncaughtExceptionHandler(new LoggingUncaughtExceptionHandler());
        
        Runtime.getRuntime().addShutdownHook(shutdownHook);
    }
    
    /**
     * Returns the SYRAZO runtime core.
     * 
     * @return The runtime core
     */
    public final SYRAZORuntimeCore getRuntimeCore()
    {
        return this.runtimeCore;
    }

    @Override
    public final <T extends ComponentWithLifecycle<C>, C> DeployedComponent<T> deploy(
            final DeployableComponentWithLifecycle<T> component) throws DeploymentException
    {
        Validate.notNull(component, "component must not be null");
        
        // Only create() is called here, and the result is wrapped; no lifecycle method of the
        // component is invoked by this method.
        return new DeployedComponentContainer<>(component.create());
    }

    @Override
    public final <T> DeployedComponent<T> deploy(final DeployableComponent<T> component) throws DeploymentException
    {
        Validate.notNull(component, "component must not be null");
        
        return new DeployedComponentContainer<>(component.create());
    }
    
    @Override
    public final SYRAZORuntimeConfiguration getRuntimeConfiguration()
    {
        // The assert is checked only when assertions are enabled; otherwise a call before start
        // returns null.
        assert this.runtimeConfiguration != null : "runtimeConfiguration must not be null (-> start(SYRAZORuntimeConfiguration).";
        
        return this.runtimeConfiguration;
    }

    @Override
    public final void setRuntime(final SYRAZORuntime runtime)
    {
        Validate.notNull(runtime, "runtime must not be null");
        
        onRuntimeStarted(runtime);
    }
    
    /**
     * Called when the SYRAZO runtime is started and available. In NORMAL mode the
     * update observer and the HCC restart handler are set up; in TEST mode the
     * SYRAZOPlainJavaFramework is stopped.
     * 
     * @param syrazoRuntime the runtime
     */
    private void onRuntimeStarted(final SYRAZORuntime syrazoRuntime)
    {
        // NORMAL connects to the update and HCC services, and TEST shuts the framework down again
        // once the core has left STARTING.
        switch(this.mode)
        {
            case NORMAL: 
                LOGGER.debug("Started in {} mode.", FrameworkStartMode.NORMAL);
                startUpdateObserver(syrazoRuntime);
                registerRestartHandlerInHCC(syrazoRuntime);
                break;
            case TEST: 
                LOGGER.debug("Started in {} mode. Shutting down now ...", FrameworkStartMode.TEST);
                // A separate thread lets this call return at once; that thread polls until the
                // core is past STARTING, because stop only stops the core in state STARTED.
                new Thread(new SYRAZOShutdownRunnable(this.runtimeCore, this), "SYRAZO Shutdown Thread").start();
                break;
            default: 
                // Not reached with the two constants TEST and NORMAL; only an error is logged.
                LOGGER.error("Requested {} mode is unknown '{}'", FrameworkStartMode.class.getSimpleName(), this.mode);
        }
    }
    
    
    /**
     * Waits for a started SYRAZO runtime in order to shutdown the runtime and
     * the framework.
     */
    private static class SYRAZOShutdownRunnable implements Runnable
    {
        /**
         * Polling interval in milliseconds for the state check.
         */
        private static final int PAUSE_BEFORE_NEXT_CHECK = 100;
        private static final Logger LOG = LoggerFactory.getLogger(SYRAZOShutdownRunnable.class);
        
        private final SYRAZORuntimeCore core;
        private final SYRAZOPlainJavaFramework framework;
        
        SYRAZOShutdownRunnable(final SYRAZORuntimeCore runtimeCore, final SYRAZOPlainJavaFramework syrazoFramework)
        {
            this.core = Validate.notNull(runtimeCore, "runtimeCore must not be null");
            this.framework = Validate.notNull(syrazoFramework, "framework must not be null");
        }
        
        /**
         * Waits until the runtime has left state STARTING and then shuts down
         * SYRAZO framework.
         */
        @Override
        public void run()
        {
            LifecycleState state = this.core.getLifecycleState();
            // The loop ends on any state other than STARTING, and the framework is then stopped
            // whatever that state is.
            while(state == LifecycleState.STARTING)
            {
                LOG.debug("Waiting for started SYRAZO runtime (state : {}) ...", state);
                try
                {
                    Thread.sleep(PAUSE_BEFORE_NEXT_CHECK);
                }
                catch (InterruptedException e)
                {
                    // An interrupt is only logged; polling goes on until the state changes.
                    LOG.warn("Caught InterruptedException : ", e);
                }
                
                state = this.core.getLifecycleState();
            }
            
            this.framework.stop();
        }
    }

    
    /**
     * Starts an {@link FrameworkUpdateInstaller} and prepares it for the latest update
     * info.
     * 
     * @param runtime the SYRAZO runtime
     */
    private void startUpdateObserver(final SYRAZORuntime runtime)
    {
        // Guards against registering a second installer if the runtime is handed over again.
        if (this.updateObserver == null)
        {
            try
            {
                this.updateObserver = new FrameworkUpdateInstaller(runtime, this);
                this.updateObserver.startObserving();
            }
            catch(final ServiceAccessNotFoundException e)
            {
                LOGGER.error("Could not start update service observer due to : ", e);
            }
        }
    }
    
    /**
     * Initializes {@link RestartHandler} with a defined behavior how the framework should be stopped,
     * when HCC triggers a restart process.
     * 
     * @param runtime the SYRAZO runtime
     */
    private void registerRestartHandlerInHCC(final SYRAZORuntime runtime)
    {
        try
        {
            final IOLITEHCCServiceAccess hccServiceAccess = runtime.getServiceAccess(IOLITEHCCServiceAccess.class);

            // The handler only stops the framework; nothing shown here starts it again.
            hccServiceAccess.setRestartHandler(new RestartHandler()
            {
                @Override
                public void performRestart()
                {
                    LOGGER.debug("Restart requested, terminating SYRAZO by stopping framework...");
                    stop();
                    LOGGER.debug("Framework stopped");
                }
            });
        } catch (ServiceAccessNotFoundException ex)
        {
            LOGGER.error("Restart handler will not be registered in HCC, because the service is not available: {}", ex.getMessage(), ex);
        } catch (Exception ex)
        {
            // Any other failure is logged as well, so setting up the handler never lets an
            // exception escape setRuntime.
            LOGGER.error("Restart handler will not be registered in HCC, due to an unexpected error: {}", ex.getMessage(), ex);
        }
    }
    
    /**
     * Stops the framework. Can only be called after {@link SYRAZOPlainJavaFramework#start(SYRAZORuntimeConfiguration)}.
     * Notifies all waiting threads and, if the runtime is started, calls
     * {@link SYRAZORuntimeCore#stop()} and {@link SYRAZORuntimeCore#cleanUp()}.
     */
    public final synchronized void stop()
    {
        // Makes stop idempotent; a stop before start, or a second stop, has no effect.
        if(!this.run)
        {
            LOGGER.debug("Stop already performed.");
            return;
        }
        
        // first notify watch daemon about shutdown
        new WatchDaemonCommunicator().announceShutdown();
        
        this.run = false;
        
        // notify and return from start method
        synchronized (this)
        {
            // Wakes the thread blocked in start; this thread already holds the monitor because
            // stop is synchronized, and start's wait has released it.
            this.notifyAll();
        }
        
        // give shutdown call to runtime if runtime is started
        if(this.runtimeCore.getLifecycleState() == LifecycleState.STARTED)
        {
            LOGGER.debug("Stopping SYRAZO runtime.");
            this.runtimeCore.stop();
            LOGGER.debug("SYRAZO runtime stopped.");
            
            this.runtimeCore.cleanUp();
            LOGGER.debug("SYRAZO runtime cleaned up.");
        }
        else
        {
            LOGGER.debug("SYRAZO runtime not started, nothing to stop.");
        }
    }

    /**
     * Starts the SYRAZO framework -> starts the SYRAZO runtime core.<br />
     * Blocks the calling thread until the SYRAZO framework is stopped (
     * {@link SYRAZOPlainJavaFramework#stop()}).
     * 
     * @param syrazoRuntimeConfiguration The configuration to use
     */
    public final synchronized void start(final SYRAZORuntimeConfiguration syrazoRuntimeConfiguration)
    {
        // The configuration is stored before the running check, so a second call while running
        // replaces it and then throws.
        this.runtimeConfiguration = Validate.notNull(syrazoRuntimeConfiguration, "syrazoRuntimeConfiguration must not be null");
        if(this.run == true)
        {
            throw new IllegalStateException("SYRAZOPlainJavaFramework is already running.");
        }
        
        this.run = true;
        
        LOGGER.trace("Starting SYRAZO runtime");
        // Initialization must come before start; the core is started with this framework as its
        // support object.
        this.runtimeCore.initialize();
        LOGGER.debug("SYRAZO runtime initialized");
        this.runtimeCore.start(this);
        LOGGER.debug("SYRAZO runtime started");
        
        // Rechecking the flag after each wake-up keeps spurious wake-ups or notifications from
        // other callers from ending start early.
        while(this.run)
        {
            synchronized(this)
            {
                try
                {
                    this.wait();
                    LOGGER.trace("Thread waiting end.");
                }
                catch (final InterruptedException e)
                {
                    LOGGER.warn("Caught InterruptedException", e);
                    // An interrupt ends the blocking, but the core is not stopped and stop is not
                    // called here.
                    this.run = false;
                }
            }
        }
    }
    
    public static enum FrameworkStartMode
    {
        /**
         * TEST shuts the framework down again as soon as the runtime has started, and NORMAL keeps
         * it running.
         */
        TEST, NORMAL;
    }
}
