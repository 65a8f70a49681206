package de.syrazo.drivers.descriptor.metadata;

import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.impl.DescriptorFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage
 * @generated
 */
public interface DescriptorFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DescriptorFactory eINSTANCE = DescriptorFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>SYRAZO Driver Descriptor</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>SYRAZO Driver Descriptor</em>'.
	 * @generated
	 */
	SYRAZODriverDescriptor createSYRAZODriverDescriptor();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DescriptorPackage getDescriptorPackage();

} // DescriptorFactory
