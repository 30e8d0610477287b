package com.aspose.slides.internal.util;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.BoundedImage;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.StrokePen;
import com.aspose.slides.internal.drawing2d.LineGeometry;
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
	
	public static TransformMatrix createState(ClipRegion grf, ImageWrapper parent)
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
				
				BoundedImage png = new BoundedImage(image, bounds.copy());
				try
				{
					gr.clear(ArgbColor.fromArgb(0, 0, 0, 0).copy());
					gr.drawImage(png, bounds.copy());
				}
				finally { png.dispose(); }
			} 
			finally { if (gr != null) gr.dispose(); }
		}
	}



/**
 * Each helper below forwards directly to one call on its arguments.
 */
public static void drawVoidWithIndex(ImageWrapper imageWrapper, TransformMatrix voidInstance, int indexRef) 
{
    imageWrapper.multiplyTransformOrdered(voidInstance, indexRef);
}


public static void drawFloat(ImageWrapper us, ClipRegion _this)
{
	us.setClip(_this);
}

public static void drawWithCase(ImageWrapper subCaseInstance, StrokePen caseInstance, LineGeometry _this)
{
	subCaseInstance.drawPath(caseInstance, _this);
}

public static void drawFloatWithState(ImageWrapper us, ClipRegion _this, LineGeometry path, int mode)
{
	us.setClipCombined(_this, mode);
}

public static void drawClasses(ImageSource imageSource, PointF2[] points, RectangleF vbClass, int mode, DrawAttributes classInstance, ImageWrapper us)
{
	us.drawImagePoints(imageSource, points, vbClass.copy(), mode, classInstance);
}


public static void attachVoid(LineGeometry centralClass, StrokePen voidHandle)
{
	centralClass.applyPen(voidHandle);
}

public static ClipRegion assignOrCopy(ImageWrapper parent, ClipRegion target, ClipRegion source) 
{
   // An infinite target is not intersected; the result of source.copy() is returned instead.
   if (target.isInfinite(parent)) 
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


   public static ClipRegion createWithState(LineGeometry state, TransformMatrix voidInstance) 
   {
       ClipRegion n = new ClipRegion(state);
       // The region is built from the path first, then transformed.
       n.transform(voidInstance);
       return n;
   }

  
   public static boolean restoreState(ImageWrapper us, ClipRegion clip, TransformMatrix voidHandle, boolean withClip)
   {
	   boolean finalValue = false;
       // The current transform is saved so the clip can be applied untransformed. The saved
       // transform is then restored and voidHandle is multiplied on. The method always returns
       // false.
       TransformMatrix savedTransform = us.getTransform();
       us.resetTransform();
       
       if (withClip)
       {
    	   us.applyClip(clip.copy());
       }
       
       us.setTransform(savedTransform);
       us.multiplyTransform(voidHandle);
        
       return finalValue;
   }
}
