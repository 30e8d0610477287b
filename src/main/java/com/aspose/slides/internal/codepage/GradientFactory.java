/*
 * Static helpers that turn PDF shading resources into gradient descriptions. Axial and radial
 * shadings become LinearGradientInfo and RadialGradientInfo, whose constructors call buildColors
 * to sample the shading's color function. findRasterImage pulls the first image out of a resource
 * owner. Each create method returns null when the shading type number and class do not both match.
 */
package com.aspose.slides.internal.codepage;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.contentstream.TransformMatrixUtil;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.pdfxobjects.ImageLoaderBase;
import com.aspose.slides.internal.pdfxobjects.RasterImage;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.pdfobjects.ResourceOwner;
import com.aspose.slides.internal.pdfobjects.ShadingResource;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.shading.AxialShading;
import com.aspose.slides.internal.shading.RadialShading;
import com.aspose.slides.internal.shading.Shading;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class GradientFactory {

    /**
     * Evaluates the color function once per offset and builds one color per offset, in the same
     * order, from the first three outputs scaled from 0..1 to 0..255; the function must return at
     * least three values.
     */
    public static List<ArgbColor> buildColors(float[] offsets, PdfFunction colorSpace) {
        int colorPointsNumber = offsets.length;

        List<ArgbColor> colors = new List<ArgbColor>(offsets.length);
        for (int i = 0; i < colorPointsNumber; i++) {
            float[] colorArray = colorSpace.evaluate(new float[]{offsets[i]});
            // Alpha is fixed at 255; an output of 0.5 becomes 127.5 before toInt turns it into the
            // channel value.
            colors.addItem(ArgbColor.fromArgb(255, TypeChecker.toInt(colorArray[0] * 255, 13),
                    TypeChecker.toInt(colorArray[1] * 255, 13),
                    TypeChecker.toInt(colorArray[2] * 255, 13)).copy().copy());
        }
        return colors;
    }

    /**
     * Looks only at the first of the owner's image resources: it is returned when it is a
     * RasterImage, and null comes back otherwise or when there are no images.
     */
    public static RasterImage findRasterImage(ResourceOwner shading) {
        Iterator iterator = shading.getResources().getImages().getValues().iterator();
        ImageLoaderBase imageLoaderBase;
        try {
            if (iterator.hasNext()) {
                imageLoaderBase = (ImageLoaderBase) iterator.next();
            } else {
                imageLoaderBase = null;
            }
        } finally {
            if (TypeChecker.isAssignable(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        if (imageLoaderBase != null && TypeChecker.isType(imageLoaderBase, RasterImage.class)) {
            return TypeChecker.cast(imageLoaderBase, RasterImage.class);
        }
        return null;
    }

    public static LinearGradientInfo createAxialShading(ShadingResource shadingWrapper, Matrix matrix) {
        Shading shading = shadingWrapper.getShading();
        // Type 2 must also be an AxialShading instance; anything else falls through to null.
        if (shading.getShadingType() == 2 && TypeChecker.isType(shading, AxialShading.class)) {
            AxialShading axialShadingParams = TypeChecker.cast(shading, AxialShading.class);
            CosArray axialShadingInputParams = axialShadingParams.getCoords();
            // Coords are read as x0, y0, x1, y1, giving the gradient's start and end points, to
            // which the caller's matrix is then applied.
            PointF2[] startEnd = new PointF2[]{new PointF2(axialShadingInputParams.getFloat(0), axialShadingInputParams.getFloat(1)),
                    new PointF2(axialShadingInputParams.getFloat(2), axialShadingInputParams.getFloat(3))};

            matrix.transformPoints(startEnd);

            PdfFunction colorSpace = axialShadingParams.getFunction();
            CosArray domain = axialShadingParams.getDomain();
            return new LinearGradientInfo(startEnd[0].copy(), startEnd[1].copy(),
                    colorSpace, domain);
        }
        return null;
    }

    public static RadialGradientInfo createRadialShading(ShadingResource shadingWrapper, Matrix matrix) {
        Shading shading = shadingWrapper.getShading();
        if (shading.getShadingType() == 3 && TypeChecker.isType(shading, RadialShading.class)) {
            RadialShading radialShadingParams = TypeChecker.cast(shading, RadialShading.class);
            // The base object must be a CosDictionary, or the cast throws ClassCastException.
            Matrix shadingMatrix = TransformMatrixUtil.parseMatrix(((CosDictionary) shadingWrapper.getBaseObject()).get(CosName.matrix()));
            CosArray radialShadingInputParams = radialShadingParams.getCoords();
            // Coords are read as x0, y0, r0, x1, y1, r1: indices 0, 1 and 3, 4 give the two circle
            // centers, which go through the shading's own matrix first and then the caller's
            // matrix.
            PointF2[] input = new PointF2[]{new PointF2(radialShadingInputParams.getFloat(0), radialShadingInputParams.getFloat(1)),
                    new PointF2(radialShadingInputParams.getFloat(3), radialShadingInputParams.getFloat(4))};

            shadingMatrix.transformPoints(input);
            matrix.transformPoints(input);
            // Radii are scaled only by the first element of the shading matrix, not by the
            // caller's matrix; with r0 = 10 and that element 2, startR is 20.
            float startR = radialShadingInputParams.getFloat(2) * shadingMatrix.getElements()[0];
            float endR = radialShadingInputParams.getFloat(5) * shadingMatrix.getElements()[0];

            PdfFunction colorSpace = radialShadingParams.getFunction();
            CosArray domain = radialShadingParams.getDomain();
            return new RadialGradientInfo(input[0].copy(), startR,
                    input[1].copy(), endR, colorSpace, domain);
        }
        return null;
    }
}
