package de.syrazo.models.hccui;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * <p>
 * A {@link QueryValue} specifies a query which has to return a value.
 * Otherwise, a {@link QueryValue} has no use.
 * A {@link QueryValue} specifies a query or accesses a property in order to give some string back.
 * For example if a {@link Item} wants to be connected with a property hold by an <b>syraZo</b> object,
 * this {@link QueryValue} provides the path and the property value.
 * </p>
 * <!-- end-user-doc -->
 */
public interface QueryValue extends EObject {

    /**
     * <!-- begin-user-doc -->
     * Returns the id of the model where this {@link QueryValue} should be used in.
     * If the modelID is {@code null} or the empty string, the {@link QueryValue} returns a result from the environment model
     * which is loaded from the Middleware.
     * <!-- end-user-doc -->
     *
     * @return the id of the model where the {@link QueryValue} should be executed.
     */
    String getModelID();

    /**
     * The query is run against the model named by getModelID(), or against the environment model
     * when that id is null or empty.
     */
    String getQuery();

    /**
     * <!-- begin-user-doc -->
     * Sets the model id where this {@link QueryValue} should be used in.
     * If the modelID is {@code null} or the empty string, the {@link QueryValue} returns a result from the environment model
     * which is loaded from the Middleware.
     * <!-- end-user-doc -->
     *
     * @param modelId the id of the model where this {@link QueryValue} should be used in.
     */
    void setModelID(String modelId);

    /**
     * Changing the query changes the value that dependent items resolve, for example an item URL
     * that references its result.
     */
    void setQuery(String query);

}
