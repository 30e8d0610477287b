package com.aspose.slides;

import com.aspose.slides.internal.odf.PresetConverter2;
import com.aspose.slides.ms.System.EnumNames;

/**
 * Helpers on shape geometry kinds.
 */
class ShapeUtil
{
    /**
     * The ShapeType of a preset geometry number (the numbering of PresetConverter2, prst
     * names in schema order). The two numberings part ways (the bent connectors, for one, stand
     * elsewhere in ShapeType), so the preset is matched by its name: "rect" gives ShapeType.Rect.
     * 0, the number PresetConverter2.parse gives a prst it does not know (a:prstGeom
     * prst="folderCorner", say), has no preset name and gives ShapeType.NotDefined; the loader
     * keeps such a shape's default type (PptxPresentationLoader.presetType).
     */
    static int toPresetType(int preset)
    {
        if (preset == 0)
            return ShapeType.NotDefined;
        return (int) EnumNames.parse(ShapeType.class, PresetConverter2.format(preset), true);
    }

    /**
     * The definition of the preset shape of a ShapeType number: its default adjust values (with
     * their names), guides, connection sites and paths, as Geometry2DPPTXUnsupportedProps'
     * getPresetProps gives it; null when the tree holds none for the preset.
     */
    static Geometry2DPPTXUnsupportedProps getUnsupportedProps(int preset)
    {
        Geometry2DPPTXUnsupportedProps props = new Geometry2DPPTXUnsupportedProps(null, null, null, null, null, null, null);
        props.setPreset(preset);
        return props.getPresetProps();
    }
}
