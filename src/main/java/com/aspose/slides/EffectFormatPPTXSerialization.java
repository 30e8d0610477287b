/*
 * Holds no state of its own; each call works only on the format and the elements passed in. On
 * write, writeEffects skips a null or undefined format, asks the creator for an "effectLst" value
 * and hands the list to writeEffectList, which adds one child per effect present. On read,
 * readEffects checks the value's name before fetching the format through the getter, clears it,
 * then enables each effect found and copies its values. Because clearEffects also defines the
 * format, even an empty list read in survives a later save as an empty list.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AngleElementData;
import com.aspose.slides.internal.odf.ColorChoice;
import com.aspose.slides.internal.odf.CornerRadius;
import com.aspose.slides.internal.odf.EffectListParser;
import com.aspose.slides.internal.odf.FillOverlayEffect;
import com.aspose.slides.internal.odf.GlowEffect;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OuterShadowEffect;
import com.aspose.slides.internal.odf.PresetShadowEffect;
import com.aspose.slides.internal.odf.ReflectionEffect;
import com.aspose.slides.internal.odf.ShadowEffectElementData;

/**
 * Writes and reads an effect format as an effect list (a:effectLst): blur, fill overlay, glow,
 * inner, outer and preset shadow, reflection and soft edge. The elements keep points, degrees and
 * percent as the effects do, converting on their own. A defined format without effects writes an
 * empty list, which is what keeps inherited effects off; an undefined one writes nothing. Only an
 * effect list is read: an effect graph (a:effectDag) leaves the format as it is.
 */
class EffectFormatPPTXSerialization
{
    /**
     * Lets a reader defer getting the format until an effect list is actually present; readEffects
     * invokes it at most once per call.
     */
    public static abstract class GetEffectFormat extends com.aspose.slides.ms.System.Delegate
    {
        public abstract IEffectFormat invoke();
    }

    /**
     * A non-null format is expected to be an EffectFormat, since the defined flag is only
     * reachable through that class.
     */
    public static void writeEffects(IEffectFormat effectFormat, NamedValue.CreateNamedValueDelegate effectPropertiesCreator, PptxSerializationContext context)
    {
        if (effectFormat == null || !((EffectFormat) effectFormat).isDefined())
            return;

        // The list element is made before any effect is checked, so a defined format with no
        // effects still yields an empty effect list.
        writeEffectList(effectFormat, (EffectListParser) effectPropertiesCreator.invoke("effectLst").getValueAsParsableElement(), context);
    }

