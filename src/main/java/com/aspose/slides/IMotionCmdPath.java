package com.aspose.slides;

import android.graphics.PointF;

/**
 * One step of the path of a motion effect: a command, its points and how those points are read.
 */
public interface IMotionCmdPath {
    /**
     * Indicates if the path is relative or absolute.
     */
    boolean isRelative();

    /**
     * Indicates if the path is relative or absolute.
     */
    void setRelative(boolean value);

    /**
     * Returns the command type of this step.
     */
    int getCommandType();

    /**
     * Sets the command type of this step.
     */
    void setCommandType(int value);

    /**
     * Gets the points.
     */
    PointF[] getPoints();

    /**
     * Sets the points.
     */
    void setPoints(PointF[] value);

    /**
     * Returns how the points are read.
     */
    int getPointsType();

    /**
     * Sets how the points are read.
     */
    void setPointsType(int value);
}
