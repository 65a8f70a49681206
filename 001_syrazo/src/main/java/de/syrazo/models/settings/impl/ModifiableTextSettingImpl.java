package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>ModifiableTextSetting</b></em>'.
 * ModifiableTextSetting adds no features; its value is a String set through setNewValue.
 */
public class ModifiableTextSettingImpl extends ModifiableSettingImpl<String> implements ModifiableTextSetting {

    /**
     * Protected, so only subclasses and classes of this package can create instances.
     */
    protected ModifiableTextSettingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Subclasses override this with their own literal, so a password setting does not report
        // this class.
        return SettingsPackage.Literals.MODIFIABLE_TEXT_SETTING;
    }

} //ModifiableTextSettingImpl
