/*
 * Ties a text portion to exactly one MathParagraph and reports paragraph edits upward.
 * setParagraph links both sides and refuses a paragraph that already has a parent portion.
 * updateParagraphLayout is also called by MathParagraph on each change; it walks from this portion
 * up to the text frame, marks it changed, and stops quietly at any missing link.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeChecker;

/**
 * Represents a math portion of the text.
 */
public final class MathPortion extends com.aspose.slides.Portion implements IMathPortion {
    private com.aspose.slides.MathParagraph paragraph;

    /**
     * Initializes a new instance of the {@link com.aspose.slides.MathPortion} class.
     */
    public MathPortion() {
        setParagraph(new com.aspose.slides.MathParagraph());
    }

    MathPortion(com.aspose.slides.MathParagraph mathparagraph) {
        setParagraph(mathparagraph);
    }

    private void setParagraph(IMathParagraph value) {

        // Only MathParagraph is accepted; any other implementation fails this cast with
        // ClassCastException.
        com.aspose.slides.MathParagraph paragraph = (com.aspose.slides.MathParagraph) value;

        if (((IParentComponent)value).getParent_Immediate() != null) {
            throw new PptxEditException("Can't set already used math paragraph");
        }

        // Clearing the old paragraph's parent lets another portion pass the ownership check above
        // and take it.
        if (this.paragraph != null) {
            this.paragraph.setParentPortion(null);
        }

        paragraph.setParentPortion(this);

        this.paragraph = paragraph;

        // In the constructors the portion has no parent collection yet, so this returns at the
        // first check.
        updateParagraphLayout();
    }

    final void updateParagraphLayout() {
        PortionCollection parentPortionCollection = TypeChecker.castOrNull(getParent_Immediate(), com.aspose.slides.PortionCollection.class);

        if (parentPortionCollection == null || parentPortionCollection.getParentParagraph() == null) {
            return;
        }

        ParagraphCollection parentParagraphCollection = TypeChecker.castOrNull(parentPortionCollection.getParentParagraph().getParent_Immediate(), com.aspose.slides.ParagraphCollection.class);

        if (parentParagraphCollection == null || parentParagraphCollection.getParentTextFrame() == null) {
            return;
        }

        parentParagraphCollection.getParentTextFrame().setChanged(true);
    }

    /**
     * Gets the math paragraph.
     */
    @Override
    public final com.aspose.slides.IMathParagraph getMathParagraph() {
        return paragraph;
    }
}
