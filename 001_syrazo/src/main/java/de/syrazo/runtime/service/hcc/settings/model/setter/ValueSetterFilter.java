/*
 * Limits a delegate setter to the settings that a predicate accepts. Other settings get an empty
 * result, which lets an enclosing chain try its next setter, while accepted settings are forwarded
 * with the new value unchanged.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.Setting;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ValueSetter} which will filter out any {@link Setting} instances based one a predicate.
 */
public final class ValueSetterFilter implements ValueSetter {

    @Nonnull
    private final ValueSetter delegate;

    /**
     * The lower-bounded wildcard accepts both the Predicate<Setting<?>> produced by
     * ValueSetterPredicates and predicates over any supertype.
     */
    @Nonnull
    private final Predicate<? super Setting<?>> filter;

    public ValueSetterFilter(@Nonnull ValueSetter decoratedSetter, @Nonnull Predicate<? super Setting<?>> settingFilter) {
        this.delegate = Validate.notNull(decoratedSetter, "'decoratedSetter' must not be null");
        this.filter = Validate.notNull(settingFilter, "'settingFilter' must not be null");
    }

    @Nonnull
    @Override
    public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        // Only the setting is tested here; the value is not examined.
        if (!this.filter.test(setting)) {
            return Optional.empty();
        }
        return this.delegate.setNewValue(setting, newValue);
    }
}
