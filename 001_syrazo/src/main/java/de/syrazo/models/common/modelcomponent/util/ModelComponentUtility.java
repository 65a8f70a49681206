package de.syrazo.models.common.modelcomponent.util;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.EObjectWithLifecycle;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Collection of utility methods for {@link EObjectWithLifecycle}s.
 * 
 */
public final class ModelComponentUtility {


  /**
   * Private so the class cannot be instantiated; it only holds static methods.
   */
  private ModelComponentUtility() {
    // cannot be instantaiated
  }


  /**
   * Starts all {@link EObjectWithLifecycle} contained in the specified <code>model</code> recursively in containment
   * order.
   * 
   * It is ensured that each {@link EObjectWithLifecycle} is initialized and then started.
   * 
   * @param model a model instance (root) to start {@link EObjectWithLifecycle}s contained recursively in containment
   *        order.
   * @param context the model group in which the model is contained in
   */
  public static void startAllModelComponents(EObject model, ModelGroup<Object> context) {
    // A null root is rejected up front so the recursion never has to check for it.
    if (model == null) {
      throw new IllegalArgumentException("model argument must not be null");
    }

    startRecursively(model, context);
  }

  /**
   * Starts all {@link EObjectWithLifecycle} contained in the specified <code>model</code> recursively in containment
   * order.
   * 
   * It is ensured that each {@link EObjectWithLifecycle} is initialized and then started.
   * 
   * @param model a model instance (root) to start {@link EObjectWithLifecycle}s contained recursively in containment
   *        order.
   * @param context the model group in which the model is contained in
   */
  public static void startAllModelComponents(Object model, ModelGroup<Object> context) {
    if (model == null) {
      throw new IllegalArgumentException("model argument must not be null");
    }

    // Only EObjects can be walked, because the traversal reads containment references from the
    // EClass.
    if (!(model instanceof EObject)) {
      throw new IllegalArgumentException(MessageFormat.format("model must be an EObject but is {0}", model.getClass()
          .getName()));
    }

    startRecursively((EObject) model, context);
  }

  /**
   * Stops all {@link EObjectWithLifecycle}s contained in the specified <code>model</code> recursively in reverse
   * containment order.
   * 
   * It is ensured that each {@link EObjectWithLifecycle} is stopped and then cleaned up if it has to be cleaned up
   * (ERROR or INACTIVE).
   * 
   * @param model a model instance (root) to stop {@link EObjectWithLifecycle}s contained recursively in reverse
   *        containment order.
   */
  public static void stopAllModelComponents(EObject model) {
    if (model == null) {
      throw new IllegalArgumentException("model argument must not be null");
    }

    stopRecursively(model);
  }

  /**
   * Stops all {@link EObjectWithLifecycle}s contained in the specified <code>model</code> recursively in reverse
   * containment order.
   * 
   * It is ensured that each {@link EObjectWithLifecycle} is stopped and then cleaned up if it has to be cleaned up
   * (ERROR or INACTIVE).
   * 
   * @param model a model instance (root) to stop {@link EObjectWithLifecycle}s contained recursively in reverse
   *        containment order.
   */
  public static void stopAllModelComponents(Object model) {
    if (model == null) {
      throw new IllegalArgumentException("model argument must not be null");
    }

    // Same requirement as for starting: the traversal needs an EObject to read containment
    // references.
    if (!(model instanceof EObject)) {
      throw new IllegalArgumentException(MessageFormat.format("model must be an EObject but is {0}", model.getClass()
          .getName()));
    }

    stopRecursively((EObject) model);
  }


  /**
   * Children are started before their container (post-order), so a component starts only after
   * everything it contains is running.
   */
  private static void startRecursively(EObject element, ModelGroup<Object> context) {
    for (EReference eReference : element.eClass().getEAllReferences()) {
      // only recurse down containment references
      if (!eReference.isContainment()) {
        continue;
      }

      // A null single-valued reference means there is no child, so it is skipped.
      Object eReferenceValue = element.eGet(eReference);
      if (eReferenceValue == null) {
        // no referenced element
        continue;
      }

      if (eReference.isMany()) {
        // Many-valued references are iterated, and only EObject entries are visited.
        for (Object value : (Iterable<?>) eReferenceValue) {
          if (value instanceof EObject) {
            startRecursively((EObject) value, context);
          }
        }
      } else {
        startRecursively((EObject) eReferenceValue, context);
      }
    }

    if (element instanceof EObjectWithLifecycle) {
      EObjectWithLifecycle elementWithLifecycle = (EObjectWithLifecycle) element;

      // Already started elements are skipped, so calling this again on a partly started tree does
      // not start anything twice.
      if (!elementWithLifecycle.isStarted()) {
        // Only UNINITIALIZED elements are initialized; any other state goes straight to start.
        if (elementWithLifecycle.getLifecycleState() == LifecycleState.UNINITIALIZED) {
          elementWithLifecycle.initialize();
        }

        elementWithLifecycle.start(context);
      }
    }
  }


  /**
   * Unlike the start walk, a container is handled before its children, so it stops while
   * everything inside it still runs.
   */
  private static void stopRecursively(EObject element) {
    if (element instanceof EObjectWithLifecycle) {
      EObjectWithLifecycle elementWithLifecycle = (EObjectWithLifecycle) element;

      // Elements that are not started are not stopped again, but they may still be cleaned up
      // below.
      if (elementWithLifecycle.isStarted()) {
        elementWithLifecycle.stop();
      }

      // The state is read after the stop call, so an element that just stopped into INACTIVE or
      // ERROR gets cleaned up in the same pass.
      LifecycleState lifecycleState = elementWithLifecycle.getLifecycleState();
      if (lifecycleState == LifecycleState.INACTIVE || lifecycleState == LifecycleState.ERROR) {
        elementWithLifecycle.cleanUp();
      }
    }

    for (EReference eReference : element.eClass().getEAllReferences()) {
      // only recurse down containment references
      if (!eReference.isContainment()) {
        continue;
      }

      Object eReferenceValue = element.eGet(eReference);
      if (eReferenceValue == null) {
        // no referenced element
        continue;
      }

      if (eReference.isMany()) {
        for (Object value : (Iterable<?>) eReferenceValue) {
          if (value instanceof EObject) {
            stopRecursively((EObject) value);
          }
        }
      } else {
        stopRecursively((EObject) eReferenceValue);
      }
    }
  }
}
