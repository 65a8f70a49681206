/*
 * An element set keyed by the given identifier function that keeps a second, mapped set in step
 * with itself. The constructor attaches an ElementMapper as an observer, so elements added to or
 * removed from this set are mapped and then added to or removed from the target. Changes flow only
 * from this set into the target, never back. With the four-argument constructor, identifiers are
 * used unchanged when removing.
 */
package de.syrazo.runtime.service.drivermanagement.util.elementset.mapping;

import de.syrazo.runtime.service.drivermanagement.util.elementset.IdentifierFunction;
import de.syrazo.runtime.service.drivermanagement.util.elementset.MapBasedElementSet;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public final class OneWayMappingSet<E, R> extends MapBasedElementSet<E> implements MappingSet<E, R> {
	@Nonnull
	private static final MappingFunction<String, String> IDENTITY = (id) -> id;

	@Nonnull
	private final ObservableElementSet<R> mappedSet;

	public OneWayMappingSet(@Nonnull final String name, @Nonnull final IdentifierFunction<? super E> idFunction, @Nonnull final ObservableElementSet<R> target, @Nonnull final MappingFunction<? super E, ? extends R> mappingFunction) {
		this(name, idFunction, target, mappingFunction, IDENTITY);
	}

	public OneWayMappingSet(@Nonnull final String name, @Nonnull final IdentifierFunction<? super E> idFunction, @Nonnull final ObservableElementSet<R> target, @Nonnull final MappingFunction<? super E, ? extends R> mappingFunction, @Nonnull final MappingFunction<String, String> identifierMappingFunction) {
		super(name, idFunction);

		Validate.notNull(mappingFunction, "'mappingFunction' must not be null");
		Validate.notNull(identifierMappingFunction, "'identifierMappingFunction' must not be null");
		// The set returned by getMappedSet is the same instance the attached mapper writes into.
		this.mappedSet = Validate.notNull(target, "'target' must not be null");

		this.attach(new ElementMapper<E, R>(target, mappingFunction, identifierMappingFunction));
	}

	@Override
	@Nonnull
	public ObservableElementSet<R> getMappedSet() {
		return this.mappedSet;
	}
}
