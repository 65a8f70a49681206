package de.syrazo.runtime.service.bus.request;

import java.util.Set;

/**
 * The <tt>ModelAPI</tt> interface defines the public Model API that connectors
 * supposed to offer.
 */
public interface ModelAPI {
	/**
	 * @return an <tt>Set</tt> with the identifiers of all registered models to
	 *         this Model API.
	 */
	public Set<String> getModelIDs();

	/**
	 * Execute a query on objects of a model.
	 * 
	 * @param query
	 *            query to execute on the model
	 * @return a positive {@link QuerySuccess} with the results if the query
	 *         execution succeeded otherwise a {@link QueryError}
	 */
	public QueryResponse execute(QueryRequest query);

	/**
	 * Executes an action inside a model.
	 * 
	 * @param action
	 *            action to call
	 * @return a positive {@link ActionSuccess} with the return object of the
	 *         action call if the execution succeeded otherwise a
	 *         {@link ActionError}
	 */
	public ActionResponse execute(ActionRequest action);

	/**
	 * Register a subscription on an object inside a model.
	 * 
	 * @param subscribeRequest
	 *            subscription request
	 * @return a positive {@link SubscribeSuccess} with the initial value of the
	 *         subscribed object if the subscription succeeded otherwise a
	 *         {@link SubscribeError}
	 */
	public SubscribeResponse execute(SubscribeRequest subscribeRequest);

	/**
	 * Unregister a subscription.
	 * 
	 * @param unsubscribeRequest
	 *            unsubscribe request
	 * @return a positive {@link UnsubscribeSuccess} if the unsubscription
	 *         succeeded otherwise a {@link UnsubscribeError}
	 */
	public UnsubscribeResponse execute(UnsubscribeRequest unsubscribeRequest);
}
