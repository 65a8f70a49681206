package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * {@link EMap} {@link EReference} adapter for producing JSON serialization.
 * <p>
 * The target of the reference must be one of:
 * <ul>
 * <li>{@link EObjectWithSerializer} for values of the map
 * <li>{@link String} for key of the map
 * </ul>
 */
@NotThreadSafe
final class MapContainmentEReferenceJSONSerializer extends ManyEStructuralFeatureJSONSerializer<GroupPart> {
	/**
	 * Each map entry is written as three constant parts in order: the key, the key/value
	 * separator, then the value. Swapping the calls would break the pair syntax.
	 */
	@Override
	void serializeNewValue(final @Nonnull Object value, final @Nonnull GroupPart valuePart) {
		if(value instanceof Map.Entry<?, ?>) {
			final Map.Entry<?, ?> entry = (Map.Entry<?, ?>)value;
			valuePart.addConstantValuePartAtEnd(JSONSyntax.valueToString(entry.getKey()));
			valuePart.addConstantValuePartAtEnd(JSONSyntax.STRING_KEY_VALUE_SEPARATOR);
			valuePart.addConstantValuePartAtEnd(JSONSyntax.valueToString(entry.getValue()));
		}
		else {
			// Only Map.Entry values are accepted; any other element type fails loudly instead of
			// being written out in an unknown form.
			throw new IllegalStateException(String.format("Received serialize request for value '%s' that is not %s", value, Map.Entry.class.getName()));
		}
	}

	/**
	 * Creates a serializer for a {@link EMap} {@link EReference}.
	 * 
	 * @param containingPart The part to which this feature shall be added as property. Must not be null.
	 * @param reference The map feature of the reference. Must not be null.
	 */
	MapContainmentEReferenceJSONSerializer(final @Nonnull GroupPart containingPart, final @Nonnull EStructuralFeature reference) {
		// The map factory from ArraySerializer supplies the group part that each entry is written
		// into.
		super(containingPart, reference, ArraySerializer.getGroupPartMapFactory());
	}
}
