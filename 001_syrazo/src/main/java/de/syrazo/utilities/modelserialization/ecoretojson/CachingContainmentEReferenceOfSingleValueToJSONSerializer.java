/*
 * Serializes one single-valued containment reference as its name, ':', the contained object or
 * null, and then a separator, replacing only the value slot when the referenced object changes.
 * valueGroupPart holds one child, either a constant null part or the group part of a
 * CachingEObjectToJSONSerializer for the current object; valuePart and eObjectValueSerializer
 * record which one. update and getElementSerializer both refresh that slot by comparing the
 * referenced object, by identity, with the one already serialized.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecore.EObjectSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

final class CachingContainmentEReferenceOfSingleValueToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference>
{
  private final GroupPart part;
  private final GroupPart valueGroupPart;
  /**
   * Whichever part currently fills valueGroupPart, kept so that it can be removed before its
   * replacement is added.
   */
  private CachingPart valuePart;
  /**
   * Null exactly while the slot shows the null constant.
   */
  private CachingEObjectToJSONSerializer eObjectValueSerializer;

  /**
   * Rejects many-valued features. The separator after the value slot stays even for the last
   * feature because the owning object serializer appends its fixed properties after all features.
   */
  CachingContainmentEReferenceOfSingleValueToJSONSerializer(final EReference serializedFeature, final EObject eObjectWithFeature,
                                                            final GroupPart featurePart)
  {
    super(serializedFeature, eObjectWithFeature);

    if (serializedFeature.isMany())
    {
      throw new IllegalArgumentException(MessageFormat.format("Feature is marked as ''many'': {0}", serializedFeature));
    }

    this.part = featurePart;

    final StringBuilder constantPartsBuilder = new StringBuilder();
    JSONSyntax.name(constantPartsBuilder, this.feature.getName());
    constantPartsBuilder.append(':');

    this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
    this.valueGroupPart = this.part.createGroupPartAtEnd();

    // Starts with the null constant, so a fresh serializer renders null until update finds a
    // value.
    setValueGroupPartWithNullValue();

    this.part.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
  }

  /**
   * Returns null while the reference is unset.
   */
  public CachingEObjectToJSONSerializer getEObjectValueSerializer()
  {
    return this.eObjectValueSerializer;
  }

  @Override
  public void update()
  {
    this.valueGroupPart.execute(new Runnable()
    {
      @Override
      public void run()
      {
        updateInternal();
      }
    });
  }

  /**
   * Three cases: still null, the same object by identity, or anything else. Only the last case
   * rebuilds the slot, and that includes the change from an object back to null.
   */
  protected void updateInternal()
  {
    final EObject newValue = GenericModelUtility.<EObject> atomicGetValue(this.eObject, this.feature);
    if (this.eObjectValueSerializer == null)
    {
      if (newValue == null)
      {
        // already initialized to null
        return;
      }
      else
      {
        updateValueGroupPartWithNewValue(newValue);
      }
    }
    else if (this.eObjectValueSerializer.getEObject() == newValue)
    {
      // already set
      return;
    }
    else
    {
      updateValueGroupPartWithNewValue(newValue);
    }
  }

  /**
   * Removes the old part first so the slot never holds two values. A null value restores the
   * constant and clears the serializer; otherwise a new child group gets a new serializer, so the
   * cached parts of a replaced object are not reused.
   */
  private void updateValueGroupPartWithNewValue(final EObject newValue)
  {
    if (this.valuePart != null)
    {
      this.valueGroupPart.remove(this.valuePart);
    }

    if (newValue == null)
    {
      setValueGroupPartWithNullValue();
    }
    else
    {
      final GroupPart groupPart = this.valueGroupPart.createGroupPartAtEnd();
      this.valuePart = groupPart;
      this.eObjectValueSerializer = new CachingEObjectToJSONSerializer(newValue, groupPart);
    }
  }

  private void setValueGroupPartWithNullValue()
  {
    this.valuePart = this.valueGroupPart.addConstantValuePartAtEnd("null");
    this.eObjectValueSerializer = null;
  }

  @Override
  public String getSerializedForm()
  {
    return this.part.toString();
  }

  EObjectSerializer<String> getElementSerializer(final EObject pathElement)
  {
    final EObjectSerializer<String>[] result = new EObjectSerializer[1];
    this.part.execute(new Runnable()
    {
      @Override
      public void run()
      {
        result[0] = getElementSerializerInternal(pathElement);
      }
    });

    // A null pathElement with no value yields null instead of an exception, but a non-null
    // pathElement with no serializer is an error.
    if (pathElement == null && result[0] == null)
    {
      return null;
    }
    if (pathElement != null && result[0] == null)
    {
      throw new IllegalStateException(MessageFormat.format("Failed to get {0} for {1} in {2}", EObjectSerializer.class.getSimpleName(),
                                                           pathElement, this.feature));
    }
    return result[0];
  }

  /**
   * Refreshes unless pathElement is the owning object and a serializer already exists, then
   * returns the current value's serializer without checking that it wraps pathElement.
   */
  protected EObjectSerializer<String> getElementSerializerInternal(final EObject pathElement)
  {
    if ((this.eObject != pathElement) || (this.eObjectValueSerializer == null))
    {
      updateInternal();
    }

    return this.eObjectValueSerializer;
  }

}
