package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.odf.ConnectorElement2;

/**
 * Makes a connector of the slide from an ODF draw:connector: its frame spans the start point
 * (svg:x1, svg:y1) and the end point (svg:x2, svg:y2), flipped where the end lies left of or above
 * the start; its geometry follows draw:type; it takes its draw:style-name; and each end is glued
 * to the shape draw:start-shape and draw:end-shape name, when that shape was read already.
 */
class OdpConnectorBuilder
{
    static Shape buildConnector(ShapeCollection shapes, ConnectorElement2 element, OdpImportContext context)
    {
        if (shapes == null)
            throw new ArgumentNullException("shapes");

        if (element == null)
            throw new ArgumentNullException("element");

        float startX = (float) OdpHelpers.toPoints(element.getX1());
        float startY = (float) OdpHelpers.toPoints(element.getY1());
        float endX = (float) OdpHelpers.toPoints(element.getX2());
        float endY = (float) OdpHelpers.toPoints(element.getY2());

        Connector connector = shapes.getConnector();
        connector.setShapeType(toShapeType(element.getType()));
        connector.setRawFrame(new ShapeFrame(Math.min(startX, endX), Math.min(startY, endY),
                Math.abs(endX - startX), Math.abs(endY - startY),
                endX < startX ? (byte) 1 : (byte) 0, endY < startY ? (byte) 1 : (byte) 0, 0f));

        if (OdpHelpers.hasValue(element.getStyleName()))
        {
            StyleApplier.applyConnectorStyle(connector, element.getStyleName(), context);
        }

        Shape startShape = findShape(element.getStartShape(), context);
        if (startShape != null)
        {
            connector.setStartShapeConnectedTo(startShape);
            connector.setStartShapeConnectionSiteIndex(nearestSite(startShape, startX, startY));
        }

        Shape endShape = findShape(element.getEndShape(), context);
        if (endShape != null)
        {
            connector.setEndShapeConnectedTo(endShape);
            connector.setEndShapeConnectionSiteIndex(nearestSite(endShape, endX, endY));
        }

        return connector;
    }

    /**
     * The connector geometry of a draw:type (ConnectorTypeConverter's numbers), by its name: a
     * "line" is a straight connector, a "curve" a curved one; "standard" and "lines", which run in
     * straight pieces at right angles, and an absent type (the standard one) are bent connectors.
     */
    private static int toShapeType(int connectorType)
    {
        switch (connectorType)
        {
            case 3:
                return ShapeType.StraightConnector1;
            case 4:
                return ShapeType.CurvedConnector3;
            default:
                return ShapeType.BentConnector3;
        }
    }

    /** The shape read under the draw id, or null when there is none (yet). */
    private static Shape findShape(String drawId, OdpImportContext context)
    {
        if (!OdpHelpers.hasValue(drawId) || !context.getNamedShapes().containsKey(drawId))
            return null;

        return context.getNamedShapes().get_Item(drawId);
    }

    /**
     * The index of the shape's connection site nearest to the point where the connector ends, as
     * the glue point of the connector stands there; 0 for a shape without sites.
     */
    private static long nearestSite(Shape shape, float x, float y)
    {
        PointF2[] sites = shape.getConnectionSitesAndUpdate();
        long nearest = 0;
        double minDistance = Double.MAX_VALUE;
        for (int i = 0; i < sites.length; i++)
        {
            double dx = sites[i].getX() - x;
            double dy = sites[i].getY() - y;
            double distance = dx * dx + dy * dy;
            if (distance < minDistance)
            {
                minDistance = distance;
                nearest = i;
            }
        }

        return nearest;
    }
}
