package de.syrazo.app.api.user.impl;

import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserPackage;
import de.syrazo.app.api.user.util.LocaleUtility;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UserLocaleImpl extends ConcurrentEObjectImpl implements UserLocale {
    /**
     * The default value of the '{@link #getLanguage() <em>Language</em>}' attribute.
     *
     * @see #getLanguage()
     * @generated
     * @ordered
     */
    protected static final String LANGUAGE_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getLanguage() <em>Language</em>}' attribute.
     *
     * @see #getLanguage()
     * @generated
     * @ordered
     */
    protected String language = LANGUAGE_EDEFAULT;
    
    /**
     * The default value of the '{@link #getCountry() <em>Country</em>}' attribute.
     *
     * @see #getCountry()
     * @generated
     * @ordered
     */
    protected static final String COUNTRY_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getCountry() <em>Country</em>}' attribute.
     *
     * @see #getCountry()
     * @generated
     * @ordered
     */
    protected String country = COUNTRY_EDEFAULT;
    
    /**
     * The default value of the '{@link #getVariant() <em>Variant</em>}' attribute.
     *
     * @see #getVariant()
     * @generated
     * @ordered
     */
    protected static final String VARIANT_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getVariant() <em>Variant</em>}' attribute.
     *
     * @see #getVariant()
     * @generated
     * @ordered
     */
    protected String variant = VARIANT_EDEFAULT;
    
    protected UserLocaleImpl() {
        super();
    }
    
    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return UserPackage.Literals.USER_LOCALE;
    }
    
    @Override
    public String getLanguage() {
        return language;
    }
    
    @Override
    public void setLanguage(final String newLanguage) {
        final String oldLanguage = language;
        language = newLanguage;
        if ( eNotificationRequired() ) {
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER_LOCALE__LANGUAGE, oldLanguage, language));
        }
    }
    
    @Override
    public String getCountry() {
        return country;
    }
    
    @Override
    public void setCountry(final String newCountry) {
        final String oldCountry = country;
        country = newCountry;
        if ( eNotificationRequired() ) {
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER_LOCALE__COUNTRY, oldCountry, country));
        }
    }
    
    @Override
    public String getVariant() {
        return variant;
    }
    
    @Override
    public void setVariant(final String newVariant) {
        final String oldVariant = variant;
        variant = newVariant;
        if ( eNotificationRequired() ) {
            eNotify(new ENotificationImpl(this, Notification.SET, UserPackage.USER_LOCALE__VARIANT, oldVariant, variant));
        }
    }
    
    @Override
    public final Locale getLocale() {
        final String countryReference = this.getCountry();
        if ( countryReference == null ) {
            throw new IllegalStateException(String.format("%s is null", UserPackage.Literals.USER_LOCALE__COUNTRY.getName()));
        }
        final String languageReference = this.getLanguage();
        if ( languageReference == null ) {
            throw new IllegalStateException(String.format("%s is null", UserPackage.Literals.USER_LOCALE__LANGUAGE.getName()));
        }
        return LocaleUtility.getLocale(countryReference, languageReference, this.getVariant());
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch ( featureID ) {
            case UserPackage.USER_LOCALE__LANGUAGE:
                return getLanguage();
            case UserPackage.USER_LOCALE__COUNTRY:
                return getCountry();
            case UserPackage.USER_LOCALE__VARIANT:
                return getVariant();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch ( featureID ) {
            case UserPackage.USER_LOCALE__LANGUAGE:
                setLanguage((String) newValue);
                return;
            case UserPackage.USER_LOCALE__COUNTRY:
                setCountry((String) newValue);
                return;
            case UserPackage.USER_LOCALE__VARIANT:
                setVariant((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER_LOCALE__LANGUAGE:
                setLanguage(LANGUAGE_EDEFAULT);
                return;
            case UserPackage.USER_LOCALE__COUNTRY:
                setCountry(COUNTRY_EDEFAULT);
                return;
            case UserPackage.USER_LOCALE__VARIANT:
                setVariant(VARIANT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch ( featureID ) {
            case UserPackage.USER_LOCALE__LANGUAGE:
                return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
            case UserPackage.USER_LOCALE__COUNTRY:
                return COUNTRY_EDEFAULT == null ? country != null : !COUNTRY_EDEFAULT.equals(country);
            case UserPackage.USER_LOCALE__VARIANT:
                return VARIANT_EDEFAULT == null ? variant != null : !VARIANT_EDEFAULT.equals(variant);
        }
        return super.eIsSet(featureID);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch ( operationID ) {
            case UserPackage.USER_LOCALE___GET_LOCALE:
                return getLocale();
        }
        return super.eInvoke(operationID, arguments);
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if ( eIsProxy() ) {
            return super.toString();
        }
        
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (language: ");
        result.append(language);
        result.append(", country: ");
        result.append(country);
        result.append(", variant: ");
        result.append(variant);
        result.append(')');
        return result.toString();
    }
    
}
