package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.DynamicSymbolResolver;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;
import de.syrazo.models.properties.SymbolCondition;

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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicSymbolResolverImpl
		extends GraphicalSymbolResolverImpl
		implements DynamicSymbolResolver {
	private static final Logger LOGGER = LoggerFactory.getLogger(DynamicSymbolResolverImpl.class);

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
	 * The cached value of the '{@link #getSymbolConditions() <em>Symbol Conditions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSymbolConditions()
	 * @generated
	 * @ordered
	 */
	@Nonnull
	private final EList<SymbolCondition> symbolConditions =
			new EObjectContainmentEList<>(SymbolCondition.class, this,
					0);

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
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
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
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 0:
			return ((InternalEList<?>) getSymbolConditions()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			return symbolConditions != null && !symbolConditions.isEmpty();
		case 1:
			return DEFAULT_SYMBOL_URI_EDEFAULT == null
					? defaultSymbolURI != null
					: !DEFAULT_SYMBOL_URI_EDEFAULT.equals(defaultSymbolURI);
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
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			getSymbolConditions().clear();
			getSymbolConditions().addAll((Collection<? extends SymbolCondition>) newValue);
			return;
		case 1:
			setDefaultSymbolURI((String) newValue);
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
	public String getSymbolURI(final ElementWithProperties element) {
		// Check for all containing conditions whether this instance fulfills one of them and return its symbol
		for (final SymbolCondition symbolCondition : getSymbolConditions()) {
			try {
				final String symbolURI = symbolCondition.getSymbolURI(element);
				if (symbolURI != null) {
					return symbolURI;
				}
			} catch (final PropertyProfileConditionEvaluationException e) {
				LOGGER.warn("Failed to evaluate symbol condition due to error: {}", e.getMessage());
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
	public void setDefaultSymbolURI(final String newDefaultSymbolURI) {
		final String oldDefaultSymbolURI = defaultSymbolURI;
		defaultSymbolURI = newDefaultSymbolURI;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldDefaultSymbolURI,
					defaultSymbolURI));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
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
}
