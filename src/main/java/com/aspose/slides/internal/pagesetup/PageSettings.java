/*
 * Holds the layout settings for a single page, mostly as plain fields with getters and setters.
 * createDefault builds an instance sized to the screen, falling back to a fixed size, and then
 * derives the origin and rotation from that size. Size and origin are written into this object's
 * own FrameSize fields through copyTo, and their getters return those same instances, so changes
 * made through a getter change the settings.
 */
package com.aspose.slides.internal.pagesetup;

import com.aspose.slides.exceptions.SystemException;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.units.UnitMetrics;

public final class PageSettings
{
	public static PageSettings createDefault()
	{	
		PageSettings settings = new PageSettings();
		settings.setResolution(7);		
		
		try 
		{
			// If querying the screen throws SystemException, a fixed size of 1024 by 768 is used
			// instead.
			settings.applySize(defaultSize().copy());			
		}
		catch (SystemException ex) 
		{
			settings.applySize(new FrameSize(1024, 768));			
		}
		
		// The origin must be applied after the size is final, because it is taken from that size.
		settings.applyOrigin(settings.getSize().copy());
        // Rotation is 1 for landscape or square sizes and 0 for portrait. For example, 1024 by 768
        // gives 1 and 768 by 1024 gives 0.
        settings.setRotation(settings.getSize().getWidth() >= settings.getSize().getHeight() ? 1 : 0);
        return settings;
	}

	private static FrameSize defaultSize()
	{
		return com.aspose.slides.internal.util.ScreenInfo.getScreenSize();
	}
	
	private int pageIndex;
	
	private int resolution;
	
	private int rotation;
	
	/**
	 * The instance is created here so that applySize and applyOrigin always have a target for
	 * copyTo. Neither method replaces the field, so the instance never changes.
	 */
	private FrameSize size = new FrameSize();
	
	private FrameSize origin = new FrameSize();
	
	private Spacing spacing = new Spacing();
	
	private UnitMetrics unitMetrics = new UnitMetrics(96f, 17);	
	
	private boolean autoFit = false;
	
	/**
	 * Gets the unitMetrics.
	 */
	public final UnitMetrics getUnitMetrics()
	{
		return unitMetrics;
	}
	
	/**
	 * Gets the pageIndex.
	 */
	public final int getPageIndex()
	{
		return pageIndex;
	}
	
	public static class Spacing
	{
		private int top;
		
		private int left;
		
		private int bottom;
		
		public Spacing()
		{
			// A new Spacing starts with top set to 8 and bottom and left set to 0.
			setTop(8);
			setBottom(0);
			setLeft(0);
		}
		
		/**
		 * Gets the top.
		 */
		public final int getTop()
		{
			return top;
		}
		
		/**
		 * Sets the top.
		 */
		public final void setTop(int value)
		{
			this.top = value;
		}
		
		
		/**
		 * Gets the left.
		 */
		public final int getLeft()
		{
			return left;
		}
		
		/**
		 * Sets the left.
		 */
		public final void setLeft(int value)
		{
			this.left = value;
		}
		
		
		/**
		 * Gets the bottom.
		 */
		public final int getBottom()
		{
			return bottom;
		}
		
		/**
		 * Sets the bottom.
		 */
		public final void setBottom(int value)
		{
			this.bottom = value;
		}
	}
	
	public final boolean isAutoFit()
	{
		return autoFit;
	}
	
	/**
	 * Sets the resolution.
	 */
	public final void setResolution(int value)
	{
		this.resolution = value;
	}
	
	/**
	 * Sets the unitMetrics.
	 */
	public final void setUnitMetrics(UnitMetrics value)
	{
		this.unitMetrics = value;
	}
	
	public final void applySize(FrameSize size)
	{
		size.copyTo(this.size);
	}
	
	public final FrameSize getSize()
	{
		return size;
	}
	
	/**
	 * Sets the pageIndex.
	 */
	public final void setPageIndex(int value)
	{
		this.pageIndex = value;
	}
	
	/**
	 * Gets the resolution.
	 */
	public final int getResolution()
	{
		return resolution;
	}
	
	/**
	 * Sets the rotation.
	 */
	public final void setRotation(int value)
	{
		this.rotation = value;
	}
	
	public final void applyOrigin(FrameSize origin)
	{
		origin.copyTo(this.origin);
	}
	
	/**
	 * Gets the rotation.
	 */
	public final int getRotation()
	{
		return rotation;
	}
	
	/**
	 * Gets the origin.
	 */
	public final FrameSize getOrigin()
	{
		return origin;
	}
	
	/**
	 * Gets the spacing.
	 */
	public final Spacing getSpacing()
	{
		return spacing;
	}
}
