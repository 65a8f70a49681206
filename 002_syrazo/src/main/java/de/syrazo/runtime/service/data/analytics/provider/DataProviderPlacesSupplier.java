/*
 * Supplies a set of places and can be closed to release what it holds.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.PlaceElement;

import java.util.Set;
import java.util.function.Supplier;

interface DataProviderPlacesSupplier extends Supplier<Set<PlaceElement>>, AutoCloseable {}
