/*
 * Callback receiving Exceptions and Errors caught from wrapped tasks, split by type.
 */
package de.syrazo.utilities.concurrency.scheduler;

public interface UncaughtExceptionHandler {

    void handleException(Exception e);

    void handleError(Error e);

}
