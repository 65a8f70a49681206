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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see de.syrazo.models.settings.SettingsPackage
 * @generated
 */
public class SettingsAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static SettingsPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SettingsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = SettingsPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SettingsSwitch<Adapter> modelSwitch =
		new SettingsSwitch<Adapter>() {
			@Override
			public Adapter caseSettingsModel(SettingsModel object) {
				return createSettingsModelAdapter();
			}
			@Override
			public Adapter caseSettingsItem(SettingsItem object) {
				return createSettingsItemAdapter();
			}
			@Override
			public Adapter caseSettingsGroup(SettingsGroup object) {
				return createSettingsGroupAdapter();
			}
			@Override
			public <S> Adapter caseSetting(Setting<S> object) {
				return createSettingAdapter();
			}
			@Override
			public <S> Adapter caseUnmodifiableSetting(UnmodifiableSetting<S> object) {
				return createUnmodifiableSettingAdapter();
			}
			@Override
			public <S> Adapter caseModifiableSetting(ModifiableSetting<S> object) {
				return createModifiableSettingAdapter();
			}
			@Override
			public Adapter caseModifiableTextSetting(ModifiableTextSetting object) {
				return createModifiableTextSettingAdapter();
			}
			@Override
			public Adapter caseUnmodifiableTextSetting(UnmodifiableTextSetting object) {
				return createUnmodifiableTextSettingAdapter();
			}
			@Override
			public Adapter caseUnmodifiableDateSetting(UnmodifiableDateSetting object) {
				return createUnmodifiableDateSettingAdapter();
			}
			@Override
			public Adapter caseSelectionSetting(SelectionSetting object) {
				return createSelectionSettingAdapter();
			}
			@Override
			public Adapter casePasswordSetting(PasswordSetting object) {
				return createPasswordSettingAdapter();
			}
			@Override
			public Adapter caseOperation(Operation object) {
				return createOperationAdapter();
			}
			@Override
			public Adapter caseOperationResult(OperationResult object) {
				return createOperationResultAdapter();
			}
			@Override
			public Adapter caseOperationSuccess(OperationSuccess object) {
				return createOperationSuccessAdapter();
			}
			@Override
			public Adapter caseOperationError(OperationError object) {
				return createOperationErrorAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.SettingsModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.SettingsModel
	 * @generated
	 */
	public Adapter createSettingsModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.SettingsItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.SettingsItem
	 * @generated
	 */
	public Adapter createSettingsItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.SettingsGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.SettingsGroup
	 * @generated
	 */
	public Adapter createSettingsGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.Setting <em>Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.Setting
	 * @generated
	 */
	public Adapter createSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.UnmodifiableSetting <em>Unmodifiable Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.UnmodifiableSetting
	 * @generated
	 */
	public Adapter createUnmodifiableSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.ModifiableSetting <em>Modifiable Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.ModifiableSetting
	 * @generated
	 */
	public Adapter createModifiableSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.ModifiableTextSetting <em>Modifiable Text Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.ModifiableTextSetting
	 * @generated
	 */
	public Adapter createModifiableTextSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.UnmodifiableTextSetting <em>Unmodifiable Text Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.UnmodifiableTextSetting
	 * @generated
	 */
	public Adapter createUnmodifiableTextSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.UnmodifiableDateSetting <em>Unmodifiable Date Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.UnmodifiableDateSetting
	 * @generated
	 */
	public Adapter createUnmodifiableDateSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.SelectionSetting <em>Selection Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.SelectionSetting
	 * @generated
	 */
	public Adapter createSelectionSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.PasswordSetting <em>Password Setting</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.PasswordSetting
	 * @generated
	 */
	public Adapter createPasswordSettingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.Operation <em>Operation</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.Operation
	 * @generated
	 */
	public Adapter createOperationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.OperationResult <em>Operation Result</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.OperationResult
	 * @generated
	 */
	public Adapter createOperationResultAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.OperationSuccess <em>Operation Success</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.OperationSuccess
	 * @generated
	 */
	public Adapter createOperationSuccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link de.syrazo.models.settings.OperationError <em>Operation Error</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see de.syrazo.models.settings.OperationError
	 * @generated
	 */
	public Adapter createOperationErrorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //SettingsAdapterFactory
