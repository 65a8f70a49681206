/*
 * Routes a request to change a setting's value to the handler of the enclosing settings model.
 * setNewValue walks from the setting to its group, then from the group to its model, and passes
 * the change to that model's handler. A missing group, model or handler gives an error result, not
 * an exception. eInvoke makes the same call available through EMF's reflective operation API.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.util.SettingsModelUtility;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Modifiable Setting</b></em>'.
 */
public abstract class ModifiableSettingImpl<S> extends SettingImpl<S> implements ModifiableSetting<S> {
    protected ModifiableSettingImpl() {
        super();
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 0:
                // Operation ID 0 is setNewValue. The cast to S is unchecked, so an argument of the
                // wrong type is not caught here.
                return setNewValue((S) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public final OperationResult setNewValue(S newValue) {
        // resolve settings model
        final SettingsGroup group = getGroup();
        if (group == null) {
            return SettingsModelUtility.error("No settings group set");
        }
        final SettingsModel model = group.getModel();
        if (model == null) {
            return SettingsModelUtility.error("No settings model set");
        }

        // resolve settings handler
        final SettingsHandler handler = model.getHandler();
        if (handler == null) {
            return SettingsModelUtility.error("Settings model has no handler");
        }

        // This method only finds the handler. The handler decides how the value is stored and
        // builds the result that is returned.
        return handler.setNewValue(this, newValue);
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.MODIFIABLE_SETTING;
    }

} //ModifiableSettingImpl
