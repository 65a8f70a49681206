package de.syrazo.models.settings.impl;

import de.syrazo.models.settings.OperationSuccess;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OperationSuccess</b></em>'.
 * OperationSuccess adds no features; it only marks an operation or a new value as accepted.
 */
public class OperationSuccessImpl extends OperationResultImpl implements OperationSuccess {

    protected OperationSuccessImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // This class adds no state, so instances differ only in their reported class.
        return SettingsPackage.Literals.OPERATION_SUCCESS;
    }

} //OperationSuccessImpl
