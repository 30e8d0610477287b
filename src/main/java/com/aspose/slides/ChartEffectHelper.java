/*
 * Copies a chart effect's build settings into the chart animation element of a target shape. Each
 * path first reaches that element by asking the shape's factory for "graphicEl" and then that
 * element's factory for "chart". When the new effect covers the whole chart and the batch already
 * holds an effect aimed at a single element of the same chart, applyChartBuild sets the build type
 * to 0. Otherwise it writes the series and category indexes and a build type derived from the
 * grouping.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.AnimationGraphicalObject;
import com.aspose.slides.internal.odf.ChartAnimation;
import com.aspose.slides.internal.odf.TargetShapeData;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartEffectHelper {
    /**
     * Maps build params to a build type. With an element index set, element grouping 0 gives 1 and
     * 1 gives 2; with no element index, grouping 0 gives 3 and 1 gives 4. Any other grouping
     * throws. Example: element index 2 with element grouping 1 yields 2.
     */
    private static byte getBuildType(ChartBuildParams buildParams) {
        int buildType;
        if (buildParams.getElementIndex() != -1) {
            switch (buildParams.getElementGroupingType()) {
                case 0:
                    buildType = 1;
                    break;
                case 1:
                    buildType = 2;
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
        } else {
            switch (buildParams.getGroupingType()) {
                case 0:
                    buildType = 3;
                    break;
                case 1:
                    buildType = 4;
                    break;
                default:
                    throw new ArgumentOutOfRangeException();
            }
        }

        return (byte) buildType;
    }

    private static void resetChartBuild(TargetShapeData targetShapeData) {
        ChartAnimation chartAnimation = (ChartAnimation) ((AnimationGraphicalObject) targetShapeData
                .getTargetShapeFactory().invoke("graphicEl").getValueAsParsableElement())
                .getAnimationFactory().invoke("chart").getValueAsParsableElement();
        // Build type 0 replaces whatever build type the element held before.
        chartAnimation.setBuildType((byte) 0);
    }

    public static void applyChartBuild(TargetShapeData targetShapeData, List<IEffect> batch, Effect newEffect,
                                       Chart parentChart) {
        // True only for a whole-chart effect added to a batch that already animates one element of
        // parentChart.
        if (canApplyChartBuild(batch, newEffect, parentChart)) {
            resetChartBuild(targetShapeData);
        } else {
            ChartAnimation chartAnimation = (ChartAnimation) ((AnimationGraphicalObject) targetShapeData
                    .getTargetShapeFactory().invoke("graphicEl").getValueAsParsableElement())
                    .getAnimationFactory().invoke("chart").getValueAsParsableElement();
            ChartBuildParams buildParams = newEffect.getChartBuildParams();
            // An element index goes into the series or the category slot depending on the element
            // grouping. Without one, both stored indexes are copied as they are, including -1.
            if (buildParams.getElementIndex() != -1) {
                switch (buildParams.getElementGroupingType()) {
                    case 0:
                        chartAnimation.setSeriesIndex(newEffect.getChartBuildParams().getElementIndex());
                        break;
                    case 1:
                        chartAnimation.setCategoryIndex(newEffect.getChartBuildParams().getElementIndex());
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
            } else {
                chartAnimation.setSeriesIndex(newEffect.getChartBuildParams().getSeriesIndex());
                chartAnimation.setCategoryIndex(newEffect.getChartBuildParams().getCategoryIndex());
            }

            // Written after the indexes; getBuildType rejects the same out-of-range groupings that
            // the branch above does.
            chartAnimation.setBuildType(getBuildType(buildParams));
        }
    }

    /**
     * Scans effects in order. It skips those whose chart is a different instance and returns true
     * at the first one that targets a single element. An empty list gives false. Each item is cast
     * to Effect.
     */
    private static boolean hasChartEffect(List<IEffect> effects, Chart chart) {
        Iterator<IEffect> x_iterator = effects.iterator();

        try {
            do {
                if (!x_iterator.hasNext()) {
                    return false;
                }

                Effect effect = (Effect) x_iterator.next();
                if (effect.getChartBuildParams().getChart() != chart) {
                    continue;
                }

                if (effect.getChartBuildParams().getElementIndex() != -1) {
                    return true;
                }
            } while (true);
        } finally {
            // Runs on both return paths, so the iterator is disposed whether or not a match was
            // found.
            if (TypeChecker.implementsType(x_iterator, IDisposable.class)) {
                ((IDisposable) x_iterator).dispose();
            }

        }
    }

    private static boolean canApplyChartBuild(List<IEffect> batch, Effect newEffect, Chart parentChart) {
        return isWholeChartEffect(newEffect) && hasChartEffect(batch, parentChart);
    }

    /**
     * Whole chart means the element, category and series indexes are all -1.
     */
    public static boolean isWholeChartEffect(Effect effect) {
        boolean isSeriesNotDefined = effect.getChartBuildParams().getElementIndex() == -1;
        boolean isCategoryNotDefined =
                effect.getChartBuildParams().getCategoryIndex() == -1 && effect.getChartBuildParams().getSeriesIndex() == -1;
        return isSeriesNotDefined && isCategoryNotDefined;
    }
}
