package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A test on one item. Subclasses declare a public one-argument method named matches with the
 * item type they test (e.g. matches(String)); {@link #invoke(Object)} calls it.
 */
public abstract class Predicate {
    private Method method;

    protected Predicate() {
    }

    /** Calls the subclass's matches method with the item. */
    public boolean invoke(Object item) {
        if (method == null) {
            for (Method m : getClass().getMethods()) {
                if (m.getName().equals("matches") && m.getParameterTypes().length == 1 && m.getReturnType() == boolean.class) {
                    m.setAccessible(true);
                    method = m;
                    break;
                }
            }
            if (method == null) {
                throw new InvalidOperationException("The predicate declares no matches method.");
            }
        }
        try {
            return (Boolean) method.invoke(this, item);
        } catch (IllegalAccessException e) {
            throw new InvalidOperationException(e.getMessage());
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new InvalidOperationException(cause == null ? e.getMessage() : cause.getMessage());
        }
    }
}
