package de.syrazo.models.properties.impl;

import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.framework.DataPoint;
import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.WritableDataPoint;
import de.syrazo.drivers.framework.WriteOnlyDataPoint;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.models.properties.DataPointConfiguration;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesFactory;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Property</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#isReadable <em>Readable</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#isWritable <em>Writable</em>}
 * </li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getRequestedValue <em>Requested Value</em>}
 * </li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getRequestedValueTimestamp <em>Requested
 * Value Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getDataPointConfiguration <em>Data
 * Point Configuration</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getElement <em>Element</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @param <ValueType> Type of data point value.
 * @param <T> Type of data point time series.
 * @generated
 */
public abstract class PropertyImpl<ValueType, T extends TimeSeries<?>> extends FieldImpl<ValueType, T> implements Property<ValueType, T> {
    /**
     * State of a property.
     *
     * @param <T> Type of data point time series.
     */
    private interface State<T extends TimeSeries<?>> {
        /**
         * Returns whether this property was started.
         *
         * @return <code>true</code> if started, <code>false</code> otherwise
         * @see #start(DataPointInstantiationStrategy, PropertyImpl)
         * @see #stop(PropertyImpl)
         */
        boolean isStarted();

        /**
         * Requests a value update for this property.
         *
         * @param newValue
         *            Requested value.
         * @param context
         *            Property to request value update from.
         * @see Property#requestValueUpdate(String)
         */
        void requestValueUpdate(String newValue, @Nonnull PropertyImpl<?, ?> context) throws PropertiesModelException;

        /**
         * Starts this property.
         *
         * @param dataPointFactory
         *            Data point factory.
         * @param context
         *            Property to start.
         * @see Property#start(DataPointInstantiationStrategy)
         */
        void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, @Nonnull PropertyImpl<?, T> context)
                throws DataPointConfigurationException, DataPointInstantiationException;

