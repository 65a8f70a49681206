package de.syrazo.models.common.util;

import de.syrazo.models.common.util.patterns.ElementAdder;
import de.syrazo.models.common.util.patterns.ElementSelector;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectEList;

/**
 * Contains static checks etc.
 * 
 */
public final class GenericModelUtility {
	private GenericModelUtility() {
		// Utility Class cannot be constructed
	}

	/**
	 * Adds an {@link Adapter} to a {@link Notifier} under the monitor of the notifier's adapter list.
	 * 
	 * @param notifier The non-null {@link Notifier}.
	 * @param adapter The non-null {@link Adapter} to add.
	 */
	public static void addAdapter(final @Nonnull Notifier notifier, final @Nonnull Adapter adapter) {
		Validate.notNull(notifier, "argument 'notifier' must not be null");
		Validate.notNull(adapter, "argument 'adapter' must not be null");
		final EList<Adapter> adapters = notifier.eAdapters();
		synchronized(adapters) {
			adapters.add(adapter);
		}
	}

	/**
	 * Removes an {@link Adapter} from a {@link Notifier} under the monitor of the notifier's adapter list.
	 * 
	 * @param notifier The non-null {@link Notifier}.
	 * @param adapter The non-null {@link Adapter} to remove.
	 */
	public static void removeAdapter(final @Nonnull Notifier notifier, final @Nonnull Adapter adapter) {
		Validate.notNull(notifier, "argument 'notifier' must not be null");
		Validate.notNull(adapter, "argument 'adapter' must not be null");
		final EList<Adapter> adapters = notifier.eAdapters();
		synchronized(adapters) {
			adapters.remove(adapter);
		}
	}

	/**
	 * Atomic get of {@link EStructuralFeature} of an {@link EObject}
	 * <p>
	 * Wrapped {@link EObject#eGet(EStructuralFeature)} to ensure atomic accesses to current
	 * {@link EObject}. Allows for slim read-only synchronisation on model accesses via generated methods.
	 * 
	 * @param eObject {@link EObject} to get {@link EStructuralFeature} from
	 * @param feature {@link EStructuralFeature} in {@link EObject}
	 * @param <E> Type Parameter Result
	 * @return <E> Value of Feature execution
	 */
	@Nullable
	@Deprecated
	public static <E> E atomicGetValue(final @Nonnull
	EObject eObject, final @Nonnull
	EStructuralFeature feature) {
		Validate.notNull(eObject, "argument 'eObject' must not be null");
		Validate.notNull(feature, "argument 'feature' must not be null");
		return (E)eObject.eGet(feature);
	}

	/**
	 * Flat-copies the contents of a many-{@link EStructuralFeature}, i.e. <br >
	 * - {@link EList} | {@link EDataTypeUniqueEList} | {@link EStructuralFeatureEList} | {@link EContentsEList} |
	 * {@link EObjectResolvingEList}. <br >
	 * - and derivates.
	 * <p>
	 * The copy is synchronized with the content of the argument in similar fashion to what
	 * {@link EList#toArray()} offers.
	 * 
	 * @param toCopy Non-null reference to the source of the copy - must be a many-feature {@link EList}.
	 * @param <E> Type Parameter
	 * @return A non-null, fully detached new {@link List} with all elements from the feature.
	 */
	@Nonnull
	public static <E> List<E> flatcopyManyFeature(final @Nonnull Collection<? extends E> toCopy) {
		// The copy is retried until it is consistent. Concurrent writers are handled by validating
		// the copy and copying again, not by locking.
		Validate.notNull(toCopy, "argument toCopy must be not null");
		final boolean isEDataTypeUniqueEList = (toCopy instanceof EDataTypeUniqueEList<?>);
		final boolean isEObjectEList = (toCopy instanceof EObjectEList<?>);
		final boolean hasUniqueValues = isEDataTypeUniqueEList || isEObjectEList;
		// Lists that hold unique values are treated as null-free; every other kind may contain
		// nulls.
		final boolean hasNullValues = !hasUniqueValues;
		// An empty source returns a fresh list, so callers may always modify the result.
		if(toCopy.isEmpty()) {
			return new ArrayList<E>(0);
		}
		else {
			// This loop only exits through a validated copy or an NPE, so a list that changes
			// without pause can make it spin.
			while(true) {
				try {
					// An exception thrown while copying goes to the retry handlers below.
					final ArrayList<E> copy = new ArrayList<E>(toCopy);
					if(validateCopyOfManyFeature(copy, toCopy.size(), hasUniqueValues, hasNullValues)) {
						return copy;
					}
				}
				catch(final ArrayIndexOutOfBoundsException aioobe) {
					/* retry */
				}
				catch(final ConcurrentModificationException cme) {
					/* retry */
				}
				catch(final NullPointerException npe) { // NOPMD
					/*
					 * There was a deletion, null pointer may ensue This leads to a concurrency failure and can only
					 * return an empty list
					 */
					return new ArrayList<E>(0);
				}
			}
		}
	}

