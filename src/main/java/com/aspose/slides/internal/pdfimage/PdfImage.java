/*
 * Writes a raster image as a PDF image XObject stream and chooses how its samples are compressed.
 * The constructor settles the filter type. It may first flatten alpha into the image bytes and,
 * under auto compression, trial-encode the image to find the smallest filter. At write time
 * writeContent loads the image, records its size, builds any palette and writes either re-encoded
 * image bytes or raw samples, then emits the palette and soft mask after the main stream.
 * createFilter and writeDictionary both read the shared fields imageInfo, colorSpace,
 * bitsPerComponent and filterType, so these must be set before the stream is written.
 */
package com.aspose.slides.internal.pdfimage;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.objects.ObjectKey;
import com.aspose.slides.internal.objects.ObjectValue;
import com.aspose.slides.internal.colorspace.ColorSpace;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.compression.TextureRenderer;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.decoding.PixelFormats;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.filters.BasicFilter;
import com.aspose.slides.internal.filters.CompressFilter;
import com.aspose.slides.internal.filters.EncodedImageFilter;
import com.aspose.slides.internal.filters.PredictorFilter;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.filters.TypedFilter;
import com.aspose.slides.internal.imageinfo.ImageFormat;
import com.aspose.slides.internal.imageinfo.ImageInfo;
import com.aspose.slides.internal.imagesource.ColorRange;
import com.aspose.slides.internal.imagesource.ImageFallback;
import com.aspose.slides.internal.pdfobjects.ImageSource;
import com.aspose.slides.internal.io.EncodingStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.pdfobjects.PaletteObject;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfobjects.StreamObject;
import com.aspose.slides.internal.drawing.ImageData;
import com.aspose.slides.ms.System.Strings;

public class PdfImage extends StreamObject {
	private ImageSource imageSource;
	private byte[] imageData;
	protected SoftMask softMask;
	protected ImageInfo imageInfo;
	private ColorSpace colorSpace;
	private int bitsPerComponent;
	private PaletteObject palette;
	private int filterType;
	private ColorRange maskRange;
	private int paletteSize;

	public PdfImage(WriterContext context, byte[] imageData, ImageSource imageSource, ColorRange maskRange) {
		super(context);
		Integer bestFilter = null;
		this.maskRange = null;
		this.imageData = imageData;
		ImageData dataPixel = null;

		// Alpha is flattened only when replacement is both enabled and has a value; otherwise the
		// bytes are kept as given.
		if (getOwner().getOptions().isAlphaReplacementEnabled() && getOwner().getOptions().getAlphaReplacement() != null) {
			Bitmap2[] decoded = new Bitmap2[] { null };
			boolean hasAlpha = getOwner().tryGetDecodedImage(this.imageData, decoded)
					&& PixelFormats.hasAlpha(decoded[0].getPixelFormat());
			Bitmap2 decodedImage = decoded[0];

			if (hasAlpha) {
				dataPixel = RasterImage.toPixelData(decodedImage, false, false);

				if (dataPixel.hasAlpha()) {
					// The best filter is measured on the original bytes, before flattening
					// replaces imageData. imageSource is not assigned yet, so loadImage decodes
					// from imageData.
					bestFilter = this.document.getOptions().isAutoCompression() && !this.document.isTransparencyForbidden()
							? Integer.valueOf(selectBestFilter(dataPixel)) : null;
					this.imageData = null;
					this.imageData = flattenAlpha(imageData);
					// Cleared so the later selection, if it runs, decodes the flattened bytes
					// instead of reusing stale alpha pixels.
					dataPixel = null;
				}
			}
		}

		// Pixel data decoded above is reused here when the image had no alpha; a null value makes
		// selectBestFilter decode the image itself.
		if (bestFilter == null && this.document.getOptions().isAutoCompression() && !this.document.isTransparencyForbidden())
			bestFilter = Integer.valueOf(selectBestFilter(dataPixel));

		this.imageSource = imageSource;
		this.filterType = this.document.getOptions().getCompressionType();
		this.maskRange = maskRange;
		// With auto compression and transparency allowed, bestFilter is always set by this point,
		// so unboxing it cannot fail.
		this.filterType = this.document.getOptions().isAutoCompression()
				? (this.document.isTransparencyForbidden() ? PdfImage.defaultFilterType(this.imageData) : bestFilter.intValue())
				: PdfImage.defaultFilterType(this.imageData);
	}

