/*
 * Mutable bean holding a query string and a many flag, the form QueryParameterAdapter converts to
 * and from.
 */
package de.syrazo.models.common.jaxb;

public final class MutableQueryParameter {
	private boolean many;

	private String query;

	public String getQuery() {
		return this.query;
	}

	public boolean isMany() {
		return this.many;
	}

	public void setMany(final boolean newMany) {
		this.many = newMany;
	}

	public void setQuery(final String newQuery) {
		this.query = newQuery;
	}
}
