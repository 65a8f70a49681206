package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Data Point Configuration</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.DataPointConfiguration#getDataPointType <em>Data Point Type</em>}</li>
 * <li>{@link de.syrazo.models.properties.DataPointConfiguration#isInternal <em>Internal</em>}</li>
 * <li>{@link de.syrazo.models.properties.DataPointConfiguration#getConfiguration <em>Configuration</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface DataPointConfiguration extends EObjectWithSerializer {
    /**
     * @generated NOT
     */
    @Nonnull
    Map<String, String> getConfiguration();

    /**
     * @generated NOT
     */
    String getDataPointType();

    /**
     * @generated NOT
     */
    boolean isInternal();

    /**
     * @generated NOT
     */
    void setDataPointType(final String dataPointType);

    /**
     * @generated NOT
     */
    void setInternal(final boolean internal);

} // DataPointConfiguration
