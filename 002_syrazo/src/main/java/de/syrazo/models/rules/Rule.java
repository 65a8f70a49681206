package de.syrazo.models.rules;

import de.syrazo.models.common.modelcomponent.ModelComponent;
import de.syrazo.models.common.serialization.EObjectWithSerializer;

/**
 * Rule with identifier, creator, timestamps and category, held in a rule set.
 */
public interface Rule extends EObjectWithSerializer, ModelComponent {

  String getId();

  /**
   * Sets the value of the '{@link Rule#getId <em>Id</em>}' attribute.
   *
   * @param id New value of the '<em>Id</em>' attribute.
   * @see #getId()
   */
  void setId(String id);

  String getCreatedBy();

  /**
   * Sets the value of the '{@link Rule#getCreatedBy <em>Created By</em>}' attribute.
   *
   * @param createdBy New value of the '<em>Created By</em>' attribute.
   * @see #getCreatedBy()
   */
  void setCreatedBy(String createdBy);

  /**
   * Returns the value of the '<em><b>Created At</b></em>' attribute.
   *
   * @return the value of the '<em>Created At</em>' attribute.
   * @see #setCreatedAtTimestamp(long)
   */
  long getCreatedAtTimestamp();

  /**
   * Sets the value of the '{@link Rule#getCreatedAtTimestamp <em>Created At</em>}' attribute.
   *
   * @param createdAtTimestamp New value of the '<em>Created At</em>' attribute.
   * @see #getCreatedAtTimestamp()
   */
  void setCreatedAtTimestamp(long createdAtTimestamp);

  String getDescription();

  /**
   * Sets the value of the '{@link Rule#getDescription <em>Description</em>}' attribute.
   *
   * @param description New value of the '<em>Description</em>' attribute.
   * @see #getDescription()
   */
  void setDescription(String description);

  /**
   * Separate from setDescription.
   */
  void setNewDescription(String description);

  String getTitle();

  /**
   * Sets the value of the '{@link Rule#getTitle <em>Title</em>}' attribute.
   *
   * @param title New value of the '<em>Title</em>' attribute.
   * @see #getTitle()
   */
  void setTitle(String title);

  /**
   * Separate from setTitle.
   */
  void setNewTitle(String title);

  /**
   * Sets the value of the '{@link Rule#getCategory <em>Category</em>}' reference.
   *
   * @param category New value of the '<em>Category</em>' reference.
   * @see #getCategory()
   */
  void setCategory(RuleCategory category);

  /**
   * Separate from setCategory.
   */
  void setNewCategory(RuleCategory category);

  void setRuleSet(RuleSet ruleSet);

  /**
   * Starts the model components with the given entry point.
   */
  void startAllModelComponents(Object entryPoint);

  boolean isActive();

  void activate();

  void deactivate();

  void setActive(boolean active);

  /**
   * Returns the value of the '<em><b>Category</b></em>' reference.
   *
   * @return the value of the '<em>Category</em>' reference.
   * @see #setCategory(RuleCategory)
   */
  RuleCategory getCategory();

  /**
   * Returns the value of the '<em><b>Rule Set</b></em>' reference.
   *
   * @return the value of the '<em>Rule Set</em>' reference.
   * @see #setRuleSet(RuleSet)
   */
  RuleSet getRuleSet();
} // Rule
