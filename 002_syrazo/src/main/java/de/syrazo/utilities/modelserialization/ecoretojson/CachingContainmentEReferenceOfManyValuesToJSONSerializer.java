/*
 * Keeps a cached, incrementally updated JSON fragment for a many-valued containment reference. The
 * feature's group part holds three things in order: a constant prefix with the name and an opening
 * bracket, a nested values group, and a constant closing suffix. Each containee gets its own
 * CachingEObjectToJSONSerializer over a child group part and is tracked in valueParts in list
 * order, with a separator part after every element but the last. Both update and
 * getElementSerializer read the feature value and reconcile the cached parts with it through
 * updateInternal, so containees that are still present keep their cached serializers.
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
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A {@link CachingContainmentEReferenceOfManyValuesToJSONSerializer} instance caches the string
 * representation of an EReference feature that is marked as <tt>many</tt> and a target of the
 * reference is a containee of the reference (the feature is marked as <tt>containment</tt>).
 */
final class CachingContainmentEReferenceOfManyValuesToJSONSerializer extends AbstractEStructuralFeatureValueSerializer<String, EReference> {
	///////////////////////////////////////////////////////////////////////////
	// Inner and Anonymous Classes
	///////////////////////////////////////////////////////////////////////////
	private final static class ValuePart {
		/**
		 * Serializer of one containee; its getPart() is the child group part inside
		 * valuesGroupPart, and its getEObject() is what identity matching compares against.
		 */
		final CachingEObjectToJSONSerializer serializer;
		/**
		 * Separator part that follows this element in valuesGroupPart; null for the last element,
		 * which is why it is mutable and can be handed between elements when the order changes.
		 */
		CachingPart separatorPostfix;

		ValuePart(@Nonnull final CachingEObjectToJSONSerializer valueSerializer) {
			this(valueSerializer, null);
		}

