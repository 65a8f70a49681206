package de.syrazo.models.common.modelcomponent;

/**
 * A representation of the model object '<em><b>Multiple Values Query</b></em>'.
 */
public interface MultipleValuesQuery extends QueryValue {
} // MultipleValuesQuery
