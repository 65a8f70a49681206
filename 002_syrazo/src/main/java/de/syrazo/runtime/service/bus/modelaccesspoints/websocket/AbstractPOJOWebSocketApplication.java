/*
 * Serves the model API over web sockets. Each connection gets a POJOWebSocket that deserializes
 * incoming text into a ModelAPIRequest and dispatches it by type to query, action, subscribe or
 * unsubscribe handling against the model that getModel returns for the caller. It then serializes
 * the resulting response back as the reply. A subscription registers a POJOWebSocketModelObserver
 * with the model, and the observer pushes each model event through sendAsynchronousResponse while
 * its subscribed flag is set. Each socket keeps a map from subscribe request ID to the model's
 * disposeable, so unsubscribe and close can end subscriptions. Subclasses supply the model lookup,
 * the scheduler and the serialization; a null serialization makes sockets log and drop traffic.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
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
import de.syrazo.runtime.service.bus.request.ModelEventResponse;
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
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketApplication;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.modelserialization.ModelSerialization;
import de.syrazo.utilities.modelserialization.ModelSerializationException;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AbstractPOJOWebSocketApplication implements common Java web socket features for model access.
 *
 */

abstract class AbstractPOJOWebSocketApplication implements SYRAZOWebSocketApplication {

    /**
     * Model Observer calls {@link POJOWebSocket#sendAsynchronousResponse} to perform websocket operations
     */
    private static final class POJOWebSocketModelObserver implements ModelObserver {

        /**
         * Socket that this observer's model events are written to.
         */
        private final POJOWebSocket webSocket;

        /**
         * Set by subscribed() and cleared by unsubscribed(); it starts false, so events that
         * arrive before the model calls subscribed() are logged and dropped.
         */
        private boolean subscribed;
        /**
         * Subscribe request ID, used only in log messages.
         */
        private final String requestID;

        public POJOWebSocketModelObserver(final POJOWebSocket pojoWebSocket, final String requestID) {
            this.webSocket = Validate.notNull(pojoWebSocket, "argument pojoWebSocket must not be null");
            this.requestID = Validate.notBlank(requestID, "argument requestID must not be null");
        }

        /**
         * Synchronized with subscribed() and unsubscribed(), so no event is forwarded once
         * unsubscribed() has returned.
         */
        @Override
        public synchronized void notify(final ModelEvent modelEvent) {
            if (this.subscribed) {
                // Serialization and sending run on the calling thread while the observer lock is
                // held; serialization and IO failures are logged inside sendAsynchronousResponse
                // rather than thrown here.
                this.webSocket.sendAsynchronousResponse(new ModelEventResponse(modelEvent));
                LOGGER.trace("Sent model event {} for {}", modelEvent, this.requestID);
            /* Ignore model events when unsubscribed. */
            } else LOGGER.warn("Ignoring model event {} because subscription {} is canceled", modelEvent, this.requestID);
        }

        @Override
        public synchronized void subscribed() {
            // The guard skips the getCallerId call and argument building when debug logging is
            // off.
            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Subscribed {} for request {} for caller {}", POJOWebSocketModelObserver.class.getSimpleName(), this.requestID,
                        this.webSocket.getCallerId());
            this.subscribed = true;
        }

