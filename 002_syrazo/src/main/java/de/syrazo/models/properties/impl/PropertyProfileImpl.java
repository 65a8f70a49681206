/*
 * Models one property profile as an EMF object: three property-type lists (mandatory, optional,
 * attribute), links to parent and child profiles, a primary property reference and a contained
 * graphical symbol. Each list is an EMF list wrapped in an EcoreEListReadWriteLockDecorator. The
 * reflective methods route feature IDs 8 to 14 to the typed accessors and pass every other ID to
 * the superclass. The getAll operations walk the parent graph recursively and merge the results in
 * a HashSet, so they return each type once, in no defined order.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyType;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * General information on how property profiles work:
 * - A profile has zero or more parents and zero or more children.
 * - In addition, a list of mandatory and optional properties can be specified.
 * - A profile may name a primary property and a graphical symbol.
 * - Attributes are a further list of property types.
 *
 * Profiles can have multiple parents, which leads to multiple-inheritance. The "all" accessors collect the
 * property types of this profile together with those of all its ancestors, without duplicates.
 */
public class PropertyProfileImpl extends ProfileElementImpl<ElementDictionary> implements PropertyProfile {

	/**
	 * Feature 8; the ManyInverse list updates feature 8 on the PropertyType side whenever an entry
	 * is added or removed here.
	 */
	@Nonnull
	private final AtomicList<PropertyType<?, ?>> mandatoryPropertyTypes = new EcoreEListReadWriteLockDecorator(new EObjectWithInverseResolvingEList.ManyInverse<PropertyType<?, ?>>(PropertyType.class, this, 8, 8));

	/**
	 * Feature 9, paired in the same way with feature 9 on the PropertyType side.
	 */
	@Nonnull
	private final AtomicList<PropertyType<?, ?>> optionalPropertyTypes = new EcoreEListReadWriteLockDecorator(new EObjectWithInverseResolvingEList.ManyInverse<PropertyType<?, ?>>(PropertyType.class, this, 9, 9));

