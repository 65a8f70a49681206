/*
 * Handles an uncaught exception in three steps. It logs the exception, brings the runtime core
 * down according to its current lifecycle state, and stops the framework. The final exit step is
 * delegated to the TerminationCallback given at construction, and both constructor arguments must
 * be non-null.
 */
package de.syrazo.deployment.plainjava;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.framework.plainjava.SYRAZOPlainJavaFramework;
import de.syrazo.runtime.core.SYRAZORuntimeCore;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TerminatingExceptionHandler implements Thread.UncaughtExceptionHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TerminatingExceptionHandler.class);

    private final SYRAZOPlainJavaFramework framework;
    private final TerminationCallback terminationCallback;

    TerminatingExceptionHandler(SYRAZOPlainJavaFramework plainJavaFramework, TerminationCallback callback)
    {
        framework = Validate.notNull(plainJavaFramework, "plainJavaFramework must not be null");
        terminationCallback = Validate.notNull(callback, "callback must not be null");
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable)
    {
        Validate.notNull(thread, "thread must not be null");
        Validate.notNull(throwable, "throwable must not be null");

        LOGGER.error("Stopping SYRAZO because of caught exception in thread '{}': {}", thread.getName(), throwable.getMessage(), throwable);
        SYRAZORuntimeCore core = framework.getRuntimeCore();
        // The state is read once, so both checks see the same value. STARTED leads to stop, ERROR
        // or INACTIVE lead to cleanUp, and any other state leads to neither before framework.stop
        // runs.
        LifecycleState lifecycleState = core.getLifecycleState();
        // a running core is stopped, a crashed or inactive core is cleaned up
        if(lifecycleState == LifecycleState.STARTED)
        {
            core.stop();
        }
        
        if(lifecycleState == LifecycleState.ERROR || lifecycleState == LifecycleState.INACTIVE)
        {
            core.cleanUp();
        }
        
        framework.stop();
        // Called last, after the framework has stopped. With the RuntimeTerminator that main
        // installs, this exits the VM with code 1.
        terminationCallback.terminateOnError();
    }
}
