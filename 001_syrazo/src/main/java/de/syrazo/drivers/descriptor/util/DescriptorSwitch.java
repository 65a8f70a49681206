package de.syrazo.drivers.descriptor.util;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.IntegerEntry;
import de.syrazo.drivers.descriptor.PasswordEntry;
import de.syrazo.drivers.descriptor.PortNumberEntry;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.URIEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 * @see de.syrazo.drivers.descriptor.metadata.DescriptorPackage
 * @generated
 */
public class DescriptorSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static DescriptorPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public DescriptorSwitch() {
        if (modelPackage == null) {
            modelPackage = DescriptorPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns
     * a non null result; it yields that result. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
        case 0: {
            SYRAZODriverDescriptor syrazoDriverDescriptor = (SYRAZODriverDescriptor) theEObject;
            T result = caseSYRAZODriverDescriptor(syrazoDriverDescriptor);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 1: {
            DataPointType dataPointType = (DataPointType) theEObject;
            T result = caseDataPointType(dataPointType);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 2: {
            ConfigurationEntryType<?> configurationEntryType = (ConfigurationEntryType<?>) theEObject;
            T result = caseConfigurationEntryType(configurationEntryType);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 3: {
            StringEntry stringEntry = (StringEntry) theEObject;
            T result = caseStringEntry(stringEntry);
            if (result == null)
                result = caseConfigurationEntryType(stringEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 4: {
            EnumerationEntry enumerationEntry = (EnumerationEntry) theEObject;
            T result = caseEnumerationEntry(enumerationEntry);
            if (result == null)
                result = caseConfigurationEntryType(enumerationEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 5: {
            PasswordEntry passwordEntry = (PasswordEntry) theEObject;
            T result = casePasswordEntry(passwordEntry);
            if (result == null)
                result = caseConfigurationEntryType(passwordEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 6: {
            BooleanEntry booleanEntry = (BooleanEntry) theEObject;
            T result = caseBooleanEntry(booleanEntry);
            if (result == null)
                result = caseConfigurationEntryType(booleanEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 7: {
            IntegerEntry integerEntry = (IntegerEntry) theEObject;
            T result = caseIntegerEntry(integerEntry);
            if (result == null)
                result = caseConfigurationEntryType(integerEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 8: {
            DoubleEntry doubleEntry = (DoubleEntry) theEObject;
            T result = caseDoubleEntry(doubleEntry);
            if (result == null)
                result = caseConfigurationEntryType(doubleEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 9: {
            PortNumberEntry portNumberEntry = (PortNumberEntry) theEObject;
            T result = casePortNumberEntry(portNumberEntry);
            if (result == null)
                result = caseConfigurationEntryType(portNumberEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 10: {
            URIEntry uriEntry = (URIEntry) theEObject;
            T result = caseURIEntry(uriEntry);
            if (result == null)
                result = caseConfigurationEntryType(uriEntry);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 11: {
            Dictionary dictionary = (Dictionary) theEObject;
            T result = caseDictionary(dictionary);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        case 12: {
            @SuppressWarnings("unchecked") Map.Entry<String, String> eStringToEStringMap = (Map.Entry<String, String>) theEObject;
            T result = caseEStringToEStringMap(eStringToEStringMap);
            if (result == null)
                result = defaultCase(theEObject);
            return result;
        }
        default:
            return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SYRAZO
     * Driver Descriptor</em>'. <!-- begin-user-doc --> This implementation
     * returns null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SYRAZO
     *         Driver Descriptor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSYRAZODriverDescriptor(SYRAZODriverDescriptor object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Data
     * Point Type</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Data
     *         Point Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDataPointType(DataPointType object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Configuration
     * Entry Type</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Configuration
     *         Entry Type</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public <ValueType> T caseConfigurationEntryType(ConfigurationEntryType<ValueType> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>String
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>String
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStringEntry(StringEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Enumeration
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Enumeration
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEnumerationEntry(EnumerationEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Password
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Password
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePasswordEntry(PasswordEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Boolean
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Boolean
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBooleanEntry(BooleanEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Integer
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Integer
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIntegerEntry(IntegerEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Double
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Double
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDoubleEntry(DoubleEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Port
     * Number Entry</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Port
     *         Number Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePortNumberEntry(PortNumberEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>URI
     * Entry</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc
     * -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>URI
     *         Entry</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseURIEntry(URIEntry object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Dictionary</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Dictionary</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDictionary(Dictionary object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EString
     * To EString Map</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!--
     * end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EString
     *         To EString Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
	public T caseEStringToEStringMap(Map.Entry<String, String> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch, but this is the last case
     * anyway. <!-- end-user-doc -->
     * 
     * @param object
     *            the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //DescriptorSwitch
