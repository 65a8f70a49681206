package de.syrazo.utilities.string.parser;

import java.text.ParseException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Parser for Strings that substitutes {@code ${...}} variables.
 *
 */
public final class StringParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(StringParser.class);

    private static final String VAR_START_DELIMITER = "${";
    private static final String VAR_END_DELIMITER = "}";
    /**
     * Group 1 captures the variable name between "${" and "}"; at least one character is needed,
     * so "${}" is left as plain text and nesting is not supported.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{([^\\}]+)\\}");
    private static final String ERR_MSG_UNKNOWN_VARIABLE = "Undefined variable '%s' is text '%s'.";


    /**
     * Utility class.
     */
    private StringParser() {
        throw new UnsupportedOperationException("Utility class.");
    }

    /**
     * Tests if the provided String {@code text} contains any substitutable
     * strings.
     *
     * @param text The text to bw tested for substitutable strings.
     *
     * @return {@code true} if the provided {@code text} contains substitutable
     *         strings, {@code false} otherwise.
     *
     * @throws NullPointerException If the provided {@code text} is
     *                           {@code null}.
     */
    public static boolean containsSubstitutableStrings(final String text) {
        if (text == null) {
            throw new NullPointerException("text must not be null");
        }
        // Empty text cannot hold a placeholder, so the regex is skipped.
        if (text.length() < 1) {
            return false;
        }

        final Matcher matcher = VARIABLE_PATTERN.matcher(text);

        final boolean containsSubstitutableString = matcher.find();
        LOGGER.debug("The text '{}' contains {} substitutable string.",
                     text,
                     containsSubstitutableString ? "a" : "no");

        return containsSubstitutableString;
    }

    /**
     * Substitutes all substitutable text placeholders by the matching value
     * found in {@link System#getProperties()}.
     *
     * Given the String {@code "${some.variable}"} and a system property
     * with key {@code "some.variable"} and value {@code 12}, then the text
     * would be parsed to the String {@code "12"}.
     *
     * @param text The text to be parsed.
     *
     * @return The text with all substitutable string set to their definitions in
     *         {@link System#getProperties()} or a
     *         {@link ParseException} is thrown. If no substitutable strings are
     *         found in {@param text}, then {@param text} is returned.
     *
     * @throws NullPointerException If {@code text} is {@code null}.
     * @throws ParseException If no definition exists for a substitutable
     *                           string such as
     *                           {@code ${uninstantiated.variable}}.
     */
    public static String substituteVariables(final String text) throws ParseException {
        if (text == null) {
            throw new NullPointerException("text must not be null");
        }

        // An empty map means every variable is looked up in the system properties only.
        return substituteVariables(text, Collections.<String, String>emptyMap());
    }

    /**
     * Substitutes all substitutable text placeholders in the {@param mapping}'s
     * key set by the matching value found in the {@param mapping} and
     * {@link System#getProperties()}.
     *
     * Given the String {@code "${some.variable}"} and a {@link Map} with the
     * mapping from Strings to numbers with key {@code "some.variable"} and
     * value {@code 12}, then the text would be parsed to the String
     * {@code "12"}.
     *
     * @param text The text to be parsed.
     * @param mapping A {@link Map} from Strings to that Strings that should
     *                serve as replacement string for the key if the key is found
     *                in {@param text}.
     *
     * @return The text with all substitutable string set to their definitions in
     *         {@param mapping} or {@link System#getProperties()} or a
     *         {@link ParseException} is thrown. If no substitutable strings are
     *         found in {@param text}, then {@param text} is returned.
     *
     * @throws NullPointerException If {@param text} or {@param mapping} is
     *                           {@code null}.
     * @throws ParseException If the provided {@code mapping} does not contain
     *                           a mapping for the substitutable string
     *                           {@code ${uninstantiated.variable}}.
     */
    public static String substituteVariables(final String text, final Map<String, String> mapping)
        throws ParseException {
        if (text == null) {
            throw new NullPointerException("text must not be null");
        }
        if (mapping == null) {
            throw new NullPointerException("mapping must not be null");
        }
        // Empty text is returned unchanged as the same instance.
        if (text.length() < 1) {
            return text;
        }

        final int startDelimiterLength = VAR_START_DELIMITER.length();
        final int endDelimiterLength = VAR_END_DELIMITER.length();
        final Matcher matcher = VARIABLE_PATTERN.matcher(text);
        // Replacements are written into a copy while the matcher keeps reading the unchanged text,
        // so positions from the matcher refer to the text, not the builder.
        final StringBuilder resultBuilder = new StringBuilder(text);
        // Running difference between builder and text length caused by earlier replacements; added
        // to matcher positions to find the same spot in the builder.
        int lengthCorrection = 0;

        while (matcher.find()) {
            // The pattern has exactly one group, so this loop runs once per match.
            for (int i = 1; i <= matcher.groupCount(); ++i) {
                final String matchedText = matcher.group(i);
                final String replacement = getFromMapOrSystemProperties(mapping, matchedText);
                if (replacement == null) {
                    // The first undefined variable aborts the whole substitution; the error offset
                    // is the start of the name inside the text.
                    throw new ParseException(String.format(ERR_MSG_UNKNOWN_VARIABLE, matchedText, text),
                                             matcher.start(i));
                }

                // Calculate the start and the end of the variable placeholder.
                final int correctedStartPosition = lengthCorrection
                                                   + matcher.start(i) - startDelimiterLength;
                final int correctedEndPosition = lengthCorrection
                                                 + matcher.end(i) + endDelimiterLength;

                // Correct offset for injecting replacement back into text.
                lengthCorrection += replacement.length()
                                    - startDelimiterLength - endDelimiterLength
                                    - matchedText.length();
                resultBuilder.replace(correctedStartPosition,
                                      correctedEndPosition,
                                      replacement);
            }

        }

        final String result = resultBuilder.toString();
        LOGGER.debug("Substituted variables in '{}': {}", text, result);
        return result;
    }

    private static String getFromMapOrSystemProperties(final Map<String, String> mapping,
                                                       final String matchedText) {
        // The map takes precedence over system properties; a null value in the map falls through
        // to the property.
        final String mapReplacement = mapping.get(matchedText);
        if (mapReplacement != null) {
            return mapReplacement;
        }

        return System.getProperty(matchedText);
    }


    /**
     * Checks if all substitutable string in {@code text} are valid keys in
     * {@code mapping} or {@link System#getProperties()}.
     *
     * @param text The text for which substitutable should be checked.
     * @param mapping A {@link Map} that contains mappings for {@code text}'s keys.
     *
     * @return {@code true} if all keys have an associated value in
     *         {@param mapping} or {@link System#getProperties()},
     *         {@code false} otherwise.
     *
     * @throws NullPointerException If {@code text} or {@code mapping} is
     *                           {@code null}.
     */
    public static boolean isSubstitutable(final String text, final Map<String, String> mapping) {
        if (text == null) {
            throw new NullPointerException("text must not be null");
        }
        if (mapping == null) {
            throw new NullPointerException("mapping must not be null");
        }
        if (text.length() < 1) {
            // Empty text has no variables, so it is trivially substitutable.
            return true;
        }

        final Matcher matcher = VARIABLE_PATTERN.matcher(text);

        // Stops at the first undefined variable; the true result is reached only after all
        // placeholders were checked.
        while (matcher.find()) {
            for (int i = 1; i <= matcher.groupCount(); ++i) {
                final String matchedText = matcher.group(i);

                if (!isValidKey(mapping, matchedText)) {
                    LOGGER.debug("Text '{}' contains the undefined variable '{}'.", text, matchedText);
                    return false;
                }
            }
        }

        LOGGER.debug("Text '{}' is substitutable.", text);
        return true;
    }

    private static boolean isValidKey(final Map<String, String> mapping, final String key) {
        // Uses containsKey, so a map key with a null value counts as valid here even though
        // substituteVariables would then try the system property and may fail.
        return mapping.containsKey(key) || System.getProperties().containsKey(key);
    }

}
