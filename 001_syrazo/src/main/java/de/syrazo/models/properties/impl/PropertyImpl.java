package de.syrazo.models.properties.impl;

import de.syrazo.common.lifecycle.exception.CleanUpFailedException;
import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.common.lifecycle.exception.StopFailedException;
import de.syrazo.drivers.api.DataPoint;
import de.syrazo.drivers.api.DataPointObserver;
import de.syrazo.drivers.api.DataPointValue;
import de.syrazo.drivers.api.SYRAZODriverException;
import de.syrazo.drivers.api.NotReadableException;
import de.syrazo.drivers.api.NotWritableException;
import de.syrazo.drivers.api.WriteFailedException;
import de.syrazo.drivers.drivermodel.DataPointSet;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.PropertyBasedGraphicalSymbolUpdate;
import de.syrazo.utilities.disposeable.AbstractDisposeable;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.impl.SingletonAdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Property</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getElement <em>Element</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getValue <em>Value</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#isReadable <em>Readable</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#isWritable <em>Writable</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getTimestamp <em>Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getRequestedValue <em>Requested Value</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getRequestedValueTimestamp <em>Requested Value Timestamp</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getName <em>Name</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getNamespaceURI <em>Namespace URI</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getSensorDataPointID <em>Sensor Data Point ID</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.PropertyImpl#getActorDataPointID <em>Actor Data Point ID</em>}</li>
 * </ul>
 *
 * @param <ValueType> the Java type of the values of the property
 */
public abstract class PropertyImpl<ValueType> extends ModelComponentImpl implements Property<ValueType> {

  /**
   * Class used to model the reference to the data point via which the property's value can be updated.
   */
  private static abstract class ActorDataPointReference {

    /**
     * Updates the data point so that it contains the given new value.
     *
     * @param newValue the new value
     * @throws PropertiesModelException if updating the data point with the value is not possible
     */
    abstract void write(String newValue) throws PropertiesModelException;
  }

  /**
   * Not initialized data point.
   */
  private final class UninitializedActorDataPointReference extends ActorDataPointReference {

    /**
     * The identifier of the data point to write.
     */
    private final String dataPointIdentifier;

    /**
     * Create a new reference to the data point with the given identifier. The data point is looked up when the first value is written.
     *
     * @param dataPointIdentifier the identifier of the data point to write
     */
    private UninitializedActorDataPointReference(@Nonnull final String dataPointIdentifier) {
      this.dataPointIdentifier = Validate.notNull(dataPointIdentifier, "'identifier' must not be null");
    }

    /** {@inheritDoc} */
    @Override
    void write(final String newValue) throws PropertiesModelException {
      DataPoint dataPoint;
      try {
        dataPoint = dataPointSet.getDataPoint(dataPointIdentifier);
      } catch (final SYRAZODriverException e) {
        LOG.error("Failed to retrieve DataPoint '{}' from driver, due to error: {}", dataPointIdentifier, e.getMessage(), e);
        throw new PropertiesModelException(MessageFormat.format("Failed to retrieve data point ''{0}'' from driver, due to error: {1}", dataPointIdentifier, e.getMessage()), e);
      }

      if (dataPoint == null) {
        throw new PropertiesModelException(MessageFormat.format("Data point ''{0}'' is not available", dataPointIdentifier));
      }

      actorDataPointReference = new InitializedActorDataPointReference(dataPoint);
      actorDataPointReference.write(newValue);
    }
  }

  /**
   * Initialized data point, i.e., a non-null reference to a {@link DataPoint}.
   */
  private final class InitializedActorDataPointReference extends ActorDataPointReference {

    /**
     * The data point.
     */
    private final DataPoint dataPoint;

    /**
     * Create a new instance of this class that wraps the given data point.
     *
     * @param dataPoint a non-null reference to the data point
     */
    private InitializedActorDataPointReference(@Nonnull final DataPoint dataPoint) {
      this.dataPoint = Validate.notNull(dataPoint, "'dataPoint' must not be null");
    }

