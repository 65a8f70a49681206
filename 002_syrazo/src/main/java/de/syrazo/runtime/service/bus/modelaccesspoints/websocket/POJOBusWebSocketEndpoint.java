package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.exception.ExecuteException;
import de.syrazo.models.common.exception.ExecuteFailedException;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;
import de.syrazo.models.common.exception.UnknownMetamodelForExecuteException;
import de.syrazo.models.common.exception.UnknownMetamodelForQueryException;
import de.syrazo.models.common.exception.UnknownMetamodelForSubscribeException;
import de.syrazo.models.common.exception.WrongActionException;
import de.syrazo.models.common.exception.WrongActionParameterException;
import de.syrazo.models.common.exception.WrongObjectQueryForSubscribeException;
import de.syrazo.models.common.exception.WrongObjectToCallQueryException;
import de.syrazo.models.common.exception.WrongValueQueryException;
import de.syrazo.runtime.service.bus.request.ActionError;
import de.syrazo.runtime.service.bus.request.ActionRequest;
import de.syrazo.runtime.service.bus.request.ActionResponse;
import de.syrazo.runtime.service.bus.request.ActionSuccess;
import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.runtime.service.bus.request.ModelAPIRequest;
import de.syrazo.runtime.service.bus.request.ModelAPIResponse;
import de.syrazo.runtime.service.bus.request.QueryError;
import de.syrazo.runtime.service.bus.request.QueryRequest;
import de.syrazo.runtime.service.bus.request.QueryResponse;
import de.syrazo.runtime.service.bus.request.QuerySuccess;
import de.syrazo.runtime.service.bus.request.SubscribeError;
import de.syrazo.runtime.service.bus.request.SubscribeRequest;
import de.syrazo.runtime.service.bus.request.SubscribeResponse;
import de.syrazo.runtime.service.bus.request.SubscribeSuccess;
import de.syrazo.runtime.service.bus.request.UnsubscribeError;
import de.syrazo.runtime.service.bus.request.UnsubscribeRequest;
import de.syrazo.runtime.service.bus.request.UnsubscribeResponse;
import de.syrazo.runtime.service.bus.request.UnsubscribeSuccess;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A concrete implementation of {@code AbstractBusWebSocketEndpoint}.
 * <p>
 * This implementation uses POJO format to serialize and deserialize messages.
 *
 */
class POJOBusWebSocketEndpoint extends AbstractBusWebSocketEndpoint {

    /** The SLF4J logger used to log messages. */
    private static final Logger LOGGER = LoggerFactory.getLogger(POJOBusWebSocketEndpoint.class);

    /** The subscription IDs that are associated to the subscriptions that are currently active. */
    private final Map<String, Disposeable> subscribeDisposeables = new HashMap<String, Disposeable>();

    /** The context that provides mandatory objects to this class. */
    @Nonnull
    private final POJOBusWebSocketContext context;

    /**
     * Constructs a new instance.
     *
     * @param context The context that provides mandatory objects to this class.
     * @param session The web socket session that is used for communication with the remote peer.
     * @param callerId The bundle ID of the client that is the remote peer.
     */
    POJOBusWebSocketEndpoint(@Nonnull final POJOBusWebSocketContext context, @Nonnull final SYRAZOWebSocketSession session,
            @Nonnull final EntityIdentifier callerId) {
        // Checks are repeated here so that this.context is known non-null before being assigned.
        super(
                Objects.requireNonNull(context, "argument context must not be null"),
                Objects.requireNonNull(session, "argument session must not be null"),
                Objects.requireNonNull(callerId, "argument callerId must not be null"));

        // Kept with its POJO type because getModel and unregister are needed beyond the base
        // context.
        this.context = context;
    }

