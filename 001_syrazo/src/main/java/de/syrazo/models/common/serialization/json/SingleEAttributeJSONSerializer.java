/*
 * Serializes one single-valued attribute by turning each new non-null value into JSON text with
 * JSONSyntax.valueToString; the base class writes the result into the property's value part.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import org.eclipse.emf.ecore.EAttribute;

/**
 * Adapter for generating JSON serializations.
 */
@NotThreadSafe
final class SingleEAttributeJSONSerializer extends SingleEStructuralFeatureJSONSerializer {
	@Override
	@Nonnull
	String getSerializedForm(@Nonnull
	final Object newValue) {
		// Only reached for non-null values, because the base class writes null itself.
		return JSONSyntax.valueToString(newValue);
	}

	SingleEAttributeJSONSerializer(final @Nonnull
	GroupPart part, final @Nonnull
	EAttribute eAttribute) {
		super(part, eAttribute);
	}
}