	/**
	 * Flat-copies the contexts of a many-{@link EReference}, similar to {@link #flatcopyManyFeature(Collection)}.
	 * 
	 * @param eObject The {@link EObject} that hosts the reference as non-null value.
	 * @param reference The non-null many-{@link EReference}, i.e. {@link EReference#isMany()} returns true,
	 *        hosted in the {@link EObject}.
	 * @param <E> Type Parameter
	 * @return A non-null, fully detached new {@link List} with all elements from the host.
	 */
	@Nonnull
	public static <E> List<E> flatcopyManyReference(final @Nonnull EObject eObject, final @Nonnull EReference reference) {
		Validate.notNull(eObject, "eObject must be not null");
		Validate.notNull(reference, "reference must be not null");
		if(reference.isMany() == false) {
			throw new IllegalArgumentException(MessageFormat.format("reference {0} is not a many {1}", reference, EReference.class.getSimpleName()));
		}
		// A null value for the feature is treated as an empty list.
		final EList<? extends E> toCopy = (EList<? extends E>)getTypedValue(eObject, reference);
		if(toCopy == null) {
			return new ArrayList<E>(0);
		}
		return flatcopyManyFeature(toCopy);
	}

	/**
	 * Will return the first object in the container that matches the selector filter.
	 * 
	 * @param container Non-null {@link Collection} containing a set of objects to search.
	 * @param selector Non-null {@link ElementSelector} use to filter objects.
	 * @param <E> Type Parameter
	 * @return The first element in the container that is accepted by the filter.
	 */
	@Nonnull
	public static <E> E get(final @Nonnull Iterable<? extends E> container, final @Nonnull ElementSelector<E> selector) {
		// Null is never returned; a missing match becomes an exception.
		E elem = getOrNull(container, selector);
		if(elem != null) {
			return elem;
		}
		throw new IllegalStateException("no element selected by filter " + selector);
	}

	/**
	 * Will return the first object in the container that matches the selector filter or adds an object.
	 * 
	 * @param container Non-null {@link Collection} containing a set of objects to search.
	 * @param selector Non-null {@link ElementSelector} use to filter objects.
	 * @param adder Non-null {@link ElementAdder} to add a new object to the container if nothing is found.
	 * @param <E> Type Parameter
	 * @return The first element in the container that is accepted by the filter or a newly added element.
	 */
	@Nonnull
	public static <E> E getOrCreate(final @Nonnull Collection<E> container, final @Nonnull ElementSelector<? super E> selector, final @Nonnull ElementAdder<E> adder) {
		Validate.notNull(container, "'container' must not be null");
		Validate.notNull(selector, "'filter' must not be null");
		Validate.notNull(adder, "'adder' must not be null");

		// Lookup and add run under the container's monitor. Two callers that both lock the
		// container cannot both add a matching element.
		synchronized(container) {
			for(E elem : container) {
				// Null elements are skipped, so a selector never receives null.
				if(elem != null && selector.check(elem)) {
					return elem;
				}
			}
			return adder.addTo(container);
		}
	}

