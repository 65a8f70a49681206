/*
 * Supplies rendering data for app condition instances placed in the west layout zone of the rule
 * editor. The icon comes from the app instance behind the instance's resolved condition. A fixed
 * default icon is used when the condition or its app instance identifier is missing, and the
 * violet and white variants reuse that lookup. Templates and URL are constants, the details
 * template is null, and the identifier joins class name and element ID.
 */
package de.syrazo.models.hccui.controller.rules.itemfactory;

import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.hccui.LayoutZone;
import de.syrazo.models.hccui.controller.apps.InstalledAppIconUriPattern;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.AppConditionInstance;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AppConditionItemFactory extends RuleEditorItemFactory<AppConditionInstance> {

    @Nonnull
    private static final String DEFAULT_ICON = "images/items/event.svg";

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppConditionItemFactory.class);

    /**
     * Constructor for {@link AppConditionItemFactory}.
     *
     * @param modelElementQueryCreator query creator instance to be used by the factory to generate model element queries for model contexts
     */
    public AppConditionItemFactory(ModelElementQueryCreator modelElementQueryCreator) {
        super(modelElementQueryCreator, LayoutZone.WEST, AppConditionInstance.class);
    }

    @Override
    protected String getDetailsTemplate(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        // App condition items have no details template; null is returned for every element.
        return null;
    }

    @Override
    protected String getIconURL(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        // Two-step resolution: first the instance's condition, then that condition's app instance
        // identifier; either missing yields DEFAULT_ICON and an info log instead of an exception.
        Optional<AppCondition> condition = modelElement.getCondition();
        if (!condition.isPresent()) {
            LOGGER.info("No condition resolved for condition instance '{}', returning default icon", modelElement);
            return DEFAULT_ICON;
        }
        String appInstanceIdentifier = condition.get().getAppInstanceIdentifier();
        if (appInstanceIdentifier == null) {
            LOGGER.info("App instance identifier null in app condition '{}', returning default icon", condition.get());
            return DEFAULT_ICON;
        }
        return InstalledAppIconUriPattern.INSTANCE.getIconUri(appInstanceIdentifier);
    }

    @Override
    @Nonnull
    protected String getIdentifier(@Nonnull AppConditionInstance modelElement, @Nonnull ModelGroup<Object> modelGroup) {
        // Example: element ID "c2" gives "AppConditionItemFactory-c2".
        return String.format("%s-%s", this.getClass().getSimpleName(), modelElement.getId());
    }

    @Override
    protected String getTemplate(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        return "items/rule-item.html";
    }

    @Override
    protected String getUrl(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        return "AppConditionItem/";
    }

    @Override
    protected String getVioletIconURL(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        // Delegates to getIconURL, so each variant repeats the resolution and its logging.
        return getIconURL(modelElement, modelGroup);
    }

    @Override
    protected String getWhiteIconURL(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        return getIconURL(modelElement, modelGroup);
    }

    @Override
    protected boolean isRotary(AppConditionInstance modelElement, ModelGroup<Object> modelGroup) {
        return false;
    }

}
