/*
 * Copies a light rig between the model and its XML element in both directions. readFrom does
 * nothing for a null element and sets the rotation only when the element has one. writeTo writes
 * nothing when the light type is -1. It writes direction 1 in place of an unset direction of -1.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.GeoLocation;
import com.aspose.slides.internal.openxml.LightRigElement;

class LightRigConverter {

    public static void readFrom(ILightRig lightRig, LightRigElement scene3d) {
        if (scene3d == null) {
            return;
        }

        lightRig.setDirection(scene3d.getDirection());
        lightRig.setLightType(scene3d.getRig());
        if (scene3d.getRotation() != null) {
            lightRig.setRotation(scene3d.getRotation().getLatitude(),
                    scene3d.getRotation().getLongitude(),
                    scene3d.getRotation().getReverse());
        }

    }

    public static void writeTo(ILightRig lightRig, LightRigElement scene3d) {
        if (lightRig.getLightType() == -1) {
            return;
        }
        
        scene3d.setDirection(lightRig.getDirection() == -1 ? 1 : lightRig.getDirection());
        scene3d.setRig(lightRig.getLightType() == -1 ? 26 : lightRig.getLightType());

        float[] rotation = lightRig.getRotation();
        // An all-zero rotation creates no rotation node, so a rig without a rotation leaves the
        // element as it was.
        if (rotation != null && (rotation[0] != 0 || rotation[1] != 0 || rotation[2] != 0)) {
            GeoLocation geo = scene3d.getRotationNode().getOrCreate();
            geo.setLatitude(rotation[0]);
            geo.setLongitude(rotation[1]);
            geo.setReverse(rotation[2]);
        }
    }
}
