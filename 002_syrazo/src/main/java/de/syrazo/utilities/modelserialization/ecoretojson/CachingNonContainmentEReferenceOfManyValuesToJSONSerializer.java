/*
 * Keeps a cached, incrementally updated JSON array for a many-valued non-containment reference.
 * The feature's group part holds a constant prefix, a values group and a constant suffix. Each
 * referenced object is rendered as a variable caching part holding the string from
 * getValueAsString, and constant separator parts sit between the elements. update reads the
 * reference list and runs updateInternal inside valuesGroupPart.execute. updateInternal removes
 * parts for objects that are no longer referenced, then walks the new list: elements at matching
 * positions are kept, reordered ones are moved together with their separators, and new ones get
 * fresh parts. Unlike the containment variant, no nested serializers are created.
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
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Caches the string representation of an EReference feature that is marked as <tt>many</tt> and a target of the
 * reference is not contained in the EObject but references to another EObject.
 */
/*package*/ final class CachingNonContainmentEReferenceOfManyValuesToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference> {
	///////////////////////////////////////////////////////////////////////////
	// Internal Types
	///////////////////////////////////////////////////////////////////////////
	private final static class ValuePart {
		/**
		 * Referenced object, compared by identity to match cached parts against the current list.
		 */
		final EObject value;
		/**
		 * Holds the rendered string of value at its slot in valuesGroupPart.
		 */
		final VariableCachingPart variablePart;
		/**
		 * Separator after this element; null for the last element, and handed over when the last
		 * element is moved forward.
		 */
		CachingPart separatorPostfix;

		ValuePart(@Nonnull final EObject value, @Nonnull final VariableCachingPart variablePart) {
			this(value, variablePart, null);
		}

		ValuePart(@Nonnull final EObject value, @Nonnull final VariableCachingPart variablePart, final CachingPart elementSeparatorPostfix) {
			this.value = Objects.requireNonNull(value, "argument value must not be null");
			this.variablePart = Objects.requireNonNull(variablePart, "argument variablePart must not be null");
			this.separatorPostfix = elementSeparatorPostfix;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Instance Fields
	///////////////////////////////////////////////////////////////////////////
	private final GroupPart valuesGroupPart;
	private final GroupPart part;
	/**
	 * Same order as the parts in valuesGroupPart: element i sits at caching index 2*i and its
	 * separator at 2*i+1.
	 */
	private final LinkedList<ValuePart> valueParts = new LinkedList<>();

	///////////////////////////////////////////////////////////////////////////
	// Construction
	///////////////////////////////////////////////////////////////////////////

	/*package*/ CachingNonContainmentEReferenceOfManyValuesToJSONSerializer(@Nonnull final EReference feature, @Nonnull final EObject eObjectWithFeature, @Nonnull final GroupPart featurePart) {
		super(feature, eObjectWithFeature);

		if (!feature.isMany()) {
			throw new IllegalArgumentException(MessageFormat.format("Feature is not marked as ''many'': {0}", feature));
		}

		final StringBuilder constantPartsBuilder = new StringBuilder();
		JSONSyntax.name(constantPartsBuilder, feature.getName());
		constantPartsBuilder.append(':');
		// The prefix is the name written by JSONSyntax.name, a colon and
		// JSONSyntax.STRING_ARRAY_PREFIX; the suffix built below is a closing bracket and a comma.
		constantPartsBuilder.append(JSONSyntax.STRING_ARRAY_PREFIX);

		part = featurePart;
		part.addConstantValuePartAtStart(constantPartsBuilder.toString());
		// Created after the prefix and before the suffix, so the values end up between them.
		valuesGroupPart = part.createGroupPartAtEnd();

		constantPartsBuilder.delete(0, constantPartsBuilder.length());
		constantPartsBuilder.append(']');
		constantPartsBuilder.append(',');
		part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
	}

	/**
	 * Renders a referenced object from its hashCode passed through JSONSyntax.valueToString; null
	 * becomes the literal null.
	 */
	public static String getValueAsString(EObject newValue) {
		if (newValue == null) {
			return "null";
		}
		return JSONSyntax.valueToString("" + String.valueOf(newValue.hashCode()));
	}
	
	/******************* EStructuralFeatureValueSerializer ****************/
	@Override
	public String getSerializedForm() {
		return part.toString();
	}

	@Override
	public void update() {
		final EList<? extends EObject> values = GenericModelUtility.<EObject, EList<? extends EObject>>atomicGetValue(eObject, feature);
		valuesGroupPart.execute(new Runnable() {
			@Override
			public void run() {
				updateInternal(values);
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////

	protected void updateInternal(final EList<? extends EObject> values) {
		// Stale references are removed before the walk, so every remaining cached element occurs
		// in newValues.
		List<EObject> newValues = GenericModelUtility.flatcopyManyFeature(values);
		removeNoLongerExistingReferences(newValues);

		// Example: cached [X,Y], new list [Y,Z]. X is removed, leaving [Y] with its separator
		// stripped; index 0 matches Y, and index 1 is past the cache, so Y gets a separator and Z
		// is appended.
		NEXT_NEW_VALUE: for (int newValueIndex = 0; newValueIndex < newValues.size(); ++newValueIndex) {
			final EObject newValue = newValues.get(newValueIndex);
			assert(newValue != null);

			if (valueParts.isEmpty()) {
				addFirst(newValue);
			}
			else if (newValueIndex >= valueParts.size()) {
				addAtEnd(newValue);
			}
			else { // (newValueIndex < valueParts.size())
				// Matching is by identity; an object at the same index keeps its cached string and
				// is not re-rendered.
				if (valueParts.get(newValueIndex).value == newValue) {
					// Value is still at the same position => do not change anything for this object
					continue NEXT_NEW_VALUE;
				}

				// Search the following parts for the value and move its parts to the new position
				int valuePartIndex = newValueIndex + 1;
				while (valuePartIndex < valueParts.size()) {
					ValuePart valuePart = valueParts.get(valuePartIndex);
					if (valuePart.value != newValue) {
						++valuePartIndex;
						continue;
					}

					// Each value occupies two caching parts: the value itself and its separator
					int newValuePartIndex = newValueIndex * 2;
					valuesGroupPart.move(valuePart.variablePart, newValuePartIndex);

					if (valuePart.separatorPostfix != null) {
						valuesGroupPart.move(valuePart.separatorPostfix, newValuePartIndex + 1);
					}
					else { // It was the last value => give the separator part from the element coming before to it
						// The found element is the last, so the one before it is the current
						// second-to-last; its separator moves with the found element, and that
						// previous element becomes the new last.
						ValuePart previousPart = valueParts.get(valuePartIndex - 1);
						valuesGroupPart.move(previousPart.separatorPostfix, newValuePartIndex + 1);
						valuePart.separatorPostfix = previousPart.separatorPostfix;
						previousPart.separatorPostfix = null;
					}

					// Keeps valueParts aligned with the moves just done in valuesGroupPart.
					valueParts.remove(valuePart);
					valueParts.add(newValueIndex, valuePart);
					continue NEXT_NEW_VALUE;
				}
				// An existing value with that value was not found =>
				// create it and add it as new part at the given index
				insertAtIndex(newValue, newValueIndex);

			}
		}
	}

	private void addAtEnd(@Nonnull final EObject newValue) {
		assert(newValue != null);
		final ValuePart previousPart = valueParts.getLast();
		// A separator is added only if the current last element lacks one, so each pair of
		// neighbours ends up with exactly one separator between them.
		if (previousPart.separatorPostfix == null) {
			previousPart.separatorPostfix = valuesGroupPart.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);
		}

		final String newValueAsString = getValueAsString(newValue);

		final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePartAtEnd(newValueAsString);
		ValuePart newValuePart = new ValuePart(newValue, newValueCachingPart);

		valueParts.add(newValuePart);
	}

	private void addFirst(final EObject newValue) {
		assert(newValue != null);
		final String newValueAsString = getValueAsString(newValue);

		// Called only when valueParts is empty, so this is the sole element and needs no
		// separator.
		final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePartAtEnd(newValueAsString);
		valueParts.add(new ValuePart(newValue, newValueCachingPart));
	}

	private void insertAtIndex(@Nonnull final EObject newValue, final int newValueIndex) {
		assert(newValue != null);
		assert(newValueIndex >= 0);

		// Example: index 2 puts the value at caching index 4 and a separator at index 5. A
		// separator is always added because updateInternal inserts only when cached elements
		// follow.
		int newCachingPartIndex = newValueIndex * 2;
		final String name = getValueAsString(newValue);

		final VariableCachingPart newValueCachingPart = valuesGroupPart.addVariableValuePart(name, newCachingPartIndex);
		final CachingPart elementSeparatorPostfix = valuesGroupPart.addConstantValuePart(JSONSyntax.STRING_ELEMENT_SEPARATOR, newCachingPartIndex + 1);

		valueParts.add(newValueIndex, new ValuePart(newValue, newValueCachingPart, elementSeparatorPostfix));
	}

	private void removeNoLongerExistingReferences(@Nonnull final Collection<EObject> newValues) {
		assert(newValues != null);

		Iterator<ValuePart> iterator = valueParts.iterator();
		while (iterator.hasNext()) {
			ValuePart valuePart = iterator.next();
			// Uses contains on the new list; unmatched elements lose both their value part and any
			// separator.
			if (newValues.contains(valuePart.value)) {
				continue;
			}
			iterator.remove();

			valuesGroupPart.remove(valuePart.variablePart);
			if (valuePart.separatorPostfix != null) {
				// All elements but the last one have a separating element postfix
				valuesGroupPart.remove(valuePart.separatorPostfix);
			}
		}

		// Update the last part => the last element must not be followed by a separator
		if (!valueParts.isEmpty()) {
			// Removing the old last element can leave a new last element that is still followed by
			// a separator.
			ValuePart last = valueParts.getLast();
			if (last.separatorPostfix != null) {
				valuesGroupPart.remove(last.separatorPostfix);
				last.separatorPostfix = null;
			}
		}
	}

}
