/*
 * Checks a new setting value with a predicate before letting a delegate setter apply it. A
 * rejected value is logged as a warning with the setting id and turned into an error result built
 * from the configured message key, so the delegate never sees it. An accepted value passes through
 * unchanged, and the delegate's result, empty or not, is returned as it is.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationErrorUtility;
import de.syrazo.runtime.service.hcc.settings.users.UserManagementException;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ValueSetter} which validates the new setting value before forwarding the execution to a delegate.
 */
public final class ValueValidatingDecorator implements ValueSetter {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueValidatingDecorator.class);

    @Nonnull
    private final ValueSetter delegate;

    /**
     * The predicate receives the raw value, so it must cope with whatever type the client sends.
     */
    @Nonnull
    private final Predicate<Object> validator;

    @Nonnull
    private final UserManagementException.NlsKey error;

    public ValueValidatingDecorator(@Nonnull ValueSetter decoratedExecutor, @Nonnull Predicate<Object> parameterValidator,
            @Nonnull UserManagementException.NlsKey errorMessage) {
        this.delegate = Validate.notNull(decoratedExecutor, "'decoratedExecutor' must not be null");
        this.validator = Validate.notNull(parameterValidator, "'Predicate<Operation>' must not be null");
        this.error = Validate.notNull(errorMessage, "'errorMessage' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        if (!this.validator.test(newValue)) {
            LOGGER.warn("Validator rejected modification of setting '{}'", setting.getId());
            // This result is present, so an enclosing chain stops here; for example, a digits-only
            // validator turns "abc" into the configured error for this setting.
            return OperationErrorUtility.createOptional(this.error);
        }
        return this.delegate.setNewValue(setting, newValue);
    }
}
