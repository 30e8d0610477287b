package com.aspose.slides;

import com.aspose.slides.internal.odf.ConnectorShape;

/**
 * Reads and writes the connection shapes of a chart's drawing (cdr:cxnSp, among the user shapes
 * of a chart) through the connector reading of PptxPresentationLoader and the connector writing
 * of PptxPresentationWriter: geometry, frame, name, style, fill and outline. Which shapes a
 * connector joins is not read or written, as there.
 */
class ConnectorSerializer
{
    private ConnectorSerializer()
    {
    }

    /**
     * Reads a chart drawing's connection shape into a connector that stands in its collection
     * already, of the shape type of its geometry (a straight line when not given); a geometry no
     * connector takes leaves the connector's own shape type.
     */
    static void readConnector(Connector connector, ConnectorShape element, LayoutRenderer renderer)
    {
        int shapeType = PptxPresentationLoader.presetType(element.getShapeProps(), ShapeType.Line);
        if (Connector.validShapeTypes.containsKey(shapeType))
        {
            connector.setShapeType(shapeType);
        }
        PptxPresentationLoader.readConnector(connector, element, renderer.getReadContext());
    }

    /** Writes the connector into a chart drawing's connection shape, under the next shape id of the context. */
    static void writeConnector(IConnector connector, ConnectorShape element, PptxSerializationContext context)
    {
        new PptxPresentationWriter(context).writeConnector((Connector) connector, element, context.nextShapeId());
    }
}
