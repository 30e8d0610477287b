package com.aspose.slides;

/**
 * A segment of a GeometryPath. The data array is kept as passed.
 */
final class GeometryPathSegment implements IPathSegment {
    private final byte pathCommand;
    private final float[] pathData;

    GeometryPathSegment(byte pathCommand, float[] pathData) {
        this.pathCommand = pathCommand;
        this.pathData = pathData;
    }

    @Override
    public final byte getPathCommand() {
        return pathCommand;
    }

    @Override
    public final float[] getPathData() {
        return pathData;
    }
}
