package de.syrazo.utilities.concurrency.scheduler;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes a {@link Callable}, forwards it's execution
 * to an other {@link Callable} and catches errors
 * and exceptions. In case of errors or exceptions
 * {@link UncaughtExceptionHandler} will be informed.
 *
 * @param <V> type of return value
 */
class ErrorHandlingCallable<V> implements Callable<V> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorHandlingCallable.class);

    private final UncaughtExceptionHandler uncaughtExceptionHandler;

    private final Callable<V> callable;

    /**
     *
     * @param exceptionHandler instance which has to process errors and exceptions catched from wrapped callable
     * @param wrappedCallable callable whose execution has to be proxied
     */
    ErrorHandlingCallable(final UncaughtExceptionHandler exceptionHandler, final Callable<V> wrappedCallable) {
        if (exceptionHandler == null) {
            throw new IllegalArgumentException("exceptionHandler must not be null");
        }
        if (wrappedCallable == null) {
            throw new IllegalArgumentException("wrappedRunnable must not be null");
        }
        this.uncaughtExceptionHandler = exceptionHandler;
        this.callable = wrappedCallable;
    }

    private static String getThreadName() {
        return Thread.currentThread().getName();
    }

    /**
     * Rethrows the original throwable after the handler runs; a failing handler is only logged and
     * never replaces it.
     */
    @Override
    public final V call() throws Exception {
        try {
            return callable.call();
        } catch (final Exception e) {
            LOGGER.trace("Uncatched Exception in thread '{}': {}", getThreadName(), e.getMessage(), e);
            try {
                uncaughtExceptionHandler.handleException(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process exception: {}", uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                // Throwing from finally discards any throwable escaping the handler's catch block,
                // so the caller always sees the task's own failure.
                throw e; //NOPMD
            }
        } catch (final Error e) {
            LOGGER.trace("Uncatched Error in thread '{}': {}", getThreadName(), e.getMessage(), e);
            try {
                uncaughtExceptionHandler.handleError(e);
            } catch (final Throwable t) {
                LOGGER.error("Handler '{}' failed to process error: {}", uncaughtExceptionHandler, t.getMessage(), t);
            } finally {
                // Same rule for Errors: the handler's outcome never changes what propagates.
                throw e; //NOPMD
            }
        }
    }
}