    /** {@inheritDoc} */
    @Override
    void write(final String newValue) throws PropertiesModelException {
      if (!dataPointSet.getDataPointIdentifiers().contains((dataPoint.getIdentifier().value))) {
        actorDataPointReference = new UninitializedActorDataPointReference(dataPoint.getIdentifier().value);
        throw new PropertiesModelException(MessageFormat.format("Data point ''{0}'' is not available", dataPoint.getIdentifier()));
      }
      try {
        dataPoint.write(newValue);
      } catch (final NotWritableException e) {
        throw new PropertiesModelException(MessageFormat.format("Data point ''{0}'' is not writable", dataPoint.getIdentifier()), e);
      } catch (final WriteFailedException e) {
        throw new PropertiesModelException(MessageFormat.format("Failed to write value ''{0}'' to data point ''{1}'', due to a driver error: {2}", newValue, dataPoint.getIdentifier(),
            e.getMessage()), e);
      }
    }
  }

  /**
   * Erroneous actor data point that does not allow to perform write operations. It is used to reflect error states that may occur when the data point should be written. All calls to its {@link #write(String)} method will result in an exception with the same erroneous state.
   */
  private static final class ErroneousActorDataPointReference extends ActorDataPointReference {

    /**
     * Create a new instance with the erroneous state that no actor data point identifier has been set in the property.
     */
    private static final ErroneousActorDataPointReference DATA_POINT_IDENTIFIER_NOT_SET = new ErroneousActorDataPointReference(MessageFormat.format("Property has no ''{0}'' set",
        PropertiesPackage.Literals.PROPERTY__ACTOR_DATA_POINT_ID.getName()));

    /**
     * Create a new instance with the erroneous state describing that the property has not been started.
     */
    private static final ErroneousActorDataPointReference PROPERTY_NOT_STARTED = new ErroneousActorDataPointReference("Property is not started");

    /**
     * The error message to use in the exceptions.
     */
    private final String errorMessage;

    /**
     * Create a new instance that always throws a property model exception with the given erroneous message when attempting to write a value to the data point.
     *
     * @param message the erroneous message to use when throwing the exceptions
     */
    private ErroneousActorDataPointReference(final String message) {
      errorMessage = Validate.notNull(message, "'message' must not be null");
    }

    /** {@inheritDoc} */
    @Override
    void write(@SuppressWarnings("unused") final String newValue) throws PropertiesModelException {
      throw new PropertiesModelException(errorMessage);
    }
  }

  /**
   * Callback used to communicate status updates of the tracked sensor data point.
   *
   * @see SensorDataPointAdapter
   */
  private interface SensorDataPointCallback {

    /**
     * Called when the first new value of the sensor data point is available or updated.
     *
     * @param dataPointValue the new value
     */
    void newSensorDataPointValue(DataPointValue dataPointValue);

    /**
     * Called when the sensor data point is available in the driver. This implies that the sensor data point is readable, and hence, the property is readable.
     *
     * @param dataPoint the newly available data point
     */
    void sensorDataPointAvailable(DataPoint dataPoint);

    /**
     * Called when the sensor data point is not available anymore.
     */
    void sensorDataPointNotAvailable();
  };

  /**
   * Observer of data points. Forwards all updates of the observed data point to its the relevant callback.
   *
   * @see SensorDataPointCallback
   * @see SensorDataPointAdapter#dataPointObserver
   */
  private static final class SensorDataPointAdapter extends SingletonAdapterImpl {

    /**
     * Observer of a data point. Forwards all updates in the data point to its assigned {@link SensorDataPointCallback}.
     */
    private static final class SensorDataPointObserver extends AbstractDisposeable implements DataPointObserver {

      /**
       * The callback to notify about updates in the data point.
       */
      private final SensorDataPointCallback callback;

      /**
       * The observed data point.
       */
      private final DataPoint dataPoint;

      /**
       * Create a new instance that observes the given data point and notifies the given callback about updates in the data point.
       *
       * @param sensorDataPointCallback the receiver for updates in the observed data point
       * @param sensorDataPoint the observed data point
       */
      private SensorDataPointObserver(@Nonnull final SensorDataPointCallback sensorDataPointCallback, @Nonnull final DataPoint sensorDataPoint) {
        callback = Validate.notNull(sensorDataPointCallback, "'sensorDataPointCallback' must not be null");
        dataPoint = Validate.notNull(sensorDataPoint, "'sensorDataPoint' must not be null");
      }

