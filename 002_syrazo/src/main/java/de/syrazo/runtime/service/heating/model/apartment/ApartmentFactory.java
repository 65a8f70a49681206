package de.syrazo.runtime.service.heating.model.apartment;

import javax.annotation.Nonnull;

/**
 * Factory to create rather independent apartments. Each apartment has its own model of the apartment's current state.
 *
 * @see Apartment
 */
@FunctionalInterface
public interface ApartmentFactory {

    /**
     * Create a model of an apartment.
     * <p>
     * <b>Mutation Note:</b> The result must be isolated from all other returned models unless stated otherwise.
     * <p>
     * <b>Concurrency Note:</b> All methods of the stated 'Apartment' must be safe to call in any parallel execution.
     * 
     * @return a newly created apartment model independent from all other apartments unless stated otherwise
     */
    @Nonnull
    Apartment create();
}
