package de.syrazo.models.properties.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.ElementDictionary;
import de.syrazo.models.properties.ProfileElement;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Profile Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getGraphicalSymbolURI <em>Graphical Symbol URI</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.ProfileElementImpl#getDictionaries <em>Dictionaries</em>}</li>
 * </ul>
 *
 * @param <D> the {@link Class} implementing {@link ElementDictionary} that stores the values for human-friendly name localizations
 * @generated
 */
public abstract class ProfileElementImpl<D extends ElementDictionary> extends ElementWithNamespaceImpl implements ProfileElement<D> {

    /**
     * The default value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
     *
     * @see #getVendor()
     * @generated
     * @ordered
     */
    protected static final String VENDOR_EDEFAULT = null;

    /**
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The default value of the '{@link #getGraphicalSymbolURI() <em>Graphical Symbol URI</em>}' attribute.
     *
     * @see #getGraphicalSymbolURI()
     * @generated
     * @ordered
     */
    protected static final String GRAPHICAL_SYMBOL_URI_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVendor() <em>Vendor</em>}' attribute.
     *
     * @see #getVendor()
     * @generated
     * @ordered
     */
    protected String vendor = VENDOR_EDEFAULT;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     *
     * @see #getDescription()
     * @generated
     * @ordered
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The cached value of the '{@link #getGraphicalSymbolURI() <em>Graphical Symbol URI</em>}' attribute.
     *
     * @see #getGraphicalSymbolURI()
     * @generated
     * @ordered
     */
    protected String graphicalSymbolURI = GRAPHICAL_SYMBOL_URI_EDEFAULT;

    /**
     * The cached value of the '{@link #getDictionaries() <em>Dictionaries</em>}' containment reference list.
     *
     * @see #getDictionaries()
     * @generated
     * @ordered
     */
    @Nonnull
    private final AtomicList<D> dictionaries;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated not
     */
    protected ProfileElementImpl() {
        super();

        dictionaries = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<>(ElementDictionary.class, this, 7));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 4:
                return getVendor();
            case 5:
                return getDescription();
            case 6:
                return getGraphicalSymbolURI();
            case 7:
                return getDictionaries();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 7:
                return ((InternalEList<?>) getDictionaries()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                return VENDOR_EDEFAULT == null ? vendor != null : !VENDOR_EDEFAULT.equals(vendor);
            case 5:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case 6:
                return GRAPHICAL_SYMBOL_URI_EDEFAULT == null ? graphicalSymbolURI != null : !GRAPHICAL_SYMBOL_URI_EDEFAULT.equals(graphicalSymbolURI);
            case 7:
                return dictionaries != null && !dictionaries.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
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
            case 7:
                getDictionaries().clear();
                getDictionaries().addAll((Collection<? extends D>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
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
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    @Nonnull
    public List<D> getDictionaries() {
        return dictionaries;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getGraphicalSymbolURI() {
        return graphicalSymbolURI;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getVendor() {
        return vendor;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDescription, description));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setGraphicalSymbolURI(String newGraphicalSymbolURI) {
        String oldGraphicalSymbolURI = graphicalSymbolURI;
        graphicalSymbolURI = newGraphicalSymbolURI;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldGraphicalSymbolURI, graphicalSymbolURI));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setVendor(String newVendor) {
        String oldVendor = vendor;
        vendor = newVendor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldVendor, vendor));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (vendor: ");
        result.append(vendor);
        result.append(", description: ");
        result.append(description);
        result.append(", graphicalSymbolURI: ");
        result.append(graphicalSymbolURI);
        result.append(')');
        return result.toString();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.PROFILE_ELEMENT;
    }

} // ProfileElementImpl
