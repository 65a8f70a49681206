/*
 * An element set that also exposes a second set of its elements mapped to type R.
 */
package de.syrazo.runtime.service.drivermanagement.util.elementset.mapping;

import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;

import javax.annotation.Nonnull;

public interface MappingSet<E, R> extends ObservableElementSet<E> {
	@Nonnull
	ObservableElementSet<R> getMappedSet();
}
