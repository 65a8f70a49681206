/**
 * Silences FindBugs redundant null-check reports across this package, such as eIsSet testing the
 * constant-null default.
 */
@SuppressFBWarnings(value = "RCN_REDUNDANT_NULLCHECK_OF_NULL_VALUE", justification = "generated code")
package de.syrazo.models.common.modelcomponent.impl;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
