/*
 * Moves an effect style between its model object and the parser objects of a PPTX document. On
 * write, a new style item is created from the factory, and the effect format and 3-D format are
 * written into it. On read, both formats are filled from an existing style item. Each direction
 * returns early on a null input.
 */
package com.aspose.slides;

class EffectStylePPTXSerialization {


    /**
     * A null style writes nothing and creates no item. The effect format goes into the element of
     * the item's "effectLst" child, and the 3-D format goes to the item's scene and shape 3-D
     * factories.
     */
    public static void writeEffectStyle(IEffectStyle effectStyle, com.aspose.slides.internal.odf.EffectStyleItemParser.EffectStyleItemFactory effectStyleItemFactory, PptxSerializationContext pptxContext) {
        if (effectStyle == null) {
            return;
        }

        com.aspose.slides.internal.odf.EffectStyleItemParser effectStyleItemParser =
                effectStyleItemFactory.create();
        EffectFormatPPTXSerialization.writeEffectFormat(effectStyle.getEffectFormat(),
                (com.aspose.slides.internal.odf.EffectListParser) effectStyleItemParser.getEffectPropertiesFactory().
                        getChild("effectLst").getElement(), pptxContext);
        ThreeDFormatPPTXSerialization.writeThreeDFormat(effectStyle.getThreeDFormat(),
                effectStyleItemParser.getScene3DFactory(), effectStyleItemParser.getShape3DFactory(), null);
    }

    /**
     * A null parser leaves the style untouched. effectStyle itself is not checked and is used
     * through the callback and the 3-D read.
     */
    public static void readEffectStyle(final IEffectStyle effectStyle, com.aspose.slides.internal.odf.EffectStyleItemParser effectStyleItemParser, MathReadContext mathContext) {
        if (effectStyleItemParser == null)
            return;


        // The effect format is handed over as a callback, so readEffectFormat obtains it from the
        // style when it needs it rather than receiving it up front.
        EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return effectStyle.getEffectFormat();
            }
        }, effectStyleItemParser.getEffectElement(), mathContext);

        ThreeDFormatPPTXSerialization.readThreeDFormat(effectStyle.getThreeDFormat(), effectStyleItemParser.getScene3D(), effectStyleItemParser.getShape3D(), null);
    }
}
