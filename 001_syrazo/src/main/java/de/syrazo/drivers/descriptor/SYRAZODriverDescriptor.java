package de.syrazo.drivers.descriptor;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SYRAZO Driver Descriptor</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName <em>Name</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor <em>Vendor</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass <em>Syrazo Driver Class</em>}</li>
 *   <li>{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory <em>Category</em>}</li>
 * </ul>
 *
 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getSYRAZODriverDescriptor()
 * @model
 * @generated
 */
public interface SYRAZODriverDescriptor extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getSYRAZODriverDescriptor_Name()
	 * @model required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Vendor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Vendor</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Vendor</em>' attribute.
	 * @see #setVendor(String)
	 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getSYRAZODriverDescriptor_Vendor()
	 * @model required="true"
	 * @generated
	 */
	String getVendor();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor <em>Vendor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Vendor</em>' attribute.
	 * @see #getVendor()
	 * @generated
	 */
	void setVendor(String value);

	/**
	 * Returns the value of the '<em><b>Syrazo Driver Class</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Syrazo Driver Class</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Syrazo Driver Class</em>' attribute.
	 * @see #setSyrazoDriverClass(String)
	 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getSYRAZODriverDescriptor_SyrazoDriverClass()
	 * @model required="true"
	 * @generated
	 */
	String getSyrazoDriverClass();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass <em>Syrazo Driver Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Syrazo Driver Class</em>' attribute.
	 * @see #getSyrazoDriverClass()
	 * @generated
	 */
	void setSyrazoDriverClass(String value);

	/**
	 * Returns the value of the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Category</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Category</em>' attribute.
	 * @see #setCategory(String)
	 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage#getSYRAZODriverDescriptor_Category()
	 * @model required="true"
	 * @generated
	 */
	String getCategory();

	/**
	 * Sets the value of the '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Category</em>' attribute.
	 * @see #getCategory()
	 * @generated
	 */
	void setCategory(String value);

} // SYRAZODriverDescriptor
