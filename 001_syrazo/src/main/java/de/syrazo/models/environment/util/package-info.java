/**
 * Suppresses the two listed SpotBugs warnings across this package as generated code.
 */
@SuppressFBWarnings(value = {"MS_PKGPROTECT", "BC_UNCONFIRMED_CAST"}, justification = "generated code")
package de.syrazo.models.environment.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
