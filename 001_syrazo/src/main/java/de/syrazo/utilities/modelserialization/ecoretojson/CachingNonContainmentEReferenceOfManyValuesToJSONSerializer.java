/*
 * Keeps the JSON array text for a many-valued non-containment reference up to date by diffing the
 * current list against cached parts instead of rebuilding it. The feature part holds a constant
 * prefix made of the quoted name, a colon and the array prefix, then a nested values group, then a
 * closing bracket and comma. Inside the values group, element id parts alternate with separator
 * parts, so the element at list index i sits at caching part 2*i and its separator at 2*i+1.
 * update takes one snapshot of the list and runs the diff inside the values group's execute call.
 * The diff removes vanished elements, then walks the new order to append, move or insert parts.
 */
package de.syrazo.utilities.modelserialization.ecoretojson;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;
import de.syrazo.utilities.modelserialization.ecore.AbstractEStructuralFeatureValueSerializer;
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

/**
 * Serializes a non-containment {@link EReference} with multiplicity "<code>many</code>" of an {@link EObject} as a JSON array
 * of ids and only updates the cached parts whose values changed.
 */
final class CachingNonContainmentEReferenceOfManyValuesToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference> {
    /**
     * Holds only the element and separator parts. The alternating value/separator layout is what
     * makes the index arithmetic 2*i and 2*i+1 valid.
     */
    private final GroupPart valuesGroupPart;
    /**
     * The whole feature group: name prefix, values group and closing text. Its string form is this
     * feature's serialized output.
     */
    private final GroupPart part;

    /**
     * One referenced element with its cached id part and the separator part after it. The code
     * keeps the rule that every element except the last has a separator, and the last has none.
     */
    private static final class ValuePart {
        final EObject value;
        final VariableCachingPart variablePart;
        CachingPart separatorPostfix;

        ValuePart(EObject value, VariableCachingPart variablePart) {
            this(value, variablePart, null);
        }

        ValuePart(EObject value, VariableCachingPart variablePart, CachingPart elementSeparatorPostfix) {
            this.value = Validate.notNull(value, "argument value must not be null");
            this.variablePart = Validate.notNull(variablePart, "argument variablePart must not be null");
            this.separatorPostfix = elementSeparatorPostfix;
        }
    }

    /**
     * Mirrors the order of the elements in valuesGroupPart and is kept in step with every add,
     * move and remove.
     */
    private final LinkedList<ValuePart> valueParts = new LinkedList<>();

