package de.syrazo.utilities.fieldutility;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is an implementation of java bean field access using direct fields
 * or getter/setter methods. This class caches field access getters for every
 * class created and allows object introspection. The cache is initialized by a
 * synchronized initialization method upon a first read for the class.
 */
public final class FieldUtility {

	/**
	 * Base class that supports introspection and field access for java beans
	 * using getter/setter.
	 */
	private abstract static class Accessor {

		/**
		 * Type reported by getFieldType: the field's declared type or the getter's return type.
		 */
		private final Class<?> type;

		Accessor(Class<?> type) {
			this.type = type;
		}

		abstract Object get(Object object);

		abstract void set(Object object, Object newValue);

		Class<?> getType() {
			return this.type;
		}

	}

	/**
	 * Class that supports field access using java Field.
	 */
	private static final class FieldAccessor extends Accessor {

		private final Field field;

		FieldAccessor(Field field) {
			super(field.getType());
			this.field = field;
		}

		@Override
		Object get(Object object) {
			try {
				return this.field.get(object);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("Failed to get value of field", e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Failed to access value of field", e);
			}
		}

		@Override
		void set(Object object, Object newValue) {
			try {
				this.field.set(object, newValue);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("Failed to set value of field", e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Failed to access value of field", e);
			}
		}

	}

	/**
	 * Class that supports field access using java bean getter and setter
	 * methods.
	 */
	private static final class GetterSetterAccessor extends Accessor {

		private final Method getter;
		private final Method setter;

		GetterSetterAccessor(Method getter, Method setter) {
			super(getter.getReturnType());
			this.getter = getter;
			this.setter = setter;
		}

		@Override
		Object get(Object object) {
			try {
				return this.getter.invoke(object);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("Failed to invoke getter", e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Failed to access getter", e);
			} catch (InvocationTargetException e) {
				// The getter's own exception is passed on as cause instead of the reflective
				// wrapper.
				throw new IllegalArgumentException("Getter thrown an exception", e.getCause());
			}
		}

		@Override
		void set(Object object, Object newValue) {
			try {
				this.setter.invoke(object, newValue);
			} catch (IllegalArgumentException e) {
				throw new IllegalArgumentException("Failed to invoke setter", e);
			} catch (IllegalAccessException e) {
				throw new IllegalArgumentException("Failed to access setter", e);
			} catch (InvocationTargetException e) {
				throw new IllegalArgumentException("Setter thrown an exception", e.getCause());
			}
		}

	}

	/**
	 * Cache stores the class field names to field access mapping. The mapping
	 * is built upon a first read for every class and later used. This map is
	 * a concurrent map, safe for unlocked reads. Only a single instance of field extraction is run
	 * and the single instance puts the mapping into the map.
	 */
	private static final transient Map<Class<?>, Map<String, Accessor>> ACCESSORS = new ConcurrentHashMap<>();

	private static final String GETTER_PREFIX = "get";
	private static final String IS_GETTER_PREFIX = "is";
	private static final String SETTER_PREFIX = "set";

	/**
	 * Extracts a getter from the method if possible. Matches the getter found
	 * to the setter or field found. If getter field name exists as setter field
	 * name with another type, removes the setter. Adds a getter if no field
	 * found at all or the new field has the same type as the old duplicate
	 * field.
	 * 
	 * @param methodName
	 *            name of the method
	 * @param method
	 *            method to evaluate
	 * @param getters
	 *            getter methods map
	 * @param setters
	 *            setter methods map
	 * @param types
	 *            field types map
	 */
	private static void extractGetter(String methodName, Method method, Map<String, Method> getters, Map<String, Method> setters,
		Map<String, Class<?>> types) {
		// A method named just "get" names no field and is skipped.
		if (methodName.length() <= GETTER_PREFIX.length()) {
			return;
		}

		final Class<?>[] parameterTypes = method.getParameterTypes();
		if (parameterTypes.length != 0) {
			return;
		}

		// For example getName becomes the field name "name".
		methodName = toLowerCaseFirst(methodName.substring(GETTER_PREFIX.length()));

		/*
		 * XXX Stored method type and getter type may be different. Same
		 * manipulation goes with setter. Which method is right? Stored method
		 * type may have different type than what the getter type and setter
		 * type is. How is this handled with field?
		 */
		Class<?> fieldType = types.get(methodName);
		if (fieldType == null) {
			fieldType = method.getReturnType();
			// A void "get" method is no getter and adds no type.
			if (fieldType == void.class) {
				/*
				 * This method doesn't return any value, so it is not a getter.
				 */
				return;
			}

			types.put(methodName, fieldType);
			getters.put(methodName, method);
		} else if (fieldType.equals(method.getReturnType())) {
			getters.put(methodName, method);
		} else {
			// A getter whose type differs from the type already recorded under that name removes
			// the setter, so the name gets no getter/setter accessor.
			setters.remove(methodName);
			// XXX what about linked types?
		}
	}

	/**
	 * Extracts a boolean getter from the method if possible. Boolean getter is
	 * a method that
	 * <p>
	 * <ul>
	 * <li>starts with "is"</li>
	 * <li>has more than two characters in size</li>
	 * <li>has no parameters</li>
	 * <li>has a return type boolean or Boolean</li>
	 * </ul>
	 * <p>
	 * Matches the getter found to the setter or field found. If getter field
	 * name exists as setter field name with another type, removes the setter.
	 * Adds a getter if no field found at all or the new field has the same type
	 * as the old duplicate field.
	 * 
	 * @param methodName
	 *            name of the method
	 * @param method
	 *            method to evaluate
	 * @param getters
	 *            getter methods map
	 * @param setters
	 *            setter methods map
	 * @param types
	 *            field types map
	 */
	private static void extractBooleanGetter(String methodName, Method method, Map<String, Method> getters,
		Map<String, Method> setters, Map<String, Class<?>> types) {
		// A method named just "is" names no field and is skipped.
		if (methodName.length() <= IS_GETTER_PREFIX.length()) {
			return;
		}

		final Class<?>[] parameterTypes = method.getParameterTypes();
		if (parameterTypes.length != 0) {
			return;
		}

		// For example isActive becomes the field name "active".
		methodName = toLowerCaseFirst(methodName.substring(IS_GETTER_PREFIX.length()));

		Class<?> fieldType = types.get(methodName);
		if (fieldType == null) {
			fieldType = method.getReturnType();
			// Only boolean or Boolean return types count; any other "is" method is ignored.
			if (fieldType == boolean.class || fieldType == Boolean.class) {
				types.put(methodName, fieldType);
				getters.put(methodName, method);
			} else {
				/*
				 * This method doesn't return a boolean value, so it is not a
				 * boolean getter. Neglect this method.
				 */
				// XXX or is starting a mistake name for some method?
			}
		} else if (fieldType != boolean.class && fieldType != Boolean.class) {
			/*
			 * A non-boolean field already is found for the method name without
			 * the "is" prefix. The method name is invalid boolean getter.
			 */
			// XXX something must be done?
		} else if (fieldType.equals(method.getReturnType())) {
			getters.put(methodName, method);
		} else {
			// Mixing boolean and Boolean for one name removes the setter, so no accessor is built.
			setters.remove(methodName);
			// XXX what about linked types?
		}
	}

	/**
	 * A setter must return void and take exactly one parameter; the field name is the rest of the
	 * name with the first letter lowered, e.g. setName gives "name".
	 */
	private static void extractSetter(String methodName, Method method, Map<String, Method> getters, Map<String, Method> setters,
		Map<String, Class<?>> types) {
		if (methodName.length() <= SETTER_PREFIX.length()) {
			return;
		}

		if (method.getReturnType() != void.class) {
			return;
		}

		Class<?>[] parameterTypes = method.getParameterTypes();
		if (parameterTypes.length != 1) {
			return;
		}

		methodName = toLowerCaseFirst(methodName.substring(SETTER_PREFIX.length()));

		Class<?> fieldType = types.get(methodName);
		if (fieldType == null) {
			fieldType = parameterTypes[0];
			if (fieldType == void.class) {
				/*
				 * It's a setter method that has a void type declared as
				 * parameter. Neglect this method.
				 */
				// XXX or is starting a mistake name for some method?
				return;
			}

			types.put(methodName, fieldType);
			setters.put(methodName, method);
		} else if (fieldType.equals(parameterTypes[0])) {
			setters.put(methodName, method);
		} else {
			// A setter type clashing with the recorded type removes the getter, so no accessor is
			// built.
			getters.remove(methodName);
			// XXX what about linked types?
		}

		// XXX
		// if multiple setters found, compare classes, if one is compatible and
		// one is not, then create Collection or similar storage mechanism for
		// the setter to save multiple types.
		// if there are multiple setters with the same type -> compile time
		// error???
	}

	/**
	 * Only public fields, including inherited ones, come from getFields(); static and NoField
	 * fields are left out.
	 */
	private static List<Field> getAllFields(Class<?> type) {
		final List<Field> fields = new LinkedList<>();

		Field[] all = type.getFields();
		for (Field field : all) {
			// not include static fields
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}

			// allow excluding field from field access with an annotation
			if (field.getAnnotation(NoField.class) != null) {
				continue;
			}

			fields.add(field);
		}

		return fields;
	}

	/**
	 * Generates a string representation for an object from its simple class
	 * name and its non-null field values.
	 * 
	 * @param o
	 *            object or {@code null}
	 * @return null safe string or "null"
	 */
	public static String toString(Object o) {
		if (o == null) {
			return "null";
		}

		// The output looks like Point[x=1, y=2]; order follows the hash map, so it is not fixed.
		StringBuffer buffer = new StringBuffer(100);
		Class<?> c = o.getClass();

		buffer.append(c.getSimpleName());

		Map<String, Object> fields = FieldUtility.getNonNullFields(o);

		buffer.append('[');
		if (fields.isEmpty()) {
			buffer.append(']');
			return buffer.toString();
		}

		// The loop has no condition because the map is known non-empty; it returns after the last
		// entry.
		for (Iterator<Map.Entry<String, Object>> i = fields.entrySet().iterator();;) {
			Map.Entry<String, Object> entry = i.next();
			buffer.append(entry.getKey());
			buffer.append('=');
			buffer.append(entry.getValue());
			if (!i.hasNext()) {
				buffer.append(']');
				return buffer.toString();
			}
			buffer.append(", ");
		}
	}

	/**
	 * Sets the value of the named field of the specified object to the
	 * specified value, using the public field or its getter/setter pair.
	 * 
	 * @param object
	 *            object which's is to be modified
	 * @param fieldName
	 *            name of the field
	 * @param newValue
	 *            new value of the field
	 * @throws IllegalArgumentException
	 *             if the object or fieldName is {@code null}, no such field
	 *             exists or there is an exception
	 */
	public static void setFieldValue(Object object, String fieldName, Object newValue) {
		set(object, fieldName, newValue);
	}

	private static void set(Object object, String fieldName, Object newValue) {
		if (object == null) {
			throw new IllegalArgumentException("object is null");
		}

		if (fieldName == null) {
			throw new IllegalArgumentException("fieldName is null");
		}

		// Field names are case sensitive after the first letter, which is always lower case here.
		Accessor accessor = getClassAccessors(object.getClass()).get(fieldName);
		if (accessor == null) {
			throw new IllegalArgumentException("No field \"" + fieldName + "\" exists is class " + object.getClass().getName());
		}

		accessor.set(object, newValue);
	}

	/**
	 * Gets the value of the named field of the specified object, using the
	 * public field or its getter/setter pair.
	 * 
	 * @param object
	 *            object to read the field from
	 * @param fieldName
	 *            name of the field
	 * @return value of the field
	 * @throws IllegalArgumentException
	 *             if the object or fieldName is {@code null}, no such field
	 *             exists or there is an exception
	 */
	public static Object getFieldValue(Object object, String fieldName) {
		return get(object, fieldName);
	}

	private static Object get(Object object, String fieldName) {
		if (object == null) {
			throw new IllegalArgumentException("object is null");
		}

		if (fieldName == null) {
			throw new IllegalArgumentException("fieldName is null");
		}

		Accessor accessor = getClassAccessors(object.getClass()).get(fieldName);
		if (accessor == null) {
			throw new IllegalArgumentException("No field \"" + fieldName + "\" exists is class " + object.getClass().getName());
		}

		return accessor.get(object);
	}

	/**
	 * Returns the type of the field.
	 * 
	 * @param object
	 *            object that contains the field
	 * @param fieldName
	 *            name of the field
	 * @return type of the field
	 * @throws IllegalArgumentException
	 *             if the object or fieldName is {@code null} or no such field
	 *             exists
	 */
	public static Class<?> getFieldType(Object object, String fieldName) {
		if (object == null) {
			throw new IllegalArgumentException("object is null");
		}

		if (fieldName == null) {
			throw new IllegalArgumentException("fieldName is null");
		}

		Accessor accessor = getClassAccessors(object.getClass()).get(fieldName);
		if (accessor == null) {
			throw new IllegalArgumentException("No field \"" + fieldName + "\" exists is class " + object.getClass().getName());
		}

		return accessor.getType();
	}

	/**
	 * Returns the names of the fields.
	 * 
	 * @param type
	 *            type to resolve all the fields with
	 * @return names of the fields as a set
	 */
	public static Set<String> getFieldNames(Class<?> type) {
		// The returned set is read-only because the cached map is unmodifiable.
		return getClassAccessors(type).keySet();
	}

	/**
	 * Gets non-null fields of an object as a name to value mapping. If a field
	 * value is null, removes the field from the result.
	 * 
	 * @param o
	 *            object to get fields from
	 * @return map with non-null values
	 * @throws IllegalArgumentException
	 *             if unable to access field
	 */
	public static Map<String, Object> getNonNullFields(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("o is null");
		}

		Map<String, Object> fields = getFields(o);

		// Removes null values from the fresh map from getFields; the cache is untouched.
		Iterator<?> i = fields.values().iterator();
		while (i.hasNext()) {
			if (i.next() == null) {
				i.remove();
			}
		}

		return fields;
	}

