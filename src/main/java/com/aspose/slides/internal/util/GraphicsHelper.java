package com.aspose.slides.internal.util;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.BoundedImage;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Pen;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.StrokeBuilder;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.imaging.DrawAttributes;

public class GraphicsHelper
{

	public static boolean isSupported()
	{
		// Always false, so isRestricted is always false as well.
		return false;
	}

	public static boolean isSpecialMode()
	{
		int graphicsMode = PlatformDetector.getPlatformId();
		// Id 1 is the same id PlatformInfo treats as macOS.
		return graphicsMode == 1 || graphicsMode == 2;
	}

	public static boolean isRestricted()
	{
		return isSpecialMode() && isSupported();
	}

	public static BoundedImage createWrapper(ImageSource parent)
	{
		return new BoundedImage(parent);
	}

	/**
	*Creates a wrapper for the parent image sized to the given bounds.

		*@param parent Parent image.
		*@param bounds The bounds of the image.
		*/
	public static BoundedImage createWrapperWithBounds(ImageSource parent, int hints, RectangleConverter bounds, boolean auxParam)
	{
		// Only the size of bounds is kept; the wrapper rectangle always starts at 0,0.
		return new BoundedImage(parent, hints, new RectangleConverter(0,0,bounds.getWidth(), bounds.getHeight()));
	}
	
	public static TransformMatrix createState(Region grf, ImageWrapper parent)
	{
		return new TransformMatrix();
	}
	
	public static void renderBitmap(Bitmap2 image)
	{
		// On any other platform this does nothing.
		if (PlatformInfo.isMacOs && PlatformInfo.isNotWindows)
		{
			// Redraw the bitmap onto itself over a transparent background.
			ImageWrapper gr = ImageWrapper.fromImage(image);
			// png is disposed before gr, and both are disposed even when drawing throws.
			try 
			{  
				RectangleConverter bounds = new RectangleConverter(0, 0, image.getWidth(), image.getHeight()); 
				
				Bitmap2 png = image.cloneRegion(bounds.copy(), image.getPixelFormat());
				try
				{
					gr.clear(ArgbColor.fromArgb(0, 0, 0, 0).copy());
					gr.drawImage(png, bounds.copy(), bounds.copy(), 2);
				}
				finally { png.dispose(); }
			} 
			finally { if (gr != null) gr.dispose(); }
		}
	}



/**
 * Each helper below forwards directly to one call on its arguments.
 */
public static void drawVoidWithIndex(ImageWrapper imageWrapper, Matrix voidInstance, int indexRef) 
{
    imageWrapper.multiplyTransform(voidInstance, indexRef);
}


public static void drawFloat(ImageWrapper us, Region _this)
{
	us.setClip(_this);
}

public static void drawWithCase(ImageWrapper subCaseInstance, StrokeBuilder caseInstance, LineGeometry _this)
{
	// Stroking is filling the outline the pen widens the path into.
	LineGeometry outline = _this.deepClone(); outline.applyStroke(caseInstance); subCaseInstance.fillPath(caseInstance.getCanvas(), outline);
}

/** Strokes the path with the pen: fills the outline the pen widens it into; same as drawWithCase. */
public static void strokePath(ImageWrapper graphics, StrokeBuilder pen, LineGeometry path)
{
	drawWithCase(graphics, pen, path);
}

public static void drawFloatWithState(ImageWrapper us, Region _this, LineGeometry path, int mode)
{
	us.setClipCombined(_this, mode);
}

public static void drawClasses(ImageSource imageSource, PointF2[] points, RectangleF vbClass, int mode, DrawAttributes classInstance, ImageWrapper us)
{
	// points are the destination's upper-left, upper-right and lower-left corners; the source
	// rectangle is mapped onto that parallelogram for the time of the draw.
	float w = vbClass.getWidth(), h = vbClass.getHeight();
	Matrix map = new Matrix((points[1].getX() - points[0].getX()) / w, (points[1].getY() - points[0].getY()) / w,
			(points[2].getX() - points[0].getX()) / h, (points[2].getY() - points[0].getY()) / h, points[0].getX(), points[0].getY());
	Matrix saved = us.getTransform().copy();
	try
	{
		us.multiplyTransform(map, 0);
		us.drawImageBounds(imageSource, new RectangleF(0, 0, w, h), vbClass.copy(), mode);
	}
	finally { us.setTransform(saved); }
}


public static void attachVoid(LineGeometry centralClass, StrokeBuilder voidHandle)
{
	centralClass.applyStroke(voidHandle);
}

/** Turns path into the outline that pen strokes it with (its widened form). */
public static void widenPath(LineGeometry path, StrokeBuilder pen)
{
	path.applyStroke(pen);
}

/** As widenPath, for a device pen; only the pen's width shapes the outline. */
public static void applyPen(LineGeometry path, Pen pen)
{
	path.applyStroke(new StrokeBuilder(0xFF000000, pen.getWidth()));
}

public static Region assignOrCopy(ImageWrapper parent, Region target, Region source) 
{
   // An infinite target is not intersected; the result of source.copy() is returned instead.
   if (target.isInfinite()) 
   {
       return source.copy();
   }
   
   try 
   {
       // intersect modifies target in place. If it throws, the result falls back to a copy of
       // source, so callers must use the returned region.
       target.intersect(source);
   } 
   catch (RuntimeException e)
   {
       target = source.copy();
   }
   
   return target;
}


   public static Region createWithState(LineGeometry state, Matrix voidInstance) 
   {
       Region n = new Region(state);
       // The region is built from the path first, then transformed.
       n.transform(voidInstance);
       return n;
   }

  
   public static boolean restoreState(ImageWrapper us, Region clip, Matrix voidHandle, boolean withClip)
   {
	   boolean finalValue = false;
       // The current transform is saved so the clip can be applied untransformed. The saved
       // transform is then restored and voidHandle is multiplied on. The method always returns
       // false.
       Matrix savedTransform = us.getTransform().copy();
       us.resetTransform();
       
       if (withClip)
       {
    	   us.applyClip(clip.copy());
       }
       
       us.setTransform(savedTransform);
       us.multiplyTransform(voidHandle, 0);
        
       return finalValue;
   }
}
