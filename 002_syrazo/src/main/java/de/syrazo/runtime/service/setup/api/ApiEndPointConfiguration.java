/*
 * Read-only settings of an API end point: login credentials and a non-negative port.
 */
package de.syrazo.runtime.service.setup.api;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public interface ApiEndPointConfiguration {

    @Nonnull
    String getPassword();

    @Nonnegative
    int getPort();

    @Nonnull
    String getUsername();
}
