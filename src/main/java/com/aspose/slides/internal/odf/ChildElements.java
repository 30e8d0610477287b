/*
 * Declares, for an element holding a chart axis, the children every axis kind must supply and,
 * after those, children only some kinds supply. Most children come as a getter paired with a
 * factory that adds the child; the later optional pairs default to null. Callers that work on any
 * axis reach its children through these members without knowing the concrete kind.
 */
package com.aspose.slides.internal.odf;

/**
 * The children every chart axis (category, date, series and value axis) has, with the factories
 * that add them; each axis kind supplies these. The children of only some kinds come after them:
 * they return null unless the kind overrides them, so callers must handle null.
 */
public abstract class ChildElements extends ElementBase
{
    /**
     * getAxId, getScaling, getAxPos and getCrossAx come without a factory here, so these children
     * can't be added through this type.
     */
    public abstract IntValueElement3 getAxId();

    public abstract ScalingElement getScaling();

    public abstract BooleanElementData getDelete();

    public abstract BooleanElementData.Factory getDeleteFactory();

    public abstract ChartIntElement getAxPos();

    public abstract ChartLinesElement getMajorGridlines();

    public abstract ChartLinesElement.ChartLinesFactory getMajorGridlinesFactory();

    public abstract ChartLinesElement getMinorGridlines();

    public abstract ChartLinesElement.ChartLinesFactory getMinorGridlinesFactory();

    public abstract TitleElement getTitle();

    public abstract TitleElement.TitleFactory getTitleFactory();

    public abstract NumberFormat getNumFmt();

    public abstract NumberFormat.NumberFormatGetter getNumFmtFactory();

    public abstract TickMarkElement getMajorTickMark();

    public abstract TickMarkElement.TickMarkFactory getMajorTickMarkFactory();

    public abstract TickMarkElement getMinorTickMark();

    public abstract TickMarkElement.TickMarkFactory getMinorTickMarkFactory();

    public abstract TickLblPosElement getTickLblPos();

    public abstract TickLblPosElement.Factory getTickLblPosFactory();

    public abstract ShapeProperties getSpPr();

    public abstract ShapeProperties.Factory getSpPrFactory();

    public abstract TextBody getTxPr();

    public abstract TextBody.TextBodyAdder getTxPrFactory();

    public abstract IntValueElement3 getCrossAx();

    /**
     * The crossing child is a NamedValue, a local name paired with a value, so the form of element
     * read is kept rather than fixed to one type.
     */
    public abstract NamedValue getCrossing();

    /**
     * The factory takes the local name of the crossing element to create, so the caller picks
     * which form is added.
     */
    public abstract NamedValue.CreateNamedValueDelegate getCrossingFactory();

    public abstract ExtLstHolder getExtLst();

    /**
     * Unlike the other pairs, the extension list's factory is an ExtLstSetter rather than a
     * factory type.
     */
    public abstract ExtLstHolder.ExtLstSetter getExtLstSetter();

    /**
     * When a kind does not override these, both the getter and its factory return null, so a
     * caller can neither read nor create the child; the factory must be checked for null before it
     * is invoked.
     */
    public BooleanElementData getAuto()
    {
        return null;
    }

    public BooleanElementData.Factory getAutoFactory()
    {
        return null;
    }

    public LblAlgnElement getLblAlgn()
    {
        return null;
    }

    public LblAlgnElement.LblAlgnFactory getLblAlgnFactory()
    {
        return null;
    }

    public LblOffsetElementData getLblOffset()
    {
        return null;
    }

    public LblOffsetElementData.LblOffsetFactory getLblOffsetFactory()
    {
        return null;
    }

    public EnumValueElement getTickLblSkip()
    {
        return null;
    }

    public EnumValueElement.EnumValueFactory getTickLblSkipFactory()
    {
        return null;
    }

    public EnumValueElement getTickMarkSkip()
    {
        return null;
    }

    public EnumValueElement.EnumValueFactory getTickMarkSkipFactory()
    {
        return null;
    }

    /**
     * getNoMultiLvlLbl and getAuto both return BooleanElementData and share its Factory type, so
     * one factory type serves two different children.
     */
    public BooleanElementData getNoMultiLvlLbl()
    {
        return null;
    }

    public BooleanElementData.Factory getNoMultiLvlLblFactory()
    {
        return null;
    }

    /**
     * The base, major and minor time units share TimeUnitElementData and its factory, and each
     * kind overriding one of these pairs chooses independently whether to override the others.
     */
    public TimeUnitElementData getBaseTimeUnit()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getBaseTimeUnitFactory()
    {
        return null;
    }

    public TimeUnitElementData getMajorTimeUnit()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getMajorTimeUnitFactory()
    {
        return null;
    }

    public TimeUnitElementData getMinorTimeUnit()
    {
        return null;
    }

    public TimeUnitElementData.TimeUnitFactory getMinorTimeUnitFactory()
    {
        return null;
    }

    /**
     * Major and minor units are double-valued children, with a creator rather than a factory, and
     * are null unless overridden.
     */
    public ChartDoubleElement getMajorUnit()
    {
        return null;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getMajorUnitFactory()
    {
        return null;
    }

    public ChartDoubleElement getMinorUnit()
    {
        return null;
    }

    public ChartDoubleElement.ChartDoubleElementCreator getMinorUnitFactory()
    {
        return null;
    }

    /**
     * The last optional pairs, for crossBetween and display units, follow the same rule: null
     * getter and null factory unless a kind overrides them.
     */
    public CrossBetweenElement getCrossBetween()
    {
        return null;
    }

    public CrossBetweenElement.Factory getCrossBetweenFactory()
    {
        return null;
    }

    public DispUnitsData getDispUnits()
    {
        return null;
    }

    public DispUnitsData.DispUnitsFactory getDispUnitsFactory()
    {
        return null;
    }
}
