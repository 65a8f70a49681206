package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Or;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Or</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class OrImpl extends LogicalOperationImpl implements Or {

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(OrImpl.class);

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected OrImpl() {
        super();
    }

    /**
     * {@inheritDoc}
     * <p />
     * True if any of the argument evaluates to true.
     */
    @Override
    public final Optional<Boolean> evaluate(final ElementWithProperties element) {
        for (PropertyProfileCondition argument : getArguments()) {
            Optional<Boolean> argumentResult = argument.evaluate(element);
            if (argumentResult.isPresent() && argumentResult.get()) {
                return OptionalBoolean.ofTrue();
            }
        }

        return OptionalBoolean.ofFalse();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.OR;
    }

} //OrImpl
