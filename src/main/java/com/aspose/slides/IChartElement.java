package com.aspose.slides;

/**
 * An element of a chart's object tree. Every element knows the element it belongs to, so code can
 * walk up from any element to the chart or another ancestor (see ChartUriHelper.findAncestor).
 */
public interface IChartElement {
    /**
     * The element this one belongs to, or null at the top of the tree.
     */
    IChartElement getParent_Immediate();
}
