package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.models.common.serialization.EObjectSerializerFactory;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.cachingparts.CachingPart;
import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * {@link SingleFeatureAdapter} for JSON serialization of containment {@link EReference}.
 * <p>
 * The target of the reference must be of {@link EObjectWithSerializer} implementing objects.
 * <p>
 * The JSON serialization of this object will look like this:
 * 
 * <pre>
 * &quot;name&quot; : { serialization of referenced object or null}
 * </pre>
 * 
 * The serialization will be performed by the {@link EObjectWithSerializer} instance.
 */
@NotThreadSafe
final class SingleContainmentEReferenceJSONSerializer implements SingleFeatureAdapter {
	private @Nonnull final EObjectSerializerFactory<GroupPart> serializerFactory;
	private @Nonnull final GroupPart valueGroupPart;
	/**
	 * This always points at the part currently inside valueGroupPart, either the nested object
	 * group or the "null" constant. Each change removes it before adding the replacement.
	 */
	private @Nonnull CachingPart currentValuePart;

	/**
	 * The old part is removed before a new group is created at the end, so the property holds
	 * exactly one value at a time. The field is updated before populate runs, so it already refers
	 * to the new part during population.
	 */
	@Override
	public void newValueSet(final @Nullable Object oldValue, final @Nonnull Object newValue) {
		if(newValue instanceof EObjectWithSerializer) {
			valueGroupPart.remove(currentValuePart);
			final GroupPart newValuePart = valueGroupPart.createGroupPartAtEnd();
			currentValuePart = newValuePart;
			serializerFactory.populate((EObjectWithSerializer)newValue, newValuePart);
		}
		else {
			// Containment targets must carry their own serializer; anything else is rejected
			// rather than written half-formed.
			throw new IllegalStateException(String.format("Received serialize request for value '%s' that is not %s", newValue, EObjectWithSerializer.class.getName()));
		}
	}

	/**
	 * A null value also replaces the current part, here with a literal "null" constant, so the
	 * group never holds two values.
	 */
	@Override
	public void nullValueSet(final @Nonnull Object oldValue) {
		valueGroupPart.remove(currentValuePart);
		currentValuePart = valueGroupPart.addConstantValuePartAtEnd("null");
	}

	/**
	 * Creates a serializer for a single containment {@link EReference}.
	 * 
	 * @param containingPart The part to which this feature shall be added as property. Must not be null.
	 * @param reference The reference. Must not be null.
	 * @param valueSerializerFactory Factory for creating serializers for value of EReference. Must not be null.
	 */
	SingleContainmentEReferenceJSONSerializer(final @Nonnull GroupPart containingPart, final @Nonnull EStructuralFeature reference, final @Nonnull EObjectSerializerFactory<GroupPart> valueSerializerFactory) {
		super();
		Validate.notNull(containingPart, "'part' must not be null");
		Validate.notNull(reference, "'feature' must not be null");
		this.serializerFactory = Validate.notNull(valueSerializerFactory, "'valueSerializerFactory' must not be null");
		// The property is created once here, and every later value is written inside the group it
		// returns.
		this.valueGroupPart = JSONSyntax.addProperty(containingPart, reference);
		// Until the first notification the property reads as null. This also makes sure
		// currentValuePart is never null for the first remove.
		this.currentValuePart = valueGroupPart.addConstantValuePartAtEnd("null");
	}
}
