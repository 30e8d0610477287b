package com.aspose.slides;

/**
 * The locks of a connector.
 */
public interface IConnectorLock extends IBaseShapeLock {
}
