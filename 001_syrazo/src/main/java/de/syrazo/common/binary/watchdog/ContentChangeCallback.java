package de.syrazo.common.binary.watchdog;

import java.nio.file.Path;

/**
 * Callback for content changes
 */
public interface ContentChangeCallback {

    /**
     * Called on new file
     *
     * @param file the new file
     */
    void processFileAdded(Path file);

    /**
     * Called on deletion of file
     *
     * @param path the path to the deleted file
     */
    void processFileRemoved(Path path);
}
