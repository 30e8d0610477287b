/*
 * Integrates one body step from cached solver matrices. resetInertia builds two caches from
 * massInverse: an inertia matrix, the product of its acceleration, position and velocity matrices,
 * and a velocity vector, the diagonal of its position matrix. computeState maps a BodyInput into a
 * BodyState through these caches. computeTransform first lets contact resolve the geometry's
 * restitution and friction into a Transform. It then moves and orients that Transform only when
 * the body's speed along the negated acceleration is positive.
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.ms.System.MathUtil;

public final class Integrator extends Body
{
	private Matrix inertia = new Matrix();
	private Vector3 velocity = new Vector3();

	public Integrator(Solver solver, SolverState state, Light light, int order)
	{
		super(solver, state, light, order);
		// The caches are field initialisers of this class, so they exist only now, after the base
		// constructor has stored the camera.
		resetInertia();
	}

	@Override
	public Transform computeTransform(BodyState input)
	{
		Transform transform = new Transform();
		Transform[] output = new Transform[] { transform };
		// resolveContact writes its result into the one-element array, so the call works as an
		// out-parameter.
		contact.resolveContact(input.geometry.restitution(), input.geometry.friction(), output);
		// The result is copied back into transform because the resolver may put a different object
		// into the array.
		output[0].set(transform);

		Vector3 o = Vector3.negate(state.getAcceleration()).copy();
		float f = Geometry.magnitude(Vector3.dot(input.linearVelocity.copy(), o.copy()));
		Vector3 position = state.getPosition().copy();
		Vector3 orientation = new Vector3((float)0);
		// When f is zero, position stays at the state's position and orientation stays zero, so
		// only the contact transform applies.
		if (f > (float)0)
		{
			Vector3.add(position, Vector3.scale(state.getVelocity(), f)).copyTo(position);
			Geometry.wrap(position.copy()).copyTo(position);
			Vector3 m = Vector3.subtract(Vector3.multiply(f * 2.0F, input.linearVelocity), o).normalize().copy();
			Vector3.scale(state.getTorque(), (float)MathUtil.pow(Geometry.magnitude(Vector3.dot(m.copy(), input.angularVelocity.copy())), state.copy())).copyTo(orientation);
		}
		return Transform.combine(Transform.multiply(transform, position), orientation).copy();
	}

	@Override
	public BodyState computeState(BodyInput input)
	{
		BodyState state = new BodyState();
		// The cached inertia is used here, so resetInertia must run again whenever massInverse
		// changes.
		inertia.times(input.orientation.copy()).set(state.orientation);
		massInverse.getAcceleration().apply(input.force.copy()).copyTo(state.linearVelocity);
		input.geometry.copyTo(state.geometry);
		Vector3 m = massInverse.getAcceleration().transform(input.orientation.copy()).copy();
		Vector3.subtract(velocity, m).normalize().copyTo(state.angularVelocity);
		return state;
	}

	@Override
	protected void resetInertia()
	{
		// massInverse supplies the inputs for both caches.
		Matrix.multiply(Matrix.multiply(massInverse.getAcceleration(), massInverse.getPosition()), massInverse.getVelocity()).set(inertia);
		massInverse.getPosition().diagonal().toVector3().copyTo(velocity);
	}
}
