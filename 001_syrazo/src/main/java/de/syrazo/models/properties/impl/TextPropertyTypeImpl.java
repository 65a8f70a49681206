package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Text Property Type</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class TextPropertyTypeImpl extends PropertyTypeImpl<String> implements TextPropertyType
{
  /**
   * The cached value of the '{@link #getProperties() <em>Properties</em>}' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getProperties()
   * @generated
   * @ordered
   */
  @Nonnull
  private final EList<TextProperty> properties;

  protected TextPropertyTypeImpl()
  {
    super();
    // feature ID 12 is this type's properties, 11 the inverse type reference of a text property
    properties = new EObjectWithInverseResolvingEList<TextProperty>(TextProperty.class, this,
        12,
        11);
  }

  @Override
  public final Property<String> createProperty()
  {
    final TextProperty property = PropertiesFactory.eINSTANCE.createTextProperty();
    property.setType(this);
    return property;
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
  {
    switch (featureID)
    {
      case 12:
        return getProperties();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
      final NotificationChain msgs)
  {
    switch (featureID)
    {
      case 12:
        return ((InternalEList<InternalEObject>) (InternalEList<?>) getProperties()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
      final NotificationChain msgs)
  {
    switch (featureID)
    {
      case 12:
        return ((InternalEList<?>) getProperties()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public boolean eIsSet(final int featureID)
  {
    switch (featureID)
    {
      case 12:
        return properties != null && !properties.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(final int featureID, final Object newValue)
  {
    switch (featureID)
    {
      case 12:
        getProperties().clear();
        getProperties().addAll((Collection<? extends TextProperty>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID)
  {
    switch (featureID)
    {
      case 12:
        getProperties().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  @Nonnull
  public List<TextProperty> getProperties()
  {
    return properties;
  }

  @Override
  protected EClass eStaticClass()
  {
    return PropertiesPackage.Literals.TEXT_PROPERTY_TYPE;
  }

  @Override
  final void setNameHook(final String newName)
  {
    synchronized (getProperties())
    {
      for (final Property<?> property : getProperties())
      {
        property.typeUpdated();
      }
    }
  }

  @Override
  final void setNamespaceURIHook(final String newNamespaceURI)
  {
    synchronized (getProperties())
    {
      for (final Property<?> property : getProperties())
      {
        property.typeUpdated();
      }
    }
  }

} //TextPropertyTypeImpl
