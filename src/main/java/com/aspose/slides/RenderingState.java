/*
 * Holds mutable per-item rendering settings on top of AxisFormatBase: paint, alpha, index,
 * z-order, level, visibility, lock state and several extension-list references. Each instance also
 * carries a hash that is fixed at construction from a freshly created unique id. The class only
 * stores the values and does not validate them or relate them to each other.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtLst2;
import com.aspose.slides.internal.odf.ExtensionListData;
import com.aspose.slides.internal.odf.GapWidthElement;
import com.aspose.slides.ms.System.MathUtil;

class RenderingState extends AxisFormatBase {
    public final GapWidthElement getPaint(){return paint;}
    public final int getZOrder(){return zOrder;}
    public final int getHash(){return hash;}
    public final int getIndexValue(){return index;}
    public final double getAlpha(){return alpha;}
    public final void setAlpha(double value){alpha = value;}
    public final void setLevel(int value){level = value;}
    public final void setFontRef(ExtensionListData value){fontRef = value;}
    public final void setPaint(GapWidthElement value){paint = value;}
    public final void setLineStyle(ExtLst2 value){lineStyle = value;}
    public final void setLocked(boolean value){locked = value;}
    public final boolean isVisible(){return visible;}
    public final ExtensionListData getShapeRef(){return shapeRef;}
    public final void setHash(int value){hash = value;}
    public final void setSourceRef(ExtensionListData value){sourceRef = value;}
    public final void setOutline(ExtLst2 value){outline = value;}
    public final ExtLst2 getLineStyle(){return lineStyle;}
    public final ExtensionListData getFontRef(){return fontRef;}
    public final void setZOrder(int value){zOrder = value;}
    public final void setShapeRef(ExtensionListData value){shapeRef = value;}
    public final void setTextStyle(ExtLst2 value){textStyle = value;}
    public final void setVisible(boolean value){visible = value;}
    public final ExtensionListData getSourceRef(){return sourceRef;}
    public final void setIndex(int value){index = value;}
    public final void setEffects(ExtLst2 value){effects = value;}
    public final ExtLst2 getTextStyle(){return textStyle;}
    public final int getLevel(){return level;}
    public final ExtLst2 getOutline(){return outline;}
    public final boolean isLocked(){return locked;}
    public final ExtLst2 getEffects(){return effects;}
    /**
     * Hashes the string form of a new unique id and takes the absolute value, so separate
     * instances get unrelated hashes.
     */
    private int computeHash(){return MathUtil.abs(com.aspose.slides.ms.System.UniqueId.create().toString().hashCode());}
    /**
     * The hash is computed once here; only setHash changes it afterwards.
     */
    public RenderingState(){hash = computeHash();}
    private GapWidthElement paint;
    private double alpha;
    private int index;
    private ExtLst2 lineStyle;
    private ExtensionListData fontRef;
    private ExtLst2 textStyle;
    private ExtensionListData shapeRef;
    private ExtLst2 outline;
    private ExtensionListData sourceRef;
    private ExtLst2 effects;
    /**
     * New states start visible and unlocked.
     */
    private boolean visible = true;
    /**
     * -1 marks a level that has not been set.
     */
    private int level = -1;
    private boolean locked = false;
    /**
     * -1 marks a z-order that has not been set.
     */
    private int zOrder = -1;
    private int hash;
}
