/*
 * Serves as the EMF model base for typed configuration entries, holding a name, a default value
 * string and a contained list of dictionaries. Subclasses supply parsing through createEntryValue
 * and per-type checks through isValidValue. The public createValue and isValid wrap these with
 * null checks. The reflective eGet, eSet, eUnset, eIsSet and eInvoke methods map feature and
 * operation IDs 0 to 2 onto the typed accessors and operations and hand every other ID to the
 * superclass. The setters send SET notifications that use the same feature IDs.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.ConfigurationEntryTypeNameMissingException;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The default implementation of a {@link ConfigurationEntryType}.
 * 
 */
public abstract class ConfigurationEntryTypeImpl<ValueType> extends ConcurrentEObjectImpl implements ConfigurationEntryType<ValueType> {
	
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 */
	protected String name = NAME_EDEFAULT;
	
	/**
	 * The cached value of the '{@link #getDictionaries() <em>Dictionaries</em>}' containment reference list.
	 */
	@Nonnull
	private final EList<Dictionary> dictionaries = new EObjectContainmentEList<Dictionary>(Dictionary.class, this, 1);
	
	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * Default constructor, do not call directly, required by EMF.
	 */
	protected ConfigurationEntryTypeImpl() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final ConfigurationEntryValue createValue(final String value) throws DataPointConfigurationException,
	MalformedConfigurationEntryTypeException {
		// Rejecting null here lets createEntryValue assume a non-null string; if the name is also
		// unset, the message shows it as "null".
		if (value == null) {
			throw new IllegalConfigurationValueException(String.format("value of configuration entry '%s' must not be null", this.getName()));
		}
		return this.createEntryValue(value);
	}
	
	// feature IDs: 0 = name, 1 = dictionaries, 2 = defaultValue
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getDictionaries();
		case 2:
			return getDefaultValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 1:
			// When a Dictionary leaves this container from the other end, basicRemove takes it out
			// of the list without starting another inverse update.
			return ((InternalEList<?>)getDictionaries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	// operation IDs: 0 = isValid, 1 = createValue, 2 = validate
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 0:
			// The cast is unchecked because of erasure, so an argument of the wrong type fails
			// with a ClassCastException when a subclass's isValidValue receives it.
			return isValid((ValueType)arguments.get(0));
		case 1:
			try {
				return createValue((String)arguments.get(0));
			}
			catch (Throwable throwable) {
				// Any failure is wrapped so that reflective callers see it as an
				// InvocationTargetException, as they would with Method.invoke.
				throw new InvocationTargetException(throwable);
			}
		case 2:
			try {
				validate();
				// validate returns nothing, so the reflective call reports null.
				return null;
			}
			catch (Throwable throwable) {
				throw new InvocationTargetException(throwable);
			}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			// Both defaults are null, so "set" reduces to "not null" for the name and the default
			// value.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			// The dictionaries feature counts as set only while the list holds at least one
			// element.
			return dictionaries != null && !dictionaries.isEmpty();
		case 2:
			return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
		}
		return super.eIsSet(featureID);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setName((String)newValue);
			return;
		case 1:
			// The existing list is emptied and refilled in place, so references already returned
			// by getDictionaries see the new contents.
			getDictionaries().clear();
			getDictionaries().addAll((Collection<? extends Dictionary>)newValue);
			return;
		case 2:
			setDefaultValue((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			// Unsetting goes through the setters, so listeners still get a SET notification with
			// null as the new value.
			setName(NAME_EDEFAULT);
			return;
		case 1:
			getDictionaries().clear();
			return;
		case 2:
			setDefaultValue(DEFAULT_VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Returns the default value of this {@link ConfigurationEntryTypeImpl}.
	 */
	@Override	
	public String getDefaultValue() {
		return defaultValue;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public List<Dictionary> getDictionaries() {
		return dictionaries;
	}

	@Override	
	public String getName() {
		return name;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isValid(final ValueType value) {
		// Null never reaches isValidValue, so subclasses may assume a non-null argument:
		// isValid(null) is false.
		return value != null && this.isValidValue(value);
	}

	@Override
	public void setDefaultValue(final String newDefaultValue) {
		final String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		// The feature ID 2 matches eGet, and the notification is built only when
		// eNotificationRequired reports that listeners are attached.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDefaultValue, defaultValue));
	}

	@Override
	public void setName(final String newName) {
		final String oldName = name;
		name = newName;
		// Feature ID 0 is the name; the old value is captured before assignment so the
		// notification shows the change.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the base description is printed, without name or default
		// value.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public abstract void validate() throws MalformedConfigurationEntryTypeException;
	
	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.CONFIGURATION_ENTRY_TYPE;
	}

	@Nonnull
	abstract ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws DataPointConfigurationException, MalformedConfigurationEntryTypeException;
	
	@Nonnull
	final String getNonNullName() throws ConfigurationEntryTypeNameMissingException {
		final String nonNullName = this.name;
		if (nonNullName == null) {
			throw new ConfigurationEntryTypeNameMissingException(String.format("Name is null in '%s'", this.toString()));
		} else {
			return nonNullName;
		}
	}

	/**
	 * Implementations receive only non-null values, because isValid filters out null first.
	 */
	abstract boolean isValidValue(@Nonnull final ValueType value);

}
