/*
 * Converts a polygon-set record into one LineGeometry with a figure per polygon, then adds it to
 * the recorded path or passes it to emitPath. The polygons share one flat points array. The
 * per-polygon counts say how many consecutive points each polygon takes, and currentPoint tracks
 * where the next polygon starts.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.items.PolyPolygonItem;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.SystemArrays;

/// <summary>
/// Builds a path geometry from a set of polygons and adds it to the path being
/// recorded or emits it.
/// </summary>
public abstract class PathFillRenderer extends ContextRenderer<MetafileRecord, RenderContext>
{
	protected PathFillRenderer(RenderStrategy<MetafileRecord, RenderContext> strategy)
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
		PolyPolygonItem contour = ((PolyPolygonItem) item);

		// The geometry's mode comes from the context's polygon fill mode: 1 maps to 0, and any
		// other value maps to 1.
		LineGeometry lg = new LineGeometry((context.getPolyFillMode() == 1L ? 0 : 1));

		int currentPoint = 0;
		// The loop runs to the smaller of the unsigned polygon count and the length of the counts
		// array.
		for (int i = 0; i < (contour.getPolygonCount() & 0xFFFFFFFFL) && i < contour.getPointCounts().length; i++)
		{
			int numPoints = contour.getPointCounts()[i];
			// The loop stops at the first negative count or the first count needing more points
			// than remain, and polygons already added stay. With counts {3,4} and 6 points, the
			// first polygon uses points 0 to 2 and the second is dropped.
			if (numPoints < 0 || numPoints > contour.getPoints().length - currentPoint)
			{
				break;
			}
			PointF2[] points = (PointF2[])SystemArrays.unwrap(SystemArrays.createInstance(TypeChecker.typeOf(PointF2.class), numPoints));

			for (int j = 0; j < numPoints; j++)
			{
				points[j] = contour.getPoints()[currentPoint + j].copy();
			}

			lg.addLines(points);
			lg.endFigure();
			currentPoint += numPoints;
		}
		
		if (context.isRecordingPath())
		{
			context.getPath().addPath(lg, false);
		}
		else
		{
			emitPath(lg, context);
		}
	}

}
