/*
 * Reads and writes fill formats as named child elements. writeFillElement creates one child chosen
 * by the fill type and passes its content to the colour, gradient, pattern or picture writer.
 * readFill maps a child's name back to a fill type and reads its content. Both directions use the
 * pairs noFill 0, solidFill 1, gradFill 2, pattFill 3, blipFill 4 and grpFill 5. The
 * rotate-with-shape flag is carried only on gradFill and blipFill.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BlipFillProperties;
import com.aspose.slides.internal.odf.GradientFill;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate;
import com.aspose.slides.internal.odf.PatternFill;
import com.aspose.slides.internal.odf.SolidColorFill;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

class FillFormatXml {
    /**
     * readFill relies on this order: blipFill has index 3 but is fill type 4, and pattFill has
     * index 4 but is fill type 3.
     */
    private static final FormatNameTable fillElementNames = new FormatNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    public static void writeFill(IFillFormat fillFormat, CreateNamedValueDelegate parElement, PptxSerializationContext context) {
        // Even with writeEmptyFill false, type 0 still writes noFill, while types with no case,
        // such as -1, write nothing.
        writeFillElement(fillFormat, parElement, false, context);
    }

    public static void writeFillElement(IFillFormat fillFormat, CreateNamedValueDelegate parElement, boolean writeEmptyFill, PptxSerializationContext context) {
        if (fillFormat != null) {
            SolidColorFill solidColorFill;
            PatternFill pattFill;
            switch (fillFormat.getFillType()) {
                case 0:
                    // Type 0 always writes noFill, whatever the caller passed.
                    writeEmptyFill = true;
                    break;
                case 1:
                    // invoke creates the named child, and its parsed value is filled in place.
                    solidColorFill = (SolidColorFill) parElement.invoke("solidFill").getValueAsParsableElement();
                    ColorConverter.writeColorElement(fillFormat.getSolidFillColor(), solidColorFill.getAddColorDelegate().toNamedValueFactory());
                    return;
                case 2:
                    GradientFill gradientFill = (GradientFill) parElement.invoke("gradFill").getValueAsParsableElement();
                    gradientFill.setRotWithShape(fillFormat.getRotateWithShape());
                    GradientFormatXml.writeGradient(fillFormat.getGradientFormat(), gradientFill);
                    return;
                case 3:
                    // The pattern element keeps its content as raw XML: the writer sets a new value on the node.
                    PatternFormatXml.writePattern(fillFormat.getPatternFormat(), parElement.invoke("pattFill"));
                    return;
                case 4:
                    BlipFillProperties blipFillProperties = (BlipFillProperties) parElement.invoke("blipFill").getValueAsParsableElement();
                    blipFillProperties.setRotWithShape(fillFormat.getRotateWithShape());
                    PictureFormatXml.writePicture(fillFormat.getPictureFillFormat(), blipFillProperties, context);
                    return;
                case 5:
                    parElement.invoke("grpFill");
                    return;
            }

            // Only type 0 and unmatched types get here. Unmatched types write noFill only if the
            // caller asked for it.
            if (writeEmptyFill) {
                parElement.invoke("noFill");
            }

        }
    }

    public static void readFill(IFillFormat fillFormat, NamedValue parNode, MathReadContext context) {
        // A null node leaves the fill format unchanged.
        if (parNode != null) {
            switch (fillElementNames.indexOf(parNode.getName())) {
                case 0:
                    fillFormat.setFillType((byte) 0);
                    break;
                case 1:
                    SolidColorFill solidColorFill = (SolidColorFill) parNode.getValueAsParsableElement();
                    fillFormat.setFillType((byte) 1);
                    ColorConverter.readColorElement(fillFormat.getSolidFillColor(), solidColorFill.getColor());
                    return;
                case 2:
                    GradientFill gradientFill = (GradientFill) parNode.getValueAsParsableElement();
                    fillFormat.setFillType((byte) 2);
                    // The rotate flag is copied as it is, so an unset value read from the element
                    // stays unset.
                    fillFormat.setRotateWithShape(gradientFill.getRotWithShape());
                    GradientFormatXml.readGradient(fillFormat.getGradientFormat(), gradientFill);
                    return;
                case 3:
                    BlipFillProperties blipFillProperties = (BlipFillProperties) parNode.getValueAsParsableElement();
                    fillFormat.setFillType((byte) 4);
                    fillFormat.setRotateWithShape(blipFillProperties.getRotWithShape());
                    PictureFormatXml.readPicture(fillFormat.getPictureFillFormat(), blipFillProperties, context);
                    return;
                case 4:
                    PatternFill pattFill = (PatternFill) parNode.getValueAsParsableElement();
                    fillFormat.setFillType((byte) 3);
                    PatternFormatXml.readPattern(fillFormat.getPatternFormat(), pattFill);
                    return;
                case 5:
                    // grpFill only sets the type; it has no content to read.
                    fillFormat.setFillType((byte) 5);
                    return;
                default:
                    // Unknown names throw before the fill type is touched.
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concatAll("Unknown element \"", parNode.getName(), "\""));
            }
        }

    }


}
