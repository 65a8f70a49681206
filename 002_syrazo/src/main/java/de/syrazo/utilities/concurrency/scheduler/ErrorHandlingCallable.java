/*
 * Wraps a Callable so that any Exception or Error it throws is logged at trace level, handed to
 * the UncaughtExceptionHandler and then rethrown unchanged to whoever called call(). If the
 * handler itself fails, that failure is logged at error level and does not replace the original
 * throwable.
 */
package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ErrorHandlingCallable<V> implements Callable<V> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorHandlingCallable.class);

    private static String getThreadName() {
        return Thread.currentThread().getName();
    }

    private final UncaughtExceptionHandler uncaughtExceptionHandler;
    private final Callable<V> callable;

    /**
     * Both arguments are checked here, so a null is reported at construction rather than later
     * when call() runs.
     */
    ErrorHandlingCallable(final UncaughtExceptionHandler exceptionHandler, final Callable<V> wrappedCallable) {
        super();

        if (exceptionHandler == null) {
            throw new IllegalArgumentException("exceptionHandler must not be null");
        }

        if (wrappedCallable == null) {
            throw new IllegalArgumentException("wrappedRunnable must not be null");
        }

        this.uncaughtExceptionHandler = exceptionHandler;
        this.callable = wrappedCallable;
    }

    @Override
    public final V call() throws Exception {
        try {
            return this.callable.call();
        } catch (final Exception e) {
            LOGGER.trace("Uncatched Exception in thread '{}': {}",
                         getThreadName(),
                         e.getMessage(),
                         e);

            // The handler runs inside its own try so that a throwing handler cannot mask e. The
            // finally then rethrows e in every case, so the caller always receives the task's own
            // exception.
            try {
                this.uncaughtExceptionHandler.handleException(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process exception: {}", this.uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                throw e;
            }
        } catch (final Error e) {
            LOGGER.trace("Uncatched Error in thread '{}': {}",
                         getThreadName(),
                         e.getMessage(),
                         e);

            // Errors follow the same path as exceptions but go to handleError instead of
            // handleException.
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
