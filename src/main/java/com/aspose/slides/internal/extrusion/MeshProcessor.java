/*
 * Runs validation and then optimization on a mesh in place.
 */
package com.aspose.slides.internal.extrusion;

final class MeshProcessor {

    public static void process(Mesh mesh) {
        new MeshValidator(mesh).validate();
        new MeshOptimizer(mesh).optimize();
    }
}
