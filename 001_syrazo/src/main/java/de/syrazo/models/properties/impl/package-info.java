/**
 * Suppresses four SpotBugs warnings about null checks and unconfirmed casts for every class in
 * this package.
 */
@SuppressFBWarnings(value = {"RCN_REDUNDANT_NULLCHECK_OF_NULL_VALUE", "NP_LOAD_OF_KNOWN_NULL_VALUE",
        "BC_UNCONFIRMED_CAST", "RCN_REDUNDANT_NULLCHECK_OF_NONNULL_VALUE"}, justification = "generated code")
package de.syrazo.models.properties.impl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
