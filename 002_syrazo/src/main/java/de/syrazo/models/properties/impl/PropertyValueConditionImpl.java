package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyValueCondition;
import de.syrazo.models.properties.util.OptionalBoolean;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Property Value Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyValueConditionImpl#getPropertyType <em>Property Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class PropertyValueConditionImpl<V, P extends PropertyType<? extends V, ?>> extends PropertyProfileConditionImpl implements PropertyValueCondition<V, P> {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(PropertyValueConditionImpl.class);

  /**
   * The cached value of the '{@link #getPropertyType() <em>Property Type</em>}' reference. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getPropertyType()
   * @generated
   * @ordered
   */
  private P propertyType;

  @Nonnull
  @SuppressWarnings({"rawtypes", "unchecked"})
  private State<V, P> state = new PropertyTypeNotSet();

  protected PropertyValueConditionImpl() {
    super();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case 1:
      if (resolve) return getPropertyType();
      return basicGetPropertyType();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case 1:
      return propertyType != null;
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case 1:
      setPropertyType((P) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case 1:
      setPropertyType((P) null);
      return;
    }
    super.eUnset(featureID);
  }

  @Override
  protected EClass eStaticClass() {
    return PropertiesPackage.Literals.PROPERTY_VALUE_CONDITION;
  }

  @Override
  public final synchronized Optional<Boolean> evaluate(ElementWithProperties element) {
    Validate.notNull(element, "'element' must not be null");
    return state.evaluate(this, element);
  }

  @SuppressWarnings("unchecked")
  @Override
  public P getPropertyType() {
    if (propertyType != null && propertyType.eIsProxy()) {
      InternalEObject oldPropertyType = (InternalEObject) propertyType;
      propertyType = (P) eResolveProxy(oldPropertyType);
      if (propertyType != oldPropertyType) {
        synchronized (this) {
          state.setPropertyType(this, propertyType);
        }
        if (eNotificationRequired()) {
          eNotify(
            new ENotificationImpl(
              this,
              Notification.RESOLVE,
              1,
              oldPropertyType,
              propertyType
            )
          );
        }
      }
    }
    return propertyType;
  }

  public P basicGetPropertyType() {
    return propertyType;
  }

  @Override
  public final synchronized void setPropertyType(P newPropertyType) {
    P oldPropertyType = propertyType;
    propertyType = newPropertyType;
    state.setPropertyType(this, newPropertyType);
    if (eNotificationRequired()) {
      eNotify(
        new ENotificationImpl(
          this,
          Notification.SET,
          1,
          oldPropertyType,
          propertyType
        )
      );
    }
  }

  @Nonnull
  abstract Optional<Boolean> evaluate(@Nonnull Attribute<V, ?> attribute);

  @Nonnull
  abstract Optional<Boolean> evaluate(@Nonnull V value);

  private void setState(@Nonnull State<V, P> newState) {
    this.state = newState;
    LOGGER.trace("Changing state to '{}'", newState);
  }

  private interface State<V, P extends PropertyType<? extends V, ? extends TimeSeries<?>>> {

    Optional<Boolean> evaluate(
      @Nonnull PropertyValueConditionImpl<V, P> context, @Nonnull ElementWithProperties element
    );

    <T extends P> void setPropertyType(
      @Nonnull PropertyValueConditionImpl<V, T> context, @Nullable T propertyType
    );
  }

  private static final class PropertyTypeSet<V, T extends TimeSeries<?>, P extends PropertyType<V, T>> implements State<V, P> {

    @Nonnull
    private final P type;

    private PropertyTypeSet(@Nonnull P propertyType) {
      this.type = propertyType;
    }

    @Override
    public Optional<Boolean> evaluate(
      @Nonnull PropertyValueConditionImpl<V, P> context, @Nonnull ElementWithProperties element
    ) {
      Property<V, T> property = element.getProperty(type);
      if (property == null) {
        // no property found, fall back to the attribute of the same type
        Attribute<V, T> attribute = element.getAttribute(type);
        if (attribute == null) {
          LOGGER.trace(
            "evaluate failed, no '{}' attribute in '{}'",  //$NON-NLS-1$
            type.getIdentifier(),
            element

          );
          return OptionalBoolean.empty();
        }
        return context.evaluate(attribute);
      }
      V value = property.getValue();
      if (value == null) {
        LOGGER.debug(
          "evaluate failed, property '{}' has null value in '{}'",  //$NON-NLS-1$
          type.getIdentifier(),
          element
        );
        return OptionalBoolean.empty();
      }
      return context.evaluate(value);
    }

    @Override
    public <TS extends P> void setPropertyType(
      @Nonnull PropertyValueConditionImpl<V, TS> context, @Nullable TS propertyType
    ) {
      if (propertyType == null) {
        context.setState(new PropertyTypeNotSet<>());
        return;
      }

      if (this.type == propertyType) {
        return;
      }

      context.setState(new PropertyTypeSet<>(propertyType));
    }

    @Override
    public String toString() {
      return String.format("%s[propertyType='%s']", getClass().getSimpleName(), type);
    }
  }

  private static final class PropertyTypeNotSet<V, T extends TimeSeries<?>, P extends PropertyType<V, T>> implements State<V, P> {

    @Override
    public Optional<Boolean> evaluate(
      @Nonnull PropertyValueConditionImpl<V, P> context, @Nonnull ElementWithProperties element
    ) {
      LOGGER.trace("Evaluate failed because property type is not set in '{}'",  //$NON-NLS-1$
        context);
      return OptionalBoolean.empty();
    }

    @Override
    public <TS extends P> void setPropertyType(
      @Nonnull PropertyValueConditionImpl<V, TS> context, @Nullable TS propertyType
    ) {
      if (propertyType == null) {
        return;
      }

      context.setState(new PropertyTypeSet<>(propertyType));
    }

    @Override
    public String toString() {
      return this.getClass().getSimpleName();
    }
  }
} //PropertyValueConditionImpl
