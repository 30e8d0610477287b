/*
 * Holds the three vertex indices of a gradient triangle as unsigned 32-bit values, set once at
 * construction and read back through getters.
 */
package com.aspose.slides.internal.emf;

/**
 * A GRADIENT_TRIANGLE: the vertex indices of the three corners.
 */
public class GradientTriangle extends EmfStruct {
	private final long vertex1;
	private final long vertex2;
	private final long vertex3;

	public GradientTriangle(long vertex1, long vertex2, long vertex3) {
		// Masking keeps the low 32 bits, so -1 becomes 4294967295.
		this.vertex1 = vertex1 & 0xFFFFFFFFL;
		this.vertex2 = vertex2 & 0xFFFFFFFFL;
		this.vertex3 = vertex3 & 0xFFFFFFFFL;
	}

	public final long getVertex1() {
		return vertex1;
	}

	public final long getVertex2() {
		return vertex2;
	}

	public final long getVertex3() {
		return vertex3;
	}
}
