package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.ooxml.OptionalChild;
import com.aspose.slides.internal.serialization.EnumNames;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:sp3d element, the 3-D properties of a shape: its depth (z), extrusion height (extrusionH)
 * and contour width (contourW), written in EMU and given in points, NaN when absent; its material
 * (prstMaterial), numbered from 0 in the order of the schema (legacyMatte 0 ... softmetal 14), -1
 * when absent; then the children in the order of the schema: the top and bottom bevels
 * (a:bevelT, a:bevelB, see {@link BevelElement}), the extrusion and contour colours
 * (a:extrusionClr, a:contourClr, see {@link ColorElementData}) and an extension list. An absent
 * value is not written; a repeated child replaces the earlier one, other children are skipped.
 */
public class Shape3DEffect extends NameTableElement
{
    private static final FormatNameTable attributeNames = new FormatNameTable("z", "extrusionH", "contourW",
            "prstMaterial");
    private static final FormatNameTable childNames = new FormatNameTable("bevelT", "bevelB", "extrusionClr",
            "contourClr", "extLst");
    private static final EnumNames materials = new EnumNames(0, new String[] {"legacyMatte", "legacyPlastic",
            "legacyMetal", "legacyWireframe", "matte", "plastic", "metal", "warmMatte", "translucentPowder", "powder",
            "dkEdge", "softEdge", "clear", "flat", "softmetal"});

    private static final double EMU_PER_POINT = 12700.0;

    /** In points; NaN when absent. */
    private double z;
    private double extrusionHeight;
    private double contourWidth;
    /** -1 when absent. */
    private int material;
    private OptionalChild<BevelElement> bevelTop;
    private OptionalChild<BevelElement> bevelBottom;
    private OptionalChild<ColorElementData> extrusionColor;
    private OptionalChild<ColorElementData> contourColor;
    private ExtLst extLst;
    private BevelElement.Parent bevelTopParent;
    private BevelElement.Parent bevelBottomParent;
    private ColorElementData.ColorFactory extrusionColorFactory;
    private ColorElementData.ColorFactory contourColorFactory;

    public Shape3DEffect()
    {
        super(attributeNames, childNames);
        initialize();
    }

    public Shape3DEffect(XmlReader reader)
    {
        super(attributeNames, childNames);
        load(reader);
    }

    @Override
    protected void reset()
    {
        z = Double.NaN;
        extrusionHeight = Double.NaN;
        contourWidth = Double.NaN;
        material = -1;
        bevelTop = OptionalChild.of(BevelElement::new);
        bevelBottom = OptionalChild.of(BevelElement::new);
        extrusionColor = OptionalChild.of(ColorElementData::new);
        contourColor = OptionalChild.of(ColorElementData::new);
        extLst = null;
    }

    private static double toPoints(String value)
    {
        return XmlConvert.toInt64(value) / EMU_PER_POINT;
    }

    private static void writeLength(XmlWriter writer, String name, double points)
    {
        if (!Double.isNaN(points))
            writer.writeAttributeString(name, XmlConvert.toString(Math.round(points * EMU_PER_POINT)));
    }

