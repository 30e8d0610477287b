/*
 * Holds one step of an animation motion path: a command type code, a points-type code, a relative
 * flag and the step's points. Points are stored as PointF2 and converted to and from PointF arrays
 * by the accessors.
 */
package com.aspose.slides;

import android.graphics.PointF;
import com.aspose.slides.internal.convert.PointArrayConverter;
import com.aspose.slides.internal.drawing.PointF2;

/**
 * Represents Animation MotionBehavior Path Step
 * 
 */
public class MotionCmdPath implements IMotionCmdPath {
    /**
     * These fields are package-visible, so code in the package can read and write them without the
     * accessors.
     */
    boolean relative;
    int commandType;
    int pointsType;
    PointF2[] points;

    MotionCmdPath(int commandType, PointF2[] points, int pointsType, boolean relative) {

        this.relative = relative;
        this.commandType = commandType;
        this.pointsType = pointsType;
        // A null points argument stays null. Otherwise only the array is cloned, so later
        // replacing entries in the caller's array does not change this step, though the point
        // objects themselves are shared.
        this.points = null;
        if (points != null) {
            this.points = points.clone();
        }
    }

    @Override
    public final int getCommandType() {
        return commandType;
    }

    /**
     * Gets the points.
     * 
     */
    @Override
    public final PointF[] getPoints() {
        return PointArrayConverter.toPointFArray(points);
    }

    @Override
    public final int getPointsType() {
        return pointsType;
    }

    /**
     * Indicates if the path is relative or absolute.
     * 
     */
    @Override
    public final boolean isRelative() {
        return relative;
    }

    @Override
    public final void setCommandType(int value) {
        commandType = value;
    }

    /**
     * Sets the points.
     * 
     */
    @Override
    public final void setPoints(PointF[] value) {
        points = PointArrayConverter.fromPointFArray(value);
    }

    @Override
    public final void setPointsType(int value) {
        pointsType = value;
    }

    /**
     * Indicates if the path is relative or absolute.
     * 
     */
    @Override
    public final void setRelative(boolean value) {
        relative = value;
    }

}
