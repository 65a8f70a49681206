package de.syrazo.models.properties.util;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.Field;
import de.syrazo.models.properties.GraphicalSymbolResolver;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfile;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This {@link Runnable} resolves the symbol URI for a field based symbol and sets it in the parent element of the field. Whether the
 * {@link PropertyProfile#getGraphicalSymbol()} involves the field is only checked again when the symbol resolver changes.
 * 
 * <p>
 * Note that the symbol URI of the {@link PropertyProfile} is never updated, only the one of the parent {@link ElementWithProperties}
 * of the field.
 * </p>
 */
public final class FieldBasedGraphicalSymbolUpdate implements Runnable {

    /**
     * Does nothing.
     */
    @Nonnull
    private static final Runnable EMPTY = () -> {
        // Does nothing.
    };

    /**
     * Also used by the nested resolver class, which is why it is static.
     */
    private static final Logger LOG = LoggerFactory.getLogger(FieldBasedGraphicalSymbolUpdate.class);

    /**
     * The symbol resolver seen in the previous run.
     */
    @Nullable
    private GraphicalSymbolResolver lastSymbol;

    /**
     * The update applied as long as the symbol resolver stays the same as {@link #lastSymbol}.
     */
    @Nonnull
    private volatile Runnable update = EMPTY;

    /**
     * The property of the symbol to update.
     */
    @Nonnull
    private final Field<?, ?> field;

    /**
     * Constructs this update {@link Runnable} by specifying the updated property of the symbol.
     * 
     * @param fieldToUpdate
     *            the updated property of the symbol. Must not be <code>null</code>
     */
    public FieldBasedGraphicalSymbolUpdate(@Nonnull final Field<?, ?> fieldToUpdate) {
        this.field = Validate.notNull(fieldToUpdate, "'propertyToUpdate' must not be null");
    }

    @Override
    public void run() {
        final ElementWithProperties element = this.field.getElement();
        if (element == null) {
            LOG.error("{} is null in property '{}'", PropertiesPackage.Literals.PROPERTY__ELEMENT.getName(), this.field);
            return;
        }

        final PropertyProfile profile = element.getProfile();
        if (profile == null) {
            LOG.error("Profile is null in element '{}'", element);
            return;
        }

        final GraphicalSymbolResolver graphicalSymbol = profile.getGraphicalSymbol();
        // Fast path: the resolver was already examined, so only the cached update runs and the
        // involvement check is skipped.
        if (graphicalSymbol == this.lastSymbol) {
            // Setup carried out in a previous run.
            this.update.run();
            return;
        }

        // Recorded before the checks below, so a null or uninvolved resolver is not examined again
        // on the next run.
        this.lastSymbol = graphicalSymbol;

        // A profile without resolver leaves the current symbol URI of the element as it is.
        if (graphicalSymbol == null) {
            this.update = EMPTY;
            return;
        }

        if (!GraphicalSymbolResolverUtility.isInvolvedInSymbolResolving(graphicalSymbol, this.field)) {
            this.update = EMPTY;
            return;
        }

        // The element is captured here; if the field later moves to another element with the same
        // resolver, the old element keeps being updated.
        this.update = new ResolveAndSetSymbolURI(graphicalSymbol, element);

        // Without this call the first run after a resolver change would set up the update but not
        // apply it.
        this.update.run(); // Initial resolving of the symbol.
    }

    private static final class ResolveAndSetSymbolURI implements Runnable {

        @Nonnull
        private final GraphicalSymbolResolver symbol;

        @Nonnull
        private final ElementWithProperties element;

        private ResolveAndSetSymbolURI(@Nonnull final GraphicalSymbolResolver symbol, @Nonnull final ElementWithProperties element) {
            this.symbol = symbol;
            this.element = element;
        }

        @Override
        public void run() {
            final String symbolURI = this.symbol.getSymbolURI(this.element);
            // A null URI is logged and skipped, so the element keeps its previous symbol URI.
            if (symbolURI == null) {
                LOG.error(
                        "{} of profile '{}' returned null in '{}'. Skipping symbol update.",
                        PropertiesPackage.Literals.GRAPHICAL_SYMBOL_RESOLVER.getName(),
                        this.element.getProfile(),
                        PropertiesPackage.Literals.GRAPHICAL_SYMBOL_RESOLVER___GET_SYMBOL_URI__ELEMENTWITHPROPERTIES.getName());
                return;
            }
            this.element.setGraphicalSymbolURI(symbolURI);
        }
    }

}
