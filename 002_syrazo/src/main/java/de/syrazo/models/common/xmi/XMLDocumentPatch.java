package de.syrazo.models.common.xmi;

import javax.annotation.Nonnull;

import org.w3c.dom.Document;

/**
 * Changes a parsed XML document in place, e.g. to bring a model saved by an older version into the
 * current form before it is loaded.
 */
@FunctionalInterface
public interface XMLDocumentPatch {

    /**
     * Outcome of applying a patch.
     */
    enum Result {
        /** The document was changed. */
        PatchSuccess,
        /** Nothing in the document matched the patch; it was left unchanged. */
        PatchNotApplicable
    }

    /**
     * @param document the document to patch, never {@code null}
     * @return whether the document was changed, never {@code null}
     * @throws XMLDocumentPatchException if a node could not be selected or patched
     */
    @Nonnull
    Result apply(@Nonnull Document document) throws XMLDocumentPatchException;
}
