/*
 * Logs each uncaught thread exception at error level through SLF4J, with the thread name, the
 * message and the stack trace.
 */
package de.syrazo.utilities.concurrency;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Thread.UncaughtExceptionHandler} implementation that handles uncaught exceptions by logging a corresponding
 * message.
 */
public class LoggingUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	/** Logger instance. */
	private static final Logger LOGGER = LoggerFactory.getLogger(LoggingUncaughtExceptionHandler.class);

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// Null arguments raise NullPointerException instead of being logged.
		if (thread == null) {
			throw new NullPointerException("thread must not be null");
		}
		if (throwable == null) {
			throw new NullPointerException("throwable must not be null");
		}
		// The throwable, passed after the two placeholder arguments, is printed by SLF4J as the
		// stack trace.
		LOGGER.error("Uncaught exception in thread '{}': {}", thread.getName(), throwable.getMessage(), throwable);
	}

}
