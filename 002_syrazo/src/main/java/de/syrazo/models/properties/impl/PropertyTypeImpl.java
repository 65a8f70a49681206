package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.drivers.framework.exception.NullValueException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyTypeDictionary;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Type</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyTypeImpl#getMandatoryIn <em>Mandatory In</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyTypeImpl#getOptionalIn <em>Optional In</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyTypeImpl#isWritable <em>Writable</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyTypeImpl#getFriendlyNameNull <em>Friendly Name Null</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class PropertyTypeImpl<ValueType, T extends TimeSeries<?>> extends ProfileElementImpl<PropertyTypeDictionary> implements PropertyType<ValueType, T> {

  /**
   * The cached value of the '{@link #getMandatoryIn() <em>Mandatory In</em>}' reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getMandatoryIn()
   * @generated
   */
  @Nonnull
  private final AtomicList<PropertyProfile> mandatoryIn = new EcoreEListReadWriteLockDecorator<>(
    // feature ID and inverse feature ID
    new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(
      PropertyProfile.class, PropertyTypeImpl.this, 8, 8
    )
  );

  /**
   * The cached value of the '{@link #getOptionalIn() <em>Optional In</em>}' reference list. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getOptionalIn()
   * @generated
   */
  @Nonnull
  private final AtomicList<PropertyProfile> optionalIn = new EcoreEListReadWriteLockDecorator<>(
    // feature ID and inverse feature ID
    new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(
      PropertyProfile.class, PropertyTypeImpl.this, 9, 9
    )
  );

  /**
   * The default value of the '{@link #isWritable() <em>Writable</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isWritable()
   * @generated
   * @ordered
   */
  protected static final boolean WRITABLE_EDEFAULT = false;

  /**
   * The default value of the '{@link #getFriendlyNameNull() <em>Friendly Name Null</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getFriendlyNameNull()
   * @generated
   * @ordered
   */
  protected static final String FRIENDLY_NAME_NULL_EDEFAULT = "Unknown";

  /**
   * The cached value of the '{@link #isWritable() <em>Writable</em>}' attribute. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  protected boolean writable = WRITABLE_EDEFAULT;

  /**
   * The cached value of the '{@link #getFriendlyNameNull() <em>Friendly Name Null</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   * @see #getFriendlyNameNull()
   * @generated
   * @ordered
   */
  protected String friendlyNameNull = FRIENDLY_NAME_NULL_EDEFAULT;

  protected PropertyTypeImpl() {
    super();
  }

  @Override
  public abstract void accept(@Nonnull PropertyTypeVisitor visitor);

  @SuppressWarnings("unchecked")
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 8:
      return getMandatoryIn();
    case 9:
      return getOptionalIn();
    case 10:
      return isWritable();
    case 11:
      return getFriendlyNameNull();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
    NotificationChain msgs) {
    switch (featureID) {
    case 8:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getMandatoryIn()).basicAdd(
        otherEnd, msgs
      );
    case 9:
      return ((InternalEList<InternalEObject>) (InternalEList<?>) getOptionalIn()).basicAdd(
        otherEnd, msgs
      );
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
    NotificationChain msgs) {
    switch (featureID) {
    case 8:
      return ((InternalEList<?>) getMandatoryIn()).basicRemove(otherEnd, msgs);
    case 9:
      return ((InternalEList<?>) getOptionalIn()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
    case 1:
      return createProperty();
    case 2:
      try {
        validate((ValueType) arguments.get(0));
        return null;
      } catch (Throwable throwable) {
        throw new InvocationTargetException(throwable);
      }
    case 3:
      accept((PropertyTypeVisitor) arguments.get(0));
      return null;
    }
    return super.eInvoke(operationID, arguments);
  }

  @Nonnull
  @Override
  public abstract Property<ValueType, T> createProperty();

  @Override
  public final void validate(ValueType value) throws IllegalValueException {
    if (value == null) {
      throw new NullValueException();
    }

    validateNonNull(value);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 8:
      return mandatoryIn != null && !mandatoryIn.isEmpty();
    case 9:
      return optionalIn != null && !optionalIn.isEmpty();
    case 10:
      return writable != WRITABLE_EDEFAULT;
    case 11:
      return FRIENDLY_NAME_NULL_EDEFAULT == null
        ? friendlyNameNull != null
        : !FRIENDLY_NAME_NULL_EDEFAULT.equals(friendlyNameNull);
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 8:
      getMandatoryIn().clear();
      getMandatoryIn().addAll((Collection<? extends PropertyProfile>) newValue);
      return;
    case 9:
      getOptionalIn().clear();
      getOptionalIn().addAll((Collection<? extends PropertyProfile>) newValue);
      return;
    case 10:
      setWritable((Boolean) newValue);
      return;
    case 11:
      setFriendlyNameNull((String) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 8:
      getMandatoryIn().clear();
      return;
    case 9:
      getOptionalIn().clear();
      return;
    case 10:
      setWritable(WRITABLE_EDEFAULT);
      return;
    case 11:
      setFriendlyNameNull(FRIENDLY_NAME_NULL_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  protected EClass eStaticClass() {
    return PropertiesPackage.Literals.PROPERTY_TYPE;
  }

  @Nonnull
  @Override
  public List<PropertyProfile> getMandatoryIn() {
    return mandatoryIn;
  }

  @Nonnull
  @Override
  public List<PropertyProfile> getOptionalIn() {
    return optionalIn;
  }

  @Override
  public boolean isWritable() {
    return writable;
  }

  @Override
  public String getFriendlyNameNull() {
    return friendlyNameNull;
  }

  @Override
  public void setWritable(boolean newWritable) {
    boolean oldWritable = writable;
    writable = newWritable;
    if (eNotificationRequired()) {
      eNotify(
        new ENotificationImpl(
          this, Notification.SET, 10, oldWritable, writable
        )
      );
    }
  }

  @Override
  public void setFriendlyNameNull(String newFriendlyNameNull) {
    String oldFriendlyNameNull = friendlyNameNull;
    friendlyNameNull = newFriendlyNameNull;
    if (eNotificationRequired()) {
      eNotify(
        new ENotificationImpl(
          this,
          Notification.SET,
          11,
          oldFriendlyNameNull,
          friendlyNameNull
        )
      );
    }
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (writable: ");
    result.append(writable);
    result.append(", friendlyNameNull: ");
    result.append(friendlyNameNull);
    result.append(')');
    return result.toString();
  }

  abstract void validateNonNull(@Nonnull ValueType value) throws IllegalValueException;

}
