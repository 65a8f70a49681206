/*
 * Stand-in for the UPnP library org.fourthline.cling, which Maven Central does not serve: only the members the
 * project calls, written from its callers (see README, "Stand-ins under stubs/").
 */
package org.fourthline.cling.model.message.header;

/** A header value of a UPnP message; here the search target of an M-SEARCH. */
public abstract class UpnpHeader<T> {

    /**
     * The value is fixed here, while Cling's UpnpHeader also has setValue and setString.
     */
    private final T value;

    protected UpnpHeader(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    /** The value in the form sent in the message. */
    public abstract String getString();
}
