/*
 * A concrete read-only setting that holds a String value; eStaticClass reports the
 * UnmodifiableTextSetting metaclass, matching its UnmodifiableSetting<EString> supertype.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableTextSetting;

import org.eclipse.emf.ecore.EClass;

public class UnmodifiableTextSettingImpl extends UnmodifiableSettingImpl<String> implements UnmodifiableTextSetting {
	protected UnmodifiableTextSettingImpl() {}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.UNMODIFIABLE_TEXT_SETTING;
	}

} //UnmodifiableTextSettingImpl
