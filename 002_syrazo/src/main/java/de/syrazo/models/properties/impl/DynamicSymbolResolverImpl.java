package de.syrazo.models.properties.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.SymbolCondition;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dynamic Symbol Resolver</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.DynamicSymbolResolverImpl#getSymbolConditions <em>Symbol Conditions</em>}</li>
 *   <li>{@link de.syrazo.models.properties.impl.DynamicSymbolResolverImpl#getDefaultSymbolURI <em>Default Symbol URI</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DynamicSymbolResolverImpl extends GraphicalSymbolResolverImpl implements DynamicSymbolResolver {
	/**
	 * SLF4J logger of this class, never <code>null</code>.
	 * @generated
	 */
	private final static Logger LOGGER = LoggerFactory.getLogger(DynamicSymbolResolverImpl.class);

	/**
	 * The cached value of the '{@link #getSymbolConditions() <em>Symbol Conditions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * This list is protected by a read-write lock.
	 * <!-- end-user-doc -->
	 * @see #getSymbolConditions()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final AtomicList<SymbolCondition> symbolConditions = new EcoreEListReadWriteLockDecorator<>(new EObjectContainmentEList<SymbolCondition>(SymbolCondition.class, this, 0));
	
	/**
	 * The default value of the '{@link #getDefaultSymbolURI() <em>Default Symbol URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultSymbolURI()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_SYMBOL_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultSymbolURI() <em>Default Symbol URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultSymbolURI()
	 * @generated
	 * @ordered
	 */
	protected String defaultSymbolURI = DEFAULT_SYMBOL_URI_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * The constructor.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DynamicSymbolResolverImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getSymbolConditions();
			case 1:
				return getDefaultSymbolURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getSymbolConditions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return symbolConditions != null && !symbolConditions.isEmpty();
			case 1:
				return DEFAULT_SYMBOL_URI_EDEFAULT == null ? defaultSymbolURI != null : !DEFAULT_SYMBOL_URI_EDEFAULT.equals(defaultSymbolURI);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getSymbolConditions().clear();
				getSymbolConditions().addAll((Collection<? extends SymbolCondition>)newValue);
				return;
			case 1:
				setDefaultSymbolURI((String)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getSymbolConditions().clear();
				return;
			case 1:
				setDefaultSymbolURI(DEFAULT_SYMBOL_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDefaultSymbolURI() {
		return defaultSymbolURI;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public List<SymbolCondition> getSymbolConditions() {
		return symbolConditions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getSymbolURI(ElementWithProperties element) {
		for (SymbolCondition symbolCondition : getSymbolConditions()) {
			String symbolURI = symbolCondition.getSymbolURI(element);
			if (symbolURI != null) {
				return symbolURI;
			}
		}
		return getDefaultSymbolURI();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefaultSymbolURI(String newDefaultSymbolURI) {
		String oldDefaultSymbolURI = defaultSymbolURI;
		defaultSymbolURI = newDefaultSymbolURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDefaultSymbolURI, defaultSymbolURI));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (defaultSymbolURI: ");
		result.append(defaultSymbolURI);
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
		return PropertiesPackage.Literals.DYNAMIC_SYMBOL_RESOLVER;
	}

} //DynamicSymbolResolverImpl
