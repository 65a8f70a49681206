/*
 * Combines four roles into one handle for a single user's setting: supplying a text setting,
 * executing operations, accepting new values, and being disposed.
 */
package de.syrazo.runtime.service.hcc.settings.model.users;

import de.syrazo.models.settings.Setting;
import de.syrazo.runtime.service.hcc.settings.model.operation.OperationExecutor;
import de.syrazo.runtime.service.hcc.settings.model.setter.ValueSetter;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Supplier;

public interface UserSettingFacade extends Supplier<Setting<String>>, OperationExecutor, ValueSetter, Disposeable{
}
