package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Implementations of this interface set new values on {@link ModifiableSetting} instances.
 */
@FunctionalInterface
public interface ValueSetter {

    /**
     * Modifies the value of the given setting.
     * <p>
     * An empty {@link Optional} will be returned if the implementation is not eligible to set values for the given setting.
     * <p>
     * If the value could not be set an {@link OperationResult} instance of type {@link OperationError} will be returned.
     *
     * @param setting
     *            model instance to be modified
     * @param newValue
     *            the new value of the setting
     * @return an {@link OperationResult} instance which describes the result of the operation; or an empty {@link Optional} if the implementation is not
     *         responsible to set values for the given setting
     */
    @Nonnull
    Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue);

}
