/*
 * Shared string constants and helpers that render Ecore type parameters as Java source text. Each
 * parameter's name, declaration or bound name is delegated back to a TypeGeneratorStrategy. The
 * punctuation lives here while the naming rules stay in the strategy.
 */
package de.syrazo.api.internal.generator.strategy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.ETypeParameter;

public final class TypeGeneratorStrategyUtility {

	public static final String EMPTY_STRING = "";

	private static final String COMMA_SPACE = ", ";

	public static final String KEYWORD_EXTENDS = "extends";

	/**
	 * The type-parameter, operation-parameter and extends-type separators all share one ", "
	 * literal.
	 */
	public static final String SEPARATOR_TYPE_PARAMETER = COMMA_SPACE;

	public static final String SEPARATOR_OPERATION_PARAMETER = COMMA_SPACE;

	public static final String SEPARATOR_EXTENDS_TYPES = COMMA_SPACE;

	public static final char SPACE = ' ';

	public static final String PATTERN_STRING_DOT_STRING = "%s.%s";

	/**
	 * Evaluates to "java.util.List<%s>", so formatting it with "Foo" gives "java.util.List<Foo>".
	 */
	public static final String PATTERN_JAVA_UTIL_LIST = List.class.getName() + "<%s>";

	public static String getTypeParameters(final Collection<ETypeParameter> eTypeParameters,
			final TypeGeneratorStrategy strategy) {
		return getTypeParameters(eTypeParameters, strategy, false);
	}

	public static String getTypeParametersDeclaration(final Collection<ETypeParameter> eTypeParameters,
			final TypeGeneratorStrategy strategy) {
		return getTypeParameters(eTypeParameters, strategy, true);
	}

	/**
	 * An empty collection yields the empty string rather than "<>", so callers can append the
	 * result unconditionally. The declaration flag picks strategy.declaration over strategy.name;
	 * for parameters T and K the plain form is "<T, K>".
	 */
	private static String getTypeParameters(final Collection<ETypeParameter> eTypeParameters,
			final TypeGeneratorStrategy strategy, final boolean declaration) {
		if (eTypeParameters == null) {
			throw new IllegalArgumentException("'eTypeParameters' argument must not be null");
		}
		if (strategy == null) {
			throw new IllegalArgumentException("'strategy' argument must not be null");
		}
		if (eTypeParameters.isEmpty()) {
			return EMPTY_STRING;
		}
		final StringBuilder typeParametersString = new StringBuilder();
		typeParametersString.append('<');
		for(final Iterator<ETypeParameter> i = eTypeParameters.iterator();i.hasNext();) {
			// The conditional evaluates only one branch, so i.next() advances exactly once per
			// pass and no parameter is skipped.
			typeParametersString.append(declaration ? strategy.declaration(i.next()) : strategy.name(i.next()));
			if (i.hasNext()) {
				typeParametersString.append(SEPARATOR_TYPE_PARAMETER);
			}
		}
		typeParametersString.append('>');
		return typeParametersString.toString();
	}

	/**
	 * Without bounds this returns the parameter name alone. With bounds it appends " extends " and
	 * each bound's qualified name, joined by " & "; T bounded by a.Foo and a.Bar gives "T extends
	 * a.Foo & a.Bar".
	 */
	public static String getTypeParameterDeclaration(final ETypeParameter eTypeParameter,
			final TypeGeneratorStrategy strategy) {
		if (eTypeParameter == null) {
			throw new IllegalArgumentException("'eTypeParameter' argument must not be null");
		}
		final EList<EGenericType> eBounds = eTypeParameter.getEBounds();
		if (eBounds.isEmpty()) {
			return strategy.name(eTypeParameter);
		} else {
			final StringBuilder typeParameterString = new StringBuilder(strategy.name(eTypeParameter));
			typeParameterString.append(' ');
			typeParameterString.append(KEYWORD_EXTENDS);
			typeParameterString.append(' ');
			for(final Iterator<EGenericType> i = eBounds.iterator();i.hasNext();) {
				typeParameterString.append(strategy.qualifiedName(i.next().getEClassifier()));
				if (i.hasNext()) {
					typeParameterString.append(" & ");
				}
			}
			return typeParameterString.toString();
		}
	}

}
