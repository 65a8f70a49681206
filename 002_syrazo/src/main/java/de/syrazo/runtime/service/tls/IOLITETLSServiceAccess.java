/*
 * Gives clients of the TLS service two non-null SSLContext factories, one for server and one for
 * client use.
 */
package de.syrazo.runtime.service.tls;

import de.syrazo.api.IOLITEAPI;

import javax.annotation.Nonnull;
import javax.net.ssl.SSLContext;

/**
 * Access to the {@link IOLITETLSService}.
 */
public interface IOLITETLSServiceAccess extends IOLITEAPI {
    @Nonnull
    SSLContext createServerContext();

    @Nonnull
    SSLContext createClientContext();
}
