package de.syrazo.runtime.service.hcc.settings.model.operation.list;

import de.syrazo.models.settings.Operation;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Managed list of operations.
 *
 */
public interface OperationsList {

    /**
     * Adds an operation to this list.
     *
     * @param operation
     *            operation to be added to the list
     * @return true if the list has changed
     */
    boolean add(@Nonnull Operation operation);

    /**
     * Get operations of this list.
     *
     * @return the operations of this list
     */
    @Nonnull
    List<Operation> getOperations();

    /**
     * Removes an operation from the underlying list.
     *
     * @param operation
     *            operation to be removed from the list
     * @return true if the list has changed
     */
    boolean remove(@Nonnull Operation operation);

}
