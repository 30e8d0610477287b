/*
 * Copies a glyph-run record's points and hands them to the recorded path through addGlyphPoints
 * while path recording is on. Otherwise they go to the subclass hook emitGlyphs. canRender allows
 * this renderer only when no path is being recorded.
 */
package com.aspose.slides.internal.rendererbases;

import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.items.GlyphRunItem;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.renderers.ContextRenderer;
import com.aspose.slides.internal.renderers.RenderStrategy;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.SystemArrays;

/// <summary>
/// Collects the points of the item and adds them to the path being recorded, or
/// emits them when a graphics target is present.
/// </summary>
public abstract class GlyphRunRenderer extends ContextRenderer<MetafileRecord, RenderContext>
{
	protected GlyphRunRenderer(RenderStrategy<MetafileRecord, RenderContext> strategy)
	{
		super(strategy);
	}

	@Override
	public boolean canRender(MetafileRecord item, RenderContext context)
	{
		return !context.isRecordingPath();	
	}

	protected abstract void emitGlyphs(PointF[] points, RenderContext context);

	@Override
	public void renderNode(MetafileRecord item, RenderContext context)
	{
		GlyphRunItem contour = (GlyphRunItem)item;
		// The array is sized as the unsigned point count capped by the stored points, so count 10
		// with 4 points gives 4 copies.
		PointF[] tmp = (PointF[])SystemArrays.unwrap(SystemArrays.createInstance(TypeChecker.typeOf(
			PointF.class),
			(int) Math.min(contour.getPointCount() & 0xFFFFFFFFL, contour.getPoints().length)));
		for(int i = 0; i < tmp.length; i++)
		{
			tmp[i] = contour.getPoints()[i].copy();
		}
		if (context.isRecordingPath())
		{
			context.getPath().addGlyphPoints(tmp);
		}
		else if(context.getGraphics() != null)
		{
			// This is reached only when nothing is being recorded and a graphics target exists.
			// With neither, the points are built and then dropped.
			emitGlyphs(tmp, context);
		}	
	}
}
