/*
 * Guards one CachingPart with a read lock and a write lock. getContent and getLength run under the
 * read lock, so they may overlap each other. Both execute overloads run the caller's operation
 * under the write lock, so it runs alone with respect to every caller using the same locks. The
 * package-private getters let subclasses take the same locks and hand them to the decorators they
 * create.
 */
package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.AtomicOperation;
import de.syrazo.utilities.cachingparts.CachingPart;

import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class ReadWriteLockingCachingPartDecorator<C extends CachingPart> implements CachingPart
{
	@Nonnull
	private final C component;

	@Nonnull
	private final Lock readLock;

	@Nonnull
	private final Lock writeLock;

	/**
	 * Uses a fair {@link ReentrantReadWriteLock} instance.
	 * <br>
	 * If you want to have different read and write locks, you can pass them to the constructor
	 * {@link ReadWriteLockingCachingPartDecorator#ReadWriteLockingCachingPartDecorator(CachingPart, Lock, Lock)}.
	 */
	public ReadWriteLockingCachingPartDecorator(final C cachingPart)
	{
		// Fairness true makes waiting threads get the lock roughly in arrival order.
		this(cachingPart, new ReentrantReadWriteLock(true));
	}

	public ReadWriteLockingCachingPartDecorator(final C cachingPart, final Lock read, final Lock write)
	{
		this.component = Objects.requireNonNull(cachingPart, "'cachingPart' must not be null");
		this.readLock = Objects.requireNonNull(read, "'read' must not be null");
		this.writeLock = Objects.requireNonNull(write, "'write' must not be null");
	}

	public ReadWriteLockingCachingPartDecorator(final C cachingPart, final ReadWriteLock readWriteLock)
	{
		// Arguments are evaluated left to right, so a null readWriteLock fails in requireNonNull
		// with its message before writeLock() is called on it.
		this(
			cachingPart,
			Objects.requireNonNull(readWriteLock, "'readWriteLock' must not be null").readLock(),
			readWriteLock.writeLock()
		);
	}

	@Override
	public final boolean equals(final Object obj)
	{
		return this.component.equals(obj);
	}

	@Nonnull
	@Override
	public final <R> R execute(@Nonnull final AtomicOperation<R> operation)
	{
		Objects.requireNonNull(operation, "'operation' must not be null");

		// The lock is held across the whole operation, so several changes made inside it appear to
		// readers as one step. With the default lock the same thread may still call getContent
		// inside it, since a ReentrantReadWriteLock writer can also take the read lock.
		this.writeLock.lock();
		try
		{
			return operation.execute();
		}
		finally
		{
			this.writeLock.unlock();
		}
	}

	@Override
	public final void execute(@Nonnull final Runnable operation)
	{
		Objects.requireNonNull(operation, "'operation' must not be null");

		this.writeLock.lock();
		try
		{
			operation.run();
		}
		finally
		{
			this.writeLock.unlock();
		}
	}

	@Nonnull
	@Override
	public final String getContent()
	{
		this.readLock.lock();
		try
		{
			return this.component.getContent();
		}
		finally
		{
			this.readLock.unlock();
		}
	}

	@Override
	public final int getLength()
	{
		this.readLock.lock();
		try
		{
			return this.component.getLength();
		}
		finally
		{
			this.readLock.unlock();
		}
	}

	@Override
	public final int hashCode()
	{
		return this.component.hashCode();
	}

	@Nonnull
	final C getComponent()
	{
		return this.component;
	}

	@Nonnull
	final Lock getReadLock()
	{
		return this.readLock;
	}

	@Nonnull
	final Lock getWriteLock()
	{
		return this.writeLock;
	}
}
