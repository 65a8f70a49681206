/**
 * Suppresses two FindBugs null-value warnings for the package's classes.
 */
@SuppressFBWarnings(value = {"RCN_REDUNDANT_NULLCHECK_OF_NULL_VALUE", "NP_LOAD_OF_KNOWN_NULL_VALUE"}, justification = "generated code")
package de.syrazo.api.heating.impl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
