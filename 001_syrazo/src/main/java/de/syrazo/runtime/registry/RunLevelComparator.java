package de.syrazo.runtime.registry;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores run level for any objects. Allows those run levels to be compared.
 */
public class RunLevelComparator<Value> implements Comparator<Value> {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(RunLevelComparator.class);

	/**
	 * Keys are matched by equals/hashCode, and each component holds at most one level.
	 */
	private final Map<Value, Integer> serviceLevelsMapping = new HashMap<>();

	@Override
	/**
	 * {@inheritDoc}
	 * 
	 * Note that this implementation does not allow {@code null} values.
	 * 
	 * @param left
	 *            Any object
	 * @param right
	 *            Any object
	 * 
	 * @return A positive, zero, or negative value if the run level of the
	 *         {@code left} object is numerically greater than, equal to, or
	 *         less than the run level of the {@code right} value respectively.
	 */
	public final int compare(Value left, Value right) {
		Validate.notNull(left, "left must not be null");
		Validate.notNull(right, "right must not be null");

		Integer leftLevel = this.serviceLevelsMapping.get(left);
		Integer rightLevel = this.serviceLevelsMapping.get(right);

		// Two unregistered objects (both null) compare as equal, like two objects with the same
		// level.
		if (ObjectUtils.equals(leftLevel, rightLevel)) {
			return 0;
		}

		// only one reference left => move null right
		if (leftLevel == null) {
			LOGGER.warn("Left argument was not registered!");
			// Unregistered objects sort after every registered one: A(level 1), B(unregistered)
			// sorts as A, B.
			return 1;
		} else if (rightLevel == null) {
			LOGGER.warn("Right argument was not registered!");
			return -1;
		}

		// Ascending order, so level 2 sorts before level 5.
		return leftLevel.compareTo(rightLevel);
	}

	/**
	 * Sets the run level of the given component object.
	 * 
	 * @param component
	 *            Any object that can be used as an component key.
	 * @param level
	 *            The run level that should be set (must not be negative)
	 */
	public final void setRunLevel(Value component, int level) {
		Validate.notNull(component, "component must not be null");
		if (level < 0) {
			throw new IllegalArgumentException(
					"Passed run level is smaller than 0");
		}

		// Setting the level again replaces the previous level.
		this.serviceLevelsMapping.put(component, level);
		LOGGER.debug("Run level for service '{}' set to '{}",
				component, level);
	}

	/**
	 * Removes the run level from the given component.
	 * 
	 * @param component
	 *            The component
	 */
	public final void removeRunLevel(Value component) {
		Validate.notNull(component, "component must not be null");

		Integer oldValue = this.serviceLevelsMapping.remove(component);
		// Removing a component without a level, including removing it twice, throws.
		if (oldValue == null) {
			throw new IllegalArgumentException(
					"Component had no run level assigned: " + component);
		}
		LOGGER.debug("Removed run level ({}) for component '{}'",
				oldValue, component);
	}

	/**
	 * Indicates whether the given component has a run level assigned (via
	 * {@link #setRunLevel(Object, int)}) or not.
	 * 
	 * @param component
	 *            The components to test (must not be {@code null})
	 * @return {@code true} if the component has a run level assigned,
	 *         {@code false} otherwise
	 */
	public final boolean hasRunLevel(Value component) {
		Validate.notNull(component, "component must not be null");

		return this.serviceLevelsMapping.containsKey(component);
	}
}
