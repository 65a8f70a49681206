package de.syrazo.app.api.user.util;

import de.syrazo.app.api.user.UserLocale;
import de.syrazo.app.api.user.metadata.UserFactory;

import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.Validate;

/**
 * Static helpers that convert between java.util.Locale and the model's UserLocale; the class is
 * never instantiated.
 */
public final class LocaleUtility {

	/**
	 * Uses a null-tolerant equality, so a null argument never matches, because Locale getters
	 * return empty strings rather than null.
	 */
	private static boolean hasLanguage(@Nonnull final Locale locale, @Nullable final String language){
		return ObjectUtils.equals(locale.getLanguage(), language);
	}
	
	private static boolean hasCountry(@Nonnull final Locale locale, @Nullable final String country){
		return ObjectUtils.equals(locale.getCountry(), country);
	}
	
	private static boolean hasVariant(@Nonnull final Locale locale, @Nullable final String variant){
		return ObjectUtils.equals(locale.getVariant(), variant);
	}
	
    /***
     * Creates new {@link UserLocale} instance from {@link Locale} instance.
     * @param locale - Source object of type {@link Locale}
     * @return New instance of type {@link UserLocale}
     */
    public static @Nonnull UserLocale create(@Nonnull final Locale locale) {
        // Fails fast with a NullPointerException carrying this message before any model object is
        // created.
        Validate.notNull(locale, "'locale' must not be null");
        
        UserLocale userLocale = UserFactory.eINSTANCE.createUserLocale();        
        userLocale.setCountry(locale.getCountry());
        userLocale.setLanguage(locale.getLanguage());
        userLocale.setVariant(locale.getVariant());
        return userLocale;
    }
    
    /***
     * Gets the {@link Locale} instance that matches the given values of country, language and variant
     * @param country country, null objects are allowed
     * @param language language, null objects are allowed
     * @param variant variant, null objects are allowed
     * @return the {@link Locale} object that is equal to the given combination of country, language and variant
     */
	public static @Nonnull Locale getLocale(@Nullable final String country, @Nullable final String language, @Nullable final String variant) {
		// Returns the first available locale whose country, language and variant all match
		// exactly, so callers must pass "" for an absent part, not null.
		for (final Locale locale : Locale.getAvailableLocales()){
			Validate.notNull(locale, "Encountered null Locale on array returned by Locale.getAvailableLocales()");

			if (LocaleUtility.hasCountry(locale, country) && 
				LocaleUtility.hasLanguage(locale, language) && 
				LocaleUtility.hasVariant(locale, variant)) {
				return locale;
			}
		}
		
		// Reached when no installed locale matches, for example when any argument is null, since
		// this method never returns null.
		throw new IllegalStateException(String.format("No Locale found with country='%s', language='%s' and variant='%s'", country, language, variant));
	}
    
    private LocaleUtility(){
    	throw new UnsupportedOperationException();
    }
}
