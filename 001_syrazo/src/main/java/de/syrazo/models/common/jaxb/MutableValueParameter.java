/*
 * Mutable bean wrapping one value, the form ValueParameterAdapter converts to and from.
 */
package de.syrazo.models.common.jaxb;

public final class MutableValueParameter {
	private Object value;

	public Object getValue() {
		return this.value;
	}

	public void setValue(final Object newValue) {
		this.value = newValue;
	}
}