    /**
     * Serializes the response and sends it to the WebSocket.
     * <p>
     * If any error occurs, the error is logged.
     * </p>
     *
     * @param response
     *            The response that shall be sent.
     *
     * @see BusWebSocketEndpoint#sendAsynchronousResponse(ModelAPIResponse)
     */
    @Override
    public final void sendAsynchronousResponse(@Nonnull final ModelAPIResponse response) {
        // Also used from model observer threads, so it can run concurrently with request handling.
        Objects.requireNonNull(response, "argument response must not be null");

        try {
            final String serializedResponse = this.context.getModelSerialization().serialize(response);
            if (LOGGER.isTraceEnabled()) {
                // The count is String.length(), which is characters, not encoded bytes.
                LOGGER.trace("Sending {} bytes async response to '{}' for request '{}'", serializedResponse.length(),
                        this.getCallerId(), response.requestID);
            }

            // Send the response
            this.sendText(serializedResponse);
        } catch (final ModelSerializationException e) {
            // Errors are only logged; the peer gets no response and no error for this request.
            LOGGER.error("Failed to serialize response object '{}': {}", response, e.getMessage(), e);
        } catch (final IOException e) {
            LOGGER.error("Failed to send response text through web socket: {}", e.getMessage(), e);
        }
    }

    /**
     * Unregisters all subscriptions that had been registered for this connection.
     * Thus we can create new subscriptions under the same subscription ID.
     *
     * @see de.syrazo.runtime.service.bus.modelaccesspoints.websocket.AbstractBusWebSocketEndpoint#onCloseHook(WebSocketClosingCode, byte[])
     */
    @Override
    protected final synchronized void onCloseHook(@Nonnull final WebSocketClosingCode closingCode,
            @Nonnull final byte[] data) {
        // Synchronized with subscribe and unsubscribe so the map is not changed while being
        // iterated.
        for (final Map.Entry<String, Disposeable> subscribeDisposeableEntry : this.subscribeDisposeables.entrySet()) {
            final Disposeable subscribeDisposeable = subscribeDisposeableEntry.getValue();
            try {
                // One failing disposable must not stop disposal of the remaining subscriptions.
                subscribeDisposeable.dispose();
            } catch (final Throwable t) {
                LOGGER.warn(
                        "Subscribe Disposeable '{}' for subscription '{}' thrown an unexpected error: {}",
                        subscribeDisposeable, subscribeDisposeableEntry.getKey(), t.getMessage(), t);
            }
        }

        // Clearing frees the IDs, so a reconnect on the same instance can reuse them.
        this.subscribeDisposeables.clear();
    }

    /**
     * {@inheritDoc}
     *
     * @see de.syrazo.runtime.service.bus.modelaccesspoints.websocket.AbstractBusWebSocketEndpoint#onConnectHook()
     */
    @Override
    protected final void onConnectHook() {
        // Nothing to do here
    }

    /**
     * Deserializes the request and serializes the response.
     * <p>
     * This method calls {@link #processRequest(ModelAPIRequest)}.
     * </p>
     *
     * @param message
     *            The received request message in text form.
     *
     * @return The serialized response that shall be sent or {@code null} if no response shall be sent.
     *
     * @see #processRequest(ModelAPIRequest)
     * @see AbstractBusWebSocketEndpoint#processMessage(String)
     */
    @Nullable
    @Override
    protected final String processMessage(@Nonnull final String message) {
        // Deserialize the request
        final ModelSerialization<ModelAPICommunicationObject, String> modelSerialization = this.context
                .getModelSerialization();
        final ModelAPICommunicationObject request;
        try {
            // Undecodable messages are dropped without any reply to the peer.
            request = modelSerialization.deserialize(message);
        } catch (final ModelSerializationException e) {
            LOGGER.error("Failed to deserialize incoming message to request", e);
            return null;
        }

        // Type check
        if (!(request instanceof ModelAPIRequest)) {
            // Responses or other non-request objects sent by the peer are rejected without a
            // reply.
            LOGGER.error("Failed to process message due to invalid instance type {}", request.getClass());

            return null;
        }

        // Process the request
        final ModelAPIResponse response = this.processRequest((ModelAPIRequest) request);
        // Null also means an unexpected error was already logged in processRequest.
        if (response == null) {
            // No response shall be sent
            return null;
        }

        // Serialize the response
        try {
            return modelSerialization.serialize(response);
        } catch (final ModelSerializationException e) {
            LOGGER.error("Failed to serialize response to outgoing message", e);
            return null;
        }
    }

