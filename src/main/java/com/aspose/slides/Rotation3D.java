/*
 * Keeps the 3D rotation settings attached to a chart: X and Y rotation, perspective, depth and
 * height percentages, and a right-angle flag. Setters with a range check throw
 * ArgumentOutOfRangeException and leave the old value in place. A new instance has zero rotations,
 * a false flag, perspective 30 and both percentages at 100. The parent and the RotationState
 * object are handed out by reference.
 */
package com.aspose.slides;

public class Rotation3D implements IRotation3D, IParentComponent
{
	/**
	 * rotationX and rotationY are package visible, so code in this package can assign them without
	 * the range checks in their setters.
	 */
	byte rotationX;
	int rotationY;
	private boolean rightAngleAxes;
	private byte perspective = 30;
	private int depthPercents = 100;
	private int heightPercents = 100;
	private RotationState rotationState = new RotationState();
	private IParentComponent parent;

	Rotation3D(Chart parent)
	{
		this.parent = parent;
	}

	RotationState getRotationState()
	{
		return rotationState;
	}

	@Override
	public int getDepthPercents()
	{
		return depthPercents;
	}

	@Override
	public int getHeightPercents()
	{
		return heightPercents;
	}

	@Override
	public IParentComponent getParent_Immediate()
	{
		return parent;
	}

	@Override
	public byte getPerspective()
	{
		return perspective;
	}

	@Override
	public boolean getRightAngleAxes()
	{
		return rightAngleAxes;
	}

	@Override
	public byte getRotationX()
	{
		return rotationX;
	}

	@Override
	public int getRotationY()
	{
		return rotationY;
	}

	@Override
	public void setDepthPercents(int value)
	{
		// Accepts 20 through 2000 inclusive; 2000 is stored and 2001 throws.
		if (com.aspose.slides.internal.types.TypeChecker.convertInt(value, 8) < 20 || com.aspose.slides.internal.types.TypeChecker.convertInt
			(value, 8) > 2000)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
				"Out of range [20; 2000] for new property value.");
		}
		depthPercents = value;
	}

	@Override
	public void setHeightPercents(int value)
	{
		// Accepts 5 through 500 inclusive; 4 or 501 throws.
		if (com.aspose.slides.internal.types.TypeChecker.convertInt(value, 8) < 5 || com.aspose.slides.internal.types.TypeChecker.convertInt
			(value, 8) > 500)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
				"Out of range [5; 500] for new property value.");
		}
		heightPercents = value;
	}

	@Override
	public void setPerspective(byte value)
	{
		// The byte is read as unsigned, so values up to 240 are accepted.
		if (com.aspose.slides.internal.types.TypeChecker.convertByte(value, 6) < 0 || com.aspose.slides.internal.types.TypeChecker.convertByte
			(value, 6) > 240)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
				"Out of range [0; 240] for new property value.");
		}
		perspective = value;
	}

	@Override
	public void setRightAngleAxes(boolean value)
	{
		rightAngleAxes = value;
	}

	@Override
	public void setRotationX(byte value)
	{
		// Checked directly on the signed byte, so -90 and 90 pass while 91 throws.
		if (value < -90 || value > 90)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
				"Out of range [-90; 90] for new RotationX property value.");
		}
		rotationX = value;
	}

	@Override
	public void setRotationY(int value)
	{
		// Accepts 0 through 360 inclusive, so a full turn of 360 is allowed alongside 0.
		if (com.aspose.slides.internal.types.TypeChecker.convertInt(value, 8) < 0 || com.aspose.slides.internal.types.TypeChecker.convertInt
			(value, 8) > 360)
		{
			throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(
				"Out of range [0; 360] for new RotationY property value.");
		}
		rotationY = value;
	}
}