	/**
	 * Gets the name to value mapping for fields of an object. The object type
	 * can be an interface or a class. The given object can implement an
	 * interface. Any public field or matching getter/setter is added to the
	 * result map.
	 * 
	 * @param o
	 *            object to get fields from
	 * @return map with field key-values
	 */
	public static Map<String, Object> getFields(Object o) {
		if (o == null) {
			throw new IllegalArgumentException("o is null");
		}

		Map<String, Object> values = new HashMap<>();

		// Each accessor's get may throw IllegalArgumentException, which aborts the whole map.
		Iterator<Map.Entry<String, Accessor>> i = FieldUtility.getClassAccessors(o.getClass()).entrySet().iterator();
		while (i.hasNext()) {
			Map.Entry<String, Accessor> field = i.next();
			values.put(field.getKey(), field.getValue().get(o));
		}

		return values;
	}

	private static Map<String, Accessor> getClassAccessors(Class<?> type) {
		// A fast unlocked read; a miss falls through to the synchronized initializer.
		Map<String, Accessor> accessors = ACCESSORS.get(type);
		if (accessors == null) {
			accessors = initClassAccessors(type);
		}
		return accessors;
	}

	private static synchronized Map<String, Accessor> initClassAccessors(Class<?> type) {
		/*
		 * Synchronized method that initializes currently accessible class
		 * fields.
		 */
		Map<String, Accessor> accessors = ACCESSORS.get(type);
		// Checked again under the lock so two threads with the same miss build the map only once.
		if (accessors != null) {
			// oh, it was initialized in another thread
			return accessors;
		}

		accessors = new HashMap<>();

		// fields
		for (Field field : getAllFields(type)) {
			// Fields are put first, so a getter/setter pair with the same name replaces the field
			// accessor.
			accessors.put(toLowerCaseFirst(field.getName()), new FieldAccessor(field));
		}

		// gather methods
		Map<String, Method> getters = new HashMap<>();
		Map<String, Method> setters = new HashMap<>();
		Map<String, Class<?>> types = new HashMap<>();

		// getMethods returns only public methods, including inherited ones and those of Object
		// such as getClass.
		Method[] methods = type.getMethods();
		for (Method method : methods) {
			// not include static methods
			if (Modifier.isStatic(method.getModifiers())) {
				continue;
			}

			// allow excluding methods from field access with an annotation
			if (method.getAnnotation(NoField.class) != null) {
				continue;
			}

			String methodName = method.getName();

			/*
			 * if setters and getters are missing, does not matter - they must
			 * be both found to add the field
			 */
			// evaluate methods with name starting with "get"
			if (methodName.startsWith(GETTER_PREFIX)) {
				extractGetter(methodName, method, getters, setters, types);
			}
			// evaluate methods with name starting with "is"
			else if (methodName.startsWith(IS_GETTER_PREFIX)) {
				extractBooleanGetter(methodName, method, getters, setters, types);
			}
			// evaluate methods with name starting with "set"
			else if (methodName.startsWith(SETTER_PREFIX)) {
				extractSetter(methodName, method, getters, setters, types);
			}
			// else neglect -> some other functionality
		}

		// now retain only those methods that have both getter and setter
		Set<String> gettersKeySet = getters.keySet();
		Set<String> settersKeySet = setters.keySet();
		// Key sets are map views, so retainAll removes the entries themselves; afterwards both
		// maps hold only names with a getter and a setter.
		gettersKeySet.retainAll(settersKeySet);
		settersKeySet.retainAll(gettersKeySet);

		// then add getter/setter accessors with the fields
		for (Iterator<String> i = gettersKeySet.iterator(); i.hasNext();) {
			String fieldName = i.next();
			accessors.put(fieldName, new GetterSetterAccessor(getters.get(fieldName), setters.get(fieldName)));
		}

		// Made read-only before caching so callers of getFieldNames cannot change the shared
		// cache.
		accessors = Collections.unmodifiableMap(accessors);
		ACCESSORS.put(type, accessors);

		return accessors;
	}

