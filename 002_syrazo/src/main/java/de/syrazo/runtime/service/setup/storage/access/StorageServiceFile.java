/*
 * Presents one named resource in a storage as a line-based text file behind the File interface.
 * The constructor walks the folder path down from the storage root, creating any missing folder,
 * then looks the resource up; if it is found the file starts in CreatedState, otherwise in
 * DeletedState. Every public call is forwarded to the current state, and the states swap
 * themselves through setState: create in DeletedState resolves or creates the resource and moves
 * to CreatedState, while delete in CreatedState removes it and moves to DeletedState. Content is
 * read and written as UTF-8, with lines joined by '\n'.
 */
package de.syrazo.runtime.service.setup.storage.access;

import de.syrazo.runtime.service.setup.storage.File;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceException;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Implementation Note:
 * With this implementation the storage backend which is used is hidden from the using Java API.
 */
class StorageServiceFile implements File {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(StorageServiceFile.class);

    @Nonnull
    private FileState state;

    /**
     * The last element of containmentHierarchy names the resource and the elements before it name
     * folders, outermost first. An empty list is rejected. Resolving a path creates its folders
     * even when the resource itself does not exist.
     */
    StorageServiceFile(SYRAZOStorageServiceAccess.Storage localStorage, List<String> containmentHierarchy) throws SYRAZOStorageServiceException {
        Objects.requireNonNull(localStorage, "'localStorage' must not be null");
        Objects.requireNonNull(containmentHierarchy, "'containmentHierarchy' must not be null");
        if (containmentHierarchy.isEmpty()) {
            throw new IllegalArgumentException("'containmentHierarchy' must not be empty");
        }

        String resourceName;
        List<String> container;
        // For example, [mods, mod.jar] gives the container [mods] and the name mod.jar, while
        // [mod.jar] alone places the resource directly in the root.
        if (containmentHierarchy.size() == 1) {
            resourceName = containmentHierarchy.get(0);
            // resource directly in the root folder
            container = Collections.emptyList();
        } else {
            resourceName = containmentHierarchy.get(containmentHierarchy.size() - 1);
            // determine the container of the resource by stripping the last element form the containment hierarchy from the file resource
            container = containmentHierarchy.subList(0, containmentHierarchy.size()-1);
        }
        SYRAZOStorageServiceAccess.IndividualResource resource = resolveContainer(localStorage, container).getIndividualResource(resourceName);
        // A null from getIndividualResource is taken to mean the resource is absent. The return
        // skips the CreatedState assignment below.
        if (resource == null) {
            state = new DeletedState(localStorage, container, resourceName);
            return;
        }
        state = new CreatedState(localStorage, resource, container);
    }

