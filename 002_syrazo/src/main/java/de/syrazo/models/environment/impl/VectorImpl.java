/*
 * Holds a three-dimensional point or direction with x, y and z coordinates, each starting at -1.0.
 * Every setter notifies a SET for its own feature (0 to 2). setCoordinates chains the three
 * setters, copy builds a detached duplicate through the factory, and distance gives the Euclidean
 * distance. Reflective access maps feature IDs 0 to 2 and operation IDs 0 to 2 to these methods.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Vector</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.VectorImpl#getX <em>X</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.VectorImpl#getY <em>Y</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.VectorImpl#getZ <em>Z</em>}</li>
 * </ul>
 * </p>
 * Each coordinate defaults to -1.0, as the model declares.
 */
public class VectorImpl extends ConcurrentEObjectImpl implements Vector {

    /**
     * eUnset resets to these defaults and eIsSet compares against them, so a coordinate set to
     * exactly -1.0 reads as unset.
     */
    protected static final double X_EDEFAULT = -1.0;

    protected static final double Y_EDEFAULT = -1.0;

    protected static final double Z_EDEFAULT = -1.0;

    protected double x = X_EDEFAULT;

    protected double y = Y_EDEFAULT;

    protected double z = Z_EDEFAULT;

    protected VectorImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.VECTOR;
    }

    @Override
    public double getX() {
        return x;
    }

    @Override
    public void setX(final double newX) {
        final double oldX = x;
        x = newX;
        // The notification fires even when the value does not change.
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldX, x));
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setY(final double newY) {
        final double oldY = y;
        y = newY;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldY, y));
    }

    @Override
    public double getZ() {
        return z;
    }

    @Override
    public void setZ(final double newZ) {
        final double oldZ = z;
        z = newZ;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldZ, z));
    }

    @Override
    public void setCoordinates(final double x, final double y, final double z) {
        // Three separate notifications follow in x, y, z order, so a listener can see a state
        // where only some coordinates have changed.
        setX(x);
        setY(y);
        setZ(z);
    }

    @Override
    public Vector copy() {
        // The copy is a new, unattached vector. Changing it does not affect this one, and it
        // belongs to no element until a setter attaches it.
        final Vector copy = EnvironmentFactory.eINSTANCE.createVector();
        copy.setCoordinates(x, y, z);
        return copy;
    }

    /**
     * The Euclidean distance to the other vector.
     */
    @Override
    public double distance(final Vector other) {
        // other must be non-null. For example, from (0, 0, 0) to (3, 4, 0) the squared differences
        // are 9, 16 and 0, so the result is sqrt(25) = 5.
        final double dx = other.getX() - x;
        final double dy = other.getY() - y;
        final double dz = other.getZ() - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getX();
            case 1:
                return getY();
            case 2:
                return getZ();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                // newValue must be a Double; it is unboxed before the setter is called.
                setX((Double) newValue);
                return;
            case 1:
                setY((Double) newValue);
                return;
            case 2:
                setZ((Double) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                setX(X_EDEFAULT);
                return;
            case 1:
                setY(Y_EDEFAULT);
                return;
            case 2:
                setZ(Z_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                // The comparison is exact with no tolerance, so a value such as -1.0000001 counts
                // as set.
                return x != X_EDEFAULT;
            case 1:
                return y != Y_EDEFAULT;
            case 2:
                return z != Z_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            // Operation 0 returns the distance as a boxed Double, 1 sets all coordinates and
            // returns null, and 2 returns a new copy.
            case 0:
                return distance((Vector) arguments.get(0));
            case 1:
                setCoordinates((Double) arguments.get(0), (Double) arguments.get(1), (Double) arguments.get(2));
                return null;
            case 2:
                return copy();
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // All three coordinates are appended after the superclass text.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (x: ");
        result.append(x);
        result.append(", y: ");
        result.append(y);
        result.append(", z: ");
        result.append(z);
        result.append(')');
        return result.toString();
    }

} //VectorImpl
