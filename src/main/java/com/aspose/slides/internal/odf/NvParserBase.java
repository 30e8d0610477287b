package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a connection shape (nvCxnSpPr): its drawing properties (cNvPr)
 * and its connector properties (cNvCxnSpPr).
 */
public abstract class NvParserBase extends ElementBase {
    public abstract CNvPrElement getNvProps();

    public abstract ConnectorNonVisualProps getConnectorProps();
}
