package com.aspose.slides;

/**
 * The 3-D renderer of a shape inside a group: the shape is extruded as ExtrusionRenderer does,
 * with its fill and line resolved through the group's shapes that renderElements is given.
 */
class GroupShapeRenderer extends ExtrusionRenderer
{
	public GroupShapeRenderer(float dpi)
	{
		super(dpi);
	}

	/**
	 * Whether the shape belongs to a group.
	 */
	public static boolean canRender(GeometryShape shape)
	{
		return shape != null && shape.getParentGroup() != null;
	}
}
