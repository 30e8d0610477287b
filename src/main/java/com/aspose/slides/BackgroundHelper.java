/*
 * Writes a slide's background into a serialized element tree, and reads one back from it.
 * applyBackground chooses which background to emit: a layout slide's own, the slide's own, or the
 * parent slide's as a fallback. It then writes the header, fill, optional effects and three fixed
 * trailing instructions into the element of a BackgroundEffectState. loadBackground goes the other
 * way: it marks the holder's target background as type 1 and loads fill, effects, a gradient
 * timing link and extension data from the holder's element. isBackgroundEmpty is the shared test:
 * null or type -1 counts as empty.
 */
package com.aspose.slides;

import com.aspose.slides.internal.textmaster.ContainerNode;
import com.aspose.slides.internal.textmaster.CrossReferenceInstruction;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.PlaceholderInstruction;
import com.aspose.slides.internal.runtime.TypeChecker;

class BackgroundHelper {
    static void applyBackground(PresentationContext ctx) {
        Background background = null;
        Background masterBackground = null;

        // Only slide kind 2 looks past the slide's own background. A LayoutSlide source with a
        // non-empty background wins outright; otherwise the parent of ctx's slide supplies a
        // fallback, kept only when non-empty.
        if (ctx.getSlideKind() == 2) {
            IBaseSlide baseSlide = TypeChecker.castOrNull(ctx.getSourceSlide(), LayoutSlide.class);
            if (baseSlide != null) {
                Background layoutBackground = TypeChecker.castOrNull(baseSlide.getBackground(), Background.class);
                if (!isBackgroundEmpty(layoutBackground)) {
                    background = layoutBackground;
                }
            } else {
                masterBackground = TypeChecker.castOrNull(ctx.getSlide().getParentSlide().getBackground(),
                        Background.class);
                if (isBackgroundEmpty(masterBackground)) {
                    masterBackground = null;
                }
            }
        }

        // Example: a layout source with an empty background leaves background null here, so the
        // slide's own background is tried, then the fallback. With neither, only
        // prepareBackground(true) runs and nothing is written.
        if (background == null) {
            background = TypeChecker.castOrNull(ctx.getSlide().getBackground(), Background.class);
            if (isBackgroundEmpty(background)) {
                if (masterBackground == null) {
                    ctx.prepareBackground(true);
                    return;
                }
                background = masterBackground;
            }
        }

        SerializationContext effectState = new BackgroundEffectState(background, ctx.getOutput());
        ElementNode effectDag = effectState.getElement();
        effectDag.getHeader().add(ctx.prepareBackground(true));

        ContainerNode container = effectDag.getContent();
        IFillFormatEffectiveData effectiveFill = background.getEffective().getFillFormat();
        FillFormat fillFormat;
        // The background's own fill format is written as-is when there is no effective fill, or
        // when its type is 1 and its own fill type isn't -1. Otherwise a fresh FillFormat is built
        // from the effective data.
        if (effectiveFill == null || (background.getType() == 1 && background.getFillFormat().getFillType() != -1)) {
            fillFormat = (FillFormat) background.getFillFormat();
        } else {
            fillFormat = new FillFormat(background);
            fillFormat.applyEffective(effectiveFill);
        }

        // For an effective fill type 1 on a type 0 background, the style's scheme color is carried
        // onto the solid fill. For type 4 on a type 1 background, the image is copied from the
        // background's own picture.
        if (effectiveFill != null && effectiveFill.getFillType() == 1) {
            if (background.getType() == 0
                    && background.getStyleColor().getSchemeColor() != -1) {
                fillFormat.getSolidFillColor().setSchemeColor(background.getStyleColor().getSchemeColor());
            }
        } else if (effectiveFill != null && effectiveFill.getFillType() == 4 && background.getType() == 1) {
            ((Picture) fillFormat.getPictureFillFormat().getPicture()).getImageLock().setImage(
                    ((Picture) background.getFillFormat().getPictureFillFormat().getPicture()).getImageLock().getImage());
        }
        FillFormatConverter.saveFill(fillFormat, effectState);

        // write effects
        if (!background.getEffectFormat().isNoEffects() && background.getType() == 1) {
            EffectFormatConverter.writeEffects(effectState);
        }

        // The three instructions are appended in this fixed order after fill and effects. Their
        // flags are set after adding, on the same objects the container holds.
        PlaceholderInstruction placeholderInstruction = new PlaceholderInstruction();
        container.getChildren().add(placeholderInstruction);
        placeholderInstruction.setEnabled(false);

        CrossReferenceInstruction crossReferenceInstruction = new CrossReferenceInstruction();
        container.getChildren().add(crossReferenceInstruction);
        crossReferenceInstruction.setLinked(true);
        crossReferenceInstruction.setResolved(true);

        LongInstruction longInstruction = new LongInstruction(772, false, 9L);
        container.getChildren().add(longInstruction);
    }

    static void loadBackground(BackgroundHolder holder) {
        ElementNode effectDag = holder.getElement();
        if (effectDag == null) {
            return;
        }

        Background background = holder.getTargetBackground();
        // Type 1 is set before loading, the same type that applyBackground checks before writing
        // effects.
        background.setType((byte) 1);
        FillFormatConverter.loadFill((FillFormat) background.getFillFormat(), holder);
        // the effects are read as a shape's are (AutoShapeLoader, PictureFrameDefaults)
        ShapeEffectWriter.writeEffects(background.getEffectFormat(), holder);

        // Only a gradient fill (type 2) with gradient shape 3 gets its timing state hidden, and
        // bound to the first owner shape when the owner has any.
        if (background.getFillFormat().getFillType() == 2 && background.getFillFormat().getGradientFormat().getGradientShape() == 3) {
            ShapeTimingState timingState = background.getTimingState();
            timingState.setHidden(true);
            if (holder.getOwner().getShapes().size() > 0) {
                timingState.setShape(holder.getOwner().getShapes().get_Item(0));
            }
        }

        if (effectDag.getExtensionList() != null) {
            ExtensionDataReader.read(background.getExtensionData().getItems(), effectDag.getExtensionList().getEntries());
        }

        if (background.getFillFormat().getFillType() == 1
                && background.getFillFormat().getSolidFillColor().getColorType() == 3) {
            background.getFillFormat().getSolidFillColor().getSchemeColor();
        }
    }

    private static boolean isBackgroundEmpty(Background background) {
        return background == null || background.getType() == -1;
    }
}
