package de.syrazo.models.environment.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Floor</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.environment.impl.FloorImpl#getFloorNumber <em>Floor Number</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.FloorImpl#getPlaces <em>Places</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.FloorImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.environment.impl.FloorImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FloorImpl extends ConcurrentEObjectImpl implements Floor {
    
    /**
     * The default value of the '{@link #getFloorNumber() <em>Floor Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFloorNumber()
     * @generated
     * @ordered
     */
    protected static final int FLOOR_NUMBER_EDEFAULT = 0;
    
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;
    
    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getId()
     * @generated
     * @ordered
     */
    protected static final String ID_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getPlaces() <em>Places</em>}' reference list, kept in sync with the inverse
     * reference of each place.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPlaces()
     * @generated NOT
     * @ordered
     */
    @Nonnull
    private final AtomicList<Place> places = new EcoreEListReadWriteLockDecorator<>(new EObjectWithInverseResolvingEList<Place>(Place.class, this, 0, 15));
    
    /**
     * The cached value of the '{@link #getFloorNumber() <em>Floor Number</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFloorNumber()
     * @generated
     * @ordered
     */
    protected int floorNumber = FLOOR_NUMBER_EDEFAULT;
    
    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;
    
    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getId()
     * @generated
     * @ordered
     */
    protected String id = ID_EDEFAULT;
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected FloorImpl() {
        super();
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
	@Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getPlaces();
            case 1:
                return getFloorNumber();
            case 2:
                return getName();
            case 3:
                return getId();
        }
        return super.eGet(featureID, resolve, coreType);
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList)getPlaces()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList)getPlaces()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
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
            case 0:
                return places != null && !places.isEmpty();
            case 1:
                return floorNumber != FLOOR_NUMBER_EDEFAULT;
            case 2:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 3:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        }
        return super.eIsSet(featureID);
    }
    
    /**
     * {@inheritDoc}
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
	@Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0: {
                getPlaces().clear();
                getPlaces().addAll((Collection<? extends Place>)newValue);
                return;
            }
            case 1:
                setFloorNumber((Integer)newValue);
                return;
            case 2:
                setName((String)newValue);
                return;
            case 3:
                setId((String)newValue);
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
            case 0:
                getPlaces().clear();
                return;
            case 1:
                setFloorNumber(FLOOR_NUMBER_EDEFAULT);
                return;
            case 2:
                setName(NAME_EDEFAULT);
                return;
            case 3:
                setId(ID_EDEFAULT);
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
    public int getFloorNumber() {
        return floorNumber;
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
    public String getName() {
        return name;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Nonnull
    @Override
    public List<Place> getPlaces() {
        return places;
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setFloorNumber(final int floorNumber) {
        final int oldFloorNumber = this.floorNumber;
        this.floorNumber = floorNumber;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                    oldFloorNumber, this.floorNumber));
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
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, this.id));
        }
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setName(final String name) {
        final String oldName = this.name;
        this.name = name;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldName, this.name));
        }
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
        result.append(" (floorNumber: ");
        result.append(floorNumber);
        result.append(", name: ");
        result.append(name);
        result.append(", id: ");
        result.append(id);
        result.append(')');
        return result.toString();
    }
    
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return EnvironmentPackage.Literals.FLOOR;
    }
    
}
