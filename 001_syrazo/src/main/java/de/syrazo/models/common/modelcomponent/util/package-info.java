/**
 * Silences FindBugs reports on the mutable static modelPackage fields and unchecked casts in this
 * package.
 */
@SuppressFBWarnings(value = {"MS_PKGPROTECT", "BC_UNCONFIRMED_CAST"}, justification = "generated code")
package de.syrazo.models.common.modelcomponent.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
