package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.Type;

import java.lang.annotation.Annotation;

/** A class member or type seen through reflection, asked whether it carries an annotation type. */
public class MemberInfo {
    private final java.lang.reflect.AnnotatedElement element;

    public MemberInfo(java.lang.reflect.AnnotatedElement element) {
        this.element = element;
    }

    /**
     * Whether an annotation of the given type is present; with inherit, annotations of the
     * superclasses of a class count too.
     */
    public boolean isDefined(Type attributeType, boolean inherit) {
        Class<?> type = attributeType.getJavaClass();
        if (!Annotation.class.isAssignableFrom(type)) {
            return false;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Annotation> annotation = (Class<? extends Annotation>) type;
        if (element.isAnnotationPresent(annotation)) {
            return true;
        }
        if (inherit && element instanceof Class) {
            for (Class<?> c = ((Class<?>) element).getSuperclass(); c != null; c = c.getSuperclass()) {
                if (c.isAnnotationPresent(annotation)) {
                    return true;
                }
            }
        }
        return false;
    }
}