      /**
       * {@inheritDoc}
       * <p>
       * Notifies the callback that the sensor data point is not available.
       * </p>
       */
      @Override
      public void dataPointDisposed() {
        callback.sensorDataPointNotAvailable();
        dispose();
      }

      /**
       * {@inheritDoc}
       * <p>
       * Notifies the callback about a new data point value.
       * </p>
       */
      @Override
      public void notify(final DataPointValue update) {
        callback.newSensorDataPointValue(update);
      }

      /** {@inheritDoc} */
      @Override
      protected void disposeHook() {
        dataPoint.removeObserver(this);
      }

      /**
       * Check whether this observer observes the given data point.
       *
       * @param otherDataPoint the other data point
       * @return {@code true}, if the given data point is the same data point as the one observed by this data point, otherwise {@code false}
       */
      boolean isForSameDataPoint(final DataPoint otherDataPoint) {
        return otherDataPoint == dataPoint;
      }
    }

    /**
     * The driver model data point set to track.
     */
    private final DataPointSet dataPointSet;

    /**
     * The identifier of the data point in the dataPointSet.
     */
    private final String dataPointIdentifier;

    /**
     * The receiver for updates in the data point.
     */
    final SensorDataPointCallback callback;

    /**
     * The observer that has been assigned to the observed data point.
     */
    private SensorDataPointObserver dataPointObserver;

    /**
     * Create a new instance that attaches itself to the given data point set and starts to track the data point with the given identifier. All notifications about the data point's state or values are forwarded to the given callback.
     *
     * @param dataSet the driver model data set to track
     * @param dataPointIdentifier the identifier of the data point to track in the given data set
     * @param callback the receiver for all updates of the data point
     */
    private SensorDataPointAdapter(@Nonnull final DataPointSet dataSet, @Nonnull final String dataPointIdentifier, @Nonnull final SensorDataPointCallback callback) {
      this.dataPointSet = Validate.notNull(dataSet, "'set' must not be null");
      this.dataPointIdentifier = Validate.notNull(dataPointIdentifier, "'dataPointIdentifier' must not be null");
      this.callback = Validate.notNull(callback, "'callback' must not be null");

      synchronized (dataSet) {
        dataSet.eAdapters().add(this);
      }

      initializeSensorDataPoint();
    }

    /** {@inheritDoc} */
    @Override
    public synchronized void dispose() {
      super.dispose();
      if (dataPointObserver != null && !dataPointObserver.isDisposed()) {
        dataPointObserver.dispose();
        dataPointObserver = null;
      }
    }

    /**
     * {@inheritDoc}
     * <p>
     * In particular, this method is only interested in notifications about new data points in the driver. If the dataPointIdentifier of the currently observed data point is attached to the data point,
     * the internal observer is attached to the new sensor data point.
     * </p>
     */
    @Override
    public synchronized void notifyChanged(final Notification msg) {
      if (msg == null) {
        throw new IllegalArgumentException("msg argument must not be null");
      }

      if (msg.getFeature() == DriverModelPackage.Literals.DATA_POINT_SET__DATA_POINT_IDENTIFIERS && msg.getEventType() == Notification.ADD && dataPointIdentifier.equals(msg.getNewStringValue())) {
        initializeSensorDataPoint();
      }
    }

    /**
     * Initialize the tracked sensor data point. This operator locates the data point in the driver data set, checks for readability, and attaches an observer.
     */
    private synchronized void initializeSensorDataPoint() {
      DataPoint dataPoint;
      try {
        dataPoint = dataPointSet.getDataPoint(dataPointIdentifier);
      } catch (final SYRAZODriverException e) {
        LOG.warn("Failed to retrieve DataPoint '{}' from driver, due to error: {}", dataPointIdentifier, e.getMessage());
        return;
      } catch (final RuntimeException e) {
        LOG.warn("Failed to retrieve DataPoint '{}' from driver, due to error: {}", dataPointIdentifier, e.getMessage());
        return;
      }

      if (dataPoint != null) {
        if (!dataPoint.isReadable()) {
          LOG.error(MessageFormat.format("DataPoint ''{0}'' is not readable", dataPointIdentifier));
          return;
        }

        if (dataPointObserver != null) {
          if (dataPointObserver.isForSameDataPoint(dataPoint)) {
            return;
          }

          LOG.warn("Disposing old sensor data point observer");
          dataPointObserver.dispose();
        }

        callback.sensorDataPointAvailable(dataPoint);

        dataPointObserver = new SensorDataPointObserver(callback, dataPoint);
        try {
          callback.newSensorDataPointValue(dataPoint.addObserver(dataPointObserver));
        } catch (final NotReadableException e) {
          LOG.error(MessageFormat.format("Failed to add observer to data point ''{0}'' due to a NotReadableException although the data point is readable", dataPointIdentifier), e);
          dataPointObserver.dispose();
          dataPointObserver = null;
        }
      }
    }
  }

