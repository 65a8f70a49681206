/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.gena;

/** Why a subscription ended without being cancelled by its subscriber. */
public enum CancelReason {
    EXPIRED, RENEWAL_FAILED, DEVICE_WAS_REMOVED
}