    @Override
    protected void readAttribute(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                z = toPoints(reader.getValue());
                break;
            case 1:
                extrusionHeight = toPoints(reader.getValue());
                break;
            case 2:
                contourWidth = toPoints(reader.getValue());
                break;
            case 3:
                material = materials.indexOf(reader.getValue());
                break;
        }
    }

    @Override
    protected void readChild(int index, XmlReader reader)
    {
        switch (index)
        {
            case 0:
                bevelTop.set(new BevelElement(reader));
                break;
            case 1:
                bevelBottom.set(new BevelElement(reader));
                break;
            case 2:
                extrusionColor.set(new ColorElementData(reader));
                break;
            case 3:
                contourColor.set(new ColorElementData(reader));
                break;
            case 4:
                extLst = new ExtLst(reader);
                break;
        }
    }

    @Override
    protected void writeParts(String prefix, XmlWriter writer)
    {
        // the children are DrawingML elements (a:) under any parent prefix (dgm:scene3d, p:..., a:...)
        writeLength(writer, "z", z);
        writeLength(writer, "extrusionH", extrusionHeight);
        writeLength(writer, "contourW", contourWidth);
        if (material != -1)
            writer.writeAttributeString("prstMaterial", materials.nameOf(material));
        if (bevelTop.get() != null)
            bevelTop.get().writeContent("a", writer, "bevelT");
        if (bevelBottom.get() != null)
            bevelBottom.get().writeContent("a", writer, "bevelB");
        if (extrusionColor.get() != null)
            extrusionColor.get().writeContent("a", writer, "extrusionClr");
        if (contourColor.get() != null)
            contourColor.get().writeContent("a", writer, "contourClr");
        if (extLst != null)
            extLst.writeContent("a", writer, "extLst");
    }

    @Override
    protected void initDelegates()
    {
        bevelTopParent = new BevelElement.Parent()
        {
            @Override
            public BevelElement getOrCreateBevel()
            {
                return bevelTop.getOrCreate();
            }
        };
        bevelBottomParent = new BevelElement.Parent()
        {
            @Override
            public BevelElement getOrCreateBevel()
            {
                return bevelBottom.getOrCreate();
            }
        };
        extrusionColorFactory = new ColorElementData.ColorFactory()
        {
            @Override
            public ColorElementData create()
            {
                return extrusionColor.getOrCreate();
            }

            @Override
            public String getDelegateId()
            {
                return "Shape3DEffect.extrusionClr";
            }
        };
        contourColorFactory = new ColorElementData.ColorFactory()
        {
            @Override
            public ColorElementData create()
            {
                return contourColor.getOrCreate();
            }

            @Override
            public String getDelegateId()
            {
                return "Shape3DEffect.contourClr";
            }
        };
    }

    /** The depth (z) in points; NaN when absent. */
    public final double getZ()
    {
        return z;
    }

    public final void setZ(double value)
    {
        z = value;
    }

    /** The extrusion height in points; NaN when absent. */
    public final double getExtrusionHeight()
    {
        return extrusionHeight;
    }

    public final void setExtrusionHeight(double value)
    {
        extrusionHeight = value;
    }

    /** The contour width in points; NaN when absent. */
    public final double getContourWidth()
    {
        return contourWidth;
    }

    public final void setContourWidth(double value)
    {
        contourWidth = value;
    }

    /** The preset material, numbered from 0 in the order of the schema; -1 when absent. */
    public final int getMaterial()
    {
        return material;
    }

    public final void setMaterial(int value)
    {
        material = value;
    }

    /** The top bevel, or null when there is none. */
    public final BevelElement getBevelTop()
    {
        return bevelTop.get();
    }

    /** What makes the top bevel on demand. */
    public final BevelElement.Parent getBevelTopParent()
    {
        return bevelTopParent;
    }

    /** The bottom bevel, or null when there is none. */
    public final BevelElement getBevelBottom()
    {
        return bevelBottom.get();
    }

    /** What makes the bottom bevel on demand. */
    public final BevelElement.Parent getBevelBottomParent()
    {
        return bevelBottomParent;
    }

    /** The extrusion colour, or null when there is none. */
    public final ColorElementData getExtrusionColor()
    {
        return extrusionColor.get();
    }

    /** Makes the extrusion colour on demand. */
    public final ColorElementData.ColorFactory getExtrusionColorFactory()
    {
        return extrusionColorFactory;
    }

    /** The contour colour, or null when there is none. */
    public final ColorElementData getContourColor()
    {
        return contourColor.get();
    }

    /** Makes the contour colour on demand. */
    public final ColorElementData.ColorFactory getContourColorFactory()
    {
        return contourColorFactory;
    }

    /** The extension list, or null when there is none. */
    public final ExtLst getExtLst()
    {
        return extLst;
    }

    public final void setExtLst(ExtLst value)
    {
        extLst = value;
    }

    public abstract static class Factory extends DelegateBase
    {
        public abstract Shape3DEffect create();
        public abstract String getDelegateId();
    }

    public abstract static class Setter extends DelegateBase
    {
        public abstract void set(Shape3DEffect value);
        public abstract String getDelegateId();
    }
}
