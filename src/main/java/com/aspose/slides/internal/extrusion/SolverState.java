/*
 * Holds an order and three matrices for position, velocity and acceleration. Each getter returns a
 * copy and each setter stores a copy, so callers never share a matrix with the state. A setter
 * given null throws NullPointerException from value.copy().
 */
package com.aspose.slides.internal.extrusion;

import com.aspose.slides.ms.System.DeepCloneable;

public class SolverState implements DeepCloneable, Cloneable
{
	private int order;
	private Matrix position = new Matrix();
	private Matrix velocity = new Matrix();
	private Matrix acceleration = new Matrix();

	@Override
	public final Object deepClone()
	{
		return copy();
	}

	public final Matrix getPosition()
	{
		return position.copy();
	}

	public final void setOrder(int value)
	{
		order = value;
	}

	public final void setPosition(Matrix value)
	{
		position = value.copy();
	}

	public final Matrix getAcceleration()
	{
		return acceleration.copy();
	}

	public final void setAcceleration(Matrix value)
	{
		acceleration = value.copy();
	}

	public final Matrix getVelocity()
	{
		return velocity.copy();
	}

	public final void setVelocity(Matrix value)
	{
		velocity = value.copy();
	}

	public final int getOrder()
	{
		return order;
	}

	/**
	 * super.clone copies order and the matrix references, so each non-null matrix is then replaced
	 * by its own copy. The catch cannot be reached, because the class implements Cloneable.
	 */
	protected Object copy()
	{
		SolverState solverState;
		try
		{
			solverState = (SolverState)super.clone();
			if (velocity != null)
				solverState.velocity = velocity.copy();
			if (position != null)
				solverState.position = position.copy();
			if (acceleration != null)
				solverState.acceleration = acceleration.copy();
			return solverState;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
