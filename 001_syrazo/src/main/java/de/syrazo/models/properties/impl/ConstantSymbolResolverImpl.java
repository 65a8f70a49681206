/*
 * A symbol resolver that returns one fixed symbol URI whatever element it is asked about. The URI
 * is an ordinary EMF attribute (feature 0) with reflective get, set, unset and isSet support and
 * change notifications.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ConstantSymbolResolver;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ConstantSymbolResolverImpl extends GraphicalSymbolResolverImpl implements ConstantSymbolResolver {

    protected static final String SYMBOL_URI_EDEFAULT = null;

    /**
     * Null by default. In that case the URI counts as unset, and getSymbolURI(element) also
     * returns null.
     */
    protected String symbolURI = SYMBOL_URI_EDEFAULT;

    protected ConstantSymbolResolverImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.CONSTANT_SYMBOL_RESOLVER;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case 0:
                return getSymbolURI();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case 0:
                // With a null default, set simply means non-null.
                return SYMBOL_URI_EDEFAULT == null ? symbolURI != null : !SYMBOL_URI_EDEFAULT.equals(symbolURI);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case 0:
                setSymbolURI((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting restores the null default and still notifies listeners.
                setSymbolURI(SYMBOL_URI_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getSymbolURI() {
        return symbolURI;
    }

    @Override
    public String getSymbolURI(final ElementWithProperties element) {
        return getSymbolURI();
    }

    @Override
    public void setSymbolURI(final String newSymbolURI) {
        final String oldSymbolURI = symbolURI;
        symbolURI = newSymbolURI;
        // The old and new URI are sent as a SET notification only when listeners are attached.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, org.eclipse.emf.common.notify.Notification.SET, 0, oldSymbolURI, symbolURI));
        }
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // Adds the URI to the inherited text, e.g. " (symbolURI: null)" when unset. Proxies print
        // only the inherited text.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (symbolURI: ");
        result.append(symbolURI);
        result.append(')');
        return result.toString();
    }
}
