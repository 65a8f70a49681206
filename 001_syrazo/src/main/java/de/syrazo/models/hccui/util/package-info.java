/**
 * Silences two SpotBugs warnings package-wide, such as the switch's mutable static package field
 * and unchecked casts.
 */
@SuppressFBWarnings(value = {"MS_PKGPROTECT", "BC_UNCONFIRMED_CAST"}, justification = "generated code")
package de.syrazo.models.hccui.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
