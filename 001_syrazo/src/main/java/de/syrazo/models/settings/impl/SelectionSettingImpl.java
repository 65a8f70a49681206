/*
 * Models a modifiable setting with a String value that is chosen from a list of available option
 * strings. The options are kept in an EMF attribute list with feature ID 4. Value changes go
 * through the inherited setNewValue to the model's handler. This class only adds the option list
 * to the reflective eGet, eSet, eIsSet and eUnset and to toString, and passes all other IDs to the
 * superclass.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.SettingsPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Selection Setting</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.settings.impl.SelectionSettingImpl#getAvailableOptions <em>Available Options</em>}</li>
 * </ul>
 */
public class SelectionSettingImpl extends ModifiableSettingImpl<String> implements SelectionSetting {
    /**
     * The cached value of the '{@link #getAvailableOptions() <em>Available Options</em>}' attribute list.
     *
     * @see #getAvailableOptions()
     */
    @Nonnull
    private final EList<String> availableOptions = new EDataTypeUniqueEList<String>(String.class, this, 4);

    protected SelectionSettingImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 4:
                return getAvailableOptions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                // An empty list counts as unset, so eUnset and setting an empty collection leave
                // the same state.
                return availableOptions != null && !availableOptions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 4:
                // eSet replaces the whole list by clearing it and then refilling it. The unique
                // list drops repeated values, so setting [a, b, a] leaves [a, b].
                getAvailableOptions().clear();
                getAvailableOptions().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 4:
                getAvailableOptions().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<String> getAvailableOptions() {
        // The live list is returned. Callers change the options in place, and each change sends a
        // notification under feature ID 4.
        return availableOptions;
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (availableOptions: ");
        result.append(availableOptions);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.SELECTION_SETTING;
    }

} //SelectionSettingImpl
