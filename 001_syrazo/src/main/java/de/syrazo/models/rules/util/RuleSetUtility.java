package de.syrazo.models.rules.util;

import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Utility class for rule sets, especially the access of rule attributes, e.g. rule names.</p>
 *
 */
public class RuleSetUtility {
  /**
   * Logger.
   */
  protected static final transient Logger LOG = LoggerFactory.getLogger(RuleSetUtility.class);

  /**
   * Private constructor.
   */
  private RuleSetUtility() {
  }

  /**
   * Get rule from rule set specified by rule ID.
   *
   * @param rules rule set from which the rule has to be returned
   * @param id ID of the rule to be returned
   * @return rule with ID or null
   */
  public static Rule getRule(final RuleSet rules, final String id) {
    // Both arguments are required; null for either is an IllegalArgumentException, never a null
    // result.
    if (rules == null) {
      throw new IllegalArgumentException("rule set is null");
    }
    if (id == null) {
      throw new IllegalArgumentException("id is null");
    }
    // Locks the rule list itself, so this lookup only excludes writers that synchronize on the
    // same list.
    synchronized (rules.getRules()) {
      for (Rule rule : rules.getRules()) {
        // The first rule with a matching ID wins; a rule with a null ID never matches.
        if (id.equals(rule.getId())) {
          return rule;
        }
      }
    }
    // Reached when no rule has the ID, including when the set is empty.
    return null;
  }
}
