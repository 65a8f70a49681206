/*
 * Ends the JVM with exit code 1 when the exception handler reports a fatal error; Runtime.exit
 * still runs registered shutdown hooks.
 */
package de.syrazo.deployment.plainjava;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RuntimeTerminator implements TerminationCallback
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeTerminator.class);

    @Override
    public final void terminateOnError()
    {
        final int exitCode = 1;
        LOGGER.info("Terminating VM due to an error with code {}.", exitCode);
        Runtime.getRuntime().exit(exitCode);
    }
}
