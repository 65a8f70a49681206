/**
 * Silences FindBugs initialization-order reports raised because interface eINSTANCE fields call
 * impl-package init() methods.
 */
@SuppressFBWarnings(value = "IC_SUPERCLASS_USES_SUBCLASS_DURING_INITIALIZATION", justification = "generated code")
package de.syrazo.models.common.modelcomponent.metadata;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