    /** Adds the format's effects to an effect list that is already there. */
    public static void writeEffectList(IEffectFormat effectFormat, EffectListParser list, PptxSerializationContext context)
    {
        // Each block makes its child through the list's own factory, only when that effect is
        // present.
        if (effectFormat.getBlurEffect() != null)
        {
            AngleElementData blur = list.getBlurFactory().create();
            // The blur radius is stored through the element's angle setter and read back from
            // getAngle in readEffects; the two must stay paired.
            blur.setAngle(effectFormat.getBlurEffect().getRadius());
            blur.setGrow(effectFormat.getBlurEffect().getGrow());
        }
        if (effectFormat.getFillOverlayEffect() != null)
        {
            FillOverlayEffect fillOverlay = list.getFillOverlayFactory().create();
            fillOverlay.setBlendMode(effectFormat.getFillOverlayEffect().getBlend());
            // The overlay's fill goes through the shared fill writer into the overlay element's
            // fill children.
            FillFormatXml.writeFill(effectFormat.getFillOverlayEffect().getFillFormat(), fillOverlay.getFillFactory().toNamedValueFactory(), context);
        }
        if (effectFormat.getGlowEffect() != null)
        {
            GlowEffect glow = list.getGlowFactory().create();
            glow.setRadius(effectFormat.getGlowEffect().getRadius());
            // The colour is written as a child element, not an attribute of the glow.
            ColorConverter.writeColorElement(effectFormat.getGlowEffect().getColor(), glow.getColorFactory().toNamedValueFactory());
        }
        if (effectFormat.getInnerShadowEffect() != null)
        {
            IInnerShadow source = effectFormat.getInnerShadowEffect();
            ShadowEffectElementData innerShadow = list.getInnerShadowFactory().create();
            innerShadow.setBlurRadius(source.getBlurRadius());
            innerShadow.setDirection(source.getDirection());
            innerShadow.setDistance(source.getDistance());
            ColorConverter.writeColorElement(source.getShadowColor(), innerShadow.getAddColorDelegate().toNamedValueFactory());
        }
        if (effectFormat.getOuterShadowEffect() != null)
        {
            // Cast to OuterShadow, while the inner and preset shadows are read through their
            // interfaces; a different IOuterShadow implementation would fail here.
            OuterShadow source = (OuterShadow) effectFormat.getOuterShadowEffect();
            OuterShadowEffect outerShadow = list.getOuterShadowFactory().create();
            outerShadow.setBlurRadius(source.getBlurRadius());
            outerShadow.setDirection(source.getDirection());
            outerShadow.setDistance(source.getDistance());
            outerShadow.setAlign(source.getRectangleAlign());
            // Scale and skew are doubles on the effect and narrowed to float for the element;
            // readEffects widens them back.
            outerShadow.setScaleX((float) source.getScaleHorizontal());
            outerShadow.setScaleY((float) source.getScaleVertical());
            outerShadow.setSkewX((float) source.getSkewHorizontal());
            outerShadow.setSkewY((float) source.getSkewVertical());
            outerShadow.setRotateWithShape(source.getRotateShadowWithShape());
            // The outer shadow element exposes its colour creator directly, so no
            // toNamedValueFactory conversion is needed.
            ColorConverter.writeColorElement(source.getShadowColor(), outerShadow.getColorCreator());
        }
        if (effectFormat.getPresetShadowEffect() != null)
        {
            IPresetShadow source = effectFormat.getPresetShadowEffect();
            PresetShadowEffect presetShadow = list.getPresetShadowFactory().create();
            presetShadow.setPresetValue(source.getPreset());
            presetShadow.setDirection(source.getDirection());
            presetShadow.setDistance(source.getDistance());
            ColorConverter.writeColorElement(source.getShadowColor(), presetShadow.getColorFactory().toNamedValueFactory());
        }
        if (effectFormat.getReflectionEffect() != null)
        {
            IReflection source = effectFormat.getReflectionEffect();
            ReflectionEffect reflection = list.getReflectionFactory().create();
            // The reflection element uses write methods here and the matching read methods in
            // readEffects, one per property.
            reflection.writeBlurRadius(source.getBlurRadius());
            reflection.writeDirection(source.getDirection());
            reflection.writeDistance(source.getDistance());
            reflection.writeRectangleAlign(source.getRectangleAlign());
            reflection.writeStartReflectionOpacity(source.getStartReflectionOpacity());
            reflection.writeEndReflectionOpacity(source.getEndReflectionOpacity());
            reflection.writeStartPosAlpha(source.getStartPosAlpha());
            reflection.writeEndPosAlpha(source.getEndPosAlpha());
            reflection.writeFadeDirection(source.getFadeDirection());
            reflection.writeSkewHorizontal((float) source.getSkewHorizontal());
            reflection.writeSkewVertical((float) source.getSkewVertical());
            reflection.writeRotateShadowWithShape(source.getRotateShadowWithShape());
            reflection.writeScaleHorizontal((float) source.getScaleHorizontal());
            reflection.writeScaleVertical((float) source.getScaleVertical());
        }
        if (effectFormat.getSoftEdgeEffect() != null)
        {
            CornerRadius softEdge = list.getSoftEdgeFactory().create();
            softEdge.setRadius(effectFormat.getSoftEdgeEffect().getRadius());
        }
    }

