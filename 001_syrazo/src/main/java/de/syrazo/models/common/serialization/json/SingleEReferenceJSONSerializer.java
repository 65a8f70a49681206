/*
 * Serializes one single-valued reference without serializing the referenced object. Instead it
 * writes a text derived from that object's hashCode into the property.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Adapter for generating JSON serializations.
 */
@NotThreadSafe
final class SingleEReferenceJSONSerializer extends SingleEStructuralFeatureJSONSerializer {
	@Override
	@Nonnull
	String getSerializedForm(final @Nonnull
	Object newValue) {
		// The hash code becomes decimal text and is passed on as a String. For example, a hash of
		// 42 is passed as the String "42", not as the number 42.
		return JSONSyntax.valueToString(String.valueOf(newValue.hashCode()));
	}

	SingleEReferenceJSONSerializer(final @Nonnull
	GroupPart part, final @Nonnull
	EStructuralFeature feature) {
		super(part, feature);
	}
}
