/*
 * Implements the shared state of environment elements that have a position vector, a position time
 * stamp, an orientation vector and a place identifier. The two vector features are replaced
 * through a detach/attach step on the vectors followed by basicSetPosition or basicSetOrientation,
 * with all resulting notifications gathered in one chain and dispatched once at the end. The time
 * stamp and place identifier notify directly. The place itself is not stored: getPlace searches
 * the places of the containing environment by id, and setNewPlace hands the work to the place.
 * Reflective access maps feature IDs 10 to 13 and operation IDs 12 to 15 to these accessors and
 * passes any other ID to the superclass.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.typeresolver.LastElementCachingResolverProxy;
import de.syrazo.models.properties.util.ElementWithNamespacePredicates;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Element With Position</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.ElementWithPositionImpl#getPosition <em>Position</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.ElementWithPositionImpl#getPositionTimeStamp <em>Position Time Stamp</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.ElementWithPositionImpl#getOrientation <em>Orientation</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.ElementWithPositionImpl#getPlaceIdentifier <em>Place Identifier</em>}</li>
 * </ul>
 * </p>
 * The place is not held as a reference: the element keeps the identifier of its place (features 10
 * to 13), and {@link #getPlace()} looks it up among the places of the environment.
 */
public abstract class ElementWithPositionImpl extends EnvironmentElementImpl implements ElementWithPosition {

    /**
     * Both eUnset and eIsSet use this default, so a time stamp of exactly 0 reads as unset.
     */
    protected static final long POSITION_TIME_STAMP_EDEFAULT = 0L;

    /**
     * With a null default, eIsSet for feature 13 reduces to a non-null check on placeIdentifier.
     */
    protected static final String PLACE_IDENTIFIER_EDEFAULT = null;

    /**
     * Feature 10. It is changed only through setPosition or basicSetPosition, so notifications and
     * the detach/attach step on the vectors stay consistent.
     */
    protected Vector position;

    protected long positionTimeStamp = POSITION_TIME_STAMP_EDEFAULT;

    /**
     * Feature 12. It follows the same replacement rules as position.
     */
    protected Vector orientation;

    /**
     * getPlace compares this value with Place.getId, so it must match a place id exactly,
     * including case.
     */
    protected String placeIdentifier = PLACE_IDENTIFIER_EDEFAULT;

    /**
     * Profile lookups go through a proxy that caches the most recent result in front of
     * resolveProfile, which searches the profile model of the environment, as places do.
     */
    protected ElementWithPositionImpl() {
        super();
        // The method reference is bound to this instance, so each lookup reads the environment the
        // element is in at that moment rather than at construction.
        setProfileResolver(new LastElementCachingResolverProxy<>(this::resolveProfile));
    }

