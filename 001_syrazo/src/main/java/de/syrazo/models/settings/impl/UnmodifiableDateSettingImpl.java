/*
 * A concrete read-only setting whose value is a Long, which the package documents as milliseconds
 * since the epoch in UTC; eStaticClass reports the UnmodifiableDateSetting metaclass.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableDateSetting;

import org.eclipse.emf.ecore.EClass;

public class UnmodifiableDateSettingImpl extends UnmodifiableSettingImpl<Long> implements UnmodifiableDateSetting {
	protected UnmodifiableDateSettingImpl() {}

	@Override
	protected EClass eStaticClass() {
		return SettingsPackage.Literals.UNMODIFIABLE_DATE_SETTING;
	}

} //UnmodifiableDateSettingImpl
