/*
 * Turns a shape's effects into PPT shape properties held in an EffectSettings attribute and
 * related instructions. writeEffects writes placeholder data for each effect kind and then a
 * preset or outer shadow. writeStyleEffects takes the effects from the theme's effect style that
 * the shape's style points to. writeDirectEffects takes them from the shape's own effect format.
 * The last two each return at once unless the context's direct-formatting flag matches the path
 * they handle.
 */
package com.aspose.slides;

import com.aspose.slides.internal.elements.EffectSettings;
import com.aspose.slides.internal.elements.ElementInfo;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.elements.ElementProperties;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.runtime.TypeChecker;

class ShapeEffectWriter {
    /**
     * Reports through the save's export log that an effect the PPT shape properties cannot hold
     * (blur, fill overlay, inner shadow) is left out of the file.
     */
    static void warnNotWritten(String effectName, SerializationContext context) {
        context.getExportState().getLog().warn("The " + effectName + " effect has no PPT shape property and is not written.", 3);
    }

    /**
     * Works on the current element node's properties, or on a fresh empty set when the node has no
     * info. Nothing is written unless attribute 575 holds an EffectSettings that is enabled.
     */
    static void writeEffects(IEffectFormat effectFormat, SerializationOptions serializationOptions) {
        ElementNode elementNode = serializationOptions.getElementNode();
        ElementInfo elementInfo = elementNode.getInfo();
        ElementProperties properties = elementInfo != null ? elementInfo.getProperties() : new ElementProperties();
        EffectSettings effectSettings = TypeChecker.cast(properties.getAttribute(575), EffectSettings.class);
        if (effectSettings == null || !effectSettings.isEnabled()) return;

        // Each effect kind gets its placeholder written in a fixed order before any shadow is
        // handled.
        BlurWriter.writeBlurPlaceholder(effectFormat.getBlurEffect(), elementInfo, serializationOptions);
        FillOverlayWriter.writeFillOverlayPlaceholder(effectFormat.getFillOverlayEffect(), elementInfo, serializationOptions);
        GlowSerializer.writeGlowPlaceholder(effectFormat.getGlowEffect(), elementInfo, serializationOptions);
        InnerShadowWriter.writeInnerShadowPlaceholder(effectFormat.getInnerShadowEffect(), elementInfo, serializationOptions);
        ReflectionSerializationHelper.writeReflectionDetails(effectFormat.getReflectionEffect(), elementInfo, serializationOptions);
        SoftEdgeSerializer.writeSoftEdgeContent(effectFormat.getSoftEdgeEffect(), elementInfo, serializationOptions);
        // The early return has already ensured the settings are enabled, so a shadow is written
        // when override is set or the format has effects. Otherwise the format's effects are
        // cleared through the concrete EffectFormat.
        if (!effectSettings.isEnabled() || effectSettings.isOverride() || !effectFormat.isNoEffects()) {
            // Uses a preset shadow when the element allows one, and otherwise writes an outer
            // shadow.
            if (PresetShadowWriter.isPresetApplicable(elementInfo)) {
                PresetShadowWriter.writePresetShadow(effectFormat, elementNode);
            } else {
                OuterShadowWriter.writeOuterShadowFormat(effectFormat, serializationOptions);
            }
        } else {
            ((EffectFormat) effectFormat).clearEffects();
        }
    }

