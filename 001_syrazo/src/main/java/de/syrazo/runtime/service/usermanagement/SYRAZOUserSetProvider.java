/*
 * Supplies a non-null set of users on demand through one method.
 */
package de.syrazo.runtime.service.usermanagement;

import java.util.Set;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface SYRAZOUserSetProvider {
    @Nonnull
    Set<SYRAZOUser> getUserSet();
}
