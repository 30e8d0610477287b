package com.aspose.slides;

/**
 * Per-shape data of a connector kept between loading and saving (its format record, see
 * ShapeFormatBase).
 */
class ConnectorData extends ShapeFormatBase
{
    ConnectorData()
    {
    }
}
