/*
 * Adapts a function over lists into a value setter that handles every setting it is offered. The
 * new value must be a List; it is passed to the function, and the function's result becomes the
 * setter's result. Values of the wrong type and null function results are logged and turned into
 * error results, so the method never returns empty.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ListFunctionAdapter implements ValueSetter {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ListFunctionAdapter.class);

    @Nonnull
    private final Function<List<?>, OperationResult> function;

    public ListFunctionAdapter(@Nonnull Function<List<?>, OperationResult> stringFunction) {
        this.function = Validate.notNull(stringFunction, "'stringFunction' must not be null");
    }

    @Override
    @Nonnull
    public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        // For example, the String value "a,b" is rejected here with the invalid-parameters key,
        // and the function is not called.
        if (!(newValue instanceof List)) {
            LOGGER.error("Parameter must be a list and not '{}'", newValue);
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INVALID_PARAMETERS);
        }

        OperationResult result = this.function.apply((List<?>) newValue);
        // A null result is mapped to the internal-error key, so callers always receive a present
        // result.
        if (result == null) {
            LOGGER.error("Function '{}' returned null for parameter '{}'", this.function, newValue);
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }
        return Optional.of(result);
    }

}
