package de.syrazo.models.common.modelcomponent.metadata;

import de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see de.syrazo.models.common.modelcomponent.metadata.ModelComponentFactory
 * @generated
 */
public interface ModelComponentPackage extends EPackage {
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "modelcomponent";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.syrazo.de/models/modelcomponent-1.0.ecore";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "modelcomponent";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ModelComponentPackage eINSTANCE = de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl
      .init();

  /**
   * The meta object id for the '{@link de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl <em>Model Component</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getModelComponent()
   * @generated
   */
  int MODEL_COMPONENT = 0;

  /**
   * The number of structural features of the '<em>Model Component</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MODEL_COMPONENT_FEATURE_COUNT = 0;

  /**
   * The number of operations of the '<em>Model Component</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MODEL_COMPONENT_OPERATION_COUNT = 0;

  /**
   * The meta object id for the '{@link de.syrazo.models.common.modelcomponent.impl.ModelUsingComponentImpl <em>Model Using Component</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see de.syrazo.models.common.modelcomponent.impl.ModelUsingComponentImpl
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getModelUsingComponent()
   * @generated
   */
  int MODEL_USING_COMPONENT = 1;

  /**
   * The feature id for the '<em><b>Model ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MODEL_USING_COMPONENT__MODEL_ID = 0;

  /**
   * The number of structural features of the '<em>Model Using Component</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MODEL_USING_COMPONENT_FEATURE_COUNT = 1;

  /**
   * The number of operations of the '<em>Model Using Component</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int MODEL_USING_COMPONENT_OPERATION_COUNT = 0;

  /**
   * The meta object id for the '<em>Action Parameter</em>' data type.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see java.lang.Object
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getActionParameter()
   * @generated
   */
  int ACTION_PARAMETER = 2;

  /**
   * The meta object id for the '<em>Execute Exception</em>' data type.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see de.syrazo.models.common.modelcomponent.ExecuteException
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getExecuteException()
   * @generated
   */
  int EXECUTE_EXCEPTION = 3;

  /**
   * The meta object id for the '{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl <em>Query Value</em>}' class.
   * @see de.syrazo.models.common.modelcomponent.impl.QueryValueImpl
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getQueryValue()
   * @generated
   */
  int QUERY_VALUE = 4;

  /**
   * The feature id for the '<em><b>Model ID</b></em>' attribute.
   * @generated
   * @ordered
   */
  int QUERY_VALUE__MODEL_ID = MODEL_USING_COMPONENT__MODEL_ID;

  /**
   * The feature id for the '<em><b>Query</b></em>' attribute.
   * @generated
   * @ordered
   */
  int QUERY_VALUE__QUERY = MODEL_USING_COMPONENT_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   * @generated
   * @ordered
   */
  int QUERY_VALUE__VALUE = MODEL_USING_COMPONENT_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Value Timestamp</b></em>' attribute.
   * @generated
   * @ordered
   */
  int QUERY_VALUE__VALUE_TIMESTAMP = MODEL_USING_COMPONENT_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>Minimum Update Interval</b></em>' attribute.
   * @generated
   * @ordered
   */
  int QUERY_VALUE__MINIMUM_UPDATE_INTERVAL = MODEL_USING_COMPONENT_FEATURE_COUNT + 3;

  /**
   * The number of structural features of the '<em>Query Value</em>' class.
   * @generated
   * @ordered
   */
  int QUERY_VALUE_FEATURE_COUNT = MODEL_USING_COMPONENT_FEATURE_COUNT + 4;

  /**
   * The meta object id for the '{@link de.syrazo.models.common.modelcomponent.impl.SingleValueQueryImpl <em>Single Value Query</em>}' class.
   * @see de.syrazo.models.common.modelcomponent.impl.SingleValueQueryImpl
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getSingleValueQuery()
   * @generated
   */
  int SINGLE_VALUE_QUERY = 5;

  /**
   * The meta object id for the '{@link de.syrazo.models.common.modelcomponent.impl.MultipleValuesQueryImpl <em>Multiple Values Query</em>}' class.
   * @see de.syrazo.models.common.modelcomponent.impl.MultipleValuesQueryImpl
   * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getMultipleValuesQuery()
   * @generated
   */
  int MULTIPLE_VALUES_QUERY = 6;


  /**
   * Returns the meta object for class '{@link de.syrazo.models.common.modelcomponent.ModelUsingComponent <em>Model Using Component</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Model Using Component</em>'.
   * @see de.syrazo.models.common.modelcomponent.ModelUsingComponent
   * @generated
   */
  EClass getModelUsingComponent();

  /**
   * Returns the meta object for the attribute '{@link de.syrazo.models.common.modelcomponent.ModelUsingComponent#getModelID <em>Model ID</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Model ID</em>'.
   * @see de.syrazo.models.common.modelcomponent.ModelUsingComponent#getModelID()
   * @see #getModelUsingComponent()
   * @generated
   */
  EAttribute getModelUsingComponent_ModelID();

  /**
   * Returns the meta object for class '{@link de.syrazo.models.common.modelcomponent.ModelComponent <em>Model Component</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Model Component</em>'.
   * @see de.syrazo.models.common.modelcomponent.ModelComponent
   * @generated
   */
  EClass getModelComponent();

  /**
   * Returns the meta object for data type '{@link java.lang.Object <em>Action Parameter</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for data type '<em>Action Parameter</em>'.
   * @see java.lang.Object
   * @model instanceClass="java.lang.Object"
   * @generated
   */
  EDataType getActionParameter();

