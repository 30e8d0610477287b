/*
 * Reads or writes a slide part's theme data and applies theme styles to shapes. The reading
 * constructor builds a layout renderer over the part's relationships. The writing constructor
 * builds a theme context and immediately writes the presentation master theme's schemes with the
 * slide's style-holder effects. Each constructor leaves the other's field null. applyThemeOverride
 * installs the first related theme, and applyThemeToShapes walks shape trees with a ThemeContext.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideThemeApplier extends ChartPartBase
{
	public SlideThemeApplier(com.aspose.slides.internal.packaging.RelatedPart themePart, MathReadContext context)
	{
		super(themePart, context);
		this.shapeLayout = new LayoutRenderer(context, getPartContext());
	}

	public SlideThemeApplier(com.aspose.slides.internal.packaging.RelatedPart slidePart, PptxSerializationContext context, IBaseSlide baseSlide)
	{
		super(slidePart, context);

		this.themeContext = new ThemeContext(baseSlide, context, getPartContext());

		ThemeStyleHolder styleHolder = ((BaseSlide)baseSlide).getThemeStyleHolder();

		ThemeDataWriter.writeThemeData(slidePart, ((MasterTheme)((Presentation)context.getPresentation()).getMasterTheme()).getThemeSchemes(), styleHolder.getEffects());
	}

	private LayoutRenderer shapeLayout;

	public final LayoutRenderer getShapeLayout()
	{
		return shapeLayout;
	}

	protected final void applyThemeOverride(IMasterThemeManager themeManager)
	{
		// The override is switched off before reading, so a part with no theme relationship ends
		// with it off.
		themeManager.setOverrideThemeEnabled(false);

		com.aspose.slides.internal.packaging.PackageRelationship[] themeRelationships = getPartHolder().getPart().getRelationships(com.aspose.slides.internal.packaging.ThemePart.relationshipType);

		// only first relationship is used
		if (themeRelationships.length > 0)
		{
			new MasterThemeApplier(themeRelationships[0].getTargetPart(), getPartHolder())
				.apply(themeManager);
		}
	}

	final void applyThemeToShapes(IShapeCollection shapes, ThemeContext context)
	{
		Iterator iterator = shapes.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Shape shape = (Shape)(IShape)iterator.next();

				// Static shapes are skipped, but the group check still runs, so the children of a
				// static group still receive the theme.
				if (!shape.isStaticFlag())
				{
					context.applyShape(shape, ((BaseSlide) shape.getSlide()).getThemeStyleHolder());
				}

				if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(shape, IGroupShape.class))
				{
					applyThemeToShapes(((IGroupShape)shape).getShapes(), context);
				}
			}
		}
		finally
		{
			// The iterator is disposed even when applying a shape throws.
			if (com.aspose.slides.internal.runtime.TypeChecker.canCast(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/**
	 * The relationships of the part being read or written.
	 */
	protected final com.aspose.slides.internal.packaging.RelationshipCollection getPartContext()
	{
		return getPart().getSourcePart();
	}

	/**
	 * The reading side's holder of the current relationships.
	 */
	protected final com.aspose.slides.internal.packaging.RelatedPartHolder getPartHolder()
	{
		return getHolder();
	}

	private ThemeContext themeContext;
	public final ThemeContext getThemeContext()
	{
		return themeContext;
	}
}
