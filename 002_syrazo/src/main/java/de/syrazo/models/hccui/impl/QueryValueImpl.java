package de.syrazo.models.hccui.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.hccui.QueryValue;
import de.syrazo.models.hccui.metadata.HCCUIPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * Pairs a model id with a query string.
 * <!-- end-user-doc -->
 * An implementation of the model object '<em><b>Query Value</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.hccui.impl.QueryValueImpl#getModelID <em>ModelID</em>}</li>
 *   <li>{@link de.syrazo.models.hccui.impl.QueryValueImpl#getQuery <em>Query</em>}</li>
 * </ul>
 *
 * @generated
 */
public class QueryValueImpl extends ConcurrentEObjectImpl implements QueryValue {

    /**
     * The default value of the '{@link #getModelID() <em>ModelID</em>}' attribute.
     *
     * @see #getModelID()
     * @generated
     * @ordered
     */
    protected static final String MODEL_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModelID() <em>ModelID</em>}' attribute.
     *
     * @see #getModelID()
     * @generated
     * @ordered
     */
    protected String modelID = MODEL_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getQuery() <em>Query</em>}' attribute.
     *
     * @see #getQuery()
     * @generated
     * @ordered
     */
    protected static final String QUERY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getQuery() <em>Query</em>}' attribute.
     *
     * @see #getQuery()
     * @generated
     * @ordered
     */
    protected String query = QUERY_EDEFAULT;

    /**
     * @generated
     */
    protected QueryValueImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return HCCUIPackage.Literals.QUERY_VALUE;
    }

    /**
     * @generated
     */
    @Override
    public String getModelID() {
        return modelID;
    }

    /**
     * @generated
     */
    @Override
    public void setModelID(String newModelID) {
        String oldModelID = modelID;
        modelID = newModelID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.QUERY_VALUE__MODEL_ID, oldModelID, modelID));
    }

    /**
     * @generated
     */
    @Override
    public String getQuery() {
        return query;
    }

    /**
     * @generated
     */
    @Override
    public void setQuery(String newQuery) {
        String oldQuery = query;
        query = newQuery;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, HCCUIPackage.QUERY_VALUE__QUERY, oldQuery, query));
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case HCCUIPackage.QUERY_VALUE__MODEL_ID:
                return getModelID();
            case HCCUIPackage.QUERY_VALUE__QUERY:
                return getQuery();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case HCCUIPackage.QUERY_VALUE__MODEL_ID:
                setModelID((String)newValue);
                return;
            case HCCUIPackage.QUERY_VALUE__QUERY:
                setQuery((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case HCCUIPackage.QUERY_VALUE__MODEL_ID:
                setModelID(MODEL_ID_EDEFAULT);
                return;
            case HCCUIPackage.QUERY_VALUE__QUERY:
                setQuery(QUERY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case HCCUIPackage.QUERY_VALUE__MODEL_ID:
                return MODEL_ID_EDEFAULT == null ? modelID != null : !MODEL_ID_EDEFAULT.equals(modelID);
            case HCCUIPackage.QUERY_VALUE__QUERY:
                return QUERY_EDEFAULT == null ? query != null : !QUERY_EDEFAULT.equals(query);
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (modelID: ");
        result.append(modelID);
        result.append(", query: ");
        result.append(query);
        result.append(')');
        return result.toString();
    }

} //QueryValueImpl