  /**
   * Returns the meta object for data type '{@link de.syrazo.models.common.modelcomponent.ExecuteException <em>Execute Exception</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for data type '<em>Execute Exception</em>'.
   * @see de.syrazo.models.common.modelcomponent.ExecuteException
   * @model instanceClass="de.syrazo.models.common.modelcomponent.ExecuteException"
   * @generated
   */
  EDataType getExecuteException();

  /**
   * Returns the meta object for class '{@link de.syrazo.models.common.modelcomponent.QueryValue <em>Query Value</em>}'.
   * @return the meta object for class '<em>Query Value</em>'.
   * @generated
   */
  EClass getQueryValue();

  /**
   * Returns the meta object for the attribute '{@link de.syrazo.models.common.modelcomponent.QueryValue#getQuery <em>Query</em>}'.
   * @return the meta object for the attribute '<em>Query</em>'.
   * @generated
   */
  EAttribute getQueryValue_Query();

  /**
   * Returns the meta object for the attribute '{@link de.syrazo.models.common.modelcomponent.QueryValue#getValue <em>Value</em>}'.
   * @return the meta object for the attribute '<em>Value</em>'.
   * @generated
   */
  EAttribute getQueryValue_Value();

  /**
   * Returns the meta object for the attribute '{@link de.syrazo.models.common.modelcomponent.QueryValue#getValueTimestamp <em>Value Timestamp</em>}'.
   * @return the meta object for the attribute '<em>Value Timestamp</em>'.
   * @generated
   */
  EAttribute getQueryValue_ValueTimestamp();

  /**
   * Returns the meta object for the attribute '{@link de.syrazo.models.common.modelcomponent.QueryValue#getMinimumUpdateInterval <em>Minimum Update Interval</em>}'.
   * @return the meta object for the attribute '<em>Minimum Update Interval</em>'.
   * @generated
   */
  EAttribute getQueryValue_MinimumUpdateInterval();

  /**
   * Returns the meta object for class '{@link de.syrazo.models.common.modelcomponent.SingleValueQuery <em>Single Value Query</em>}'.
   * @return the meta object for class '<em>Single Value Query</em>'.
   * @generated
   */
  EClass getSingleValueQuery();

  /**
   * Returns the meta object for class '{@link de.syrazo.models.common.modelcomponent.MultipleValuesQuery <em>Multiple Values Query</em>}'.
   * @return the meta object for class '<em>Multiple Values Query</em>'.
   * @generated
   */
  EClass getMultipleValuesQuery();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  ModelComponentFactory getModelComponentFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   * <li>each class,</li>
   * <li>each feature of each class,</li>
   * <li>each operation of each class,</li>
   * <li>each enum,</li>
   * <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link de.syrazo.models.common.modelcomponent.ModelUsingComponent <em>Model Using Component</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.common.modelcomponent.ModelUsingComponent
     * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getModelUsingComponent()
     * @generated
     */
    EClass MODEL_USING_COMPONENT = eINSTANCE.getModelUsingComponent();

    /**
     * The meta object literal for the '<em><b>Model ID</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute MODEL_USING_COMPONENT__MODEL_ID = eINSTANCE.getModelUsingComponent_ModelID();

    /**
     * The meta object literal for the '{@link de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl <em>Model Component</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl
     * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getModelComponent()
     * @generated
     */
    EClass MODEL_COMPONENT = eINSTANCE.getModelComponent();

    /**
     * The meta object literal for the '<em>Action Parameter</em>' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see java.lang.Object
     * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getActionParameter()
     * @generated
     */
    EDataType ACTION_PARAMETER = eINSTANCE.getActionParameter();

    /**
     * The meta object literal for the '<em>Execute Exception</em>' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see de.syrazo.models.common.modelcomponent.ExecuteException
     * @see de.syrazo.models.common.modelcomponent.impl.ModelComponentPackageImpl#getExecuteException()
     * @generated
     */
    EDataType EXECUTE_EXCEPTION = eINSTANCE.getExecuteException();

    /**
     * The meta object literal for the '{@link de.syrazo.models.common.modelcomponent.impl.QueryValueImpl <em>Query Value</em>}' class.
     * @generated
     */
    EClass QUERY_VALUE = eINSTANCE.getQueryValue();

    /**
     * The meta object literal for the '<em><b>Query</b></em>' attribute feature.
     * @generated
     */
    EAttribute QUERY_VALUE__QUERY = eINSTANCE.getQueryValue_Query();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
     * @generated
     */
    EAttribute QUERY_VALUE__VALUE = eINSTANCE.getQueryValue_Value();

    /**
     * The meta object literal for the '<em><b>Value Timestamp</b></em>' attribute feature.
     * @generated
     */
    EAttribute QUERY_VALUE__VALUE_TIMESTAMP = eINSTANCE.getQueryValue_ValueTimestamp();

    /**
     * The meta object literal for the '<em><b>Minimum Update Interval</b></em>' attribute feature.
     * @generated
     */
    EAttribute QUERY_VALUE__MINIMUM_UPDATE_INTERVAL = eINSTANCE.getQueryValue_MinimumUpdateInterval();

    /**
     * The meta object literal for the '{@link de.syrazo.models.common.modelcomponent.impl.SingleValueQueryImpl <em>Single Value Query</em>}' class.
     * @generated
     */
    EClass SINGLE_VALUE_QUERY = eINSTANCE.getSingleValueQuery();

    /**
     * The meta object literal for the '{@link de.syrazo.models.common.modelcomponent.impl.MultipleValuesQueryImpl <em>Multiple Values Query</em>}' class.
     * @generated
     */
    EClass MULTIPLE_VALUES_QUERY = eINSTANCE.getMultipleValuesQuery();

  }

} // ModelComponentPackage