        /**
         * Stops this property.
         *
         * @param context
         *            Property to stop.
         * @see Property#stop()
         */
        void stop(@Nonnull PropertyImpl<?, ?> context);
    }


    /**
     * <i>Started</i> state.
     * <p>
     * Property was started successfully. Note that a started property is not necessarily
     * {@code readable} or {@code writable}, even if it manages a respective data point (e.g. a
     * write-only data point is not readable). Both values are reset to {@code false} after the
     * property is stopped.
     * </p>
     *
     * @param <D> Type of data point that was started.
     * @param <T> Type of data point time series.
     */
    private abstract static class Started<D extends DataPoint, T extends TimeSeries<?>> implements State<T> {
        @Nonnull
        final D dataPoint;
        @Nonnull
        private final DestroyedDataPointWarningProxy callback;

        private Started(@Nonnull D point, @Nonnull DestroyedDataPointWarningProxy disposableCallback) {
            dataPoint = point;
            callback = disposableCallback;
        }

        @Override
        public final boolean isStarted() {
            return true;
        }

        @Override
        public final void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, @Nonnull PropertyImpl<?, T> context) {
            LOGGER.warn("Ignoring start call in state '{}'", toString());
        }

        @Override
        public final void stop(@Nonnull PropertyImpl<?, ?> context) {
            try {
                dataPoint.destroy();
                LOGGER.debug("Destroyed data point '{}'", dataPoint);
            } catch (Throwable t) {
                LOGGER.error("Data point unexpectedly failed to destroy: '{}'", t.getMessage(), t);
            } finally {
                callback.onDestroyed(String.format("'%s' of property '%s'", dataPoint.getClass().getSimpleName(), context.getName()));
                context.setReadable(false);
                context.setWritable(false);
                context.setNewState(new Stopped<>());
            }
        }

        @Override
        public final String toString() {
            return getClass().getSimpleName();
        }
    }


    /**
     * <i>Started</i> (but <i>not writable</i>) state.
     *
     * @param <T> Type of data point time series.
     */
    private static final class StartedNotWritable<T extends TimeSeries<?>> extends Started<DataPoint, T> {
        private StartedNotWritable(@Nonnull DataPoint point, @Nonnull DestroyedDataPointWarningProxy disposableCallback) {
            super(point, disposableCallback);
        }

        @Override
        public void requestValueUpdate(String newValue, @Nonnull PropertyImpl<?, ?> context) throws PropertiesModelException {
            throw new PropertiesModelException("not writable");
        }
    }


    /**
     * <i>Started</i> (which is also <i>writable</i>) state.
     *
     * @param <T> Type of data point time series.
     */
    private static final class StartedWritable<T extends TimeSeries<?>> extends Started<WritableDataPoint, T> {
        private StartedWritable(@Nonnull WritableDataPoint writableDataPoint, @Nonnull DestroyedDataPointWarningProxy disposableCallback) {
            super(writableDataPoint, disposableCallback);
        }

        @Override
        public void requestValueUpdate(String newValue, @Nonnull PropertyImpl<?, ?> context) throws PropertiesModelException {
            if (newValue == null) {
                // Null values are refused before anything is written.
                LOGGER.error("Refusing to write value null to data point '{}' of property '{}'", dataPoint, context);
                throw new PropertiesModelException(
                        String.format("Refusing to write value null to data point '%s' of property '%s'", dataPoint, context));
            }

            context.setRequestedValueTimestamp(System.currentTimeMillis());
            context.setRequestedValue(newValue);
            try {
                dataPoint.write(newValue);
            } catch (WriteFailedException e) {
                final String errorMessage = String.format("Failed to write value '%s' to data point '%s' of property '%s' due to error: '%s'",
                        newValue, dataPoint, context, e.getMessage());
                LOGGER.error(errorMessage);
                throw new PropertiesModelException(errorMessage, e);
            }
        }
    }


    /**
     * <i>Stopped</i> state.
     * <p>
     * Initial state of a property. The property returns to this state whenever it is stopped.
     * </p>
     *
     * @param <T> Type of data point time series.
     */
    private static final class Stopped<T extends TimeSeries<?>> implements State<T> {

        @Nonnull
        private static String getTypeIdentifier(Property<?, ?> property) throws DataPointInstantiationException {
            final PropertyType<?, ?> propertyType = property.getTypeOption()
                    .orElseThrow(() -> new DataPointInstantiationException(String.format("No type set in property '%s'", property)));
            return propertyType.getIdentifier();
        }


        @Override
        public boolean isStarted() {
            return false;
        }

        @Override
        public void requestValueUpdate(String newValue, @Nonnull PropertyImpl<?, ?> context) throws PropertiesModelException {
            throw new PropertiesModelException(String.format("Property '%s' not started yet", context.getName()));
        }

        @Override
        public void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, @Nonnull PropertyImpl<?, T> context)
                throws DataPointConfigurationException, DataPointInstantiationException {
            final DataPointConfiguration configuration = context.getWithElementConfiguration();

            // Wrap the value callback so that it can be notified once the data point is destroyed.
            final DestroyedDataPointWarningProxy disposableCallback = new DestroyedDataPointWarningProxy(context.createValueCallback());
            final String typeIdentifier = getTypeIdentifier(context);
            final DataPoint createdDataPoint = dataPointFactory.create(configuration, typeIdentifier, disposableCallback);

            final boolean propertyTypeWritable;
            final Optional<? extends PropertyType<?, ?>> propertyType = context.getTypeOption();
            if (!propertyType.isPresent()) {
                // Without a type it cannot be told whether the property is writable, so it is
                // assumed to be.
                LOGGER.warn("No type set in property '{}', assuming property type is writable", context);
                propertyTypeWritable = true;
            } else {
                propertyTypeWritable = propertyType.get().isWritable();
            }

            if (createdDataPoint instanceof WritableDataPoint && propertyTypeWritable) {
                // Both the data point and the property type support writing, so the property is
                // writable. It is not readable if the data point is write-only.
                context.setReadable(!(createdDataPoint instanceof WriteOnlyDataPoint));
                context.setWritable(true);
                context.setNewState(new StartedWritable<>((WritableDataPoint) createdDataPoint, disposableCallback));
            } else {
                // Otherwise the property is treated as read-only.
                context.setReadable(true);
                context.setWritable(false);
                context.setNewState(new StartedNotWritable<>(createdDataPoint, disposableCallback));
            }

            context.updateGraphicalSymbolOfElement();
        }

        @Override
        public void stop(@Nonnull PropertyImpl<?, ?> context) {
            // Stopping a stopped property is not an error, thus we just log it at debug level.
            LOGGER.debug("Ignoring stop, property '{}' already stopped", context.getName());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * The logger.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertyImpl.class);

    /**
     * The default value of the '{@link #isReadable()
     * <em>Readable</em>}' attribute.
     *
     * @see #isReadable()
     * @generated
     * @ordered
     */
    protected static final boolean READABLE_EDEFAULT = false;
    /**
     * The default value of the '{@link #isWritable()
     * <em>Writable</em>}' attribute.
     *
     * @see #isWritable()
     * @generated
     * @ordered
     */
    protected static final boolean WRITABLE_EDEFAULT = false;
    /**
     * The default value of the '{@link #getRequestedValue()
     * <em>Requested Value</em>}' attribute. <!-- begin-user-doc --> The constant is explicitly
     * <code>null</code>. <!-- end-user-doc -->
     *
     * @see #getRequestedValue()
     * @generated
     * @ordered
     */
    protected static final String REQUESTED_VALUE_EDEFAULT = null;
    /**
     * The default value of the '{@link #getRequestedValueTimestamp()
     * <em>Requested Value Timestamp</em>}' attribute.
     *
     * @see #getRequestedValueTimestamp()
     * @generated
     * @ordered
     */
    protected static final long REQUESTED_VALUE_TIMESTAMP_EDEFAULT = 0L;
    /**
     * Whether it is possible to read from this property. The initial value will be {@code false}.
     * When starting the property it is set to {@code true}, unless the started data point is an
     * instance of {@link WriteOnlyDataPoint}. It is reset to {@code false} when stopping.
     * <p>
     * As such, this value should be considered an informative value for the user only that is
     * solely managed by the property itself.
     * </p>
     */
    protected volatile boolean readable = READABLE_EDEFAULT;
    /**
     * Whether it is possible to write to this property. This means the property is linked to a data
     * point instance that implements the {@link WritableDataPoint} interface. The initial value
     * will be {@code false}. It is set to {@code true} when starting a writable property and reset
     * to {@code false} when stopping.
     * <p>
     * As such, this value should be considered an informative value for the user only that is
     * solely managed by the property itself.
     * </p>
     */
    protected volatile boolean writable = WRITABLE_EDEFAULT;
    /**
     * The value that was requested by the user via a write operation. Only set if property is
     * started and writable.
     * <p>
     * As such, this value should be considered an informative value for the user only that is
     * solely managed by the property itself.
     * </p>
     *
     * @see #isWritable()
     * @see #requestValueUpdate(String)
     */
    protected String requestedValue = REQUESTED_VALUE_EDEFAULT;

    /**
     * The timestamp (UNIX-timestamp in ms, i.e. <code>0</code> for Thu Jan 01 00:00:00 UTC 1970) of
     * the requested value. Only set if property is started and writable.
     * <p>
     * As such, this value should be considered an informative value for the user only that is
     * solely managed by the property itself.
     * </p>
     *
     * @see #isWritable()
     * @see #requestValueUpdate(String)
     */
    protected long requestedValueTimestamp = REQUESTED_VALUE_TIMESTAMP_EDEFAULT;

    /**
     * The cached value of the '{@link #getDataPointConfiguration()
     * <em>Data Point Configuration</em>}' containment reference.
     *
     * @see #getDataPointConfiguration()
     * @generated
     * @ordered
     */
    private DataPointConfiguration dataPointConfiguration;
    /**
     * The current value of the property. This may be null if not known.
     *
     * @see #getValue()
     * @see #setValue(Object)
     * @generated
     */
    protected ValueType value;

    /**
     * Current state of this property that was set in a previous lifecycle method call.
     */
    @Nonnull
    private volatile State<T> state = new Stopped<>();


    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected PropertyImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public NotificationChain basicSetDataPointConfiguration(final DataPointConfiguration newDataPointConfiguration,
            NotificationChain msgs) {
        final DataPointConfiguration oldDataPointConfiguration = dataPointConfiguration;
        dataPointConfiguration = newDataPointConfiguration;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    8, oldDataPointConfiguration,
                    newDataPointConfiguration);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public final NotificationChain basicSetElement(final ElementWithProperties newElement, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newElement, 3, msgs);

        // This property's type can only be set after the property was connected to its element.
        updateType();

        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case 3: // element
            return eInternalContainer().eInverseRemove(this, 0,
                    ElementWithProperties.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 3:
            return getElement();
        case 4:
            return isReadable();
        case 5:
            return isWritable();
        case 6:
            return getRequestedValue();
        case 7:
            return getRequestedValueTimestamp();
        case 8:
            return getDataPointConfiguration();
        case 9:
            return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 3:
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            return basicSetElement((ElementWithProperties) otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
        case 3:
            return basicSetElement(null, msgs);
        case 8:
            return basicSetDataPointConfiguration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 6:
            try {
                requestValueUpdate((String) arguments.get(0));
                return null;
            } catch (final Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        case 7:
            try {
                start((DataPointInstantiationStrategy) arguments.get(0));
                return null;
            } catch (final Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        case 8:
            stop();
            return null;
        case 9:
            try {
                return getWithElementConfiguration();
            } catch (final Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 3:
            return getElement() != null;
        case 4:
            return readable != READABLE_EDEFAULT;
        case 5:
            return writable != WRITABLE_EDEFAULT;
        case 6:
            return REQUESTED_VALUE_EDEFAULT == null ? requestedValue != null
                    : !REQUESTED_VALUE_EDEFAULT.equals(requestedValue);
        case 7:
            return requestedValueTimestamp != REQUESTED_VALUE_TIMESTAMP_EDEFAULT;
        case 8:
            return dataPointConfiguration != null;
        case 9:
            return value != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 3:
            setElement((ElementWithProperties) newValue);
            return;
        case 4:
            setReadable((Boolean) newValue);
            return;
        case 5:
            setWritable((Boolean) newValue);
            return;
        case 6:
            setRequestedValue((String) newValue);
            return;
        case 7:
            setRequestedValueTimestamp((Long) newValue);
            return;
        case 8:
            setDataPointConfiguration((DataPointConfiguration) newValue);
            return;
        case 9:
            setValue((ValueType) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
        case 3:
            setElement((ElementWithProperties) null);
            return;
        case 4:
            setReadable(READABLE_EDEFAULT);
            return;
        case 5:
            setWritable(WRITABLE_EDEFAULT);
            return;
        case 6:
            setRequestedValue(REQUESTED_VALUE_EDEFAULT);
            return;
        case 7:
            setRequestedValueTimestamp(REQUESTED_VALUE_TIMESTAMP_EDEFAULT);
            return;
        case 8:
            setDataPointConfiguration((DataPointConfiguration) null);
            return;
        case 9:
            setValue(null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public DataPointConfiguration getDataPointConfiguration() {
        return dataPointConfiguration;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public ElementWithProperties getElement() {
        if (eContainerFeatureID() != 3)
            return null;
        return (ElementWithProperties) eInternalContainer();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getRequestedValue() {
        return requestedValue;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public long getRequestedValueTimestamp() {
        return requestedValueTimestamp;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public ValueType getValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    @Nonnull
    public final DataPointConfiguration getWithElementConfiguration() throws DataPointConfigurationException {
        final DataPointConfiguration propertyConfiguration = getDataPointConfiguration();
        if (propertyConfiguration == null) {
            throw new DataPointConfigurationException(
                    String.format("Data point configuration is null in property '%s'", this));
        }

        final DataPointConfiguration configuration = PropertiesFactory.eINSTANCE.createDataPointConfiguration();
        configuration.setDataPointType(propertyConfiguration.getDataPointType());
        configuration.setInternal(propertyConfiguration.isInternal());

        // The element configuration is applied _before_ the property configuration, so entries of
        // the property configuration override those of the element configuration.
        final ElementWithProperties element = getElement();
        if (element != null) {
            configuration.getConfiguration().putAll(element.getDataPointConfiguration());
        }
        configuration.getConfiguration().putAll(propertyConfiguration.getConfiguration());

        return configuration;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isReadable() {
        return readable;
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final boolean isStarted() {
        return state.isStarted();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isWritable() {
        return writable;
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final synchronized void requestValueUpdate(final String newValue) throws PropertiesModelException {
        state.requestValueUpdate(newValue, this);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDataPointConfiguration(final DataPointConfiguration newDataPointConfiguration) {
        if (newDataPointConfiguration != dataPointConfiguration) {
            NotificationChain msgs = null;
            if (dataPointConfiguration != null)
                msgs = ((InternalEObject) dataPointConfiguration).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            if (newDataPointConfiguration != null)
                msgs = ((InternalEObject) newDataPointConfiguration).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            msgs = basicSetDataPointConfiguration(newDataPointConfiguration, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
                    newDataPointConfiguration, newDataPointConfiguration));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setElement(final ElementWithProperties newElement) {
        if (newElement != eInternalContainer()
                || eContainerFeatureID() != 3 && newElement != null) {
            if (EcoreUtil.isAncestor(this, newElement))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newElement != null)
                msgs = ((InternalEObject) newElement).eInverseAdd(this,
                        0, ElementWithProperties.class, msgs);
            msgs = basicSetElement(newElement, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newElement,
                    newElement));
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final void setName(final String newName) {
        final String oldName = name;
        name = newName;

        // This property's type is updated after its name was changed.
        updateType();

        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final void setNamespaceURI(final String newNamespaceURI) {
        final String oldNamespaceURI = namespaceURI;
        namespaceURI = newNamespaceURI;

        // This property's type is updated after its namespace URI was changed.
        updateType();

        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                    oldNamespaceURI, namespaceURI));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public final synchronized void setReadable(final boolean newReadable) {
        if (newReadable != readable) {
            final boolean oldReadable = readable;
            readable = newReadable;
            if (eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.SET, 4,
                        oldReadable, readable));
            }
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void setRequestedValue(final String newRequestedValue) {
        final String oldRequestedValue = requestedValue;
        requestedValue = newRequestedValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldRequestedValue, requestedValue));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void setRequestedValueTimestamp(final long newRequestedValueTimestamp) {
        final long oldRequestedValueTimestamp = requestedValueTimestamp;
        requestedValueTimestamp = newRequestedValueTimestamp;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
                    oldRequestedValueTimestamp, requestedValueTimestamp));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void setValue(final ValueType newValue) {
        final ValueType oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldValue, value));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public final synchronized void setWritable(final boolean newWritable) {
        if (newWritable != writable) {
            LOGGER.trace("Changing writable to '{}' in property '{}'", newWritable, getName());
            final boolean oldWritable = writable;
            writable = newWritable;
            if (eNotificationRequired()) {
                eNotify(new ENotificationImpl(this, Notification.SET, 5, oldWritable,
                        writable));
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final synchronized void start(final DataPointInstantiationStrategy dataPointFactory)
            throws DataPointConfigurationException, DataPointInstantiationException {
        Objects.requireNonNull(dataPointFactory, "'dataPointFactory' must not be null");

        state.start(dataPointFactory, this);
    }

    /**
     * {@inheritDoc}
     *
     * @generated NOT
     */
    @Override
    public final synchronized void stop() {
        state.stop(this);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return a string representation of the value of this object, or a
     *         meaningful representation if it is a proxy.
     * @generated NOT
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (readable: "); //$NON-NLS-1$
        result.append(readable);
        result.append(", writable: "); //$NON-NLS-1$
        result.append(writable);
        result.append(", requestedValue: "); //$NON-NLS-1$
        result.append(requestedValue);
        result.append(", requestedValueTimestamp: "); //$NON-NLS-1$
        result.append(requestedValueTimestamp);
        result.append(", value: "); //$NON-NLS-1$
        result.append(value);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.PROPERTY;
    }

    /**
     * Creates the value callback that is passed to data points when starting a property.
     *
     * @return Value callback.
     */
    @Nonnull
    abstract DataPointValueCallback createValueCallback();

    /**
     * Sets a new state for this property. Must only be called by {@link State#start start()} and
     * {@link State#stop stop()} implementations!
     *
     * @param newState
     *            New state to set.
     * @see State#start(DataPointInstantiationStrategy, PropertyImpl)
     * @see State#stop(PropertyImpl)
     */
    private void setNewState(@Nonnull State newState) {
        LOGGER.trace("Changing state of property '{}': {} -> {}", getName(), state, newState);
        state = newState;
    }
} //PropertyImpl
