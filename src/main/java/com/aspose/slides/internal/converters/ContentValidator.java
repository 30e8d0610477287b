package com.aspose.slides.internal.converters;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.Xml.QualifiedName;

/**
 * Checks the children of an element against its content model. This base stands for content
 * without child elements (empty or text only): every child element is an error and the content is
 * always complete. Content types: 0 empty, 1 text only, 2 element only, 3 mixed.
 */
public class ContentValidator {
    /** The validator of empty content. */
    public static final ContentValidator EMPTY = new ContentValidator(0, false, true);
    /** The validator of text-only content. */
    public static final ContentValidator TEXT_ONLY = new ContentValidator(1, false, false);

    private final int contentType;
    private final boolean isOpen;
    private final boolean isEmptiable;

    public ContentValidator(int contentType, boolean isOpen, boolean isEmptiable) {
        this.contentType = contentType;
        this.isOpen = isOpen;
        this.isEmptiable = isEmptiable;
    }

    public int getContentType() {
        return contentType;
    }

    /** Whether elements not in the model are allowed. */
    public boolean isOpen() {
        return isOpen;
    }

    public boolean isEmptiable() {
        return isEmptiable;
    }

    public void initValidation(ValidationState state) {
        state.matched = true;
        state.elementsSeen = null;
        state.progress.requiredCount = 0;
    }

    /**
     * The particle a child element matches, or null; errorCode[0] is -1 when the content allows
     * no element at all.
     */
    public Object validateElement(QualifiedName name, ValidationState state, int[] errorCode) {
        state.matched = false;
        errorCode[0] = -1;
        return null;
    }

    public boolean isComplete(ValidationState state) {
        return true;
    }

    /** Checks at the end of the element that its content is complete. */
    public boolean completeValidation(ValidationState state) {
        return isComplete(state);
    }

    /** Whether the element may be nil: only when its content may be empty. */
    public boolean isNilAllowed() {
        return isEmptiable();
    }

    /** The names of the elements allowed next; null when there are none. */
    public ArrayList getExpectedElements(ValidationState state, boolean requiredOnly) {
        return null;
    }

    /** The particles allowed next. */
    public ArrayList getExpectedParticles(ValidationState state, boolean requiredOnly, InvModifier schemaSet) {
        return new ArrayList();
    }

    /** Adds a particle to the list unless it is null or already there. */
    public static void addExpectedParticle(SchemaParticle particle, InvModifier schemaSet, ArrayList particles) {
        if (particle != null && !particles.contains(particle)) {
            particles.addItem(particle);
        }
    }
}
