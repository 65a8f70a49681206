package de.syrazo.runtime.service.bus.request;

import de.syrazo.runtime.service.bus.request.jaxb.QuerySuccessAdapter;

import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Success response message for <tt>QueryRequest</tt>.
 * 
 * @see QueryResponse#QueryResponse(String)
 */
@XmlJavaTypeAdapter(QuerySuccessAdapter.class)
public final class QuerySuccess extends QueryResponse {
  /**
   * One shared empty array is used, which is fine because a zero-length array cannot be changed.
   */
  private static final Object[] EMPTY_ARRAY = {};
  
	/**
	 * The results of the query.
	 * <p>
	 * If no results are given, the array has zero elements.
	 * </p>
	 */
	public final Object[] results;

	/**
	 * Creates new <tt>QuerySuccess</tt>
	 * 
	 * @param requestIdentifier
	 *            request ID of the associated {@link QueryRequest}
	 * @param resultObjects
	 *            values that represent the results of the query.
	 *            
	 * @throws IllegalArgumentException
	 *             if {@code requestIdentifier} is {@code null}
	 */
	public QuerySuccess(String requestIdentifier,
			Object... resultObjects) {
		super(requestIdentifier);

		// A null varargs array, as from an explicit (Object[]) null, gives zero results rather
		// than null.
		if (resultObjects == null) {
		  results = EMPTY_ARRAY;
		} else {
		  // The caller's array is stored without a copy, so later writes to it change results.
		  results = resultObjects;
		}
	}

	/**
	 * Creates new <tt>QuerySuccess</tt>
	 * 
	 * @param requestIdentifier
	 *            request ID of the associated {@link QueryRequest}
	 * @param resultList
	 *            <tt>Collection</tt> of values that represent the results of the
	 *            query.
	 *            
	 * @throws IllegalArgumentException
	 *             if {@code requestIdentifier} is {@code null}
	 */
	public QuerySuccess(String requestIdentifier,
			Collection<Object> resultList) {
		super(requestIdentifier);

		// Null and empty both map to the shared empty array, so results is never null.
		if (resultList == null || resultList.isEmpty()) {
		  results = EMPTY_ARRAY;
		} else {
		  // toArray returns a new array, so this form is independent of the collection.
		  results = resultList.toArray();
		}
	}
}
