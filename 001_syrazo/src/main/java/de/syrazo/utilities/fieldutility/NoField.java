package de.syrazo.utilities.fieldutility;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can be used to annotate methods and field that should be
 * excluded from field introspection and accessing. With this annotation,
 * annotated getter and setter have no affect to the field introspection, for
 * example, and can be used with {@code equals} and {@code hashCode} methods if
 * needed.
 * <p>
 * Example getter and setter with no field is following:
 * 
 * <pre>
 * // getter 
 * &#064;NoField 
 * public String getBread();
 * 
 * // setter 
 * &#064;NoField 
 * public void setBread(String s);
 * </pre>
 * 
 * Examples of using the annotation with {@code equals} and {@code hashCode}
 * method are shown in following snippet. Both direct and indirect way to use
 * the annotation are shown.
 * 
 * <pre>
 * // instead of using annotations like &#064;NoField to methods like equals and hashCode, just
 * // implement them using super.equals(obj) etc.
 * public boolean equals(Object that) {
 * 	if (!super.equals(that)) {
 * 		return false;
 * 	}
 * 	// check for condition with other method
 * 	return this.isConditionTrue(that);
 * }
 * 
 * // &#064;NoField - directly annotate equals and super.equals(obj)
 * // indirect annotation
 * &#064;NoField 
 * boolean isConditionTrue(Object that) {
 * 	// implementation of equals refined
 * 	return true;
 * }
 * 
 * &#064;NoField 
 * public int hashCode() {
 * 	return super.hashCode();
 * }
 * </pre>
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoField {
}
