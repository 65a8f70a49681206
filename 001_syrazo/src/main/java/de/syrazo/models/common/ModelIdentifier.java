package de.syrazo.models.common;

import de.syrazo.common.identifier.EntityIdentifier;

import java.text.MessageFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * A unique immutable identifier of a {@link Model}.
 * <p>
 * A {@link ModelIdentifier} consists of two parts: a namespace URI, identifying
 * the namespace the {@link Model} is located in, and the name of the
 * {@link Model}, joined following the pattern {@code namespaceURI#modelName}.
 * </p>
 */
public final class ModelIdentifier extends EntityIdentifier {

  @Nonnull
  public static final String NAMESPACE_URI_SYRAZO = "http://syrazo.de"; //$NON-NLS-1$

  @Nonnull
  private static final String ERROR_MODEL_NAME_CONTAINS_SEPARATOR = "model name '%s' must not contain #"; //$NON-NLS-1$

  @Nonnull
  private static final String ERROR_NAMESPACE_URI_CONTAINS_SEPARATOR = "namespace URI '%s' must not contain #"; //$NON-NLS-1$

  @Nonnull
  private static final String SEPARATOR = "#"; //$NON-NLS-1$

  private static final long serialVersionUID = 903758812519818077L;

  @Nonnull
  private static final String TEMPLATE_ENTITY_IDENTIFIER = "%s#%s"; //$NON-NLS-1$

  /**
   * Instances of {@link ModelIdentifier} are only created internally.
   * 
   * @param modelIdentifierValue
   *          the identifier value in the form {@code namespaceURI#modelName}
   */
  private ModelIdentifier(@Nonnull String modelIdentifierValue) {
    super(modelIdentifierValue);
  }

  /**
   * Creates a {@link ModelIdentifier} using the specified
   * <code>modelIdentifierValue</code>.
   * 
   * @param modelIdentifierValue
   *          must not be {@code null}
   * 
   * @return a {@link ModelIdentifier}
   */
  public static ModelIdentifier create(@Nonnull String modelIdentifierValue) {
    Validate.notNull(modelIdentifierValue, "'modelIdentifierValue' must not be null"); //$NON-NLS-1$

    // split takes a regular expression, and "#" has no special meaning in one. Trailing empty
    // tokens are dropped, so "ns#" gives a single token and is rejected, while "#name" gives two
    // tokens, the first of them empty.
    String[] tokens = modelIdentifierValue.split(ModelIdentifier.SEPARATOR);
    // Exactly one separator is required; "a#b#c" yields three tokens and is rejected here rather
    // than in the per-part checks.
    if (tokens.length != 2) {
      throw new IllegalArgumentException(
        MessageFormat.format("{0} is not a valid model identifier value", modelIdentifierValue)); //$NON-NLS-1$
    }

    return ModelIdentifier.create(tokens[0], tokens[1]);

  }

  /**
   * Creates a {@link ModelIdentifier} using the specified
   * <code>namespaceURI</code> and <code>modelName</code>.
   * 
   * @param namespaceURI
   *          must not be {@code null}
   * @param modelName
   *          must not be {@code null}
   * 
   * @return a {@link ModelIdentifier}
   */
  @Nonnull
  public static ModelIdentifier create(@Nonnull String namespaceURI,
    @Nonnull String modelName) {
    // Both parts are checked for "#" before joining, so the joined value always splits back into
    // exactly these two parts.
    ModelIdentifier.validateNamespaceURI(namespaceURI);
    ModelIdentifier.validateModelName(modelName);

    return new ModelIdentifier(String.format(
      ModelIdentifier.TEMPLATE_ENTITY_IDENTIFIER, namespaceURI, modelName));
  }

  /**
   * Creates a {@link ModelIdentifier} using the SYRAZO namespace URI
   * {@link #NAMESPACE_URI_SYRAZO} and the specified <code>modelName</code>.
   * 
   * @param modelName
   *          must not be {@code null}
   * @return a {@link ModelIdentifier}
   */
  @Nonnull
  public static ModelIdentifier createInSYRAZONamespace(@Nonnull String modelName) {
    Validate.notNull(modelName, "'modelName' must not be null"); //$NON-NLS-1$

    // Goes through the validating two-argument create, so a name containing "#" is still rejected.
    return ModelIdentifier.create(ModelIdentifier.NAMESPACE_URI_SYRAZO, modelName);
  }

  private static void validateModelName(String modelName) {
    if (modelName == null) {
      throw new IllegalArgumentException(
        "modelName argument must not be null"); //$NON-NLS-1$
    }

    if (modelName.contains(ModelIdentifier.SEPARATOR)) {
      throw new IllegalArgumentException(
        String.format(
          ModelIdentifier.ERROR_MODEL_NAME_CONTAINS_SEPARATOR, modelName));
    }
  }

  private static void validateNamespaceURI(String namespaceURI) {
    if (namespaceURI == null) {
      throw new IllegalArgumentException(
        "namespaceURI argument must not be null"); //$NON-NLS-1$
    }

    if (namespaceURI.contains(ModelIdentifier.SEPARATOR)) {
      throw new IllegalArgumentException(
        String.format(
          ModelIdentifier.ERROR_NAMESPACE_URI_CONTAINS_SEPARATOR,
          namespaceURI));
    }
  }

}
