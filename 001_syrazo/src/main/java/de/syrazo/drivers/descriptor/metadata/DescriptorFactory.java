package de.syrazo.drivers.descriptor.metadata;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.IntegerEntry;
import de.syrazo.drivers.descriptor.PasswordEntry;
import de.syrazo.drivers.descriptor.PortNumberEntry;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.URIEntry;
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
	 * Returns a new object of class '<em>Data Point Type</em>'.
	 * @return a new object of class '<em>Data Point Type</em>'.
	 * @generated
	 */
	DataPointType createDataPointType();

	/**
	 * Returns a new object of class '<em>String Entry</em>'.
	 * @return a new object of class '<em>String Entry</em>'.
	 * @generated
	 */
	StringEntry createStringEntry();

	/**
	 * Returns a new object of class '<em>Enumeration Entry</em>'.
	 * @return a new object of class '<em>Enumeration Entry</em>'.
	 * @generated
	 */
	EnumerationEntry createEnumerationEntry();

	/**
	 * Returns a new object of class '<em>Password Entry</em>'.
	 * @return a new object of class '<em>Password Entry</em>'.
	 * @generated
	 */
	PasswordEntry createPasswordEntry();

	/**
	 * Returns a new object of class '<em>Boolean Entry</em>'.
	 * @return a new object of class '<em>Boolean Entry</em>'.
	 * @generated
	 */
	BooleanEntry createBooleanEntry();

	/**
	 * Returns a new object of class '<em>Integer Entry</em>'.
	 * @return a new object of class '<em>Integer Entry</em>'.
	 * @generated
	 */
	IntegerEntry createIntegerEntry();

	/**
	 * Returns a new object of class '<em>Double Entry</em>'.
	 * @return a new object of class '<em>Double Entry</em>'.
	 * @generated
	 */
	DoubleEntry createDoubleEntry();

	/**
	 * Returns a new object of class '<em>Port Number Entry</em>'.
	 * @return a new object of class '<em>Port Number Entry</em>'.
	 * @generated
	 */
	PortNumberEntry createPortNumberEntry();

	/**
	 * Returns a new object of class '<em>URI Entry</em>'.
	 * @return a new object of class '<em>URI Entry</em>'.
	 * @generated
	 */
	URIEntry createURIEntry();

	/**
	 * Returns a new object of class '<em>Dictionary</em>'.
	 * @return a new object of class '<em>Dictionary</em>'.
	 * @generated
	 */
	Dictionary createDictionary();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DescriptorPackage getDescriptorPackage();

} // DescriptorFactory
