package de.syrazo.models.hccui;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Base contract for all dashboard widgets; the factories set identifier, size and configuration on
 * every new instance.
 */
public interface Widget extends EObjectWithSerializer {

    String getIdentifier();

    void setIdentifier(final String identifier);

    WidgetSize getSize();

    void setSize(final WidgetSize widgetSize);

    WidgetActionExecutor getActionExecutor();

    void setActionExecutor(final WidgetActionExecutor actionExecutor);

    String getIconPath();

    void setIconPath(final String iconPath);

    /**
     * Execute a specific action using the Action name.
     *
     * @param actionName The action's name as identification.
     */
    void executeAction(final String actionName) throws WidgetActionException;

    /**
     * @return The available action names.
     */
    @Nonnull
    List<String> getActions();

    /**
     * @return This widget's data series.
     */
    @Nonnull List<DataSeries> getDataSeries();

    /**
     * @return The configuration entries of this widget.
     */
    @Nonnull Map<String, String> getConfiguration();

    /**
     * Sets the configuration property {@code key} to {@code value}.
     *
     * @param key   The key of the configuration property
     * @param value The value of the configuration property
     */
    String setConfigurationProperty(final String key, final String value);
}
