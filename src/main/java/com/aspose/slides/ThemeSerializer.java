package com.aspose.slides;

import com.aspose.slides.internal.odf.ByteAttributeConverter;
import com.aspose.slides.internal.odf.ColorMappingElement;

/**
 * Reads and writes the colour mapping of a master (its a:clrMap element): which theme colour
 * (dk1, lt1, ... folHlink) each slot (bg1, tx1, bg2, tx2, accent1 to 6, hlink, folHlink) takes.
 * The element numbers the theme colours through ByteAttributeConverter and the mapping through
 * ThemeColorMapping.themeColorNames; a colour passes from one to the other by its name. The layouts'
 * override mappings (p:clrMapOvr) go through ThemeLoader and ThemeOverrideWriter, which use the
 * slot readers here.
 */
class ThemeSerializer
{
    /**
     * The master's own mapping takes the element's, and the override mapping that the manager
     * starts with is switched off, so the mapping read is the one the master's colours go through.
     */
    static void readTheme(IMasterThemeManager themeManager, ColorMappingElement element)
    {
        BaseThemeManager manager = (BaseThemeManager) themeManager;
        readMapping(manager.colorMapping, element);
        manager.getOverrideColorMapping().setOverridden(false);
    }

    /** Writes the mapping the master's colours go through. */
    static void writeTheme(IMasterThemeManager themeManager, ColorMappingElement element)
    {
        writeMapping(((BaseThemeManager) themeManager).getThemeDataSource(), element);
    }

    /** Sets each slot of the mapping from the element. */
    static void readMapping(ThemeColorMapping mapping, ColorMappingElement element)
    {
        byte[] slots = new byte[] {
            element.getBg1(), element.getTx1(), element.getBg2(), element.getTx2(),
            element.getAccent1(), element.getAccent2(), element.getAccent3(),
            element.getAccent4(), element.getAccent5(), element.getAccent6(),
            element.getHlink(), element.getFolHlink()
        };
        for (int slot = 0; slot < slots.length; slot++)
        {
            mapping.setColorIndex(slot, toMappingValue(ByteAttributeConverter.format(slots[slot])));
        }
    }

    /** Sets each slot of the element from the mapping. */
    static void writeMapping(ThemeColorMapping mapping, ColorMappingElement element)
    {
        element.setBg1(toElementValue(mapping, 0));
        element.setTx1(toElementValue(mapping, 1));
        element.setBg2(toElementValue(mapping, 2));
        element.setTx2(toElementValue(mapping, 3));
        element.setAccent1(toElementValue(mapping, 4));
        element.setAccent2(toElementValue(mapping, 5));
        element.setAccent3(toElementValue(mapping, 6));
        element.setAccent4(toElementValue(mapping, 7));
        element.setAccent5(toElementValue(mapping, 8));
        element.setAccent6(toElementValue(mapping, 9));
        element.setHlink(toElementValue(mapping, 10));
        element.setFolHlink(toElementValue(mapping, 11));
    }

    /** The number of a theme colour name in ThemeColorMapping.themeColorNames. */
    private static byte toMappingValue(String name)
    {
        byte index = 0;
        while (!ThemeColorMapping.themeColorNames.getName(index).equals(name))
            index++;
        return index;
    }

    private static byte toElementValue(ThemeColorMapping mapping, int slot)
    {
        return ByteAttributeConverter.parse(ThemeColorMapping.themeColorNames.getName(mapping.getColorIndex(slot)));
    }
}
