/*
 * Operations a solver offers: stepping, setting mass, clearing forces and resolving contacts into
 * a one-element Transform array.
 */
package com.aspose.slides.internal.extrusion;

public interface Solver
{
	void step();
	void setMass(float mass);
	void resolveContact(float restitution, float friction, Transform[] transform);
	void clearForces();
}
