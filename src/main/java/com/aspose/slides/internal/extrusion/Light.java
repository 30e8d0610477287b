/*
 * Holds light parameters as vectors plus a spot angle; create supplies a default light, and
 * deepClone returns a clone whose vector fields have been reassigned. Every getter and setter
 * passes its vector through copy(), and copy treats each non-null vector field of the clone the
 * same way.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.ms.System.IDeepCloneable;

public class Light implements IDeepCloneable, Cloneable {
    /**
     * The defaults are an ambient of 0.1 on each channel, white diffuse and specular, a spot angle
     * of 45, position at the origin, and direction (-1,-3,-2) normalized, which is about
     * (-0.27,-0.80,-0.53).
     */
    static public Light create() {
        Light light = new Light();
        light.setAmbient(new Vector3(0.1f, 0.1f, 0.1f));
        light.setDiffuse(new Vector3(1.0f, 1.0f, 1.0f));
        light.setDirection(new Vector3(-1.0f, -3.0f, -2.0f).normalize().copy());
        light.setSpecular(new Vector3(1.0f, 1.0f, 1.0f));
        light.setSpotAngle(45);
        light.setPosition(new Vector3(0, 0, 0));
        return light;
    }

    protected Object copy() {
        try {
            // super.clone copies fields shallowly, so without the reassignments below both lights
            // would refer to the same vector objects.
            Light copy = (Light) super.clone();
            if (ambient != null) {
                copy.ambient = ambient.copy();
            }

            if (diffuse != null) {
                copy.diffuse = diffuse.copy();
            }

            if (direction != null) {
                copy.direction = direction.copy();
            }
            if (position != null) {
                copy.position = position.copy();
            }

            if (specular != null) {
                copy.specular = specular.copy();
            }

            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object deepClone() {
        return copy();
    }

    private Vector3 ambient = new Vector3();

    private Vector3 diffuse = new Vector3();

    private Vector3 direction = new Vector3();

    private Vector3 specular = new Vector3();

    private float spotAngle;

    public final Vector3 getAmbient() {
        return ambient.copy();
    }

    public final void setSpotAngle(float value) {
        spotAngle = value;
    }

    public final void setAmbient(Vector3 value) {
        ambient = value.copy();
    }

    public final Vector3 getDirection() {
        return direction.copy();
    }

    public final void setDirection(Vector3 value) {
        direction = value.copy();
    }

    public final Vector3 getDiffuse() {
        return diffuse.copy();
    }

    public final void setDiffuse(Vector3 value) {
        diffuse = value.copy();
    }

    public final Vector3 getSpecular() {
        return specular.copy();
    }

    public final void setSpecular(Vector3 value) {
        specular = value.copy();
    }

    public final float getSpotAngle() {
        return spotAngle;
    }

    private Vector3 position = new Vector3();

    public final void setPosition(Vector3 value) {
        position = value.copy();
    }

    /**
     * Normalizes the stored direction again, for example after setDirection was given an
     * unnormalized vector, and returns this so calls can be chained.
     */
    public final Light normalizeDirection() {
        setDirection(getDirection().normalize().copy());
        return this;
    }
}
