/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.types;

import java.util.Objects;

/** Unique device name; the identifier string is kept without the "uuid:" prefix. */
public class UDN {

    private static final String PREFIX = "uuid:";

    private final String identifierString;

    public UDN(String identifierString) {
        this.identifierString = Objects.requireNonNull(identifierString, "identifierString");
    }

    /** Parses "uuid:..." (the prefix is optional), e.g. the UDN element of a description or the head of a USN. */
    public static UDN valueOf(String udnString) {
        final String trimmed = udnString.trim();
        return new UDN(trimmed.regionMatches(true, 0, PREFIX, 0, PREFIX.length()) ? trimmed.substring(PREFIX.length()) : trimmed);
    }

    public String getIdentifierString() {
        return identifierString;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UDN && ((UDN) o).identifierString.equals(identifierString);
    }

    @Override
    public int hashCode() {
        return identifierString.hashCode();
    }

    @Override
    public String toString() {
        return PREFIX + identifierString;
    }
}
