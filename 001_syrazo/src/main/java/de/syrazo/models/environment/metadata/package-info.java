/**
 * Silences, package-wide, the SpotBugs warning about a supertype using a subtype during
 * initialization.
 */
@SuppressFBWarnings(value = "IC_SUPERCLASS_USES_SUBCLASS_DURING_INITIALIZATION", justification = "generated code")
package de.syrazo.models.environment.metadata;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
