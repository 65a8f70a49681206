/*
 * Implements the Furniture model object on top of EMF's reflective EObject machinery. A furniture
 * object has a position, can be held in an Environment's containment feature, and carries a string
 * URI for a three-dimensional model. The Environment link is not stored in a field. It is the
 * object's EMF container, and it is read back only when the container feature ID is 14.
 * setEnvironment, eInverseAdd and eInverseRemove work with the Environment side's feature 4 so
 * both ends of the containment agree. Reflective eGet, eSet, eIsSet and eUnset send IDs 14 and 15
 * to the typed accessors and pass other IDs to the superclass.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Furniture;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Furniture</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.FurnitureImpl#getEnvironment <em>Environment</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.FurnitureImpl#getThreeDimensionalModelURI <em>Three Dimensional Model URI</em>}</li>
 * </ul>
 * </p>
 */
public abstract class FurnitureImpl extends ElementWithPositionImpl implements Furniture {
    /**
     * The default value of the '{@link #getThreeDimensionalModelURI() <em>Three Dimensional Model URI</em>}' attribute.
     *
     * @see #getThreeDimensionalModelURI()
     */
    protected static final String THREE_DIMENSIONAL_MODEL_URI_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getThreeDimensionalModelURI() <em>Three Dimensional Model URI</em>}' attribute.
     *
     * @see #getThreeDimensionalModelURI()
     */
    protected String threeDimensionalModelURI = THREE_DIMENSIONAL_MODEL_URI_EDEFAULT;

    protected FurnitureImpl() {
        super();
    }

    /**
     * Records newEnvironment as this object's EMF container under feature 14 without touching the
     * Environment's own side. The caller must handle the other end and dispatch the returned
     * chain. Passing null detaches the object.
     */
    public NotificationChain basicSetEnvironment(Environment newEnvironment, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newEnvironment, 14, msgs);
        return msgs;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // Only when this object is contained through feature 14 is the removal sent to the
        // Environment's inverse feature 4. Any other container feature is handled by the
        // superclass.
        switch (eContainerFeatureID()) {
            case 14:
                return eInternalContainer().eInverseRemove(this, 4, Environment.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 14 and 15 belong to this class; any other ID, including inherited ones,
        // falls through to the superclass.
        switch (featureID) {
            case 14:
                return getEnvironment();
            case 15:
                return getThreeDimensionalModelURI();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 14:
                // The Environment side calls this when it adds this object. An object has one
                // container, so any current one is detached first, and its removal notifications
                // are added to msgs.
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetEnvironment((Environment)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 14:
                // Clearing the container is enough here because the Environment side is already
                // removing this object from its own feature.
                return basicSetEnvironment(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 14:
                return getEnvironment() != null;
            case 15:
                // With a null default this reduces to threeDimensionalModelURI != null, so even an
                // empty string counts as set.
                return THREE_DIMENSIONAL_MODEL_URI_EDEFAULT == null ? threeDimensionalModelURI != null : !THREE_DIMENSIONAL_MODEL_URI_EDEFAULT.equals(threeDimensionalModelURI);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 14:
                setEnvironment((Environment)newValue);
                return;
            case 15:
                setThreeDimensionalModelURI((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 14:
                // Unsetting goes through the full setEnvironment path, so the Environment side
                // also drops this object.
                setEnvironment((Environment)null);
                return;
            case 15:
                setThreeDimensionalModelURI(THREE_DIMENSIONAL_MODEL_URI_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public Environment getEnvironment() {
        // A container reached through a different feature is not an environment for this feature,
        // so null is returned instead of casting it.
        if (eContainerFeatureID() != 14) return null;
        return (Environment)eInternalContainer();
    }

    @Override
    public String getThreeDimensionalModelURI() {
        return threeDimensionalModelURI;
    }

    @Override
    public void setEnvironment(Environment newEnvironment) {
        // Work is needed when the container object changes, or when the same object holds this one
        // through another feature and it must be re-attached under 14. Otherwise only a touch
        // notification with equal old and new values is sent.
        if (newEnvironment != eInternalContainer() || (eContainerFeatureID() != 14 && newEnvironment != null)) {
            // Refuses to make an environment that this object itself contains into its container,
            // which would form a containment cycle.
            if (EcoreUtil.isAncestor(this, newEnvironment))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            // Notifications from the detach, the inverse add and the container change collect in
            // one chain and are dispatched together once both ends are consistent.
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newEnvironment != null)
                msgs = ((InternalEObject)newEnvironment).eInverseAdd(this, 4, Environment.class, msgs);
            msgs = basicSetEnvironment(newEnvironment, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, newEnvironment, newEnvironment));
    }

    @Override
    public void setThreeDimensionalModelURI(String newThreeDimensionalModelURI) {
        String oldThreeDimensionalModelURI = threeDimensionalModelURI;
        // There is no equality check, so assigning the same URI still sends a SET notification
        // when listeners exist.
        threeDimensionalModelURI = newThreeDimensionalModelURI;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldThreeDimensionalModelURI, threeDimensionalModelURI));
    }

    @Override
    public String toString() {
        // Proxies get only the superclass string, without the URI.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (threeDimensionalModelURI: ");
        result.append(threeDimensionalModelURI);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        // Binds this object to the Furniture EClass, whose feature numbering the IDs 14 and 15 in
        // the switch statements follow.
        return EnvironmentPackage.Literals.FURNITURE;
    }

} //FurnitureImpl
