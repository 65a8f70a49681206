/*
 * Keeps the graphical symbol URI of a property's element in step with the resolver of that
 * element's profile. run() walks from property to element to profile to resolver, logging and
 * stopping if the element or profile is null. It compares the resolver by identity with the one
 * seen last time and, if unchanged, just reruns the cached action. On a change it caches either a
 * no-op or a ResolveAndSetSymbolURI bound to that resolver and element, depending on whether the
 * property takes part in resolving.
 */
package de.syrazo.models.properties.util;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Updates {@link ElementWithProperties#getGraphicalSymbolURI()} of the element of a {@link Property}. The
 * implementation tries to be efficient by only updating the URI if
 * {@link GraphicalSymbolResolverUtility#isInvolvedInSymbolResolving(GraphicalSymbolResolver, Property)} returns <code>true</code> for
 * the resolver of the element's profile. The decision is cached until the resolver of the profile changes.
 */
public final class PropertyBasedGraphicalSymbolUpdate implements Runnable {

	/**
	 * Shared no-op action, so that update never holds null.
	 */
	@Nonnull
	private static final Runnable
		EMPTY = new Runnable() {

			@Override
			public void
			run() {
				// Nothing todo here!
			}

		};

	private static final Logger
		LOG =
			LoggerFactory.getLogger(
				PropertyBasedGraphicalSymbolUpdate.class
			);

	@Nonnull
	private final Property<?>
		property;

	/**
	 * Resolver seen on the previous run; it starts as null, so a profile with no resolver on the
	 * first run matches it and runs EMPTY.
	 */
	@Nullable
	private GraphicalSymbolResolver
		lastSymbol;

	/**
	 * Cached action for lastSymbol, kept so that repeated runs skip the involvement check.
	 */
	@Nonnull
	private volatile Runnable
		update = PropertyBasedGraphicalSymbolUpdate.EMPTY;

	public
	PropertyBasedGraphicalSymbolUpdate(
		@Nonnull final Property<?> propertyToUpdate
	)
	{
		super();

		this.property =
			Validate.notNull(
				propertyToUpdate,
				"'propertyToUpdate' must not be null"
			);
	}

	/**
	 * Resolves and sets the graphical symbol URI of the property's element. The URI is only updated if
	 * {@link GraphicalSymbolResolverUtility#isInvolvedInSymbolResolving(GraphicalSymbolResolver, Property)} returns <code>true</code> for
	 * the current resolver.
	 */
	@Override
	public void
	run()
	{
		final ElementWithProperties
			element =
				this.property.getElement();

		if (element == null)
		{
			PropertyBasedGraphicalSymbolUpdate.LOG.error(
				"{} is null in property '{}'",
				PropertiesPackage.Literals.PROPERTY__ELEMENT.getName(),
				this.property
			);

			return;
		}

		final PropertyProfile
			profile =
				element.getProfile();

		if (profile == null)
		{
			PropertyBasedGraphicalSymbolUpdate.LOG.error(
				"{} is null in element '{}'",
				PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__PROFILE.getName(),
				element
			);

			return;
		}

		final GraphicalSymbolResolver
			graphicalSymbol =
				profile.getGraphicalSymbol();

		// Identity comparison: a distinct but equal resolver instance counts as a change and
		// re-evaluates involvement.
		if (graphicalSymbol == this.lastSymbol)
		{
			this.update.run();

			return;
		}

		// Recorded before choosing the action so the next run with this resolver takes the cached
		// path, whichever action is chosen.
		this.lastSymbol = graphicalSymbol;

		if (graphicalSymbol == null)
		{
			this.update = PropertyBasedGraphicalSymbolUpdate.EMPTY;
		} else
		{
			if (!GraphicalSymbolResolverUtility.isInvolvedInSymbolResolving(graphicalSymbol, this.property))
			{
				this.update = PropertyBasedGraphicalSymbolUpdate.EMPTY;
			} else
			{
				// The element captured here is reused on every later run with the same resolver.
				this.update =
					new ResolveAndSetSymbolURI(
						graphicalSymbol,
						element
					);

				// Runs once now, because the cached branch above was not taken on this call.
				this.update.run();
			}
		}
	}

	private static final class
	ResolveAndSetSymbolURI
		implements
			Runnable
	{

		@Nonnull
		private final GraphicalSymbolResolver
			symbol;

		@Nonnull
		private final ElementWithProperties
			element;

		private
		ResolveAndSetSymbolURI(
			@Nonnull final GraphicalSymbolResolver graphicalSymbol,
			@Nonnull final ElementWithProperties elementWithProperties
		)
		{
			super();

			this.symbol = graphicalSymbol;
			this.element = elementWithProperties;
		}

		@Override
		public void
		run()
		{
			final String
				symbolURI =
					this.symbol.getSymbolURI(this.element);

			// A null URI leaves the element's current URI unchanged instead of clearing it.
			if (symbolURI == null)
			{
				PropertyBasedGraphicalSymbolUpdate.LOG.error(
					"{} of profile '{}' returned null in '{}'. Skipping symbol update.",
					PropertiesPackage.Literals.GRAPHICAL_SYMBOL_RESOLVER.getName(),
					this.element.getProfile(),
					PropertiesPackage.Literals.GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES.getName()
				);

				return;
			}

			this.element.setGraphicalSymbolURI(symbolURI);
		}

	}

}
