package de.syrazo.api;

/**
 * The API of a runtime service that offers no access of its own.
 */
public final class EmptyIOLITEAPI extends AbstractIOLITEAPI {
}
