package de.syrazo.runtime.service.storage.util;

/**
 * Utility for escaping a single character inside of strings and reverting that escaping again. The replaced
 * character is turned into the escape character followed by the replacement character, while the escape character
 * itself is doubled. This allows e.g. resource paths containing '/' to be stored as plain resource names.
 * 
 */
public final class CharacterEscaping {
	/**
	 * Private constructor as this utility class shall not be instantiated.
	 * 
	 * 
	 */
	private CharacterEscaping() {
		// Do nothing
	}
	
	/**
	 * This reverses escape. A doubled escape character becomes one escape character, and escape
	 * followed by replacement becomes the replaced character. For example, with '_', '/' and '.',
	 * "a_.b__c" becomes "a/b_c". A lone escape character at the end is silently dropped.
	 */
	public static String revertEscape(final String s, final char escape, final char replaced, final char replacement) {
		// First do a precondition check of the method arguments
		if (s == null) {
			throw new IllegalArgumentException("s argument must not be null");
		} else if (escape == replacement) {
			throw new IllegalArgumentException("CharacterEscaping character cannot be the same as the replacement character");
		} else if (escape == replaced) {
			throw new IllegalArgumentException("CharacterEscaping character cannot be the same as the replaced character");
		}
		
		final StringBuilder builder = new StringBuilder(s);
		
		// Replace all occurrences of the escaped replacement string with the replaced character
		boolean escaped = false;
		
		for (int i = 0; i < builder.length(); i++) {
			final char c = builder.charAt(i);
			
			if (escaped) {
				// If the escape character did occur right before then we check if here particular character is the
				// replacement character - if yes we replace it
				if (c == replacement) {
					builder.deleteCharAt(i);
					builder.insert(i, replaced);
				}
				
				escaped = false;
			} else if (c == escape) {
				// Instead of doing many replaces, we delete the escaped character and set escaped to true
				builder.deleteCharAt(i);
				// i is stepped back so the loop looks at the character that moved into this slot,
				// which is the one right after the removed escape character.
				i--;
				escaped = true;
			}
		}
		
		return builder.toString();
	}
	
	/**
	 * Every escape character is doubled and every replaced character becomes escape followed by
	 * replacement. For example, "a/b_c" with '_', '/' and '.' becomes "a_.b__c". A replacement
	 * character that already stands alone in the input is left as it is, so reverting the result
	 * gives back the input.
	 */
	public static String escape(final String s, final char escape, final char replaced, final char replacement) {
		// First do a precondition check of the method arguments
		if (s == null) {
			throw new IllegalArgumentException("s argument must not be null");
		} else if (escape == replacement) {
			throw new IllegalArgumentException("CharacterEscaping character cannot be the same as the replacement character");
		} else if (escape == replaced) {
			throw new IllegalArgumentException("CharacterEscaping character cannot be the same as the replaced character");
		}
		
		final StringBuilder builder = new StringBuilder(s);
		
		// Double every escape character and replace every replaced character with the escaped replacement character
		for (int i = 0; i < builder.length(); i++) {
			final char c = builder.charAt(i);
			
			if (c == escape) {
				builder.insert(i, escape);
				// This skips the doubled character so it is not seen again and doubled endlessly.
				i++;
			} else if (c == replaced) {
				builder.deleteCharAt(i);
				// i ends on the inserted replacement character, and the loop's own i++ then moves
				// past it, so it is never scanned.
				builder.insert(i++, escape);
				builder.insert(i, replacement);
			}
		}
		
		return builder.toString();
	}
}
