/*
 * Holds the error outcome of a settings operation as two optional string attributes, an error
 * message and an error code, on top of the common operation result. EMF's reflective eGet, eSet,
 * eIsSet and eUnset map feature ID 0 to the message and ID 1 to the code, and pass every other ID
 * to the superclass. Each setter stores the value. When adapters are listening, it also sends a
 * SET notification with the old and new value under the same feature ID.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Operation Error</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link OperationErrorImpl#getErrorMessage <em>Error Message</em>}</li>
 * <li>{@link OperationErrorImpl#getErrorCode <em>Error Code</em>}</li>
 * </ul>
 */
public class OperationErrorImpl extends OperationResultImpl implements OperationError {
    /**
     * The default value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     * @see #getErrorMessage()
     */
    protected static final String ERROR_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getErrorMessage() <em>Error Message</em>}' attribute.
     * @see #getErrorMessage()
     */
    protected String errorMessage = ERROR_MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * @see #getErrorCode()
     */
    protected static final String ERROR_CODE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getErrorCode() <em>Error Code</em>}' attribute.
     * @see #getErrorCode()
     */
    protected String errorCode = ERROR_CODE_EDEFAULT;

    /**
     * Protected so that instances are built by the settings factory, which calls this constructor
     * in createOperationError.
     */
    protected OperationErrorImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getErrorMessage();
            case 1:
                return getErrorCode();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // The default is null, so the message counts as set exactly when it is non-null.
                // Both eUnset and setting null make it unset again.
                return ERROR_MESSAGE_EDEFAULT == null ? errorMessage != null : !ERROR_MESSAGE_EDEFAULT.equals(errorMessage);
            case 1:
                return ERROR_CODE_EDEFAULT == null ? errorCode != null : !ERROR_CODE_EDEFAULT.equals(errorCode);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // The value is cast to String, so a non-string argument fails here with a
                // ClassCastException.
                setErrorMessage((String) newValue);
                return;
            case 1:
                setErrorCode((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting writes the null default through the setter, so listeners still get a
                // SET notification from the old value to null.
                setErrorMessage(ERROR_MESSAGE_EDEFAULT);
                return;
            case 1:
                setErrorCode(ERROR_CODE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorCode(String newErrorCode) {
        String oldErrorCode = errorCode;
        errorCode = newErrorCode;
        // eNotificationRequired is false when no adapter is attached or delivery is turned off,
        // and then no notification object is built.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldErrorCode, errorCode));
    }

    @Override
    public void setErrorMessage(String newErrorMessage) {
        String oldErrorMessage = errorMessage;
        errorMessage = newErrorMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldErrorMessage, errorMessage));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // A proxy shows only the base description. Otherwise both attributes are appended: for
        // example, message x with no code adds (errorMessage: x, errorCode: null).
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (errorMessage: ");
        result.append(errorMessage);
        result.append(", errorCode: ");
        result.append(errorCode);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return SettingsPackage.Literals.OPERATION_ERROR;
    }

} //OperationErrorImpl
