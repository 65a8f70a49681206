/*
 * EMF model object for one driver: identifier, search mode, configuration properties, active flag,
 * install and start timestamps, descriptor and jar URL. Attribute setters store the value and,
 * when listeners are attached, fire a SET notification with the old and new value and the same
 * feature ID (0 to 7) that the reflective eGet, eSet, eUnset and eIsSet switches use. The
 * operations (search, configuration writes, activation) hold no logic here and forward to a
 * DriverRequestProcessor. That processor must be attached once through setRequestProcessor; until
 * then each operation throws IllegalStateException.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.drivermodel.ConfigurationProperty;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.SearchMode;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Driver</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getIdentifier <em>Identifier</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getSearchMode <em>Search Mode</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getConfigurationProperties <em>Configuration Properties</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#isActive <em>Active</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getInstalledAt <em>Installed At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getStartedAt <em>Started At</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getDescriptor <em>Descriptor</em>}</li>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverImpl#getJarURL <em>Jar URL</em>}</li>
 * </ul>
 */
public class DriverImpl extends ConcurrentEObjectImpl implements Driver {
  /**
   * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   * @see #getIdentifier()
   */
	protected static final String IDENTIFIER_EDEFAULT = null;

  /**
   * The default value of the '{@link #getSearchMode() <em>Search Mode</em>}' attribute.
   * @see #getSearchMode()
   */
	protected static final SearchMode SEARCH_MODE_EDEFAULT = SearchMode.NOT_SUPPORTED;

  /**
   * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
   * @see #isActive()
   */
	protected static final boolean ACTIVE_EDEFAULT = false;

