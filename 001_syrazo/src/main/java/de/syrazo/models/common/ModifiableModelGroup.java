package de.syrazo.models.common;

import de.syrazo.models.common.exception.ModelAlreadyExists;
import de.syrazo.models.common.exception.ModelNotRemovable;

import javax.annotation.Nonnull;

/**
 * A {@link ModelGroup} on that {@link Model}s can be added and removed.
 */
public interface ModifiableModelGroup<M> extends ModelGroup<M> {

  /**
   * Adds a new {@link Model} with the specified <code>modelIdentifier</code> to
   * this {@link ModelGroup}.
   * 
   * @param modelIdentifier
   *          the {@link ModelIdentifier} of the {@link Model}, must not be
   *          {@code null}
   * 
   * @param modelValue
   *          value of the {@link Model}, must not be {@code null}
   * 
   * @return the {@link Model}
   * 
   * @throws ModelAlreadyExists
   *           if a {@link Model} with the given <code>modelIdentifier</code>
   *           already belongs to this group
   */
  @Nonnull
  Model<M> addModel(ModelIdentifier modelIdentifier, M modelValue)
    throws ModelAlreadyExists;

  /**
   * Removes a {@link Model} with the specified <code>modelIdentifier</code> from
   * this {@link ModelGroup}.
   * 
   * @param modelIdentifier
   *          the {@link ModelIdentifier} of the {@link Model} that shall be
   *          removed, may be {@code null}
   * 
   * @throws ModelNotRemovable
   *           if the {@link Model} with the given <code>modelIdentifier</code>
   *           cannot be removed
   */
  void removeModel(ModelIdentifier modelIdentifier)
    throws ModelNotRemovable;

}
