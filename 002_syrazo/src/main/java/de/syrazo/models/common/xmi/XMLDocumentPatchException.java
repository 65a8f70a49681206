/*
 * Checked exception raised when selecting or patching nodes of an XML document fails, optionally
 * carrying the underlying cause.
 */
package de.syrazo.models.common.xmi;

import javax.annotation.Nullable;

public final class XMLDocumentPatchException extends Exception {

  private static final long serialVersionUID = 1236246567547117062L;

  public XMLDocumentPatchException(@Nullable String message) {
    super(message);
  }

  public XMLDocumentPatchException(@Nullable String message, @Nullable Throwable cause) {
    super(message, cause);
  }
}