    /** The same as writeEffects (the name the shape writer uses). */
    public static void writeEffectFormat(IEffectFormat effectFormat, NamedValue.CreateNamedValueDelegate effectPropertiesCreator, PptxSerializationContext context)
    {
        writeEffects(effectFormat, effectPropertiesCreator, context);
    }

    /** writeEffects over a factory of colour-choice children (background properties). */
    public static void writeEffectFormat(IEffectFormat effectFormat, ColorChoice.ColorChoiceFactory effectPropertiesFactory, PptxSerializationContext context)
    {
        // Converting the factory lets background properties share the defined check in
        // writeEffects.
        writeEffects(effectFormat, effectPropertiesFactory.toNamedValueFactory(), context);
    }

    /** writeEffectList for a list the caller has made (effect styles). */
    public static void writeEffectFormat(IEffectFormat effectFormat, EffectListParser list, PptxSerializationContext context)
    {
        // Unlike the other entry points there is no defined check: the caller owns the list, so an
        // undefined format adds no children but the list itself still exists.
        writeEffectList(effectFormat, list, context);
    }

    /** The same as writeEffects (the name the chart writers use). */
    public static void write(IEffectFormat effectFormat, NamedValue.CreateNamedValueDelegate effectPropertiesCreator, PptxSerializationContext context)
    {
        writeEffects(effectFormat, effectPropertiesCreator, context);
    }

    /** The same as writeEffects (the name the chart and SmartArt writers use). */
    public static void serialize(IEffectFormat effectFormat, NamedValue.CreateNamedValueDelegate effectPropertiesCreator, PptxSerializationContext context)
    {
        writeEffects(effectFormat, effectPropertiesCreator, context);
    }

