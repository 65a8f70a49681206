/*
 * Creates instances of the settings model classes and converts the settings handler data type to
 * and from strings, in the form EMF's reflective factory API expects. init first asks the global
 * package registry for a factory registered under the package's namespace URI. It builds a new one
 * only when none is found or the lookup throws. create maps the classifier ID of a requested class
 * to the matching constructor. The string conversions accept only the data type with classifier ID
 * 16 and delegate it to the generic EFactoryImpl conversion.
 */
package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.ModifiableTextSetting;
import de.syrazo.models.settings.Operation;
import de.syrazo.models.settings.OperationError;
import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.PasswordSetting;
import de.syrazo.models.settings.SelectionSetting;
import de.syrazo.models.settings.SettingsFactory;
import de.syrazo.models.settings.SettingsGroup;
import de.syrazo.models.settings.SettingsHandler;
import de.syrazo.models.settings.SettingsModel;
import de.syrazo.models.settings.SettingsPackage;
import de.syrazo.models.settings.UnmodifiableDateSetting;
import de.syrazo.models.settings.UnmodifiableTextSetting;
import de.syrazo.models.settings.UserSetting;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SettingsFactoryImpl extends EFactoryImpl implements SettingsFactory {
    /**
     * Returns the package supported by this factory.
     *
     * @return the package supported by this factory.
     */
    @Deprecated
    public static SettingsPackage getPackage() {
        // Returns the package singleton directly, not the package that this factory instance is
        // bound to.
        return SettingsPackage.eINSTANCE;
    }

    /**
     * Creates the default factory implementation.
     */
    public static SettingsFactory init() {
        try {
            // Reusing the registered factory keeps one shared instance once the package is
            // initialised. If a factory of another type is registered under that URI, the cast
            // fails and the catch below handles it.
            SettingsFactory theSettingsFactory = (SettingsFactory) EPackage.Registry.INSTANCE.getEFactory("http://syrazo.de/models/syrazo-settings-1.0.ecore");
            if (theSettingsFactory != null) {
                return theSettingsFactory;
            }
        } catch (Exception exception) {
            // Failures are logged through the Ecore plugin and not rethrown, so init always
            // returns a factory.
            EcorePlugin.INSTANCE.log(exception);
        }
        return new SettingsFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public SettingsFactoryImpl() {
        super();
    }

    public String convertSettingsHandlerToString(EDataType eDataType, Object instanceValue) {
        // Uses EFactoryImpl's default conversion for the handler type. Nothing specific to
        // settings happens here.
        return super.convertToString(eDataType, instanceValue);
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
            case 16:
                return convertSettingsHandlerToString(eDataType, instanceValue);
            default:
                // Any data type other than classifier 16 is rejected, so this factory writes no
                // other data type of the package as a string.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public EObject create(EClass eClass) {
        // Example: ID 9 gives a new SelectionSettingImpl and ID 14 an OperationErrorImpl. IDs
        // missing from this switch, such as 1, 3, 4, 5 and 12, throw IllegalArgumentException.
        switch (eClass.getClassifierID()) {
            case 0:
                return createSettingsModel();
            case 2:
                return createSettingsGroup();
            case 6:
                return createModifiableTextSetting();
            case 7:
                return createUnmodifiableTextSetting();
            case 8:
                return createUnmodifiableDateSetting();
            case 9:
                return createSelectionSetting();
            case 10:
                return createPasswordSetting();
            case 11:
                return createOperation();
            case 13:
                return createOperationSuccess();
            case 14:
                return createOperationError();
            case 15:
                return createUserSetting();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // Mirrors convertToString: only classifier 16 can be read from a string.
        switch (eDataType.getClassifierID()) {
            case 16:
                return createSettingsHandlerFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public ModifiableTextSetting createModifiableTextSetting() {
        // Each create method only calls the protected constructor of the implementation class, so
        // every feature starts at its default.
        ModifiableTextSettingImpl modifiableTextSetting = new ModifiableTextSettingImpl();
        return modifiableTextSetting;
    }

    @Override
    public Operation createOperation() {
        OperationImpl operation = new OperationImpl();
        return operation;
    }

    @Override
    public OperationError createOperationError() {
        OperationErrorImpl operationError = new OperationErrorImpl();
        return operationError;
    }

    @Override
    public OperationSuccess createOperationSuccess() {
        OperationSuccessImpl operationSuccess = new OperationSuccessImpl();
        return operationSuccess;
    }

    @Override
    public PasswordSetting createPasswordSetting() {
        PasswordSettingImpl passwordSetting = new PasswordSettingImpl();
        return passwordSetting;
    }

    @Override
    public SelectionSetting createSelectionSetting() {
        SelectionSettingImpl selectionSetting = new SelectionSettingImpl();
        return selectionSetting;
    }

    @Override
    public SettingsGroup createSettingsGroup() {
        SettingsGroupImpl settingsGroup = new SettingsGroupImpl();
        return settingsGroup;
    }

    public SettingsHandler createSettingsHandlerFromString(EDataType eDataType, String initialValue) {
        // The generic result is cast to SettingsHandler, so a value that does not convert to that
        // type fails here with a ClassCastException.
        return (SettingsHandler) super.createFromString(eDataType, initialValue);
    }

    @Override
    public SettingsModel createSettingsModel() {
        SettingsModelImpl settingsModel = new SettingsModelImpl();
        return settingsModel;
    }

    @Override
    public UnmodifiableDateSetting createUnmodifiableDateSetting() {
        UnmodifiableDateSettingImpl unmodifiableDateSetting = new UnmodifiableDateSettingImpl();
        return unmodifiableDateSetting;
    }

    @Override
    public UnmodifiableTextSetting createUnmodifiableTextSetting() {
        UnmodifiableTextSettingImpl unmodifiableTextSetting = new UnmodifiableTextSettingImpl();
        return unmodifiableTextSetting;
    }

    @Override
    public UserSetting createUserSetting() {
        UserSettingImpl userSetting = new UserSettingImpl();
        return userSetting;
    }

    @Override
    public SettingsPackage getSettingsPackage() {
        // Returns the package this factory instance is bound to by EMF, cast to the settings
        // package type.
        return (SettingsPackage) getEPackage();
    }

} //SettingsFactoryImpl
