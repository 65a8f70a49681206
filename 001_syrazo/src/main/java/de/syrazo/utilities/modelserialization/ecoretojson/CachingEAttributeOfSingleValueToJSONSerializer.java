/*
 * Serializes one single-valued attribute as its name, ':', a variable value part and a separator,
 * replacing the value text on each update.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

final class CachingEAttributeOfSingleValueToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EAttribute>
{
  private final GroupPart part;
  private final VariableCachingPart valuePart;

  CachingEAttributeOfSingleValueToJSONSerializer(final EAttribute serializedFeature, final EObject eObjectWithFeature, final GroupPart featurePart)
  {
    super(serializedFeature, eObjectWithFeature);

    this.part = featurePart;
    final StringBuilder constantPartsBuilder = new StringBuilder();
    JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
    constantPartsBuilder.append(':');

    this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
    // Starts as null, so the attribute renders null until the first update.
    this.valuePart = this.part.addVariableValuePartAtEnd("null");
    this.part.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);

  }

  @Override
  public void update()
  {
    this.valuePart.execute(new Runnable()
    {
      @Override
      public void run()
      {
        updateInternal();
      }
    });
  }

  /**
   * Unlike the many-valued attribute serializer, this one reads the value inside execute and
   * passes it to JSONSyntax.valueToString unchanged, null included.
   */
  protected void updateInternal()
  {
    this.valuePart.setValue(JSONSyntax.valueToString(GenericModelUtility.atomicGetValue(this.eObject, this.feature)));
  }

  @Override
  public String getSerializedForm()
  {
    return this.part.toString();
  }
}
