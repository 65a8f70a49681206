/*
 * Base for model components that bind a query against a model and keep its latest result with a
 * timestamp. start snapshots the query and subscribes to the model with an observer that feeds
 * each event's values into setNewValues. It then lets a subclass run an initial query, and
 * stopHook disposes the subscription. Query, value, timestamp and minimum update interval are EMF
 * features 1 to 4, reachable through the typed accessors, which send SET notifications, and
 * through the reflective eGet, eSet, eUnset and eIsSet switches. Subclasses decide how a list of
 * values becomes the stored value.
 */
package de.syrazo.models.common.modelcomponent.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelEvent;
import de.syrazo.models.common.ModelObserver;
import de.syrazo.models.common.exception.QueryException;
import de.syrazo.models.common.exception.SubscribeException;
import de.syrazo.models.common.modelcomponent.QueryValue;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.utilities.concurrency.scheduler.Scheduler;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.List;
import java.util.Random;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Query Value</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl#getQuery <em>Query</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl#getValue <em>Value</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl#getValueTimestamp <em>Value Timestamp</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl#getMinimumUpdateInterval <em>Minimum Update Interval</em>}</li>
 * </ul>
 * </p>
 */
public abstract class QueryValueImpl extends ModelUsingComponentImpl implements QueryValue {
    private static final transient Logger LOG = LoggerFactory.getLogger(QueryValueImpl.class);

