package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Pairs a local name with an arbitrary value. The constructor overwrites the empty default name
 * with whatever it is given, null included.
 */
public class NamedValue {
    private String name = StringUtil.EMPTY;
    private Object value = null;

    public static abstract class CreateNamedValueDelegate extends DelegateBase {
        public abstract NamedValue invoke(String localName);

        public abstract String getDelegateId();

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue createElement(String localName) {
            return invoke(localName);
        }

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue create(String localName) {
            return invoke(localName);
        }

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue createByName(String localName) {
            return invoke(localName);
        }

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue add(String localName) {
            return invoke(localName);
        }

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue createChoice(String localName) {
            return invoke(localName);
        }

        /** Creates the pair for a local name, as invoke does (one of the names callers use). */
        public final NamedValue getNodeByName(String localName) {
            return invoke(localName);
        }
    }

    /** Creates the pair for a local name, as CreateNamedValueDelegate does, through create. */
    public static abstract class Factory extends DelegateBase {
        public abstract NamedValue create(String localName);

        public abstract String getDelegateId();
    }

    public NamedValue(String localName, Object value) {
        this.name = localName;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Object value() {
        return value;
    }

    /**
     * Throws ClassCastException when the value is not an ElementBase. Returns null for a null
     * value.
     */
    public final ElementBase getValueAsParsableElement() {
        return (ElementBase) value;
    }

    /** The value, as getValue (the name callers use). */
    public final Object getItem() {
        return getValue();
    }

    /** The value, as getValue (one of the names callers use). */
    public final Object getNode() {
        return getValue();
    }

    /** The value as an element, as getValueAsParsableElement (the name callers use). */
    public final ElementBase getElement() {
        return getValueAsParsableElement();
    }
}
