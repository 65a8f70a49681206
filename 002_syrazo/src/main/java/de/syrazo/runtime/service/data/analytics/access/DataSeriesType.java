/*
 * Lists the series kinds that the builder's type-selecting methods record.
 */
package de.syrazo.runtime.service.data.analytics.access;

public enum DataSeriesType {

  DURATION,

  AMOUNT,

  AVERAGE,

  INTEGRAL,

  MAX,

  MIN

}