	/**
	 * Feature 10, whose opposite is feature 11. Adding profile B to A's parents therefore calls
	 * B.eInverseAdd(A, 11, ...), which puts A into B's children.
	 */
	@Nonnull
	private final AtomicList<PropertyProfile> parents = new EcoreEListReadWriteLockDecorator(new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 10, 11));

	/**
	 * Feature 11, the mirror of parents: adding a child here adds this profile to that child's
	 * parents list.
	 */
	@Nonnull
	private final AtomicList<PropertyProfile> children = new EcoreEListReadWriteLockDecorator(new EObjectWithInverseResolvingEList.ManyInverse<PropertyProfile>(PropertyProfile.class, this, 11, 10));

	/**
	 * The cached value of the '{@link #getPrimaryProperty() <em>Primary Property</em>}' reference.
	 * @see #getPrimaryProperty()
	 */
	private PropertyType<?, ?> primaryProperty;

	/**
	 * The cached value of the '{@link #getGraphicalSymbol() <em>Graphical Symbol</em>}' containment reference.
	 * @see #getGraphicalSymbol()
	 */
	private GraphicalSymbolResolver graphicalSymbol;

	/**
	 * The cached value of the '{@link #getAttributeTypes() <em>Attribute Types</em>}' reference list.
	 * @see #getAttributeTypes()
	 */
	@Nonnull
	private final AtomicList<PropertyType<?, ?>> attributeTypes = new EcoreEListReadWriteLockDecorator(new EObjectResolvingEList<PropertyType<?, ?>>(PropertyType.class, this, 14));

	protected PropertyProfileImpl() {
		super();
	}

	/**
	 * Adds this profile's attribute types first, then recurses depth-first into each parent, all
	 * into one shared set. A profile reached by two paths (A→B→D and A→C→D) is walked twice, but
	 * the set keeps each of its types once. A null parent makes Validate.notNull throw a
	 * NullPointerException naming this profile's identifier.
	 */
	private static void fillAttributeTypesRecursively(@Nonnull final PropertyProfile profile, @Nonnull final Set<PropertyType<?, ?>> types) {
		types.addAll(profile.getAttributeTypes());
		for (final PropertyProfile parent : profile.getParents()) {
			Validate.notNull(parent, "Encountered null 'parent' in profile '%s'", profile.getIdentifier());
			fillAttributeTypesRecursively(parent, types);
		}
	}

	/**
	 * Returns the stored reference without proxy resolution, so the result may be an unresolved
	 * proxy; eGet uses it when resolve is false.
	 */
	public PropertyType<?, ?> basicGetPrimaryProperty() {
		return primaryProperty;
	}

	/**
	 * Swaps the field without touching the symbol's side of the containment. The SET notification
	 * either starts a new chain or joins the caller's chain, and the caller must dispatch it.
	 */
	public NotificationChain basicSetGraphicalSymbol(final GraphicalSymbolResolver newGraphicalSymbol, NotificationChain msgs) {
		final GraphicalSymbolResolver oldGraphicalSymbol = graphicalSymbol;
		graphicalSymbol = newGraphicalSymbol;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldGraphicalSymbol, newGraphicalSymbol);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 8:
				return getMandatoryPropertyTypes();
			case 9:
				return getOptionalPropertyTypes();
			case 10:
				return getParents();
			case 11:
				return getChildren();
			case 12:
				// With resolve false the caller gets the raw, possibly proxied, reference and no
				// RESOLVE notification is fired.
				if (resolve) {
					return getPrimaryProperty();
				}
				return basicGetPrimaryProperty();
			case 13:
				return getGraphicalSymbol();
			case 14:
				return getAttributeTypes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		// The other end calls this after it has added itself to its own side. basicAdd then
		// records it here without calling back, which stops the two ends from updating each other
		// forever.
		switch (featureID) {
			case 8:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getMandatoryPropertyTypes()).basicAdd(otherEnd, msgs);
			case 9:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getOptionalPropertyTypes()).basicAdd(otherEnd, msgs);
			case 10:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getParents()).basicAdd(otherEnd, msgs);
			case 11:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildren()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 8:
				return ((InternalEList<?>) getMandatoryPropertyTypes()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>) getOptionalPropertyTypes()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>) getParents()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
			// The contained symbol is leaving this profile, for example because it moved to
			// another container, so only the field is cleared and the symbol is not told again.
			case 13:
				return basicSetGraphicalSymbol(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		// Operation IDs 1 to 4 take no arguments, so the arguments list is ignored; any other ID
		// goes to the superclass.
		switch (operationID) {
			case 1:
				return getAllPropertyTypes();
			case 2:
				return getAllMandatoryPropertyTypes();
			case 3:
				return getAllOptionalPropertyTypes();
			case 4:
				return getAllAttributeTypes();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A list feature counts as set only when it is non-empty; a single reference counts as set
		// when it is non-null.
		switch (featureID) {
			case 8:
				return mandatoryPropertyTypes != null && mandatoryPropertyTypes.size() != 0;
			case 9:
				return optionalPropertyTypes != null && optionalPropertyTypes.size() != 0;
			case 10:
				return parents != null && parents.size() != 0;
			case 11:
				return children != null && children.size() != 0;
			case 12:
				return primaryProperty != null;
			case 13:
				return graphicalSymbol != null;
			case 14:
				return attributeTypes != null && attributeTypes.size() != 0;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// A list feature is replaced by clearing it and then adding the new entries; clearing
		// first fires the inverse removals on the old entries. newValue must be a Collection for
		// list features, or the cast throws a ClassCastException.
		switch (featureID) {
			case 8:
				getMandatoryPropertyTypes().clear();
				getMandatoryPropertyTypes().addAll((Collection<? extends PropertyType<?, ?>>) newValue);
				return;
			case 9:
				getOptionalPropertyTypes().clear();
				getOptionalPropertyTypes().addAll((Collection<? extends PropertyType<?, ?>>) newValue);
				return;
			case 10:
				getParents().clear();
				getParents().addAll((Collection<? extends PropertyProfile>) newValue);
				return;
			case 11:
				getChildren().clear();
				getChildren().addAll((Collection<? extends PropertyProfile>) newValue);
				return;
			case 12:
				setPrimaryProperty((PropertyType<?, ?>) newValue);
				return;
			case 13:
				setGraphicalSymbol((GraphicalSymbolResolver) newValue);
				return;
			case 14:
				getAttributeTypes().clear();
				getAttributeTypes().addAll((Collection<? extends PropertyType<?, ?>>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Features 12 and 13 go through their setters rather than the fields, so notifications
		// fire and an old symbol is detached from its container.
		switch (featureID) {
			case 8:
				getMandatoryPropertyTypes().clear();
				return;
			case 9:
				getOptionalPropertyTypes().clear();
				return;
			case 10:
				getParents().clear();
				return;
			case 11:
				getChildren().clear();
				return;
			case 12:
				setPrimaryProperty((PropertyType<?, ?>) null);
				return;
			case 13:
				setGraphicalSymbol((GraphicalSymbolResolver) null);
				return;
			case 14:
				getAttributeTypes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Unlike the other getAll methods, this one takes no list monitors while walking. The new
	 * ArrayList is a copy, so callers can change it without affecting any profile.
	 */
	@Override
	public final List<PropertyType<?, ?>> getAllAttributeTypes() {
		final Set<PropertyType<?, ?>> allTypes = new HashSet<>();
		PropertyProfileImpl.fillAttributeTypesRecursively(this, allTypes);
		return new ArrayList<>(allTypes);
	}

	@Override
	public final List<PropertyType<?, ?>> getAllMandatoryPropertyTypes() {
		final Set<PropertyType<?, ?>> allTypes = new HashSet<>();
		// Holds the list's monitor while its contents are copied.
		synchronized (getMandatoryPropertyTypes()) {
			allTypes.addAll(getMandatoryPropertyTypes());
		}
		// The parents monitor stays held while each parent computes its own recursive result, so
		// monitors are taken one after another up the hierarchy. Example: A has {x} and parents B
		// {x, y} and C {z}, giving {x, y, z} in any order.
		synchronized (getParents()) {
			for (final PropertyProfile parent : getParents()) {
				allTypes.addAll(parent.getAllMandatoryPropertyTypes());
			}
		}

		return new ArrayList<>(allTypes);
	}

	@Override
	public final List<PropertyType<?, ?>> getAllOptionalPropertyTypes() {
		// Works the same way as getAllMandatoryPropertyTypes, but over the optional lists of this
		// profile and its ancestors.
		final Set<PropertyType<?, ?>> allTypes = new HashSet<>();
		synchronized (getOptionalPropertyTypes()) {
			allTypes.addAll(getOptionalPropertyTypes());
		}
		synchronized (getParents()) {
			for (final PropertyProfile parent : getParents()) {
				allTypes.addAll(parent.getAllOptionalPropertyTypes());
			}
		}

		return new ArrayList<>(allTypes);
	}

	@Override
	public final List<PropertyType<?, ?>> getAllPropertyTypes() {
		// Returns the union of mandatory and optional types across the hierarchy. A type that is
		// mandatory in one profile and optional in another appears once.
		final Set<PropertyType<?, ?>> allTypes = new HashSet<>();
		synchronized (getMandatoryPropertyTypes()) {
			allTypes.addAll(getMandatoryPropertyTypes());
		}
		synchronized (getOptionalPropertyTypes()) {
			allTypes.addAll(getOptionalPropertyTypes());
		}
		synchronized (getParents()) {
			for (final PropertyProfile parent : getParents()) {
				allTypes.addAll(parent.getAllPropertyTypes());
			}
		}

		return new ArrayList<>(allTypes);
	}

	/**
	 * Returns the live decorated list, so changes made through it write straight into this
	 * profile.
	 */
	@Override
	@Nonnull
	public List<PropertyType<?, ?>> getAttributeTypes() {
		return attributeTypes;
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getChildren() {
		return children;
	}

	@Override
	public GraphicalSymbolResolver getGraphicalSymbol() {
		return graphicalSymbol;
	}

	@Override
	@Nonnull
	public List<PropertyType<?, ?>> getMandatoryPropertyTypes() {
		return mandatoryPropertyTypes;
	}

	@Override
	@Nonnull
	public List<PropertyType<?, ?>> getOptionalPropertyTypes() {
		return optionalPropertyTypes;
	}

	@Override
	@Nonnull
	public List<PropertyProfile> getParents() {
		return parents;
	}

	@Override
	public PropertyType<?, ?> getPrimaryProperty() {
		// Resolves a proxy lazily and stores the result. If resolution fails, eResolveProxy
		// returns the proxy itself, the references stay identical, and no RESOLVE notification is
		// sent.
		if (primaryProperty != null && primaryProperty.eIsProxy()) {
			final InternalEObject oldPrimaryProperty = (InternalEObject) primaryProperty;
			primaryProperty = (PropertyType<?, ?>) eResolveProxy(oldPrimaryProperty);
			if (primaryProperty != oldPrimaryProperty && eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldPrimaryProperty, primaryProperty));
			}
		}
		return primaryProperty;
	}

	@Override
	public void setGraphicalSymbol(final GraphicalSymbolResolver newGraphicalSymbol) {
		// Setting the same symbol again only sends a SET notification whose old and new values are
		// the same object.
		if (newGraphicalSymbol != graphicalSymbol) {
			NotificationChain msgs = null;
			if (graphicalSymbol != null) {
				// EOPPOSITE_FEATURE_BASE minus 13 tells the symbol that it is held through this
				// object's feature 13, which has no declared opposite. That call releases the old
				// symbol from its container.
				msgs = ((InternalEObject) graphicalSymbol).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			}
			if (newGraphicalSymbol != null) {
				msgs = ((InternalEObject) newGraphicalSymbol).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			}
			// The field is updated after both inverse calls, so every notification in the chain is
			// sent together by the single dispatch.
			msgs = basicSetGraphicalSymbol(newGraphicalSymbol, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newGraphicalSymbol, newGraphicalSymbol));
		}
	}

	/**
	 * A plain reference with no opposite. A SET notification is sent even when the value has not
	 * changed.
	 */
	@Override
	public void setPrimaryProperty(final PropertyType<?, ?> newPrimaryProperty) {
		final PropertyType<?, ?> oldPrimaryProperty = primaryProperty;
		primaryProperty = newPrimaryProperty;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPrimaryProperty, primaryProperty));
		}
	}

	/**
	 * The metaclass whose feature numbering gives the IDs used in the reflective methods above.
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_PROFILE;
	}
}
