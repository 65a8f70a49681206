package de.syrazo.models.hccui.controller.rules;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.rules.RuleSet;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * The model context used by the "rules" {@link AreaController}s.
 * </p>
 * 
 * @see RulesAreaController
 */
public final class RulesAreaModelContext {

    /**
     * <p>
     * Creates an instance of a {@link RulesAreaModelContext}.
     * </p>
     * 
     * @param modelGroup the model group which contains the {@link Model}s
     * @param rulesModelIdentifier the {@link ModelIdentifier} for the {@link RuleSet} {@link Model}
     * @param environmentModelIdentifier the {@link ModelIdentifier} for the {@link Environment} {@link Model}
     * @return an instance of the rules area model context
     */
    @Nonnull
    public static RulesAreaModelContext create(
            final ModelGroup<Object> modelGroup,
            final ModelIdentifier rulesModelIdentifier,
            final ModelIdentifier environmentModelIdentifier) {
        Validate.notNull(modelGroup, "'modelGroup' must not be null");
        Validate.notNull(rulesModelIdentifier, "'rulesModelIdentifier' must not be null");
        Validate.notNull(environmentModelIdentifier, "'environmentModelIdentifier' must not be null");
        // The lookup happens only after all three identifiers pass the null checks, so each
        // failure names the specific missing argument.
        final Model<Object> rulesModel = modelGroup.getModel(rulesModelIdentifier);
        if (rulesModel == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "Model group does not hold the rules model under identifier '%s'",
                            rulesModelIdentifier.value));
        }
        Object value = rulesModel.getValue();
        // The instanceof check also rejects a null value, so a model present but empty fails here
        // with its value shown as "null".
        if (!(value instanceof RuleSet)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Model with identifier '%s' is not a '%s' but '%s'",
                            rulesModelIdentifier.value,
                            RuleSet.class.getSimpleName(), value));
        }
        final RuleSet ruleSet = (RuleSet) value;
        final Model<Object> environmentModel = modelGroup.getModel(environmentModelIdentifier);
        if (environmentModel == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "Model group does not hold the environment model under identifier '%s'",
                            environmentModelIdentifier.value));
        }
        // The same variable is reused for the environment value once the rule set has already been
        // cast and kept.
        value = environmentModel.getValue();
        if (!(value instanceof Environment)) {
            throw new IllegalArgumentException(
                    String.format(
                            "Model with identifier '%s' is not a '%s' but '%s'",
                            environmentModelIdentifier.value,
                            Environment.class.getSimpleName(), value));
        }
        final Environment environment = (Environment) value;

        // Only fully checked models reach the constructor, so both getters always return non-null
        // values.
        return new RulesAreaModelContext(environment, ruleSet);
    }

    // =================================================================================================================
    // ATTRIBUTES

    @Nonnull private final Environment environmentModel;
    @Nonnull private final RuleSet rulesModel;

    // =================================================================================================================
    // CONSTRUCTION

    private RulesAreaModelContext(
            @Nonnull final Environment environment, 
            @Nonnull final RuleSet ruleSet) {
        super();

        this.environmentModel = Validate.notNull(environment, "'environment' must not be null");
        this.rulesModel = Validate.notNull(ruleSet, "'ruleSet' must not be null");
    }
    
    // =================================================================================================================
    // FUNCTIONS

    /**
     * <p>
     * Returns the currently used environment model.
     * </p>
     * 
     * @return the non-null environment model
     */
    @Nonnull
    public Environment getEnvironmentModel() {
        return this.environmentModel;
    }

    /**
     * <p>
     * Returns the currently used rule set model.
     * </p>
     * 
     * @return the non-null rule set model
     */
    @Nonnull
    public RuleSet getRulesModel() {
        return this.rulesModel;
    }
}
