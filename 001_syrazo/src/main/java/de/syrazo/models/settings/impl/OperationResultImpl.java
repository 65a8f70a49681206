package de.syrazo.models.settings.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.settings.OperationResult;
import de.syrazo.models.settings.SettingsPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OperationResult</b></em>'.
 * OperationResult has no features of its own; success and error derive from it.
 */
public abstract class OperationResultImpl extends ConcurrentEObjectImpl implements OperationResult {

    /**
     * Abstract: only the success and error subclasses are instantiated.
     */
    protected OperationResultImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The shared supertype literal; each subclass returns its own literal instead.
        return SettingsPackage.Literals.OPERATION_RESULT;
    }

} //OperationResultImpl
