/*
 * Adds setValue, run under the write lock, to the locking decorator for a VariableCachingPart.
 */
package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class ReadWriteLockingVariableCachingPartDecorator
	extends ReadWriteLockingCachingPartDecorator<VariableCachingPart> implements VariableCachingPart
{
	/**
	 * This constructor is package-private, so outside code cannot build one directly;
	 * ReadWriteLockingGroupPartDecorator creates them with its own lock pair.
	 */
	ReadWriteLockingVariableCachingPartDecorator(final VariableCachingPart cachingPart, final Lock read, final Lock write)
	{
		super(cachingPart, read, write);
	}

	@Override
	public void setValue(@Nonnull final String newValue)
	{
		Objects.requireNonNull(newValue, "'newValue' must not be null");

		this.getWriteLock().lock();
		try
		{
			this.getComponent().setValue(newValue);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}
}
