package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.items.PolyDrawItem;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.SystemArrays;

/// <summary>
/// Builds a path geometry from points with a type code per point and adds it to
/// the path being recorded or emits it.
/// </summary>
public abstract class PathPointRenderer extends ContextRenderer<MetafileRecord, RenderContext>
{
	protected PathPointRenderer(RenderStrategy<MetafileRecord, RenderContext> strategy)
	{
		super(strategy);
	}

	@Override
	public boolean canRender(MetafileRecord item, RenderContext context)
	{		
		return !context.isRecordingPath();	
	}

	protected abstract void emitPath(LineGeometry geometry, RenderContext context);

	@Override
	public void renderNode(MetafileRecord item, RenderContext context)
	{
		PolyDrawItem contour = (PolyDrawItem)item;

		// The unsigned point count is capped at the number of points present.
		PointF[] tmp = (PointF[])SystemArrays.unwrap(SystemArrays.createInstance(TypeChecker.typeOf(
			PointF.class),
			(int) Math.min(contour.getPointCount() & 0xFFFFFFFFL, contour.getPoints().length)));
		for(int i = 0; i < tmp.length; i++)
		{
			tmp[i] = contour.getPoints()[i].copy();
		}		
		// One type per point kept, so points and types stay the same length when the count caps
		// the points.
		byte[] tps = new byte[tmp.length];
		for (int i = 0; i < tps.length; i++ )
		{
			// translate the point type codes into path point types
			byte tp = 0;
			// A code with both bits 2 and 4 set gives 0, and bit 1 is ignored.
			if((contour.getTypes()[i] & 6) == 6)
			{
				tp = 0;
			}
			else
			{
				// The switch matches the code without the close bit, so 3 and 5 keep their line
				// or bezier type and also get 0x80.
				switch (contour.getTypes()[i] & 6)
				{
					case 2:
						tp = 1;
						break;
					case 4:
						tp = 3;
						break;
				}
				if ((contour.getTypes()[i] & 1) == 1)
					tp |= (byte)0x80;
			}
			tps[i] = tp;
		}

		LineGeometry lg = new LineGeometry(tmp, tps);
		if (context.isRecordingPath())
		{
			context.getPath().addPath(lg, false);
		}
		else
		{
			// Without a graphics target the geometry is dropped.
			if (context.getGraphics() != null)
			{
				emitPath(lg, context);
			}
		}
	}
}
