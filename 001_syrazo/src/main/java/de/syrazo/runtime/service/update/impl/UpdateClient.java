/*
 * Declares one operation that fetches the latest remotely offered update, or fails with an
 * exception.
 */
package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateClientException;

public interface UpdateClient {

    Update retrieveLatestRemoteVersion() throws UpdateClientException;

}
