package com.aspose.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.internal.graphics.ArgbColor;

import org.junit.Test;

/** Rules of colours and effects: tints, CSS colour text, equality of 3-D camera and light rig. */
public class ColorTintAndEffectComparersTest {
    /**
     * Keeps each ICamera value in a field; the constructor sets only the x rotation and leaves y
     * and z at 0, so two cameras can differ in rotation alone.
     */
    private static final class Camera implements ICamera {
        int type;
        float fov;
        float zoom;
        float[] rotation = new float[3];

        Camera(int type, float fov, float zoom, float rx) {
            this.type = type;
            this.fov = fov;
            this.zoom = zoom;
            this.rotation[0] = rx;
        }

        public int getCameraType() { return type; }
        public void setCameraType(int value) { type = value; }
        public float getFieldOfViewAngle() { return fov; }
        public void setFieldOfViewAngle(float value) { fov = value; }
        public float getZoom() { return zoom; }
        public void setZoom(float value) { zoom = value; }
        public float[] getRotation() { return rotation; }
        /**
         * setRotation replaces the array instead of writing into it, so an array handed out
         * earlier by getRotation keeps its old values.
         */
        public void setRotation(float x, float y, float z) { rotation = new float[] { x, y, z }; }
    }

    /**
     * Follows the same pattern as Camera, except that the constructor sets only the z rotation.
     */
    private static final class LightRig implements ILightRig {
        int direction;
        int type;
        float[] rotation = new float[3];

        LightRig(int direction, int type, float rz) {
            this.direction = direction;
            this.type = type;
            this.rotation[2] = rz;
        }

        public int getDirection() { return direction; }
        public void setDirection(int value) { direction = value; }
        public int getLightType() { return type; }
        public void setLightType(int value) { type = value; }
        public float[] getRotation() { return rotation; }
        public void setRotation(float x, float y, float z) { rotation = new float[] { x, y, z }; }
    }

    @Test
    public void tintMovesChannelsTowardWhiteOrScalesThemTowardBlackAndKeepsAlpha() {
        ArgbColor color = ArgbColor.fromArgb(0x80, 100, 0, 255);
        // A tint of 0 must return the very same object, not an equal copy.
        assertSame(color, ColorTintEffect.tint(color, 0f));
        // Positive: c + (255 - c) * t, cut to an integer; negative: c * (1 + t).
        assertEquals(0x80B17FFF, ColorTintEffect.tint(color, 0.5f).toArgb());
        // For the +0.5 tint above, red is 100 + 155 * 0.5 = 177.5, cut to 177 (0xB1), and green is
        // 0 + 255 * 0.5 = 127.5, cut to 127 (0x7F), while blue stays 255. For -0.25 each channel
        // is scaled by 0.75: 100 becomes 75 (0x4B), 0 stays 0, and 255 becomes 191.25, cut to 191
        // (0xBF). Alpha 0x80 is untouched in both.
        assertEquals(0x804B00BF, ColorTintEffect.tint(color, -0.25f).toArgb());
    }

    @Test
    public void cssColorTextScalesAlphaToOne() {
        // Alpha 0..255 is written as a fraction of 1, so 255 prints as 1 and 0 as 0, while the RGB
        // channels print unchanged.
        assertEquals("rgba(10, 20, 30, 1)", CssColorFormatter.toRgbaString(ArgbColor.fromArgb(255, 10, 20, 30)));
        assertEquals("rgba(10, 20, 30, 0)", CssColorFormatter.toRgbaString(ArgbColor.fromArgb(0, 10, 20, 30)));
    }

