package com.aspose.slides;

import com.aspose.slides.internal.odf.CameraElementData;
import com.aspose.slides.internal.odf.GeoLocation;
import com.aspose.slides.internal.odf.LengthElement;
import com.aspose.slides.internal.odf.PresetCameraMapper;
import com.aspose.slides.internal.odf.Scene3d;
import com.aspose.slides.internal.odf.Shape3DEffect;
import com.aspose.slides.internal.openxml.LightRigElement;

/**
 * Writes and reads a 3-D format as a scene (a:scene3d: camera and light rig) and shape 3-D
 * properties (a:sp3d: depth, extrusion height, contour width, material, bevels and the extrusion
 * and contour colours), and the flat text of a text body (a:flatTx) where the caller gives one.
 * The elements keep points and degrees as the format does. Only what the format defines is
 * written: a scene when the camera or the light rig has a type, shape properties when any of
 * their values is defined. The backdrop plane of a scene is neither read nor written.
 */
class ThreeDFormatPPTXSerialization
{
    public static abstract class GetThreeDFormat extends com.aspose.slides.ms.System.Delegate
    {
        public abstract IThreeDFormat invoke();
    }

    /** Whether the camera or the light rig has a type. */
    static boolean hasScene(IThreeDFormat format)
    {
        return format.getCamera().getCameraType() != -1 || format.getLightRig().getLightType() != -1;
    }

    /** Whether any of the values that a:sp3d holds is defined. */
    static boolean hasShape3D(IThreeDFormat format)
    {
        return format.getBevelTop().getBevelType() != -1 || format.getBevelBottom().getBevelType() != -1
            || !Double.isNaN(format.getDepth()) || !Double.isNaN(format.getExtrusionHeight())
            || !Double.isNaN(format.getContourWidth()) || format.getMaterial() != -1
            || format.getExtrusionColor().getColorType() != -1 || format.getContourColor().getColorType() != -1;
    }

    /**
     * Whether the format has anything to write: shape 3-D values, or, with withScene, a camera or
     * light rig. A null format has nothing.
     */
    public static boolean isDefined(IThreeDFormat format, boolean withScene)
    {
        if (format == null)
            return false;
        return hasShape3D(format) || (withScene && hasScene(format));
    }

    /** The same as isDefined (the name the chart writer uses). */
    public static boolean hasContent(IThreeDFormat format, boolean withScene)
    {
        return isDefined(format, withScene);
    }

    /**
     * Writes the scene through scene3dFactory and the shape properties through sp3dFactory, each
     * only when the format defines it, and the flat text through flatTextFactory when that is
     * given and the format keeps its text flat. A null format writes nothing.
     */
    public static void writeThreeDFormat(IThreeDFormat format, Scene3d.Scene3DFactory scene3dFactory,
        Shape3DEffect.Factory sp3dFactory, LengthElement.Factory flatTextFactory)
    {
        if (format == null)
            return;

        if (hasScene(format))
            writeScene(format, scene3dFactory.create());
        if (hasShape3D(format))
            writeShape3D(format, sp3dFactory.create());

        if (flatTextFactory != null && format instanceof ThreeDFormat)
        {
            ThreeDFormat.ExtraProperties extra = ((ThreeDFormat) format).getExtraProperties();
            if (extra.isEnabled())
                flatTextFactory.create().setValue(extra.getZRotation());
        }
    }

    /** The same as writeThreeDFormat (the name the chart writer uses). */
    public static void write(IThreeDFormat format, Scene3d.Scene3DFactory scene3dFactory,
        Shape3DEffect.Factory sp3dFactory, LengthElement.Factory flatTextFactory)
    {
        writeThreeDFormat(format, scene3dFactory, sp3dFactory, flatTextFactory);
    }

    /** The same as writeThreeDFormat (the name the chart writer uses). */
    public static void serialize(IThreeDFormat format, Scene3d.Scene3DFactory scene3dFactory,
        Shape3DEffect.Factory sp3dFactory, LengthElement.Factory flatTextFactory)
    {
        writeThreeDFormat(format, scene3dFactory, sp3dFactory, flatTextFactory);
    }

