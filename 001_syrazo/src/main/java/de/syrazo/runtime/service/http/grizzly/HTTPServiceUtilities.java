package de.syrazo.runtime.service.http.grizzly;

import org.apache.commons.lang3.Validate;

/**
 * This class provides some utilities that are used internally in the HTTP
 * service.
 */
class HTTPServiceUtilities {

    // --- constants ---
    /**
     * The index of the top-level mapping in the array returned by
     * extractTopLevelMapping.
     */
    public static final int TOP_MAPPING_INDEX = 0;

    /**
     * The index of the sub-path within component in the array returned by
     * extractTopLevelMapping.
     */
    public static final int SUBPATH_INDEX = 1;

    // --- static methods ---
    /**
     * Adjusts the passed mapping string by replacing multiple consecutive '/'
     * characters by a single '/' and removing a leading '/'.
     * 
     * @param mapping
     *            The mapping string. Cannot be null.
     * @return The adjusted mapping string. Not null.
     * @throws NullPointerException
     *             For mapping being null.
     */
    public static final String adjustPath(String mapping) {
        Validate.notNull(mapping, "mapping must be not null");
        String adjustedMapping = mapping;
        // Collapses runs of slashes: "//a///b" becomes "/a/b". After collapsing, at most one
        // leading slash remains, so a single substring removes it. "/" becomes "".
        adjustedMapping = adjustedMapping.replaceAll("/+", "/");

        if (adjustedMapping.startsWith("/")) {
            adjustedMapping = adjustedMapping.substring(1);
        }

        return adjustedMapping;
    }

    /**
     * Splits the passed path at the first '/' character into the top-level
     * mapping and the sub-path after that '/' (or null if there is no '/').
     * Examples path -> output: '' -> ['', null], 'a' -> ['a', null], 'a/' ->
     * ['a', ''], 'a/b/c' -> ['a', 'b/c']. It doesn't perform any side effects,
     * just returns the result.
     * 
     * IMPORTANT: Apply adjustPath to your argument before calling this.
     * 
     * @param path
     *            The adjusted path. Cannot be null.
     * @return an array including the extracted top-level mapping (first
     *         element) and the sub-path (second element). Not null. The array
     *         will always have the size of 2.
     * @throws NullPointerException
     *             For path being null.
     */
    public static final String[] extractTopLevelMapping(final String path) {
        Validate.notNull(path, "path must be not null");
        // split drops trailing empty strings but always yields at least one element; "" gives
        // [""].
        final String[] pathComponents = path.split("/");
        assert pathComponents != null : "split returned null";
        assert pathComponents.length > 0 : "split returned zero-length array";

        final String[] result = new String[2];
        result[TOP_MAPPING_INDEX] = pathComponents[0];
        // Checks whether there is a character after the top-level part. "a": 1 >= 2 is false, so
        // null. "a/": 2 >= 2, so "". "a/b/c": sub-path "b/c".
        final boolean subPathExists = path.length() >= result[TOP_MAPPING_INDEX].length() + 1;
        if (subPathExists) {
            result[SUBPATH_INDEX] = path.substring(result[TOP_MAPPING_INDEX].length() + 1);
        } else {
            result[SUBPATH_INDEX] = null;
        }

        return result;
    }

}