	/**
	 * Returns the first non-null element of the container that matches the selector, synchronized on the container.
	 * 
	 * @param container Non-null {@link Collection} containing a set of objects to search.
	 * @param selector Non-null {@link ElementSelector} use to filter objects.
	 * @param <E> Type Parameter
	 * @return The first element in the container that is accepted by the filter, or null if there is none.
	 */
	@Nullable
	public static <E> E getOrNull(final Iterable<? extends E> container, final ElementSelector<? super E> selector) {
		Validate.notNull(container, "container must not be null");
		Validate.notNull(selector, "filter must not be null");

		// This only excludes writers that synchronize on the same container object.
		synchronized(container) {
			for(E elem : container) {
				if(elem != null && selector.check(elem)) {
					return elem;
				}
			}
			return null;
		}
	}

	/**
	 * Synchronized and typed of various {@link EObject#eGet(EStructuralFeature)}.
	 * <p>
	 * Wrapped {@link EObject#eGet(EStructuralFeature)} to ensure atomic accesses to current
	 * {@link org.eclipse.emf.ecore.EObject}. Allows for slim read-only synchronisation on model accesses via
	 * generated methods.
	 * 
	 * @param eObject The non-null {@link EObject}.
	 * @param feature The non-null {@link EStructuralFeature} in {@code eObject}.
	 * @param <E> Type of the feature.
	 * @return The value of the feature for the {@link EObject}.
	 */
	@Nullable
	public static <E> E getTypedValue(final @Nonnull EObject eObject, final @Nonnull EStructuralFeature feature) {
		Validate.notNull(eObject, "argument 'eObject' must not be null");
		Validate.notNull(feature, "argument 'feature' must not be null");
		@SuppressWarnings("unchecked")
		final E ret = (E)eObject.eGet(feature);
		return ret;
	}

	/**
	 * Defensively updates the value of a property only if it is different to the previous value.
	 * 
	 * @param eObject The non-null {@link EObject}.
	 * @param feature The non-null {@link EStructuralFeature} in {@code eObject}.
	 * @param newValue The new value for the property.
	 */
	public static void updateFeatureTo(final @Nonnull EObject eObject, final @Nonnull EStructuralFeature feature, final @Nullable Object newValue) {
		Validate.notNull(eObject, "eObject must not be null");
		Validate.notNull(feature, "feature must not be null");

		// The read, comparison and write run under the eObject lock, so an unchanged value fires
		// no eSet notification. For example, setting "a" when the value is already "a" does
		// nothing.
		synchronized(eObject) {
			final Object oldValue = eObject.eGet(feature);
			if(oldValue == null && newValue == null) {
				return;
			}
			else if(oldValue != null && oldValue.equals(newValue)) {
				return;
			}
			else {
				eObject.eSet(feature, newValue);
			}
		}
	}

	/**
	 * A copy is accepted only if its size equals the source size read just afterwards. For
	 * uniqueness-typed lists it must also contain no null and no duplicate. The duplicate check is
	 * quadratic: 100 elements cost up to 10,000 comparisons.
	 */
	private static boolean validateCopyOfManyFeature(final @Nonnull List<?> copy, final int originalSize, final boolean hasOnlyUniques, final boolean hasNullValues) {
		assert copy != null;
		assert originalSize >= 0;
		assert !(hasNullValues && hasOnlyUniques);
		if(copy.size() != originalSize) {
			return false;
		}
		for(int i = 0; i < copy.size(); i++) {
			final Object e = copy.get(i);
			if(!hasNullValues && (e == null)) {
				return false;
			}
			if(hasOnlyUniques && (Collections.frequency(copy, e) > 1)) {
				return false;
			}
		}
		return true;
	}
}
