/*
 * UI model object holding the locale, username, a dashboard Area, the list of all Widgets and the
 * list of Areas. Area.resolveWidget first checks the area's own widget IDs and then scans
 * getWidgets by identifier. So a widget listed in an area must also appear here, or it is not
 * resolved.
 */
package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;

public interface HCCUI extends EObjectWithSerializer {

    String getLocale();

    void setLocale(final String locale);

    String getUsername();

    void setUsername(final String username);

    Area getDashboard();

    void setDashboard(final Area dashboard);

    void addContainerToDashboard(final Container container);

    void addItemToDashboard(final Item item);

    void removeFromDashboard(final String elementID);

    @Nonnull
    List<Widget> getWidgets();

    /**
     * @param identifier - must not be null
     * @return The {@link Area} represented by the supplied id
     */
    @Nonnull
    Optional<Area> getArea(@Nonnull String identifier);

    @Nonnull
    List<Area> getAreas();
}