    /**
     * Runs only for style-based formatting on a GeometryShape that has a shape style. Any failed
     * check returns without touching the properties.
     */
    static void writeStyleEffects(SerializationContext serializationContext) {
        if (serializationContext.isDirectFormatting()) return;
        GeometryShape geometryShape = TypeChecker.cast(serializationContext.getCurrentShape(), GeometryShape.class);
        if (geometryShape == null) return;
        PresentationContext presentationContext = serializationContext.getSlideContext().getPresentationContext();
        IShapeStyle shapeStyle = geometryShape.getShapeStyle();
        if (shapeStyle == null) return;
        ThemeEffectiveData themeEffectiveData = (ThemeEffectiveData) presentationContext.getThemeAccess().createThemeEffective();
        EffectFormatEffectiveData effectFormatEffectiveData = null;
        // The index is read as unsigned, so 0 means no effect style and any other value, even a
        // negative int such as -1, which becomes 4294967295, is looked up in the theme.
        if ((shapeStyle.getEffectStyleIndex() & 0xffffffffL) > 0L) {
            effectFormatEffectiveData = themeEffectiveData.getEffectFormatAt(shapeStyle.getEffectStyleIndex());
        }

        // There is nothing to write when the theme has no effect format at that index.
        if (effectFormatEffectiveData == null) return;
        ElementProperties properties = serializationContext.getElementNode().getInfo().getProperties();
        // Reuses an existing EffectSettings at attribute 575, or adds one, so the properties never
        // get a second settings object from this path.
        EffectSettings effectSettings = TypeChecker.cast(properties.getAttribute(575), EffectSettings.class);
        if (effectSettings == null) {
            effectSettings = new EffectSettings();
            properties.add(effectSettings);
        }

        boolean isNoEffects = effectFormatEffectiveData.isNoEffects();
        // A style without effects marks the settings as defined but disabled and skips the three
        // shadow writers. A style with effects enables and overrides them and writes the inner,
        // outer and preset shadows.
        effectSettings.setDefined(true);
        if (isNoEffects) {
            effectSettings.setEnabled(false);
            effectSettings.setOverride(false);
        } else {
            effectSettings.setEnabled(true);
            effectSettings.setOverride(true);
            InnerShadowWriter.writeInnerShadowEffectiveData(effectFormatEffectiveData.getInnerShadowEffect(), serializationContext);
            OuterShadowWriter.writeOuterShadowEffectiveData(effectFormatEffectiveData.getOuterShadowEffect(), serializationContext);
            PresetShadowWriter.writePresetShadowEffectiveData(effectFormatEffectiveData.getPresetShadowEffect(), serializationContext);
        }

        // Blur, fill overlay, glow, reflection and soft edge are written whether or not the style
        // has effects.
        BlurWriter.writeBlurEffectiveData(effectFormatEffectiveData.getBlurEffect(), serializationContext);
        FillOverlayWriter.writeFillOverlayEffectiveData(effectFormatEffectiveData.getFillOverlayEffect(), serializationContext);
        GlowSerializer.serializeGlowEffectiveData(effectFormatEffectiveData.getGlowEffect(), serializationContext);
        ReflectionSerializationHelper.writeEffectiveData(effectFormatEffectiveData.getReflectionEffect(), serializationContext);
        SoftEdgeSerializer.writeEffectiveData(effectFormatEffectiveData.getSoftEdgeEffect(), serializationContext);
        // Checked only after every writer has run, so it sees any of the attributes 521 to 524
        // that they added. Any one of them leads to an instruction 512 with value 2.
        if (properties.hasAttribute(521) || properties.hasAttribute(524) || properties.hasAttribute(522) || properties.hasAttribute(523)) {
            properties.add(new LongInstruction(512, 2L));
        }

    }

    /**
     * Runs only for direct formatting and always adds a new EffectSettings object, unlike the
     * style path, which reuses an existing one.
     */
    static void writeDirectEffects(SerializationContext serializationContext) {
        if (!serializationContext.isDirectFormatting()) return;
        IEffectFormat effectFormat = serializationContext.getEffectFormat();
        ElementProperties properties = serializationContext.getElementNode().getInfo().getProperties();
        EffectSettings effectSettings = new EffectSettings();
        // Settings are disabled only when the format is direct and has no effects. A format with
        // no effects that is not direct is still enabled and has its shadows written.
        if (((EffectFormat) effectFormat).isDirect() && effectFormat.isNoEffects()) {
            effectSettings.setDefined(true);
            effectSettings.setEnabled(false);
            effectSettings.setOverride(false);
        } else {
            effectSettings.setDefined(true);
            effectSettings.setEnabled(true);
            effectSettings.setOverride(true);
            InnerShadowWriter.writeInnerShadow(effectFormat.getInnerShadowEffect(), serializationContext);
            OuterShadowWriter.writeOuterShadowEffect(effectFormat.getOuterShadowEffect(), serializationContext);
            PresetShadowWriter.writePresetShadowEffect(effectFormat.getPresetShadowEffect(), serializationContext);
        }

        // The settings are added before the remaining writers run, so they sit in the properties
        // alongside the attributes those writers add.
        properties.add(effectSettings);
        BlurWriter.writeBlur(effectFormat.getBlurEffect(), serializationContext);
        FillOverlayWriter.writeFillOverlay(effectFormat.getFillOverlayEffect(), serializationContext);
        GlowSerializer.serializeGlow(effectFormat.getGlowEffect(), serializationContext);
        ReflectionSerializationHelper.writeReflection(effectFormat.getReflectionEffect(), serializationContext);
        SoftEdgeSerializer.writeSoftEdge(effectFormat.getSoftEdgeEffect(), serializationContext);
        // Same check as in the style path: any of the attributes 521 to 524 written above adds
        // instruction 512 with value 2.
        if (properties.hasAttribute(521) || properties.hasAttribute(524) || properties.hasAttribute(522) || properties.hasAttribute(523)) {
            properties.add(new LongInstruction(512, 2L));
        }

    }
}
