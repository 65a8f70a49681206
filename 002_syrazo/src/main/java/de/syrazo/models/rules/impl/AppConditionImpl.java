package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.AppRuleElement;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.Map;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConditionImpl extends ConditionImpl implements AppCondition {
    /**
     * The default value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementIdentifier()
     * @generated
     * @ordered
     */
    protected static final String ELEMENT_IDENTIFIER_EDEFAULT = null;

    /**
     * The default value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAppInstanceIdentifier()
     * @generated
     * @ordered
     */
    protected static final String APP_INSTANCE_IDENTIFIER_EDEFAULT = null;

    /**
     * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUserName()
     * @generated
     * @ordered
     */
    protected static final String USER_NAME_EDEFAULT = null;

    /**
     * The default value of the '{@link #getAppName() <em>App Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAppName()
     * @generated
     * @ordered
     */
    protected static final String APP_NAME_EDEFAULT = null;
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppConditionImpl.class);

    /**
     * The cached value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementIdentifier()
     * @generated
     * @ordered
     */
    protected String elementIdentifier = ELEMENT_IDENTIFIER_EDEFAULT;

    /**
     * The cached value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAppInstanceIdentifier()
     * @generated
     * @ordered
     */
    protected String appInstanceIdentifier = APP_INSTANCE_IDENTIFIER_EDEFAULT;

    /**
     * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getUserName()
     * @generated
     * @ordered
     */
    protected String userName = USER_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getAppName() <em>App Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAppName()
     * @generated
     * @ordered
     */
    protected String appName = APP_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getFriendlyNameDictionary() <em>Friendly Name Dictionary</em>}' map.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFriendlyNameDictionary()
     * @generated
     * @ordered
     */
    @Nonnull
    private final EMap<String, String> friendlyNameDictionary = new EcoreEMap<>(RulesPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this, 11);

    protected AppConditionImpl() {
        // Do Nothing
    }

    public NotificationChain basicSetRuleSet(RuleSet newRuleSet, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newRuleSet, 12, msgs);
        return msgs;
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == AppRuleElement.class) {
            switch (derivedFeatureID) {
            case 7: return 0;
            case 8: return 1;
            case 9: return 2;
            case 10: return 3;
            case 11: return 4;
            default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case 12:
                return eInternalContainer().eInverseRemove(this, 2, RuleSet.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == AppRuleElement.class) {
            switch (baseFeatureID) {
            case 0: return 7;
            case 1: return 8;
            case 2: return 9;
            case 3: return 10;
            case 4: return 11;
            default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 7:
                return getElementIdentifier();
            case 8:
                return getAppInstanceIdentifier();
            case 9:
                return getUserName();
            case 10:
                return getAppName();
            case 11:
                if (coreType) return ((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap();
                else return getFriendlyNameDictionary();
            case 12:
                return getRuleSet();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 12:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetRuleSet((RuleSet)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 11:
                return ((InternalEList<?>)((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap()).basicRemove(otherEnd, msgs);
            case 12:
                return basicSetRuleSet(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 7:
                return ELEMENT_IDENTIFIER_EDEFAULT == null ? elementIdentifier != null : !ELEMENT_IDENTIFIER_EDEFAULT.equals(elementIdentifier);
            case 8:
                return APP_INSTANCE_IDENTIFIER_EDEFAULT == null ? appInstanceIdentifier != null : !APP_INSTANCE_IDENTIFIER_EDEFAULT.equals(appInstanceIdentifier);
            case 9:
                return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
            case 10:
                return APP_NAME_EDEFAULT == null ? appName != null : !APP_NAME_EDEFAULT.equals(appName);
            case 11:
                return friendlyNameDictionary != null && !friendlyNameDictionary.isEmpty();
            case 12:
                return getRuleSet() != null;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 7:
                setElementIdentifier((String)newValue);
                return;
            case 8:
                setAppInstanceIdentifier((String)newValue);
                return;
            case 9:
                setUserName((String)newValue);
                return;
            case 10:
                setAppName((String)newValue);
                return;
            case 11:
                ((EStructuralFeature.Setting)((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap()).set(newValue);
                return;
            case 12:
                setRuleSet((RuleSet)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 7:
                setElementIdentifier(ELEMENT_IDENTIFIER_EDEFAULT);
                return;
            case 8:
                setAppInstanceIdentifier(APP_INSTANCE_IDENTIFIER_EDEFAULT);
                return;
            case 9:
                setUserName(USER_NAME_EDEFAULT);
                return;
            case 10:
                setAppName(APP_NAME_EDEFAULT);
                return;
            case 11:
                getFriendlyNameDictionary().clear();
                return;
            case 12:
                setRuleSet((RuleSet)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getAppInstanceIdentifier() {
        return appInstanceIdentifier;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getElementIdentifier() {
        return elementIdentifier;
    }

    @Nonnull
    @Override
    public Map<String, String> getFriendlyNameDictionary() {
        return friendlyNameDictionary.map();
    }

    @Override
    public RuleSet getRuleSet() {
        if (eContainerFeatureID() != 12) return null;
        return (RuleSet)eInternalContainer();
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setAppInstanceIdentifier(String newAppInstanceIdentifier) {
        String oldAppInstanceIdentifier = appInstanceIdentifier;
        appInstanceIdentifier = newAppInstanceIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAppInstanceIdentifier, appInstanceIdentifier));
    }

    @Override
    public void setAppName(String newAppName) {
        String oldAppName = appName;
        appName = newAppName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldAppName, appName));
    }

    @Override
    public void setElementIdentifier(String newElementIdentifier) {
        String oldElementIdentifier = elementIdentifier;
        elementIdentifier = newElementIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldElementIdentifier, elementIdentifier));
    }

    @Override
    public void setRuleSet(RuleSet newRuleSet) {
        if (newRuleSet != eInternalContainer() || (eContainerFeatureID() != 12 && newRuleSet != null)) {
            if (EcoreUtil.isAncestor(this, newRuleSet))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newRuleSet != null)
                msgs = ((InternalEObject)newRuleSet).eInverseAdd(this, 2, RuleSet.class, msgs);
            msgs = basicSetRuleSet(newRuleSet, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, newRuleSet, newRuleSet));
    }

    @Override
    public void setUserName(String newUserName) {
        String oldUserName = userName;
        userName = newUserName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUserName, userName));
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elementIdentifier: ");
        result.append(elementIdentifier);
        result.append(", appInstanceIdentifier: ");
        result.append(appInstanceIdentifier);
        result.append(", userName: ");
        result.append(userName);
        result.append(", appName: ");
        result.append(appName);
        result.append(')');
        return result.toString();
    }

    @Override
    protected final void activateHook() {
        // Do Nothing
    }

    @Override
    protected final void deactivateHook() {
        // Do Nothing
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.APP_CONDITION;
    }

} //AppConditionImpl