    @Test
    public void cameraAndLightRigAreComparedWithoutTheirRotation() {
        Camera camera = new Camera(5, 45f, 100f, 0f);
        Camera turned = new Camera(5, 45f, 100f, 30f);
        // The two cameras differ only in x rotation, and the comparer must treat them as equal
        // with the same hash. A change of zoom (100 to 90) or of camera type (5 to 6) must still
        // make them unequal.
        assertTrue(CameraComparer.instance.equals(camera, turned));
        assertEquals(CameraComparer.instance.getHashCode(camera), CameraComparer.instance.getHashCode(turned));
        assertFalse(CameraComparer.instance.equals(camera, new Camera(5, 45f, 90f, 0f)));
        assertFalse(CameraComparer.instance.equals(camera, new Camera(6, 45f, 100f, 0f)));

        LightRig rig = new LightRig(2, 3, 0f);
        LightRig turnedRig = new LightRig(2, 3, 45f);
        // Likewise the rigs differ only in z rotation, yet a direction of 1 instead of 2 still
        // counts.
        assertTrue(LightRigComparer.INSTANCE.equals(rig, turnedRig));
        assertEquals(LightRigComparer.INSTANCE.getHashCode(rig), LightRigComparer.INSTANCE.getHashCode(turnedRig));
        assertFalse(LightRigComparer.INSTANCE.equals(rig, new LightRig(1, 3, 0f)));
    }

    @Test
    public void aCopiedCameraResetsItsOwnRotationOnly() {
        CameraEffectiveDataImpl source = new CameraEffectiveDataImpl();
        source.rotation = new float[] { 10f, 20f, 30f };
        CameraEffectiveDataImpl copy = new CameraEffectiveDataImpl();
        // copyFrom followed by inheritLocal on the copy must zero the copy's rotation without
        // reaching the source, so the two cannot share one rotation array.
        copy.copyFrom(source);
        copy.inheritLocal();
        assertEquals(30f, source.getRotation()[2], 0f);
        assertEquals(0f, copy.getRotation()[2], 0f);
    }

    @Test
    public void aColorIsToldOnlyOfItsOwnTransformChanges() {
        final int[] changes = { 0 };
        // Both ColorFormats are built with the same arguments, so the only thing separating them
        // is which object the listener was added to.
        ColorFormat watched = new ColorFormat(null, 7);
        watched.listenerHolder.add(new ChangeCallback() {
            @Override
            public void onChanged() { changes[0]++; }
        });
        // Changing a second, unwatched ColorFormat must not fire the watched one's callback.
        new ColorFormat(null, 7).getColorTransform().add(5, 0.5f);
        assertEquals(0, changes[0]);
        watched.getColorTransform().add(5, 0.5f);
        assertEquals(1, changes[0]);
    }

    @Test
    public void aMasterThemeNoLongerHeldIsCollected() throws Exception {
        // a theme once listened on an event of the extra scheme collection class, which kept it
        java.lang.ref.WeakReference<MasterTheme> theme = new java.lang.ref.WeakReference<MasterTheme>(new MasterTheme(null));
        // The theme is held only by a weak reference. Collection is requested up to 50 times with
        // 10 ms pauses, stopping early once the reference is cleared, because one System.gc call
        // is not certain to collect.
        for (int i = 0; i < 50 && theme.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(theme.get());
    }

    @Test
    public void equalGlowsHashAlike() {
        Glow glow = new Glow(null);
        glow.setRadius(4);
        Glow same = new Glow(null);
        same.setRadius(4);
        // equals and hashCode must agree, or equal glows would land in different buckets of hashed
        // collections.
        assertEquals(glow, same);
        assertEquals(glow.hashCode(), same.hashCode());
    }

    @Test
    public void aTrackedArrayTakesAnotherArraysElements() {
        // The tracked array starts from a null array, and after restoreFrom it must hold the other
        // array's two values in order.
        TrackedArray<Float> pattern = new TrackedArray<Float>((Float[]) null);
        pattern.restoreFrom(new TrackedArray<Float>(new Float[] { 1f, 3f }));
        assertEquals(2, pattern.getValue().length);
        assertEquals(3f, pattern.getValue()[1], 0f);
    }
}
