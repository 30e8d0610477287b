package com.aspose.slides;

/**
 * An element of a chart's object tree. Every element knows the element it belongs to, so code can
 * walk up from any element to the chart or another ancestor (see ChartUriHelper.findAncestor).
 * It is a component like any other (IParentComponent): the chain goes on above the chart, to its
 * slide and presentation. Elements may narrow the parent's type to IChartElement.
 */
public interface IChartElement extends IParentComponent {
}
