package de.syrazo.models.rules;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.models.properties.SituationType;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Rule Set</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getRules <em>Rules</em>}</li>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getRule <em>Rule()</em>}</li>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getRules <em>Rules()</em>}</li>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getSituations <em>Situations</em>}</li>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getAppActions <em>App Actions</em>}</li>
 *   <li>{@link de.syrazo.models.rules.RuleSet#getAppConditions <em>App Conditions</em>}</li>
 * </ul>
 *
 */
public interface RuleSet extends EObjectWithSerializer, ModelComponent {

  /**
   * Returns the value of the '<em><b>Rules</b></em>' list.
   * The list contents are of type {@link de.syrazo.models.rules.Rule}.
   *
   * @return the value of the '<em>Rules</em>' list.
   */
  @Nonnull
  List<Rule> getRules();

  /**
   * Returns the value of the '<em><b>Situations</b></em>' list.
   * The list contents are of type {@link de.syrazo.models.properties.SituationType}.
   *
   * @return the value of the '<em>Situations</em>' list.
   */
  @Nonnull
  List<SituationType> getSituations();

  /**
   * Returns the value of the '<em><b>App Actions</b></em>' list.
   * The list contents are of type {@link de.syrazo.models.rules.AppAction}.
   *
   * @return the value of the '<em>App Actions</em>' list.
   * @see de.syrazo.models.rules.AppAction#getRuleSet
   */
  @Nonnull
  List<AppAction> getAppActions();

  /**
   * Returns the value of the '<em><b>App Conditions</b></em>' list.
   * The list contents are of type {@link de.syrazo.models.rules.AppCondition}.
   *
   * @return the value of the '<em>App Conditions</em>' list.
   * @see de.syrazo.models.rules.AppCondition#getRuleSet
   */
  @Nonnull
  List<AppCondition> getAppConditions();

  /**
   * Overload looked up by name; compare getRule, which looks up by id.
   */
  List<Rule> getRules(String name);

  void addRule(Rule rule);

  void removeRule(Rule rule);

  /**
   * Looks up a single rule by id.
   */
  Rule getRule(String id);

  List<Rule> getRules(RuleCategory category);

  @Nonnull
  Optional<AppCondition> findFirstAppCondition(@Nonnull Predicate<? super AppCondition> predicate);

  @Nonnull
  Optional<AppAction> findFirstAppAction(@Nonnull Predicate<? super AppAction> predicate);
} // RuleSet
