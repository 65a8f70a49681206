package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.SubscribeRequestAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Request for the subscription of value changes of an object inside the Model
 * API.
 *
 * @see SubscribeResponse
 */
@XmlJavaTypeAdapter(SubscribeRequestAdapter.class)
public final class SubscribeRequest extends ModelAPIRequest {
	/**
	 * A query that specifies the object to register the subscription to.
	 * <p>
	 * The <tt>objectQuery</tt> field must represent a valid query as
	 * defined by the specified query language of the Model API.
	 * </p>
	 */
	public final String objectQuery;

	/**
	 * Object to call if registered values change.
	 */
	public final Object callback;

	/**
	 * The minimum interval in milliseconds in which a callback may be sent.
	 * <p>
	 * If the value is <code>0</code> no limitations are set. Negative values
	 * passed to the constructor are stored as <code>0</code>.
	 * </p>
	 */
	public final long minimumUpdateInterval;

	/**
	 * Creates a new <tt>SubscribeRequest</tt> with no minimum update interval.
	 *
	 * @param requestIdentifier
	 *            unique identifier of this request
	 * @param modelIdentifier
	 *            ID of the model the query should be executed on
	 * @param objectToObserveQuery
	 *            string that represents a query on the objects that should have
	 *            an registered observer.
	 * @param subscribeCallback
	 *            subscription callback object to call on the event of an object
	 *            value change inside the object domain that has been covered by
	 *            the query
	 */
	public SubscribeRequest(String requestIdentifier,
			String modelIdentifier,
			String objectToObserveQuery,
			Object subscribeCallback) {
		// An interval of 0 means no rate limit.
		this(requestIdentifier, modelIdentifier, objectToObserveQuery, subscribeCallback, 0L);
	}

	/**
	 * Creates a new <tt>SubscribeRequest</tt>.
	 *
	 * @param requestIdentifier
	 *            unique identifier of this request
	 * @param modelIdentifier
	 *            ID of the model the query should be executed on
	 * @param objectToObserveQuery
	 *            string that represents a query on the objects that should have
	 *            an registered observer.
	 * @param subscribeCallback
	 *            subscription callback object to call on the event of an object
	 *            value change inside the object domain that has been covered by
	 *            the query
	 * @param minimumUpdateInterval
	 *            the minimum interval in milliseconds in which a callback may
	 *            be sent.
	 *
	 * @see #minimumUpdateInterval
	 */
	public SubscribeRequest(String requestIdentifier,
			String modelIdentifier,
			String objectToObserveQuery,
			Object subscribeCallback, long minimumUpdateInterval) {
		super(requestIdentifier, modelIdentifier);

		// The query is checked before the callback, so when both are null only the query error is
		// reported.
		if (objectToObserveQuery == null) {
			throw new IllegalArgumentException("objectToObserveQuery argument"
					+ " must not be null in method SubscribeResponse");
		} else if (subscribeCallback == null) {
			throw new IllegalArgumentException("subscribeCallback argument must"
					+ " not be null in method SubscribeRequest");
		}

		objectQuery = objectToObserveQuery;
		callback = subscribeCallback;

		// Zero and negative intervals both become 0, meaning no limit, so the field is never
		// negative. For example, -5 is stored as 0.
		if (minimumUpdateInterval > 0L) {
			this.minimumUpdateInterval = minimumUpdateInterval;
		} else {
			this.minimumUpdateInterval = 0L;
		}
	}
}
