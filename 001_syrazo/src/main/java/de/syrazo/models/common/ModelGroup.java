package de.syrazo.models.common;

import de.syrazo.utilities.concurrency.scheduler.Scheduler;

import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A group of {@link Model}s sharing a {@link Scheduler}.
 */
public interface ModelGroup<M> {

  /**
   * Returns the {@link Model} with the specified <code>modelIdentifier</code>.
   * 
   * @param modelIdentifier
   *          the {@link ModelIdentifier}s of the {@link Model} that shall be
   *          returned, may be {@code null}
   * 
   * @return the {@link Model} with the specified <code>modelIdentifier</code> or
   *         {@code null} if no such {@link Model} is part of this
   *         {@link ModelGroup}.
   */
  @Nullable
  Model<M> getModel(ModelIdentifier modelIdentifier);

  /**
   * Returns all {@link ModelIdentifier}s of {@link Model}s that belong to this
   * {@link ModelGroup}.
   * 
   * @return all {@link ModelIdentifier}s of {@link Model}s that belong to this
   *         {@link ModelGroup}
   */
  @Nonnull
  Set<ModelIdentifier> getModelIdentifiers();

  /**
   * Returns the {@link Scheduler} to be used for scheduling notifications for
   * subscriptions.
   * 
   * @return the {@link Scheduler} to be used for scheduling notifications for
   *         subscriptions, never {@code null}
   */
  @Nonnull
  Scheduler getScheduler();

}