    CachingNonContainmentEReferenceOfManyValuesToJSONSerializer(EReference serializedFeature, EObject eObjectWithFeature, GroupPart featurePart) {
        super(serializedFeature, eObjectWithFeature);

        // Single-valued references are rejected here; they need the single value serializer's
        // unbracketed layout.
        if (!serializedFeature.isMany()) {
            throw new IllegalArgumentException(MessageFormat.format("Feature is not marked as ''many'': {0}", serializedFeature));
        }

        final StringBuilder constantPartsBuilder = new StringBuilder();

        JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
        constantPartsBuilder.append(':');
        constantPartsBuilder.append(JSONSyntax.STRING_ARRAY_PREFIX);

        this.part = featurePart;
        this.part.addConstantValuePartAtStart(constantPartsBuilder.toString());
        // The values group is created after the prefix was added, so element parts land between
        // the prefix and the closing text.
        valuesGroupPart = this.part.createGroupPartAtEnd();

        // The builder is reused for the closing bracket plus a comma, which separates this feature
        // from the next member of the enclosing object.
        constantPartsBuilder.delete(0, constantPartsBuilder.length());
        constantPartsBuilder.append(']');
        constantPartsBuilder.append(',');
        this.part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void update() {
        // The list is read once, outside execute, and handed in, so the whole diff works on a
        // single reading of the feature.
        final EList<? extends EObject> values = (EList<? extends EObject>) GenericModelUtility.atomicGetValue(eObject, feature);

        valuesGroupPart.execute(new Runnable() {
            @Override
            public void run() {
                updateInternal(values);
            }
        });
    }

    protected void updateInternal(final EList<? extends EObject> values) {
        // The diff iterates over the list returned by flatcopyManyFeature rather than over the
        // passed EList directly.
        List<EObject> newValues = GenericModelUtility.flatcopyManyFeature(values);

        // Removal runs first, so every remaining part belongs to a value that is still present and
        // the last part has no trailing separator before positions are compared.
        removeNoLongerExistingReferences(newValues);

        //noinspection LabeledStatement
        l1:
        for (int newValueIndex = 0; newValueIndex < newValues.size(); ++newValueIndex) {
            final EObject newValue = newValues.get(newValueIndex);
            assert newValue != null;

            // Cases: no parts yet means the first part is added without a separator; an index past
            // the current parts means append; a different value at the same index means search
            // further or insert; an identical value needs no change.
            if (valueParts.isEmpty()) {
                addFirst(newValue);
            } else if (newValueIndex >= valueParts.size()) {
                addAtEnd(newValue);
            } else if (valueParts.get(newValueIndex).value != newValue) {
                /* The value at this position differs: search for the new value in the later part of the list.
                 * If found: it's an existing item that moved.
                 * Otherwise: a new item in the middle. */

                for (int valuePartIndex = newValueIndex + 1; valuePartIndex < valueParts.size(); ++valuePartIndex) {
                    final ValuePart valuePart = valueParts.get(valuePartIndex);

                    if (valuePart.value != newValue) {
                        continue;
                    }

                    // Worked example: old [A,B,C], new [C,A,B]. At index 0, A differs from C, and
                    // C is found at part index 2. C's id part moves to caching index 0. C was last
                    // and had no separator, so B's separator moves to index 1 and becomes C's. The
                    // group now reads C, separator, A, separator, B, and indexes 1 and 2 then
                    // match.
                    final int newValuePartIndex = newValueIndex * 2;

                    // Found it. Move the part and its postfix (if present).
                    valuesGroupPart.move(valuePart.variablePart, newValuePartIndex);

                    if (valuePart.separatorPostfix != null) {
                        valuesGroupPart.move(valuePart.separatorPostfix, newValuePartIndex + 1);
                    } else {
                        // valuePartIndex is at least 1 here, so a previous part exists
                        final ValuePart previousPart = valueParts.get(valuePartIndex - 1);

                        // the found part is the last one and has no separator, so take over the separator of the previous part
                        valuesGroupPart.move(previousPart.separatorPostfix, newValuePartIndex + 1);

                        // and correct our bookkeeping.
                        valuePart.separatorPostfix = previousPart.separatorPostfix;
                        // A found part without a separator is the last one, so the previous part
                        // becomes the new last and must lose its separator to keep the rule.
                        previousPart.separatorPostfix = null;
                    }

                    // update bookkeeping
                    valueParts.remove(valuePart);
                    valueParts.add(newValueIndex, valuePart);

                    // Skips the insertion below, because the value already existed and has been
                    // moved.
                    continue l1;
                }

                /*
                 *  The new value is definitely missing. Insert it.
                 */
                insertAtIndex(newValue, newValueIndex);
            }
        }
    }

    /**
     * Inserts an element id part at caching index 2*i with a separator at 2*i+1. A separator is
     * always added because this runs only for an index below the current size, so another element
     * follows.
     */
    private void insertAtIndex(final EObject newValue, final int newValueIndex) {
        assert newValue != null;
        assert newValueIndex >= 0;

        final int newCachingPartIndex = newValueIndex * 2;
        final String newValueAsString = getValueAsString(newValue);
        final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePart(newValueAsString, newCachingPartIndex);
        final CachingPart elementSeparatorPostfix = valuesGroupPart.addConstantValuePart(JSONSyntax.STRING_ELEMENT_SEPARATOR, newCachingPartIndex + 1);
        valueParts.add(newValueIndex, new ValuePart(newValue, newValueCachingPart, elementSeparatorPostfix));
    }

    /**
     * Runs only when no parts exist, so the single element is also the last one and gets no
     * separator.
     */
    private void addFirst(EObject newValue) {
        assert newValue != null;
        final String newValueAsString = getValueAsString(newValue);
        final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePartAtEnd(newValueAsString);
        valueParts.add(new ValuePart(newValue, newValueCachingPart));
    }

    /**
     * The current last element first gets a separator if it lacks one, then the new element is
     * appended without one and becomes the last.
     */
    private void addAtEnd(EObject newValue) {
        assert newValue != null;
        final ValuePart previousPart = valueParts.getLast();

        if (previousPart.separatorPostfix == null) {
            previousPart.separatorPostfix = valuesGroupPart.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
        }

        final String newValueAsString = getValueAsString(newValue);
        final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePartAtEnd(newValueAsString);
        final ValuePart newValuePart = new ValuePart(newValue, newValueCachingPart);
        valueParts.add(newValuePart);
    }

    /**
     * Drops the id and separator parts of every cached value not found in the new list, where
     * contains uses equals. It then strips the separator from the new last part. For example,
     * [A,B,C] → [A,B] removes C, and B, now last, loses its separator.
     */
    private void removeNoLongerExistingReferences(Collection<EObject> newValues) {
        assert newValues != null;

        final Iterator<ValuePart> iterator = valueParts.iterator();

        while (iterator.hasNext()) {
            final ValuePart valuePart = iterator.next();

            if (newValues.contains(valuePart.value)) {
                continue;
            }

            iterator.remove();
            valuesGroupPart.remove(valuePart.variablePart);

            if (valuePart.separatorPostfix != null) {
                valuesGroupPart.remove(valuePart.separatorPostfix);
            }
        }

        if (!valueParts.isEmpty()) {
            final ValuePart last = valueParts.getLast();

            if (last.separatorPostfix != null) {
                valuesGroupPart.remove(last.separatorPostfix);
                last.separatorPostfix = null;
            }
        }
    }

    /**
     * Serializes the hash code of the given model element as its id.
     *
     * @return the id as a JSON value string, or <code>"null"</code> if newValue is null
     */
    public static String getValueAsString(EObject newValue) {
        // A null element is written as the JSON literal null.
        if (newValue == null) {
            return "null";
        }

        // The id is the element's hashCode as a decimal string, formatted by
        // JSONSyntax.valueToString.
        return JSONSyntax.valueToString(String.valueOf(newValue.hashCode()));
    }

    @Override
    public String getSerializedForm() {
        return part.toString();
    }
}
