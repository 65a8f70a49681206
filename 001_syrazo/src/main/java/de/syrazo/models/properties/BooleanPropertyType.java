package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a boolean value. */
public interface BooleanPropertyType extends PropertyType<Boolean> {

	/**
	 * Returns the friendly name of <code>true</code>.
	 * <!-- begin-user-doc -->
	 * <li>may be <code>null</code> if only the default value (for the current locale) should be available
	 * <li>in model the value may be overridden by the current locale
	 * <li>in views the current locale must be respected
	 * <!-- end-user-doc -->
	 */
    String getFriendlyNameTrue();

	/**
	 * Sets the value of the '{@link BooleanPropertyType#getFriendlyNameTrue <em>Friendly Name True</em>}' field.
	 * @see #getFriendlyNameTrue
	 */
	void setFriendlyNameTrue(String friendlyName);

	/**
	 * Returns the friendly name of <code>false</code>.
	 * <!-- begin-user-doc -->
	 * <li>may be <code>null</code> if only the default value (for the current locale) should be available
	 * <li>in model the value may be overridden by the current locale
	 * <li>in views the current locale must be respected
	 * <!-- end-user-doc -->
	 */
	String getFriendlyNameFalse();

	/**
	 * Sets the value of the '{@link BooleanPropertyType#getFriendlyNameFalse <em>Friendly Name False</em>}' field.
	 * @see #getFriendlyNameFalse
	 */
	void setFriendlyNameFalse(String friendlyName);

	/**
	 * All properties of this type.
	 */
	@Nonnull
	List<BooleanProperty> getProperties();

}
