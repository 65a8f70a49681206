/*
 * Holds an area's contained origin and span vectors and its containing place, and answers
 * point-in-box and centre queries from them. setOrigin, setSpan and setPlace detach the old child
 * or container and attach the new one through the other object's inverse methods. They then store
 * the field with a basic setter and gather all notifications in one chain that is dispatched at
 * the end. The reflective eGet, eSet, eUnset, eIsSet and eInvoke methods route feature IDs 0 to 2
 * and operation IDs 0 to 3 to the typed methods, and the inverse hooks are what other objects call
 * back into while a link changes.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Area</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.AreaImpl#getOrigin <em>Origin</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.AreaImpl#getSpan <em>Span</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.AreaImpl#getPlace <em>Place</em>}</li>
 * </ul>
 * </p>
 * The area is the box from its origin to origin plus span, in the coordinates of its place; the
 * place holds it in its feature 10.
 */
public class AreaImpl extends ConcurrentEObjectImpl implements Area {

    /**
     * Null until set; while it is null, contains gives false and getPointInsideArea gives null.
     */
    protected Vector origin;

    /**
     * An offset from origin on each axis, which may be negative.
     */
    protected Vector span;

    protected AreaImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.AREA;
    }

    @Override
    public Vector getOrigin() {
        return origin;
    }

    /**
     * Only swaps the field and queues a SET notification for feature 0 into the given chain,
     * creating the chain when msgs is null. It never touches the vector's container link, which is
     * why setOrigin and eInverseRemove handle that themselves.
     */
    public NotificationChain basicSetOrigin(final Vector newOrigin, NotificationChain msgs) {
        final Vector oldOrigin = origin;
        origin = newOrigin;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldOrigin, newOrigin);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setOrigin(final Vector newOrigin) {
        // This is an identity check: setting the same vector again skips all relinking and only
        // sends a SET notification whose old and new values are equal.
        if (newOrigin != origin) {
            NotificationChain msgs = null;
            // The negative feature ID tells the vector it is held under the area's origin feature.
            // eInverseAdd on the new vector first detaches it from any former container, so a
            // vector taken from another area leaves that area's field null.
            if (origin != null) msgs = ((InternalEObject) origin).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            if (newOrigin != null) msgs = ((InternalEObject) newOrigin).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
            msgs = basicSetOrigin(newOrigin, msgs);
            // Listeners are told only after fields and links are all updated, so none of them sees
            // a half-done move.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, newOrigin, newOrigin));
    }

    @Override
    public Vector getSpan() {
        return span;
    }

    /**
     * The feature 1 counterpart of basicSetOrigin, with the same contract on the notification
     * chain.
     */
    public NotificationChain basicSetSpan(final Vector newSpan, NotificationChain msgs) {
        final Vector oldSpan = span;
        span = newSpan;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldSpan, newSpan);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setSpan(final Vector newSpan) {
        if (newSpan != span) {
            NotificationChain msgs = null;
            if (span != null) msgs = ((InternalEObject) span).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            if (newSpan != null) msgs = ((InternalEObject) newSpan).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
            msgs = basicSetSpan(newSpan, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, newSpan, newSpan));
    }

    /**
     * A fresh vector is created on each call instead of changing the current one's coordinates, so
     * listeners get a SET carrying the old vector, and the old vector loses its container.
     */
    @Override
    public void setNewOrigin(final double x, final double y, final double z) {
        final Vector newOrigin = EnvironmentFactory.eINSTANCE.createVector();
        newOrigin.setCoordinates(x, y, z);
        setOrigin(newOrigin);
    }

    @Override
    public void setNewSpan(final double x, final double y, final double z) {
        final Vector newSpan = EnvironmentFactory.eINSTANCE.createVector();
        newSpan.setCoordinates(x, y, z);
        setSpan(newSpan);
    }

    @Override
    public Place getPlace() {
        // An area held by its container through some other feature is not in a place, so null is
        // returned instead of that container.
        if (eContainerFeatureID() != 2) return null;
        return (Place) eInternalContainer();
    }

    public NotificationChain basicSetPlace(final Place newPlace, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newPlace, 2, msgs);
        return msgs;
    }

    @Override
    public void setPlace(final Place newPlace) {
        // Relinks when the place is a different object, or when it is the same container but holds
        // the area under another feature. Otherwise only a SET with equal old and new values is
        // sent.
        if (newPlace != eInternalContainer() || (eContainerFeatureID() != 2 && newPlace != null)) {
            // Rejects a place that is the area itself or lies inside it, since that would make a
            // containment cycle.
            if (EcoreUtil.isAncestor(this, newPlace)) throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
            // Puts the area into the place's feature 10 list. basicSetPlace then stores the
            // container link.
            if (newPlace != null) msgs = ((InternalEObject) newPlace).eInverseAdd(this, 10, Place.class, msgs);
            msgs = basicSetPlace(newPlace, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, newPlace, newPlace));
    }

    /**
     * True when each coordinate of the point lies between the origin and origin plus span; an area
     * without origin or span contains nothing.
     */
    @Override
    public boolean contains(final Vector pointPlaceSystem) {
        if (origin == null || span == null || pointPlaceSystem == null) return false;
        return within(pointPlaceSystem.getX(), origin.getX(), span.getX())
                && within(pointPlaceSystem.getY(), origin.getY(), span.getY())
                && within(pointPlaceSystem.getZ(), origin.getZ(), span.getZ());
    }

    /**
     * Negative offsets work because the two bounds are ordered first, and both ends are inclusive.
     * For example, start 2 with offset -3 gives the range -1 to 2, so 0 is inside and 2.5 is not.
     */
    private static boolean within(final double value, final double start, final double offset) {
        return value >= Math.min(start, start + offset) && value <= Math.max(start, start + offset);
    }

    /**
     * The centre of the area, which has the largest distance to its borders.
     */
    @Override
    public Vector getPointInsideArea() {
        // Example: origin (1, 2, 3) with span (4, -2, 0) gives the centre (3, 1, 3). The result is
        // a new vector that no object contains.
        if (origin == null || span == null) return null;
        final Vector centre = EnvironmentFactory.eINSTANCE.createVector();
        centre.setCoordinates(origin.getX() + span.getX() / 2, origin.getY() + span.getY() / 2, origin.getZ() + span.getZ() / 2);
        return centre;
    }

    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        // Called by a place that adds this area from its own side; the area leaves any old
        // container before recording the place.
        switch (featureID) {
            case 2:
                if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
                return basicSetPlace((Place) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        // Called by the other end when a link is cut from there, such as the origin vector moving
        // into another container. Only the field is cleared, with no call back, which keeps the
        // two sides from looping.
        switch (featureID) {
            case 0:
                return basicSetOrigin(null, msgs);
            case 1:
                return basicSetSpan(null, msgs);
            case 2:
                return basicSetPlace(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        // Leaving a place must also drop the area from that place's feature 10 list.
        switch (eContainerFeatureID()) {
            case 2:
                return eInternalContainer().eInverseRemove(this, 10, Place.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        // None of these features resolves proxies here, so resolve and coreType do not change the
        // result.
        switch (featureID) {
            case 0:
                return getOrigin();
            case 1:
                return getSpan();
            case 2:
                return getPlace();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                setOrigin((Vector) newValue);
                return;
            case 1:
                setSpan((Vector) newValue);
                return;
            case 2:
                setPlace((Place) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting means setting null, which also detaches the old vector from this area.
                setOrigin((Vector) null);
                return;
            case 1:
                setSpan((Vector) null);
                return;
            case 2:
                setPlace((Place) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                return origin != null;
            case 1:
                return span != null;
            case 2:
                // Place is taken from the container, so it counts as set only while the area sits
                // in a place through feature 2.
                return getPlace() != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        // Arguments are read in x, y, z order and unboxed from Double, and the boolean from
        // contains comes back boxed.
        switch (operationID) {
            case 0:
                setNewOrigin((Double) arguments.get(0), (Double) arguments.get(1), (Double) arguments.get(2));
                return null;
            case 1:
                setNewSpan((Double) arguments.get(0), (Double) arguments.get(1), (Double) arguments.get(2));
                return null;
            case 2:
                return contains((Vector) arguments.get(0));
            case 3:
                return getPointInsideArea();
        }
        return super.eInvoke(operationID, arguments);
    }

} //AreaImpl
