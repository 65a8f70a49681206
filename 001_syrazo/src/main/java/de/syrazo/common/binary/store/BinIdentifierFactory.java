package de.syrazo.common.binary.store;

import java.nio.file.Path;

/**
 * Interface to describe a factory that can create identifiers for
 * a given path.
 *
 * @param <BinIdentifier> Identifier type for the path's targeted element
 */
public interface BinIdentifierFactory<BinIdentifier> {

    /**
     * Creates the identifier for the provided {@link Path}
     *
     * @param binaryPath the path which the identifier shall be created for
     * @return the identifier for the targeted path
     */
    BinIdentifier createIdentifier(Path binaryPath);

}