    /**
     * Forwards the values of every model event to setNewValues; the subscribe and unsubscribe
     * callbacks need no work.
     */
    private final transient ModelObserver valueObserver = new ModelObserver() {

        @Override
        public void unsubscribed() {
            // Do nothing ...
        }

        @Override
        public void subscribed() {
            // Do nothing ...
        }

        @Override
        public void notify(final ModelEvent event) {
            setNewValues(event.getValues());
        }
    };
    /**
     * The default value of the '{@link #getQuery() <em>Query</em>}' attribute.
     * @see #getQuery()
     */
    protected static final String QUERY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getQuery() <em>Query</em>}' attribute.
     * @see #getQuery()
     */
    protected String query = QUERY_EDEFAULT;

    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     * @see #getValue()
     */
    protected static final Object VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * @see #getValue()
     */
    protected Object value = VALUE_EDEFAULT;

    /**
     * The default value of the '{@link #getValueTimestamp() <em>Value Timestamp</em>}' attribute.
     * @see #getValueTimestamp()
     */
    protected static final long VALUE_TIMESTAMP_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getValueTimestamp() <em>Value Timestamp</em>}' attribute.
     * @see #getValueTimestamp()
     */
    protected long valueTimestamp = VALUE_TIMESTAMP_EDEFAULT;

    /**
     * The default value of the '{@link #getMinimumUpdateInterval() <em>Minimum Update Interval</em>}' attribute.
     * @see #getMinimumUpdateInterval()
     */
    protected static final long MINIMUM_UPDATE_INTERVAL_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getMinimumUpdateInterval() <em>Minimum Update Interval</em>}' attribute.
     * @see #getMinimumUpdateInterval()
     */
    protected long minimumUpdateInterval = MINIMUM_UPDATE_INTERVAL_EDEFAULT;

    /**
     * Shared by all instances and advanced only inside the static synchronized generateRequestID,
     * so two calls never read the same count.
     */
    private static transient long counter = 0;
    private static final transient Random RequestIdSaltRND = new Random();

    /**
     * Set by start and cleared by stopHook after a successful dispose; null while no subscription
     * is held.
     */
    private Disposeable subscribeDisposable;
    /**
     * Snapshot of query taken by start. Subclasses use it instead of query, so a later setQuery
     * does not redirect a running component. It is null again after stopHook.
     */
    protected String queryWhenStarted;

    /**
     * Turns the value list from a model event or the initial query into the stored value and
     * timestamp.
     */
    protected abstract void setNewValues(List<Object> newValues);

    /**
     * Builds counter_salt_millis, where salt is 0 to 9999. With counter 7, salt 4213 and a clock
     * of 1000 ms, the result is 7_4213_1000 and the counter moves to 8.
     */
    protected static synchronized String generateRequestID() {
        final StringBuilder id = new StringBuilder();
        id.append(counter++);
        id.append('_');
        id.append(RequestIdSaltRND.nextInt(10000));
        id.append('_');
        id.append(System.currentTimeMillis());
        return id.toString();
    }

    protected QueryValueImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelComponentPackage.Literals.QUERY_VALUE;
    }

    @Override
    public String getQuery() {
        return query;
    }

    /**
     * Feature ID 1 in the notification matches the case numbers in eGet, eSet, eUnset and eIsSet.
     * The notification is built only when eNotificationRequired reports a listener.
     */
    @Override
    public void setQuery(final String newQuery) {
        final String oldQuery = query;
        query = newQuery;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldQuery, query));
        }
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Sends a SET notification for feature 2 even when the new value equals the old one.
     */
    @Override
    public void setValue(final Object newValue) {
        final Object oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
        }
    }

    @Override
    public long getValueTimestamp() {
        return valueTimestamp;
    }

    /**
     * Notifies as feature 3 with the old and new timestamps.
     */
    @Override
    public void setValueTimestamp(final long newValueTimestamp) {
        final long oldValueTimestamp = valueTimestamp;
        valueTimestamp = newValueTimestamp;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValueTimestamp,
                    valueTimestamp));
        }
    }

    @Override
    public long getMinimumUpdateInterval() {
        return minimumUpdateInterval;
    }

    /**
     * A negative interval is stored as given; start clamps it to zero only when subscribing.
     */
    @Override
    public void setMinimumUpdateInterval(final long newMinimumUpdateInterval) {
        final long oldMinimumUpdateInterval = minimumUpdateInterval;
        minimumUpdateInterval = newMinimumUpdateInterval;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldMinimumUpdateInterval,
                    minimumUpdateInterval));
        }
    }

    /**
     * Final and empty, so no subclass can add initialization work here.
     */
    @Override
    protected final void initializeHook() throws InitializeFailedException {}

    /**
     * The query must be set, the subscription is made before the initial query, and any failure
     * becomes StartFailedException. If the initial query fails, the subscription already made
     * stays in subscribeDisposable until stopHook disposes it.
     */
    @Override
    protected final void start(final Model<Object> model, final Scheduler scheduler) throws StartFailedException {
        queryWhenStarted = getQuery();
        if (queryWhenStarted == null) {
            throw new StartFailedException(String.format("%s not set", ModelComponentPackage.Literals.QUERY_VALUE__QUERY.getName()));
        }
        LOG.debug("Performing initial subscribe request for '{}' in model '{}'", queryWhenStarted, model.getIdentifier());

        // A negative interval is passed as zero, so -5 subscribes with 0.
        long updateInterval = getMinimumUpdateInterval();
        if (updateInterval < 0L) {
            updateInterval = 0L;
        }

        try {
            // A fresh request ID is generated for every start.
            subscribeDisposable = model.subscribe(queryWhenStarted, generateRequestID(), valueObserver, updateInterval);
        } catch (final SubscribeException e) {
            throw new StartFailedException(String.format("Failed to perform subscribe due to an unexpected error '%s'", e.getMessage()), e);
        }

        LOG.debug("Performing initial query request for query '{}' in model '{}'", queryWhenStarted, model.getIdentifier());
        try {
            // Observer updates may already arrive while this runs; whichever result reaches
            // setNewValues last stays stored.
            performInitialQuery(model);
        } catch (final QueryException e) {
            throw new StartFailedException(String.format("Failed to perform initial query due to an unexpected error '%s'", e.getMessage()), e);
        }

        LOG.debug("Started for query '{}' in model '{}'", queryWhenStarted, model.getIdentifier());
    }

    protected abstract void performInitialQuery(Model<Object> model) throws QueryException;

    /**
     * queryWhenStarted is cleared first, so it is null even when dispose fails. On failure
     * subscribeDisposable keeps its reference, and a later stopHook tries to dispose it again.
     */
    @Override
    protected final void stopHook() throws StopFailedException {
        queryWhenStarted = null;
        if (subscribeDisposable != null) {
            try {
                subscribeDisposable.dispose();
            } catch (final RuntimeException e) {
                throw new StopFailedException(String.format("Failed to close subscription due to an unexpected error '%s'", e.getMessage()), e);
            }
            subscribeDisposable = null;
        }
    }

    @Override
    protected final void cleanUpHook() throws CleanUpFailedException {}

    /**
     * Boxes the timestamp and interval to Long; feature IDs outside 1 to 4 go to the superclass.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 1:
                return getQuery();
            case 2:
                return getValue();
            case 3:
                return getValueTimestamp();
            case 4:
                return getMinimumUpdateInterval();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Features 3 and 4 need a Long: another number type throws ClassCastException, and null throws
     * NullPointerException on unboxing.
     */
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 1:
                setQuery((String) newValue);
                return;
            case 2:
                setValue(newValue);
                return;
            case 3:
                setValueTimestamp((Long) newValue);
                return;
            case 4:
                setMinimumUpdateInterval((Long) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores each default through its setter, so listeners are notified as for any other change.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 1:
                setQuery(QUERY_EDEFAULT);
                return;
            case 2:
                setValue(VALUE_EDEFAULT);
                return;
            case 3:
                setValueTimestamp(VALUE_TIMESTAMP_EDEFAULT);
                return;
            case 4:
                setMinimumUpdateInterval(MINIMUM_UPDATE_INTERVAL_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * With null and 0L defaults, query and value count as set when non-null, and the two longs
     * count as set when non-zero; a timestamp of 0 reads as unset.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 1:
                return QUERY_EDEFAULT == null ? query != null : !QUERY_EDEFAULT.equals(query);
            case 2:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case 3:
                return valueTimestamp != VALUE_TIMESTAMP_EDEFAULT;
            case 4:
                return minimumUpdateInterval != MINIMUM_UPDATE_INTERVAL_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies print only the superclass form, without reading attributes.
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (query: ");
        result.append(query);
        result.append(", value: ");
        result.append(value);
        result.append(", valueTimestamp: ");
        result.append(valueTimestamp);
        result.append(", minimumUpdateInterval: ");
        result.append(minimumUpdateInterval);
        result.append(')');
        return result.toString();
    }

} // QueryValueImpl
