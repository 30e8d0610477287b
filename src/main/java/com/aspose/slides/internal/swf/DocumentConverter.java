package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.util.TransformHelper;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.MiscUtil;

/**
 * Turns raw image bytes into data for an SWF image tag. Format codes 5 and 7 are kept in their own
 * format, and everything else becomes JPEG.
 */
public class DocumentConverter {
	/// Checks if stream is already SWF document
	/// <param name="raw">Buffer containing the stream.</param>
	/// <returns>True if the stream is SWF document, otherwise - False.</returns>
	private static boolean isAlreadyConverted(byte[] raw) {
		int type = ImageFormatDetector.getFormatType(raw);
		// Format codes 5 and 7 count as already converted.
		return type == 5 || type == 7;
	}

	/// Checks the stream and either converts it into SWF document or just copies to the output
	/// <param name="imgsrc">Source image to read from.</param>
	/// <param name="jpegQuality">JPEG export quality.</param>
	/// <returns>Image converted to SWF tag.</returns>
	private static byte[] convertStream(RasterImage imgsrc, int jpegQuality) {
		MemoryStream memStream = new MemoryStream();
		int formatCode = imgsrc.getFormatCode();
		if (formatCode != 5 && formatCode != 7) {
			// jpegQuality is only used on this path.
			imgsrc.saveAsJpeg(memStream, jpegQuality);
		} else {
			// Reuse existing image as-is
			imgsrc.saveAsFormat(memStream, imgsrc.getFormatCode());
		}

		return MiscUtil.readAll(memStream);
	}

	/// Converts a document to SWF format.
	/// <param name="raw">Document raw data.</param>
	/// <param name="jpegQuality">Output JPEG quality (if there are some images).</param>
	/// <returns>Conversion result.</returns>
	public static byte[] convertDocument(byte[] raw, int jpegQuality) {
		if (isAlreadyConverted(raw)) {
			// Document is already in SWF format
			return raw;
		}

		try {
			RasterImage imgsrc = new RasterImage(raw);
			try {
                return convertStream(imgsrc, jpegQuality);
            } finally {
                imgsrc.dispose();
            }            
		} catch (RuntimeException e) {
			// Conversion failed
			return TransformHelper.emptyBytes();
		}
	}

	/** Image data for an image tag at the given JPEG quality; same as convertDocument. */
	public static byte[] compressImage(byte[] raw, int jpegQuality) {
		return convertDocument(raw, jpegQuality);
	}
}
