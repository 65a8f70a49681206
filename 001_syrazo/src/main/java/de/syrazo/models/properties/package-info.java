/**
 * Suppresses one FindBugs initialization-order warning for this whole package.
 */
@SuppressFBWarnings(value = "IC_SUPERCLASS_USES_SUBCLASS_DURING_INITIALIZATION", justification = "generated code")
package de.syrazo.models.properties;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
