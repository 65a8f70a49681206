package de.syrazo.models.common.modelcomponent;

/**
 * A representation of the model object '<em><b>Query Value</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link de.syrazo.models.common.modelcomponent.QueryValue#getQuery <em>Query</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.QueryValue#getValue <em>Value</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.QueryValue#getValueTimestamp <em>Value Timestamp</em>}</li>
 *   <li>{@link de.syrazo.models.common.modelcomponent.QueryValue#getMinimumUpdateInterval <em>Minimum Update Interval</em>}</li>
 * </ul>
 * </p>
 */
public interface QueryValue extends ModelUsingComponent {

    /**
     * Returns the value of the '<em><b>Query</b></em>' attribute.
     * @return the value of the '<em>Query</em>' attribute.
     * @see #setQuery(String)
     */
    String getQuery();

    /**
     * Sets the value of the '{@link de.syrazo.models.common.modelcomponent.QueryValue#getQuery <em>Query</em>}' attribute.
     * @param value the new value of the '<em>Query</em>' attribute.
     * @see #getQuery()
     */
    void setQuery(String value);

    /**
     * Returns the value of the '<em><b>Value</b></em>' attribute.
     * @return the value of the '<em>Value</em>' attribute.
     * @see #setValue(Object)
     */
    Object getValue();

    /**
     * Sets the value of the '{@link de.syrazo.models.common.modelcomponent.QueryValue#getValue <em>Value</em>}' attribute.
     * @param value the new value of the '<em>Value</em>' attribute.
     * @see #getValue()
     */
    void setValue(Object value);

    /**
     * Returns the value of the '<em><b>Value Timestamp</b></em>' attribute.
     * @return the value of the '<em>Value Timestamp</em>' attribute.
     * @see #setValueTimestamp(long)
     */
    long getValueTimestamp();

    /**
     * Sets the value of the '{@link de.syrazo.models.common.modelcomponent.QueryValue#getValueTimestamp <em>Value Timestamp</em>}' attribute.
     * @param value the new value of the '<em>Value Timestamp</em>' attribute.
     * @see #getValueTimestamp()
     */
    void setValueTimestamp(long value);

    /**
     * Returns the value of the '<em><b>Minimum Update Interval</b></em>' attribute.
     * @return the value of the '<em>Minimum Update Interval</em>' attribute.
     * @see #setMinimumUpdateInterval(long)
     */
    long getMinimumUpdateInterval();

    /**
     * Sets the value of the '{@link de.syrazo.models.common.modelcomponent.QueryValue#getMinimumUpdateInterval <em>Minimum Update Interval</em>}' attribute.
     * @param value the new value of the '<em>Minimum Update Interval</em>' attribute.
     * @see #getMinimumUpdateInterval()
     */
    void setMinimumUpdateInterval(long value);

} // QueryValue
