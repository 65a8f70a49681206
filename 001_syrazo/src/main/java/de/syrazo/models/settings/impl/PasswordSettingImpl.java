package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>PasswordSetting</b></em>'.
 * PasswordSetting adds no features to the modifiable text setting.
 */
public class PasswordSettingImpl extends ModifiableTextSettingImpl implements PasswordSetting {

    protected PasswordSettingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Overrides the text setting's literal so that eClass reports a password setting.
        return SettingsPackage.Literals.PASSWORD_SETTING;
    }

} //PasswordSettingImpl
