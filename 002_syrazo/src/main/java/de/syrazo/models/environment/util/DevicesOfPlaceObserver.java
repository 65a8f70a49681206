package de.syrazo.models.environment.util;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;

/**
 * Observes the devices referencing a given place.
 * 
 * Devices are referring a place if their place identifier matches the place
 * identifier used when creating an instance of this class.
 * 
 */
public final class DevicesOfPlaceObserver implements ListAdapterUtility.ListObserver<Device> {

	/**
	 * A single adapter instance is shared by every observed device, so a Device's adapter list
	 * holds at most this one entry from this observer.
	 */
	private static final class PlaceIdentifierObserver extends SingletonAdapterImpl {
		
		@Nonnull
		private final String placeIdentifier;
		@Nonnull
		private final Consumer<? super Device> added;
		@Nonnull
		private final Consumer<? super Device> removed;
		
		PlaceIdentifierObserver(final @Nonnull String placeId, final @Nonnull Consumer<? super Device> addedDeviceConsumer, final @Nonnull Consumer<? super Device> removedDeviceConsumer) {
			this.placeIdentifier = Objects.requireNonNull(placeId, "'placeId' must not be null");
			this.added = Objects.requireNonNull(addedDeviceConsumer, "'addedDeviceConsumer' must not be null");
			this.removed = Objects.requireNonNull(removedDeviceConsumer, "'removedDeviceConsumer' must not be null");
		}
		
		/**
		 * Only place-identifier changes on Device notifiers matter; all other features and
		 * notifiers are ignored.
		 */
		@Override
		@SuppressWarnings("null")
		public void notifyChanged(final Notification notification) {
			if (notification.getFeature() != EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER) {
				return;
			}

			final Object notifier = notification.getNotifier();
			if (!(notifier instanceof Device)) {
				return;
			}
			
			final Device device = (Device)notifier;
			// Removal is reported before addition. When the old and new values are both this
			// place, the consumer sees a remove followed by an add.
			if (this.placeIdentifier.equals(notification.getOldValue())) {
				this.removed.accept(device);
			}
			
			if (this.placeIdentifier.equals(notification.getNewValue())) {
				this.added.accept(device);
			}
		}
		
		@Override
		public String toString() {
			return String.format("%s[placeIdentifier='%s']", this.getClass().getSimpleName(), this.placeIdentifier);
		}
		
		/**
		 * The adapter is attached first so later changes are seen. A device already in the place
		 * is reported at once, because no change notification will ever announce it.
		 */
		void startObserving(final @Nonnull Device device) {
			device.eAdapters().add(this);
			
			if (this.placeIdentifier.equals(device.getPlaceIdentifier())) {
				this.added.accept(device);
			}
		}
		
		/**
		 * No removed callback fires here, even if the device sat in this place; leaving the list
		 * is not reported as leaving the place.
		 */
		void stopObserving(final @Nonnull Device device) {
			device.eAdapters().remove(this);
		}
		
	}
	
	@Nonnull
	private final PlaceIdentifierObserver deviceObserver;

	/**
	 * Creates a new observer for the place with the given
	 * <code>placeId</code>.
	 * 
	 * @param placeId                The identifier of the place to observe.
	 * @param addedDeviceConsumer    A consumer accepting devices as they are added to
	 *                               the place. Must not be <code>null</code>.
	 * @param removedDeviceConsumer  A consumer accepting devices as they are removed
	 *                               from the place. Must not be <code>null</code>.
	 * @throws NullPointerException  if the given <code>placeId</code> is
	 *                               <code>null</code>
	 * @throws NullPointerException  if the given
	 *                               <code>addedDeviceConsumer</code> is
	 *                               <code>null</code>
	 * @throws NullPointerException  if the given
	 *                               <code>removedDeviceConsumer</code> is
	 *                               <code>null</code>
	 */
	public DevicesOfPlaceObserver(final @Nonnull String placeId, final @Nonnull Consumer<? super Device> addedDeviceConsumer, final @Nonnull Consumer<? super Device> removedDeviceConsumer) {
		// The arguments are checked here as well as in the inner constructor, so the exception
		// names this constructor's parameters.
		Objects.requireNonNull(placeId, "'placeId' must not be null");
		Objects.requireNonNull(addedDeviceConsumer, "'addedDeviceConsumer' must not be null");
		Objects.requireNonNull(removedDeviceConsumer, "'removedDeviceConsumer' must not be null");
		
		this.deviceObserver = new PlaceIdentifierObserver(placeId, addedDeviceConsumer, removedDeviceConsumer);
	}

	@Override
	public void added(final @Nonnull Device element) {
		Objects.requireNonNull(element, "'element' must not be null");
		
		this.deviceObserver.startObserving(element);
	}

	@Override
	public void disposed() {
		this.deviceObserver.dispose();
	}

	@Override
	public void removed(final @Nonnull Device element) {
		Objects.requireNonNull(element, "'element' must not be null");
		
		this.deviceObserver.stopObserving(element);
	}
	
	@Override
	public String toString() {
		return String.format("%s[deviceObserver='%s']", this.getClass().getSimpleName(), this.deviceObserver);
	}

}
