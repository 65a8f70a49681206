/*
 * Implements the Room model object as a Place with one extra attribute, a RoomType held as feature
 * 16, right after Place's features. The type can be set through setType or the operation-style
 * setRoomType, which is operation 23. Reflective calls for any other ID fall through to PlaceImpl.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Room</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.RoomImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 */
public class RoomImpl extends PlaceImpl implements Room {
    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected static final RoomType TYPE_EDEFAULT = RoomType.UNDEFINED;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     *
     * @see #getType()
     */
    protected RoomType type = TYPE_EDEFAULT;

    protected RoomImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 16:
                return getType();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 23:
                // Reached through reflective invocation. The argument is cast to RoomType, and
                // setType turns null into UNDEFINED.
                setRoomType((RoomType)arguments.get(0));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 16:
                // setType never stores null, so comparing with the UNDEFINED default tells whether
                // a type is set. Setting UNDEFINED explicitly also reads as unset.
                return type != TYPE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 16:
                setType((RoomType)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 16:
                // Unsetting restores UNDEFINED, the same state that setType(null) produces.
                setType(TYPE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public RoomType getType() {
        return type;
    }

    @Override
    public final void setRoomType(RoomType newRoomType) {
        // Operation alias for setType, so it shares the same null handling.
        this.setType(newRoomType);
    }

    @Override
    public void setType(RoomType newType) {
        RoomType oldType = type;
        // Null is mapped to the default. setType(null) stores UNDEFINED, the notification carries
        // UNDEFINED as its new value, and eIsSet(16) then returns false.
        type = newType == null ? TYPE_EDEFAULT : newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                                          Notification.SET,
                                          16,
                                          oldType,
                                          type));
    }

    @Override
    public String toString() {
        // Proxies show only the PlaceImpl form, without the type.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.ROOM;
    }

} //RoomImpl
