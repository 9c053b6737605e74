/*
 * Uses reflection to attach a listener to a hidden inset-computation hook of a view's tree
 * observer. The window then reports no content or visible insets and accepts touches only inside a
 * given region. The listener is a dynamic proxy held in one field. Registering removes that stored
 * proxy before adding a new one, and unregistering removes it too. The listed reflection
 * exceptions are caught and only logged.
 */
package com.samsung.android.bixby.agent.mainui.window.dex;

import android.graphics.Rect;
import android.graphics.Region;
import android.view.View;
import android.view.ViewTreeObserver;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ViewTreeObserverUtil {
    private static final String TAG = "ViewTreeObserverUtil";
    /**
     * The registered proxy, or null before the first registration. Removal needs this same object.
     */
    private Object mListener = null;

    // Registers a hidden OnComputeInternalInsetsListener via reflection so that only the given region is touchable.
    public void createAndAddViewTreeObserver(View pv, Region region) {
        try {
            ViewTreeObserver vto = pv.getViewTreeObserver();

            Class<?> classViewTreeObserver = Class.forName("android.view.ViewTreeObserver");
            Class<?>[] internalClasses = classViewTreeObserver.getDeclaredClasses();
            final Class<?>[] ictClass = new Class<?>[1];
            final Class<?>[] ictParaClass = new Class<?>[1];
            // Matches the nested types by simple name, ignoring case. ictClass then serves both as
            // the proxy's interface list and as the parameter types for the add and remove
            // lookups.
            for (Class<?> internalClass : internalClasses) {
                if (internalClass.getSimpleName().equalsIgnoreCase("OnComputeInternalInsetsListener")) {
                    ictClass[0] = internalClass;
                }

                if (internalClass.getSimpleName().equalsIgnoreCase("InternalInsetsInfo")) {
                    ictParaClass[0] = internalClass;
                }
            }

            // These members are looked up once here and captured by the handler, so each callback
            // only reads and writes through them.
            final Field contentInsetsField = ictParaClass[0].getField("contentInsets");
            final Field visibleInsetsField = ictParaClass[0].getField("visibleInsets");
            final Field touchableRegionField = ictParaClass[0].getField("touchableRegion");
            final Field touchableInsetsRegionField = ictParaClass[0].getField("TOUCHABLE_INSETS_REGION");
            final Method setTouchableInsetsMethod = ictParaClass[0].getMethod("setTouchableInsets", int.class);

            Method removeMethod = classViewTreeObserver.getMethod("removeOnComputeInternalInsetsListener", ictClass);
            Method addMethod = classViewTreeObserver.getMethod("addOnComputeInternalInsetsListener", ictClass);

            // Removes the earlier proxy before building a new one, so a second registration does
            // not leave two listeners attached. On the first call the argument is null.
            removeMethod.invoke(vto, mListener);
            mListener = Proxy.newProxyInstance(ictClass[0].getClassLoader(), ictClass, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
                    // Object methods are answered by identity, so the observer's listener list can
                    // find and remove this exact proxy.
                    if (method.getDeclaringClass() == Object.class) {
                        if ("equals".equals(method.getName())) {
                            return proxy == args[0];
                        }
                        if ("hashCode".equals(method.getName())) {
                            return System.identityHashCode(proxy);
                        }
                        return proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                    // The first argument is the insets info. Its content and visible insets are
                    // cleared, and its touchable region becomes a copy of the caller's region as
                    // it stands now. The touchable mode is set to the region constant read from
                    // that info.
                    Rect contentInsets = (Rect) contentInsetsField.get(args[0]);
                    Rect visibleInsets = (Rect) visibleInsetsField.get(args[0]);
                    Region touchRegion = (Region) touchableRegionField.get(args[0]);
                    int TOUCHABLE_INSETS = (int) touchableInsetsRegionField.get(args[0]);

                    contentInsets.setEmpty();
                    visibleInsets.setEmpty();
                    touchRegion.set(region);
                    setTouchableInsetsMethod.invoke(args[0], TOUCHABLE_INSETS);

                    return null;
                }
            });

            addMethod.invoke(vto, mListener);

            LogModule.MainUi.info(TAG, "createAndAddViewTreeObserver completed");

        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            LogModule.MainUi.info(TAG, "something happen when make ViewTreeObserver");
        }
    }

    /**
     * Resolves the listener type by its binary name and removes the stored proxy. The field still
     * holds the proxy afterwards.
     */
    public void unregisterOnComputeInternalInsetsListener(View pv) {
        try {
            ViewTreeObserver vto = pv.getViewTreeObserver();
            Class<?> classViewTreeObserver = Class.forName("android.view.ViewTreeObserver");
            Class<?> listenerClass = Class.forName("android.view.ViewTreeObserver$OnComputeInternalInsetsListener");
            Method removeMethod = classViewTreeObserver.getMethod("removeOnComputeInternalInsetsListener", listenerClass);
            removeMethod.invoke(vto, mListener);
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            LogModule.MainUi.info(TAG, "something happen when make ViewTreeObserver");
        }
    }
}
