/*
 * Keeps one JSON property per single-valued feature up to date. The constructor adds the property
 * with the value null, and each change notification then rewrites that one value part in place.
 * Subclasses decide only how a non-null value becomes text, through getSerializedForm.
 */
package de.syrazo.models.common.serialization.json;

import de.syrazo.models.common.notify.SingleFeatureAdapter;
import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Unsynchronized {@link SingleFeatureAdapter} that serializes
 * {@link EStructuralFeature} values.
 * <p>
 * The structure will look like this:
 * 
 * <pre>
 * {@code
 * "&lt;attribute name&gt;" : &lt;serialized value&gt;
 * }
 * </pre>
 */

@NotThreadSafe
abstract class SingleEStructuralFeatureJSONSerializer implements SingleFeatureAdapter {
	@Override
	public final void newValueSet(final @Nullable Object ignored, final @Nonnull Object newValue) {
		// The old value is ignored and the part is overwritten, so after repeated calls only the
		// latest value remains.
		valuePart.setValue(getSerializedForm(newValue));
	}

	@Override
	public final void nullValueSet(final @Nonnull Object ignored) {
		// A cleared feature becomes the JSON literal null, and getSerializedForm is not called.
		valuePart.setValue("null");
	}

	@Nonnull
	abstract String getSerializedForm(@Nonnull Object newValue);

	private @Nonnull final VariableCachingPart valuePart;

	SingleEStructuralFeatureJSONSerializer(final @Nonnull GroupPart writeTo, final @Nonnull EStructuralFeature feature) {
		super();
		Validate.notNull(writeTo, "'part' must not be null");
		Validate.notNull(feature, "'feature' must not be null");
		// The property is created with null so that it has a value before the first notification
		// arrives.
		this.valuePart = JSONSyntax.addProperty(writeTo, feature, "null");
	}
}
