package de.syrazo.models.common.util;

import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Reports the elements of a many-valued {@link EStructuralFeature} of an {@link EObject} to a
 * {@link ListObserver}: first every element the list holds when the observation starts, then every
 * element added to or removed from the list, until the returned {@link Disposeable} is disposed.
 */
public final class ListAdapterUtility {

	/**
	 * Receives the elements that enter and leave an observed list.
	 *
	 * @param <E> Type of the list elements
	 */
	public interface ListObserver<E> {

		/**
		 * Called for each element in the list when the observation starts and for each element
		 * added later.
		 *
		 * @param element the element, never null
		 */
		void added(@Nonnull E element);

		/**
		 * Called once when the observation is disposed; no further calls follow.
		 */
		void disposed();

		/**
		 * Called for each element removed from the list.
		 *
		 * @param element the element, never null
		 */
		void removed(@Nonnull E element);
	}

	/**
	 * Forwards the added and removed elements of one feature to the observer. Elements that are
	 * not instances of the element type are ignored.
	 */
	private static final class ListAdapter<E> extends AdapterImpl {
		private final @Nonnull EStructuralFeature feature;
		private final @Nonnull Class<E> elementType;
		private final @Nonnull ListObserver<? super E> observer;

		private ListAdapter(final @Nonnull EStructuralFeature observedFeature, final @Nonnull Class<E> type, final @Nonnull ListObserver<? super E> listObserver) {
			this.feature = observedFeature;
			this.elementType = type;
			this.observer = listObserver;
		}

		@Override
		public void notifyChanged(final Notification msg) {
			// The adapter sees every feature of the owner. Changes to other features are dropped
			// by an identity comparison.
			if(msg.getFeature() != this.feature) {
				return;
			}
			switch(msg.getEventType()) {
				case Notification.ADD:
					added(msg.getNewValue());
					break;
				case Notification.ADD_MANY:
					// ADD_MANY carries a collection of the new elements; each one is reported on
					// its own.
					for(final Object element : (Collection<?>)msg.getNewValue()) {
						added(element);
					}
					break;
				case Notification.REMOVE:
					removed(msg.getOldValue());
					break;
				case Notification.REMOVE_MANY:
					// REMOVE_MANY carries the removed elements as the old value.
					for(final Object element : (Collection<?>)msg.getOldValue()) {
						removed(element);
					}
					break;
				case Notification.SET:
					// An element replaced at an index leaves the list and its successor enters it.
					removed(msg.getOldValue());
					added(msg.getNewValue());
					break;
				default:
					// moves, unsets and adapter removals do not change the set of elements
					break;
			}
		}

		private void added(final Object element) {
			// isInstance is false for null and for other types, so such elements are skipped and
			// the observer never receives null.
			if(this.elementType.isInstance(element)) {
				this.observer.added(this.elementType.cast(element));
			}
		}

		private void removed(final Object element) {
			if(this.elementType.isInstance(element)) {
				this.observer.removed(this.elementType.cast(element));
			}
		}
	}

	private ListAdapterUtility() {
		// Utility Class cannot be constructed
	}

	/**
	 * Starts observing the list held by {@code feature} of {@code owner}. The elements already in
	 * the list are reported as added before this method returns.
	 *
	 * @param owner the object holding the list. Must not be null.
	 * @param feature the many-valued feature of the list. Must not be null.
	 * @param elementType the type of the reported elements; other elements are ignored. Must not be null.
	 * @param observer the observer to report to. Must not be null.
	 * @param <E> Type of the list elements
	 * @return the {@link Disposeable} that ends the observation and calls {@link ListObserver#disposed()}
	 */
	@Nonnull
	public static <E> Disposeable observe(final @Nonnull EObject owner, final @Nonnull EStructuralFeature feature, final @Nonnull Class<E> elementType,
			final @Nonnull ListObserver<? super E> observer) {
		Validate.notNull(owner, "'owner' must not be null");
		Validate.notNull(feature, "'feature' must not be null");
		Validate.notNull(elementType, "'elementType' must not be null");
		Validate.notNull(observer, "'observer' must not be null");
		// Single-valued features are rejected because the value is cast to a Collection below.
		Validate.isTrue(feature.isMany(), "feature '%s' is not many-valued", feature.getName());

		final ListAdapter<E> adapter = new ListAdapter<>(feature, elementType, observer);
		final Collection<?> list = (Collection<?>)owner.eGet(feature);
		final List<Object> current;
		// The adapter is attached and the current elements copied under the list's monitor, the
		// lock that GenericModelUtility takes for changes of a list.
		synchronized(list) {
			// Attaching the adapter before copying, both inside the lock, leaves no gap in which a
			// change is neither in the copy nor notified.
			GenericModelUtility.addAdapter(owner, adapter);
			current = GenericModelUtility.flatcopyManyFeature(list);
		}
		// The copy is reported outside the lock and through the same type filter as later changes.
		// A change by another thread may therefore reach the observer while this loop still runs.
		for(final Object element : current) {
			adapter.added(element);
		}
		return new AbstractDisposeable() {
			@Override
			protected void disposeHook() {
				// The adapter is removed first, so this thread reports no added or removed call
				// after disposed().
				GenericModelUtility.removeAdapter(owner, adapter);
				observer.disposed();
			}
		};
	}

}
