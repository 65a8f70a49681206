package de.syrazo.runtime.service.hcc.settings.model;

import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Supplier;

/**
 * An interface for a SettingsGroup. Every facade exposes a SettingsGroup
 *
 *
 */
public interface SettingsGroupFacade extends Supplier<SettingsGroup>, OperationExecutor, ValueSetter, Disposeable {

}
