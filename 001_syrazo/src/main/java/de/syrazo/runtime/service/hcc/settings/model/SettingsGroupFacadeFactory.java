package de.syrazo.runtime.service.hcc.settings.model;

import javax.annotation.Nonnull;

/**
 * Creates facades exposing settings groups
 *
 *
 */
@FunctionalInterface
public interface SettingsGroupFacadeFactory {

    /**
     * Creates a new settings group facade.
     *
     * @return New settings group facade
     * @throws SettingsGroupFacadeFactoryException Failed to create settings
     *                                             group facade
     */
    @Nonnull
    SettingsGroupFacade create() throws SettingsGroupFacadeFactoryException;

}
