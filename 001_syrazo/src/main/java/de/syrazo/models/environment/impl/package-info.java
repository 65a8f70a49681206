/**
 * Suppresses four FindBugs null, cast and pointer-equality warnings across this package, justified
 * as generated code.
 */
@SuppressFBWarnings(value = {"NP_LOAD_OF_KNOWN_NULL_VALUE", "RCN_REDUNDANT_NULLCHECK_OF_NULL_VALUE",
        "BC_UNCONFIRMED_CAST", "EC_UNRELATED_TYPES_USING_POINTER_EQUALITY"}, justification = "generated code")
package de.syrazo.models.environment.impl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
