package com.aspose.slides;

/**
 * A line that connects two shapes at their connection sites and follows them when they move.
 */
public interface IConnector extends IGeometryShape {
    IShape getStartShapeConnectedTo();

    void setStartShapeConnectedTo(IShape value);

    long getStartShapeConnectionSiteIndex();

    void setStartShapeConnectionSiteIndex(long value);

    IShape getEndShapeConnectedTo();

    void setEndShapeConnectedTo(IShape value);

    long getEndShapeConnectionSiteIndex();

    void setEndShapeConnectionSiteIndex(long value);

    /**
     * Lays the connector out again between the shapes it connects, by the shortest path.
     */
    void reroute();

    IConnectorLock getConnectorLock();
}
