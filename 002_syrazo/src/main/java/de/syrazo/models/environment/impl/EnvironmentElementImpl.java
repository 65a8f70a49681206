package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.impl.ElementWithPropertiesImpl;

import java.lang.reflect.InvocationTargetException;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Environment Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentElementImpl#getId <em>Id</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.EnvironmentElementImpl#getFriendlyName <em>Friendly Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class EnvironmentElementImpl extends ElementWithPropertiesImpl implements EnvironmentElement {
    
    /**
     * The edefault value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;
    
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvironmentElementImpl.class);
    
    /**
     * The edefault value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected static final String FRIENDLY_NAME_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;
    
    /**
     * The cached value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see #getFriendlyName()
     * @generated
     * @ordered
     */
    protected String friendlyName = FRIENDLY_NAME_EDEFAULT;
    
    /**
     * 
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected EnvironmentElementImpl() {
        super();
        
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 8:
                return getId();
            case 9:
                return getFriendlyName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 11:
                setNewFriendlyName((String)arguments.get(0));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 8:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 9:
                return FRIENDLY_NAME_EDEFAULT == null ? friendlyName != null : !FRIENDLY_NAME_EDEFAULT.equals(friendlyName);
        }
        return super.eIsSet(featureID);
    }

    /**
	 * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
    public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 8:
                setId((String) newValue);
                return;
            case 9:
                setFriendlyName((String) newValue);
                return;
		}
		super.eSet(featureID, newValue);
	}

    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 8:
                setId(ID_EDEFAULT);
                return;
            case 9:
                setFriendlyName(FRIENDLY_NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setFriendlyName(final String friendlyName) {
        final String oldFriendlyName = this.friendlyName;
        this.friendlyName = friendlyName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9,
                    oldFriendlyName, this.friendlyName));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setId(final String id) {
        final String oldId = this.id;
        this.id = id;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldId,
                    this.id));
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setNewFriendlyName(final String friendlyName) {
        setFriendlyName(friendlyName);
    }

    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", friendlyName: ");
        result.append(friendlyName);
        result.append(')');
        return result.toString();
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT;
    }
    
}