    /**
     * Reads an effect list into the format the getter gives, which is called only when there is
     * one. The format's effects are replaced by those of the list.
     */
    public static void readEffects(GetEffectFormat getEffectFormat, NamedValue effectProperties, MathReadContext context)
    {
        // A null value or any other element, such as an effect graph, returns before the getter
        // runs, so no format is fetched or created and its effects stay as they were.
        if (effectProperties == null || !"effectLst".equals(effectProperties.getName()))
            return;

        EffectListParser list = (EffectListParser) effectProperties.getValueAsParsableElement();
        EffectFormat format = (EffectFormat) getEffectFormat.invoke();
        // Clearing first means each effect below is made fresh with its defaults and any effect
        // absent from the list is gone; clearEffects also defines the format, so an empty list
        // read in keeps inherited effects off.
        format.clearEffects();

        if (list.getBlur() != null)
        {
            // enable creates the effect, making the getter below non-null; the setters then
            // overwrite its defaults with the element's values.
            format.enableBlurEffect();
            format.getBlurEffect().setRadius(list.getBlur().getAngle());
            format.getBlurEffect().setGrow(list.getBlur().isGrow());
        }
        if (list.getFillOverlay() != null)
        {
            format.enableFillOverlayEffect();
            format.getFillOverlayEffect().setBlend(list.getFillOverlay().getBlendMode());
            // The overlay's fill format is filled in place from the element's fill properties.
            FillFormatXml.readFill(format.getFillOverlayEffect().getFillFormat(), list.getFillOverlay().getFillProperties(), context);
        }
        if (list.getGlow() != null)
        {
            format.enableGlowEffect();
            format.getGlowEffect().setRadius(list.getGlow().getRadius());
            // Reads the colour child into the glow's existing colour format.
            ColorConverter.readColorElement(format.getGlowEffect().getColor(), list.getGlow().getColor());
        }
        if (list.getInnerShadow() != null)
        {
            ShadowEffectElementData innerShadow = list.getInnerShadow();
            format.enableInnerShadowEffect();
            IInnerShadow target = format.getInnerShadowEffect();
            target.setBlurRadius(innerShadow.getBlurRadius());
            target.setDirection(innerShadow.getDirection());
            target.setDistance(innerShadow.getDistance());
            ColorConverter.readColorElement(target.getShadowColor(), innerShadow.getColor());
        }
        if (list.getOuterShadow() != null)
        {
            OuterShadowEffect outerShadow = list.getOuterShadow();
            format.enableOuterShadowEffect();
            // Cast to match the writer, which also reads the outer shadow as an OuterShadow.
            OuterShadow target = (OuterShadow) format.getOuterShadowEffect();
            target.setBlurRadius(outerShadow.getBlurRadius());
            target.setDirection(outerShadow.getDirection());
            target.setDistance(outerShadow.getDistance());
            target.setRectangleAlign(outerShadow.getAlign());
            // The element's float scale and skew values widen to the effect's double setters.
            target.setScaleHorizontal(outerShadow.getScaleX());
            target.setScaleVertical(outerShadow.getScaleY());
            target.setSkewHorizontal(outerShadow.getSkewX());
            target.setSkewVertical(outerShadow.getSkewY());
            target.setRotateShadowWithShape(outerShadow.isRotateWithShape());
            ColorConverter.readColorElement(target.getShadowColor(), outerShadow.getColorChoice());
        }
        if (list.getPresetShadow() != null)
        {
            PresetShadowEffect presetShadow = list.getPresetShadow();
            format.enablePresetShadowEffect();
            IPresetShadow target = format.getPresetShadowEffect();
            target.setPreset(presetShadow.getPresetValue());
            target.setDirection(presetShadow.getDirection());
            target.setDistance(presetShadow.getDistance());
            ColorConverter.readColorElement(target.getShadowColor(), presetShadow.getColor());
        }
        if (list.getReflection() != null)
        {
            ReflectionEffect reflection = list.getReflection();
            format.enableReflectionEffect();
            IReflection target = format.getReflectionEffect();
            // Each read method pairs with the write method used for the same property in
            // writeEffectList.
            target.setBlurRadius(reflection.readBlurRadius());
            target.setDirection(reflection.readDirection());
            target.setDistance(reflection.readDistance());
            target.setRectangleAlign(reflection.readRectangleAlign());
            target.setStartReflectionOpacity(reflection.readStartReflectionOpacity());
            target.setEndReflectionOpacity(reflection.readEndReflectionOpacity());
            target.setStartPosAlpha(reflection.readStartPosAlpha());
            target.setEndPosAlpha(reflection.readEndPosAlpha());
            target.setFadeDirection(reflection.readFadeDirection());
            target.setSkewHorizontal(reflection.readSkewHorizontal());
            target.setSkewVertical(reflection.readSkewVertical());
            target.setRotateShadowWithShape(reflection.readRotateShadowWithShape());
            target.setScaleHorizontal(reflection.readScaleHorizontal());
            target.setScaleVertical(reflection.readScaleVertical());
        }
        if (list.getSoftEdge() != null)
        {
            // Soft edge is last, matching the order in which writeEffectList creates it.
            format.enableSoftEdgeEffect();
            format.getSoftEdgeEffect().setRadius(list.getSoftEdge().getRadius());
        }
    }

    /** The same as readEffects (the name the shape and background readers use). */
    public static void readEffectFormat(GetEffectFormat getEffectFormat, NamedValue effectProperties, MathReadContext context)
    {
        readEffects(getEffectFormat, effectProperties, context);
    }

    /** The same as readEffects (the name the SmartArt reader uses). */
    public static void read(GetEffectFormat getEffectFormat, NamedValue effectProperties, MathReadContext context)
    {
        readEffects(getEffectFormat, effectProperties, context);
    }

    /** readEffects into a format the caller has at hand (chart elements). */
    public static void readEffectFormat(final IEffectFormat effectFormat, NamedValue effectProperties, MathReadContext context)
    {
        // Wraps the given format in a getter that returns it unchanged; as with any getter, it is
        // only used when an effect list is present.
        readEffects(new GetEffectFormat()
        {
            @Override
            public IEffectFormat invoke()
            {
                return effectFormat;
            }
        }, effectProperties, context);
    }
}
