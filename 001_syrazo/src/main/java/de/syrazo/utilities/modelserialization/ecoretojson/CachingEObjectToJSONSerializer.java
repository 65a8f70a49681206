/*
 * Builds the JSON object for one EObject as a fixed layout of caching parts: an object prefix, one
 * child group part per structural feature, and a closing block of fixed properties. The
 * constructor picks a serializer for each feature based on whether it is many-valued, whether it
 * is a reference or an attribute, and, for references, whether it is containment. It stores these
 * by feature for getFeatureSerializerHook. The containment serializers create further instances of
 * this class inside their own group parts, so a whole containment tree lives in one part tree.
 * Values appear only when the feature serializers' update runs; this class's own update has
 * nothing to refresh.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEObjectSerializer;
import de.syrazo.utilities.modelserialization.ecore.EStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecore.EcoreModelUtils;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

final class CachingEObjectToJSONSerializer extends AbstractEObjectSerializer<String>
{
  private final GroupPart part;
  /**
   * Keyed by the features of the object's class; get returns null for a feature of another class.
   */
  private final Map<EStructuralFeature, EStructuralFeatureValueSerializer<String>> featureSerializers;

  /**
   * Features are laid out in getEAllStructuralFeatures order, each in its own group part appended
   * after the prefix, so that order fixes the order of keys in the output.
   */
  CachingEObjectToJSONSerializer(final EObject serializedEObject, final GroupPart eObjectPart)
  {
    super(serializedEObject);

    if (eObjectPart == null)
    {
      throw new IllegalArgumentException("eObjectPart argument must not be null");
    }

    this.part = eObjectPart;
    this.part.addConstantValuePartAtEnd(JSONSyntax.STRING_OBJECT_PREFIX);

    final EClass eClass = this.eObject.eClass();
    final List<EStructuralFeature> allStructuralFeatures = eClass.getEAllStructuralFeatures();

    // Load factor 2 keeps the map from resizing. Capacity is rounded up to a power of two at least
    // the feature count, and the threshold is twice that, so 5 features give capacity 8 and
    // threshold 16.
    this.featureSerializers = new HashMap<>(allStructuralFeatures.size(), 2);
    for (final EStructuralFeature eStructuralFeature : allStructuralFeatures)
    {
      EStructuralFeatureValueSerializer<String> featureSerializer = null;

      if (eStructuralFeature.isMany())
      {
        if (eStructuralFeature instanceof EReference)
        {
          final EReference eReference = (EReference) eStructuralFeature;
          if (eReference.isContainment())
          {
            featureSerializer = new CachingContainmentEReferenceOfManyValuesToJSONSerializer(eReference, serializedEObject,
                                                                                             this.part.createGroupPartAtEnd());
          }
          else
          {
            featureSerializer = new CachingNonContainmentEReferenceOfManyValuesToJSONSerializer(eReference, serializedEObject,
                                                                                                this.part.createGroupPartAtEnd());
          }
        }
        else if (eStructuralFeature instanceof EAttribute)
        {
          featureSerializer = new CachingEAttributeOfManyValuesToJSONSerializer((EAttribute) eStructuralFeature, serializedEObject,
                                                                                this.part.createGroupPartAtEnd());
        }
      }
      else // !isMany
      {
        if (eStructuralFeature instanceof EReference)
        {
          final EReference eReference = (EReference) eStructuralFeature;
          if (eReference.isContainment())
          {
            featureSerializer = new CachingContainmentEReferenceOfSingleValueToJSONSerializer(eReference, serializedEObject,
                                                                                              this.part.createGroupPartAtEnd());
          }
          else
          {
            featureSerializer = new CachingNonContainmentEReferenceOfSingleValueToJSONSerializer(eReference, serializedEObject,
                                                                                                 this.part.createGroupPartAtEnd());
          }
        }
        else if (eStructuralFeature instanceof EAttribute)
        {
          featureSerializer = new CachingEAttributeOfSingleValueToJSONSerializer((EAttribute) eStructuralFeature, serializedEObject,
                                                                                 this.part.createGroupPartAtEnd());
        }
      }

      // Reached when a feature is neither an EReference nor an EAttribute.
      if (featureSerializer == null)
      {
        throw new IllegalStateException(MessageFormat.format("Unknown type of EStructuralFeature: {0}", eStructuralFeature.getClass().getName()));
      }

      this.featureSerializers.put(eStructuralFeature, featureSerializer);
    }

    // Every feature part ends with a separator, so these fixed properties follow the last feature
    // directly. The object always ends with the pseudo hash code, the class name and the package
    // namespace URI.
    final StringBuilder constantPartsBuilder = new StringBuilder();
    // The hash code is written once into a constant part and is not refreshed by later updates.
    JSONSyntax.property(constantPartsBuilder, EcoreModelUtils.PSEUDO_HASHCODE_FEATURE.getName(), this.eObject.hashCode());
    constantPartsBuilder.append(',');
    JSONSyntax.property(constantPartsBuilder, "class", eClass.getName());
    constantPartsBuilder.append(',');
    JSONSyntax.property(constantPartsBuilder, "ePackageURI", eClass.getEPackage().getNsURI());
    constantPartsBuilder.append('}');

    this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
  }

  @Override
  public void update()
  {
    // nothing to do
  }

  GroupPart getPart()
  {
    return this.part;
  }

  EObject getEObject()
  {
    return this.eObject;
  }

  @Override
  public String getSerializedForm()
  {
    // Uses getContent, while the feature serializers render with toString.
    return this.part.getContent();
  }

  @Override
  protected EStructuralFeatureValueSerializer<String> getFeatureSerializerHook(final EStructuralFeature feature)
  {
    return this.featureSerializers.get(feature);
  }
}