    /**
     * The schema wants both a camera and a light rig in a scene: a camera without a type is
     * written as orthographicFront, a light rig without one with the values LightRigConverter
     * falls back to (26 and direction 1).
     */
    private static void writeScene(IThreeDFormat format, Scene3d scene)
    {
        ICamera camera = format.getCamera();
        CameraElementData cameraElement = scene.getCameraNode().getOrCreate();
        cameraElement.setPresetType(camera.getCameraType() == -1
            ? PresetCameraMapper.indexOfPreset("orthographicFront") : camera.getCameraType());
        // An undefined (NaN) field of view or zoom keeps the element's default, which is not written.
        if (!Float.isNaN(camera.getFieldOfViewAngle()))
            cameraElement.setFieldOfView(camera.getFieldOfViewAngle());
        if (!Float.isNaN(camera.getZoom()))
            cameraElement.setZoom(camera.getZoom());
        float[] rotation = camera.getRotation();
        if (rotation != null)
        {
            GeoLocation geo = cameraElement.getRotationFactory().invoke();
            geo.setLatitude(rotation[0]);
            geo.setLongitude(rotation[1]);
            geo.setReverse(rotation[2]);
        }

        LightRigElement lightRigElement = scene.getLightRigNode().getOrCreate();
        if (format.getLightRig().getLightType() == -1)
        {
            lightRigElement.setRig(26);
            lightRigElement.setDirection(1);
        }
        else
        {
            LightRigConverter.writeTo(format.getLightRig(), lightRigElement);
        }
    }

    private static void writeShape3D(IThreeDFormat format, Shape3DEffect sp3d)
    {
        sp3d.setZ(format.getDepth());
        sp3d.setExtrusionHeight(format.getExtrusionHeight());
        sp3d.setContourWidth(format.getContourWidth());
        sp3d.setMaterial(format.getMaterial());
        ShapeBevelConverter.writeBevel(format.getBevelTop(), sp3d.getBevelTopParent());
        ShapeBevelConverter.writeBevel(format.getBevelBottom(), sp3d.getBevelBottomParent());
        ColorConverter.writeColorFormat(format.getExtrusionColor(), sp3d.getExtrusionColorFactory());
        ColorConverter.writeColorFormat(format.getContourColor(), sp3d.getContourColorFactory());
    }

    /**
     * Reads the scene, the shape properties and the flat text, each where given, into the format
     * the getter gives, which is called only when there is something to read.
     */
    public static void readThreeDFormat(GetThreeDFormat getThreeDFormat, Scene3d scene3d, Shape3DEffect sp3d,
        LengthElement flatText)
    {
        if (scene3d == null && sp3d == null && flatText == null)
            return;

        readThreeDFormat(getThreeDFormat.invoke(), scene3d, sp3d, flatText);
    }

    /**
     * Reads the scene, the shape properties and the flat text, each where given, into the format.
     * A value the element does not hold is read as not defined.
     */
    public static void readThreeDFormat(IThreeDFormat format, Scene3d scene3d, Shape3DEffect sp3d,
        LengthElement flatText)
    {
        if (scene3d != null)
        {
            CameraElementData cameraElement = scene3d.getCamera();
            if (cameraElement != null)
            {
                ICamera camera = format.getCamera();
                camera.setCameraType(cameraElement.getPresetType());
                camera.setFieldOfViewAngle(cameraElement.getFieldOfView());
                camera.setZoom(cameraElement.getZoom());
                GeoLocation rotation = cameraElement.getRotation();
                if (rotation != null)
                    camera.setRotation(rotation.getLatitude(), rotation.getLongitude(), rotation.getReverse());
            }
            LightRigConverter.readFrom(format.getLightRig(), scene3d.getLightRig());
        }

        if (sp3d != null)
        {
            ThreeDFormat target = (ThreeDFormat) format;
            target.setDepth(sp3d.getZ());
            target.setExtrusionHeight(sp3d.getExtrusionHeight());
            target.setContourWidth(sp3d.getContourWidth());
            target.setMaterial(sp3d.getMaterial());
            ShapeBevelConverter.readBevel(format.getBevelTop(), sp3d.getBevelTop());
            ShapeBevelConverter.readBevel(format.getBevelBottom(), sp3d.getBevelBottom());
            ColorConverter.readColorFormat(format.getExtrusionColor(), sp3d.getExtrusionColor());
            ColorConverter.readColorFormat(format.getContourColor(), sp3d.getContourColor());
        }

        if (flatText != null)
        {
            ThreeDFormat.ExtraProperties extra = ((ThreeDFormat) format).getExtraProperties();
            extra.setEnabled(true);
            extra.setZRotation((float) flatText.getValue());
        }
    }
}
