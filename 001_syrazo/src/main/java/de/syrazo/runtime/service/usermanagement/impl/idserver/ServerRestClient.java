package de.syrazo.runtime.service.usermanagement.impl.idserver;

import de.syrazo.runtime.service.usermanagement.AccessListObserver;
import de.syrazo.runtime.service.usermanagement.IDServerException;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Client for a box's access list and ownership held on the ID server.
 */
public interface ServerRestClient {

    /**
     * Adds given user to the ID server access list.
     * @param globalUserId the user ID
     * @throws IDServerException in case REST service communication fails
     */
    void addUserToAccessList(String globalUserId) throws IDServerException;

    /**
     * Checks whether the given user is on the global access list of the box.
     *
     * @param globalUserId the user ID
     * @return true if user has global access, false otherwise
     * @throws IDServerException in case REST service communication fails
     */
    boolean hasGlobalAccess(@Nonnull final String globalUserId) throws IDServerException;

    /**
     * Checks whether the given user is the owner of the box.
     *
     * @param globalUserId the user ID
     * @return true if user is the owner, false otherwise
     * @throws IDServerException in case REST service communication fails
     */
    boolean isBoxOwner(@Nonnull final String globalUserId) throws IDServerException;

    /**
     * Checks whether the given user is registered (up-to-date).
     *
     * @param globalUserId the user ID to check
     * @return true if user is known to the ID server
     * @throws IDServerException in case REST service communication fails
     */
    boolean isGlobalUser(@Nonnull final String globalUserId) throws IDServerException;

    /**
     * Removes given user from the global access list of the box.
     *
     * @param globalUserId the user ID to remove
     * @throws IDServerException if something goes wrong
     */
    void removeUserFromAccessList(String globalUserId) throws IDServerException;

    /**
     * Retrieves the current global user access list of the box from the ID server.
     *
     * @return the access list, contained in a {@link Set} of user ids (Strings).
     * @throws IDServerException in case REST service communication fails
     */
    @Nonnull
    Set<String> retrieveBoxUserAccessList() throws IDServerException;

    /**
     * Attach {@link AccessListObserver} to this client.
     *
     * @param observer the observer to attach
     * @return true when observer was successfully registered
     */
    boolean attach(final @Nonnull AccessListObserver observer);

    /**
     * Detach {@link AccessListObserver} from this client.
     *
     * @param observer the observer to detach
     * @return true when observer was successfully detached
     */
    boolean detach(final @Nonnull AccessListObserver observer);
}
