package de.syrazo.models.settings.util;

import de.syrazo.models.settings.ModifiableSetting;
import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.Setting;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsItem;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableDateSetting;
import de.syrazo.models.settings.UnmodifiableSetting;
import de.syrazo.models.settings.UnmodifiableTextSetting;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.settings.SettingsPackage
 * @generated
 */
public class SettingsSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SettingsPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SettingsSwitch() {
		if (modelPackage == null) {
			modelPackage = SettingsPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				SettingsModel settingsModel = (SettingsModel)theEObject;
				T result = caseSettingsModel(settingsModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				SettingsItem settingsItem = (SettingsItem)theEObject;
				T result = caseSettingsItem(settingsItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				SettingsGroup settingsGroup = (SettingsGroup)theEObject;
				T result = caseSettingsGroup(settingsGroup);
				if (result == null) result = caseSettingsItem(settingsGroup);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				Setting<?> setting = (Setting<?>)theEObject;
				T result = caseSetting(setting);
				if (result == null) result = caseSettingsItem(setting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				UnmodifiableSetting<?> unmodifiableSetting = (UnmodifiableSetting<?>)theEObject;
				T result = caseUnmodifiableSetting(unmodifiableSetting);
				if (result == null) result = caseSetting(unmodifiableSetting);
				if (result == null) result = caseSettingsItem(unmodifiableSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				ModifiableSetting<?> modifiableSetting = (ModifiableSetting<?>)theEObject;
				T result = caseModifiableSetting(modifiableSetting);
				if (result == null) result = caseSetting(modifiableSetting);
				if (result == null) result = caseSettingsItem(modifiableSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ModifiableTextSetting modifiableTextSetting = (ModifiableTextSetting)theEObject;
				T result = caseModifiableTextSetting(modifiableTextSetting);
				if (result == null) result = caseModifiableSetting(modifiableTextSetting);
				if (result == null) result = caseSetting(modifiableTextSetting);
				if (result == null) result = caseSettingsItem(modifiableTextSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				UnmodifiableTextSetting unmodifiableTextSetting = (UnmodifiableTextSetting)theEObject;
				T result = caseUnmodifiableTextSetting(unmodifiableTextSetting);
				if (result == null) result = caseUnmodifiableSetting(unmodifiableTextSetting);
				if (result == null) result = caseSetting(unmodifiableTextSetting);
				if (result == null) result = caseSettingsItem(unmodifiableTextSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				UnmodifiableDateSetting unmodifiableDateSetting = (UnmodifiableDateSetting)theEObject;
				T result = caseUnmodifiableDateSetting(unmodifiableDateSetting);
				if (result == null) result = caseUnmodifiableSetting(unmodifiableDateSetting);
				if (result == null) result = caseSetting(unmodifiableDateSetting);
				if (result == null) result = caseSettingsItem(unmodifiableDateSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				SelectionSetting selectionSetting = (SelectionSetting)theEObject;
				T result = caseSelectionSetting(selectionSetting);
				if (result == null) result = caseModifiableSetting(selectionSetting);
				if (result == null) result = caseSetting(selectionSetting);
				if (result == null) result = caseSettingsItem(selectionSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				PasswordSetting passwordSetting = (PasswordSetting)theEObject;
				T result = casePasswordSetting(passwordSetting);
				if (result == null) result = caseModifiableTextSetting(passwordSetting);
				if (result == null) result = caseModifiableSetting(passwordSetting);
				if (result == null) result = caseSetting(passwordSetting);
				if (result == null) result = caseSettingsItem(passwordSetting);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				Operation operation = (Operation)theEObject;
				T result = caseOperation(operation);
				if (result == null) result = caseSettingsItem(operation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				OperationResult operationResult = (OperationResult)theEObject;
				T result = caseOperationResult(operationResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				OperationSuccess operationSuccess = (OperationSuccess)theEObject;
				T result = caseOperationSuccess(operationSuccess);
				if (result == null) result = caseOperationResult(operationSuccess);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				OperationError operationError = (OperationError)theEObject;
				T result = caseOperationError(operationError);
				if (result == null) result = caseOperationResult(operationError);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSettingsModel(SettingsModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSettingsItem(SettingsItem object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Group</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Group</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSettingsGroup(SettingsGroup object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S> T caseSetting(Setting<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Unmodifiable Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Unmodifiable Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S> T caseUnmodifiableSetting(UnmodifiableSetting<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modifiable Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modifiable Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public <S> T caseModifiableSetting(ModifiableSetting<S> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modifiable Text Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modifiable Text Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModifiableTextSetting(ModifiableTextSetting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Unmodifiable Text Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Unmodifiable Text Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUnmodifiableTextSetting(UnmodifiableTextSetting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Unmodifiable Date Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Unmodifiable Date Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUnmodifiableDateSetting(UnmodifiableDateSetting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionSetting(SelectionSetting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Password Setting</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Password Setting</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePasswordSetting(PasswordSetting object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperation(Operation object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperationResult(OperationResult object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Success</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Success</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperationSuccess(OperationSuccess object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Operation Error</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Operation Error</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOperationError(OperationError object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //SettingsSwitch