	// Returns the encoded size of the data under the given filter type.
	private long measureEncodedLength(byte[] data, int type) {
		// createFilter reads the filterType field, so the trial type is swapped in and restored in
		// the finally block even if encoding throws.
		int previousType = this.filterType;
		this.filterType = type;
		StreamFilter filter = createFilter();

		try {
			MemoryStream output = new MemoryStream();

			try {
				EncodingStream encoder = filter.createStream(output);

				try {
					encoder.write(data, 0, data.length);
					return encoder.getLength();
				} finally {
					if (encoder != null)
						encoder.dispose();
				}
			} finally {
				output.dispose();
			}
		} finally {
			this.filterType = previousType;
		}
	}

	private void writePixelData(RasterImage image, boolean useTypedFilter) {
		boolean softMaskAllowed = !this.document.isTransparencyForbidden();
		// The second argument is the negation of softMaskAllowed, meaning alpha is dropped from
		// the pixels when transparency is forbidden.
		ImageData dataPixel = createPixelData(image, useTypedFilter, softMaskAllowed ^ true);
		writePixels(dataPixel);
		this.colorSpace = ColorSpace.fromPixelFormat(dataPixel.getPixelFormat());
		this.bitsPerComponent = dataPixel.getBitsPerComponent();
		// Must follow the colorSpace and bitsPerComponent assignments only for consistency; the
		// soft mask itself needs imageInfo, set earlier in writeContent.
		createSoftMask(dataPixel, softMaskAllowed);
	}

	private void setPalette(Brush[] colors) {
		this.palette = new PaletteObject(this.document);
		// Three bytes per colour in red, green, blue order; 16 brushes give 48 bytes, and
		// writeDictionary later writes 15 as the highest index.
		this.paletteSize = colors.length;

		for (int i = 0; i < this.paletteSize; i++) {
			this.palette.addByte((byte) colors[i].getRed());
			this.palette.addByte((byte) colors[i].getGreen());
			this.palette.addByte((byte) colors[i].getBlue());
		}

	}

	// Re-encodes the image with its alpha replaced; returns the fallback image on failure.
	private byte[] flattenAlpha(byte[] arr) {
		try {
			RasterImage image = new RasterImage(arr);

			try {
				image.applyAlphaReplacement(getOwner().getOptions().getAlphaReplacement());
				MemoryStream output = new MemoryStream();

				try {
					// Format 4 is kept as is; any other source format is saved as format 5.
					if (image.getFormat() == 4) {
						image.save(output, 4);
					} else {
						image.save(output, 5);
					}

					return output.toArray();
				} finally {
					output.dispose();
				}
			} finally {
				image.dispose();
			}
		} catch (RuntimeException e) {
			// Any runtime failure during decode or save substitutes the fallback image bytes
			// rather than propagating.
			return ImageFallback.getBytes();
		}
	}

	// Picks the filter type that gives the smallest encoded output.
	private int selectBestFilter(ImageData doPixelBitmap) {
		RasterImage image = loadImage();
		int bestType;

		try {
			ImageInfo targetInfo = this.imageInfo;
			ColorSpace colorSpace = this.colorSpace;
			int imageBitsPerComponent = this.bitsPerComponent;
			// createFilter needs width, colour components and bits per component for the predictor
			// case, so these fields are set from the decoded image for the trials and restored
			// afterwards.
			this.imageInfo = ImageInfo.of(image.getWidth(), image.getHeight(), image.getHorizontalResolution(), image.getVerticalResolution());
			if (doPixelBitmap == null)
				doPixelBitmap = RasterImage.toPixelData(image.getDecodedImage(), false, false);
			this.colorSpace = ColorSpace.fromPixelFormat(doPixelBitmap.getPixelFormat());
			this.bitsPerComponent = doPixelBitmap.getBitsPerComponent();
			// Ties keep the earlier candidate: with lengths 1000 for type 5, 800 for type 2 and
			// 800 for type 3, type 2 wins because the checks use strict less-than.
			bestType = 5;
			MemoryStream stream = new MemoryStream();
			long smallestLength;

			try {
				image.encodeTo(stream, this.document.getOptions().getQuality());
				smallestLength = this.measureEncodedLength(stream.toArray(), 5);
			} finally {
				stream.dispose();
			}

			long length = this.measureEncodedLength(doPixelBitmap.getPixels(), 2);

			if (length < smallestLength) {
				smallestLength = length;
				bestType = 2;
			}

			length = this.measureEncodedLength(doPixelBitmap.getPixels(), 3);

			// Type 3 must beat the best so far, which is the type 2 length only if that already
			// beat type 5.
			if (length < smallestLength)
				bestType = 3;

			this.imageInfo = targetInfo;
			this.colorSpace = colorSpace;
			this.bitsPerComponent = imageBitsPerComponent;
		} finally {
			if (image != null)
				image.dispose();
		}

		return bestType;
	}

