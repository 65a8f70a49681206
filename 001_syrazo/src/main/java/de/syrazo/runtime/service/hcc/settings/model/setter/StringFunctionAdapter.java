/*
 * Adapts a function over strings into a value setter that handles every setting it is offered.
 * Each new value is converted with toString and passed to the function, whose result is returned.
 * Because it never returns empty, a chain stops at it.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.Optional;
import java.util.function.Function;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StringFunctionAdapter implements ValueSetter {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(StringFunctionAdapter.class);

    @Nonnull
    private final Function<String, OperationResult> function;

    public StringFunctionAdapter(@Nonnull Function<String, OperationResult> stringFunction) {
        this.function = Validate.notNull(stringFunction, "'stringFunction' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        // No type check is made here; for example, the Integer 5 reaches the function as "5", and
        // a List arrives as its toString form.
        OperationResult result = this.function.apply(newValue.toString());
        // A null function result becomes an internal-error result instead of an empty one.
        if (result == null) {
            LOGGER.error("Function '{}' returned null for parameter '{}'", this.function, newValue);
            return OperationErrorUtility.createOptional(UserManagementException.NlsKey.INTERNAL_ERROR);
        }
        return Optional.of(result);
    }

}
