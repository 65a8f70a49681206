package de.syrazo.backport.java.lang;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * A programmer assertion that the body of the annotated method or constructor 
 * does not perform potentially unsafe operations on its varargs parameter.
 */
@Documented
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface SafeVarargs {

}
