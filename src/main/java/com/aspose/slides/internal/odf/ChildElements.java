package com.aspose.slides.internal.odf;

/**
 * Abstract set of accessors for child elements and their factories. Every subclass must supply the
 * abstract ones. The others return null unless overridden.
 */
public abstract class ChildElements extends ElementBase2
{
    public abstract ExtensionListData.ExtensionListSetter getInterfaceElement();

    public abstract ExtensionListData getVolatileElement();

    public abstract NamedValue getPublicElement();

    public abstract NamedValue.CreateNamedValueDelegate getReturnElement();

    public abstract ShapeProperties.Factory getWhileElement();

    public abstract ShapeProperties getThrowElement();

    public abstract TickLblPosElement getShortElement();

    public abstract TickLblPosElement.Factory getSuperElement();

    public abstract TitleElement getThisElement();

    public abstract TitleElement.TitleFactory getVoidElement();

    public abstract NumberFormat getBreakElement();

    public abstract TextBody getDoubleElement();

    public abstract TickMarkElement.TickMarkFactory getFloatElement();

    public abstract TickMarkElement.TickMarkFactory getConstElement();

    public abstract TickMarkElement getFinalElement();

    public abstract ChartLinesElement getGotoElement();

    public abstract ChartLinesElement getCharElement();

    public abstract IntValueElement3 getNativeElement();

    public abstract BooleanElementData getTryElement();

    public abstract IntValueElement3 getIntElement();

    public abstract NumberFormat.NumberFormatGetter getCatchElement();

    public abstract ChartIntElement getCaseElement();

    public abstract ChartLinesElement.ChartLinesFactory getLongElement();

    public abstract ChartLinesElement.ChartLinesFactory getElseElement();

    public abstract TickMarkElement getClassElement();

    /**
     * Returns null unless a subclass overrides it, so callers must handle null. The same holds for
     * every non-abstract accessor below.
     */
    public ChartElementData.Factory getBooleanElement()
    {
        return null;
    }

    public abstract ScalingElement getNewElement();

    public abstract BooleanElementData.Factory getByteElement();

    public EnumValueElement getPrivateElement()
    {
        return null;
    }

    public EnumValueElement.EnumValueFactory getPackageElement()
    {
        return null;
    }

    public EnumValueElement.EnumValueFactory getAbstractElement()
    {
        return null;
    }

    public LblOffsetElementData getDefaultElement()
    {
        return null;
    }

    public LblOffsetElementData.LblOffsetFactory getExtendsElement()
    {
        return null;
    }


    public TimeUnitElementData getProtectedElement()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getSlotA()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getSlotE()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getTransientElement()
    {
        return null;
    }

    public TimeUnitElementData getSlotD()
    {
        return null;
    }

    public BooleanElementData getStaticElement()
    {
        return null;
    }

    public BooleanElementData getContinueElement()
    {
        return null;
    }

    public TimeUnitElementData getSynchronizedElement()
    {
        return null;
    }

    public ChartDoubleElement getSlotB()
    {
        return null;
    }

    public ChartDoubleElement getImplementsElement()
    {
        return null;
    }

    public BooleanElementData.Factory getSwitchElement()
    {
        return null;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getInstanceofElement()
    {
        return null;
    }

    public BooleanElementData.Factory getStrictfpElement()
    {
        return null;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getSlotC()
    {
        return null;
    }

    public EnumValueElement getFinallyElement()
    {
        return null;
    }

    public CrossBetweenElement getSlotF()
    {
        return null;
    }

    public CrossBetweenElement.Factory getSlotG()
    {
        return null;
    }

    public ChartElementData getThrowsElement()
    {
        return null;
    }

    public DispUnitsData getSlotH()
    {
        return null;
    }

    public DispUnitsData.DispUnitsFactory getSlotI()
    {
        return null;
    }

    /**
     * Abstract, unlike the null-returning accessors above it, so every subclass must supply it.
     */
    public abstract TextBody.TextBodyAdder getImportElement();
}