  /**
   * The default value of the '{@link #getInstalledAt() <em>Installed At</em>}' attribute.
   * @see #getInstalledAt()
   */
	protected static final Long INSTALLED_AT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getStartedAt() <em>Started At</em>}' attribute.
   * @see #getStartedAt()
   */
	protected static final Long STARTED_AT_EDEFAULT = null;

  /**
   * The default value of the '{@link #getJarURL() <em>Jar URL</em>}' attribute.
   * @see #getJarURL()
   */
	protected static final String JAR_URL_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
   * @see #getIdentifier()
   */
	protected String identifier = IDENTIFIER_EDEFAULT;

  /**
   * The cached value of the '{@link #getSearchMode() <em>Search Mode</em>}' attribute.
   * @see #getSearchMode()
   */
	protected SearchMode searchMode = SEARCH_MODE_EDEFAULT;

  /**
   * The cached value of the '{@link #getConfigurationProperties() <em>Configuration Properties</em>}' containment reference list.
   * @see #getConfigurationProperties()
   */
	private final EList<ConfigurationProperty> configurationProperties = new EObjectContainmentEList<ConfigurationProperty>(ConfigurationProperty.class, this, 2);

  /**
   * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
   * @see #isActive()
   */
	protected boolean active = ACTIVE_EDEFAULT;

  /**
   * The cached value of the '{@link #getInstalledAt() <em>Installed At</em>}' attribute.
   * @see #getInstalledAt()
   */
	protected Long installedAt = INSTALLED_AT_EDEFAULT;

  /**
   * The cached value of the '{@link #getStartedAt() <em>Started At</em>}' attribute.
   * @see #getStartedAt()
   */
	protected Long startedAt = STARTED_AT_EDEFAULT;

  /**
   * The cached value of the '{@link #getDescriptor() <em>Descriptor</em>}' containment reference.
   * @see #getDescriptor()
   */
  private SYRAZODriverDescriptor descriptor;

  /**
   * The cached value of the '{@link #getJarURL() <em>Jar URL</em>}' attribute.
   * @see #getJarURL()
   */
	protected String jarURL = JAR_URL_EDEFAULT;

  /**
   * Null until setRequestProcessor runs, and never replaced afterwards, because a second call is
   * refused.
   */
  private DriverRequestProcessor processor;

	protected DriverImpl() {
		super();
	}

	/**
	 * Reads the field once, so the null check and the forwarded call use the same reference; the
	 * other forwarding methods below follow the same pattern.
	 */
	@Override
	public void activate() throws DriverActivationException {
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.activate();
	}

	/**
	 * Stores the descriptor without touching the inverse side; the notification for feature 6 is
	 * returned in msgs for the caller to dispatch rather than sent here.
	 */
	public NotificationChain basicSetDescriptor(SYRAZODriverDescriptor newDescriptor, NotificationChain msgs) {
		SYRAZODriverDescriptor oldDescriptor = descriptor;
		descriptor = newDescriptor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldDescriptor, newDescriptor);
			// With no chain yet, the notification itself becomes the chain; otherwise it is
			// appended, so setDescriptor can dispatch every change at once.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void deactivate() throws DriverActivationException {
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.deactivate();
	}

	/**
	 * Feature IDs match the setters' notifications: for example, ID 3 returns isActive() boxed as
	 * a Boolean.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIdentifier();
			case 1:
				return getSearchMode();
			case 2:
				return getConfigurationProperties();
			case 3:
				return isActive();
			case 4:
				return getInstalledAt();
			case 5:
				return getStartedAt();
			case 6:
				return getDescriptor();
			case 7:
				return getJarURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Called when a contained object detaches from this one: for ID 2 the property leaves the
	 * list, for ID 6 the descriptor field is cleared via basicSetDescriptor without calling back
	 * into the descriptor.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return ((InternalEList<?>)getConfigurationProperties()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetDescriptor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Operation IDs 0 and 1 (search) and 7 (setRequestProcessor) are called outside a try, so
	 * their exceptions, such as the IllegalStateException when no processor is set, reach the
	 * caller unwrapped.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 0:
				startSearch();
				return null;
			case 1:
				stopSearch();
				return null;
			case 2:
				try {
					// The Boolean argument is unboxed for the primitive parameter, so a null value
					// throws NullPointerException, which the catch wraps in
					// InvocationTargetException.
					setBooleanConfigurationPropertyValue((String)arguments.get(0), (Boolean)arguments.get(1));
					return null;
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 3:
				try {
					// As with case 2, a null Integer fails on unboxing and comes back wrapped.
					setIntegerConfigurationPropertyValue((String)arguments.get(0), (Integer)arguments.get(1));
					return null;
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 4:
				try {
					// A null string value is refused by setStringConfigurationPropertyValue and
					// likewise comes back wrapped.
					setStringConfigurationPropertyValue((String)arguments.get(0), (String)arguments.get(1));
					return null;
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 5:
				try {
					activate();
					return null;
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 6:
				try {
					deactivate();
					return null;
				}
				catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 7:
				// Takes the processor from the argument list; a null argument fails with
				// IllegalArgumentException and a second call with IllegalStateException, both
				// unwrapped.
				setRequestProcessor((DriverRequestProcessor)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Set means differing from the default: with null defaults, a non-null value counts as set, so
	 * eIsSet(4) is true once an install time has been stored.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
			case 1:
				// NOT_SUPPORTED is the default, so a driver in STOPPED or STARTED reports this
				// feature as set.
				return searchMode != SEARCH_MODE_EDEFAULT;
			case 2:
				return configurationProperties != null && !configurationProperties.isEmpty();
			case 3:
				return active != ACTIVE_EDEFAULT;
			case 4:
				return INSTALLED_AT_EDEFAULT == null ? installedAt != null : !INSTALLED_AT_EDEFAULT.equals(installedAt);
			case 5:
				return STARTED_AT_EDEFAULT == null ? startedAt != null : !STARTED_AT_EDEFAULT.equals(startedAt);
			case 6:
				// The descriptor has no default constant; any non-null descriptor counts as set.
				return descriptor != null;
			case 7:
				return JAR_URL_EDEFAULT == null ? jarURL != null : !JAR_URL_EDEFAULT.equals(jarURL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The new value is cast to the feature's type; for ID 2 it must be a collection of
	 * ConfigurationProperty.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIdentifier((String)newValue);
				return;
			case 1:
				setSearchMode((SearchMode)newValue);
				return;
			case 2:
				// Replaces the whole list: it is cleared before the new elements are added, so the
				// old properties are removed rather than merged.
				getConfigurationProperties().clear();
				getConfigurationProperties().addAll((Collection<? extends ConfigurationProperty>)newValue);
				return;
			case 3:
				setActive((Boolean)newValue);
				return;
			case 4:
				setInstalledAt((Long)newValue);
				return;
			case 5:
				setStartedAt((Long)newValue);
				return;
			case 6:
				setDescriptor((SYRAZODriverDescriptor)newValue);
				return;
			case 7:
				setJarURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to its default constant through the normal setter, so listeners still
	 * get notified.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
			case 1:
				setSearchMode(SEARCH_MODE_EDEFAULT);
				return;
			case 2:
				getConfigurationProperties().clear();
				return;
			case 3:
				setActive(ACTIVE_EDEFAULT);
				return;
			case 4:
				setInstalledAt(INSTALLED_AT_EDEFAULT);
				return;
			case 5:
				setStartedAt(STARTED_AT_EDEFAULT);
				return;
			case 6:
				// Goes through setDescriptor, so the old descriptor's inverse link is removed too.
				setDescriptor((SYRAZODriverDescriptor)null);
				return;
			case 7:
				setJarURL(JAR_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

  @Override
	public List<ConfigurationProperty> getConfigurationProperties() {
		return configurationProperties;
	}

  @Override
	public SYRAZODriverDescriptor getDescriptor() {
		return descriptor;
	}

  @Override
	public String getIdentifier() {
		return identifier;
	}

  @Override
	public Long getInstalledAt() {
		return installedAt;
	}

  @Override
	public String getJarURL() {
		return jarURL;
	}

	@Override
	public SearchMode getSearchMode() {
		return searchMode;
	}

	@Override
	public Long getStartedAt() {
		return startedAt;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * The new value is stored even when it equals the old one; a notification is fired in both
	 * cases.
	 */
	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldActive, active));
		}
	}

	/**
	 * The processor performs the write; this object does not update its configuration property
	 * list itself.
	 */
	@Override
	public void setBooleanConfigurationPropertyValue(String identifier, boolean newValue)
	throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setBooleanConfigurationPropertyValue(identifier, newValue);
	}

  /**
   * Keeps both ends of the containment link consistent: the old descriptor is told to drop its
   * inverse, the new one to add it, and then the field is set.
   */
  @Override
	public void setDescriptor(SYRAZODriverDescriptor newDescriptor) {
		// Compares references, not equals(); an identical descriptor skips the inverse updates and
		// only sends a notification with equal old and new values.
		if (newDescriptor != descriptor) {
			NotificationChain msgs = null;
			if (descriptor != null)
				msgs = ((InternalEObject)descriptor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newDescriptor != null)
				msgs = ((InternalEObject)newDescriptor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetDescriptor(newDescriptor, msgs);
			// A single dispatch delivers all notifications collected by the inverse updates and
			// basicSetDescriptor.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newDescriptor, newDescriptor));
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdentifier, identifier));
		}
	}

	@Override
	public void setInstalledAt(Long newInstalledAt) {
		Long oldInstalledAt = installedAt;
		installedAt = newInstalledAt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldInstalledAt, installedAt));
		}
	}

	@Override
	public void setIntegerConfigurationPropertyValue(String identifier, int newValue)
	throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setIntegerConfigurationPropertyValue(identifier, newValue);
	}

  @Override
	public void setJarURL(String newJarURL) {
		String oldJarURL = jarURL;
		jarURL = newJarURL;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldJarURL, jarURL));
		}
	}

	/**
	 * Null is refused before locking; the synchronized check-and-set lets only one caller attach a
	 * processor, and every later call throws IllegalStateException.
	 */
	@Override
	public void setRequestProcessor(final DriverRequestProcessor newProcessor) {
		if (newProcessor == null) {
			throw new IllegalArgumentException("newProcessor must not be null");
		}
		synchronized (this) {
			if (this.processor != null) {
				throw new IllegalStateException("Processor already set");
			}
			this.processor = newProcessor;
		}
		// Runs outside the lock; the field cannot change after the check above, so this is the
		// processor just stored.
		this.processor.setDriver(this);
	}

	@Override
	public void setSearchMode(SearchMode newSearchMode) {
		SearchMode oldSearchMode = searchMode;
		// Null maps to the default: setSearchMode(null) stores NOT_SUPPORTED, and the notification
		// carries that value rather than null.
		searchMode = newSearchMode == null ? SEARCH_MODE_EDEFAULT : newSearchMode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSearchMode, searchMode));
		}
	}

	@Override
	public void setStartedAt(Long newStartedAt) {
		Long oldStartedAt = startedAt;
		startedAt = newStartedAt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStartedAt, startedAt));
		}
	}

	/**
	 * Unlike the boolean and int variants, the value is an object here, so it gets its own null
	 * check.
	 */
	@Override
	public void setStringConfigurationPropertyValue(String identifier, String newValue)
	throws DriverConfigurationPropertyException {
		if (identifier == null) {
			throw new IllegalArgumentException("identifier must not be null");
		}
		if (newValue == null) {
			throw new IllegalArgumentException("newValue must not be null");
		}
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.setStringConfigurationPropertyValue(identifier, newValue);
	}

	/**
	 * Only forwards; the stored search mode changes only through setSearchMode, not here.
	 */
	@Override
	public void startSearch() {
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.startSearch();
	}

	@Override
	public void stopSearch() {
		DriverRequestProcessor processorReference = processor;
		if (processorReference == null) {
			throw new IllegalStateException("No processor set");
		}
		processorReference.stopSearch();
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Configuration properties and the descriptor are left out; only the plain attributes are
		// listed after the superclass text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");
		result.append(identifier);
		result.append(", searchMode: ");
		result.append(searchMode);
		result.append(", active: ");
		result.append(active);
		result.append(", installedAt: ");
		result.append(installedAt);
		result.append(", startedAt: ");
		result.append(startedAt);
		result.append(", jarURL: ");
		result.append(jarURL);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.DRIVER;
	}

} //DriverImpl
