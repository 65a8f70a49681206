package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.ConfigurationProperty;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.SearchMode;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.utilities.concurrency.Signal;
import de.syrazo.utilities.concurrency.StandaloneSignal;

import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Driver</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getSearchMode <em>Search Mode</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getConfigurationProperties <em>Configuration Properties</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#isActive <em>Active</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getInstalledAt <em>Installed At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getStartedAt <em>Started At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getDescriptor <em>Descriptor</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DriverImpl extends ConcurrentEObjectImpl implements Driver {
	/**
	 * The default value of the '{@link #getSearchMode() <em>Search Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSearchMode()
	 * @generated
	 * @ordered
	 */
	protected static final SearchMode SEARCH_MODE_EDEFAULT = SearchMode.NOT_SUPPORTED;

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger( DriverImpl.class );
	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;
	/**
	 * The default value of the '{@link #getInstalledAt() <em>Installed At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstalledAt()
	 * @generated
	 * @ordered
	 */
	protected static final Long INSTALLED_AT_EDEFAULT = null;
	/**
	 * The default value of the '{@link #getStartedAt() <em>Started At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartedAt()
	 * @generated
	 * @ordered
	 */
	protected static final Long STARTED_AT_EDEFAULT = null;
	@Nonnull
  private final Signal driverIsStarted = new StandaloneSignal();
  /**
	 * The cached value of the '{@link #getSearchMode() <em>Search Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSearchMode()
	 * @generated
	 * @ordered
	 */
	protected SearchMode searchMode = SEARCH_MODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfigurationProperties() <em>Configuration Properties</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigurationProperties()
	 * @generated
	 * @ordered
	 */
  @Nonnull
  private final AtomicList<ConfigurationProperty> configurationProperties = new EcoreEListReadWriteLockDecorator<>(
      new EObjectContainmentEList<>(ConfigurationProperty.class, this, 1));

  /**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInstalledAt() <em>Installed At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstalledAt()
	 * @generated
	 * @ordered
	 */
	protected Long installedAt = INSTALLED_AT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStartedAt() <em>Started At</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStartedAt()
	 * @generated
	 * @ordered
	 */
	protected Long startedAt = STARTED_AT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescriptor() <em>Descriptor</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescriptor()
	 * @generated
	 * @ordered
	 */
	private SYRAZODriverDescriptor descriptor;

	private DriverRequestProcessor processor;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DriverImpl() {
		super();
	}

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void activate() throws DriverActivationException {
    DriverRequestProcessor processorReference = processor;
    if (processorReference == null) {
      throw new IllegalStateException("No processor set");
    }
    processorReference.activate();
	}

  @Override
  public final boolean awaitStarted(@Nonnull final Duration timeout) {
    Objects.requireNonNull(timeout, "'timeout' must not be null");
    try {
      return driverIsStarted.await(timeout.toMillis());
    } catch (final InterruptedException e) {
      LOGGER.warn("Got interrupted while waiting for driver start", e);
      Thread.currentThread().interrupt();
      return false;
    }
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDescriptor(final SYRAZODriverDescriptor newDescriptor, NotificationChain msgs) {
		final SYRAZODriverDescriptor oldDescriptor = descriptor;
		descriptor = newDescriptor;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldDescriptor, newDescriptor);
			if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void deactivate() throws DriverActivationException {
    DriverRequestProcessor processorReference = processor;
    if (processorReference == null) {
      throw new IllegalStateException("No processor set");
    }
    processorReference.deactivate();
  }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 0:
				return getSearchMode();
			case 1:
				return getConfigurationProperties();
			case 2:
				return isActive();
			case 3:
				return getInstalledAt();
			case 4:
				return getStartedAt();
			case 5:
				return getDescriptor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList<?>)getConfigurationProperties()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetDescriptor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				startSearch();
				return null;
			case 1:
				stopSearch();
				return null;
			case 2:
				try {
					setBooleanConfigurationPropertyValue((String)arguments.get(0), (Boolean)arguments.get(1));
					return null;
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 3:
				try {
					setIntegerConfigurationPropertyValue((String)arguments.get(0), (Integer)arguments.get(1));
					return null;
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 4:
				try {
					setStringConfigurationPropertyValue((String)arguments.get(0), (String)arguments.get(1));
					return null;
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 5:
				try {
					activate();
					return null;
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 6:
				try {
					deactivate();
					return null;
				}
				catch (final Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 7:
				setRequestProcessor((DriverRequestProcessor)arguments.get(0));
				return null;
			case 8:
				return getIdentifier();
			case 9:
				return hasIdentifier((String)arguments.get(0));
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 0:
				return searchMode != SEARCH_MODE_EDEFAULT;
			case 1:
				return configurationProperties != null && !configurationProperties.isEmpty();
			case 2:
				return active != ACTIVE_EDEFAULT;
			case 3:
				return INSTALLED_AT_EDEFAULT == null ? installedAt != null : !INSTALLED_AT_EDEFAULT.equals(installedAt);
			case 4:
				return STARTED_AT_EDEFAULT == null ? startedAt != null : !STARTED_AT_EDEFAULT.equals(startedAt);
			case 5:
				return descriptor != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 0:
				setSearchMode((SearchMode)newValue);
				return;
			case 1:
				getConfigurationProperties().clear();
				getConfigurationProperties().addAll((Collection<? extends ConfigurationProperty>)newValue);
				return;
			case 2:
				setActive((Boolean)newValue);
				return;
			case 3:
				setInstalledAt((Long)newValue);
				return;
			case 4:
				setStartedAt((Long)newValue);
				return;
			case 5:
				setDescriptor((SYRAZODriverDescriptor)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 0:
				setSearchMode(SEARCH_MODE_EDEFAULT);
				return;
			case 1:
				getConfigurationProperties().clear();
				return;
			case 2:
				setActive(ACTIVE_EDEFAULT);
				return;
			case 3:
				setInstalledAt(INSTALLED_AT_EDEFAULT);
				return;
			case 4:
				setStartedAt(STARTED_AT_EDEFAULT);
				return;
			case 5:
				setDescriptor((SYRAZODriverDescriptor)null);
				return;
		}
		super.eUnset(featureID);
	}

  @Override
  @Nonnull
  public final Optional<ConfigurationProperty> findConfigurationProperty(@Nonnull final String propertyIdentifier) {
    Objects.requireNonNull(propertyIdentifier, "'propertyIdentifier' must not be null");
    return configurationProperties.findFirst(property -> propertyIdentifier.equals(property.getIdentifier()));
  }

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  @Override
  @Nonnull
  public List<ConfigurationProperty> getConfigurationProperties() {
		return configurationProperties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SYRAZODriverDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
  @Nonnull
  public final Optional<String> getIdentifier() {
	  final SYRAZODriverDescriptor syrazoDriverDescriptor = getDescriptor();
    if (syrazoDriverDescriptor == null) {
	    return Optional.empty();
    }
    return Optional.ofNullable(syrazoDriverDescriptor.getIdentifier());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Long getInstalledAt() {
		return installedAt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SearchMode getSearchMode() {
		return searchMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Long getStartedAt() {
		return startedAt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
  public final boolean hasIdentifier(final String identifier) {
		Validate.notNull(identifier, "'identifier' must not be null");
    final Optional<String> identifierOptional = getIdentifier();
    return identifierOptional.isPresent() && identifier.equals(identifierOptional.get());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setActive(final boolean newActive) {
		final boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldActive, active));
    }
		if (newActive) {
      driverIsStarted.send();
    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setBooleanConfigurationPropertyValue(final String identifier, final boolean newValue) throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		final DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setBooleanConfigurationPropertyValue(identifier, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDescriptor(final SYRAZODriverDescriptor newDescriptor) {
		if (newDescriptor != descriptor) {
			NotificationChain msgs = null;
			if (descriptor != null)
				msgs = ((InternalEObject)descriptor).eInverseRemove(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newDescriptor != null) {
        msgs = ((InternalEObject) newDescriptor).eInverseAdd(this, InternalEObject.EOPPOSITE_FEATURE_BASE - 5, null, msgs);
      }
			msgs = basicSetDescriptor(newDescriptor, msgs);
			if (msgs != null) {
        msgs.dispatch();
      }
		} else if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5, newDescriptor, newDescriptor));
    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInstalledAt(final Long newInstalledAt) {
		final Long oldInstalledAt = installedAt;
		installedAt = newInstalledAt;
		if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInstalledAt, installedAt));
    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setIntegerConfigurationPropertyValue(final String identifier, final int newValue) throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		final DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setIntegerConfigurationPropertyValue(identifier, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRequestProcessor(final DriverRequestProcessor newProcessor) {
		Validate.notNull(newProcessor, "'newProcessor' must not be null");
    //noinspection SynchronizeOnThis
    synchronized (this) {
      if (processor != null) {
        LOGGER.warn("Overwriting existing processor");
      }
      processor = newProcessor;
    }
	}

  /**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSearchMode(final SearchMode newSearchMode) {
		final SearchMode oldSearchMode = searchMode;
		searchMode = newSearchMode == null ? SEARCH_MODE_EDEFAULT : newSearchMode;
		if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldSearchMode, searchMode));
    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setStartedAt(final Long newStartedAt) {
		final Long oldStartedAt = startedAt;
		startedAt = newStartedAt;
		if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldStartedAt, startedAt));
    }
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setStringConfigurationPropertyValue(final String identifier, final String newValue) throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		if (newValue == null) {
			throw new IllegalArgumentException("newValue must not be null");
		}
		final DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setStringConfigurationPropertyValue(identifier, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void startSearch() {
		final DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.startSearch();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void stopSearch() {
		final DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.stopSearch();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (searchMode: ");
		result.append(searchMode);
		result.append(", active: ");
		result.append(active);
		result.append(", installedAt: ");
		result.append(installedAt);
		result.append(", startedAt: ");
		result.append(startedAt);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.DRIVER;
	}

} // DriverImpl
