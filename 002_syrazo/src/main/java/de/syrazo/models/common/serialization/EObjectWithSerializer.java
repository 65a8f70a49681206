package de.syrazo.models.common.serialization;

import java.util.function.Function;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EObject;

/**
 * Model object that can produce its own serialized form and routes its change events through a
 * configurable queue.
 */
public interface EObjectWithSerializer extends EObject {
	/**
	 * Get the serialized form of this EObject.
	 * @param alternativeSerializer The serializer to use, in case a custom serializer has not been set
	 * @return Serialized form of this EObject
	 */
	@Nonnull Object getSerializedForm(final @Nonnull Function<? super EObjectWithSerializer, ?> alternativeSerializer);

	/**
	 * Sets the queue this object's events are delivered to.
	 *
	 * @param notificationRegistry the queue to deliver the events to
	 */
	void setNotificationQueue(@Nonnull final NotificationQueue notificationRegistry);

	/**
	 * Set the serializer of this {@link EObjectWithSerializer object}.
	 *
	 * @param serializer the serializer
	 */
	void setSerializer(@Nonnull final EObjectSerializer<?> serializer);
}