	private void writeImage(RasterImage targetImage) {
		int filterType = this.filterType;

		// Type 5 writes re-encoded image bytes; every other type writes raw samples, and 6 or 7
		// asks for pixel data laid out for TypedFilter.
		if (filterType != 5)
			this.writePixelData(targetImage, filterType == 6 || filterType == 7);
		else
			this.writeEncoded(targetImage);

	}

	private static int defaultFilterType(byte[] imageData) {
		// Images whose format type is 4 default to the encoded-image filter; all others default to
		// CompressFilter.
		return ImageFormat.getFormatType(imageData) == 4 ? 5 : 2;
	}

	private RasterImage loadImage() {
		// Source order: an available imageSource first, then a plain RasterImage when there is no
		// cache, else a cached decoded bitmap.
		if (this.imageSource != null && this.imageSource.isAvailable())
			return this.imageSource.load(this.imageData);
		if (getOwner().getOptions().getImageCache() == null)
			return new RasterImage(this.imageData);
		Bitmap2[] decoded = new Bitmap2[] { null };
		boolean b = getOwner().tryGetDecodedImage(this.imageData, decoded);
		Bitmap2 decodedImage = decoded[0];

		if (b == false) {
			// On a cache miss the bytes are decoded once and stored under a key derived from the
			// same bytes, so later loads of identical data hit the cache.
			decodedImage = RasterImage.loadFromBytes(this.imageData);
			getOwner().getOptions().getImageCache().put(ObjectKey.fromBytes(this.imageData), new ObjectValue(decodedImage));
		}

		return new TextureRenderer(decodedImage, this.imageData);
	}

	private void writeContent(PdfObjectWriter stream) {
		RasterImage image = loadImage();

		try {
			// Set before writing because createFilter and createSoftMask read the width and height
			// from imageInfo.
			this.imageInfo = ImageInfo.of(image.getWidth(), image.getHeight(), image.getHorizontalResolution(), image.getVerticalResolution());

			if (image.getColorModel() == 1) {
				this.setPalette(image.getPalette());

				// Palettised images are switched from type 5 to CompressFilter, so they always go
				// through the raw-sample path.
				if (this.filterType == 5)
					this.filterType = 2;
			}

			this.writeImage(image);
		} finally {
			if (image != null)
				image.dispose();
		}

		this.writeStream(stream);

		if (this.palette != null) {
			// Palette and soft mask are separate objects written after the image stream, then
			// cleared so a repeated write does not emit them twice.
			this.palette.writeTo(stream);
			this.palette = null;
		}

		if (this.softMask != null) {
			this.softMask.writeTo(stream);
			this.softMask = null;
		}

	}

	/**
	 * Overridable hook giving the number of alpha bytes handed to SoftMask; here the whole alpha
	 * array.
	 */
	protected int getAlphaLength(ImageData doPixelBitmap) {
		return doPixelBitmap.getAlpha().length;
	}

	protected ImageData createPixelData(RasterImage image, boolean useTypedFilter, boolean transparencyForbidden) {
		return RasterImage.toPixelData(image.getDecodedImage(), useTypedFilter, transparencyForbidden);
	}

	protected final void writeEncoded(RasterImage sourceImage) {
		// The encoded bytes go into the stream's own buffer; decoding again below is only to
		// obtain alpha for the soft mask.
		this.encodeImage(sourceImage);
		boolean softMaskAllowed = !this.document.isTransparencyForbidden();
		ImageData dataPixel = RasterImage.toPixelData(sourceImage.getDecodedImage(), false, softMaskAllowed ^ true);
		this.createSoftMask(dataPixel, softMaskAllowed);
		ColorSpace colorSpace;

		// Colour model 0 maps to DeviceRGB and 2 to DeviceGray; any other model, including the
		// palette model 1, throws here.
		switch (sourceImage.getColorModel()) {
		case 0:
			colorSpace = ColorSpace.deviceRgb();
			break;
		default:
			throw new InvalidOperationException("Unexpected color model.");
		case 2:
			colorSpace = ColorSpace.deviceGray();
		}

		this.colorSpace = colorSpace;
		this.bitsPerComponent = 8;
	}