    /**
     * Processes the specified action request by delegating to the model.
     *
     * @param request
     *            The action request that shall be processed.
     * @param model
     *            The model for which the action is called.
     *
     * @return The response to the specified request.
     */
    @Nonnull
    private ActionResponse processAction(@Nonnull final ActionRequest request, @Nullable final Model<?> model) {
        if (model == null) {
            // A missing model is reported as an error response, not an exception.
            return new ActionError(request.requestID, String.format("No model found with ID ''%s''", request.modelID),
                    ActionError.ActionErrorCode.WrongModelID);
        }

        try {
            // Only the exception types listed here are mapped to error codes; ExecuteException is
            // caught last as the catch-all, so its subclasses must stay above it.
            return new ActionSuccess(request.requestID,
                    model.execute(request.objectQuery, request.actionName, request.getParametersArray()));
        } catch (final ExecuteFailedException e) {
            // The action was executed, but the action execution failed.
            return new ActionError(request.requestID, e.getMessage(),
                    ActionError.ActionErrorCode.ActionExecutionFailed);
        } catch (final UnknownMetamodelForExecuteException e) {
            // The metamodel of the model is unknown.
            return new ActionError(request.requestID, e.getMessage(),
                    ActionError.ActionErrorCode.InternalModelAPIError);
        } catch (final WrongActionException e) {
            // The action query is malformed.
            return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongActionName);
        } catch (final WrongActionParameterException e) {
            // The action query is malformed
            return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongParameters);
        } catch (final WrongObjectToCallQueryException e) {
            // The action query is malformed.
            return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongObjectQuery);
        } catch (final ExecuteException e) {
            // Any other execution error is reported as internal error
            return new ActionError(request.requestID, e.getMessage(),
                    ActionError.ActionErrorCode.InternalModelAPIError);
        }
    }

    /**
     * Processes the specified query request by delegating to the model that is specified in the query request.
     *
     * @param request
     *            The query request that shall be processed.
     * @param model
     *            The model that is queried.
     *
     * @return The response to the specified request.
     */
    @Nonnull
    private QueryResponse processQuery(@Nonnull final QueryRequest request, @Nullable final Model<?> model) {
        if (model == null) {
            // Same error shape as for actions; the peer matches it via requestID.
            return new QueryError(request.requestID, String.format("No model found with ID ''%s''", request.modelID),
                    QueryError.QueryErrorCode.WrongModelID);
        }

        try {
            // QueryException must stay the last catch since the specific query errors are
            // subclasses caught first.
            return new QuerySuccess(request.requestID, model.queryValues(request.query));
        } catch (final UnknownMetamodelForQueryException e) {
            // The metamodel of the model is unknown.
            return new QueryError(request.requestID, e.getMessage(),
                    QueryError.QueryErrorCode.InternalModelAPIError);
        } catch (final WrongValueQueryException e) {
            // The query is malformed.
            return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.WrongQuery);
        } catch (final QueryException e) {
            // Any other query error is reported as internal error
            return new QueryError(request.requestID, e.getMessage(),
                    QueryError.QueryErrorCode.InternalModelAPIError);
        }
    }

    /**
     * Handles the incoming requests.
     *
     * @param request
     *            the request from the client.
     *
     * @return The response object to the specified request. If an unexpected error occurs, {@code null} is returned.
     */
    private ModelAPIResponse processRequest(@Nonnull final ModelAPIRequest request) {
        final EntityIdentifier callerId = this.getCallerId();

        // Get the model
        final Model<?> model = this.context.getModel(callerId, request.modelID);

        try {
            if (request instanceof QueryRequest) {
                return this.processQuery((QueryRequest) request, model);
            } else if (request instanceof ActionRequest) {
                return this.processAction((ActionRequest) request, model);
            } else if (request instanceof SubscribeRequest) {
                return this.processSubscribe((SubscribeRequest) request, model);
            } else if (request instanceof UnsubscribeRequest) {
                return this.processUnsubscribe((UnsubscribeRequest) request);
            }
        } catch (final Throwable t) {
            // The request and the exception are logged; the peer gets no reply for this request.
            LOGGER.error(
                    "Failed to process request ''{}'' due to an unexpected error: {}",
                    request, t.getMessage(), t);

            // Unknown request types are not caught here because the throw sits outside the try.
            return null;
        }

        // Reached for request types that are not handled above
        throw new UnsupportedOperationException(String.format("Handling of %s type not implemented: %s",
                ModelAPIRequest.class.getSimpleName(), request.getClass().getSimpleName()));
    }

    /**
     * Processes the specified subscribe request by subscribing to the specified model.
     * <p>
     * The model must find the specified object via its query-language.
     * </p>
     *
     * @param subscribeRequest
     *            The subscription request for which a response shall be created.
     * @param model
     *            The model that shall be subscribed.
     *
     * @return The response object to the specified request.
     */
    @Nonnull
    private SubscribeResponse processSubscribe(@Nonnull final SubscribeRequest subscribeRequest,
            @Nullable final Model<?> model) {
        if (model == null) {
            return new SubscribeError(subscribeRequest.requestID,
                    String.format("No model found with ID ''%s''", subscribeRequest.modelID),
                    SubscribeError.SubscribeErrorCode.WrongModelID);
        }

        // We have a model that can be subscribed -> try to subscribe
        final Model.SubscribeDisposeable subscribeDisposeable;

        synchronized (this) {
            // Ensure the subscription ID is not already in use
            if (this.subscribeDisposeables.containsKey(subscribeRequest.requestID)) {
                return new SubscribeError(subscribeRequest.requestID,
                        "Subscribe with requestID=" + subscribeRequest.requestID + " is already in use",
                        SubscribeError.SubscribeErrorCode.WrongRequestID);
            }

            try {
                // The lock is held across the model call so that the ID check and the insertion
                // below are atomic.
                subscribeDisposeable = model.subscribe(subscribeRequest.objectQuery, subscribeRequest.requestID,
                        new BusWebSocketModelObserver(this, String.format("'%s/%s' for '%s'",
                                model.getIdentifier().value,
                                subscribeRequest.objectQuery,
                                this.getCallerId())),
                        subscribeRequest.minimumUpdateInterval
                );
                LOGGER.trace("Subscribed for '{}' in '{}' via request '{}'", subscribeRequest.objectQuery,
                        model.getIdentifier().value, subscribeRequest.requestID);
            } catch (final UnknownMetamodelForSubscribeException e) {
                // The metamodel of the model is unknown.
                return new SubscribeError(subscribeRequest.requestID, e.getMessage(),
                        SubscribeError.SubscribeErrorCode.InternalModelAPIError);
            } catch (final WrongObjectQueryForSubscribeException e) {
                // The object query of the subscription request is invalid.
                return new SubscribeError(subscribeRequest.requestID, e.getMessage(),
                        SubscribeError.SubscribeErrorCode.WrongObjectQuery);
            } catch (final SubscribeException e) {
                // Any other subscribe error is reported as internal error
                return new SubscribeError(subscribeRequest.requestID, e.getMessage(),
                        SubscribeError.SubscribeErrorCode.InternalModelAPIError);
            }

            // Add the new disposeable that can be used to unsubscribe
            this.subscribeDisposeables.put(subscribeRequest.requestID, subscribeDisposeable);
        }

        // The subscription was successful ...
        return new SubscribeSuccess(subscribeRequest.requestID, subscribeDisposeable.getInitialQueryValues());
    }

    /**
     * Removes the specified subscription by removing the referencing object from the storage.
     *
     * @param request
     *              The un-subscription request for which a response shall be created.
     * @return The response object to the specified request.
     */
    @Nonnull
    private UnsubscribeResponse processUnsubscribe(@Nonnull final UnsubscribeRequest request) {
        final Disposeable disposeable;
        synchronized (this) {
            // Removed under the lock so that a concurrent close or unsubscribe cannot dispose it
            // twice through the map.
            disposeable = this.subscribeDisposeables.remove(request.subscribeRequestID);
        }

        if (disposeable == null) {
            LOGGER.warn("Got unsubscribe request for subscribe ID '{}' but found no observer for it",
                    request.subscribeRequestID);

            return new UnsubscribeError(request.requestID,
                    String.format("Unknown subscribe ID ''%s''", request.subscribeRequestID),
                    UnsubscribeError.UnsubscribeErrorCode.WrongSubscribeRequestID);
        }

        // A subscription already disposed elsewhere still counts as a successful unsubscribe.
        if (disposeable.isDisposed()) {
            return new UnsubscribeSuccess(request.requestID);
        }

        try {
            // Dispose errors are logged but the peer still gets a success, since the entry is
            // already gone from the map.
            disposeable.dispose();
        } catch (final Throwable t) {
            LOGGER.warn(
                    "Subscribe Disposeable '{}' for subscription '{}' thrown an unexpected error during dispose: {}",
                    disposeable, request.subscribeRequestID, t.getMessage(), t);
        }

        return new UnsubscribeSuccess(request.requestID);
    }
}
