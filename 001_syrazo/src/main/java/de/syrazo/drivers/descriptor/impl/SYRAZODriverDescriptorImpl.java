package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SYRAZO Driver Descriptor</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getIdentifier <em>Identifier</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getSyrazoDriverClass <em>Syrazo Driver Class</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getDataPointTypes <em>Data Point Types</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.SYRAZODriverDescriptorImpl#getConfigurationEntryTypes <em>Configuration Entry Types</em>}</li>
 * </ul>
 * </p>
 */
public class SYRAZODriverDescriptorImpl extends ConcurrentEObjectImpl implements SYRAZODriverDescriptor {
	/**
	 * The default value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
	 * @see #getIdentifier()
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIdentifier() <em>Identifier</em>}' attribute.
	 * @see #getIdentifier()
	 */
	protected String identifier = IDENTIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * @see #getVendor()
	 */
	protected static final String VENDOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
	 * @see #getVendor()
	 */
	protected String vendor = VENDOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getSyrazoDriverClass() <em>Syrazo Driver Class</em>}' attribute.
	 * @see #getSyrazoDriverClass()
	 */
	protected static final String SYRAZO_DRIVER_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSyrazoDriverClass() <em>Syrazo Driver Class</em>}' attribute.
	 * @see #getSyrazoDriverClass()
	 */
	protected String syrazoDriverClass = SYRAZO_DRIVER_CLASS_EDEFAULT;

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected static final String CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * @see #getCategory()
	 */
	protected String category = CATEGORY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataPointTypes() <em>Data Point Types</em>}' containment reference list.
	 * @see #getDataPointTypes()
	 */
	@Nonnull
	private final EList<DataPointType> dataPointTypes = new EObjectContainmentWithInverseEList<DataPointType>(DataPointType.class, this, 5, 4);

	/**
	 * The cached value of the '{@link #getConfigurationEntryTypes() <em>Configuration Entry Types</em>}' containment reference list.
	 * @see #getConfigurationEntryTypes()
	 */
	@Nonnull
	private final EList<ConfigurationEntryType<?>> configurationEntryTypes = new EObjectContainmentEList<ConfigurationEntryType<?>>(ConfigurationEntryType.class, this, 6);

	protected SYRAZODriverDescriptorImpl() {
		super();
	}

	/**
	 * Feature IDs 0 to 6 must match the IDs used in the setters' notifications and in the list
	 * constructors above.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0: // identifier
			return getIdentifier();
		case 1: // name
			return getName();
		case 2: // vendor
			return getVendor();
		case 3: // syrazoDriverClass
			return getSyrazoDriverClass();
		case 4: // category
			return getCategory();
		case 5: // dataPointTypes
			return getDataPointTypes();
		case 6: // configurationEntryTypes
			return getConfigurationEntryTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Only dataPointTypes has an inverse reference, with its opposite feature ID 4 given to its
	 * list, so only it handles inverse adds here.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5: // dataPointTypes
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getDataPointTypes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Both containment lists are handled so that a child moved to another container is removed
	 * from this one.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 5: // dataPointTypes
			return ((InternalEList<?>) getDataPointTypes()).basicRemove(otherEnd, msgs);
		case 6: // configurationEntryTypes
			return ((InternalEList<?>) getConfigurationEntryTypes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Every string attribute defaults to null, so each is set exactly when it is non-null; a list
	 * is set only when it is non-empty.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0: // identifier
			return IDENTIFIER_EDEFAULT == null ? this.identifier != null : !IDENTIFIER_EDEFAULT.equals(this.identifier);
		case 1: // name
			return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT.equals(this.name);
		case 2: // vendor
			return VENDOR_EDEFAULT == null ? this.vendor != null : !VENDOR_EDEFAULT.equals(this.vendor);
		case 3: // syrazoDriverClass
			return SYRAZO_DRIVER_CLASS_EDEFAULT == null ? this.syrazoDriverClass != null : !SYRAZO_DRIVER_CLASS_EDEFAULT.equals(this.syrazoDriverClass);
		case 4: // category
			return CATEGORY_EDEFAULT == null ? this.category != null : !CATEGORY_EDEFAULT.equals(this.category);
		case 5: // dataPointTypes
			return this.dataPointTypes != null && !this.dataPointTypes.isEmpty();
		case 6: // configurationEntryTypes
			return this.configurationEntryTypes != null && !this.configurationEntryTypes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Assigning a list clears it first and then adds all elements; adding a contained child
	 * detaches it from any previous container.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0: // identifier
			setIdentifier((String) newValue);
			return;
		case 1: // name
			setName((String) newValue);
			return;
		case 2: // vendor
			setVendor((String) newValue);
			return;
		case 3: // syrazoDriverClass
			setSyrazoDriverClass((String) newValue);
			return;
		case 4: // category
			setCategory((String) newValue);
			return;
		case 5: // dataPointTypes
			getDataPointTypes().clear();
			getDataPointTypes().addAll((Collection<? extends DataPointType>) newValue);
			return;
		case 6: // configurationEntryTypes
			getConfigurationEntryTypes().clear();
			getConfigurationEntryTypes().addAll((Collection<? extends ConfigurationEntryType<?>>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a string restores null through its setter, which sends a notification; unsetting a
	 * list clears it.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0: // identifier
			setIdentifier(IDENTIFIER_EDEFAULT);
			return;
		case 1: // name
			setName(NAME_EDEFAULT);
			return;
		case 2: // vendor
			setVendor(VENDOR_EDEFAULT);
			return;
		case 3: // syrazoDriverClass
			setSyrazoDriverClass(SYRAZO_DRIVER_CLASS_EDEFAULT);
			return;
		case 4: // category
			setCategory(CATEGORY_EDEFAULT);
			return;
		case 5: // dataPointTypes
			getDataPointTypes().clear();
			return;
		case 6: // configurationEntryTypes
			getConfigurationEntryTypes().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The data point types are searched and extended under the lock of their list, so two callers
	 * cannot both add a type that is absent.
	 */
	@Override
	public boolean addTypeIfAbsent(@Nonnull final Predicate<? super DataPointType> isPresent,
			@Nonnull final Supplier<DataPointType> dataPointTypeSupplier) {
		Validate.notNull(isPresent, "'isPresent' must not be null");
		Validate.notNull(dataPointTypeSupplier, "'dataPointTypeSupplier' must not be null");
		synchronized (this.dataPointTypes) {
			for (final DataPointType dataPointType : this.dataPointTypes) {
				if (isPresent.test(dataPointType)) {
					return false;
				}
			}
			return this.dataPointTypes.add(dataPointTypeSupplier.get());
		}
	}

	@Override
	public String getCategory() {
		return this.category;
	}

	/**
	 * Returns the live containment list, not a copy, so changes made by callers change this
	 * descriptor's children.
	 */
	@SuppressWarnings("null")
	@Override
	@Nonnull
	public List<ConfigurationEntryType<?>> getConfigurationEntryTypes() {
		return this.configurationEntryTypes;
	}

	@SuppressWarnings("null")
	@Override
	@Nonnull
	public List<DataPointType> getDataPointTypes() {
		return this.dataPointTypes;
	}

	@Override
	public String getIdentifier() {
		return this.identifier;
	}

	@Override
	public String getSyrazoDriverClass() {
		return this.syrazoDriverClass;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getVendor() {
		return this.vendor;
	}

	/**
	 * Each setter stores the old value first so the SET notification can carry both old and new
	 * values to listeners.
	 */
	@Override
	public void setCategory(final String newCategory) {
		final String oldCategory = this.category;
		this.category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCategory, this.category));
	}

	@Override
	public void setIdentifier(final String newIdentifier) {
		final String oldIdentifier = this.identifier;
		this.identifier = newIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIdentifier, this.identifier));
	}

	@Override
	public void setSyrazoDriverClass(final String newSyrazoDriverClass) {
		final String oldSyrazoDriverClass = this.syrazoDriverClass;
		this.syrazoDriverClass = newSyrazoDriverClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSyrazoDriverClass,
					this.syrazoDriverClass));
	}

	@Override
	public void setName(final String newName) {
		final String oldName = this.name;
		this.name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, this.name));
	}

	@Override
	public void setVendor(final String newVendor) {
		final String oldVendor = this.vendor;
		this.vendor = newVendor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVendor, this.vendor));
	}

	/**
	 * Proxies print only the superclass form because their attributes are not loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");
		result.append(this.identifier);
		result.append(", name: ");
		result.append(this.name);
		result.append(", vendor: ");
		result.append(this.vendor);
		result.append(", syrazoDriverClass: ");
		result.append(this.syrazoDriverClass);
		result.append(", category: ");
		result.append(this.category);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.SYRAZO_DRIVER_DESCRIPTOR;
	}

} // SYRAZODriverDescriptorImpl
