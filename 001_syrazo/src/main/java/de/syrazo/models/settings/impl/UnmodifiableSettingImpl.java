/*
 * An abstract read-only base for settings of value type S that adds nothing to SettingImpl except
 * reporting the UnmodifiableSetting metaclass through eStaticClass.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableSetting;

import org.eclipse.emf.ecore.EClass;

public abstract class UnmodifiableSettingImpl<S> extends SettingImpl<S> implements UnmodifiableSetting<S> {
	protected UnmodifiableSettingImpl() {}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.UNMODIFIABLE_SETTING;
	}

} //UnmodifiableSettingImpl