	protected void createSoftMask(ImageData bitmapData, boolean softMaskAllowed) {
		// Nothing is created when the pixels lack alpha or transparency is forbidden, leaving
		// softMask null so no /SMask entry is written.
		if (bitmapData.hasAlpha() && softMaskAllowed)
			this.softMask = new SoftMask(this.document, bitmapData.getAlpha(), getAlphaLength(bitmapData),
					this.imageInfo.getWidth(), this.imageInfo.getHeight());
	}

	@Override
	public void writeTo(PdfObjectWriter writer) {
		try {
			// On a runtime failure the object is reset to the fallback image without palette,
			// source or mask and written once more; a second failure propagates.
			this.writeContent(writer);
		} catch (RuntimeException e) {
			this.imageData = ImageFallback.getBytes();
			this.imageSource = null;
			this.softMask = null;
			this.palette = null;
			this.writeContent(writer);
		}
	}

	@Override
	public StreamFilter createFilter() {
		int filterType = this.filterType;

		switch (filterType) {
		case 0:
			return null;
		case 1:
			return new BasicFilter();
		case 2:
			return new CompressFilter();
		case 3:
		case 4: {
			// Types 3 and 4 share PredictorFilter and differ only in whether the predictor is
			// turned on.
			PredictorFilter sts = new PredictorFilter();
			sts.setBitsPerComponent(this.bitsPerComponent);
			sts.setColumns(this.imageInfo.getWidth());
			sts.setColors(this.colorSpace.getComponentCount());
			sts.setUsePredictor(this.filterType == 3);
			return sts;
		}
		case 5:
			return new EncodedImageFilter();
		case 6:
		case 7:
			return new TypedFilter(filterType, this.imageInfo);
		default:
			throw new InvalidOperationException("Unknown image compression filter type.");
		}
	}

	protected void writeStream(PdfObjectWriter targetStream) {
		this.writeBaseContent(targetStream);
	}

	protected void encodeImage(RasterImage sourceImage) {
		sourceImage.encodeTo(this.getImageData(), this.document.getOptions().getQuality());
	}

	protected void writePixels(ImageData imagePixelData) {
		this.writeSamples(imagePixelData.getPixels(), 0, imagePixelData.getPixels().length);
	}

	@Override
	public void writeDictionary(PdfObjectWriter writer) {
		writer.writeEntry("/Type", "/XObject");
		writer.writeEntry("/Subtype", "/Image");
		writer.writeIntEntry("/Width", this.imageInfo.getWidth());
		writer.writeIntEntry("/Height", this.imageInfo.getHeight());

		if (this.maskRange != null) {
			// Colour-key mask as low/high pairs per component: red, then green, then blue.
			int[] aRanges = new int[6];
			aRanges[0] = this.maskRange.getLow().getRed();
			aRanges[1] = this.maskRange.getHigh().getRed();
			aRanges[2] = this.maskRange.getLow().getGreen();
			aRanges[3] = this.maskRange.getHigh().getGreen();
			aRanges[4] = this.maskRange.getLow().getBlue();
			aRanges[5] = this.maskRange.getHigh().getBlue();
			writer.writeIntArrayEntry("/Mask", aRanges);
		}

		// An indexed space names its base, highest index and palette reference; 16 colours give a
		// highest index of 15.
		writer.writeEntry("/ColorSpace", this.colorSpace == ColorSpace.indexed()
				? Strings.format("[/{0}/DeviceRGB {1} {2}]", this.colorSpace.getName(),
						Integer.valueOf(this.paletteSize - 1), this.palette.getReference())
				: Strings.format("/{0}", this.colorSpace.getName()));
		writer.writeIntEntry("/BitsPerComponent", this.bitsPerComponent);

		if (this.softMask != null)
			writer.writeEntry("/SMask", this.softMask.getReference());

	}

	protected final void writeBaseContent(PdfObjectWriter writer) {
		// Calls the base writeTo directly, because this class's writeTo override would re-enter
		// writeContent.
		super.writeTo(writer);
	}
}
