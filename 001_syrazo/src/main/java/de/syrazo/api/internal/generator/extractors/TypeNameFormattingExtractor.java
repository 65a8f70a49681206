/*
 * Template for name extractors: subclasses supply a raw name, and getTypeName rejects null
 * elements, then formats the raw name through one pattern fixed at construction.
 */
package de.syrazo.api.internal.generator.extractors;

public abstract class TypeNameFormattingExtractor<E> implements TypeNameExtractor<E> {

	private static final String PATTERN_NAME_ONLY = "%s";
	
	private final String pattern;
	

	protected TypeNameFormattingExtractor(final String typeNamePattern) {
		// Without a pattern, "%s" keeps the raw name as it is.
		this.pattern = typeNamePattern == null ? PATTERN_NAME_ONLY : typeNamePattern; 
	}
	

	
	@Override
	public final String getTypeName(final E element) {
		if (element == null) {
			throw new IllegalArgumentException("'element' argument must not be null");
		}
		
		return String.format(this.pattern, getUnformattedTypeName(element));
	}

	protected abstract String getUnformattedTypeName(final E element);
}
