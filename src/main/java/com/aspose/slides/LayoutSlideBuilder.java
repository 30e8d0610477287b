/*
 * Builds one layout slide on a master slide. getOrCreateLayoutSlide must run first, because
 * addPlaceholderShape adds shapes to that slide's root group. When the master has a placeholder of
 * the requested type, its text frame becomes the source that copyFormatTo copies from. Margins, a
 * text style and an anchor can be set beforehand; each applies only to the next created shape and
 * is then cleared.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LayoutSlideBuilder {
    private IMasterSlide masterSlide;
    private LayoutSlide layoutSlide = null;
    /**
     * Counts created shapes and is never reset; it numbers shape names and placeholder indexes.
     */
    private long shapeCounter = 0;
    private TextFrame textFrame;
    private AutoShape currentShape;
    private FrameBounds pendingMargins;
    AutoShape lastShape;
    /**
     * -1 means no anchor is pending.
     */
    private byte pendingAnchor = -1;
    private AutoShape placeholder;
    private byte layoutType;
    private TextStyle pendingStyle;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    LayoutSlideBuilder(IMasterSlide master, byte type) {
        masterSlide = master;
        layoutType = type;
        computeScale();
    }

    /**
     * Returns the first AutoShape on the master whose placeholder has the given type, or null if
     * there is none.
     */
    private AutoShape findPlaceholder(byte targetType) {
        Iterator iterator = masterSlide.getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                AutoShape autoShape =
                    com.aspose.slides.internal.runtime.TypeChecker.asType((IShape) iterator.next(), AutoShape.class);
                if (autoShape == null) {
                    continue;
                }
                if (autoShape.getPlaceholder() != null) {
                    if (autoShape.getPlaceholder().getType() == targetType) {
                        return autoShape;
                    }
                }
            }
        } finally {
            // Runs on the early return as well, so the iterator is disposed whether or not a match
            // was found.
            if (com.aspose.slides.internal.runtime.TypeChecker.isType(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return null;
    }

    // Scale factors relative to a 720 x 540 reference slide size.
    private void computeScale() {
        // Example: a 960 by 540 slide gives scaleX 960 / 720 ≈ 1.333 and scaleY 1.
        scaleX = ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().getWidth() /
                 720.0f;
        scaleY = ((SlideSize) masterSlide.getPresentation().getSlideSize()).getSizeData().getHeight() /
                 540.0f;
    }

    public final float getScaleX() {
        return scaleX;
    }

    final AutoShape addPlaceholderShape(String name, byte autoShapeType, byte shapeType, byte phType) {
        placeholder = findPlaceholder(phType);
        boolean createNew = true;
        // A master match only provides the format source; a new shape is still created below.
        if (placeholder != null) {
            textFrame = placeholder.getOwnTextFrame();
            lastShape = placeholder;
        } else {
            textFrame = null;
            // Placeholder types 4, 5 and 6 are not created when the master slide lacks them.
            switch (phType) {
                case 4:
                case 5:
                case 6: {
                    createNew = false;
                    break;
                }
            }
        }

        // Example: with name "Title" and a counter that was 0, the shape is named "Title 1" and
        // gets placeholder index 0.
        if (createNew) {
            shapeCounter++;
            currentShape = ((ShapeCollection) layoutSlide.rootGroup.getShapes()).createAutoShape();
            currentShape.initialize();
            if (pendingMargins != null) {
                currentShape.getFrameData().setBounds(pendingMargins.getLeft(), pendingMargins.getTop(),
                                                   pendingMargins.getWidth(), pendingMargins.getHeight());
            }
            // The margins are cleared even if they were null, so they never carry over to a later
            // shape.
            pendingMargins = null;
            currentShape.setAlternativeText("");
            currentShape.setName(com.aspose.slides.ms.System.Strings.concat(
                name, " ", com.aspose.slides.ms.System.LongConverter.toString(shapeCounter)));
            currentShape.createPlaceholder(autoShapeType, shapeType, phType,
                                           0xffffffffL & (shapeCounter & 0xffffffffL) - 1L, false);
            currentShape.getAutoShapeLock().setGroupingLocked(true);
            currentShape.addTextFrame("");
            // The text frame created with empty text has its paragraphs removed, so it starts with
            // no paragraphs.
            currentShape.getTextFrame().getParagraphs().clear();

            if (pendingStyle != null) {
                ((TextStyle) currentShape.getTextFrame().getTextFrameFormat().getTextStyle()).mergeStyle(pendingStyle);
                pendingStyle = null;
            }

            // An anchor that was set is applied and then reset to -1, so only this shape receives
            // it.
            if (pendingAnchor != -1) {
                currentShape.getTextFrame().getTextFrameFormat().setAnchoringType(pendingAnchor);
                pendingAnchor = -1;
            }

            return currentShape;
        } else {
            // Clearing these fields makes copyFormatTo return without effect until a later call
            // finds a master placeholder.
            currentShape = null;
            textFrame = null;
            lastShape = null;
            return null;
        }
    }

    /**
     * Only the first call builds the slide and uses uid as its name; later calls return the same
     * slide and ignore uid.
     */
    final LayoutSlide getOrCreateLayoutSlide(String uid) {
        if (layoutSlide == null) {
            layoutSlide = new LayoutSlide(masterSlide, layoutType);
            layoutSlide.getLayoutSlideState().setStyleData(
                ((Presentation) masterSlide.getPresentation()).getInternalState().getDefaultStyleData());
            layoutSlide.setName(uid);
            layoutSlide.getLayoutSlideState().setLocked(true);
            // The root group's bounds and child bounds are set to zero.
            layoutSlide.rootGroup.getGroupFrameData().setBounds(0, 0, 0, 0);
            layoutSlide.rootGroup.getGroupFrameData().setChildBounds(new com.aspose.slides.internal.graphics.RectangleF(
                0, 0, 0, 0));
            layoutSlide.rootGroup.setAlternativeText("");
            layoutSlide.rootGroup.setName("");
        }

        return layoutSlide;
    }

    /**
     * Only takes effect if the slide has not been created yet, because the type is read only in
     * getOrCreateLayoutSlide.
     */
    final void setLayoutType(byte value) {
        layoutType = value;
    }

    /**
     * Stored until the next addPlaceholderShape call that creates a shape; that call uses them as
     * its frame bounds.
     */
    public final void setPendingMargins(double left, double top, double width, double height) {
        pendingMargins = new FrameBounds();
        pendingMargins.setBounds(left, top, width, height);
    }

    /**
     * Copies the first paragraph's format from the master placeholder's text frame into the
     * target's paragraph. The portion format comes from that paragraph's first portion, or from
     * its end-paragraph format when it has no portions. The frame must have at least one
     * paragraph.
     */
    final void copyFormatTo(Portion target) {
        if (textFrame == null) {
            return;
        }
        ((ParagraphFormat) target.getOwnerParagraph().getParagraphFormat()).copyFrom(
            (ParagraphFormat) textFrame.getParagraphs().get_Item(0).getParagraphFormat());
        if (textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0) {
            ((PortionFormat) target.getPortionFormat()).copyFrom(
                textFrame.getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat());
        } else {
            // With no portions and no end-paragraph format, the paragraph format stays copied but
            // the portion format is left unchanged.
            if (((Paragraph) textFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat() ==
                null) {
                return;
            }
            ((PortionFormat) target.getPortionFormat()).copyFrom((
                (Paragraph) textFrame.getParagraphs().get_Item(0)).getEndParagraphPortionFormat());
        }
    }

    /**
     * Merged into the next created shape's text style and then cleared.
     */
    public final void setPendingStyle(TextStyle value) {
        pendingStyle = value;
    }

    public final float getScaleY() {
        return scaleY;
    }

    /**
     * Applied as the anchoring type of the next created shape; passing -1 cancels it.
     */
    public final void setPendingAnchor(byte value) {
        pendingAnchor = value;
    }
}
