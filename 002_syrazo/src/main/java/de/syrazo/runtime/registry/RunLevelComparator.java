package de.syrazo.runtime.registry;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link de.syrazo.runtime.registry.RunLevelComparator} provides functionality to compare the run levels of two elements.
 * This includes registering run levels for elements and using them in the comparing logic.
 *
 * @param <Value> the type of the elements run levels are assigned to
 */
public class RunLevelComparator<Value> implements Comparator<Value> {

    /**
     * SLF4J logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RunLevelComparator.class);

    /**
     * The map associated run levels with the requested elements.
     */
    private final Map<Value, Integer> serviceLevelsMapping = new HashMap<>();

    /**
     * Compares its two service level arguments for order. Returns a negative integer, zero,
     * or a positive integer as the first argument is less than, equal to, or greater than the
     * second, based on the components run level.
     *
     * @implSpec The comparison is based on the run levels as passed using {@link #setRunLevel(Object, int)}.
     * An element without a run level is treated as greater than any element with a run level; two elements without
     * run levels are regarded as equal. Elements with the same run level are regarded as equal.
     *
     * @param serviceOne the first service of which its properties are used for the comparison
     * @param servicesTwo the second service of which its properties are used for the comparison
     *
     * @throws NullPointerException if {@code serviceOne} or {@code servicesTwo} is {@code null}
     * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater
     * than the second, comparing service levels according to the specification
     */
    @Override
    public final int compare(Value serviceOne, Value servicesTwo) {
        Objects.requireNonNull(serviceOne, "left must not be null");
        Objects.requireNonNull(servicesTwo, "right must not be null");
        Integer serviceOneServiceLevel = this.serviceLevelsMapping.get(serviceOne);
        Integer serviceTwoServiceLevel = this.serviceLevelsMapping.get(servicesTwo);
        // Also true when neither element is registered, since both lookups return null; that case
        // must be caught before the null checks below.
        if (ObjectUtils.equals(serviceOneServiceLevel, serviceTwoServiceLevel)) {
            return 0;
        }
        if (serviceOneServiceLevel == null) {
            LOGGER.warn("Left argument was not registered!");
            // Unregistered elements sort after all registered ones, for example an element with
            // level 5 comes before one without a level.
            return 1;
        } else if (serviceTwoServiceLevel == null) {
            LOGGER.warn("Right argument was not registered!");
            return -1;
        }
        // Lower run levels sort first; run levels are never negative because setRunLevel rejects
        // them.
        return serviceOneServiceLevel.compareTo(serviceTwoServiceLevel);
    }

    /**
     * Returns whether the component has a run level entry in the map.
     *
     * @param component the component to check the run level
     *
     * @return true of a run level is assigned, otherwise false
     *
     * @throws NullPointerException if component is {@code null}
     */
    public final boolean hasRunLevel(Value component) {
        Objects.requireNonNull(component, "component must not be null");
        return this.serviceLevelsMapping.containsKey(component);
    }

    /**
     * Removes a previously set run level  for the passed service notion.
     *
     * @param component
     *         the component's notion of which the run level is removed
     *
     * @throws IllegalArgumentException if no entry is present in the map
     * @throws NullPointerException     if component is {@code null}
     */
    public final void removeRunLevel(Value component) {
        Objects.requireNonNull(component, "component must not be null");
        Integer oldValue = this.serviceLevelsMapping.remove(component);
        // A null old value means there was no entry, because setRunLevel never stores null.
        if (oldValue == null) {
            throw new IllegalArgumentException("Component had no run level assigned: " + component);
        }
        LOGGER.trace("Removed run level ({}) for component '{}'", oldValue, component);
    }

    /**
     * Registers an additional service entry with run level {@code runLevel}. If there is already an registered run level
     * for the service notion, the value will be overwritten.
     *
     * @param component
     *         the component notion of which the run level is to be set
     * @param runLevel
     *         the run level to be set
     *
     * @throws IllegalArgumentException if {@code runLevel} is smaller than {@code 0}
     * @throws NullPointerException     if component is {@code null}
     */
    public final void setRunLevel(Value component, int runLevel) {
        Objects.requireNonNull(component, "component must not be null");
        // Zero is allowed; only negative levels are rejected, before the map is changed.
        if (runLevel < 0) {
            throw new IllegalArgumentException("Passed run level is smaller than 0");
        }
        // Overwrites any earlier level for the same element without notice.
        this.serviceLevelsMapping.put(component, runLevel);
        LOGGER.trace("Run level for service '{}' set to '{}", component, runLevel);
    }
}