	private static String toLowerCaseFirst(String s) {
		// Throws on an empty string; the callers have already made sure a character follows the
		// prefix.
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	/**
	 * Utility method for null safe equality comparison by field values.
	 * Compares the non-null fields of the given objects. If the first object
	 * has no non-null fields and is {@link Comparable}, the result of
	 * {@code compareTo} is used instead.
	 * 
	 * @param o1
	 *            object to compare with the other object
	 * @param o2
	 *            object to compare with
	 * @return {@code true} if objects have matching field values, or
	 *         {@code o1.compareTo(o2) == 0} for field-less comparable objects,
	 *         {@code false} otherwise
	 */
	public static <T> boolean equals(T o1, T o2) {
		if (o1 == null) {
			return o2 == null;
		} else if (o2 == null) {
			return false;
		}

		Map<String, Object> fields1 = getNonNullFields(o1);
		Map<String, Object> fields2 = getNonNullFields(o2);

		// A comparable object with no non-null fields is compared by compareTo; a
		// ClassCastException falls back to field comparison.
		if (fields1.isEmpty() && Comparable.class.isInstance(o1)) {
			try {
				return Comparable.class.<Comparable<Object>>cast(o1).compareTo(o2) == 0;
			} catch (ClassCastException e) {
				// ignore
			}
		}

		if (!compare(fields1, fields2)) {
			return false;
		}

		return true;
	}

	private static boolean compare(Map<?, ?> map1, Map<?, ?> map2) {
		// Different counts of non-null fields mean not equal, e.g. one null field against one set
		// field.
		if (map1.size() != map2.size()) {
			return false;
		}

		Set<?> v1 = map1.entrySet();
		Iterator<?> i = v1.iterator();
		Map.Entry entry;
		Object key;
		while (i.hasNext()) {
			entry = (Map.Entry) i.next();
			key = entry.getKey();
			// Values are compared recursively by their own fields, so strings and numbers go
			// through the reflective path as well.
			Object value1 = entry.getValue();
			Object value2 = map2.get(key);
			// Collections and arrays have no fields, so they are compared by their content.
			if (value1 instanceof Collection || (value1 != null && value1.getClass().isArray())) {
				if (!Objects.deepEquals(value1, value2)) {
					return false;
				}
			} else if (!FieldUtility.equals(value1, value2)) {
				return false;
			}
		}

		return true;
	}

	private FieldUtility() {
		// unused private constructor
	}

}
