/*
 * Combines the User and Disposeable contracts into the one type the user cache stores and
 * disposes.
 */
package de.syrazo.runtime.service.hcc.settings.users.cache;

import de.syrazo.runtime.service.hcc.settings.users.User;
import de.syrazo.utilities.disposeable.Disposeable;

public interface DisposableUser extends User, Disposeable {
}
