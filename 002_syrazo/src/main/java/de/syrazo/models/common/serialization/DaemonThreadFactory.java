/*
 * Creates daemon threads for executors. Each thread comes from the JDK default thread factory and
 * then gets the configured uncaught-exception handler and a name made from the factory name plus a
 * running number. Because the threads are daemons, they do not keep the JVM alive.
 */
package de.syrazo.models.common.serialization;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaemonThreadFactory implements ThreadFactory {
	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(DaemonThreadFactory.class);
	private final @Nonnull String name;
	private final @Nonnull Thread.UncaughtExceptionHandler handler;
	/**
	 * Counts the threads created; it is atomic because executors may call newThread from several
	 * threads.
	 */
	private final @Nonnull AtomicInteger threadCounter = new AtomicInteger();

	/**
	 * @param factoryName The name of the factory.
	 * @param exceptionHandler The exception handler.
	 */
	public DaemonThreadFactory(final @Nonnull String factoryName, final @Nonnull Thread.UncaughtExceptionHandler exceptionHandler) {
		this.handler = Objects.requireNonNull(exceptionHandler, "'exceptionHandler' must not be null");
		this.name = Objects.requireNonNull(factoryName, "'factoryName' must not be null");
	}

	@Override
	public final Thread newThread(final Runnable r) {
		Objects.requireNonNull(r, "'r' must not be null");

		// Starting from the default factory keeps its thread group and priority settings, and only
		// the handler, daemon flag and name are overridden.
		final Thread thread = Executors.defaultThreadFactory().newThread(r);
		thread.setUncaughtExceptionHandler(this.handler);
		thread.setDaemon(true);
		// The counter is incremented before use, so numbering starts at 1; a factory named
		// "events" yields "events-1", "events-2" and so on.
		thread.setName(String.format("%s-%d", this.name, this.threadCounter.incrementAndGet()));
		LOGGER.debug("Created a new thread '{}'", thread.getName());
		return thread;
	}

	@Override
	public final String toString() {
		return String.format("%s[name='%s',threadCounter='%d']",
				this.getClass().getSimpleName(),
				this.name,
				this.threadCounter.get());
	}
}
