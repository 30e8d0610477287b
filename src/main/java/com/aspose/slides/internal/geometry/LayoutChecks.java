/*
 * Static tests on placed nodes: layout is needed when the paragraph matrix is present and not the
 * identity, or the origin shape has children; hasAnyPart checks for a pen or brush.
 */
package com.aspose.slides.internal.geometry;

public class LayoutChecks
{
	public static boolean needsLayout(Placeable owner) 
	{
		return hasUnlockedNode(owner) || hasSpacing(owner);
	}
	
	public static boolean hasAnyPart(TextShape ts)
	{
		return ts.getPen() != null || ts.getBrush() != null;
	}
	
	public static boolean hasSpacing(Placeable owner) 
	{
		return (owner.getOrigin() != null) && (owner.getOrigin().getChildCount() != 0);
	}
	
	public static boolean hasUnlockedNode(Placeable owner) 
	{
		return (owner.getParagraph() != null) && (!owner.getParagraph().isIdentity());
	}
}
