package de.syrazo.app.api.user;

import java.util.Locale;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>User Locale</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.app.api.user.UserLocale#getLanguage <em>Language</em>}</li>
 *   <li>{@link de.syrazo.app.api.user.UserLocale#getCountry <em>Country</em>}</li>
 *   <li>{@link de.syrazo.app.api.user.UserLocale#getVariant <em>Variant</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public interface UserLocale extends EObject{
	/**
	 * Returns the value of the '<em><b>Language</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A two-letter ISO Language Code (ISO 639)
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Language</em>' attribute.
	 * @see #setLanguage(String)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUserLocale_Language()
	 * @generated
	 */
	String getLanguage();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.UserLocale#getLanguage <em>Language</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Language</em>' attribute.
	 * @see #getLanguage()
	 * @generated
	 */
	void setLanguage(String value);

	/**
	 * Returns the value of the '<em><b>Country</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * The country to be used specifying the localisation (ISO 3166)
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Country</em>' attribute.
	 * @see #setCountry(String)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUserLocale_Country()
	 * @generated
	 */
	String getCountry();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.UserLocale#getCountry <em>Country</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Country</em>' attribute.
	 * @see #getCountry()
	 * @generated
	 */
	void setCountry(String value);

	/**
	 * Returns the value of the '<em><b>Variant</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * <!-- begin-model-doc -->
	 * A variant of the selected country (e.g. MAC or WIN for US)
	 * <!-- end-model-doc -->
	 * @return the value of the '<em>Variant</em>' attribute.
	 * @see #setVariant(String)
	 * @see de.syrazo.app.api.user.metadata.UserPackage#getUserLocale_Variant()
	 * @generated
	 */
	String getVariant();

	/**
	 * Sets the value of the '{@link de.syrazo.app.api.user.UserLocale#getVariant <em>Variant</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Variant</em>' attribute.
	 * @see #getVariant()
	 * @generated
	 */
	void setVariant(String value);

	/**
	 * Returns a new {@link java.util.Locale} with the settings from the current state of this
	 * object
	 * @generated NOT
	 */
	Locale getLocale();

} // UserLocale
