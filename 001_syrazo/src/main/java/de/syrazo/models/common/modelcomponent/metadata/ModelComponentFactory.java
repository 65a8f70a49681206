package de.syrazo.models.common.modelcomponent.metadata;

import de.syrazo.models.common.modelcomponent.MultipleValuesQuery;
import de.syrazo.models.common.modelcomponent.SingleValueQuery;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage
 * @generated
 */
public interface ModelComponentFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ModelComponentFactory eINSTANCE = de.syrazo.models.common.modelcomponent.impl.ModelComponentFactoryImpl
      .init();

  /**
   * Returns a new object of class '<em>Single Value Query</em>'.
   * @return a new object of class '<em>Single Value Query</em>'.
   * @generated
   */
  SingleValueQuery createSingleValueQuery();

  /**
   * Returns a new object of class '<em>Multiple Values Query</em>'.
   * @return a new object of class '<em>Multiple Values Query</em>'.
   * @generated
   */
  MultipleValuesQuery createMultipleValuesQuery();

  /**
   * Returns The <b>Package</b> for this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package for this factory.
   * @generated
   */
  ModelComponentPackage getModelComponentPackage();

} // ModelComponentFactory
