/*
 * Keeps the JSON text of one many-valued containment reference in step with the model by editing a
 * tree of caching parts instead of rebuilding the string. The constructor wraps the feature part
 * as the name, ':' and '[' before a values group, and ']' plus ',' after it. Each update reads the
 * current list and diffs it against valueParts. Entries no longer present are dropped first. The
 * new order is then restored position by position by keeping, moving, appending or inserting child
 * parts. Each child is a CachingEObjectToJSONSerializer with its own group part, and
 * getElementSerializer hands those children out, refreshing once when the requested object is not
 * yet known.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
import de.syrazo.utilities.modelserialization.ecore.EObjectSerializer;
import de.syrazo.utilities.modelserialization.ecoretojson.internal.JSONSyntax;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

final class CachingContainmentEReferenceOfManyValuesToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference>
{
  /**
   * Whole feature part handed in by the owning object serializer; the prefix and suffix are added
   * to it once, and getSerializedForm renders it.
   */
  private final GroupPart part;
  /**
   * Holds only the element parts and separators between the brackets, so the indices used by move
   * and insert count from the first element.
   */
  private final GroupPart valuesGroupPart;

  /**
   * Pairs one element serializer with the separator part that follows it in valuesGroupPart, or
   * with null when the element is the last one.
   */
  private static final class ValuePart
  {
    final CachingEObjectToJSONSerializer serializer;
    /**
     * Not final because a separator is handed from one element to another when the last element is
     * moved forward, and is cleared when an element becomes last.
     */
    CachingPart separatorPostfix;

    ValuePart(final CachingEObjectToJSONSerializer valueSerializer)
    {
      this(valueSerializer, null);
    }

    ValuePart(final CachingEObjectToJSONSerializer valueSerializer, final CachingPart elementSeparatorPostfix)
    {
      this.serializer = Validate.notNull(valueSerializer, "argument valueSerializer must not be null");
      this.separatorPostfix = elementSeparatorPostfix;
    }
  }

  /**
   * Same order as the element parts in valuesGroupPart: entry i owns the child at index 2i and its
   * separator, if any, at 2i+1. After updateInternal only the last entry has no separator.
   */
  private final LinkedList<ValuePart> valueParts = new LinkedList<>();

  /**
   * Fails fast on single-valued features. The feature part becomes the name as written by
   * JSONSyntax.name, then ':[', the empty values group, then '],'. The trailing comma stays even
   * for the last feature because the object serializer always appends its fixed properties after
   * all features.
   */
  CachingContainmentEReferenceOfManyValuesToJSONSerializer(final EReference serializedFeature, final EObject eObjectWithFeature,
                                                           final GroupPart featurePart)
  {
    super(serializedFeature, eObjectWithFeature);

    if (!serializedFeature.isMany())
    {
      throw new IllegalArgumentException(MessageFormat.format("Feature is not marked as ''many'': {0}", serializedFeature));
    }

    final StringBuilder constantPartsBuilder = new StringBuilder();
    JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
    constantPartsBuilder.append(':');
    constantPartsBuilder.append('[');

    this.part = featurePart;
    this.part.addConstantValuePartAtStart(constantPartsBuilder.toString());
    this.valuesGroupPart = this.part.createGroupPartAtEnd();

    constantPartsBuilder.delete(0, constantPartsBuilder.length());
    constantPartsBuilder.append(']');
    constantPartsBuilder.append(',');
    this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
  }

  @Override
  public void update()
  {
    // The list is read once before entering execute; only the diff runs inside
    // valuesGroupPart.execute.
    final EList<? extends EObject> containees = GenericModelUtility.<EList<? extends EObject>> atomicGetValue(this.eObject, this.feature);

    this.valuesGroupPart.execute(new Runnable()
    {
      @Override
      public void run()
      {
        updateInternal(containees);
      }
    });
  }

  /**
   * Diffs the list against valueParts. Example: with parts [A,B,C] and new list [C,A], the removal
   * pass drops B and its separator, leaving A, separator, C. At index 0, A is not C, so C is found
   * at index 1 and moved to part index 0. Having no separator of its own, C takes A's separator to
   * index 1, and A, now last, gets none. Index 1 then already holds A.
   */
  protected void updateInternal(final EList<? extends EObject> containees)
  {
    assert containees != null;

    final List<EObject> containeesCopy = GenericModelUtility.flatcopyManyFeature(containees);

    // Removal runs first so that valueParts holds only surviving elements, and the positions
    // compared below line up with the new list apart from values still to be added.
    removeNoLongerExistingContainees(containeesCopy);

    // After step i, entries 0..i of valueParts match the new list in order, so a value out of
    // place is searched for only from i+1 on.
    nextNewValue:
    for (int newValueIndex = 0; newValueIndex < containeesCopy.size(); ++newValueIndex)
    {
      final EObject newValue = containeesCopy.get(newValueIndex);
      assert newValue != null;

      if (this.valueParts.isEmpty())
      {
        addFirst(newValue);
      }
      else if (newValueIndex >= this.valueParts.size())
      {
        // The index is past the existing parts, so every remaining new value is appended in order.
        addAtEnd(newValue);
      }
      else if (this.valueParts.get(newValueIndex).serializer.getEObject() != newValue)
      {
        // look for the value further back and move it forward if found
        for (int valuePartIndex = newValueIndex + 1; valuePartIndex < this.valueParts.size(); ++valuePartIndex)
        {
          final ValuePart valuePart = this.valueParts.get(valuePartIndex);
          if (valuePart.serializer.getEObject() == newValue)
          {
            // The part index doubles the element index because each earlier element is followed by
            // its separator; element 2 lands at 4 with its separator at 5.
            final int newValuePartIndex = newValueIndex * 2;
            this.valuesGroupPart.move(valuePart.serializer.getPart(), newValuePartIndex);
            if (valuePart.separatorPostfix != null)
            {
              this.valuesGroupPart.move(valuePart.separatorPostfix, newValuePartIndex + 1);
            }
            else
            {
              // The moved element was last and has no separator. The predecessor's separator is
              // moved behind it instead and changes owner, since that predecessor now becomes
              // last.
              final ValuePart previousPart = this.valueParts.get(valuePartIndex - 1);
              this.valuesGroupPart.move(previousPart.separatorPostfix, newValuePartIndex + 1);

              valuePart.separatorPostfix = previousPart.separatorPostfix;
              previousPart.separatorPostfix = null;
            }

            // valueParts is reordered the same way so that its indices keep matching the part
            // layout.
            this.valueParts.remove(valuePart);
            this.valueParts.add(newValueIndex, valuePart);

            continue nextNewValue;
          }
        }

        // The value was found nowhere later, so it is new and is placed before the element now at
        // this position.
        insertAtIndex(newValue, newValueIndex);
      }
    }
  }

  /**
   * Only called with valueParts empty, so the new element is also the last one and gets no
   * separator.
   */
  private void addFirst(final EObject newValue)
  {
    assert newValue != null;

    final GroupPart valueGroupPart = this.valuesGroupPart.createGroupPartAtEnd();

    final CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, valueGroupPart);
    this.valueParts.add(new ValuePart(valueSerializer));
  }

  /**
   * Gives the current last element a separator before appending, so the new element becomes the
   * only one without one.
   */
  private void addAtEnd(final EObject newValue)
  {
    assert newValue != null;

    final ValuePart currentLastPart = this.valueParts.getLast();

    currentLastPart.separatorPostfix = this.valuesGroupPart.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);

    final GroupPart containedGroupPart = this.valuesGroupPart.createGroupPartAtEnd();

    final CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, containedGroupPart);
    this.valueParts.add(new ValuePart(valueSerializer));
  }

  /**
   * Puts the new group at part index 2i and its separator at 2i+1. Callers pass an index below
   * valueParts.size(), so an element always follows and the separator is needed. Inserting at
   * element 1 puts the group at 2 and the separator at 3, shifting the old element 1 to 4.
   */
  private void insertAtIndex(final EObject newValue, final int newValueIndex)
  {
    assert newValue != null;
    assert newValueIndex >= 0;

    final int newCachingPartIndex = newValueIndex * 2;
    final GroupPart newValueCachingPart = this.valuesGroupPart.createGroupPart(newCachingPartIndex);

    final CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, newValueCachingPart);

    final CachingPart elementSeparatorPostfix = this.valuesGroupPart.addConstantValuePart(JSONSyntax.STRING_ELEMENT_SEPARATOR,
                                                                                          newCachingPartIndex + 1);

    this.valueParts.add(newValueIndex, new ValuePart(valueSerializer, elementSeparatorPostfix));
  }

  /**
   * Drops every entry whose object is not in newValues (contains uses equals), together with its
   * parts, then clears the separator of whatever element is now last. Removing C from A,B,C leaves
   * B last with a separator, which is then removed.
   */
  private void removeNoLongerExistingContainees(final Collection<EObject> newValues)
  {
    assert newValues != null;

    for (final Iterator<ValuePart> iterator = this.valueParts.iterator(); iterator.hasNext();)
    {
      final ValuePart valuePart = iterator.next();
      if (!newValues.contains(valuePart.serializer.getEObject()))
      {
        iterator.remove();

        this.valuesGroupPart.remove(valuePart.serializer.getPart());
        if (valuePart.separatorPostfix != null)
        {
          this.valuesGroupPart.remove(valuePart.separatorPostfix);
        }
      }
    }

    // the last element must not be followed by a separator
    if (!this.valueParts.isEmpty())
    {
      final ValuePart last = this.valueParts.getLast();
      if (last.separatorPostfix != null)
      {
        this.valuesGroupPart.remove(last.separatorPostfix);
        last.separatorPostfix = null;
      }
    }
  }

  @Override
  public String getSerializedForm()
  {
    return this.part.toString();
  }

  /**
   * Returns the child serializer for a contained object and throws IllegalStateException if it is
   * still absent after a refresh. The one-element array carries the result out of the anonymous
   * Runnable, because captured locals must be effectively final.
   */
  EObjectSerializer<String> getElementSerializer(final EObject pathElement)
  {
    Validate.notNull(pathElement, "argument pathElement must not be null");

    final EList<? extends EObject> containees = GenericModelUtility.<EList<? extends EObject>> atomicGetValue(this.eObject,
                                                                                                              this.feature);

    final EObjectSerializer<String>[] result = new EObjectSerializer[1];
    this.part.execute(new Runnable()
    {
      @Override
      public void run()
      {
        result[0] = getElementSerializerInternal(pathElement, containees);
      }
    });

    if (result[0] == null)
    {
      throw new IllegalStateException(MessageFormat.format("Failed to get {0} for {1} in {2}", EObjectSerializer.class.getSimpleName(),
                                                           pathElement, this.feature));
    }

    return result[0];
  }

  /**
   * Looks the object up first and runs updateInternal, with the list read by the caller, only when
   * it is missing, so lookups of known children do not re-diff the list.
   */
  protected EObjectSerializer<String> getElementSerializerInternal(final EObject pathElement, final EList<? extends EObject> containees)
  {
    assert pathElement != null;
    assert containees != null;

    EObjectSerializer<String> elementSerializer = getElementSerializerFromValueParts(pathElement);
    if (elementSerializer != null)
    {
      return elementSerializer;
    }

    updateInternal(containees);
    return getElementSerializerFromValueParts(pathElement);
  }

  /**
   * Linear search by identity; returns null when no part wraps pathElement.
   */
  private EObjectSerializer<String> getElementSerializerFromValueParts(final EObject pathElement)
  {
    assert pathElement != null;

    for (final ValuePart valuePart : this.valueParts)
    {
      if (valuePart.serializer.getEObject() == pathElement)
      {
        return valuePart.serializer;
      }
    }

    return null;
  }

}
