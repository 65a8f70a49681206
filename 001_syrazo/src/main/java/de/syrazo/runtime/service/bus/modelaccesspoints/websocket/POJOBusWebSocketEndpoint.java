/*
 * Handles one web socket connection for a single caller: each incoming text message is
 * deserialized into a model API request and dispatched by type to a query, action, subscribe or
 * unsubscribe handler against that caller's model, and the response is serialized back as the
 * reply. Models are looked up through the shared context by caller ID and model ID. The same
 * context supplies the serialization used both for replies and for pushes made through
 * sendAsynchronousResponse. Active subscriptions sit in a map keyed by subscribe request ID and
 * guarded by this endpoint's monitor; unsubscribe removes and disposes one entry, and closing the
 * connection disposes all of them.
 */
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class POJOBusWebSocketEndpoint extends AbstractBusWebSocketEndpoint {

	private static final Logger LOGGER = LoggerFactory.getLogger(POJOBusWebSocketEndpoint.class);
	
	/**
	 * Maps each subscribe request ID to the disposeable that the model's subscribe call returned;
	 * every read and write happens while synchronized on this endpoint, so subscribe, unsubscribe
	 * and close never interleave on it.
	 */
	private final Map<String, Disposeable> subscribeDisposeables = new HashMap<>();
	
	@Nonnull
	private final POJOBusWebSocketContext context;
	
	POJOBusWebSocketEndpoint(@Nonnull POJOBusWebSocketContext context, @Nonnull SYRAZOWebSocketSession session, @Nonnull EntityIdentifier callerId) {
		
		// The arguments are validated inside the super call because it must be the first
		// statement, so the superclass never sees a null.
		super(Validate.notNull(context, "argument context must not be null"), Validate.notNull(session, "argument session must not be null"), Validate.notNull(callerId, "argument callerId must not be null"));
		
		this.context = context;
	}

	@Override
	@Nullable
	protected final String processMessage(@Nonnull String message) {
		
		final ModelSerialization<ModelAPICommunicationObject, String> modelSerialization = context.getModelSerialization();
		
		ModelAPICommunicationObject request;
		try {
			request = modelSerialization.deserialize(message);
		} catch (ModelSerializationException e) {
			LOGGER.error("Failed to deserialize incoming message to request", e);
			return null;
		}
		
		// The serialization decodes any communication object, but only requests are handled;
		// anything else is logged and dropped without a reply.
		if (!(request instanceof ModelAPIRequest)) {
			LOGGER.error("Failed to process message due to invalid instance type {}", request.getClass());
			return null;
		}
		
		final ModelAPIResponse response = processRequest((ModelAPIRequest) request);
		if (response == null)
			return null;
		
		try {
			return modelSerialization.serialize(response);
		} catch (ModelSerializationException e) {
			LOGGER.error("Failed to serialize response to outgoing message", e);
			return null;
		}
	}
	
	private ModelAPIResponse processRequest(@Nonnull ModelAPIRequest request) {
		
		EntityIdentifier callerId = getCallerId();
		// Looked up once for all request types; it is null when the model ID is unknown or not
		// published for this caller, and each handler turns that into a WrongModelID error, except
		// unsubscribe, which doesn't use the model.
		final Model<?> model = context.getModel(callerId, request.modelID);
		
		// Any throwable from a handler, such as a runtime exception from a model, is logged and
		// yields null, so the client gets no reply for that request.
		try {
			
			if (request instanceof QueryRequest) {
				
				return processQuery((QueryRequest) request, model);
			
			} else if (request instanceof ActionRequest) {
				
				return processAction((ActionRequest) request, model);
				
			} else if (request instanceof SubscribeRequest) {
				
				return processSubscribe((SubscribeRequest) request, model);
				
			} else if (request instanceof UnsubscribeRequest) {
				
				return processUnsubscribe((UnsubscribeRequest) request);
				
			}
		} catch (Throwable t) {
			LOGGER.error("Failed to process request ''{}'' due to an unexpected error: {}", request, t.getMessage(), t);
			return null;
		}
		
		// Reached only when the request is none of the four handled types; this exception is
		// outside the try and so propagates out of processMessage.
		throw new UnsupportedOperationException(String.format("Handling of type not implemented: %s", ModelAPIRequest.class.getSimpleName(), request.getClass().getSimpleName()));
	}
	
	@Nonnull
	private UnsubscribeResponse processUnsubscribe(@Nonnull UnsubscribeRequest request) {
		
		Disposeable disposeable;
		// Removal under the lock means a concurrent close or a second unsubscribe can't reach the
		// same entry, so it is disposed at most once here; dispose itself runs outside the lock.
		synchronized (this) {
			disposeable = subscribeDisposeables.remove(request.subscribeRequestID);
		}
		
		// An unknown ID, or one already unsubscribed or cleared by close, is answered with
		// WrongSubscribeRequestID.
		if (disposeable == null) {
			LOGGER.warn("Got unsubscribe request for subscribe ID '{}' but found no observer for it", request.subscribeRequestID);
			return new UnsubscribeError(request.requestID, String.format("Unknown subscribe ID ''%s''", request.subscribeRequestID), UnsubscribeError.UnsubscribeErrorCode.WrongSubscribeRequestID);
		}

		// A subscription that was already disposed still counts as a successful unsubscribe.
		if (disposeable.isDisposed())
			return new UnsubscribeSuccess(request.requestID);
		
		// A failing dispose is only logged; the entry is already removed, so the client still gets
		// success.
		try {
			disposeable.dispose();
		} catch(Throwable t) {
			LOGGER.warn("Subscribe Disposeable '{}' for subscription '{}' thrown an unexpected error during dispose: {}", disposeable, request.subscribeRequestID, t.getMessage(), t);
		}
		
		return new UnsubscribeSuccess(request.requestID);
	}
	
	@Nonnull
	private SubscribeResponse processSubscribe(@Nonnull SubscribeRequest request, @Nullable Model<?> model) {
		
		if (model == null)
			return new SubscribeError(request.requestID, String.format("No model found with ID ''%s''", request.modelID), SubscribeError.SubscribeErrorCode.WrongModelID);
		
		Model.SubscribeDisposeable subscribeDisposeable;
		// The duplicate check, the model subscription and the put happen under one lock, so two
		// concurrent subscribes with the same request ID can't both register.
		synchronized (this) {
			
			// The request ID becomes the subscription key, so reusing an active ID is rejected;
			// once unsubscribed, the same ID can be used again.
			if (subscribeDisposeables.containsKey(request.requestID))
				return new SubscribeError(request.requestID, "Subscribe with requestID=" + request.requestID + " is already in use", SubscribeError.SubscribeErrorCode.WrongRequestID);
			
			try {
				// The observer gets this endpoint and the request ID, tying updates for this
				// subscription to this connection.
				subscribeDisposeable = model.subscribe(request.objectQuery, request.requestID, new BusWebSocketModelObserver(this, request.requestID), request.minimumUpdateInterval);
			} catch (UnknownMetamodelForSubscribeException e) {
				return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.InternalModelAPIError);
			} catch (WrongObjectQueryForSubscribeException e) {
				return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.WrongObjectQuery);
			} catch (SubscribeException e) {
				return new SubscribeError(request.requestID, e.getMessage(), SubscribeError.SubscribeErrorCode.InternalModelAPIError);
			}
			
			subscribeDisposeables.put(request.requestID, subscribeDisposeable);
		}
		
		// The initial query values come from the disposeable and are read after the lock is
		// released.
		return new SubscribeSuccess(request.requestID, subscribeDisposeable.getInitialQueryValues());
	}
	
	@Nonnull
	private ActionResponse processAction(@Nonnull ActionRequest request, @Nullable Model<?> model) {

		if (model == null)
			return new ActionError(request.requestID, String.format("No model found with ID ''%s''", request.modelID), ActionError.ActionErrorCode.WrongModelID);
		
		// Each known model exception maps to its own error code; ExecuteException is caught last
		// and covers any other execute failure as InternalModelAPIError.
		try {
			return new ActionSuccess(request.requestID, model.execute(request.objectQuery, request.actionName, request.getParametersArray()));
		} catch (ExecuteFailedException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.ActionExecutionFailed);
		} catch (UnknownMetamodelForExecuteException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.InternalModelAPIError);
		} catch (WrongActionException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongActionName);
		} catch (WrongActionParameterException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongParameters);
		} catch (WrongObjectToCallQueryException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.WrongObjectQuery);
		} catch (ExecuteException e) {
			return new ActionError(request.requestID, e.getMessage(), ActionError.ActionErrorCode.InternalModelAPIError);
		}
	}
	
	@Nonnull
	private QueryResponse processQuery(@Nonnull QueryRequest request, @Nullable Model<?> model) {
		
		if (model == null)
			return new QueryError(request.requestID, String.format("No model found with ID ''%s''", request.modelID), QueryError.QueryErrorCode.WrongModelID);

		// Mirrors the action handler: an unknown metamodel and any other QueryException map to
		// InternalModelAPIError, and a bad value query maps to WrongQuery.
		try {
			return new QuerySuccess(request.requestID, model.queryValues(request.query));
		} catch (UnknownMetamodelForQueryException e) {
			return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.InternalModelAPIError);
		} catch (WrongValueQueryException e) {
			return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.WrongQuery);
		} catch (QueryException e) {
			return new QueryError(request.requestID, e.getMessage(), QueryError.QueryErrorCode.InternalModelAPIError);
		}
	}
	
	@Override
	public final void sendAsynchronousResponse(@Nonnull ModelAPIResponse response) {
		
		Validate.notNull(response, "argument response must not be null");
		
		// Used for messages sent outside the request and reply flow; serialization or send
		// failures are only logged and never reach the caller.
		try {
			String serializedResponse = context.getModelSerialization().serialize(response);
			sendText(serializedResponse);
		} catch (ModelSerializationException e) {
			LOGGER.error("Failed to serialize response object '{}': {}", response, e.getMessage(), e);
		} catch (IOException e) {
			LOGGER.error("Failed to send response text through web socket: {}", e.getMessage(), e);
		}
	}
	
	@Override
	protected final void onConnectHook() {
		// Nothing to do here
	}
	
	@Override
	protected final synchronized  void onCloseHook(@Nonnull WebSocketClosingCode closingCode, @Nonnull byte[] data) {
		
		// Each subscription is disposed in turn, and a failing dispose is logged so that the
		// remaining ones are still disposed.
		for (Map.Entry<String, Disposeable> subscribeDisposeableEntry : subscribeDisposeables.entrySet()) {
			final Disposeable subscribeDisposeable = subscribeDisposeableEntry.getValue();
			try {
				subscribeDisposeable.dispose();
			} catch(Throwable t) {
				LOGGER.warn("Subscribe Disposeable '{}' for subscription '{}' thrown an unexpected error: {}", subscribeDisposeable, subscribeDisposeableEntry.getKey(), t.getMessage(), t);
			}
		}
		
		// After clearing, a late unsubscribe finds no entry and gets WrongSubscribeRequestID.
		subscribeDisposeables.clear();
	}
}
