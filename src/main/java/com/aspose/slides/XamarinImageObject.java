package com.aspose.slides;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Builds one Xamarin Image tag from a picture frame. getImageData holds the frame's picture
 * re-encoded as PNG, and getSource holds the file name that the tag's Source attribute refers to.
 */
class XamarinImageObject implements IXamlImage
{
	/**
	 * Offset from the left border of slide.
	*/
	private float left;
	
	/**
	 * Offset from the upper border of slide.
	*/
	private float top;
	
	/**
	 * The width of the frame.
	*/
	private float width;
	
	/**
	 * The height of the frame.
	*/
	private float height;
	
	/**
	 * A file name of the image.
	*/
	private String source;
	
	/**
	 * The rotation of the frame.
	*/
	private float rotation;
	
	/** 
	 True if the frame is horizontally flipped.
	*/
	private boolean flipH;
	
	/** 
	 True if the frame is vertically flipped.
	*/
	private boolean flipV;
	
	/** 
	 The PictureFillMode of the frame.
	*/
	private int pictureFillMode;
	
	/** 
	 The byte array of the image.
	*/
	private byte[] imageData;
	
	/** 
	 The XAML export options.
	*/
	private XamlOptions options;
	
	/** 
	 Initializes a new instance of the XamarinImageObject class.
	 
	 @param pictureFrame The picture frame.
	 @param options The XAML export options.
	*/
	public XamarinImageObject(IPictureFrame pictureFrame, XamlOptions options)
	{
		// Both arguments are checked before any field is set. A null argument raises
		// WpfGenerationException instead of failing later inside applyFrame.
		if (pictureFrame == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame"));
		}
		if (options == null)
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "options"));
		}
		
		setLeft(0);
		setTop(0);
		setWidth(0);
		setHeight(0);
		setRotation(0);
		setFlipH(false);
		setFlipV(false);
		// options must be assigned before applyFrame runs, because every coordinate conversion
		// there reads this.options.
		this.options = options;
		
		// Source starts empty, so sourceAttribute leaves the attribute out until loadImage assigns
		// a file name.
		setSource(StringUtil.Empty);
		applyFrame(pictureFrame);
	}
	
	/** 
	 Gets the Flip horizontal attribute.
	 
	 @return The Flip horizontal attribute.
	*/
	private String flipHAttribute()
	{
		return getFlipH2() ? " RotationY=\"180\"" : StringUtil.Empty;
	}
	
	/** 
	 Gets the Rotation attribute.
	 
	 @return The Rotation attribute.
	*/
	private String rotationAttribute()
	{
		float actualRotation = getRotation();
		// The attribute is left out when the stored rotation is exactly 0. Otherwise the written
		// value is the stored one: a stored 45 gives Rotation="45".
		return getRotation() != 0 ? StringUtil.format(" Rotation=\"{0}\"", FloatChecks.toString(actualRotation, StringUtils.getInvariantCulture())) : StringUtil.Empty;
	}
	
	/** 
	 Sets the Left property value.
	 
	 @param value The Left property value.
	*/
	private void setLeft(float value)
	{
		this.left = value;
	}
	
	private void setPictureFillMode(int value)
	{
		this.pictureFillMode = value;
	}
	
	/** 
	 Applies the shape data.
	 
	 @param pictureFrame The picture frame to take the data from.
	*/
	private void applyFrame(IPictureFrame pictureFrame)
	{
		// All four values, the vertical ones included, are converted with the same arguments: the
		// render-settings width and the slide width. No height takes part in the conversion.
		setLeft(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getX()));
		setTop(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getY()));
		setWidth(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getWidth()));
		setHeight(UnitConverter.convert(this.options, this.options.getRenderSettings().getWidth(), ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeF().getWidth(), pictureFrame.getHeight()));
		setPictureFillMode(pictureFrame.getPictureFormat().getPictureFillMode());
		setRotation(pictureFrame.getRotation());
		// Only a flip value of exactly 1 counts as flipped. Any other value leaves the flag false.
		setFlipH(pictureFrame.getFrame().getFlipH() == 1);
		setFlipV(pictureFrame.getFrame().getFlipV() == 1);
		
		// loadImage runs last and throws when the image has no content type, so no instance is
		// returned without image data.
		loadImage(pictureFrame);
	}
	
	/** 
	 Sets the Source property value.
	 
	 @param value The Source property value.
	*/
	private void setSource(String value)
	{
		this.source = value;
	}
	
	/** 
	 Sets the FlipH property value.
	 
	 @param value The FlipH property value.
	*/
	private void setFlipH(boolean value)
	{
		this.flipH = value;
	}
	
	/** 
	 Sets the ImageData property value.
	 
	 @param value The ImageData property value.
	*/
	private void setImageData(byte[] value)
	{
		this.imageData = value;
	}
	
	/** 
	 Gets the Image tag as a string.
	 
	 @return The Image tag as a string.
	*/
	private String buildXaml()
	{
		// The attribute order is fixed. Each helper returns either an empty string or text that
		// starts with a space, so omitted attributes leave no gaps, e.g. <Image
		// Source="Slide256Picture1.png" .../>.
		return StringUtil.format("<Image{0}{1}{2}{3}{4}{5}/>", 
			sourceAttribute(), 
			layoutBoundsAttribute(), 
			sizeAttribute(), 
			flipVAttribute(), 
			flipHAttribute(), 
			rotationAttribute());
	}
	
	/** 
	 Sets the Width property value.
	 
	 @param value The Width property value.
	*/
	private void setWidth(float value)
	{
		this.width = value;
	}
	
	/** 
	 Gets the Source attribute.
	 
	 @return The Source attribute.
	*/
	private String sourceAttribute()
	{
		return StringUtil.isNullOrEmpty(getSource()) ? StringUtil.Empty : StringUtil.format(" Source=\"{0}\"", getSource());
	}
	
	/** 
	 Sets the Top property value.
	 
	 @param value The Top property value.
	*/
	private void setTop(float value)
	{
		this.top = value;
	}
	
	/** 
	 Loads the image.
	 
	 @param pictureFrame The picture frame containing the image.
	*/
	private void loadImage(IPictureFrame pictureFrame)
	{
		// A null or empty content type stops the export before any file name or image data is set.
		if (StringUtil.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType()))
		{
			throw new WpfGenerationException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame.PictureFormat.Picture.Image.ContentType"));
		}
		
		IPPImage image = pictureFrame.getPictureFormat().getPicture().getImage();
		// Spaces are stripped from the frame name. Slide id 256 with frame name "Picture 1" gives
		// "Slide256Picture1.png". Names that differ only in spaces on the same slide give the same
		// file name.
		String pictureName = StringUtil.replace(pictureFrame.getName(), " ", "");
		String imageName = StringUtil.replace("Slide{SlideID}{PictureName}", 
			"{SlideID}", NumberFormatter.toString(pictureFrame.getSlide().getSlideId()));
		imageName = StringUtil.replace(imageName, "{PictureName}", pictureName);
		String source = StringUtil.format("{0}.png", imageName);
		setSource(source);
		// The image is always re-encoded as PNG, whatever its original content type. The stream is
		// disposed even if save throws; in that case imageData is not set.
		MemoryStream stream = new MemoryStream();
		
		try
		{
			((PPImage) image).loadImageStream().save(stream, ImageFormat.getPng());
			setImageData(stream.toArray());
		}
		finally
		{
			stream.dispose();
		}
	}
	
	/** 
	 Sets the FlipV property value.
	 
	 @param value The FlipV property value.
	*/
	private void setFlipV(boolean value)
	{
		this.flipV = value;
	}
	
	/** 
	 Sets the Height property value.
	 
	 @param value The Height property value.
	*/
	private void setHeight(float value)
	{
		this.height = value;
	}
	
	/** 
	 Gets the LayoutBounds attribute.
	 
	 @return The LayoutBounds attribute.
	*/
	private String layoutBoundsAttribute()
	{
		// If any of the four values is NaN, this attribute and the size attribute are both left
		// out, because they use the same check.
		if (FloatChecks.isNaN(getLeft()) || FloatChecks.isNaN(getTop()) || FloatChecks.isNaN(getWidth()) || FloatChecks.isNaN(getHeight()))
		{
			return StringUtil.Empty;
		}
		
		// LayoutBounds carries only the position; the size goes into WidthRequest and
		// HeightRequest. The invariant culture keeps the decimal point, e.g. 12.5 and never 12,5.
		return StringUtil.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"", 
			FloatChecks.toString(getLeft(), StringUtils.getInvariantCulture()), 
			FloatChecks.toString(getTop(), StringUtils.getInvariantCulture()));
	}
	
	/** 
	 Sets the Rotation property value.
	 
	 @param value The Rotation property value.
	*/
	private void setRotation(float value)
	{
		this.rotation = value;
	}
	
	/** 
	 Gets the Size attribute.
	 
	 @return The Size attribute.
	*/
	private String sizeAttribute()
	{
		if (FloatChecks.isNaN(getLeft()) || FloatChecks.isNaN(getTop()) || FloatChecks.isNaN(getWidth()) || FloatChecks.isNaN(getHeight()))
		{
			return StringUtil.Empty;
		}
		
		return StringUtil.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"", 
			FloatChecks.toString(getWidth(), StringUtils.getInvariantCulture()), 
			FloatChecks.toString(getHeight(), StringUtils.getInvariantCulture()));
	}
	
	/** 
	 Gets the Flip vertical attribute.
	 
	 @return The Flip vertical attribute.
	*/
	private String flipVAttribute()
	{
		return getFlipV2() ? " RotationX=\"180\"" : StringUtil.Empty;
	}
	
	/** 
	 Gets the value of the Rotation property.
	 
	 @return The value of the Rotation property.
	*/
	public final float getRotation()
	{
		return rotation;
	}
	
	/** 
	 Gets the value of the FlipH property.
	 
	 @return The value of the FlipH property.
	*/
	public final boolean getFlipH2()
	{
		return flipH;
	}
	
	/** 
	 Gets the value of the FlipV property.
	 
	 @return The value of the FlipV property.
	*/
	public final boolean getFlipV2()
	{
		return flipV;
	}
	
	/** 
	 Gets the value of the ImageData property.
	 
	 @return The value of the ImageData property.
	*/
	@Override
	public final byte[] getImageData()
	{
		return imageData;
	}
	
	/** 
	 Gets the value of the Left property.
	 
	 @return The value of the Left property.
	*/
	public final float getLeft()
	{
		return left;
	}
	
	/** 
	 Gets the value of the Source property.
	 
	 @return The value of the Source property.
	*/
	@Override
	public final String getSource()
	{
		return source;
	}
	
	/** 
	 Gets the value of the Top property.
	 
	 @return The value of the Top property.
	*/
	public final float getTop()
	{
		return top;
	}
	
	/** 
	 Gets the value of the Width property.
	 
	 @return The value of the Width property.
	*/
	public final float getWidth()
	{
		return width;
	}
	
	/** 
	 Gets the string representation of the image object.
	 
	 @return The string representation of the image object.
	*/
	@Override
	public String toString()
	{
		return buildXaml();
	}
	
	/** 
	 Gets the value of the Height property.
	 
	 @return The value of the Height property.
	*/
	public final float getHeight()
	{
		return height;
	}
}
