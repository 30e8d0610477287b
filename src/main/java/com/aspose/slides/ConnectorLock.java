package com.aspose.slides;

/**
 * The locks of a connector.
 */
class ConnectorLock extends BaseShapeLock implements IConnectorLock
{
    ConnectorLock()
    {
    }
}