  /**
   * A logger that uses the name of the class to create its loggers.
   */
  @Nonnull
  private static final transient Logger LOG = LoggerFactory.getLogger(PropertyImpl.class);

  /**
   * The default value of the '{@link #isReadable() <em>Readable</em>}' attribute. It is initialized to {@code false}.
   *
   */
  protected static final boolean READABLE_EDEFAULT = false;

  /**
   * The default value of the '{@link #isWritable() <em>Writable</em>}' attribute. It is initialized to {@code false}.
   *
   */
  protected static final boolean WRITABLE_EDEFAULT = false;

  /**
   * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. It is initialized to {@code 0}.
   *
   */
  protected static final long TIMESTAMP_EDEFAULT = 0L;

  /**
   * The default value of the '{@link #getRequestedValue() <em>Requested Value</em>}' attribute. It is initialized to {@code null}.
   *
   */
  protected static final String REQUESTED_VALUE_EDEFAULT = null;

  /**
   * The default value of the '{@link #getRequestedValueTimestamp() <em>Requested Value Timestamp</em>}' attribute. It is initialized to {@code 0}.
   *
   */
  protected static final long REQUESTED_VALUE_TIMESTAMP_EDEFAULT = 0L;

  /**
   * The default value of the '{@link #getName() <em>Name</em>}' attribute. It is initialized to {@code null}.
   *
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The default value of the '{@link #getNamespaceURI() <em>Namespace URI</em>}' attribute. It is initialized to {@code null}.
   *
   */
  protected static final String NAMESPACE_URI_EDEFAULT = null;

  /**
   * The default value of the '{@link #getSensorDataPointID() <em>Sensor Data Point ID</em>}' attribute. It is initialized to {@code null}.
   *
   */
  protected static final String SENSOR_DATA_POINT_ID_EDEFAULT = null;

  /**
   * The default value of the '{@link #getActorDataPointID() <em>Actor Data Point ID</em>}' attribute. It is initialized to {@code null}.
   *
   */
  protected static final String ACTOR_DATA_POINT_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
   *
   */
  protected ValueType value;

  /**
   * The cached value of the '{@link #isReadable() <em>Readable</em>}' attribute. It is initialized to its default value of {@link #READABLE_EDEFAULT}.
   *
   */
  protected volatile boolean readable = READABLE_EDEFAULT;

  /**
   * The cached value of the '{@link #isWritable() <em>Writable</em>}' attribute. It is initialized to its default value of {@link #WRITABLE_EDEFAULT}.
   *
   */
  protected volatile boolean writable = WRITABLE_EDEFAULT;

  /**
   * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute. It is initialized to its default value of {@link #TIMESTAMP_EDEFAULT}.
   *
   */
  protected long timestamp = TIMESTAMP_EDEFAULT;

  /**
   * The cached value of the '{@link #getRequestedValue() <em>Requested Value</em>}' attribute. It is initialized to its default value of {@link #REQUESTED_VALUE_EDEFAULT}.
   *
   */
  protected String requestedValue = REQUESTED_VALUE_EDEFAULT;

