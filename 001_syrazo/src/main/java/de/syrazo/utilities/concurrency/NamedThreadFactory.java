package de.syrazo.utilities.concurrency;

import java.util.concurrent.ThreadFactory;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ThreadFactory implementation that generates threads with a specific name. Additional information may be appended as
 * desired (for example thread count).
 * <p>
 * Threads created by this factory will all share the same {@link Thread.UncaughtExceptionHandler}, per default one
 * that only logs the thread name and the exception.
 */
public final class NamedThreadFactory implements ThreadFactory {

	/** Logger. */
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(NamedThreadFactory.class);

	/** Format-string for building the new thread name. */
	@Nonnull
	private static final String NAME_FORMAT_PATTERN = "%s %s";

	/** Default handler supplied to new threads. */
	@Nonnull
	private static final Thread.UncaughtExceptionHandler DEFAULT_EXCEPTION_HANDLER = new LoggingUncaughtExceptionHandler();

	/** Handler applied to all threads created by this factory. */
	@Nonnull
	private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

	/** Base name of created threads. */
	@Nonnull
	private final String name;

	/** Flag defining whether new threads shall be counted and the count shall be suffixed to their name. */
	private final boolean countThreads;

	/** Counter for created threads. */
	private int threadCount = 0;

	/**
	 * Constructor. Uses a default {@link Thread.UncaughtExceptionHandler}.
	 * 
	 * @see #NamedThreadFactory(String, boolean, Thread.UncaughtExceptionHandler)
	 */
	public NamedThreadFactory(final String threadName) {
		this(threadName, true);
	}

	/**
	 * Constructor. Uses a default {@link Thread.UncaughtExceptionHandler}.
	 * 
	 * @see #NamedThreadFactory(String, boolean, Thread.UncaughtExceptionHandler)
	 */
	public NamedThreadFactory(final String threadName, final boolean countThreadsInName) {
		this(threadName, countThreadsInName, DEFAULT_EXCEPTION_HANDLER);
	}

	/**
	 * Constructor.
	 * 
	 * @param threadName
	 *            Base name of threads created by this factory. Must not be <code>null</code>.
	 * @param countThreadsInName
	 *            If <code>true</code>, new threads will be counted and the count will be suffixed to the base name in
	 *            order to generate a unique thread name. If <code>false</code>, new threads will have the same name.
	 * @param exceptionHandler
	 *            Handler applied to all threads created by this factory.
	 */
	public NamedThreadFactory(String threadName, boolean countThreadsInName,
			Thread.UncaughtExceptionHandler exceptionHandler) {
		if (threadName == null) {
			throw new IllegalArgumentException("'threadName' argument must not be null");
		}
		if (exceptionHandler == null) {
			throw new IllegalArgumentException("exceptionHandler must not be null");
		}
		this.name = threadName;
		this.countThreads = countThreadsInName;
		this.uncaughtExceptionHandler = exceptionHandler;
	}

	@Override
	public synchronized Thread newThread(final Runnable runnable) {
		if (runnable == null) {
			throw new NullPointerException("runnable must not be null");
		}
		String threadName = getNextThreadName();
		final Thread newThread = new Thread(runnable, threadName);
		// Every thread gets the same handler instance, so the handler has to cope with concurrent
		// calls.
		newThread.setUncaughtExceptionHandler(this.uncaughtExceptionHandler);
		LOGGER.debug("Created new thread named '{}'.", threadName);
		return newThread;
	}

	private synchronized String getNextThreadName() {
		if (this.countThreads) {
			// Example: base name "Worker" gives "Worker 0", "Worker 1", and so on; the int counter
			// wraps after overflow.
			return String.format(NAME_FORMAT_PATTERN, this.name, threadCount++);
		} else {
			return this.name;
		}
	}

}
