package de.syrazo.models.properties.impl;

import static java.util.Objects.requireNonNull;

import de.syrazo.drivers.framework.exception.DataPointConfigurationException;
import de.syrazo.drivers.framework.exception.DataPointInstantiationException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.DataPointInstantiationStrategy;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.ElementWithNamespaceResolver;
import de.syrazo.models.properties.typeresolver.NoOpProfileResolver;
import de.syrazo.models.properties.util.StringValueSettingVisitor;
import de.syrazo.utilities.time.series.TimeSeries;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Element With Properties</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link ElementWithPropertiesImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getAttributes <em>Attributes</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getGraphicalSymbolURI <em>Graphical Symbol URI</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#isStarted <em>Started</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getDriverIdentifier <em>Driver Identifier</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getTypeNamespaceURI <em>Type Namespace URI</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getTypeName <em>Type Name</em>}</li>
 *   <li>{@link ElementWithPropertiesImpl#getDataPointConfiguration <em>Data Point Configuration</em>}</li>
 * </ul>
 *
 */
public abstract class ElementWithPropertiesImpl extends ConcurrentEObjectImpl implements ElementWithProperties {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ElementWithPropertiesImpl.class);

    /**
     * The default value of the '{@link #getGraphicalSymbolURI() <em>Graphical Symbol URI</em>}' attribute.
     * @see #getGraphicalSymbolURI()
     */
    protected static final String GRAPHICAL_SYMBOL_URI_EDEFAULT = null;

    /**
     * The default value of the '{@link #isStarted() <em>Started</em>}' attribute.
     * @see #isStarted()
     */
    protected static final boolean STARTED_EDEFAULT = false;

    /**
     * The default value of the '{@link #getDriverIdentifier() <em>Driver Identifier</em>}' attribute.
     * @see #getDriverIdentifier()
     */
    protected static final String DRIVER_IDENTIFIER_EDEFAULT = null;

    /**
     * The default value of the '{@link #getTypeNamespaceURI() <em>Type Namespace URI</em>}' attribute.
     * @see #getTypeNamespaceURI()
     */
    protected static final String TYPE_NAMESPACE_URI_EDEFAULT = "http://syrazo.de";

    /**
     * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
     * @see #getTypeName()
     */
    protected static final String TYPE_NAME_EDEFAULT = null;
    /**
     * Containment list of properties, with feature ID 0 and inverse feature ID 3 on the contained
     * object. It is wrapped in a read/write-lock decorator so that addIfAbsent and findFirst are
     * atomic against concurrent changes.
     */
    @Nonnull
    private final AtomicList<Property<?, ?>> properties = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<>(Property.class, this, 0, 3));
    /**
     * Containment list of attributes, with feature ID 1 and the same inverse feature ID 3 as
     * properties.
     */
    @Nonnull
    private final AtomicList<Attribute<?, ?>> attributes = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentWithInverseEList<>(Attribute.class, this, 1, 3));
    /**
     * The cached value of the '{@link #getGraphicalSymbolURI() <em>Graphical Symbol URI</em>}' attribute.
     * @see #getGraphicalSymbolURI()
     */
    protected String graphicalSymbolURI = GRAPHICAL_SYMBOL_URI_EDEFAULT;

    /**
     * The cached value of the '{@link #isStarted() <em>Started</em>}' attribute.
     * @see #isStarted()
     */
    protected boolean started = STARTED_EDEFAULT;

    /**
     * The cached value of the '{@link #getDriverIdentifier() <em>Driver Identifier</em>}' attribute.
     * @see #getDriverIdentifier()
     */
    protected String driverIdentifier = DRIVER_IDENTIFIER_EDEFAULT;

    /**
     * The cached value of the '{@link #getTypeNamespaceURI() <em>Type Namespace URI</em>}' attribute.
     * @see #getTypeNamespaceURI()
     */
    protected String typeNamespaceURI = TYPE_NAMESPACE_URI_EDEFAULT;

    /**
     * The cached value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
     * @see #getTypeName()
     */
    protected String typeName = TYPE_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getDataPointConfiguration() <em>Data Point Configuration</em>}' map.
     * @see #getDataPointConfiguration()
     */
    @Nonnull
    private final EMap<String, String> dataPointConfiguration = new EcoreEMap<>(PropertiesPackage.Literals.ESTRING_TO_ESTRING_MAP, EStringToEStringMapImpl.class, this, 7);

    /**
     * Every element begins in Stopped. start() and stop() are synchronized and delegate here, so
     * transitions on one element are serialized.
     */
    @Nonnull
    private ElementWithPropertiesImpl.State state = Stopped.INSTANCE;

    @Nonnull
    private ElementWithNamespaceResolver<PropertyProfile> profileResolver = NoOpProfileResolver.INSTANCE;

    protected ElementWithPropertiesImpl() {
        super();
    }

    @Override
    public final void accept(FieldVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null");
        // Attributes are visited before properties; visitors see them in that order.
        accept(this.attributes, visitor);
        accept(this.properties, visitor);
    }

    @Override
    public final boolean addPropertyIfAbsent(@Nonnull Predicate<? super Property<?, ?>> filter, @Nonnull Supplier<Property<?, ?>> propertySupplier) {
        requireNonNull(filter, "'filter' must not be null");
        requireNonNull(propertySupplier, "'propertySupplier' must not be null");
        // Check and insert run as one step on the locked list, so two concurrent callers cannot
        // both add a matching property. The supplier is used only when no element passes the
        // filter.
        return this.properties.addIfAbsent(filter, propertySupplier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getProperties();
            case 1:
                return getAttributes();
            case 2:
                return getGraphicalSymbolURI();
            case 3:
                return isStarted();
            case 4:
                return getDriverIdentifier();
            case 5:
                return getTypeNamespaceURI();
            case 6:
                return getTypeName();
            case 7:
                // With coreType, the underlying EMap (entry list) is returned instead of the
                // java.util.Map view, which is what EMF reflection expects.
                if (coreType) return ((EMap.InternalMapView<String, String>)getDataPointConfiguration()).eMap();
                else return getDataPointConfiguration();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                // The double cast widens the element type so EMF can call basicAdd with a raw
                // InternalEObject. basicAdd adds the object without sending a new inverse
                // notification.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getProperties()).basicAdd(otherEnd, msgs);
            case 1:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getAttributes()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList<?>)getAttributes()).basicRemove(otherEnd, msgs);
            case 7:
                // Map entries are contained objects, so removing one goes through the backing
                // entry list.
                return ((InternalEList<?>)((EMap.InternalMapView<String, String>)getDataPointConfiguration()).eMap()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // The operation IDs 0..10 must match the operation order in the generated package
        // metadata.
        switch (operationID) {
            case 0:
                return getProperty((PropertyType<?, ?>)arguments.get(0));
            case 1:
                return getAttribute((PropertyType<?, ?>)arguments.get(0));
            case 2:
                // Checked exceptions from start are wrapped in InvocationTargetException, as the
                // EMF reflective invoke contract requires.
                try {
                    start((DataPointInstantiationStrategy)arguments.get(0));
                    return null;
                }
                catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
            case 3:
                stop();
                return null;
            case 4:
                return getPropertyByIdentifier((String)arguments.get(0));
            case 5:
                return getAttributeByIdentifier((String)arguments.get(0));
            case 6:
                return getProfile();
            case 7:
                return hasPropertyOfType((PropertyType<?, ?>)arguments.get(0));
            case 8:
                return hasAttributeOfType((PropertyType<?, ?>)arguments.get(0));
            case 9:
                accept((FieldVisitor)arguments.get(0));
                return null;
            case 10:
                // setAttributeValue can throw PropertiesModelException; it is wrapped for the same
                // reason as start.
                try {
                    setAttributeValue((String)arguments.get(0), (String)arguments.get(1));
                    return null;
                }
                catch (Throwable throwable) {
                    throw new InvocationTargetException(throwable);
                }
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return properties != null && !properties.isEmpty();
            case 1:
                return attributes != null && !attributes.isEmpty();
            case 2:
                // Generated pattern: a feature counts as set when it differs from its default, and
                // a null default is handled.
                return GRAPHICAL_SYMBOL_URI_EDEFAULT == null ? graphicalSymbolURI != null : !GRAPHICAL_SYMBOL_URI_EDEFAULT.equals(graphicalSymbolURI);
            case 3:
                return started != STARTED_EDEFAULT;
            case 4:
                return DRIVER_IDENTIFIER_EDEFAULT == null ? driverIdentifier != null : !DRIVER_IDENTIFIER_EDEFAULT.equals(driverIdentifier);
            case 5:
                // Type namespace URI has a non-null default, so it counts as set only when it
                // differs from that default, including when it is explicitly null.
                return TYPE_NAMESPACE_URI_EDEFAULT == null ? typeNamespaceURI != null : !TYPE_NAMESPACE_URI_EDEFAULT.equals(typeNamespaceURI);
            case 6:
                return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT.equals(typeName);
            case 7:
                return dataPointConfiguration != null && !dataPointConfiguration.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // Reflective set replaces the whole list: it clears first, then adds the new
                // collection. Clearing detaches the old children from this container.
                getProperties().clear();
                getProperties().addAll((Collection<? extends Property<?, ?>>)newValue);
                return;
            case 1:
                getAttributes().clear();
                getAttributes().addAll((Collection<? extends Attribute<?, ?>>)newValue);
                return;
            case 2:
                setGraphicalSymbolURI((String)newValue);
                return;
            case 3:
                setStarted((Boolean)newValue);
                return;
            case 4:
                setDriverIdentifier((String)newValue);
                return;
            case 5:
                setTypeNamespaceURI((String)newValue);
                return;
            case 6:
                setTypeName((String)newValue);
                return;
            case 7:
                ((EStructuralFeature.Setting)((EMap.InternalMapView<String, String>)getDataPointConfiguration()).eMap()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getProperties().clear();
                return;
            case 1:
                getAttributes().clear();
                return;
            case 2:
                setGraphicalSymbolURI(GRAPHICAL_SYMBOL_URI_EDEFAULT);
                return;
            case 3:
                setStarted(STARTED_EDEFAULT);
                return;
            case 4:
                setDriverIdentifier(DRIVER_IDENTIFIER_EDEFAULT);
                return;
            case 5:
                setTypeNamespaceURI(TYPE_NAMESPACE_URI_EDEFAULT);
                return;
            case 6:
                setTypeName(TYPE_NAME_EDEFAULT);
                return;
            case 7:
                getDataPointConfiguration().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public final <ValueType, T extends TimeSeries<?>> Attribute<ValueType, T> getAttribute(PropertyType<ValueType, T> propertyType) {
        Validate.notNull(propertyType, "'propertyType' must not be null");
        // Unchecked cast. getField matches by eClass and identifier, so the value type is assumed
        // to agree with the requested type. It returns null when no attribute matches.
        return (Attribute<ValueType, T>)getField(propertyType, this.attributes);
    }

    @Override
    public final Optional<Attribute<?, ?>> getAttributeByIdentifier(String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        // The first attribute whose type has the given identifier; it is empty when none matches.
        return this.attributes.findFirst(attribute -> attribute.hasTypeIdentifier(identifier));
    }

    @Override
    @Nonnull
    public List<Attribute<?, ?>> getAttributes() {
        return this.attributes;
    }

    @Override
    @Nonnull
    public Map<String, String> getDataPointConfiguration() {
        return dataPointConfiguration.map();
    }

    @Override
    public String getDriverIdentifier() {
        return this.driverIdentifier;
    }

    @Override
    public String getGraphicalSymbolURI() {
        return this.graphicalSymbolURI;
    }

    /**
     * The resolved profile is retrieved via the resolver set into the field {@link #profileResolver}. It is resolved based on the namespace and name attributes
     * of the element.
     *
     * @return The resolved profile
     */
    @Override
    public final PropertyProfile getProfile() {
        // Returns null, not empty, when the type name or namespace is null or the resolver finds
        // nothing.
        return resolveProfile().orElse(null);
    }

    @Override
    @Nonnull
    public List<Property<?, ?>> getProperties() {
        return this.properties;
    }

    @Override
    public final <ValueType, T extends TimeSeries<?>> Property<ValueType, T> getProperty(PropertyType<ValueType, T> propertyType) {
        Validate.notNull(propertyType, "'propertyType' must not be null");
        return (Property<ValueType, T>)getField(propertyType, this.properties);
    }

    @Override
    @Nonnull
    public final Optional<Property<?, ?>> getPropertyByIdentifier(@Nonnull String identifier) {
        Validate.notNull(identifier, "'identifier' must not be null");
        // findAny: if several properties share the identifier, which one is returned is not fixed.
        return getProperties().stream()
                .filter(property -> property.hasTypeIdentifier(identifier))
                .findAny();
    }

    @Override
    public String getTypeName() {
        return this.typeName;
    }

    @Override
    public String getTypeNamespaceURI() {
        return this.typeNamespaceURI;
    }

    /**
     * Returns <code>true</code> if this element has an attribute with the given type. This is the case if the name and namespace URI of the given property
     * type equal those of one of the element's attributes.
     *
     * @param type The property type.
     * @return <code>true</code> if this element has an attribute with the given type, <code>false</code> otherwise.
     */
    @Override
    public final boolean hasAttributeOfType(PropertyType<?, ?> type) {
        Validate.notNull(type, "'type' must not be null");
        return hasFieldOfType(type, this.attributes);
    }

    /**
     * Returns <code>true</code> if this element has an property with the given type. This is the case if the name and namespace URI of the given property
     * type equal those of one of the element's properties.
     *
     * @param type The property type.
     * @return <code>true</code> if this element has a property with the given type, <code>false</code> otherwise.
     */
    @Override
    public final boolean hasPropertyOfType(PropertyType<?, ?> type) {
        Validate.notNull(type, "'type' must not be null");
        return hasFieldOfType(type, this.properties);
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    @Override
    public final void setAttributeValue(@Nonnull String attributeTypeIdentifier, @Nonnull String newValue) throws PropertiesModelException {
        requireNonNull(attributeTypeIdentifier, "'attributeTypeIdentifier' must not be null");
        requireNonNull(newValue, "'newValue' must not be null");
        final Attribute<?, ?> attribute = getOrCreate(attributeTypeIdentifier);
        try {
            // The visitor converts the string to the attribute's value type. A conversion failure
            // becomes PropertiesModelException, keeping the visitor's message.
            attribute.accept(new StringValueSettingVisitor(newValue));
        } catch (StringValueSettingVisitor.IncompatibleValueException e) {
            throw new PropertiesModelException(String.format("Cannot set value '%s' in attribute '%s' due to error: '%s'", newValue, attributeTypeIdentifier, e.getMessage()));
        }
    }

    @Override
    public void setDriverIdentifier(String newDriverIdentifier) {
        String oldDriverIdentifier = this.driverIdentifier;
        this.driverIdentifier = newDriverIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDriverIdentifier, this.driverIdentifier));
    }

    @Override
    public final void setGraphicalSymbolURI(String newGraphicalSymbolURI) {
        String oldGraphicalSymbolURI = this.graphicalSymbolURI;
        // Equal values, including null to null, return early with no trace and no notification.
        if (newGraphicalSymbolURI == null) {
            if (oldGraphicalSymbolURI == null) {
                return;
            }
        } else {
            if (newGraphicalSymbolURI.equals(oldGraphicalSymbolURI)) {
                return;
            }
        }
        LOGGER.trace("Set new graphical symbol '{}'", newGraphicalSymbolURI);
        this.graphicalSymbolURI = newGraphicalSymbolURI;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGraphicalSymbolURI, this.graphicalSymbolURI));
    }

    @Override
    public void setStarted(boolean newStarted) {
        boolean oldStarted = this.started;
        this.started = newStarted;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStarted, this.started));
    }

    /**
     * Sets the time series provider of all {@link #getProperties() properties} and {@link #getAttributes() attributes} to the given value.
     *
     * @param provider The time series provider.
     */
    @Override
    public final void setTimeSeriesProvider(@Nonnull FieldTimeSeriesProvider provider) {
        requireNonNull(provider, "'provider' must not be null");
        // Only fields already present get the provider. Attributes created later by getOrCreate do
        // not get it here.
        getProperties().forEach(property -> property.setTimeSeriesProvider(provider));
        getAttributes().forEach(attribute -> attribute.setTimeSeriesProvider(provider));
    }

    @Override
    public final void setTypeName(String newTypeName) {
        final String oldTypeName;
        // Compare and assign under the lock so that concurrent setters cannot both see the same
        // old value. Notification runs outside the lock so that listeners are not called while it
        // is held.
        synchronized (this) {
            oldTypeName = this.typeName;
            if (Objects.equals(newTypeName, oldTypeName)) {
                return;
            }
            this.typeName = newTypeName;
        }
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTypeName, this.typeName));
    }

    @Override
    public final void setTypeNamespaceURI(String newTypeNamespaceURI) {
        final String oldTypeNamespaceURI;
        // Same locking rule as setTypeName: change under the lock, notify after releasing it.
        synchronized (this) {
            oldTypeNamespaceURI = this.typeNamespaceURI;
            if (Objects.equals(newTypeNamespaceURI, oldTypeNamespaceURI)) {
                return;
            }
            this.typeNamespaceURI = newTypeNamespaceURI;
        }
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTypeNamespaceURI, this.typeNamespaceURI));
    }

    /**
     * {@inheritDoc}.
     * <p>
     * This method performs the following steps: Start all properties, set the started flag to true.
     *
     * @param dataPointFactory The factory managing the driver specific data point creation.
     * @throws DataPointConfigurationException  If the driver specific data point fails to create because its parameters are invalid.
     * @throws DataPointInstantiationException  If the driver specific data point fails to create because of an internal driver or system failure error.
     * @throws NullPointerException             If <code>dataPointFactory</code> is <code>null</code>.
     */
    @Override
    public final synchronized void start(DataPointInstantiationStrategy dataPointFactory) throws DataPointConfigurationException, DataPointInstantiationException {
        requireNonNull(dataPointFactory, "'dataPointFactory' must not be null");
        // The state decides what start means: Stopped starts all properties, while Started only
        // logs a warning.
        state.start(dataPointFactory, this);
    }

    @Override
    public final synchronized void stop() {
        // Delegates to the state: Started stops all properties, while Stopped only logs a warning.
        state.stop(this);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (graphicalSymbolURI: ");
        result.append(graphicalSymbolURI);
        result.append(", started: ");
        result.append(started);
        result.append(", driverIdentifier: ");
        result.append(driverIdentifier);
        result.append(", typeNamespaceURI: ");
        result.append(typeNamespaceURI);
        result.append(", typeName: ");
        result.append(typeName);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES;
    }

    /**
     * @param resolver The profile resolver.
     */
    protected final void setProfileResolver(@Nonnull ElementWithNamespaceResolver<PropertyProfile> resolver) {
        // The default is a no-op resolver, so until this method is called, profile lookup goes
        // through it.
        this.profileResolver = Validate.notNull(resolver, "'resolver' must not be null");
    }


    @Nullable
    @SuppressWarnings("unchecked")
    private static <V, F extends Field<V, ?>> F getField(PropertyType<V, ?> type, Collection<? extends Field<?, ?>> fields) {
        // Linear scan in list order. Fields with no type are skipped. The match needs the same
        // EClass, not just the same identifier.
        for (Field<?, ?> field : fields) {
            final Optional<? extends PropertyType<?, ?>> typeOption = field.getTypeOption();
            // return the first field whose type has the same class and identifier
            if (typeOption.isPresent() &&
                    (typeOption.get().eClass() == type.eClass()) &&
                    type.getIdentifier().equals(typeOption.get().getIdentifier())) {
                return (F)field;
            }
        }
        // Null, not an exception, when nothing matches. getProperty and getAttribute pass this
        // null on to their callers.
        return null;
    }

    /**
     * Returns the attribute with the given identifier or creates a new one if not present. Note that this might fail if no profile is set or if the attribute is
     * not available in the profile.
     *
     * @param identifier The attribute identifier.
     * @return The attribute with the given identifier or creates a new one if not present.
     * @throws PropertiesModelException If <code>identifier</code> is invalid.
     */
    @Nonnull
    private Attribute<?, ?> getOrCreate(@Nonnull String identifier) throws PropertiesModelException {
        // An existing attribute wins; a new one is created only when none has this identifier.
        final Optional<Attribute<?, ?>> attributeOptional = getAttributeByIdentifier(identifier);
        if (attributeOptional.isPresent()) {
            return attributeOptional.get();
        }
        // Creating an attribute requires a resolvable profile that defines the identifier.
        // Otherwise PropertiesModelException is thrown and nothing is added.
        final Optional<PropertyProfile> profile = resolveProfile();
        if (!profile.isPresent()) {
            throw new PropertiesModelException(String.format("No profile set in '%s'", this));
        }
        final Optional<? extends PropertyType<?, ?>> attributeType = profile.get().getAttributeTypeByIdentifier(identifier);
        if (!attributeType.isPresent()) {
            throw new PropertiesModelException(String.format("Attribute '%s' not available in element '%s'", identifier, this));
        }
        final Attribute<?, ?> attribute = attributeType.get().createAttribute();
        // Check and add run as one step on the locked list. If another attribute with this
        // identifier was added meanwhile, that one is returned.
        if (!this.attributes.addIfAbsent(existing -> existing.hasTypeIdentifier(identifier), () -> attribute)) {
            return getAttributeByIdentifier(identifier).orElse(attribute);
        }
        return attribute;
    }

    private static boolean hasFieldOfType(final @Nonnull PropertyType<?, ?> type, final @Nonnull AtomicList<? extends Field<?, ?>> fields) {
        // Matches by name and namespace URI with null-safe equality, so a null name on both sides
        // counts as equal.
        final Predicate<Field<?, ?>> hasName = property -> Objects.equals(property.getName(), type.getName());
        final Predicate<Field<?, ?>> hasNamespaceURI = property -> Objects.equals(property.getNamespaceURI(), type.getNamespaceURI());
        return fields.findFirst(hasName.and(hasNamespaceURI)).isPresent();
    }

    /**
     * Returns the resolved {@link #getProfile() profile} for this element. The profile is retrieved via the resolver set via {@link #setProfileResolver(ElementWithNamespaceResolver)}
     * based on namespace and name that is set in this element.
     *
     * @return The resolved profile.
     */
    @Nonnull
    private Optional<PropertyProfile> resolveProfile() {
        // Both the type name and the namespace URI must be non-null before the resolver is
        // consulted. If either is null, the result is empty.
        final String name = getTypeName();
        if (name == null) {
            LOGGER.trace("{} is null, cannot resolve profile of '{}'", PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__TYPE_NAME.getName(), this);
            return Optional.empty();
        }

        final String namespaceURI = getTypeNamespaceURI();
        if (namespaceURI == null) {
            LOGGER.trace("{} is null, cannot resolve profile of '{}'", PropertiesPackage.Literals.ELEMENT_WITH_PROPERTIES__TYPE_NAMESPACE_URI.getName(), this);
            return Optional.empty();
        }

        return profileResolver.resolve(namespaceURI, name);
    }

    /**
     * Synchronized on this, the same monitor as start() and stop(). It is reentrant when called
     * from a state running inside those methods.
     */
    private synchronized void setNewState(@Nonnull ElementWithPropertiesImpl.State newState) {
        LOGGER.trace("Changing state: {} -> {}", state, newState);
        this.state = newState;
    }

    /**
     * State pattern for the start/stop lifecycle. Started and Stopped are stateless singletons.
     * The current state lives in the state field and changes only through setNewState.
     */
    private interface State {
        void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, final @Nonnull ElementWithPropertiesImpl context) throws DataPointConfigurationException, DataPointInstantiationException;

        void stop(final @Nonnull ElementWithPropertiesImpl context);
    }

    private static void accept(@Nonnull Collection<? extends Field<?, ?>> fields, @Nonnull FieldVisitor visitor) {
        for (Field<?, ?> field : fields) {
            field.accept(visitor);
        }
    }

    private enum Started implements ElementWithPropertiesImpl.State {
        INSTANCE;

        @Override
        public void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, final @Nonnull ElementWithPropertiesImpl context) {
            // A repeated start on a started element is a no-op, not an error, so callers may call
            // start more than once.
            LOGGER.warn("Ignoring start call in state '{}'", this.toString());
        }

        @Override
        public void stop(final @Nonnull ElementWithPropertiesImpl context) {
            // Iterates over a copy so that a property can leave the live list while stopping
            // without breaking iteration. Each property is stopped; no rollback is needed here,
            // because stop declares no checked exception.
            for (final Property<?, ?> property : new ArrayList<>(context.getProperties())) {
                property.stop();
                LOGGER.trace("Stopped property '{}' of element '{}'", property, context);
            }
            // The flag is cleared before the state switches back to Stopped. Both run inside the
            // synchronized stop() of the context.
            context.setStarted(false);
            context.setNewState(Stopped.INSTANCE);
            LOGGER.trace("Successfully stopped '{}'", context);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private enum Stopped implements ElementWithPropertiesImpl.State {
        INSTANCE;

        @Override
        public void start(@Nonnull DataPointInstantiationStrategy dataPointFactory, final @Nonnull ElementWithPropertiesImpl context) throws DataPointConfigurationException, DataPointInstantiationException {
            // Snapshot of the properties taken before starting, so the list can change while
            // properties start without disturbing the loop. Index i also marks how many properties
            // have started, which is what the rollback uses.
            final List<Property<?, ?>> properties = new ArrayList<>(context.getProperties());
            for (int i = 0; i < properties.size(); i++) {
                final Property<?, ?> property = properties.get(i);
                try {
                    property.start(dataPointFactory);
                    LOGGER.trace("Started property '{}' of element '{}'", property.getName(), context);
                } catch (DataPointConfigurationException e) {
                    LOGGER.warn("Start failed because start of property '{}' failed. Stopping all properties started until now.", property, e);
                    // Rollback: only indices 0..i-1 started successfully, so only those are
                    // stopped. For example, if the third property (i = 2) fails, properties 0 and
                    // 1 are stopped and the exception is rethrown. The element stays in Stopped
                    // with started still false.
                    for (int j = 0; j < i; j++) {
                        properties.get(j).stop();
                    }
                    throw e;
                } catch (DataPointInstantiationException e) {
							LOGGER.warn("Start failed because start of property '{}' failed. Stopping all properties started until now.", property, e);
							// Same rollback as the configuration failure: only properties 0..i-1
							// are stopped. The failing property and any after it are left alone.
							for (int j = 0; j < i; j++) {
								properties.get(j).stop();
							}
							throw e;
						}
			}

			// Attributes are started only after every property has started. A property failure
			// therefore never leaves attributes half started.
			for (Attribute<?,?> attribute : context.getAttributes()) {
				attribute.getTypeOption(); // accessing the type causes the attribute to get started
				LOGGER.trace("Started attribute '{}' of element '{}'", attribute, context);
			}

			// The flag and the state change only after every property has started, so a failed
			// start leaves both at their stopped values.
			context.setStarted(true);
			context.setNewState(Started.INSTANCE);
			LOGGER.trace("Successfully started '{}'", context);
		}

        @Override
        public void stop(final @Nonnull ElementWithPropertiesImpl context) {
            // Stop on an element that is not started is logged and ignored.
            LOGGER.warn("Ignoring stop call in state '{}'", this.toString());
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

} //ElementWithPropertiesImpl
