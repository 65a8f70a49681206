/*
 * Serializes one many-valued attribute as its name, ':', a JSON array text and a separator. Unlike
 * the containment serializers it keeps no per-element parts. Each update renders the whole list
 * into one string and sets it on a single variable part, which starts as null.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;
import de.syrazo.utilities.modelserialization.ModelSerializationException;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.text.MessageFormat;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

final class CachingEAttributeOfManyValuesToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EAttribute>
{
  private final GroupPart part;
  private final VariableCachingPart valuePart;

  CachingEAttributeOfManyValuesToJSONSerializer(final EAttribute serializedFeature, final EObject eObjectWithFeature,
                                                final GroupPart featurePart)
  {
    super(serializedFeature, eObjectWithFeature);

    this.part = featurePart;

    final StringBuilder constantPartsBuilder = new StringBuilder();
    JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
    constantPartsBuilder.append(':');

    this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
    this.valuePart = this.part.addVariableValuePartAtEnd("null");
    this.part.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
  }

  /**
   * Null becomes the literal null. Any value that is not Iterable raises
   * ModelSerializationException, which update turns into an IllegalStateException.
   */
  private static String getValueAsString(final Object newValue) throws ModelSerializationException
  {
    if (newValue == null)
    {
      return "null";
    }
    if (newValue instanceof Iterable)
    {
      return getIterableValueAsString((Iterable<?>) newValue);
    }
    else
    {
      throw new ModelSerializationException(
              MessageFormat.format("unexpected type {0} what should have been some {1}", newValue.getClass().getName(), Iterable.class.getSimpleName()));
    }
  }

  /**
   * Joins the elements with ',' between the array prefix and tail, writing null elements literally
   * and all others through JSONSyntax.valueToString. Three values give two commas, and an empty
   * list yields only the prefix and tail.
   */
  private static String getIterableValueAsString(final Iterable<?> value)
  {
    final StringBuilder arrayText = new StringBuilder(JSONSyntax.STRING_ARRAY_PREFIX);

    boolean first = true;
    for (final Object arrayValue : value)
    {
      if (!first)
      {
        arrayText.append(',');
      }

      if (arrayValue == null)
      {
        arrayText.append("null");
      }
      else
      {
        JSONSyntax.valueToString(arrayValue, arrayText);
      }

      first = false;
    }

    arrayText.append(JSONSyntax.STRING_ARRAY_TAIL);

    return arrayText.toString();
  }

  @Override
  public void update()
  {
    // The list is read before execute; the Runnable only formats it and sets the part.
    final EList<? extends Object> values = GenericModelUtility.<EList<? extends Object>> atomicGetValue(this.eObject, this.feature);
    this.valuePart.execute(new Runnable()
    {
      @Override
      public void run()
      {
        // Runnable.run cannot throw checked exceptions, so the failure is wrapped, with the
        // feature named in the message.
        try
        {
          updateInternal(values);
        } catch (final ModelSerializationException e)
        {
          throw new IllegalStateException(
                  MessageFormat.format("updating feature {0} failed", CachingEAttributeOfManyValuesToJSONSerializer.this.getFeature()), e);
        }
      }
    });
  }

  protected void updateInternal(final EList<? extends Object> values) throws ModelSerializationException
  {
    // Recomputes the complete array text on every call, even when only one element changed.
    this.valuePart.setValue(getValueAsString(GenericModelUtility.flatcopyManyFeature(values)));
  }

  @Override
  public String getSerializedForm()
  {
    return this.part.toString();
  }

}
