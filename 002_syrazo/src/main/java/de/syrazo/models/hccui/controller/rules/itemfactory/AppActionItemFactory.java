/*
 * Supplies rendering data for app action instances placed in the east layout zone of the rule
 * editor. The icon is looked up from the app instance behind the instance's resolved action. A
 * fixed default icon is used when the action or its app instance identifier is missing, and the
 * violet and white variants reuse the same lookup. Templates and URL are constants, no details
 * template is given, and the identifier joins class name and element ID.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.apps.InstalledAppIconUriPattern;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppActionInstance;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppActionItemFactory extends RuleEditorItemFactory<AppActionInstance> {

    @Nonnull
    private static final String DEFAULT_ICON = "images/items/event.svg";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppActionItemFactory.class);

    /**
     * Constructor for {@link AppActionItemFactory}.
     *
     * @param modelElementQueryCreator query creator instance to be used by the factory to generate model element queries for model contexts
     */
    public AppActionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.EAST, AppActionInstance.class);
    }

    @Override
    protected String getDetailsTemplate(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        // App action items have no details template; null is returned for every element.
        return null;
    }

    @Override
    protected String getIconURL(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        // Two-step resolution: first the instance's action, then that action's app instance
        // identifier; either missing yields DEFAULT_ICON and an info log instead of an exception.
        Optional<AppAction> action = modelElement.getAction();
        if (!action.isPresent()) {
            LOGGER.info("No action resolved for action instance '{}', returning default icon", modelElement);
            return DEFAULT_ICON;
        }
        String appInstanceIdentifier = action.get().getAppInstanceIdentifier();
        if (appInstanceIdentifier == null) {
            LOGGER.info("App instance identifier null in app action '{}', returning default icon", action.get());
            return DEFAULT_ICON;
        }
        return InstalledAppIconUriPattern.INSTANCE.getIconUri(appInstanceIdentifier);
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull AppActionInstance modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Example: element ID "a1" gives "AppActionItemFactory-a1".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected String getTemplate(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        return "AppActionItem/";
    }

    @Override
    protected String getVioletIconURL(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        // Delegates to getIconURL, so each variant repeats the whole resolution and its logging.
        return getIconURL(modelElement, modelGroup);
    }

    @Override
    protected String getWhiteIconURL(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        return getIconURL(modelElement, modelGroup);
    }

    @Override
    protected boolean isRotary(AppActionInstance modelElement, ModelGroup<Object> modelGroup) {
        return false;
    }

}