        @Override
        public synchronized void unsubscribed() {
            if (LOGGER.isDebugEnabled())
                LOGGER.debug("Unsubscribed {} of request {} for caller {}", POJOWebSocketModelObserver.class.getSimpleName(), this.requestID,
                        this.webSocket.getCallerId());
            this.subscribed = false;

        }
    }

    /**
     * POJOWebSocket extends AbstractWebSocket and handles model API requests
     */
    final class POJOWebSocket extends AbstractWebSocket {

        /**
         * Maps each active subscribe request ID to the disposeable returned by the model; every
         * read and write happens while holding this socket's monitor.
         */
        private final Map<String, Disposeable> subscribeDisposeables = new HashMap<>();

        POJOWebSocket(final SYRAZOWebSocketSession session, final EntityIdentifier callerId) {
            super(session, callerId);
        }



        /**
         * Called from onMessage for every text that is not a keep-alive reply; the returned string
         * is sent back as the reply, and null means nothing is sent. Each failure path
         * (serialization off, undecodable text, non-request type, unserializable response) logs
         * and returns null, so the client gets no reply for those.
         */
        @Override
        protected String processMessage(final String message) {
            Validate.notNull(message, "message");

            /* Get a copy of the current modelserialization. */
            final ModelSerialization<ModelAPICommunicationObject, String> modelSerializationLocal = getModelSerialization();
            // The serialization is read once into a local, so deserialize and serialize use the
            // same instance even if the subclass switches it off meanwhile.
            if (modelSerializationLocal == null) {
                LOGGER.warn("{} is already off, ignoring received request '{}'", ModelSerialization.class.getSimpleName(), message);
                return null;
            }

            ModelAPICommunicationObject deserializedObject;

            try {
                deserializedObject = modelSerializationLocal.deserialize(message);
            } catch (final ModelSerializationException e) {
                LOGGER.error("Failed to deserialize incoming message to request", e);
                return null;
            }

            ModelAPIResponse response = null;
            // Any other ModelAPICommunicationObject, such as a response type sent by the client,
            // is only logged.
            if (deserializedObject instanceof ModelAPIRequest)
                response = this.processRequest((ModelAPIRequest) deserializedObject);
            else LOGGER.error("Failed to process message due to invalid instance type {}", deserializedObject.getClass());

            if (response != null) {
                try {
                    return modelSerializationLocal.serialize(response);
                } catch (final ModelSerializationException e) {
                    LOGGER.error("Failed to serialize response to outgoing message", e);
                }
            }
            return null;
        }

        /**
         * Delegates to the enclosing application, so all its sockets share one scheduler for
         * keep-alive tasks.
         */
        @Override
        protected ScheduledExecutorService getScheduler() {
            return AbstractPOJOWebSocketApplication.this.getScheduler();
        }

        /**
         * No extra work on connect; keep-alive scheduling is already done by
         * AbstractWebSocket.onConnect before this hook runs.
         */
        @Override
        protected void onConnectHook() {

        }

        /**
         * Dispatches the request to the handler for its type.
         */

        private ModelAPIResponse processRequest(final ModelAPIRequest request) {
            Validate.notNull(request, "request");

            final EntityIdentifier callerId = this.getCallerId();
            // The model is looked up once before dispatch and may be null; each handler except
            // unsubscribe turns a null model into a WrongModelID error.
            final Model<?> model = getModel(callerId, request.modelID);

            ModelAPIResponse response = null;
            // Known model failures become typed error responses inside the handlers. Anything else
            // thrown, including the IllegalArgumentException for an unknown request type, is
            // caught here and leaves response null, so the client receives no reply.
            try {
                if (request instanceof QueryRequest)
                    response = this.processQuery((QueryRequest) request, model);
                else if (request instanceof ActionRequest)
                    response = this.processAction((ActionRequest) request, model);
                else if (request instanceof SubscribeRequest)
                    response = this.processSubscribe((SubscribeRequest) request, model);
                else if (request instanceof UnsubscribeRequest)
                    response = this.processUnsubscribe((UnsubscribeRequest) request);
                else throw new IllegalArgumentException(MessageFormat.format("Unknown type of {0}: {1}", ModelAPIRequest.class.getSimpleName(), request.getClass().getSimpleName()));
            } catch (final Throwable t) {
                /* Catch all throwables, log them and return no response to the client. */
                LOGGER.error(MessageFormat.format("Failed to process request ''{0}'' due to an unexpected error.", request), t);
            }
            return response;
        }

        private UnsubscribeResponse processUnsubscribe(final UnsubscribeRequest request) {
            Validate.notNull(request, "request");

            final Disposeable disposeable;
            // Removing the entry under the lock before disposing means two concurrent unsubscribes
            // for one ID cannot both dispose it; the second finds nothing and gets
            // WrongSubscribeRequestID.
            synchronized (this) {
                disposeable = this.subscribeDisposeables.remove(request.subscribeRequestID);
            }
            if (disposeable == null) {
                LOGGER.warn("Got unsubscribe request for subscribe ID '{}' but found no observer for it", request.subscribeRequestID);
                return new UnsubscribeError(request.requestID, MessageFormat.format("Unknown subscribe ID ''{0}''", request.subscribeRequestID),
                        UnsubscribeError.UnsubscribeErrorCode.WrongSubscribeRequestID);
            }

            // An already disposed subscription still reports success, since its entry has been
            // removed either way.
            if (disposeable.isDisposed())
                return new UnsubscribeSuccess(request.requestID);

            // A throwing dispose is only logged; the client still gets success because the entry
            // is already gone from the map.
            try {
                disposeable.dispose();
            } catch (final Throwable t) {
                LOGGER.warn(MessageFormat.format("Subscribe Disposeable ''{0}'' for subscription ''{1}'' thrown an unexpected error during dispose: {2}",
                        disposeable, request.subscribeRequestID, t.getMessage()), t);
            }
            return new UnsubscribeSuccess(request.requestID);
        }

        /**
         * The request ID doubles as the subscription key. A second subscribe reusing an ID that is
         * still active is rejected with WrongRequestID, while an ID freed by unsubscribe or by
         * failure can be used again.
         */
        private SubscribeResponse processSubscribe(final SubscribeRequest request, final Model<?> model) {
            Validate.notNull(request, "request");

            if (model == null)
                return new SubscribeError(request.requestID, MessageFormat.format("No model found with ID ''{0}''", request.modelID), SubscribeError.SubscribeErrorCode.WrongModelID);

            final Model.SubscribeDisposeable subscribeDisposeable;
            // The containsKey check, model.subscribe and put all run under the socket monitor, so
            // two concurrent subscribes with the same ID cannot both pass the check.
            synchronized (this) {
                if (this.subscribeDisposeables.containsKey(request.requestID))
                    return new SubscribeError(request.requestID, "Subscribe with requestID=" + request.requestID + " is already in use",
                            SubscribeError.SubscribeErrorCode.WrongRequestID);

                try {
                    // A fresh observer is created per subscription; it forwards events only after
                    // the model calls its subscribed() method.
                    subscribeDisposeable = model.subscribe(request.objectQuery, request.requestID, new POJOWebSocketModelObserver(this, request.requestID),
                            request.minimumUpdateInterval);
                } catch (final UnknownMetamodelForSubscribeException e) {
                    return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.InternalModelAPIError);
                } catch (final WrongObjectQueryForSubscribeException e) {
                    // An invalid object query for subscribe is reported with the WrongObjectQuery
                    // code.
                    return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.WrongObjectQuery);
                } catch (final SubscribeException e) {
                    // On any of these errors nothing is put into the map, so the request ID stays
                    // free.
                    return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.InternalModelAPIError);
                }
                this.subscribeDisposeables.put(request.requestID, subscribeDisposeable);
            }
            // Initial values are read after leaving the lock and sent in the success reply; later
            // changes arrive as separate ModelEventResponse messages through the observer.
            return new SubscribeSuccess(request.requestID, subscribeDisposeable.getInitialQueryValues());
        }

        /**
         * Passes the request's object query, action name and parameter array to model.execute and
         * wraps the result in ActionSuccess; each caught model exception maps to its own error
         * code, with unknown metamodel and other execute failures both reported as
         * InternalModelAPIError.
         */
        private ActionResponse processAction(final ActionRequest request, final Model<?> model) {
            Validate.notNull(request, "request");

            if (model == null)
                return new ActionError(request.requestID, MessageFormat.format("No model found with ID ''{0}''", request.modelID), ActionError.ActionErrorCode.WrongModelID);

            try {
                return new ActionSuccess(request.requestID, model.execute(request.objectQuery, request.actionName, request.getParametersArray()));
            } catch (final ExecuteFailedException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.ActionExecutionFailed);
            } catch (final UnknownMetamodelForExecuteException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.InternalModelAPIError);
            } catch (final WrongActionException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongActionName);
            } catch (final WrongActionParameterException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongParameters);
            } catch (final WrongObjectToCallQueryException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongObjectQuery);
            } catch (final ExecuteException e) {
                return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.InternalModelAPIError);
            }
        }

        /**
         * Passes the request's query to model.queryValues and wraps the result in QuerySuccess; a
         * wrong value query maps to WrongQuery, while unknown metamodel and other query failures
         * map to InternalModelAPIError.
         */
        private QueryResponse processQuery(final QueryRequest request, final Model<?> model) {
            Validate.notNull(request, "request");

            if (model == null)
                return new QueryError(request.requestID, MessageFormat.format("No model found with ID ''{0}''", request.modelID), QueryError.QueryErrorCode.WrongModelID);

            try {
                return new QuerySuccess(request.requestID, model.queryValues(request.query));
            } catch (final UnknownMetamodelForQueryException e) {
                return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.InternalModelAPIError);
            } catch (final WrongValueQueryException e) {
                return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.WrongQuery);
            } catch (final QueryException e) {
                return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.InternalModelAPIError);
            }
        }

        /**
         * Serializes the response and sends it through the web socket.
         * @param response the response to send
         */
        void sendAsynchronousResponse(final ModelAPIResponse response) {
            // Pushes responses outside the request/reply cycle, as the observer does for model
            // events; every serialization or send failure is logged and dropped rather than
            // propagated to the caller.
            Validate.notNull(response, "response");

            /* Get a copy of the current modelserialization. */
            final ModelSerialization<ModelAPICommunicationObject, String> modelSerializationLocal = getModelSerialization();
            if (modelSerializationLocal == null) {
                LOGGER.warn("{} is already off, ignoring outgoing response '{}'", ModelSerialization.class.getSimpleName(), response);
                return;
            }

            String serializedResponse;
            try {
                serializedResponse = modelSerializationLocal.serialize(response);
            } catch (final ModelSerializationException e) {
                LOGGER.error(MessageFormat.format("Failed to serialize response object ''{0}''", response), e);
                return;
            }

            try {
                // sendText refuses once the socket is closed, so events racing with close end up
                // as logged send failures.
                this.sendText(serializedResponse);
            } catch (final IOException e) {
                LOGGER.error("Failed to send response text through web socket", e);
            }
        }

        /**
         * Synchronized on the same monitor as the map updates. It disposes every remaining
         * subscription, logging but not stopping on individual failures, then empties the map, so
         * a later unsubscribe for any of these IDs gets WrongSubscribeRequestID.
         */
        @Override
        protected synchronized void onCloseHook(final WebSocketClosingCode closingCode, final byte[] data) {
            for (Map.Entry<String, Disposeable> subscribeDisposeableEntry : this.subscribeDisposeables.entrySet()) {
                final Disposeable subscribeDisposeable = subscribeDisposeableEntry.getValue();
                try {
                    subscribeDisposeable.dispose();
                } catch (final Throwable t) {
                    LOGGER.warn(MessageFormat.format("Subscribe Disposeable ''{0}'' for subscription ''{1}'' thrown an unexpected error", subscribeDisposeable,
                            subscribeDisposeableEntry.getKey()), t);
                }
            }
            this.subscribeDisposeables.clear();
        }
    }

    /**
     * Package-visible so the nested observer and socket classes log through one logger named after
     * this class.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(AbstractPOJOWebSocketApplication.class);

    /**
     * One new socket per connection; relativeMapping is only checked, not used, and these asserts
     * run only when assertions are enabled.
     */
    @Override
    public SYRAZOWebSocket createWebSocket(final SYRAZOWebSocketSession session, final String relativeMapping, final EntityIdentifier callerEntity) {
        assert session != null : "session may not be null";
        assert relativeMapping != null : "relativeMapping may not be null";
        assert callerEntity != null : "callerEntity may not be null";
        return new POJOWebSocket(session, callerEntity);
    }

    @Override
    public void onApplicationRemoved(final String relativeMapping, final EntityIdentifier callerID) {
        assert relativeMapping != null : "relativeMapping may not be null";
        assert callerID != null : "callerID may not be null";
        LOGGER.debug("{} removed {} for {}", this.getClass().getSimpleName(), relativeMapping, callerID);
    }

    /**
     * A null result is reported by the handlers as WrongModelID.
     */
    protected abstract Model<?> getModel(final EntityIdentifier callerId, final String modelId);

    protected abstract ScheduledExecutorService getScheduler();

    /**
     * A null result means serialization is off; incoming requests and outgoing events are then
     * logged and dropped.
     */
    protected abstract ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization();
}
