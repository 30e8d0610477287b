package com.aspose.slides;

/**
 * The 3-D settings of a shape: camera, light rig, top and bottom bevels, extrusion and contour
 * (size in points and color), depth and surface material. getEffective gives them after
 * inheritance.
 */
public interface IThreeDFormat {
    IShapeBevel getBevelTop();

    IShapeBevel getBevelBottom();

    ICamera getCamera();

    ILightRig getLightRig();

    IColorFormat getContourColor();

    double getContourWidth();

    double getDepth();

    IColorFormat getExtrusionColor();

    double getExtrusionHeight();

    int getMaterial();

    IThreeDFormatEffectiveData getEffective();
}
