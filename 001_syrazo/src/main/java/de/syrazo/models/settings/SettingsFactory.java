/*
 * EMF factory for the settings model types, with one create method per type: models, groups, the
 * text, date, selection, password and user settings, operations and their success and error
 * results. getSettingsPackage returns the package describing these types.
 */
package de.syrazo.models.settings;

import de.syrazo.models.settings.impl.SettingsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SettingsFactory extends EFactory {

	/**
	 * Static constant, set once when the interface is initialised, from
	 * SettingsFactoryImpl.init().
	 */
	public static final SettingsFactory eINSTANCE = SettingsFactoryImpl.init();

	public SettingsModel createSettingsModel();

	public SettingsGroup createSettingsGroup();

	public ModifiableTextSetting createModifiableTextSetting();

	public UnmodifiableTextSetting createUnmodifiableTextSetting();

	public UnmodifiableDateSetting createUnmodifiableDateSetting();

	public SelectionSetting createSelectionSetting();

	public PasswordSetting createPasswordSetting();

	public Operation createOperation();

	public OperationSuccess createOperationSuccess();

	public OperationError createOperationError();

	/**
	 * Returns a new object of class '<em>User Setting</em>'.
	 * @return a new object of class '<em>User Setting</em>'.
	 */
	public UserSetting createUserSetting();

	public SettingsPackage getSettingsPackage();

}
