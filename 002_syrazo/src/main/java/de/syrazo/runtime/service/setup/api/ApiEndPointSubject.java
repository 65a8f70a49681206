/*
 * Attaches and detaches observers; both methods return a boolean outcome.
 */
package de.syrazo.runtime.service.setup.api;

import javax.annotation.Nonnull;

public interface ApiEndPointSubject {

    boolean attach(@Nonnull final ApiEndPointObserver listener);

    boolean detach(@Nonnull final ApiEndPointObserver listener);
}
