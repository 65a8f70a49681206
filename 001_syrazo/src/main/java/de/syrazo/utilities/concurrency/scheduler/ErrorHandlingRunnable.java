package de.syrazo.utilities.concurrency.scheduler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes a {@link Runnable}, forwards it's execution
 * to an other {@link Runnable} and catches errors
 * and exceptions. In case of errors or exceptions
 * {@link UncaughtExceptionHandler} will be informed.
 */
class ErrorHandlingRunnable implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorHandlingRunnable.class);

    private final Runnable runnable;

    private final UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     *
     * @param exceptionHandler instance which has to process errors and exceptions catched from wrapped runnable
     * @param wrappedRunnable runnable whose execution has to be proxied
     */
    ErrorHandlingRunnable(final UncaughtExceptionHandler exceptionHandler, final Runnable wrappedRunnable) {
        if (exceptionHandler == null) {
            throw new IllegalArgumentException("exceptionHandler must not be null");
        }
        if (wrappedRunnable == null) {
            throw new IllegalArgumentException("wrappedRunnable must not be null");
        }
        this.uncaughtExceptionHandler = exceptionHandler;
        this.runnable = wrappedRunnable;
    }

    private static String getThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * Only RuntimeException and Error can escape Runnable.run, so those two cases cover
     * everything; both are rethrown after the handler.
     */
    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (final RuntimeException e) {
            LOGGER.trace("Uncatched RuntimeException in thread '{}': {}", getThreadName(), e.getMessage(), e);
            try {
                uncaughtExceptionHandler.handleException(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process exception: {}", uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                // Throw from finally so a handler failure cannot mask the task's exception.
                throw e; //NOPMD
            }
        } catch (final Error e) {
            LOGGER.trace("Uncatched Error in thread '{}': {}", getThreadName(), e.getMessage(), e);
            try {
                uncaughtExceptionHandler.handleError(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process error: {}", uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                // The Error still propagates to the executing thread after the handler saw it.
                throw e; //NOPMD
            }
        }
    }

}
