package com.aspose.slides.internal.extrusion;

/**
 * Something drawn from mesh triangles; it receives the attributes of each triangle corner. A body
 * shades with a texture sampler (the contact solver), the camera matrices (world, view and
 * projection) and a light whose specular power is the order.
 */
public abstract class Body implements Shader {
    /** The attributes of one corner of a mesh triangle. */
    public static class BodyInput {
        public final Vector3 vertex = new Vector3();
        public final Vector3 normal = new Vector3();
        public final Vector2 texCoord = new Vector2();
        /** The corner position (the same vector as vertex). */
        public final Vector3 orientation = vertex;
        /** The corner normal (the same vector as normal). */
        public final Vector3 force = normal;
        /** The texture coordinate (the same vector as texCoord). */
        public final Vector2 geometry = texCoord;
    }

    /** A texture coordinate read as the (u, v) pair a sampler takes. */
    public static final class TexCoord extends Vector2 {
        /** The u coordinate. */
        public final float restitution() {
            return getX();
        }

        /** The v coordinate. */
        public final float friction() {
            return getY();
        }
    }

    /** One transformed corner: projected position, normal in world space, view direction, uv. */
    public static class BodyState {
        public final Vector3 orientation = new Vector3();
        public final Vector3 linearVelocity = new Vector3();
        public final Vector3 angularVelocity = new Vector3();
        public final TexCoord geometry = new TexCoord();
    }

    /**
     * The light as a body reads it: direction (getAcceleration), ambient (getPosition), diffuse
     * (getVelocity) and specular (getTorque) colours, and the specular power (copy).
     */
    public static final class LightState {
        private final Light light;
        private final float power;

        public LightState(Light light, float power) {
            this.light = light == null ? Light.create() : light;
            this.power = power;
        }

        public final Vector3 getAcceleration() {
            return light.getDirection().normalize();
        }

        public final Vector3 getPosition() {
            return light.getAmbient();
        }

        public final Vector3 getVelocity() {
            return light.getDiffuse();
        }

        public final Vector3 getTorque() {
            return light.getSpecular();
        }

        /** The specular power. */
        public final float copy() {
            return power;
        }
    }

    /** Samples the texture at a corner's texture coordinate. */
    protected final Solver contact;
    protected final LightState state;
    /** The camera: world (acceleration), view (position) and projection (velocity) matrices. */
    protected SolverState massInverse;

    protected Body(Solver solver, SolverState camera, Light light, int order) {
        this.contact = solver;
        this.state = new LightState(light, order);
        this.massInverse = camera == null ? new SolverState() : camera;
    }

    /**
     * Sets the camera and rebuilds what the body caches from it (a subclass rebuilds its caches
     * for the camera given to the constructor itself, once its fields exist).
     */
    public final void setCamera(SolverState camera) {
        massInverse = camera;
        resetInertia();
    }

    public final SolverState getCamera() {
        return massInverse;
    }

    /** The colour of a corner that computeState has transformed. */
    @Override
    public abstract Transform computeTransform(BodyState input);

    /** Transforms one triangle corner. */
    @Override
    public abstract BodyState computeState(BodyInput input);

    /** Rebuilds the caches that depend on the camera. */
    protected abstract void resetInertia();
}