		ValuePart(@Nonnull final CachingEObjectToJSONSerializer valueSerializer, final CachingPart elementSeparatorPostfix) {
			this.serializer = Objects.requireNonNull(valueSerializer, "argument valueSerializer must not be null");
			this.separatorPostfix = elementSeparatorPostfix;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Instance Fields
	///////////////////////////////////////////////////////////////////////////
	private final GroupPart valuesGroupPart;
	/**
	 * Whole group part of the feature, supplied by the caller; after construction it holds prefix,
	 * valuesGroupPart and suffix in that order.
	 */
	private final GroupPart part;
	/**
	 * One entry per cached containee, in the same order as their parts in valuesGroupPart, so
	 * element i sits at caching index 2*i and its separator at 2*i+1.
	 */
	private final LinkedList<ValuePart> valueParts = new LinkedList<>();

	///////////////////////////////////////////////////////////////////////////
	// Construction
	///////////////////////////////////////////////////////////////////////////

	CachingContainmentEReferenceOfManyValuesToJSONSerializer(
			@Nonnull final EReference serializedFeature,
			@Nonnull final EObject eObjectWithFeature,
			final @Nonnull GroupPart featurePart) {
		super(serializedFeature, eObjectWithFeature);

		// Only many-valued features are accepted, because update and getElementSerializer read the
		// feature value as an EList.
		if (!serializedFeature.isMany()) {
			throw new IllegalArgumentException(MessageFormat.format("Feature is not marked as ''many'': {0}", serializedFeature));
		}

		final StringBuilder constantPartsBuilder = new StringBuilder();
		JSONSyntax.name(constantPartsBuilder, serializedFeature.getName());
		constantPartsBuilder.append(':');
		constantPartsBuilder.append('[');

		part = featurePart;
		// The prefix goes in at the start before the values group and the suffix are appended at
		// the end, which gives the order prefix, values, suffix.
		part.addConstantValuePartAtStart(constantPartsBuilder.toString());

		this.valuesGroupPart = part.createGroupPartAtEnd();

		// The builder is cleared and reused for the closing suffix.
		constantPartsBuilder.delete(0, constantPartsBuilder.length());
		constantPartsBuilder.append(']');
		constantPartsBuilder.append(',');
		part.addConstantValuePartAtEnd(constantPartsBuilder.toString());
	}

	///////////////////////////////////////////////////////////////////////////
	// Implemented Interface EStructuralFeatureValueSerializer
	///////////////////////////////////////////////////////////////////////////
	@Override
	public @Nonnull String getSerializedForm() {
		return part.getContent();
	}

	@Override
	public void update() {
		// The list is read before entering execute, and this list is what updateInternal
		// reconciles against.
		final EList<? extends EObject> containees = GenericModelUtility.<EObject, EList<? extends EObject>>atomicGetValue(eObject, feature);
		valuesGroupPart.execute(new Runnable() {
			@Override
			public void run() {
				CachingContainmentEReferenceOfManyValuesToJSONSerializer.this.updateInternal(containees);
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////

	protected EObjectSerializer<String> getElementSerializerInternal(@Nonnull final EObject pathElement, @Nonnull final EList<? extends EObject> containees) {
		// Looks the element up first; only on a miss does it reconcile with the containees and
		// search again, so it returns null only if pathElement is still not among the cached
		// elements after that update.
		assert(pathElement != null);
		assert(containees != null);

		EObjectSerializer<String> elementSerializer = getElementSerializerFromValueParts(pathElement);
		if (elementSerializer != null) {
			return elementSerializer;
		}

		// Element not known yet => bring the value parts up to date and look again
		updateInternal(containees);

		return getElementSerializerFromValueParts(pathElement);
	}

	protected void updateInternal(@Nonnull final EList<? extends EObject> containees) {
		assert(containees != null);

		// Stale parts are removed first, so every element left in valueParts occurs in this list
		// before the index walk starts.
		List<EObject> containeesCopy = GenericModelUtility.flatcopyManyFeature(containees);
		removeNoLongerExistingContainees(containeesCopy);

		// Example: cached [A,B,C], new list [C,A,B]. At index 0 A is not C, so the search finds C
		// at index 2; C is last and has no separator, so C's part moves to caching index 0 and B's
		// separator moves to index 1, leaving B as the separator-less last. Indices 1 and 2 then
		// match A and B unchanged.
		NEXT_NEW_VALUE: for (int newValueIndex = 0; newValueIndex < containeesCopy.size(); ++newValueIndex) {
			final EObject newValue = containeesCopy.get(newValueIndex);
			assert(newValue != null);

			// With an empty cache the first element gets no separator, since it is also the last.
			if (valueParts.isEmpty()) {
				addFirst(newValue);
			}
			else if (newValueIndex >= valueParts.size()) {
				// An index past the cached elements means appending after the current last
				// element, which then needs a separator.
				addAtEnd(newValue);
			}
			else { // (newValueIndex < valueParts.size())
				// Matching is by object identity, not equals.
				if (valueParts.get(newValueIndex).serializer.getEObject() == newValue) {
					// Value is still at the same position => do not change anything for this object
					continue NEXT_NEW_VALUE;
				}

				// Search the following parts for the value and move its parts to the new position
				int valuePartIndex = newValueIndex + 1;
				while (valuePartIndex < valueParts.size()) {
					ValuePart valuePart = valueParts.get(valuePartIndex);
					if (valuePart.serializer.getEObject() != newValue) {
						++valuePartIndex;
						continue;
					}

					// Each value occupies two caching parts: the value itself and its separator
					int newValuePartIndex = newValueIndex * 2;
					valuesGroupPart.move(valuePart.serializer.getPart(), newValuePartIndex);

					if (valuePart.separatorPostfix != null) {
						valuesGroupPart.move(valuePart.separatorPostfix, newValuePartIndex + 1);
					}
					else { // It was the last value => give the separator part from the element coming before to it
						// The found element is the last one, so the element before it is the
						// current second-to-last; its separator is taken so the moved element, no
						// longer last, is followed by one, and the previous element becomes the
						// new last.
						ValuePart previousPart = valueParts.get(valuePartIndex - 1);
						valuesGroupPart.move(previousPart.separatorPostfix, newValuePartIndex + 1);
						valuePart.separatorPostfix = previousPart.separatorPostfix;
						previousPart.separatorPostfix = null;
					}

					// valueParts is reordered to mirror the moves in valuesGroupPart, keeping the
					// 2*i layout.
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

	@Nonnull
	EObjectSerializer<String> getElementSerializer(final @Nonnull EObject pathElement) {
		Objects.requireNonNull(pathElement, "argument pathElement must not be null");
		final EList<? extends EObject> containees = GenericModelUtility.<EObject, EList<? extends EObject>>atomicGetValue(eObject, feature);

		// A single-element array lets the anonymous Runnable hand its result back, since it cannot
		// assign a local variable of the enclosing method.
		@SuppressWarnings("unchecked")
		final EObjectSerializer<String>[] result = (EObjectSerializer<String>[]) new EObjectSerializer<?>[1];

		part.execute(new Runnable() {
			@Override
			public void run() {
				result[0] = CachingContainmentEReferenceOfManyValuesToJSONSerializer.this.getElementSerializerInternal(pathElement, containees);
			}
		});

		// Null means pathElement is not a current containee of this feature, even after
		// reconciling.
		if (result[0] == null) {
			throw new IllegalStateException(MessageFormat.format("Failed to get {0} for {1} in {2}", EObjectSerializer.class.getSimpleName(), pathElement, feature));
		}

		return result[0];
	}

	private void addAtEnd(@Nonnull final EObject newValue) {
		assert(newValue != null);
		ValuePart currentLastPart = valueParts.getLast();
		// The current last element gets a separator before the new element is appended behind it.
		currentLastPart.separatorPostfix = valuesGroupPart.addConstantValuePartAtEnd(JSONSyntax.STRING_ELEMENT_SEPARATOR);

		GroupPart containedGroupPart = valuesGroupPart.createGroupPartAtEnd();
		CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, containedGroupPart);
		valueParts.add(new ValuePart(valueSerializer));
	}

	private void addFirst(final EObject newValue) {
		assert(newValue != null);

		// Called only when valueParts is empty, so appending at the end places this element at
		// caching index 0.
		final GroupPart valueGroupPart = valuesGroupPart.createGroupPartAtEnd();
		final CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, valueGroupPart);
		valueParts.add(new ValuePart(valueSerializer));
	}

	private EObjectSerializer<String> getElementSerializerFromValueParts(final EObject pathElement) {
		assert(pathElement != null);

		for (ValuePart valuePart : valueParts) {
			// Identity comparison; returns the first match, or null after the loop.
			if (valuePart.serializer.getEObject() != pathElement) {
				continue;
			}
			return valuePart.serializer;
		}

		return null;
	}

	private void insertAtIndex(@Nonnull final EObject newValue, final int newValueIndex) {
		assert(newValue != null);
		assert(newValueIndex >= 0);

		// Example: inserting at value index 1 creates the group part at caching index 2 and its
		// separator at index 3. The inserted element always gets a separator because
		// updateInternal calls this only when cached elements follow it.
		int newCachingPartIndex = newValueIndex * 2;

		final GroupPart newValueCachingPart = valuesGroupPart.createGroupPart(newCachingPartIndex);
		final CachingEObjectToJSONSerializer valueSerializer = new CachingEObjectToJSONSerializer(newValue, newValueCachingPart);
		final CachingPart elementSeparatorPostfix = valuesGroupPart.addConstantValuePart(JSONSyntax.STRING_ELEMENT_SEPARATOR, newCachingPartIndex + 1);

		valueParts.add(newValueIndex, new ValuePart(valueSerializer, elementSeparatorPostfix));
	}

	private void removeNoLongerExistingContainees(@Nonnull final Collection<EObject> newValues) {
		assert(newValues != null);

		Iterator<ValuePart> iterator = valueParts.iterator();
		while (iterator.hasNext()) {
			ValuePart valuePart = iterator.next();
			// Elements missing from the new list are dropped from valueParts and valuesGroupPart,
			// together with their separator if they had one.
			if (newValues.contains(valuePart.serializer.getEObject())) {
				continue;
			}
			iterator.remove();

			valuesGroupPart.remove(valuePart.serializer.getPart());
			if (valuePart.separatorPostfix != null) {
				valuesGroupPart.remove(valuePart.separatorPostfix);
			}
		}

		// Update the last part => the last element must not be followed by a separator
		if (!valueParts.isEmpty()) {
			// Removing the old last element can leave a former middle element at the end that
			// still holds its separator.
			ValuePart last = valueParts.getLast();
			if (last.separatorPostfix != null) {
				valuesGroupPart.remove(last.separatorPostfix);
				last.separatorPostfix = null;
			}
		}
	}

}
