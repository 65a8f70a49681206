/*
 * Extends the locking decorator to GroupPart: every method that adds, creates, moves or removes
 * parts takes the shared write lock, and getIndex and getPartsCount take the read lock. Variable
 * parts and group parts created through it are returned wrapped in new decorators built with this
 * decorator's own read and write locks, so one lock pair guards the whole tree reached from here.
 * Constant parts come back as the wrapped group returns them.
 */
package de.syrazo.utilities.cachingparts.locking;

import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import java.util.Objects;
import java.util.concurrent.locks.Lock;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class ReadWriteLockingGroupPartDecorator extends ReadWriteLockingCachingPartDecorator<GroupPart>
	implements GroupPart
{
	/**
	 * Uses the parent class default, a new fair ReentrantReadWriteLock, which then becomes the
	 * lock pair for everything created below.
	 */
	public ReadWriteLockingGroupPartDecorator(final GroupPart cachingPart)
	{
		super(cachingPart);
	}

	public ReadWriteLockingGroupPartDecorator(final GroupPart cachingPart, final Lock read, final Lock write)
	{
		super(cachingPart, read, write);
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePart(@Nonnull final String value, final int index)
	{
		// Null is rejected before locking, so a bad argument fails without ever taking the write
		// lock.
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			return this.getComponent().addConstantValuePart(value, index);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePartAtEnd(@Nonnull final String value)
	{
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			return this.getComponent().addConstantValuePartAtEnd(value);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public CachingPart addConstantValuePartAtStart(@Nonnull final String value)
	{
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			return this.getComponent().addConstantValuePartAtStart(value);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Override
	@Nonnull
	public VariableCachingPart addVariableValuePart(@Nonnull final String value, final int index)
	{
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			// The new decorator gets this group's lock pair rather than a fresh lock, so setValue
			// on the returned part excludes readers of this group's content.
			final VariableCachingPart part = this.getComponent().addVariableValuePart(value, index);
			return new ReadWriteLockingVariableCachingPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Override
	@Nonnull
	public VariableCachingPart addVariableValuePartAtEnd(@Nonnull final String value)
	{
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			final VariableCachingPart part = this.getComponent().addVariableValuePartAtEnd(value);
			return new ReadWriteLockingVariableCachingPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Override
	@Nonnull
	public VariableCachingPart addVariableValuePartAtStart(@Nonnull final String value)
	{
		Objects.requireNonNull(value, "'value' must not be null");

		this.getWriteLock().lock();
		try
		{
			final VariableCachingPart part = this.getComponent().addVariableValuePartAtStart(value);
			return new ReadWriteLockingVariableCachingPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPart(final int index)
	{
		// createGroupPart takes no value, so there is no null check before locking.
		this.getWriteLock().lock();
		try
		{
			// Wrapping the child group with the same locks extends the shared lock pair one level
			// down; its own add and create methods then pass the pair further.
			final GroupPart part = this.getComponent().createGroupPart(index);
			return new ReadWriteLockingGroupPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPartAtEnd()
	{
		this.getWriteLock().lock();
		try
		{
			final GroupPart part = this.getComponent().createGroupPartAtEnd();
			return new ReadWriteLockingGroupPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Nonnull
	@Override
	public GroupPart createGroupPartAtStart()
	{
		this.getWriteLock().lock();
		try
		{
			final GroupPart part = this.getComponent().createGroupPartAtStart();
			return new ReadWriteLockingGroupPartDecorator(part, this.getReadLock(), this.getWriteLock());
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Override
	public int getIndex(@Nonnull final CachingPart part)
	{
		Objects.requireNonNull(part, "'part' must not be null");

		// Read lock only: index lookups and counts may run alongside getContent and getLength, but
		// not while a change holds the write lock.
		this.getReadLock().lock();
		try
		{
			return this.getComponent().getIndex(part);
		}
		finally
		{
			this.getReadLock().unlock();
		}
	}

	@Override
	public int getPartsCount()
	{
		this.getReadLock().lock();
		try
		{
			return this.getComponent().getPartsCount();
		}
		finally
		{
			this.getReadLock().unlock();
		}
	}

	@Override
	public void move(@Nonnull final CachingPart part, final int newIndex)
	{
		Objects.requireNonNull(part, "'part' must not be null");

		this.getWriteLock().lock();
		try
		{
			// This uses the same exclusive lock as removal, so a move and a removal of one part
			// never interleave through these decorators.
			this.getComponent().move(part, newIndex);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}

	@Override
	public void remove(@Nonnull final CachingPart part)
	{
		Objects.requireNonNull(part, "'part' must not be null");

		this.getWriteLock().lock();
		try
		{
			// Under the write lock, no read through these locks overlaps the removal.
			this.getComponent().remove(part);
		}
		finally
		{
			this.getWriteLock().unlock();
		}
	}
}
