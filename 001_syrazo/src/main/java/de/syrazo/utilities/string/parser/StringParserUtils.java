package de.syrazo.utilities.string.parser;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for {@link de.syrazo.utilities.string.parser.StringParser}.
 *
 */
public final class StringParserUtils {

    private static final String KEY_HOME_DIR = "user.home";
    private static final String OS_NAME_WINDOWS = "Windows";
    private static final String KEY_OS_NAME = "os.name";
    private static final char URI_PATH_SEPARATOR = '/';

    /**
     * Utility class, so no instance.
     */
    private StringParserUtils() {
        throw new UnsupportedOperationException("Utility class");
    }

    /**
     * Creates a substitutable mapping for the use in
     * {@link StringParser#substituteVariables(String, Map)} that
     * makes URIs insert the system's absolute user home directory in
     * paths with {@code ${user.home}}.
     *
     * @return A Map that contains a mapping that maps the string {@code "user.home"}
     *         to the representation of the system's absolute user home
     *         directory {@code user.home} with backslashes replaced by
     *         {@link #URI_PATH_SEPARATOR} and prefixed by it. If the operating
     *         system is not Windows then the empty {@link Map} is returned.
     */
    public static Map<String, String> createURIUserHomeMapping() {
        final Map<String, String> replacementMapping = new HashMap<>();

        // Throws NullPointerException if the os.name property is unset.
        if (System.getProperty(KEY_OS_NAME).contains(OS_NAME_WINDOWS)) {
            // On Windows, e.g. user.home "C:\Users\x" becomes "/C:/Users/x", so it fits after a
            // "file:" style URI prefix.
            replacementMapping.put(KEY_HOME_DIR,
                                   URI_PATH_SEPARATOR
                                   + System.getProperty(KEY_HOME_DIR).replace('\\',
                                                                              URI_PATH_SEPARATOR));
        }

        // On other systems the map is empty, so ${user.home} then resolves from the system
        // properties unchanged.
        return replacementMapping;
    }

}
