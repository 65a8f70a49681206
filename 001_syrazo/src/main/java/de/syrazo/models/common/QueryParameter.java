package de.syrazo.models.common;

import de.syrazo.models.common.jaxb.QueryParameterAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A query parameter for actions.
 */
@XmlJavaTypeAdapter(QueryParameterAdapter.class)
public final class QueryParameter extends ActionParameter {

  /**
   * When true, the query is meant to yield several result values rather than one.
   */
  public final boolean many;

  public final String query;

  public QueryParameter(String parameterQuery) {
    this(parameterQuery, false);
  }

  /**
   * Instantiates a new query parameter.
   * 
   * @param parameterQuery
   *          must not be {@code null}
   * @param isMany
   *          if multiple result values are wanted
   */
  public QueryParameter(String parameterQuery, boolean isMany) {
    super();
    // The query is required, while the many flag defaults to false through the one-argument
    // constructor.
    if (parameterQuery == null) {
      throw new IllegalArgumentException(
        "parameterQuery argument must not be null");
    }

    this.query = parameterQuery;
    this.many = isMany;
  }

}
