/*
 * Reads a boolean marker from an Ecore annotation on a model element, found under a fixed source
 * key with the "isIOLITEAPI" detail.
 */
package de.syrazo.api.internal.generator.strategy;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;

class IOLITEAPIEAnnotationUtility {

	private static final String EANNOTATION_SOURCE = "http://www.syrazo.de/api";

	private static final String EANNOTATION_DETAILS_isIOLITEAPI = "isIOLITEAPI";

	/**
	 * The constructor throws, so this holder of static methods is never instantiated, even
	 * reflectively.
	 */
	private IOLITEAPIEAnnotationUtility() {
		throw new UnsupportedOperationException();
	}

	/**
	 * A missing annotation, a missing detail, or any value other than "true" (case ignored) all
	 * give false.
	 */
	public static boolean isIOLITEAPI(final EModelElement element) {
		if (element == null) {
			throw new IllegalArgumentException("'element' argument must not be null");
		}
		final EAnnotation eAnnotation = element.getEAnnotation(EANNOTATION_SOURCE);
		if (eAnnotation != null) {
			final String permissionDetailsValue = eAnnotation.getDetails().get(EANNOTATION_DETAILS_isIOLITEAPI);
			return permissionDetailsValue != null && Boolean.parseBoolean(permissionDetailsValue);
		}
		return false;
	}

}
