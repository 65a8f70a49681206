package de.syrazo.runtime.service.bus.request;

import de.syrazo.models.common.ModelEvent;
import de.syrazo.runtime.service.bus.request.jaxb.ModelEventResponseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Event response message that will be delivered on model events that are due to
 * existing subscriptions.
 * 
 * @see ModelEvent
 */
@XmlJavaTypeAdapter(ModelEventResponseAdapter.class)
public final class ModelEventResponse extends SubscribeResponse {
	/**
	 * Construct new <tt>ModelEventResponse</tt> with multiple values.
	 * 
	 * @param requestIdentifier
	 *            unique identifier for this <tt>ModelEventResponse</tt>
	 *            transaction
	 * @param newModelValues
	 *            new object values according to the initially requested object
	 *            query, may be <tt>null</tt> if no value should be sent
	 * 
	 * @return <tt>ModelEventResponse</tt> that represents a model event at the
	 *         moment the event occured
	 */
	public static ModelEventResponse createForMultipleValues(
			String requestIdentifier, Collection<?> newModelValues) {
		// A null collection is allowed here and results in an empty newValues list.
		return new ModelEventResponse(requestIdentifier, newModelValues);
	}

	/**
	 * Construct new <tt>ModelEventResponse</tt> with one value.
	 * 
	 * @param requestIdentifier
	 *            unique identifier for this <tt>ModelEventResponse</tt>
	 *            transaction
	 * @param newModelValue
	 *            new object value according to the initially requested object
	 *            query
	 * 
	 * @return <tt>ModelEventResponse</tt> that represents a model event at the
	 *         moment the event occured
	 */
	public static ModelEventResponse createForSingleValue(
			String requestIdentifier, Object newModelValue) {
		// The value is wrapped as given, so a null value gives a one-element list holding null,
		// not an empty list.
		return new ModelEventResponse(requestIdentifier, newModelValue);
	}

	/**
	 * Construct a new <tt>ModelEventResponse</tt>. The response is created at
	 * the moment when the method is called and will be send to the client that
	 * has initially requested the events.
	 * 
	 * @param requestIdentifier
	 *            unique identifier for this <tt>ModelEventResponse</tt>
	 *            transaction
	 * @param newModelValues
	 *            new object values according to the initially requested object
	 *            query, must not be <tt>null</tt>
	 * 
	 * @return the associated {@link ModelAPIResponse}
	 */
	public static ModelAPIResponse createForValueArray(
			String requestIdentifier, Object[] newModelValues) {
		// This method checks for null itself, because Arrays.asList would otherwise be reached
		// with a null array.
		if (newModelValues == null) {
			throw new IllegalArgumentException(
					"newModelValues argument must not be null");
		}
		// Arrays.asList wraps the array without copying it, but the private constructor copies it
		// when there are two or more elements.
		return createForMultipleValues(requestIdentifier,
				Arrays.asList(newModelValues));
	}

	/**
	 * The object values according to the initially requested object query.
	 * <p>
	 * This <code>List</code> is unmodifiable.
	 * </p>
	 * <p>
	 * If more than one object value is delivered with this event, the attribute
	 * contains data for each given object and keeps the same order.
	 * </p>
	 */
	public final List<Object> newValues;

	/**
	 * This helper lets the public constructor reject a null event with IllegalArgumentException
	 * before event.getValues() is evaluated in the this(...) call.
	 */
	private static String getSubscriptionID(ModelEvent event) {
		if (event == null) {
			throw new IllegalArgumentException("event argument must not be null");
		}
		return event.getSubscriptionID();
	}

	/**
	 * Construct a new <tt>ModelEventResponse</tt>. The response is created at
	 * the moment when the method is called and will be send to the client that
	 * has initially requested the events.
	 * 
	 * @param event
	 *            the corresponding {@link ModelEvent}
	 * 
	 * @throws IllegalArgumentException
	 *             if {@code event} is <code>null</code>
	 */
	public ModelEventResponse(ModelEvent event) {
		// The subscription ID of the event becomes the request identifier of the response.
		this(getSubscriptionID(event), event.getValues());
	}

	@SuppressWarnings("unchecked")
	private ModelEventResponse(String requestIdentifier,
			Collection<?> newModelValues) {
		super(requestIdentifier);

		if (newModelValues == null) {
			newValues = Collections.emptyList();
		} else {
			// Locking on the collection keeps size(), iterator() and the copy consistent if the
			// caller guards the same collection with its own monitor. For example, a synchronized
			// wrapper locks on itself.
			synchronized (newModelValues) {
				// The list is chosen by size: 0 elements gives the empty list, 1 gives a
				// singleton, and 2 or more gives a read-only copy, so newValues is never null.
				switch (newModelValues.size()) {
				case 0:
					newValues = Collections.emptyList();
					break;
				case 1:
					newValues = Collections
							.singletonList(newModelValues.iterator().next());
					break;
				default:
					// This is a copy, so later changes to the source collection do not reach
					// newValues.
					newValues = Collections
							.unmodifiableList(new ArrayList<Object>(
									newModelValues));
					break;
				}
			}
		}
	}

	/**
	 * This constructor is chosen for a non-Collection argument. A Collection argument selects the
	 * other constructor, even when it comes through createForSingleValue.
	 */
	private ModelEventResponse(String requestIdentifier,
			Object newModelValue) {
		super(requestIdentifier);
		newValues = Collections.singletonList(newModelValue);
	}
}