    /**
     * Resolves a property profile from the property profile model of the environment.
     *
     * @param namespaceURI The profile namespace.
     * @param name         The name of the profile.
     * @return The profile or <code>Optional.empty()</code> if the profile could not be resolved.
     */
    @Nonnull
    private Optional<PropertyProfile> resolveProfile(@Nonnull final String namespaceURI, @Nonnull final String name) {
        // An element outside an environment, or an environment without a profile model, yields
        // empty instead of an exception, unlike getTimeSeriesProvider.
        final Environment environment = this.getEnvironment();
        if (environment == null) {
            return Optional.empty();
        }
        final PropertyProfileModel profileModel = environment.getPropertyProfileModel();
        if (profileModel == null) {
            return Optional.empty();
        }
        // A profile must match both name and namespace URI. If several profiles match, findAny
        // does not specify which one is returned.
        return profileModel.getProfiles()
                           .stream()
                           .filter(ElementWithNamespacePredicates.hasName(name)
                                                                 .and(ElementWithNamespacePredicates.hasNamespaceURI(namespaceURI)))
                           .findAny();
    }

    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.ELEMENT_WITH_POSITION;
    }

    @Override
    public Vector getPosition() {
        return position;
    }

    /**
     * Swaps the field and records a SET notification for feature 10, but does not touch the
     * vectors themselves. setPosition and eInverseRemove handle that side, and the caller must
     * dispatch the returned chain.
     */
    public NotificationChain basicSetPosition(final Vector newPosition, NotificationChain msgs) {
        final Vector oldPosition = position;
        position = newPosition;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldPosition, newPosition);
            // The first notification becomes the chain; later ones are appended to it.
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setPosition(final Vector newPosition) {
        // The comparison is by identity, so a different vector with equal coordinates still counts
        // as a change. Passing the current instance fires a SET notification whose old and new
        // values are the same.
        if (newPosition != position) {
            NotificationChain msgs = null;
            // The old vector is told it leaves feature 10 of this element and the new one that it
            // joins it. Their notifications join the same chain.
            if (position != null) msgs = ((InternalEObject) position).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            if (newPosition != null) msgs = ((InternalEObject) newPosition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            msgs = basicSetPosition(newPosition, msgs);
            // Dispatching once after every step means listeners only see the final state.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 10, newPosition, newPosition));
    }

    /**
     * Sets the coordinates of the current position, or a new position vector when there is none yet.
     */
    @Override
    public void setPosition(final double x, final double y, final double z) {
        // When there is no vector yet, the coordinates are filled in before the vector is
        // attached, so this element sends one SET for feature 10. When a vector exists it is
        // changed in place, and the notifications come from the vector's own x, y and z features
        // instead.
        if (position == null) {
            final Vector newPosition = EnvironmentFactory.eINSTANCE.createVector();
            newPosition.setCoordinates(x, y, z);
            setPosition(newPosition);
        } else {
            position.setCoordinates(x, y, z);
        }
    }

    @Override
    public long getPositionTimeStamp() {
        return positionTimeStamp;
    }

    @Override
    public void setPositionTimeStamp(final long newPositionTimeStamp) {
        // No equality check is made, so setting the same value still notifies.
        final long oldPositionTimeStamp = positionTimeStamp;
        positionTimeStamp = newPositionTimeStamp;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 11, oldPositionTimeStamp, positionTimeStamp));
    }

    @Override
    public Vector getOrientation() {
        return orientation;
    }

    /**
     * Works like basicSetPosition but for feature 12.
     */
    public NotificationChain basicSetOrientation(final Vector newOrientation, NotificationChain msgs) {
        final Vector oldOrientation = orientation;
        orientation = newOrientation;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldOrientation, newOrientation);
            if (msgs == null) msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setOrientation(final Vector newOrientation) {
        // Works like setPosition for feature 12, including the identity comparison and the SET
        // notification when the same instance is passed.
        if (newOrientation != orientation) {
            NotificationChain msgs = null;
            if (orientation != null) msgs = ((InternalEObject) orientation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
            if (newOrientation != null) msgs = ((InternalEObject) newOrientation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
            msgs = basicSetOrientation(newOrientation, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 12, newOrientation, newOrientation));
    }

    @Override
    public String getPlaceIdentifier() {
        return placeIdentifier;
    }

    @Override
    public void setPlaceIdentifier(final String newPlaceIdentifier) {
        // The place is not checked here. An identifier that matches no place simply makes getPlace
        // return null.
        final String oldPlaceIdentifier = placeIdentifier;
        placeIdentifier = newPlaceIdentifier;
        if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPlaceIdentifier, placeIdentifier));
    }

    /**
     * The place of the environment whose id is the place identifier of this element; null when the
     * element has no place identifier, no environment or the environment has no such place.
     */
    @Override
    public Place getPlace() {
        // The search is a linear scan, and the first place with an equal id wins. For example,
        // with identifier "r1" and places whose ids are "r0" and "r1", the second place is
        // returned.
        final Environment environment = getEnvironment();
        if (placeIdentifier == null || environment == null) return null;
        for (final Place place : environment.getPlaces()) {
            if (placeIdentifier.equals(place.getId())) return place;
        }
        return null;
    }

    /**
     * Moves the element to the given place, or out of any place for null.
     */
    @Override
    public void setNewPlace(final Place place) {
        // For a non-null place this method does not set the identifier itself; the change is left
        // to the place's addElement.
        if (place == null) setPlaceIdentifier(null);
        else place.addElement(this);
    }

    /**
     * The time series come from the environment of the element.
     */
    @Override
    @Nonnull
    public final FieldTimeSeriesProvider getTimeSeriesProvider() {
        // Unlike resolveProfile, a missing environment is an error here because the result is
        // declared non-null.
        final Environment environment = this.getEnvironment();
        if (environment == null) {
            throw new IllegalStateException(String.format("Cannot resolve time series provider, element '%s' not in an environment",
                                                          this.getFriendlyName()));
        }
        return environment.getTimeSeriesProvider();
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        // Called when a vector is taken away from this element elsewhere. The field is cleared
        // through basicSet only, so the vector is not asked to detach again.
        switch (featureID) {
            case 10:
                return basicSetPosition(null, msgs);
            case 12:
                return basicSetOrientation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        // Feature 11 comes back as a boxed Long.
        switch (featureID) {
            case 10:
                return getPosition();
            case 11:
                return getPositionTimeStamp();
            case 12:
                return getOrientation();
            case 13:
                return getPlaceIdentifier();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        // newValue must have the runtime type of the feature: a Vector for 10 and 12, a Long for
        // 11 and a String for 13.
        switch (featureID) {
            case 10:
                setPosition((Vector) newValue);
                return;
            case 11:
                setPositionTimeStamp((Long) newValue);
                return;
            case 12:
                setOrientation((Vector) newValue);
                return;
            case 13:
                setPlaceIdentifier((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        // Goes through the public setters, so unsetting notifies and, for the vectors, detaches
        // the current instance.
        switch (featureID) {
            case 10:
                setPosition((Vector) null);
                return;
            case 11:
                setPositionTimeStamp(POSITION_TIME_STAMP_EDEFAULT);
                return;
            case 12:
                setOrientation((Vector) null);
                return;
            case 13:
                setPlaceIdentifier(PLACE_IDENTIFIER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        // Each case compares against the default used by eUnset, so after eUnset this returns
        // false.
        switch (featureID) {
            case 10:
                return position != null;
            case 11:
                return positionTimeStamp != POSITION_TIME_STAMP_EDEFAULT;
            case 12:
                return orientation != null;
            case 13:
                return PLACE_IDENTIFIER_EDEFAULT == null ? placeIdentifier != null : !PLACE_IDENTIFIER_EDEFAULT.equals(placeIdentifier);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        // Operation IDs are numbered separately from feature IDs. Here 12 is setPosition(x, y, z),
        // not orientation, and the boxed Double arguments are unboxed.
        switch (operationID) {
            case 12:
                setPosition((Double) arguments.get(0), (Double) arguments.get(1), (Double) arguments.get(2));
                return null;
            case 13:
                return getEnvironment();
            case 14:
                setNewPlace((Place) arguments.get(0));
                return null;
            case 15:
                return getPlace();
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public String toString() {
        // Only the scalar features are printed; the position and orientation vectors are left out.
        if (eIsProxy()) return super.toString();

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (positionTimeStamp: ");
        result.append(positionTimeStamp);
        result.append(", placeIdentifier: ");
        result.append(placeIdentifier);
        result.append(')');
        return result.toString();
    }

} //ElementWithPositionImpl
