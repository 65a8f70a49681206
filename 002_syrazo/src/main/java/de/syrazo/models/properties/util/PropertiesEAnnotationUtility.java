package de.syrazo.models.properties.util;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Helper for the properties EAnnotation.
 * </p>
 *
 */
public final class PropertiesEAnnotationUtility {

	/**
	 * The {@link Logger}.
	 */
	public static final transient Logger LOG = LoggerFactory.getLogger(PropertiesEAnnotationUtility.class);

	/**
	 * The source of the annotation.
	 */
	public static final transient String ANNOTATION_SOURCE = "de.syrazo.models.properties";

	/**
	 * The key for the minimum value in the annotation.
	 */
	public static final transient String ANNOTATION_ENTRY_MINIMUM = "minimum";

	/**
	 * The key for the maximum value in the annotation.
	 */
	public static final transient String ANNOTATION_ENTRY_MAXIMUM = "maximum";

	/**
	 * The key for the unit in the annotation.
	 */
	public static final transient String ANNOTATION_ENTRY_UNIT = "unit";

	/**
	 * Private so the class cannot be instantiated; all members are static.
	 */
	private PropertiesEAnnotationUtility() {
		// do nothing, because this is a utility class
	}

	/**
	 * <p>
	 * Returns the properties EAnnotation.
	 * </p>
	 * 
	 * @param modelElement The EModelElement with the properties EAnnotation.
	 * @return The properties EAnnotation in modelElement.
	 */
	private static EAnnotation getPropertiesEAnnotation(EModelElement modelElement) {
		// A null element is rejected with an exception, while an element without the annotation
		// gives null from the public getters.
		if (modelElement == null) {
			throw new IllegalArgumentException("modelElement argument must not be null");
		}

		return modelElement.getEAnnotation(ANNOTATION_SOURCE);
	}

	/**
	 * <p>
	 * Returns the minimum value from the given modelElements properties EAnnotation.
	 * </p>
	 * 
	 * @param modelElement The EModelElement with the properties EAnnotation.
	 * @return The minimum value if defined and valid or {@code null} otherwise.
	 */
	public static Double getMinimumFromAnnotation(EModelElement modelElement) {
		EAnnotation eAnnotation = getPropertiesEAnnotation(modelElement);
		if (eAnnotation == null) {
			return null;
		}
		return getMinimum(eAnnotation);
	}

	/**
	 * <p>
	 * Returns the maximum value from the given modelElements properties EAnnotation.
	 * </p>
	 * 
	 * @param modelElement The EModelElement with the properties EAnnotation.
	 * @return The maximum value if defined and valid or {@code null} otherwise.
	 */
	public static Double getMaximumFromAnnotation(EModelElement modelElement) {
		EAnnotation eAnnotation = getPropertiesEAnnotation(modelElement);
		if (eAnnotation == null) {
			return null;
		}
		return getMaximum(eAnnotation);
	}

	/**
	 * <p>
	 * Returns the unit value from the given modelElements properties EAnnotation.
	 * </p>
	 * 
	 * @param modelElement The EModelElement with the properties EAnnotation.
	 * @return The unit value if defined or {@code null} otherwise.
	 */
	public static String getUnitFromAnnotation(EModelElement modelElement) {
		EAnnotation eAnnotation = getPropertiesEAnnotation(modelElement);
		if (eAnnotation == null) {
			return null;
		}
		// The unit is returned as stored, without any parsing or check, so an empty entry comes
		// back as an empty string.
		return eAnnotation.getDetails().get(ANNOTATION_ENTRY_UNIT);
	}

	/**
	 * <p>
	 * Returns the minimum value from the given properties EAnnotation.
	 * </p>
	 * 
	 * @param eAnnotation The properties EAnnotation.
	 * @return The minimum value if defined and valid or {@code null} otherwise.
	 */
	private static Double getMinimum(EAnnotation eAnnotation) {
		if (eAnnotation == null) {
			throw new IllegalArgumentException("eAnnotation argument must not be null");
		}

		// A missing entry and a value that does not parse both give null, so callers cannot tell
		// the two apart; only the latter is logged.
		String value = eAnnotation.getDetails().get(ANNOTATION_ENTRY_MINIMUM);
		if (value == null) {
			return null;
		}
		try {
			// Double.valueOf also accepts forms like "NaN", "Infinity" and "1e3", which are
			// returned as they are, without any range check.
			return Double.valueOf(value);
		}
		catch (NumberFormatException e) {
			LOG.warn("Entry 'minimum' has a non-number value '" + value + "' in annotation '" + eAnnotation
					+ "'. Entry will be ignored.", e);
			return null;
		}
	}

	/**
	 * <p>
	 * Returns the maximum value from the given properties EAnnotation.
	 * </p>
	 * 
	 * @param eAnnotation The properties EAnnotation.
	 * @return The maximum value if defined and valid or {@code null} otherwise.
	 */
	private static Double getMaximum(EAnnotation eAnnotation) {
		if (eAnnotation == null) {
			throw new IllegalArgumentException("eAnnotation argument must not be null");
		}

		// The same rules as for the minimum apply; the two values are never compared against each
		// other.
		String value = eAnnotation.getDetails().get(ANNOTATION_ENTRY_MAXIMUM);
		if (value == null) {
			return null;
		}
		try {
			return Double.valueOf(value);
		}
		catch (NumberFormatException e) {
			LOG.warn("Entry 'maximum' has a non-number value '" + value + "' in annotation '" + eAnnotation
					+ "'. Entry will be ignored.", e);
			return null;
		}
	}
}
