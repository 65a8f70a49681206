/*
 * Creates system settings facades for one user from a runtime, restart handler and service stub
 * that are checked for null once and kept. Each create call builds a new facade, and the two
 * checked construction failures are turned into SettingsGroupFacadeFactoryException with a message
 * naming the cause.
 */
package de.syrazo.runtime.service.hcc.settings.model.system;

import de.syrazo.runtime.api.SYRAZORuntime;
import de.syrazo.runtime.api.ServiceAccessNotFoundException;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.hcc.RestartHandler;
import de.syrazo.runtime.service.hcc.impl.internals.HCCServicesStub;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacade;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacadeFactory;
import de.syrazo.runtime.service.hcc.settings.model.SettingsGroupFacadeFactoryException;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class SystemSettingsGroupFacadeFactory implements SettingsGroupFacadeFactory {

  @Nonnull
  private final UserIdentifier user;

  @Nonnull
  private final SYRAZORuntime runtime;

  @Nonnull
  private final RestartHandler restart;

  @Nonnull
  private final HCCServicesStub hcc;

  /**
   * All four arguments are validated here, so create never passes a null to the facade
   * constructor.
   */
  public SystemSettingsGroupFacadeFactory(@Nonnull final UserIdentifier userIdentifier, @Nonnull final SYRAZORuntime context,
      @Nonnull final RestartHandler restartHandler, @Nonnull final HCCServicesStub hccServiceStub) {
    this.user = Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
    this.runtime = Validate.notNull(context, "'context' must not be null");
    this.restart = Validate.notNull(restartHandler, "'restartHandler' must not be null");
    this.hcc = Validate.notNull(hccServiceStub, "'hccServiceStub' must not be null");
  }

  @Override
  @Nonnull
  public SettingsGroupFacade create() throws SettingsGroupFacadeFactoryException {
    try {
      return new SystemSettingsGroupFacade(user, runtime, restart, hcc);
    } catch (final ServiceAccessNotFoundException e) {
      throw new SettingsGroupFacadeFactoryException("Failed to initialize system settings group due to a missing service access", e);
    } catch (final SYRAZOUserManagementServiceException e) {
      throw new SettingsGroupFacadeFactoryException("Failed to initialize system settings group due to user management problem", e);
    }
  }
}
