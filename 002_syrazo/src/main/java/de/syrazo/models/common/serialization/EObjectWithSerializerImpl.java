/*
 * Base EMF object that feeds its own change notifications to an optional serializer and passes
 * them on to its regular adapters through a replaceable notification queue. A small state machine
 * holds the serializer: with no serializer, notifications are ignored and serialization uses the
 * caller's fallback function; once a serializer is set, every notification goes through an
 * EObjectAdapter built on that serializer. eNotify first updates the serializer state and then, if
 * there are adapters and delivery is enabled, hands the notification to the queue proxy.
 */
package de.syrazo.models.common.serialization;

import de.syrazo.models.common.notify.EObjectAdapter;

import java.util.Objects;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EObjectWithSerializerImpl extends EObjectImpl implements EObjectWithSerializer {
	@SuppressWarnings("WeakerAccess")
	private interface State {
		@Nonnull Object getSerializedForm(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull Function<? super EObjectWithSerializer, ?> alternative);

		boolean isReadyToProcessNotifications();

		void process(final @Nonnull Notification notification);

		void setSerializer(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull EObjectSerializer<?> newSerializer);
	}

	@SuppressWarnings("WeakerAccess")
	private enum NoSerializerSet implements State {
		@Nonnull INSTANCE;

		@Override
		public @Nonnull Object getSerializedForm(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull Function<? super EObjectWithSerializer, ?> alternative) {
			// A null result from the fallback serializer fails here with a message naming this
			// object, so getSerializedForm never returns null.
			return Objects.requireNonNull(alternative.apply(context),
					() -> String.format("alternative serializer returned null for element '%s'", context));
		}

		@Override
		public boolean isReadyToProcessNotifications() {
			return false;
		}

		@Override
		public void process(final @Nonnull Notification notification) {
		}

		@Override
		public void setSerializer(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull EObjectSerializer<?> newSerializer) {
			// Setting a serializer is the only way out of this state.
			context.setState(new SerializerSet(newSerializer));
		}
	}

	@SuppressWarnings("WeakerAccess")
	private static final class SerializerSet implements State {
		private final @Nonnull EObjectSerializer<?> serializer;
		private final @Nonnull Adapter serializationAdapter;

		private SerializerSet(final @Nonnull EObjectSerializer<?> newSerializer) {
			this.serializer = newSerializer;
			this.serializationAdapter = new EObjectAdapter(newSerializer);
		}

		@Override
		public @Nonnull Object getSerializedForm(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull Function<? super EObjectWithSerializer, ?> alternative) {
			return this.serializer.getSerializedForm();
		}

		@Override
		public boolean isReadyToProcessNotifications() {
			return true;
		}

		@Override
		public void process(final @Nonnull Notification notification) {
			this.serializationAdapter.notifyChanged(notification);
		}

		@Override
		public void setSerializer(final @Nonnull EObjectWithSerializerImpl context, final @Nonnull EObjectSerializer<?> newSerializer) {
			// Setting the same serializer again is a no-op, which keeps the existing adapter; a
			// different serializer replaces the whole state with a new adapter.
			if (this.serializer == newSerializer) {
				return;
			}

			context.setState(new SerializerSet(newSerializer));
		}
	}

	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(EObjectWithSerializerImpl.class);
	/**
	 * Volatile, so a state swapped in by setSerializer on one thread is seen by threads calling
	 * eNotify or getSerializedForm.
	 */
	private volatile @Nonnull State serializerState = NoSerializerSet.INSTANCE;
	/**
	 * Starts with a blocking queue and is given resolveFromParent, which reads the root
	 * container's queue.
	 */
	private final @Nonnull MutableNotificationQueueProxy queueReference = new MutableNotificationQueueProxy(new BlockingNotificationQueue(), this::resolveFromParent);

	@Override
	public final boolean eNotificationRequired() {
		// While a serializer is set, notifications are always produced, even if EMF itself would
		// skip them because there are no adapters.
		return this.serializerState.isReadyToProcessNotifications() || super.eNotificationRequired();
	}

	@Override
	public final void eNotify(final Notification notification) {
		Objects.requireNonNull(notification, "'notification' must not be null");

		// The serializer is updated before the adapter and eDeliver checks, so it sees every
		// change even when regular delivery is turned off.
		this.serializerState.process(notification);

		final Adapter[] adapters = this.eBasicAdapterArray();
		if (adapters == null || adapters.length == 0) {
			return;
		}

		if (!eDeliver()) {
			return;
		}
		this.queueReference.add(notification, adapters);
	}

	@Override
	public final @Nonnull Object getSerializedForm(final @Nonnull Function<? super EObjectWithSerializer, ?> serializer) {
		Objects.requireNonNull(serializer, "'serializer' must not be null");
		return this.serializerState.getSerializedForm(this, serializer);
	}

	@Override
	public final void setNotificationQueue(final @Nonnull NotificationQueue queue) {
		Objects.requireNonNull(queue, "'queue' must not be null");
		this.queueReference.setValue(queue);
	}

	@Override
	public final void setSerializer(final @Nonnull EObjectSerializer<?> newSerializer) {
		Objects.requireNonNull(newSerializer, "'newSerializer' must not be null");
		this.serializerState.setSerializer(this, newSerializer);
	}

	private @Nullable NotificationQueue resolveFromParent() {
		// The queue is looked up on the root of the containment tree; if that root is not of this
		// type, a warning is logged and null is returned.
		final EObject rootContainer = EcoreUtil.getRootContainer(this);
		if (!(rootContainer instanceof EObjectWithSerializerImpl)) {
			LOGGER.warn("Root container of '{}' is not an '{}' but '{}", this, EObjectWithSerializerImpl.class.getName(), rootContainer);
			return null;
		}
		return ((EObjectWithSerializerImpl) rootContainer).queueReference.getValue().orElse(null);
	}

	private void setState(final @Nonnull State newState) {
		this.serializerState = newState;
	}
}
