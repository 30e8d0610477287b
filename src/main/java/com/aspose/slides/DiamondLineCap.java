/*
 * Animates a shape that grows from the frame center over a source image. onStart sizes the shape
 * from the frame diagonal, and apply redraws each frame at progress t, scaling that size by t.
 * When isFilled is true the shape is a circle; otherwise it is a four-point diamond built by
 * computeDiamondPoints into a reused array. Call setFilled before onStart, because onStart reads
 * the flag to size the shape.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.MathUtil;

class DiamondLineCap extends ShapeAnimation
{
   public DiamondLineCap(FrameSize frameSize)
   {
      super(frameSize.getSize());

      center = new PointF2(handle.getWidth() * 0.5f, handle.getHeight() * 0.5f);
      points = (PointF2[])ArrayUtil.unbox(ArrayUtil.createInstance(TypeChecker.getType(
         PointF2.class), 4));
   }

   public final void setFilled(boolean value)
   {
      filled = value;
   }

   public final boolean isFilled()
   {
      return filled;
   }

   // Writes the four corners of a diamond around the center into result.
   private static void computeDiamondPoints(PointF2[] result, PointF2 center,
      float halfDiagonal)
   {
      PointF2 off = center.copy();

      // Points go bottom, right, top, left; for center (2,1.5) and halfDiagonal 1 they are
      // (2,2.5), (3,1.5), (2,0.5), (1,1.5).
      PointF2.add(new PointF2(0, +halfDiagonal), off).copyTo(result[0]);
      PointF2.add(new PointF2(+halfDiagonal, 0), off).copyTo(result[1]);
      PointF2.add(new PointF2(0, -halfDiagonal), off).copyTo(result[2]);
      PointF2.add(new PointF2(-halfDiagonal, 0), off).copyTo(result[3]);
   }

   @Override
   public void onStart()
   {
      // Half the frame diagonal: a 3x4 frame gives 2.5, so a circle of that radius reaches the
      // corners.
      halfDiagonal = (float)(MathUtil.sqrt((double)handle.getWidth() *
         handle.getWidth() + (double)handle.getHeight() * handle.getHeight()) /
         2d);
      // A diamond must reach (w+h)/2 along its axes to cover the corners; 2.5 times sqrt 2 is
      // about 3.54, which is at least 3.5.
      if (!isFilled())
         halfDiagonal *= (float)MathUtil.sqrt(2d);
   }

   @Override
   public void apply(ImageWrapper graphics, float t)
   {
      float handleHalfDiagonal = t * halfDiagonal;

      path.reset();
      if (isFilled())
      {
         // The ellipse is given by its bounding square, of side twice the radius, centered on
         // center.
         path.addEllipse(center.getX() - handleHalfDiagonal, center.getY() -
            handleHalfDiagonal, handleHalfDiagonal + handleHalfDiagonal,
            handleHalfDiagonal + handleHalfDiagonal);
      }
      else
      {
         computeDiamondPoints(
            points,
            center.copy(),
            handleHalfDiagonal);
         path.addPolygon(points);
      }

      graphics.clear(ArgbColor.getDefaultColor().toArgb());
      graphics.drawImage(
         getSourceImage(),
         0,
         0);
      graphics.setClipCombined(new com.aspose.slides.internal.graphics.Region(path), 4);
      graphics.clear(ArgbColor.getDefaultColor().toArgb());
      // The clip is reset so later drawing on graphics is not limited by this frame's path.
      graphics.resetClip();
   }

   private boolean filled;
   private float halfDiagonal;
   private PointF2 center = new PointF2();
   private final PointF2[] points;
   private final LineGeometry path = new LineGeometry();
}
