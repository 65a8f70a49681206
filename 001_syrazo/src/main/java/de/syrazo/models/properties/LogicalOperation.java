package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Base class for logical operations that reference two or more arguments. */
public interface LogicalOperation extends PropertyProfileCondition {

    /**
     * All arguments for the logical operation.
     * <!-- begin-user-doc -->
     * may be empty lists
     * <!-- end-user-doc -->
     */
    @Nonnull
    List<PropertyProfileCondition> getArguments();
}
