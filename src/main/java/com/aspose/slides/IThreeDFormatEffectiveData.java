package com.aspose.slides;

/**
 * Effective 3-D settings of a shape: camera, light rig, top and bottom bevels, extrusion and
 * contour (size in points and resolved ARGB color), depth and surface material.
 */
public interface IThreeDFormatEffectiveData {
    IShapeBevelEffectiveData getBevelTop();

    IShapeBevelEffectiveData getBevelBottom();

    ICameraEffectiveData getCamera();

    ILightRigEffectiveData getLightRig();

    Integer getContourColor();

    double getContourWidth();

    double getDepth();

    Integer getExtrusionColor();

    double getExtrusionHeight();

    int getMaterial();
}
