/*
 * Converts between preset camera names and numbers through one shared name table. indexOfPreset
 * looks up a name and presetName turns a number back into a name. The two methods read the same
 * list and keep no other state.
 */
package com.aspose.slides.internal.odf;

public class PresetCameraMapper
{
    /**
     * Both methods take their numbers from this one table, so inserting, removing or reordering a
     * name changes what a stored number refers to. The names are listed in alphabetical order.
     */
    private static final com.aspose.slides.internal.serialization.NameTable presetNames
            = new com.aspose.slides.internal.serialization.NameTable(
        new String[]
        {
            "isometricBottomDown"
                ,    "isometricBottomUp"
                ,    "isometricLeftDown"
                ,    "isometricLeftUp"
                ,    "isometricOffAxis1Left"
                ,    "isometricOffAxis1Right"
                ,    "isometricOffAxis1Top"
                ,    "isometricOffAxis2Left"
                ,    "isometricOffAxis2Right"
                ,    "isometricOffAxis2Top"
                ,    "isometricOffAxis3Bottom"
                ,    "isometricOffAxis3Left"
                ,    "isometricOffAxis3Right"
                ,    "isometricOffAxis4Bottom"
                ,    "isometricOffAxis4Left"
                ,    "isometricOffAxis4Right"
                ,    "isometricRightDown"
                ,    "isometricRightUp"
                ,    "isometricTopDown"
                ,    "isometricTopUp"
                ,    "legacyObliqueBottom"
                ,    "legacyObliqueBottomLeft"
                ,    "legacyObliqueBottomRight"
                ,    "legacyObliqueFront"
                ,    "legacyObliqueLeft"
                ,    "legacyObliqueRight"
                ,    "legacyObliqueTop"
                ,    "legacyObliqueTopLeft"
                ,    "legacyObliqueTopRight"
                ,    "legacyPerspectiveBottom"
                ,    "legacyPerspectiveBottomLeft"
                ,    "legacyPerspectiveBottomRight"
                ,    "legacyPerspectiveFront"
                ,    "legacyPerspectiveLeft"
                ,    "legacyPerspectiveRight"
                ,    "legacyPerspectiveTop"
                ,    "legacyPerspectiveTopLeft"
                ,    "legacyPerspectiveTopRight"
                ,    "obliqueBottom"
                ,    "obliqueBottomLeft"
                ,    "obliqueBottomRight"
                ,    "obliqueLeft"
                ,    "obliqueRight"
                ,    "obliqueTop"
                ,    "obliqueTopLeft"
                ,    "obliqueTopRight"
                ,    "orthographicFront"
                ,    "perspectiveAbove"
                ,    "perspectiveAboveLeftFacing"
                ,    "perspectiveAboveRightFacing"
                ,    "perspectiveBelow"
                ,    "perspectiveContrastingLeftFacing"
                ,    "perspectiveContrastingRightFacing"
                ,    "perspectiveFront"
                ,    "perspectiveHeroicExtremeLeftFacing"
                ,    "perspectiveHeroicExtremeRightFacing"
                ,    "perspectiveHeroicLeftFacing"
                ,    "perspectiveHeroicRightFacing"
                ,    "perspectiveLeft"
                ,    "perspectiveRelaxed"
                ,    "perspectiveRelaxedModerately"
                ,    "perspectiveRight"

        }
        );

    /**
     * Answered entirely by presetNames; no other mapping is consulted.
     */
    public static int indexOfPreset(String presetName) {
        return presetNames.indexOf(presetName);
    }

    /**
     * Reverse of indexOfPreset over the same table. NameTable.getName decides what happens for a
     * number outside the list.
     */
    public static String presetName(int index) {
        return presetNames.getName(index);
    }
}
