package de.syrazo.utilities.concurrency;

import java.util.concurrent.ThreadFactory;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link ThreadFactory} implementation that produces {@link Thread} instances
 * with given names.
 *
 */
public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Default handler shared by every factory built without an explicit one.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(NamedThreadFactory.class);

    @Nonnull
    private static final String NAME_FORMAT_PATTERN = "%s %s";

    @Nonnull
    private static final Thread.UncaughtExceptionHandler DEFAULT_EXCEPTION_HANDLER = new LoggingUncaughtExceptionHandler();

    @Nonnull
    private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    private final boolean countThreads;

    @Nonnull
    private final String name;

    /**
     * Guarded by the instance lock through getNextThreadName; counting starts at 0.
     */
    private int threadCount = 0;

    /**
     * Constructs a new thread factory with the given name. Each thread created
     * by this factory will be named with the given base name plus increasing
     * counter (separated by a space).
     *
     * @param threadName the name of this thread factory
     *
     * @see #NamedThreadFactory(String, boolean)
     * @throws IllegalArgumentException if {@code threadName} is {@literal null}
     */
    public NamedThreadFactory(final String threadName) {
        this(threadName, true);
    }

    /**
     * Constructs a new thread factory with the given name.
     *
     * @param threadName   the name of this thread factory
     * @param countThreads when {@literal true} then each created thread will be named
     *                     with an incremental number, i.e. the thread 'My Thread' will produce
     *                     threads with the names 'My Thread 0', 'My Thread 1', etc.
     * @see #NamedThreadFactory(String)
     * @see NamedThreadFactory#NamedThreadFactory(String, boolean, Thread.UncaughtExceptionHandler)
     * @throws IllegalArgumentException if {@code threadName} is {@literal null}
     */
    public NamedThreadFactory(final String threadName, final boolean countThreads) {
        this(threadName, countThreads, NamedThreadFactory.DEFAULT_EXCEPTION_HANDLER);
    }

    /**
     * Constructs a new thread factory with the given name.
     *
     * @param threadName       the name of this thread factory
     * @param countThreads     when {@literal true} then each created thread will be named
     *                         with an incremental number, e.g. the thread 'My Thread' will produce
     *                         threads with the names 'My Thread 0', 'My Thread 1', etc. when
     *                         {@code threadName} is 'My Thread' and this flag is set
     * @param exceptionHandler uncaught exception handler for each thread created by this
     *                         thread factory
     * @throws IllegalArgumentException when {@code threadName} is {@literal null} or
     *                                  {@code exceptionHandler} is {@literal null}
     * @see #NamedThreadFactory(String)
     * @see #NamedThreadFactory(String, boolean)
     * @see Thread.UncaughtExceptionHandler
     */
    public NamedThreadFactory(final String threadName,
                              final boolean countThreads,
                              final Thread.UncaughtExceptionHandler exceptionHandler) {

        super();

        // Both checks throw IllegalArgumentException instead of NullPointerException, as the
        // Javadoc promises.
        if (threadName == null) {
            throw new IllegalArgumentException("'threadName' argument must not be null");
        }

        if (exceptionHandler == null) {
            throw new IllegalArgumentException("exceptionHandler must not be null");
        }

        this.name = threadName;
        this.countThreads = countThreads;
        this.uncaughtExceptionHandler = exceptionHandler;
    }

    /**
     * Creates the next name for a thread. If this thread factory is configured
     * to count threads then an increasing count is appended to the name of this
     * thread.
     *
     * @return the next name for a thread
     */
    private synchronized String getNextThreadName() {
        // Produces "name 0", "name 1" and so on; with counting off, every thread gets the same
        // name.
        if (this.countThreads) {
            // The post-increment means each number is handed out once; the int would wrap to
            // negative after Integer.MAX_VALUE threads.
            return String.format(NamedThreadFactory.NAME_FORMAT_PATTERN, this.name, this.threadCount++);
        }

        return this.name;
    }

    @Override
    public synchronized Thread newThread(final Runnable runnable) {
        if (runnable == null) {
            // Fails here rather than later, when the thread would run.
            throw new NullPointerException("runnable must not be null");
        }

        final String threadName = this.getNextThreadName();

        final Thread newThread = new Thread(runnable, threadName);
        // Every thread gets the handler chosen at construction, the logging default unless one was
        // passed.
        newThread.setUncaughtExceptionHandler(this.uncaughtExceptionHandler);

        NamedThreadFactory.LOGGER.trace("Created new thread named '{}'.", threadName);
        return newThread;
    }

}
