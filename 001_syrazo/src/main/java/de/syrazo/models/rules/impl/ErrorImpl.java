/*
 * Holds one error record with a timestamp and a technical and a user message as an EMF object.
 * Each setter stores the value and, when listeners are attached, sends a SET notification with old
 * and new values. The reflective eGet, eSet, eIsSet and eUnset methods map feature IDs 0, 1 and 2
 * to timestamp, technical message and user message, and pass other IDs to the superclass.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.rules.RulesPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Error</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.ErrorImpl#getTimestamp <em>Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.ErrorImpl#getTechnicalMessage <em>Technical Message</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.ErrorImpl#getUserMessage <em>User Message</em>}</li>
 * </ul>
 * </p>
 */
public class ErrorImpl extends ConcurrentEObjectImpl implements de.syrazo.models.rules.Error {
    /**
     * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
     * @see #getTimestamp()
     */
    protected static final long TIMESTAMP_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
     * @see #getTimestamp()
     */
    protected long timestamp = TIMESTAMP_EDEFAULT;

    /**
     * The default value of the '{@link #getTechnicalMessage() <em>Technical Message</em>}' attribute.
     * @see #getTechnicalMessage()
     */
    protected static final String TECHNICAL_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTechnicalMessage() <em>Technical Message</em>}' attribute.
     * @see #getTechnicalMessage()
     */
    protected String technicalMessage = TECHNICAL_MESSAGE_EDEFAULT;

    /**
     * The default value of the '{@link #getUserMessage() <em>User Message</em>}' attribute.
     * @see #getUserMessage()
     */
    protected static final String USER_MESSAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUserMessage() <em>User Message</em>}' attribute.
     * @see #getUserMessage()
     */
    protected String userMessage = USER_MESSAGE_EDEFAULT;

    /**
     * Starts with timestamp 0 and both messages null, which are the defaults eIsSet compares
     * against.
     */
    protected ErrorImpl() {
        super();
    }

    /**
     * The timestamp comes back boxed as a Long.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getTimestamp();
            case 1:
                return getTechnicalMessage();
            case 2:
                return getUserMessage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The timestamp counts as set only when it is not 0, so explicitly setting 0 reads as unset. A
     * message counts as set when it is non-null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return timestamp != TIMESTAMP_EDEFAULT;
            case 1:
                return TECHNICAL_MESSAGE_EDEFAULT == null ? technicalMessage != null : !TECHNICAL_MESSAGE_EDEFAULT.equals(technicalMessage);
            case 2:
                return USER_MESSAGE_EDEFAULT == null ? userMessage != null : !USER_MESSAGE_EDEFAULT.equals(userMessage);
        }
        return super.eIsSet(featureID);
    }

    /**
     * The timestamp value is cast to Long and unboxed, so a null value throws NullPointerException
     * and a value of another type throws ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setTimestamp((Long)newValue);
                return;
            case 1:
                setTechnicalMessage((String)newValue);
                return;
            case 2:
                setUserMessage((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets each attribute through its setter, so listeners receive a SET notification back to
     * the default.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                setTimestamp(TIMESTAMP_EDEFAULT);
                return;
            case 1:
                setTechnicalMessage(TECHNICAL_MESSAGE_EDEFAULT);
                return;
            case 2:
                setUserMessage(USER_MESSAGE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getTechnicalMessage() {
        return technicalMessage;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public void setTechnicalMessage(String newTechnicalMessage) {
        String oldTechnicalMessage = technicalMessage;
        technicalMessage = newTechnicalMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldTechnicalMessage, technicalMessage));
    }

    /**
     * Notifies even when the new value equals the old one, since no comparison is made.
     */
    @Override
    public void setTimestamp(long newTimestamp) {
        long oldTimestamp = timestamp;
        timestamp = newTimestamp;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimestamp, timestamp));
    }

    @Override
    public void setUserMessage(String newUserMessage) {
        String oldUserMessage = userMessage;
        userMessage = newUserMessage;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUserMessage, userMessage));
    }

    /**
     * Proxies fall back to the superclass text; otherwise the three attributes are appended, with
     * null messages printed as "null".
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (timestamp: ");
        result.append(timestamp);
        result.append(", technicalMessage: ");
        result.append(technicalMessage);
        result.append(", userMessage: ");
        result.append(userMessage);
        result.append(')');
        return result.toString();
    }

    /**
     * Ties this class to the Error entry of the rules package, which EMF uses for reflective
     * feature lookup.
     */
    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.ERROR;
    }

} //ErrorImpl
