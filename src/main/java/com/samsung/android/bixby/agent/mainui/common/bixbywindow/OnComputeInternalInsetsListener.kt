/*
 * Uses reflection to reach ViewTreeObserver's hidden OnComputeInternalInsetsListener so that a
 * view's window takes touches only inside a given Region. The public register looks up the nested
 * classes, then their fields and methods. It then removes any earlier listener, builds a dynamic
 * proxy that writes the region into each InternalInsetsInfo, and adds that proxy to the view's
 * observer. The classes, fields, methods and current proxy live in shared fields, so the lookups
 * must run before the proxy is built or added. Unregister has an effect only after a register has
 * filled those fields.
 */
package com.samsung.android.bixby.agent.mainui.common.bixbywindow

import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import android.graphics.Rect
import android.graphics.Region
import android.view.View

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class OnComputeInternalInsetsListener {

  companion object {
    private const val TAG = "OnComputeInternalInsetsListener"
  }

  /**
   * The current proxy; null until the first register, and replaced on each later register.
   */
  private var listener: Any? = null
  private var viewTreeObserverClass: Class<*>? = null
  private var internalInsetsInfoClass: Class<*>? = null
  private var onComputeInternalInsetsListenerClass: Class<*>? = null

  private var touchableRegion: Field? = null
  private var contentInsets: Field? = null
  private var visibleInsets: Field? = null
  private var touchableInsetRegion: Field? = null

  private var addOnComputeInternalInsetsListenerMethod: Method? = null
  private var removeOnComputeInternalInsetsListenerMethod: Method? = null
  private var setTouchableInsets: Method? = null

  /**
   * A lookup failure is caught and logged before the old listener is removed, so the view keeps
   * whatever listener it had.
   */
  fun registerOnComputeInternalInsetsListener(view: View, tRegion: Region) {
    try {
      getInternalInsetClasses()
      getInternalInsetFields()
      getInternalInsetMethods()
      // Runs before listener is overwritten below, because afterwards the old proxy could no
      // longer be passed to the remove method.
      unregisterOnComputeInternalInsetsListener(view)
      createOnComputeInternalInsetListener(tRegion)
      registerOnComputeInternalInsetsListener(view)
      AppLogger.MainUi.log(TAG, "createAndAddViewTreeObserver completed")
    } catch (e: ClassNotFoundException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    } catch (e: NoSuchFieldException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    } catch (e: NoSuchMethodException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    }
  }

  /**
   * Reflection access errors and exceptions thrown inside the observer's methods are logged, not
   * rethrown.
   */
  private fun registerOnComputeInternalInsetsListener(layout: View) {
    val observer = layout.viewTreeObserver
    try {
      removeOnComputeInternalInsetsListenerMethod?.invoke(observer, listener)
      addOnComputeInternalInsetsListenerMethod?.invoke(observer, listener)
    } catch (e: IllegalAccessException) {
      AppLogger.MainUi.logError(TAG, "fail to register OnComputeInternalInsetsListener", e)
    } catch (e: InvocationTargetException) {
      AppLogger.MainUi.logError(TAG, "fail to register OnComputeInternalInsetsListener", e)
    }
  }

  @Throws(ClassNotFoundException::class)
  private fun getInternalInsetClasses() {
    // Nested classes are matched by simple name, ignoring case; a class that matches neither name
    // leaves its field null.
    viewTreeObserverClass = Class.forName("android.view.ViewTreeObserver")
    viewTreeObserverClass?.declaredClasses?.forEach { clazz ->
      if (clazz.simpleName.equals("OnComputeInternalInsetsListener", ignoreCase = true)) {
        onComputeInternalInsetsListenerClass = clazz
      }
      if (clazz.simpleName.equals("InternalInsetsInfo", ignoreCase = true)) {
        internalInsetsInfoClass = clazz
      }

    }
  }

  @Throws(NoSuchFieldException::class)
  private fun getInternalInsetFields() {
    // getField finds only public members. TOUCHABLE_INSETS_REGION is read later through Field.get,
    // which ignores the receiver for a static field, so every read yields the same Int.
    contentInsets = internalInsetsInfoClass?.getField("contentInsets")
    visibleInsets = internalInsetsInfoClass?.getField("visibleInsets")
    touchableRegion = internalInsetsInfoClass?.getField("touchableRegion")
    touchableInsetRegion = internalInsetsInfoClass?.getField("TOUCHABLE_INSETS_REGION")
  }

  @Throws(NoSuchMethodException::class)
  private fun getInternalInsetMethods() {
    // Int::class.javaPrimitiveType is the primitive int, so this matches a setTouchableInsets(int)
    // signature and not one taking Integer.
    setTouchableInsets = internalInsetsInfoClass?.getMethod("setTouchableInsets", Int::class.javaPrimitiveType)
    removeOnComputeInternalInsetsListenerMethod = viewTreeObserverClass?.getMethod("removeOnComputeInternalInsetsListener", onComputeInternalInsetsListenerClass)
    addOnComputeInternalInsetsListenerMethod = viewTreeObserverClass?.getMethod("addOnComputeInternalInsetsListener", onComputeInternalInsetsListenerClass)
  }

  /**
   * Callable on its own, but it does nothing until a register has set the remove method; while
   * that field is null, the safe call skips invoke.
   */
  fun unregisterOnComputeInternalInsetsListener(view: View) {
    try {
      val observer = view.viewTreeObserver
      removeOnComputeInternalInsetsListenerMethod?.invoke(observer, listener)
    } catch (e: ClassNotFoundException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    } catch (e: IllegalAccessException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    } catch (e: InvocationTargetException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    } catch (e: NoSuchMethodException) {
      AppLogger.MainUi.logError(TAG, "something happen when make ViewTreeObserver", e)
    }
  }

  /**
   * The handler answers Object methods itself, since the proxy has no target to forward them to.
   * It treats any other call as the inset callback, with the InternalInsetsInfo in args[0].
   */
  private fun createOnComputeInternalInsetListener(tRegion: Region) {
    listener = Proxy.newProxyInstance(onComputeInternalInsetsListenerClass?.classLoader, arrayOf<Class<*>?>(onComputeInternalInsetsListenerClass)) { proxy, method, args ->
      if (method.declaringClass == Any::class.java) {
        // equals compares identity, hashCode is the identity hash, and toString is the tag plus
        // that hash in hex, for example OnComputeInternalInsetsListener@1a2b3c.
        return@newProxyInstance when (method.name) {
          "equals" -> proxy === args[0]
          "hashCode" -> System.identityHashCode(proxy)
          else -> "$TAG@${Integer.toHexString(System.identityHashCode(proxy))}"
        }
      }
      // Each value is cast with as?, so a field that is missing or of another type becomes null
      // and its step below is skipped.
      val contentInsets = contentInsets?.get(args[0]) as? Rect
      val visibleInsets = visibleInsets?.get(args[0]) as? Rect
      val touchableRegion = touchableRegion?.get(args[0]) as? Region
      val touchableInsetRegion = touchableInsetRegion?.get(args[0]) as? Int
      // Emptying both rects reports no content or visible insets for the window.
      contentInsets?.setEmpty()
      visibleInsets?.setEmpty()
      // tRegion is captured by the proxy and copied on every callback, so later changes to that
      // same Region object apply at the next inset computation.
      touchableRegion?.set(tRegion)
      setTouchableInsets?.invoke(args[0], touchableInsetRegion)
      null
    }
  }
}
