package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesPackage;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Profile
 * Element</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getVendor <em>Vendor</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getGraphicalSymbolURI
 * <em>Graphical Symbol URI</em>}</li>
 * </ul>
 */
public abstract class ProfileElementImpl<D extends ElementDictionary> extends ElementWithNamespaceImpl implements ProfileElement<D> {
	/**
	 * The default value of the '{@link #getVendor() <em>Vendor</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getVendor()
	 */
	protected static final String VENDOR_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getGraphicalSymbolURI()
	 * <em>Graphical Symbol URI</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getGraphicalSymbolURI()
	 */
	protected static final String GRAPHICAL_SYMBOL_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVendor() <em>Vendor</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getVendor()
	 */
	protected String vendor = VENDOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGraphicalSymbolURI()
	 * <em>Graphical Symbol URI</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getGraphicalSymbolURI()
	 */
	protected String graphicalSymbolURI = GRAPHICAL_SYMBOL_URI_EDEFAULT;

	/**
	 * Created once in the constructor and never replaced, so eSet and eUnset only clear and refill
	 * it and getDictionaries never returns null.
	 */
	@Nonnull
	private final EList<D> dictionaries;

	/**
	 * Creates a new instance of ProfileElementImpl. <!-- begin-user-doc -->
	 * This creates an instance of the model object '<em><b>Profile Element</b></em>'. <!-- end-user-doc -->
	 */
	protected ProfileElementImpl() {
		super();
		// Feature ID 7 ties this containment list to the Dictionaries cases in eGet, eSet, eIsSet,
		// eUnset and eInverseRemove; changing one without the others breaks reflective access.
		dictionaries = new EObjectContainmentEList<D>(ElementDictionary.class, this, 7);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 4:
			return getVendor();
		case 5:
			return getDescription();
		case 6:
			return getGraphicalSymbolURI();
		case 7:
			return getDictionaries();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
		case 7:
			// Containment removal must go through basicRemove so the child is detached without
			// firing a second inverse update back into this element.
			return ((InternalEList<?>) getDictionaries()).basicRemove(otherEnd, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 4:
			// With a null default, an attribute counts as set whenever it holds any non-null
			// value, including an empty string.
			return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
		case 5:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case 6:
			return GRAPHICAL_SYMBOL_URI_EDEFAULT == null ? graphicalSymbolURI != null : !GRAPHICAL_SYMBOL_URI_EDEFAULT.equals(graphicalSymbolURI);
		case 7:
			return dictionaries != null && !dictionaries.isEmpty();
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 4:
			setVendor((String) newValue);
			return;
		case 5:
			setDescription((String) newValue);
			return;
		case 6:
			setGraphicalSymbolURI((String) newValue);
			return;
		// Replacing the list clears it first, so setting the same collection that is already held
		// would add nothing back; a null value fails in addAll.
		case 7:
			getDictionaries().clear();
			getDictionaries().addAll((Collection<? extends D>) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 4:
			setVendor(VENDOR_EDEFAULT);
			return;
		case 5:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case 6:
			setGraphicalSymbolURI(GRAPHICAL_SYMBOL_URI_EDEFAULT);
			return;
		case 7:
			getDictionaries().clear();
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the value of the '<em><b>Dictionaries</b></em>' containment
	 * reference list. The list contents are of type
	 * {@link de.syrazo.models.properties.ElementDictionary}. <!--
	 * begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Dictionaries</em>' containment reference
	 *         list.
	 */
	@Override
	@Nonnull
	public List<D> getDictionaries() {
		return dictionaries;
	}

	/**
	 * Returns the value of the '<em><b>Graphical Symbol URI</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * URI that identifies a graphical symbol to represent the element.
	 * </p>
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Graphical Symbol URI</em>' attribute.
	 * @see #setGraphicalSymbolURI(String)
	 */
	@Override
	public String getGraphicalSymbolURI() {
		return graphicalSymbolURI;
	}

	/**
	 * Returns the value of the '<em><b>Vendor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Vendor</em>' attribute.
	 * @see #setVendor(String)
	 */
	@Override
	public String getVendor() {
		return vendor;
	}

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.impl.ProfileElementImpl#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param newDescription
	 *            the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	@Override
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		// The field is assigned before the check, so listeners see the old and new value even when
		// both are equal; unlike setName, no change test is made.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
		}
	}

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.impl.ProfileElementImpl#getGraphicalSymbolURI <em>Graphical Symbol URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param newGraphicalSymbolURI
	 *            the new value of the '<em>Graphical Symbol URI</em>' attribute.
	 * @see #getGraphicalSymbolURI()
	 */
	@Override
	public void setGraphicalSymbolURI(final String newGraphicalSymbolURI) {
		final String oldGraphicalSymbolURI = graphicalSymbolURI;
		graphicalSymbolURI = newGraphicalSymbolURI;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldGraphicalSymbolURI,
					graphicalSymbolURI));
		}
	}

	/*
	 * Only acts on an actual change; subclasses react through setNameHook.
	 */
	@Override
	public final void setName(final String newName) {
		if (newName == null) {
			if (name == null)
				return;
		} else if (newName.equals(name))
			return;
		final String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
		setNameHook(newName);
	}

	/*
	 * Only acts on an actual change; subclasses react through setNamespaceURIHook.
	 */
	@Override
	public final void setNamespaceURI(final String newNamespaceURI) {
		if (newNamespaceURI == null) {
			if (namespaceURI == null)
				return;
		} else if (newNamespaceURI.equals(namespaceURI))
			return;
		final String oldNamespaceURI = namespaceURI;
		namespaceURI = newNamespaceURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldNamespaceURI, namespaceURI));
		setNamespaceURIHook(newNamespaceURI);
	}

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.impl.ProfileElementImpl#getVendor <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param newVendor
	 *            the new value of the '<em>Vendor</em>' attribute.
	 * @see #getVendor()
	 */
	@Override
	public void setVendor(final String newVendor) {
		final String oldVendor = vendor;
		vendor = newVendor;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVendor, vendor));
		}
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, since its attribute fields are not loaded.
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (vendor: ");
		result.append(vendor);
		result.append(", description: ");
		result.append(description);
		result.append(", graphicalSymbolURI: ");
		result.append(graphicalSymbolURI);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROFILE_ELEMENT;
	}

	/**
	 * Package-private, so only subclasses in this package can override it; called only after a
	 * real name change.
	 */
	void setNameHook(final String newName) {
		// Hook to be overwritten by subclassers
	}

	void setNamespaceURIHook(final String newNamespaceURI) {
		// Hook to be overwritten by subclassers
	}

} // ProfileElementImpl
