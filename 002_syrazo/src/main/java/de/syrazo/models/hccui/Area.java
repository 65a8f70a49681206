package de.syrazo.models.hccui;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * An area groups levels and widgets and belongs to at most one HCC.
 */
public interface Area extends HCCUIElement {

    /**
     * @return The icon that represents the (inactive) state
     */
    String getIconURL();

    /**
     * @return The icon that represents the active state
     */
    String getActiveIconURL();

    /**
     * @return Whether or not the (floor) overview showing all of this (floor) area
     *         should be hidden in the sidebar
     */
    boolean isHideOverview();

    void setHideOverview(final boolean hideOverview);

    HCCUI getHcc();

    void setHcc(final HCCUI hcc);

    void moveToTrash(final Item item);

    void restoreFromTrash(final Item item);

    /**
     * @param identifier - must not be null
     * @return The {@link Level} represented by the supplied id
     */
    @Nonnull
    Optional<Level> getLevel(@Nonnull String identifier);

    @Nonnull
    List<Level> getLevels();

    /**
     * The observer is a single slot; setting it replaces any previous one.
     */
    AreaObserver getObserver();

    void setObserver(final AreaObserver areaObserver);

    void setIconURL(final String url);

    void setActiveIconURL(final String url);

    /**
     * see {@link #addWidget(String, WidgetSize, Map)}
     *
     * @return The identifiers of the widgets in this area
     */
    @Nonnull
    List<String> getWidgetIDs();

    /**
     * Resolves a Widget of this {@link Area} by its identifier. The identifier is searched
     * in the list of all Widget objects of the {@link HCCUI} this area belongs to.
     *
     * @param widgetIdentifier The Identifier of the Widget which shall be resolved
     * @return The @{@link Widget} described by the id
     * @throws IllegalArgumentException if the widget is not in this area
     * @throws IllegalStateException if the HCC is not set or does not contain the widget
     */
    @Nonnull
    default Widget resolveWidget(@Nonnull final String widgetIdentifier) {
        // Checked first so a null id fails fast instead of being looked up in the widget list.
        Objects.requireNonNull(widgetIdentifier, "'widgetIdentifier' must not be null");

        // Membership is tested against this area's ids before any HCC lookup, so a widget of
        // another area is rejected even if the HCC holds it.
        if (!getWidgetIDs().contains(widgetIdentifier)) {
            throw new IllegalArgumentException(String.format("Widget '%s' is not in area '%s'", widgetIdentifier, getTitle()));
        }
        // An area without an HCC cannot resolve anything; this is a state fault, not a bad
        // argument.
        final HCCUI hcc = getHcc();
        if (hcc == null) {
            throw new IllegalStateException(String.format("HCC is not set in area '%s'", getTitle()));
        }
        // Linear scan over all HCC widgets; the first one with an equal identifier wins if ids
        // repeat.
        for (final Widget currentWidget : hcc.getWidgets()) {
            if (widgetIdentifier.equals(currentWidget.getIdentifier())) {
                return currentWidget;
            }
        }
        // Reached when the area lists the id but the HCC has no such widget, so the two lists
        // disagree.
        throw new IllegalStateException(String.format("Widget '%s' does not exist in HCC", widgetIdentifier));
    }

    /**
     * Adds a new Widget to the list of available Widgets
     */
    void addWidget(final String widgetType, final WidgetSize widgetSize,
                   final Map<String, String> configuration) throws WidgetActionException;

    /**
     * Removes a Widget with a specified Identifier from the list of available Widgets
     */
    void removeWidget(final String widgetIdentifier) throws WidgetActionException;

    /**
     * Resize a specific Widget which is an element of the current area
     */
    void resizeWidget(final String widgetIdentifier, final WidgetSize newSize) throws WidgetActionException;

    /**
     * Assertion: must not be null
     *
     * @param widgetFactory the factory for persistent to volatile widget conversion
     */
    void setWidgetFactory(@Nonnull final WidgetResourceFactory widgetFactory);
}