  /**
   * The cached value of the '{@link #getRequestedValueTimestamp() <em>Requested Value Timestamp</em>}' attribute. It is initialized to its default value of {@link #REQUESTED_VALUE_TIMESTAMP_EDEFAULT}.
   *
   */
  protected long requestedValueTimestamp = REQUESTED_VALUE_TIMESTAMP_EDEFAULT;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute. It is initialized to its default value of {@link #NAME_EDEFAULT}.
   *
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The cached value of the '{@link #getNamespaceURI() <em>Namespace URI</em>}' attribute. It is initialized to its default value of {@link #NAMESPACE_URI_EDEFAULT}.
   *
   */
  protected String namespaceURI = NAMESPACE_URI_EDEFAULT;

  /**
   * The cached value of the '{@link #getSensorDataPointID() <em>Sensor Data Point ID</em>}' attribute. It is initialized to its default value of {@link #SENSOR_DATA_POINT_ID_EDEFAULT}.
   *
   */
  protected String sensorDataPointID = SENSOR_DATA_POINT_ID_EDEFAULT;

  /**
   * The cached value of the '{@link #getActorDataPointID() <em>Actor Data Point ID</em>}' attribute. It is initialized to its default value of {@link #ACTOR_DATA_POINT_ID_EDEFAULT}.
   *
   */
  protected String actorDataPointID = ACTOR_DATA_POINT_ID_EDEFAULT;

  /**
   * Lock that is locked during the value processing to make the value update operation atomic.
   *
   * @see #storeNewValue(Object, long)
   */
  private final Lock storeNewValueLock = new ReentrantLock();

  /**
   * The data point via which update requests are performed.
   */
  transient ActorDataPointReference actorDataPointReference = ErroneousActorDataPointReference.PROPERTY_NOT_STARTED;

  /**
   * The driver model data set.
   */
  DataPointSet dataPointSet;

  /**
   * Observer of the data points for which the observed sensor provides values.
   *
   * @see #dataPointSet
   */
  private transient SensorDataPointAdapter sensorDataPointAdapter;

  /**
   * The graphical symbol to use when displaying the property's value.
   */
  @Nonnull
  private final PropertyBasedGraphicalSymbolUpdate graphicalSymbolUpdate;

  /**
   * Create a new instance which uses a {@link PropertyBasedGraphicalSymbolUpdate} for its graphical symbol updates.
   *
   * @see PropertyBasedGraphicalSymbolUpdate
   */
  protected PropertyImpl() {
    graphicalSymbolUpdate = new PropertyBasedGraphicalSymbolUpdate(this);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  public NotificationChain basicSetElement(final ElementWithProperties newElement, NotificationChain msgs) {
    // 0 is the feature ID of the element container reference
    msgs = eBasicSetContainer((InternalEObject) newElement, 0, msgs);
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
    case 0:
      // 1 is the feature ID of the element's properties reference
      return eInternalContainer().eInverseRemove(this, 1, ElementWithProperties.class, msgs);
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
    case 0:
      return getElement();
    case 1:
      return getValue();
    case 2:
      return isReadable();
    case 3:
      return isWritable();
    case 4:
      return getTimestamp();
    case 5:
      return getRequestedValue();
    case 6:
      return getRequestedValueTimestamp();
    case 7:
      return getName();
    case 8:
      return getNamespaceURI();
    case 9:
      return getSensorDataPointID();
    case 10:
      return getActorDataPointID();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
    switch (featureID) {
    case 0:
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
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
    switch (featureID) {
    case 0:
      return basicSetElement(null, msgs);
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
    case 0:
      try {
        requestValueUpdate((String) arguments.get(0));
        return null;
      } catch (final Throwable throwable) {
        throw new InvocationTargetException(throwable);
      }
    case 1:
      return getType();
    case 2:
      typeUpdated();
      return null;
    case 3:
      return hasTypeIdentifier((String) arguments.get(0));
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
    case 0:
      return getElement() != null;
    case 1:
      return value != null;
    case 2:
      return readable != READABLE_EDEFAULT;
    case 3:
      return writable != WRITABLE_EDEFAULT;
    case 4:
      return timestamp != TIMESTAMP_EDEFAULT;
    case 5:
      return REQUESTED_VALUE_EDEFAULT == null ? requestedValue != null : !REQUESTED_VALUE_EDEFAULT.equals(requestedValue);
    case 6:
      return requestedValueTimestamp != REQUESTED_VALUE_TIMESTAMP_EDEFAULT;
    case 7:
      return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
    case 8:
      return NAMESPACE_URI_EDEFAULT == null ? namespaceURI != null : !NAMESPACE_URI_EDEFAULT.equals(namespaceURI);
    case 9:
      return SENSOR_DATA_POINT_ID_EDEFAULT == null ? sensorDataPointID != null : !SENSOR_DATA_POINT_ID_EDEFAULT.equals(sensorDataPointID);
    case 10:
      return ACTOR_DATA_POINT_ID_EDEFAULT == null ? actorDataPointID != null : !ACTOR_DATA_POINT_ID_EDEFAULT.equals(actorDataPointID);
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
    case 0:
      setElement((ElementWithProperties) newValue);
      return;
    case 1:
      setValue((ValueType) newValue);
      return;
    case 2:
      setReadable((Boolean) newValue);
      return;
    case 3:
      setWritable((Boolean) newValue);
      return;
    case 4:
      setTimestamp((Long) newValue);
      return;
    case 5:
      setRequestedValue((String) newValue);
      return;
    case 6:
      setRequestedValueTimestamp((Long) newValue);
      return;
    case 9:
      setSensorDataPointID((String) newValue);
      return;
    case 10:
      setActorDataPointID((String) newValue);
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
    case 0:
      setElement((ElementWithProperties) null);
      return;
    case 1:
      setValue(null);
      return;
    case 2:
      setReadable(READABLE_EDEFAULT);
      return;
    case 3:
      setWritable(WRITABLE_EDEFAULT);
      return;
    case 4:
      setTimestamp(TIMESTAMP_EDEFAULT);
      return;
    case 5:
      setRequestedValue(REQUESTED_VALUE_EDEFAULT);
      return;
    case 6:
      setRequestedValueTimestamp(REQUESTED_VALUE_TIMESTAMP_EDEFAULT);
      return;
    case 9:
      setSensorDataPointID(SENSOR_DATA_POINT_ID_EDEFAULT);
      return;
    case 10:
      setActorDataPointID(ACTOR_DATA_POINT_ID_EDEFAULT);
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
  public String getActorDataPointID() {
    return actorDataPointID;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public ElementWithProperties getElement() {
    if (eContainerFeatureID() != 0) {
      return null;
    }
    return (ElementWithProperties) eInternalContainer();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String getName() {
    return name;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String getNamespaceURI() {
    return namespaceURI;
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
  public String getSensorDataPointID() {
    return sensorDataPointID;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public long getTimestamp() {
    return timestamp;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  @Override
  public abstract PropertyType<ValueType> getType();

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
   * This implementation returns {@code true} if the type identifier is non-{@code null} and is equal to this property's type identifier.
   */
  @Override
  public final boolean hasTypeIdentifier(final String identifier) {
    Validate.notNull(identifier, "'identifier' must not be null");
    final PropertyType<ValueType> type = getType();
    return type != null && identifier.equals(type.getIdentifier());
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
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public boolean isWritable() {
    return writable;
  }

  /**
   * This implementation first asserts that the property has been started, then stores the current time and the given requested value in the model and sends an update to the driver. If the update could not
   * be communicated to the drivers, the user is notified.
   *
   * @throws PropertiesModelException if the update could not be requested, e.g., because the actor data point identifier is {@code null} or invalid
   */
  @Override
  public final synchronized void requestValueUpdate(final String newValue) throws PropertiesModelException {
    assertStarted();

    // Save values before updating driver
    setRequestedValueTimestamp(System.currentTimeMillis());
    setRequestedValue(newValue);

    actorDataPointReference.write(newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setActorDataPointID(final String newActorDataPointID) {
    final String oldActorDataPointID = actorDataPointID;
    actorDataPointID = newActorDataPointID;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldActorDataPointID, actorDataPointID));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setElement(final ElementWithProperties newElement) {
    if (newElement != eInternalContainer() || eContainerFeatureID() != 0 && newElement != null) {
      if (EcoreUtil.isAncestor(this, newElement)) {
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      }
      NotificationChain msgs = null;
      if (eInternalContainer() != null) {
        msgs = eBasicRemoveFromContainer(msgs);
      }
      if (newElement != null) {
        msgs = ((InternalEObject) newElement).eInverseAdd(this, 1, ElementWithProperties.class, msgs);
      }
      msgs = basicSetElement(newElement, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
    } else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, newElement, newElement));
    }
  }

  /**
   * {@inheritDoc}. This operation is synchronized to guarantee correct notifications.
   */
  @Override
  public final synchronized void setReadable(final boolean newReadable) {
    if (newReadable != readable) {
      final boolean oldReadable = readable;
      readable = newReadable;
      if (eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReadable, readable));
      }
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setRequestedValue(final String newRequestedValue) {
    final String oldRequestedValue = requestedValue;
    requestedValue = newRequestedValue;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldRequestedValue, requestedValue));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setRequestedValueTimestamp(final long newRequestedValueTimestamp) {
    final long oldRequestedValueTimestamp = requestedValueTimestamp;
    requestedValueTimestamp = newRequestedValueTimestamp;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldRequestedValueTimestamp, requestedValueTimestamp));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setSensorDataPointID(final String newSensorDataPointID) {
    final String oldSensorDataPointID = sensorDataPointID;
    sensorDataPointID = newSensorDataPointID;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSensorDataPointID, sensorDataPointID));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setTimestamp(final long newTimestamp) {
    final long oldTimestamp = timestamp;
    timestamp = newTimestamp;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTimestamp, timestamp));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void setValue(final ValueType newValue) {
    final ValueType oldValue = value;
    value = newValue;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
    }
  }

  /**
   * {@inheritDoc}. This operation is synchronized to guarantee correct notifications.
   */
  @Override
  public final synchronized void setWritable(final boolean newWritable) {
    if (newWritable != writable) {
      LOG.trace("Changing writable to '{}' in property '{}'", newWritable, getName());
      final boolean oldWritable = writable;
      writable = newWritable;
      if (eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.SET, 3, oldWritable, writable));
      }
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy()) {
      return super.toString();
    }

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (value: ");
    result.append(value);
    result.append(", readable: ");
    result.append(readable);
    result.append(", writable: ");
    result.append(writable);
    result.append(", timestamp: ");
    result.append(timestamp);
    result.append(", requestedValue: ");
    result.append(requestedValue);
    result.append(", requestedValueTimestamp: ");
    result.append(requestedValueTimestamp);
    result.append(", name: ");
    result.append(name);
    result.append(", namespaceURI: ");
    result.append(namespaceURI);
    result.append(", sensorDataPointID: ");
    result.append(sensorDataPointID);
    result.append(", actorDataPointID: ");
    result.append(actorDataPointID);
    result.append(')');
    return result.toString();
  }

  /** {@inheritDoc} */
  @Override
  public final void typeUpdated() {
    final PropertyType<ValueType> type = getType();
    if (type == null) {
      LOG.error("Property type is null in property '{}'", this);
      setWritable(false);
    } else {
      LOG.trace("Processing property type '{}'", type);
      setWritable(type.isWritable());
    }
    typeUpdatedHook();
    LOG.trace("Property type processed successfully");
  }

  /**
   * Called when the type of this property has been updated.
   */
  public abstract void typeUpdatedHook();

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return PropertiesPackage.Literals.PROPERTY;
  }

  /** {@inheritDoc} */
  @Override
  protected void cleanUpHook() throws CleanUpFailedException {
    // Nothing to do
  }

  /** {@inheritDoc} */
  @Override
  protected void initializeHook() throws InitializeFailedException {
    // Nothing to do
  }

  /**
   * This operation implementation tries to extract a data point set from a driver model associated with the given context. The value of this property is updated as soon as the sensor data point has been
   * received a value. Furthermore, the writable flag of this property is updated according to the property type and the readable flag according to the sensor data point.
   *
   * @param context the model group used by this model
   */
  @Override
  protected final void startHook(final ModelGroup<Object> context) throws StartFailedException {
    typeUpdated();

    final ModelIdentifier driverModelIdentifier = SYRAZODriverModel.IDENTIFIER;
    final Model<Object> model = context.getModel(driverModelIdentifier);
    if (model == null) {
      throw new StartFailedException(MessageFormat.format("ModelGroup context does not contain SYRAZO driver model with identifier ''{0}''", driverModelIdentifier));
    }

    final Object modelValue = model.getValue();
    if (!(modelValue instanceof SYRAZODriverModel)) {
      throw new StartFailedException(MessageFormat.format("Model ''{0}'' is not an SYRAZO Driver Model but ''{1}''", driverModelIdentifier, modelValue));
    }

    dataPointSet = ((SYRAZODriverModel) modelValue).getDataPointSet();
    if (dataPointSet == null) {
      throw new StartFailedException(MessageFormat.format("Model ''{0}'' has null {1}", driverModelIdentifier, DataPointSet.class.getSimpleName()));
    }

    actorDataPointReference = initializeActorDataPointReference();

    final String dataPointID = getSensorDataPointID();
    if (dataPointID != null) {
      sensorDataPointAdapter = new SensorDataPointAdapter(dataPointSet, dataPointID, new SensorDataPointCallback() {

        @Override
        public void newSensorDataPointValue(final DataPointValue dataPointValue) {
          valueUpdatedHook(dataPointValue);
        }

        @Override
        public void sensorDataPointAvailable(@SuppressWarnings("unused") final DataPoint dataPoint) {
          setReadable(true);
        }

        @Override
        public void sensorDataPointNotAvailable() {
          setReadable(false);
        }
      });
    }

    updateGraphicalSymbolOfElement();
  }

  /**
   * This operation implementation releases the data point set and the actor data point reference, and disposes the sensor data point adapter.
   */
  @Override
  protected final void stopHook() throws StopFailedException {
    dataPointSet = null;

    actorDataPointReference = ErroneousActorDataPointReference.PROPERTY_NOT_STARTED;

    if (sensorDataPointAdapter != null) {
      sensorDataPointAdapter.dispose();
      sensorDataPointAdapter = null;
    }
  }

  /**
   * This implementation updates the internal value to make the new value and the timestamp available to clients.
   *
   * @param newValue the new property value
   * @param newTimestamp the timestamp at which the {@code newValue} property value was current
   */
  protected final void storeNewValue(final ValueType newValue, final long newTimestamp) {
    if (newTimestamp < 0L) {
      throw new IllegalArgumentException("Timestamp cannot be negative: " + newTimestamp);
    }

    storeNewValueLock.lock();
    try {
      setValue(newValue);
      setTimestamp(newTimestamp);
      LOG.trace("Property '{}' has new value '{}'", getName(), newValue);
    } finally {
      storeNewValueLock.unlock();
    }

    updateGraphicalSymbolOfElement();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  final void setName(final String newName) {
    final String oldName = name;
    name = newName;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldName, name));
    }
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  final void setNamespaceURI(final String newNamespaceURI) {
    final String oldNamespaceURI = namespaceURI;
    namespaceURI = newNamespaceURI;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldNamespaceURI, namespaceURI));
    }
  }

  /**
   * Hook to override when a new data point value object has been received.
   *
   * @param dataPointValue the new data point value object
   */
  abstract void valueUpdatedHook(DataPointValue dataPointValue);

  /**
   * Initialize the actor data point reference. This method checks whether the property has an actor data point to write to. If not, the returned reference rejects all writes.
   *
   * @return the model representation of the actor data point
   */
  private ActorDataPointReference initializeActorDataPointReference() {
    final PropertyType<ValueType> propertyType = getType();
    if (propertyType == null) {
      return new ErroneousActorDataPointReference(MessageFormat.format("Property ''{0}'' has no type", this));
    } else if (!propertyType.isWritable()) {
      return new ErroneousActorDataPointReference(MessageFormat.format("Properties of type ''{0}'' are not writable", propertyType));
    }

    final String dataPointID = getActorDataPointID();
    if (dataPointID == null) {
      // Update will be impossible without an actor data point identifier
      return ErroneousActorDataPointReference.DATA_POINT_IDENTIFIER_NOT_SET;
    }

    return new UninitializedActorDataPointReference(dataPointID);
  }

  /**
   * Update the graphical symbol of the element with the property.
   */
  private final void updateGraphicalSymbolOfElement() {
    graphicalSymbolUpdate.run();
  }

} // end of class PropertyImpl
