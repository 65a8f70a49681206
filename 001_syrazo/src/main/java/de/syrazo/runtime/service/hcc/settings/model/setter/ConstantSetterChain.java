/*
 * Offers a new setting value to a fixed, ordered list of setters and returns the first non-empty
 * result; an empty result means none of them handles that setting. The list is copied at
 * construction, so it cannot change afterwards.
 */
package de.syrazo.runtime.service.hcc.settings.model.setter;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * {@link ValueSetter} implementation which consists of a static chain of setters.
 */
public final class ConstantSetterChain implements ValueSetter {

    @Nonnull
    private final List<ValueSetter> setters;

    public ConstantSetterChain(@Nonnull Collection<ValueSetter> setterChain) {
        this.setters = new ArrayList<>(Validate.notNull(setterChain, "'setterChain' must not be null"));
    }

    @Nonnull
    @Override
    public Optional<OperationResult> setNewValue(@Nonnull ModifiableSetting<?> setting, @Nonnull Object newValue) {
        Validate.notNull(setting, "'setting' must not be null");
        Validate.notNull(newValue, "'newValue' must not be null");
        for (ValueSetter setter : this.setters) {
            Optional<OperationResult> resultOptional = setter.setNewValue(setting, newValue);
            // Any present result ends the search, even an error, so order matters; for example, a
            // filter on one id placed first shadows every later setter for that setting.
            if (resultOptional.isPresent()) {
                return resultOptional;
            }
        }
        return Optional.empty();
    }
}