    private synchronized void setState(@Nonnull FileState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    @Nonnull
    @Override
    public final Optional<List<String>> read() throws IOException {
        return state.read();
    }

    @Override
    public final void append(@Nonnull List<String> payload) throws IOException {
        Objects.requireNonNull(payload, "'payload' must not be null");
        // In DeletedState this call creates the resource before writing, so appending to a missing
        // file works.
        state.append(this, payload);
    }

    @Override
    public final void replace(@Nonnull List<String> payload) throws IOException {
        Objects.requireNonNull(payload, "'payload' must not be null");
        state.replace(this, payload);
    }

    @Override
    public final boolean delete() throws IOException {
        return state.delete(this);
    }

    @Override
    public final boolean exists() {
        return state.exists();
    }

    @Override
    public final boolean create() throws IOException {
        return state.create(this);
    }

    /**
     * Descends one element at a time from the root, creating each missing container on the way. An
     * empty path returns the root itself; [a, b] resolves root, then a inside root, then b inside
     * a.
     */
    @Nonnull
    private static SYRAZOStorageServiceAccess.ResourceContainer resolveContainer(@Nonnull SYRAZOStorageServiceAccess.Storage storage, @Nonnull List<String> path) throws SYRAZOStorageServiceException {
        Iterator<String> hierarchyIterator = path.iterator();
        SYRAZOStorageServiceAccess.ResourceContainer container = storage.getRoot();
        while (hierarchyIterator.hasNext()) {
            container = storage.getOrCreateResourceContainer(hierarchyIterator.next(), container);
        }
        return container;
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    private interface FileState {
        @Nonnull
        Optional<List<String>> read() throws IOException;

        void append(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException;

        void replace(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException;

        boolean exists();

        boolean create(@Nonnull StorageServiceFile context) throws IOException;

        boolean delete(@Nonnull StorageServiceFile context) throws IOException;
    }

    /**
     * Used while the resource exists. It also keeps the folder path so that delete can hand
     * DeletedState what it needs to recreate the resource in the same place.
     */
    private static final class CreatedState implements FileState {
        @Nonnull
        private final SYRAZOStorageServiceAccess.Storage storage;
        @Nonnull
        private final SYRAZOStorageServiceAccess.IndividualResource resource;
        @Nonnull
        private final List<String> path;

        private CreatedState(@Nonnull SYRAZOStorageServiceAccess.Storage syrazoStorage, @Nonnull SYRAZOStorageServiceAccess.IndividualResource individualResource, @Nonnull List<String> containmentHierarchy) {
            storage = syrazoStorage;
            resource = individualResource;
            // The hierarchy may be a subList view of the list the constructor received, so it is
            // copied to keep it independent of the caller's list.
            path = new ArrayList<>(containmentHierarchy);
        }

        @Nonnull
        @Override
        public Optional<List<String>> read() throws IOException {
            // Always present while the file exists; an empty resource yields an empty list.
            return Optional.of(readFile());
        }

        private List<String> readFile() throws IOException {
            try (InputStreamReader reader = new InputStreamReader(storage.openInputStream(resource), StandardCharsets.UTF_8)) {
                // readLines splits on line terminators, so content written by replace from [a, b]
                // as "a\nb" reads back as [a, b]. Closing the reader also closes the storage
                // stream.
                return IOUtils.readLines(reader);
            }
        }

        @Override
        public void append(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException {
            // Append is read-modify-write: the whole content is read, the payload is added, and
            // everything is rewritten by replace. For example, "a\nb" plus [c] becomes "a\nb\nc".
            List<String> currentContent = readFile();
            currentContent.addAll(payload);
            replace(context, currentContent);
        }

        @Override
        public void replace(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException {
            // The writer, and with it the storage output stream, is closed whether the loop
            // finishes or throws. An empty payload writes no characters.
            try (Writer writer = new OutputStreamWriter(storage.openOutputStream(resource), StandardCharsets.UTF_8)) {
                boolean first = true;
                for(final String line : payload) {
                    // lines are separated by a newline, none is written after the last line
                    if (!first) {
                        // For [x, y] the output is "x\ny": each line after the first is preceded
                        // by a separator.
                        writer.write('\n');
                    }
                    writer.write(line);
                    first = false;
                }
            }
        }

        @Override
        public String toString() {
            return String.format("%s{storage=%s, resource=%s, path=%s}", getClass().getSimpleName(), storage, resource, path);
        }

        @Override
        public boolean exists() {
            // This state is entered only after the resource was found or obtained, so no further
            // storage lookup is made here.
            return true;
        }

        /**
         * Returns false because the file already exists, as the File.create contract requires.
         */
        @Override
        public boolean create(@Nonnull StorageServiceFile context) {
            // do nothing
            return false;
        }

        @Override
        public boolean delete(@Nonnull StorageServiceFile context) throws IOException {
            // The name is read before deletion so that the DeletedState can later recreate a
            // resource with that name in the same container.
            String resourceName = resource.getName();
            resource.delete();

            // The state switches only after resource.delete() returns; if it throws, the file
            // stays in CreatedState.
            context.setState(new DeletedState(storage, path, resourceName));
            return true;
        }
    }

    /**
     * Used while the resource is absent. It holds the storage, the folder path and the name, which
     * is all create needs to obtain the resource later.
     */
    private static final class DeletedState implements FileState {
        @Nonnull
        private final SYRAZOStorageServiceAccess.Storage localStorage;
        @Nonnull
        private final List<String> path;
        @Nonnull
        private final String storageResourceName;

        private DeletedState(@Nonnull SYRAZOStorageServiceAccess.Storage syrazoStorage, @Nonnull List<String> containmentHierarchy, @Nonnull String resourceName) {
            localStorage = syrazoStorage;
            path = new ArrayList<>(containmentHierarchy);
            storageResourceName = resourceName;
        }

        @Nonnull
        @Override
        public Optional<List<String>> read() {
            return Optional.empty();
        }

        @Override
        public void append(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException {
            // A missing file has no content to keep, so appending behaves exactly like replacing.
            replace(context, payload);
        }

        @Override
        public void replace(@Nonnull StorageServiceFile context, @Nonnull List<String> payload) throws IOException {
            // create switches the context to CreatedState, so the following context.append runs
            // CreatedState.append. That reads what the obtained resource holds and writes it back
            // followed by the payload; for an empty resource the result is just the payload.
            create(context);
            context.append(payload);
        }

        @Override
        public boolean exists() {
            return false;
        }

        @Override
        public boolean create(@Nonnull StorageServiceFile context) throws IOException {
            try {
                // resolveResource walks the folders again and gets or creates the resource; true
                // is returned once the state has switched.
                context.setState(new CreatedState(localStorage, resolveResource(), path));
                return true;
            } catch (SYRAZOStorageServiceException e) {
                // Storage failures are rethrown as the IOException that File.create declares.
                throw new IOException(e.getMessage(), e);
            }
        }

        @Nonnull
        private SYRAZOStorageServiceAccess.IndividualResource resolveResource() throws SYRAZOStorageServiceException {
            SYRAZOStorageServiceAccess.ResourceContainer resourceContainer = resolveContainer(localStorage, path);
            return localStorage.getOrCreateIndividualResource(storageResourceName, resourceContainer);
        }

        @Override
        public boolean delete(@Nonnull StorageServiceFile context) {
            // do nothing
            return false;
        }

        @Override
        public String toString() {
            return String.format("%s{localStorage=%s, path=%s}", getClass().getSimpleName(), localStorage, path);
        }
    }
}
