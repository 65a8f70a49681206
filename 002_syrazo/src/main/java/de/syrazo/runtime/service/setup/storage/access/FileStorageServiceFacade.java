/*
 * Turns a root name plus further path elements into a File backed by the local storage of a
 * SYRAZOStorageServiceAccess, until the facade is closed. Both public operations forward to a
 * private state object: StartedState holds the access and its local storage and builds
 * StorageServiceFile instances, while ClosedState rejects every call with IllegalStateException.
 * The public methods and setState all synchronize on the facade, so a close cannot interleave with
 * a resolve. Storage exceptions raised while resolving reach the caller as IOException.
 */
package de.syrazo.runtime.service.setup.storage.access;

import de.syrazo.runtime.service.setup.storage.File;
import de.syrazo.runtime.service.setup.storage.StorageServiceFacade;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileStorageServiceFacade implements StorageServiceFacade {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FileStorageServiceFacade.class);

    /**
     * Starts as StartedState and is replaced only once, by StartedState.close; nothing switches it
     * back, so a closed facade stays closed.
     */
    @Nonnull
    private FacadeState state;

    public FileStorageServiceFacade(@Nonnull SYRAZOStorageServiceAccess storageServiceAccess) {
        Objects.requireNonNull(storageServiceAccess, "'storageServiceAccess' must not be null");
        state = new StartedState(storageServiceAccess);
    }

    private synchronized void setState(@Nonnull FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Override
    public final synchronized void close() {
        state.close(this);
    }

    @Nonnull
    @Override
    public final synchronized File resolve(@Nonnull String path, @Nonnull String... elements) throws IOException {
        Objects.requireNonNull(path, "'path' must not be null");
        Objects.requireNonNull(elements, "'elements' must not be null");

        return state.resolve(path, elements);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    private static final class StartedState implements FacadeState {
        @Nonnull
        private final SYRAZOStorageServiceAccess access;
        @Nonnull
        private final SYRAZOStorageServiceAccess.Storage localStorage;

        private StartedState(@Nonnull SYRAZOStorageServiceAccess storageServiceAccess) {
            access = storageServiceAccess;
            // The local storage is fetched once, when the facade is built, and every File this
            // facade resolves shares it.
            localStorage = access.getLocalStorage();
        }

        @Override
        public void close(@Nonnull FileStorageServiceFacade context) {
            context.setState(new ClosedState());
        }

        @Override
        public String toString() {
            return String.format("%s{access=%s}", getClass().getSimpleName(), access);
        }

        @Nonnull
        @Override
        public File resolve(@Nonnull String path, @Nonnull String... elements) throws IOException {
            // For example, resolve("root", "sub", "mod.jar") yields [root, sub, mod.jar];
            // StorageServiceFile takes the last element as the resource name and the earlier ones
            // as nested folders.
            List<String> containmentHierarchy = mergeParameters(path, elements);
            try {
                return new StorageServiceFile(localStorage, containmentHierarchy);
            } catch (SYRAZOStorageServiceException e) {
                // Wrapped so that callers only see the IOException the StorageServiceFacade
                // contract declares; the message and cause are kept.
                throw new IOException(e.getMessage(), e);
            }
        }

        @Nonnull
        private static List<String> mergeParameters(@Nonnull String path, @Nonnull String... elements) {
            List<String> containmentHierarchy = new LinkedList<>();
            containmentHierarchy.add(path);
            containmentHierarchy.addAll(Arrays.asList(elements));
            return containmentHierarchy;
        }
    }

    private static final class ClosedState implements FacadeState {
        @Override
        public void close(@Nonnull FileStorageServiceFacade context) {
            // A second close lands here, so close can be called successfully only once; the
            // message reads "Already in state 'ClosedState'."
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Nonnull
        @Override
        public File resolve(@Nonnull String path, @Nonnull String... elements) {
            throw new IllegalStateException(String.format("Already in state '%s'.", toString()));
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private interface FacadeState {
        void close(@Nonnull FileStorageServiceFacade context);

        @Nonnull
        File resolve(@Nonnull String path, @Nonnull String... elements) throws IOException;
    }

}
