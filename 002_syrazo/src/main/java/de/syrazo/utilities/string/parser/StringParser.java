/*
 * Replaces ${name} placeholders in a text with values looked up first in a caller-supplied map and
 * then in the JVM system properties. containsSubstitutableStrings only detects a placeholder.
 * isSubstitutable checks, without changing anything, that every name can be resolved.
 * substituteVariables does the replacement and fails with ParseException on the first unknown
 * name. All three share one regex and reject a null text with NullPointerException.
 */
package de.syrazo.utilities.string.parser;

import java.text.ParseException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StringParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(StringParser.class);

    private static final String VAR_START_DELIMITER = "${";
    private static final String VAR_END_DELIMITER = "}";

    /**
     * Group 1 captures the name between '${' and the first '}' after it; the name must be
     * non-empty, so '${}' is never a placeholder.
     */
    private static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{([^\\}]+)\\}");

    private static final String ERR_MSG_UNKNOWN_VARIABLE = "Undefined variable '%s' is text '%s'.";


    private StringParser() {
        throw new UnsupportedOperationException("Utility class.");
    }

    public static boolean containsSubstitutableStrings(final String text) {
        if(text == null) {
            throw new NullPointerException("text must not be null");
        }

        if(text.length() < 1) {
            return false;
        }

        final Matcher m = VARIABLE_PATTERN.matcher(text);
        final boolean containsSubstitutableString = m.find();

        LOGGER.trace("The text '{}' contains {} substitutable string.", text, containsSubstitutableString ? "a" : "no");

        return containsSubstitutableString;
    }

    public static String substituteVariables(final String text) throws ParseException {
        if(text == null) {
            throw new NullPointerException("text must not be null");
        }

        // With an empty map, only system properties can resolve names.
        return substituteVariables(text, Collections.emptyMap());
    }

    public static String substituteVariables(final String text, final Map<String, String> mapping) throws ParseException {
        if(text == null) {
            throw new NullPointerException("text must not be null");
        }

        if(mapping == null) {
            throw new NullPointerException("mapping must not be null");
        }

        if(text.length() < 1) {
            return text;
        }

        final int startDelimiterLength = VAR_START_DELIMITER.length();
        final int endDelimiterLength = VAR_END_DELIMITER.length();

        final Matcher m = VARIABLE_PATTERN.matcher(text);
        // Matching runs over the unchanged input while the edits go to a copy, so inserted values
        // are never scanned again for placeholders.
        final StringBuilder resultBuilder = new StringBuilder(text);

        // Net length change of the copy so far; it shifts offsets from the original text onto the
        // edited builder.
        int lengthCorrection = 0;

        while(m.find()) {
            // The pattern has one group, so this loop runs once per match.
            for(int i = 1; i <= m.groupCount(); i++) {
                final String matchedText = m.group(i);
                final String replacement = getFromMapOrSystemProperties(mapping, matchedText);

                if(replacement == null) {
                    // The error offset is the name's position in the original text, not in the
                    // partly edited copy.
                    throw new ParseException(String.format(ERR_MSG_UNKNOWN_VARIABLE, matchedText, text), m.start(i));
                }

                // Example: 'a${x}b${yy}c' with x=LONGER and yy=1. The first name spans 3..4, so
                // 1..5 is replaced and the correction becomes 6-2-1-1=2. The second name at 8..10
                // maps to 8..13 in 'aLONGERb${yy}c', which gives 'aLONGERb1c'.
                final int correctedStartPosition = lengthCorrection + m.start(i) - startDelimiterLength;
                final int correctedEndPosition = lengthCorrection + m.end(i) + endDelimiterLength;
                lengthCorrection += replacement.length() - startDelimiterLength - endDelimiterLength - matchedText.length();

                resultBuilder.replace(correctedStartPosition, correctedEndPosition, replacement);
            }
        }

        final String result = resultBuilder.toString();
        LOGGER.trace("Substituted variables in '{}': {}", text, result);

        return result;
    }

    /**
     * A map entry wins over a system property of the same name; a key mapped to null falls through
     * to the property.
     */
    private static String getFromMapOrSystemProperties(final Map<String, String> mapping, final String matchedText) {
        final String mapReplacement = mapping.get(matchedText);
        if(mapReplacement != null) {
            return mapReplacement;
        }

        return System.getProperty(matchedText);
    }

    public static boolean isSubstitutable(final String text, final Map<String, String> mapping) {
        if(text == null) {
            throw new NullPointerException("text must not be null");
        }

        if(mapping == null) {
            throw new NullPointerException("mapping must not be null");
        }

        if(text.length() < 1) {
            return true;
        }

        final Matcher m = VARIABLE_PATTERN.matcher(text);
        while(m.find()) {
            for(int i = 1; i <= m.groupCount(); i++) {
                final String matchedText = m.group(i);
                if(!isValidKey(mapping, matchedText)) {
                    LOGGER.debug("Text '{}' contains the undefined variable '{}'.", text, matchedText);

                    return false;
                }
            }
        }

        LOGGER.trace("Text '{}' is substitutable.", text);

        return true;
    }

    /**
     * A name counts as defined if either source contains the key, whatever value the key maps to.
     */
    private static boolean isValidKey(final Map<String, String> mapping, final String key) {
        return mapping.containsKey(key) || System.getProperties().containsKey(key);
    }

}
