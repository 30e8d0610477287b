/*
 * Builds the opening tag of a text block for XAML output from a shape's position and rotation. The
 * constructor rejects a null shape, null options or a null or empty tag template, then converts
 * the shape's geometry through UnitConverter. toString fills the template's {0} slot with a Margin
 * attribute and, when rotation is non-zero, a Rotation attribute.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.StringUtil;

class XamarinBlockOpenTag implements ITextBlockSource
{
	private float left;
	private float top;
	private float width;
	private float height;
	private float rotation;
	private String blockOpenTag;
	private XamlOptions options;
	
	public XamarinBlockOpenTag(IShape shape, XamlOptions options, String blockOpenTag)
	{
		if (shape == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "shape"));
		}
		if (options == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "options"));
		}
		if (StringUtil.isNullOrEmpty(blockOpenTag))
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag", "blockOpenTag"));
		}
		
		setLeft(0);
		setTop(0);
		setWidth(0);
		setHeight(0);
		setRotation(0);
		// options must be stored before applyShape runs, since every conversion there reads it.
		this.options = options;
		this.blockOpenTag = blockOpenTag;
		applyShape(shape);
	}
	
	private void setLeft(float value)
	{
		left = value;
	}
	
	private void applyShape(IShape shape)
	{
		// Each value is scaled by UnitConverter with the render width and the slide width;
		// rotation is copied as is.
		setLeft(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getWidth(), shape.getX()));
		setTop(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getWidth(), shape.getY()));
		setHeight(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getWidth(), shape.getHeight()));
		setWidth(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeF().getWidth(), shape.getWidth()));
		setRotation(shape.getRotation());
	}
	
	private void setWidth(float value)
	{
		width = value;
	}
	
	private void setTop(float value)
	{
		top = value;
	}
	
	private String buildOpenTag()
	{
		// The attributes are joined and placed into the template; e.g. a template <Label{0}> with
		// left L, top T and rotation 0 yields <Label Margin="L, T">.
		String tagAttributes = StringUtil.format("{0}{1}", marginAttribute(), rotationAttribute());
		return StringUtil.format(this.blockOpenTag, tagAttributes);
	}
	
	private void setHeight(float value)
	{
		height = value;
	}
	
	private String marginAttribute()
	{
		// Invariant culture keeps the decimal separator a period whatever the current locale.
		return StringUtil.format(" Margin=\"{0}, {1}\"", FloatChecks.toString(getLeft(), StringUtils.getInvariantCulture()), FloatChecks.toString(getTop(), StringUtils.getInvariantCulture()));
	}
	
	private void setRotation(float value)
	{
		rotation = value;
	}
	
	private String rotationAttribute()
	{
		// Rotation is left out only when it is exactly 0.
		return getRotation() != 0 ? StringUtil.format(" Rotation=\"{0}\"", FloatChecks.toString(getRotation(), StringUtils.getInvariantCulture())) : StringUtil.Empty;
	}
	
	public final float getLeft()
	{
		return left;
	}
	
	public final float getRotation()
	{
		return rotation;
	}
	
	public final float getTop()
	{
		return top;
	}
	
	@Override
	public String toString()
	{
		return buildOpenTag();
	}
}
