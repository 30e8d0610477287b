package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Copies transitions of types 44 to 55, which share the p15:prstTrans element, between the
 * transition and the element: the element's prst attribute names the type. These types keep no
 * settings of their own (their value is an EmptyTransition), so invX and invY are neither read
 * nor written.
 */
class PresetTransitionConverter
{
    /**
     * The preset names of the prst attribute, in the order the file format's published standard
     * (MS-PPTX, CT_PresetTransition) lists them. The tree names no pairing of the twelve types with
     * the names, so they go in that declaration order, as the other transition types follow the
     * order of their elements in the schema (see SlideTransitionSerializer.transitionNames): the
     * name at position i is type 44 + i.
     */
    private static final FormatNameTable presetNames = new FormatNameTable("fallOver", "drape", "curtains", "wind",
            "prestige", "fracture", "crush", "peelOff", "pageCurlDouble", "pageCurlSingle", "airplane", "origami");

    private static final int FIRST_TYPE = 44;

    /**
     * Sets the transition's type from the element's preset name. A name missing from the table is
     * rejected with the name, as SlideTransitionSerializer rejects unknown transition elements.
     */
    public static void readTransition(ISlideShowTransition transition, PresetGeometry element)
    {
        int index = presetNames.indexOf(element.getPreset());
        if (index < 0)
        {
            throw new com.aspose.slides.exceptions.Exception(
                    StringUtil.concat("Unknown preset transition \"", element.getPreset(), "\""));
        }

        transition.setType(FIRST_TYPE + index);
    }

    /**
     * Writes the preset name of the transition's type, which must be one of 44 to 55.
     */
    public static void writeTransition(ISlideShowTransition transition, PresetGeometry element)
    {
        element.setPreset(presetNames.getName(transition.getType() - FIRST_TYPE));
    }
}
