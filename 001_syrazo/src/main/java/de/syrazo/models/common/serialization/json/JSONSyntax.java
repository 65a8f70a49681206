package de.syrazo.models.common.serialization.json;

import de.syrazo.utilities.cachingparts.GroupPart;
import de.syrazo.utilities.cachingparts.VariableCachingPart;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.json.JSONObject;

/**
 * The tokens of the JSON syntax and the writing of names, values and properties, shared by the JSON
 * serializers of model elements.
 */
public final class JSONSyntax {

	public static final @Nonnull String STRING_ARRAY_PREFIX = "[";

	public static final @Nonnull String STRING_ARRAY_TAIL = "]";

	public static final @Nonnull String STRING_OBJECT_PREFIX = "{";

	public static final @Nonnull String STRING_OBJECT_TAIL = "}";

	public static final @Nonnull String STRING_ELEMENT_SEPARATOR = ",";

	public static final @Nonnull String STRING_KEY_VALUE_SEPARATOR = ":";

	private JSONSyntax() {
		// Utility Class cannot be constructed
	}

	/**
	 * Adds the name of the feature to the part and a group part for its value after it.
	 * 
	 * @param part The part to add the property to. Must not be null.
	 * @param feature The feature whose name is the property name. Must not be null.
	 * @return The group part to write the value into.
	 */
	@Nonnull
	public static GroupPart addProperty(final @Nonnull GroupPart part, final @Nonnull EStructuralFeature feature) {
		part.addConstantValuePartAtEnd(name(feature));
		return part.createGroupPartAtEnd();
	}

	/**
	 * Adds the name of the feature to the part and a variable part for its value after it.
	 * 
	 * @param part The part to add the property to. Must not be null.
	 * @param feature The feature whose name is the property name. Must not be null.
	 * @param initialValue The serialized value until the variable part is set. Must not be null.
	 * @return The variable part holding the value.
	 */
	@Nonnull
	public static VariableCachingPart addProperty(final @Nonnull GroupPart part, final @Nonnull EStructuralFeature feature, final @Nonnull String initialValue) {
		part.addConstantValuePartAtEnd(name(feature));
		return part.addVariableValuePartAtEnd(initialValue);
	}

	/**
	 * Appends a property {@code "name":value} to the builder.
	 * 
	 * @param target The builder to append to. Must not be null.
	 * @param name The name of the property. Must not be null.
	 * @param value The value of the property; null is written as JSON null.
	 */
	public static void property(final @Nonnull StringBuilder target, final @Nonnull String name, final @Nullable Object value) {
		Validate.notNull(target, "'target' must not be null");
		target.append(valueToString(name)).append(STRING_KEY_VALUE_SEPARATOR).append(valueToString(value));
	}

	/**
	 * @param value A value; null is written as JSON null, and so are numbers that JSON cannot hold (NaN, infinity).
	 * @return The JSON text of the value, e.g. a quoted and escaped string.
	 */
	@Nonnull
	public static String valueToString(final @Nullable Object value) {
		if((value instanceof Double && !Double.isFinite((Double)value)) || (value instanceof Float && !Float.isFinite((Float)value))) {
			return "null";
		}
		return JSONObject.valueToString(value);
	}

	@Nonnull
	private static String name(final @Nonnull EStructuralFeature feature) {
		Validate.notNull(feature, "'feature' must not be null");
		return valueToString(feature.getName()) + STRING_KEY_VALUE_SEPARATOR;
	}
}
