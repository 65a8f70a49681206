package de.syrazo.runtime.service.discovery.impl.upnp;

import de.syrazo.common.discovery.upnp.InvokableAction;
import de.syrazo.common.discovery.upnp.SubscriptionFailedException;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.DisposedException;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Future;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.SubscriptionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.gena.CancelReason;
import org.fourthline.cling.model.gena.GENASubscription;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.message.header.UDNHeader;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDN;
import org.fourthline.cling.registry.Registry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter for decorating the functionality of the Cling control point for IO-lite needs.
 * It also removes active subscriptions and callbacks during {@link #dispose() disposal}.
 *
 */
class DisposableControlPointAdapter implements ControlPoint, Disposeable {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DisposableControlPointAdapter.class);

    /**
     * Interface for defining the control point's behavior via the state pattern.
     */
    private interface ControlPointState {

        /**
         * Executes the given {@code action} on a remote service.
         *
         * @param action the action to execute
         * @see ControlPoint#execute(ActionInvocation)
         */
        void execute(@Nonnull ActionInvocation<?> action);

        /**
         * Executes the given {@code action} on a remote service and invokes the given callback instance in response.
         *
         * @param action   the action to execute
         * @param callback the callback to invoke
         * @see ControlPoint#execute(ActionInvocation, InvokableAction.Callback)
         */
        void execute(@Nonnull ActionInvocation<?> action, @Nonnull InvokableAction.Callback callback);

        /**
         * Subscribes to each event of the given {@code upnpService}.
         *
         * @param upnpService the service to subscribe to
         * @param callback    the callback to invoke for each received event
         * @return the subscription wrapping the callback that can be canceled
         */
        @Nonnull
        ControlPoint.Cancelable subscribe(@Nonnull Service<?, ?> upnpService, @Nonnull ControlPoint.SubscriptionEventCallback callback);

        /**
         * Should be invoked to release all held resources immediately.
         * Executing, subscribing and searching will fail after a call to {@link #dispose(DisposableControlPointAdapter)}
         *
         * @param context the context of the current state
         */
        void dispose(@Nonnull DisposableControlPointAdapter context);

        /**
         * Indicates whether it's safe to use the control point or not.
         *
         * @return {@code true} if the control point is disposed, otherwise {@code false}
         */
        boolean isDisposed();

        /**
         * Fires a search for getting all notifications sent from the device which is identified by the given {@code unique device name}.
         *
         * @param uniqueDeviceName the unique device name of the device that should deliver all notifications
         */
        void search(@Nonnull UDN uniqueDeviceName);
    }

    /**
     * Active state for taking up requests to the control point that will be delegated to the wrapped Cling control point.
     * Besides that it provides methods to unregister subscription and actions.
     * When an instance is disposed it ends all subscriptions and cancels all pending actions
     * and switches then into {@link DisposedState}.
     */
    private static final class DelegatingState implements ControlPointState {
        /**
         * Generic adapter for decorating a {@link SubscriptionCallback} to ensure unregistering a callback
         * and invoking a delegating callback.
         */
        private static final class DelegatingSubscriptionCallback extends SubscriptionCallback {
            @Nonnull
            private final DelegatingState context;
            @Nonnull
            private final ControlPoint.SubscriptionEventCallback delegate;

            /**
             * Wraps a caller's subscription callback so that the owning state forgets it once the
             * subscription fails or ends, and forwards Cling's events to the caller.
             */
            private DelegatingSubscriptionCallback(@Nonnull DelegatingState context, Service upnpService, @Nonnull ControlPoint.SubscriptionEventCallback delegate) {
                super(upnpService);
                this.context = context;
                this.delegate = delegate;
            }

            @Override
            protected void failed(GENASubscription genaSubscription, UpnpResponse upnpResponse, Exception failedEstablishing, String reason) {
                // Unregisters before notifying, so a delegate that throws cannot leave a dead
                // callback in the set that dispose would later end.
                context.unregisterSubscription(this);
                this.delegate.onFail(createException(upnpResponse, failedEstablishing));
            }

            @Nonnull
            private static Exception createException(@Nullable UpnpResponse upnpResponse, @Nullable Exception e) {
                final Exception exception;
                if (upnpResponse == null && e == null) {
                    exception = new SubscriptionFailedException("An unknown error occurred");
                } else if (e == null) {
                    exception = new SubscriptionFailedException(upnpResponse.getStatusMessage());
                } else {
                    exception = new SubscriptionFailedException(e.getMessage());
                }
                return exception;
            }

            @Override
            protected void established(GENASubscription genaSubscription) {
                // Events with a null subscription are dropped, so the delegate never receives null
                // here or in the handlers below.
                if (genaSubscription != null) {
                    this.delegate.onEstablished(genaSubscription);
                }
            }

            @Override
            protected void ended(GENASubscription genaSubscription, CancelReason reason, UpnpResponse upnpResponse) {
                // A subscription that ended on its own is removed here, so dispose only ends the
                // ones still running.
                context.unregisterSubscription(this);
                if (genaSubscription != null) {
                    this.delegate.onEnded(genaSubscription);
                }
            }

            @Override
            protected void eventReceived(GENASubscription genaSubscription) {
                if (genaSubscription != null) {
                    this.delegate.onEvent(genaSubscription);
                }
            }

            @Override
            protected void eventsMissed(GENASubscription genaSubscription, int numberOfMissedEvents) {
                if (genaSubscription != null) {
                    this.delegate.onMissedEvents(genaSubscription, numberOfMissedEvents);
                }
            }
        }

        /**
         * Handle given back to the caller; cancelling unregisters the callback first and then ends
         * it, so dispose will not try to end it a second time.
         */
        private static final class Subscription implements ControlPoint.Cancelable {
            @Nonnull
            private final DelegatingState context;
            @Nonnull
            private final SubscriptionCallback callback;

            private Subscription(@Nonnull DelegatingState context, @Nonnull SubscriptionCallback delegate) {
                this.context = context;
                this.callback = delegate;
            }

            @Override
            public void cancel() {
                context.unregisterSubscription(this.callback);
                this.callback.end();
            }
        }

        /**
         * Generic adapter for decorating an {@link ActionCallback} to ensure unregistering a callback
         * and invoking a delegating callback.
         */
        private static final class ActionCallbackAdapter extends ActionCallback {
            @Nonnull
            private final DelegatingState context;
            @Nonnull
            private final InvokableAction.Callback callback;

            /**
             * Wraps a caller's action callback so that the running action is unregistered on
             * success or failure before the caller is notified.
             */
            private ActionCallbackAdapter(@Nonnull DelegatingState context, @Nonnull ActionInvocation invocation, @Nonnull InvokableAction.Callback callback) {
                super(invocation);
                this.context = context;
                this.callback = callback;
            }

            @Override
            public void success(ActionInvocation invocation) {
                context.unregisterAction(this);
                // Without an invocation the caller gets no success callback at all.
                if (invocation != null) {
                    this.callback.onSuccess(new ClingActionResultAdapter(invocation));
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse upnpResponse, String defaultErrorMessage) {
                context.unregisterAction(this);
                // A missing response is reported as status code -1, and a missing message as an
                // empty string, so onFailure always receives non-null values.
                final int statusCode = upnpResponse == null ? -1 : upnpResponse.getStatusCode();
                final String message = defaultErrorMessage == null ? "" : defaultErrorMessage;
                this.callback.onFailure(statusCode, message);
            }
        }

        /**
         * Used by the single-argument execute, where the caller does not want the outcome; results
         * and errors are discarded.
         */
        private static final class EmptyCallback implements InvokableAction.Callback {

            @Override
            public void onSuccess(@Nonnull InvokableAction.ActionResult result) {
                // ignore result
            }

            @Override
            public void onFailure(int errorCode, @Nonnull String errorMessage) {
                // ignore error
            }
        }

        @Nonnull
        private static final InvokableAction.Callback EMPTY_CALLBACK = new EmptyCallback();

        /**
         * Both collections are guarded by their own monitors, because Cling calls the callbacks on
         * its own threads, outside the adapter's lock.
         */
        @Nonnull
        private final Collection<SubscriptionCallback> runningSubscriptions = new HashSet<>();
        @Nonnull
        private final Map<ActionCallback, Future<?>> runningActions = new HashMap<>();
        @Nonnull
        private final org.fourthline.cling.controlpoint.ControlPoint delegate;

        private DelegatingState(@Nonnull org.fourthline.cling.controlpoint.ControlPoint delegate) {
            this.delegate = delegate;
        }


        @Override
        public void execute(@Nonnull ActionInvocation<?> action) {
            this.execute(action, EMPTY_CALLBACK);
        }

        @Override
        public void execute(@Nonnull ActionInvocation<?> action, @Nonnull InvokableAction.Callback callback) {
            final ActionCallback wrappedCallback = new ActionCallbackAdapter(this, action, callback);
            // A null future means nothing can be cancelled later, so the callback is not tracked.
            final Future<?> executionTask = this.delegate.execute(wrappedCallback);
            if (executionTask == null) {
                return;
            }
            // The task is put first and then removed again if it already finished. If Cling
            // completes it on another thread between the put and the check, the adapter's
            // unregisterAction removes the entry instead. Either way no finished task stays in the
            // map.
            synchronized (this.runningActions) {
                this.runningActions.put(wrappedCallback, executionTask);

                if (executionTask.isDone() || executionTask.isCancelled()) {
                    this.runningActions.remove(wrappedCallback);
                    LOGGER.debug("Registered action callback '{}' for later removal.", callback);
                }
            }
        }

        @Override
        @Nonnull
        public ControlPoint.Cancelable subscribe(@Nonnull Service<?, ?> upnpService, @Nonnull ControlPoint.SubscriptionEventCallback callback) {
            final SubscriptionCallback wrappedCallback = new DelegatingSubscriptionCallback(this, upnpService, callback);
            synchronized (this.runningSubscriptions) {
                // Registering before handing the callback to Cling means that a failure reported
                // right away still finds the entry to remove.
                final boolean newlyRegistered = this.runningSubscriptions.add(wrappedCallback);
                if (newlyRegistered) {
                    LOGGER.debug("Registered subscription callback '{}' for later removal.", callback);
                }
            }
            this.delegate.execute(wrappedCallback);
            return new Subscription(this, wrappedCallback);
        }

        /**
         * Ends every running subscription and interrupts every pending action, then switches to
         * the disposed state. The collections are not cleared; this state object is simply
         * replaced.
         */
        @Override
        public void dispose(@Nonnull DisposableControlPointAdapter context) {
            synchronized (this.runningSubscriptions) {
                for (SubscriptionCallback runningSubscription : new HashSet<>(this.runningSubscriptions)) {
                    runningSubscription.end();
                }
            }

            synchronized (this.runningActions) {
                for (Future<?> runningAction : this.runningActions.values()) {
                    runningAction.cancel(true);
                }
            }

            context.setState(new DisposedState());
        }

        @Override
        public boolean isDisposed() {
            return false;
        }

        @Override
        public void search(@Nonnull UDN uniqueDeviceName) {
            final UDNHeader udnHeader = new UDNHeader(uniqueDeviceName);
            // The cached device is removed before searching, so the search result is registered as
            // a fresh device and its notifications are delivered again.
            Registry registry = this.delegate.getRegistry();
            Validate.notNull(registry, "registry must not be null");
            registry.removeDevice(uniqueDeviceName);
            this.delegate.search(udnHeader);
        }

        private void unregisterSubscription(@Nonnull SubscriptionCallback subscription) {
            synchronized (this.runningSubscriptions) {
                final boolean removedElement = this.runningSubscriptions.remove(subscription);
                if (removedElement) {
                    LOGGER.debug("Unregistered subscription callback '{}' from later removal.", subscription);
                }
            }
        }

        private void unregisterAction(@Nonnull ActionCallback callback) {
            final Future<?> associatedExecutionTask;
            // The lock is held only for the map removal.
            synchronized (this.runningActions) {
                associatedExecutionTask = this.runningActions.remove(callback);
            }

            if (associatedExecutionTask == null) {
                return;
            }

            // Called from the completion callbacks, which run inside the task itself, so the task
            // is left to finish on its own.
            LOGGER.debug("Unregistered action callback '{}' from later removal.", callback);
        }

        @Override
        public String toString() {
            return String.format("%s{runningSubscriptions=%s, runningActions=%s, delegate=%s}", getClass().getSimpleName(), this.runningSubscriptions, this.runningActions, this.delegate);
        }

    }

    /**
     * Final state that indicates the instance is not usable anymore.
     * Executing, subscribing and searching throw a {@link DisposedException} to inform the caller about that.
     */
    private static final class DisposedState implements ControlPointState {

        @Override
        public void execute(@Nonnull ActionInvocation<?> action) {
            throw new DisposedException("Action execution disallowed: Already disposed");
        }

        @Override
        public void execute(@Nonnull ActionInvocation<?> action, @Nonnull InvokableAction.Callback callback) {
            throw new DisposedException("Action execution disallowed: Already disposed");
        }

        @Override
        @Nonnull
        public ControlPoint.Cancelable subscribe(@Nonnull Service<?, ?> upnpService, @Nonnull ControlPoint.SubscriptionEventCallback callback) {
            throw new DisposedException("Subscribing disallowed: Already disposed");
        }

        @Override
        public void dispose(@Nonnull DisposableControlPointAdapter context) {
            // ignore as already disposed
        }

        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public void search(@Nonnull UDN uniqueDeviceName) {
            throw new DisposedException("Searching disallowed: Already disposed");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

    }

    /**
     * Guarded by the adapter's monitor. All public methods except toString are synchronized, so a
     * state switch during dispose cannot interleave with a call that is being delegated.
     */
    @Nonnull
    private ControlPointState state;

    DisposableControlPointAdapter(@Nonnull org.fourthline.cling.controlpoint.ControlPoint delegate) {
        this.state = new DelegatingState(Validate.notNull(delegate, "controlPoint must not be null"));
    }

    /**
     * Called only from DelegatingState.dispose, which runs while dispose holds the adapter's
     * monitor.
     */
    private void setState(@Nonnull ControlPointState newState) {
        this.state = newState;
    }

    @Override
    public final synchronized void dispose() {
        // The first call moves to DisposedState; later calls do nothing.
        this.state.dispose(this);
    }

    @Override
    public final synchronized boolean isDisposed() {
        return this.state.isDisposed();
    }

    @Override
    public final synchronized void execute(@Nonnull ActionInvocation<?> action) {
        Validate.notNull(action, "action must not be null");
        this.state.execute(action);
    }

    @Override
    public final synchronized void execute(@Nonnull ActionInvocation<?> action, @Nonnull InvokableAction.Callback callback) {
        Validate.notNull(action, "action must not be null");
        Validate.notNull(callback, "callback must not be null");
        this.state.execute(action, callback);
    }

    @Override
    public final synchronized void search(@Nonnull UDN uniqueDeviceName) {
        Validate.notNull(uniqueDeviceName, "uniqueDeviceName must not be null");
        this.state.search(uniqueDeviceName);
    }

    @Override
    @Nonnull
    public final synchronized ControlPoint.Cancelable subscribe(@Nonnull Service<?, ?> upnpService, @Nonnull ControlPoint.SubscriptionEventCallback callback) {
        Validate.notNull(upnpService, "upnpService must not be null");
        Validate.notNull(callback, "callback must not be null");
        return this.state.subscribe(upnpService, callback);
    }

    @Override
    public final String toString() {
        // Not synchronized, so it may show the state from just before or just after a concurrent
        // dispose.
        return String.format("%s{state=%s}", getClass().getSimpleName(), this.state);
    }

}
