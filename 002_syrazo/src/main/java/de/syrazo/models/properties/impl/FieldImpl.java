package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.util.FieldBasedGraphicalSymbolUpdate;
import de.syrazo.models.properties.util.TimeSeriesOfElementWithPropertiesProvider;
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Field</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.FieldImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.FieldImpl#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.FieldImpl#getNamespaceURI <em>Namespace URI</em>}</li>
 * </ul>
 */
public abstract class FieldImpl<ValueType, T extends TimeSeries<?>>
	extends ConcurrentEObjectImpl
	implements Field<ValueType, T>
{
	/**
	 * The logger used to log any exceptions of this field impl.
	 */
	@Nonnull
	@SuppressWarnings("NullableProblems")
	private static final Logger LOGGER = LoggerFactory.getLogger(FieldImpl.class);

	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected static final long TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getNamespaceURI() <em>Namespace URI</em>}' attribute.
	 * @see #getNamespaceURI()
	 */
	protected static final String NAMESPACE_URI_EDEFAULT = "http://syrazo.de";

	/**
	 * A lock used to synchronize calls to {@link #storeNewValue(Object, long)}.
	 */
	@Nonnull
	private final Lock storeNewValueLock = new ReentrantLock();

	/**
	 * A functor used to process an update of the {@link #getElement() element's}
	 * {@link de.syrazo.models.properties.util.AbstractPropertyBasedGraphicalSymbolUpdate graphical symbol} if this field's value was changed.
	 */
	@Nonnull
	private final FieldBasedGraphicalSymbolUpdate graphicalSymbolUpdate = new FieldBasedGraphicalSymbolUpdate(this);

	/**
	 * A reference to the {@code T time series} instance that stores all {@link ValueType values} managed by this field. Initially resolved with
	 * {@link #getTimeSeries(FieldTimeSeriesProvider)} from the default provider; the resolving supplier is replaced on every call of
	 * {@link #setTimeSeriesProvider(FieldTimeSeriesProvider)}.
	 */
	@Nonnull
	private final LazilyResolvingTimeSeriesReference<T> timeSeriesReference = new LazilyResolvingTimeSeriesReference<>(
			() -> getTimeSeries(TimeSeriesOfElementWithPropertiesProvider.INSTANCE));

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected long timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNamespaceURI() <em>Namespace URI</em>}' attribute.
	 * @see #getNamespaceURI()
	 */
	protected String namespaceURI = NAMESPACE_URI_EDEFAULT;

	/**
	 * Creates a new field.
	 */
	protected FieldImpl()
	{
		super();
	}

	/**
	 * Add a new value to the series retrieved by {@link #getTimeSeries(FieldTimeSeriesProvider)} with the specified {@code newValue} and a {@code newTimestamp}
	 * representing the {@code time} value of the new time series entry.
	 *
	 * @param newValue The new {@code value} of the time series
	 * @param newTimestamp The new {@code time} of the time series
	 */
	abstract void addToTimeSeries(@Nonnull final ValueType newValue, final long newTimestamp);

	/**
	 * Returns a reference to the {@code T time series} instance that stores all {@link ValueType values} managed by this field, retrieved from the specified
	 * {@code provider}.
	 *
	 * @param provider The {@link FieldTimeSeriesProvider} to return the time series from
	 * @return A reference to the time series from the specified {@code provider}
	 */
	@Nonnull
	abstract T getTimeSeries(@Nonnull final FieldTimeSeriesProvider provider);

	/**
	 * Set the {@link #getElement() element's} new {@code value}.
	 *
	 * @param newValue The new {@code value}
	 * @throws NullPointerException If the specified {@code value} is {@code null}
	 */
	abstract void setValue(@Nonnull final ValueType newValue);

	/**
	 * Processes an update of the {@link #getElement() element's} {@link de.syrazo.models.properties.util.AbstractPropertyBasedGraphicalSymbolUpdate graphical symbol} by
	 * calling the {@link FieldBasedGraphicalSymbolUpdate#run()} operation on the {@link #graphicalSymbolUpdate update instance}.
	 */
	final void updateGraphicalSymbolOfElement()
	{
		graphicalSymbolUpdate.run();
	}

	/**
	 * Updates the element's graphical symbol if the {@link #getType() type} of this field is resolved.
	 */
	final synchronized void updateType()
	{
		// The symbol is left untouched while the type is unresolved, because the update depends on
		// that type.
		if (!this.getTypeOption().isPresent())
		{
			return;
		}

		this.updateGraphicalSymbolOfElement();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getTimestamp();
			case 1:
				return getName();
			case 2:
				return getNamespaceURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
			case 0:
				return getType();
			case 1:
				return getTypeOption();
			case 2:
				// Each operation ID is tied to the generated model; arguments are cast without
				// checks and a wrong type raises ClassCastException.
				return hasTypeIdentifier((String)arguments.get(0));
			case 3:
				return getElement();
			case 4:
				accept((FieldVisitor)arguments.get(0));
				return null;
			case 5:
				return getTimeSeries();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				// The timestamp counts as set whenever it differs from 0, so a genuine timestamp
				// of 0 is reported as unset.
				return timestamp != TIMESTAMP_EDEFAULT;
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				// The namespace defaults to a non-null URI, so only a different value, including
				// null, counts as set.
				return NAMESPACE_URI_EDEFAULT == null ? namespaceURI != null : !NAMESPACE_URI_EDEFAULT.equals(namespaceURI);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setTimestamp((Long)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setNamespaceURI((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				// Unsetting goes through the setters so listeners are notified like any other
				// change.
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setNamespaceURI(NAMESPACE_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getNamespaceURI()
	{
		return namespaceURI;
	}

	/**
	 * Returns a reference to the {@code T time series} instance that stores all {@link ValueType values} managed by this field. A new reference may be retrieved by
	 * changing time series provider via {@link #setTimeSeriesProvider(FieldTimeSeriesProvider)}.
	 *
	 * @return A reference to the current time series
	 */
	@Override
	public final T getTimeSeries()
	{
		return this.timeSeriesReference.getTimeSeries();
	}

	@Override
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Returns the field's type for typesafe access of the field's type. Equivalent to the call of {@link #getTypeOption()} with the absent option resolved to
	 * {@code null}.
	 *
	 * @return The field type for typesafe access to {@link #storeNewValue(Object, long)} and compatible
	 */
	@Override
	public final PropertyType<ValueType, T> getType()
	{
		return this.getTypeOption().orElse(null);
	}

	/**
	 * Returns the field's type optional, or the absent optional if the type cannot be resolved.
	 *
	 * @return The field type for typesafe access to {@link #storeNewValue(Object, long)} and compatible
	 */
	@Override
	@Nonnull
	public abstract Optional<? extends PropertyType<ValueType, T>> getTypeOption();

	/**
	 * Returns information whether this field's resolved type has the specified {@link PropertyType#getIdentifier() identifier}.
	 *
	 * @return {@code true} if the field's {@link PropertyType identifier} equals the specified {@link PropertyType#getIdentifier() identifier}, or {@code false}
	 *     otherwise
	 * @throws NullPointerException If the specified {@code identifier} is {@code null}
	 * @see #getType()
	 */
	@Override
	public final boolean hasTypeIdentifier(final String identifier)
	{
		Validate.notNull(identifier, "'identifier' must not be null");

		final Optional<? extends PropertyType<ValueType, T>> propertyType = this.getTypeOption();
		// An unresolved type yields false instead of an error, so callers cannot tell a missing
		// type from a different identifier.
		return propertyType.isPresent() && identifier.equals(propertyType.get().getIdentifier());
	}

	@Override
	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	@Override
	public void setNamespaceURI(String newNamespaceURI)
	{
		String oldNamespaceURI = namespaceURI;
		namespaceURI = newNamespaceURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNamespaceURI, namespaceURI));
	}

	/**
	 * Replaces the currently used {@link #getTimeSeries() time series} by the one wrapped by the specified {@code provider}.
	 *
	 * @param provider The {@link FieldTimeSeriesProvider} providing a time series to access
	 * @throws NullPointerException If the specified {@code provider} is {@code null}
	 */
	@Override
	public final void setTimeSeriesProvider(@Nonnull final FieldTimeSeriesProvider provider)
	{
		Objects.requireNonNull(provider, "'provider' must not be null");

		// Only the supplier is swapped here; the series is resolved through the new provider when
		// next requested.
		this.timeSeriesReference.setTimeSeriesSupplier(() -> getTimeSeries(provider));
	}

	@Override
	public void setTimestamp(long newTimestamp)
	{
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimestamp, timestamp));
	}

	/**
	 * Stores the specified new type-dependent value along with the specified timestamp.
	 *
	 * @param newValue The new type-dependent value matching the property type
	 * @param newTimestamp The new timestamp after the current update
	 */
	@Override
	public final void storeNewValue(@Nonnull final ValueType newValue, final long newTimestamp) throws IllegalValueException
	{
		// Validation of null and of the type both happen before the lock, so rejected values never
		// contend for it.
		Validate.notNull(newValue, "'newValue' must not be null");

		// run type's standard validation
		final Optional<? extends PropertyType<ValueType, T>> type = this.getTypeOption();
		if (type.isPresent())
		{
			type.get().validate(newValue);
		}
		else
		{
			// Without a resolved type the value is stored anyway, so type validation is skipped
			// rather than blocking the update.
			LOGGER.warn("Unable to resolve type-safe field type in property '{}', storing value '{}' without validation",
					this,
					newValue);
		}

		// only allow one call for storing a new value to avoid an intermingled time series and illegal value overwrites
		this.storeNewValueLock.lock();
		try
		{
			// test whether the specified value is obsolete, i.e., older than the timestamp of the current value
			if (this.getTimestamp() > newTimestamp)
			{
				LOGGER.warn("New value '{}' is older than current value, new value will not be stored", newValue);
				return;
			}

			// store new values
			this.addToTimeSeries(newValue, newTimestamp);
			this.setValue(newValue);
			this.setTimestamp(newTimestamp);

			LOGGER.debug("{}='{}' in {}", this.getName(), newValue, this.getElement());
		}
		finally
		{
			// Releasing in finally keeps the lock from staying held if the series, value or
			// timestamp update throws.
			this.storeNewValueLock.unlock();
		}

		// update the element's graphical symbol
		this.updateGraphicalSymbolOfElement();
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (timestamp: ");
		result.append(timestamp);
		result.append(", name: ");
		result.append(name);
		result.append(", namespaceURI: ");
		result.append(namespaceURI);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.FIELD;
	}

} //FieldImpl
