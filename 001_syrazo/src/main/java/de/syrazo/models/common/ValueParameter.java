/*
 * Wraps one action value, which may be null, in an immutable public field; the named JAXB adapter
 * converts it to and from XML.
 */
package de.syrazo.models.common;

import de.syrazo.models.common.jaxb.ValueParameterAdapter;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A value parameter for actions.
 */
@XmlJavaTypeAdapter(ValueParameterAdapter.class)
public final class ValueParameter extends ActionParameter {

  public final Object value;

  public ValueParameter(Object parameterValue) {
    super();
    this.value = parameterValue;
  }

}
