package de.syrazo.runtime.app.xml.configuration;

/**
 * Trims leading and trailing white space of the values of an app's XML configuration; the same
 * adapter as the one of the runtime XML configuration.
 */
public final class TrimWhiteSpaceXMLAdapter extends de.syrazo.runtime.core.xml.configuration.TrimWhiteSpaceXMLAdapter {
}
