/**
 * Silences two FindBugs warning kinds across this package's classes.
 */
@SuppressFBWarnings(value = {"MS_PKGPROTECT", "BC_UNCONFIRMED_CAST"}, justification = "generated code")
package de.syrazo.api.heating.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
