package de.syrazo.runtime.core.xml.configuration;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Trims leading and trailing white space of XML attribute and element values, so that e.g. a
 * class name written as {@code className=" de.syrazo.Foo "} is read as {@code de.syrazo.Foo}.
 */
public class TrimWhiteSpaceXMLAdapter extends XmlAdapter<String, String> {

	@Override
	public String unmarshal(final String value) {
		// Null passes through, so an absent value stays absent instead of failing.
		return value == null ? null : value.trim();
	}

	@Override
	public String marshal(final String value) {
		// Writing trims too, so written values carry no surrounding white space.
		return value == null ? null : value.trim();
	}
}
