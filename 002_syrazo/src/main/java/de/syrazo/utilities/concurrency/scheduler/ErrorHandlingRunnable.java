/*
 * Wraps a Runnable so that a RuntimeException or Error escaping run() is logged at trace level,
 * passed to the UncaughtExceptionHandler and then rethrown unchanged. Failures inside the handler
 * are logged at error level and swallowed, so the caller always sees the task's own throwable.
 */
package de.syrazo.utilities.concurrency.scheduler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ErrorHandlingRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorHandlingRunnable.class);

    private static String getThreadName() {
        return Thread.currentThread().getName();
    }

    private final Runnable runnable;
    private final UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Nulls are rejected here with IllegalArgumentException, so run() can use both fields without
     * checking them.
     */
    ErrorHandlingRunnable(final UncaughtExceptionHandler exceptionHandler, final Runnable wrappedRunnable) {
        super();
        if (exceptionHandler == null) {
            throw new IllegalArgumentException("exceptionHandler must not be null");
        }

        if (wrappedRunnable == null) {
            throw new IllegalArgumentException("wrappedRunnable must not be null");
        }

        this.uncaughtExceptionHandler = exceptionHandler;
        this.runnable = wrappedRunnable;
    }

    @Override
    public final void run() {
        // run() declares no checked exceptions, so the catches below cover RuntimeException and
        // Error. The first goes to handleException and the second to handleError.
        try {
            this.runnable.run();
        } catch (final RuntimeException e) {
            LOGGER.trace("Uncatched RuntimeException in thread '{}': {}",
                         getThreadName(),
                         e.getMessage(),
                         e);

            try {
                this.uncaughtExceptionHandler.handleException(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process exception: {}", this.uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                // The rethrow sits in finally, so it runs whether or not the handler succeeded,
                // and the original exception always reaches the code that invoked this wrapper.
                throw e;
            }
        } catch (final Error e) {
            LOGGER.trace("Uncatched Error in thread '{}': {}",
                         getThreadName(),
                         e.getMessage(),
                         e);

            try {
                this.uncaughtExceptionHandler.handleError(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process error: {}", this.uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                throw e;
            }
        }
    }
}
