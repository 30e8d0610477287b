/*
 * Converts a Bitmap2's raw pixel data into an int array with one packed 32-bit value per pixel,
 * ordered row by row with width times height entries. decodePixels picks one private decoder per
 * pixel format code. Each decoder locks the full image rectangle, copies |stride| times height
 * bytes into a managed array, walks it using |stride| as the row pitch and a fixed byte or bit
 * width per pixel, then unlocks the bitmap. Decoders that read whole bytes keep memory order,
 * putting a pixel's first byte in the lowest byte of the result; indexed formats go through the
 * bitmap's palette.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.interop.Marshal;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.MathUtil;

public class RawPixelDecoder {

	/**
	 * Splits two bytes into three 5-bit channels and a 1-bit alpha. The top five bits of the first
	 * byte go to the low byte; the low three bits of the first byte plus the top two of the second
	 * go to bits 8-15; bits 1-5 of the second byte go to bits 16-23. Each channel stays in 0-31.
	 * Example: bytes 0xF8, 0x01 give 31, 0, 0 with alpha 1, so 0xFF00001F.
	 */
	private static int[] decode16BitRgba5551(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		// The absolute stride is used as the row pitch, so the copy covers every row including its
		// padding.
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);
		// Fill the destination array
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int argb;
				int offset = img.getWidth() * y + x;
				// The output index uses the width while the source index uses |stride|, so padding
				// at the end of each source row is skipped.
				int pixelOffset = MathUtil.abs(stride) * y + x * 2;
				byte r = (byte) (((value[pixelOffset] & 0xFF) >> 3) & 0x1F);
				byte g = (byte) ((((value[pixelOffset] & 0xFF) & 0x07) << 2)
						| (((value[pixelOffset + 1] & 0xFF) >> 6) & 0x03));
				byte b = (byte) ((((value[pixelOffset + 1] & 0xFF) >> 1) & 0x1F));
				byte a = (byte) ((value[pixelOffset + 1] & 0xFF) & 0x01);
				argb = (((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));
				if ((a & 0xFF) == 0) {
					rgbArray[offset] = argb;
				} else {
					// A set alpha bit forces the top byte to 0xFF by going through a long and
					// back, which gives a negative int; a clear bit leaves the top byte 0.
					rgbArray[offset] = (int) ((argb | 0xFF000000L) & 0xFFFFFFFFL);
				}
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Reads two bytes as 5-6-5 bits. The top five bits of the first byte go to the low byte; the
	 * low three bits of the first plus the top three of the second go to bits 8-15, in the range
	 * 0-63; the low five bits of the second go to bits 16-23. The top byte stays 0. Example: bytes
	 * 0x07, 0xE0 give 0, 63, 0, so 0x3F00.
	 */
	private static int[] decode16BitRgb565(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);
		// Fill the destination array
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int pixelOffset = MathUtil.abs(stride) * y + x * 2;
				byte r = (byte) (((value[pixelOffset] & 0xFF) >> 3) & 0x1F);
				byte g = (byte) ((((value[pixelOffset] & 0xFF) & 0x07) << 3) | ((value[pixelOffset + 1] & 0xFF) >> 5));
				byte b = (byte) ((value[pixelOffset + 1] & 0xFF) & 0x1F);
				rgbArray[offset] = (((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));
			}
		}
		img.unlockBits(data);

		return rgbArray;
	}

	/**
	 * Uses the same 5-5-5 split as decode16BitRgba5551 but ignores the lowest bit of the second
	 * byte, so the top byte stays 0.
	 */
	private static int[] decode16BitRgb555(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);
		// Fill the destination array
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int pixelOffset = MathUtil.abs(stride) * y + x * 2;
				byte r = (byte) (((value[pixelOffset] & 0xFF) >> 3) & 0x1F);
				byte g = (byte) ((((value[pixelOffset] & 0xFF) & 0x07) << 2)
						| (((value[pixelOffset + 1] & 0xFF) >> 6) & 0x03));
				byte b = (byte) ((((value[pixelOffset + 1] & 0xFF) >> 1) & 0x1F));
				rgbArray[offset] = (((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));

			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Dispatches on getPixelFormat. Two different codes share decode64Bit, and any code not listed
	 * is decoded as four bytes per pixel by decode32BitBgra. The returned array is the one the
	 * chosen decoder builds.
	 */
	public static int[] decodePixels(Bitmap2 img) {
		int[] rgb;
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];
		switch (img.getPixelFormat()) {
		case (135173): {
			rgb = decode16BitRgb555(img);
			break;
		}
		case (1060876): {
			rgb = decode48Bit(img);
			break;
		}
		case (3424269): {
			rgb = decode64Bit(img);
			break;
		}
		case (135174): {
			rgb = decode16BitRgb565(img);
			break;
		}
		case (197634): {
			rgb = decodeIndexed4(img);
			break;
		}
		case (1052676): {
			rgb = decode16BitRgb(img);
			break;
		}
		case (198659): {
			rgb = decodeIndexed8(img);
			break;
		}
		case (137224): {
			rgb = decode24Bit(img);
			break;
		}
		case (139273): {
			rgb = decode32BitRgba(img);
			break;
		}
		case (1851406): {
			rgb = decode64Bit(img);
			break;
		}
		case (397319): {
			rgb = decode16BitRgba5551(img);
			break;
		}
		case (196865): {
			rgb = decodeIndexed1(img);
			break;
		}
		default: {
			rgb = decode32BitBgra(img);

		}
		}
		return rgb;
	}

	/**
	 * Masks the 16-bit value from BitConverter to 0-65535 and ORs it in at shifts 0, 8 and 16, so
	 * bits overlap for values above 255. Example: 0x00FF gives 0x00FFFFFF.
	 */
	private static int[] decode16BitRgb(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];
		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + x * 2;
				int pixelValue = BitConverter.toInt16(value, valueOffset) & 0xFFFF;

				rgbArray[offset] = ((pixelValue | (pixelValue << 16) | (pixelValue << 8)));
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Six bytes per pixel hold three 16-bit components. Each is shifted right by 5 and cast to
	 * byte, which keeps bits 5-12. Example: 0x1FE0 becomes 0xFF, while 0x2000 becomes 0 because
	 * the higher bits are dropped. The top byte stays 0.
	 */
	private static int[] decode48Bit(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];
		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + x * 6;
				byte r = (byte) (((BitConverter.toInt16(value, valueOffset)) & 0xFFFF) >> 5);
				byte g = (byte) (((BitConverter.toInt16(value, valueOffset + 2)) & 0xFFFF) >> 5);
				byte b = (byte) (((BitConverter.toInt16(value, valueOffset + 4)) & 0xFFFF) >> 5);
				rgbArray[offset] = (((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Treats each byte as an unsigned palette index. The unlock sits in finally, so a failing
	 * palette lookup still releases the bitmap.
	 */
	private static int[] decodeIndexed8(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		try {
			int stride = data.getStride();
			IntPtr scan0 = data.getScan0();
			byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
			Marshal.copyFromPointer(scan0, value, 0, value.length);
			// Fill the destination array
			for (int y = 0; y < img.getHeight(); y++) {
				for (int x = 0; x < img.getWidth(); x++) {
					int offset = img.getWidth() * y + x;
					byte pixelValue = value[MathUtil.abs(stride) * y + x];
					rgbArray[offset] = img.getPalette().getEntries()[pixelValue & 0xFF].toArgb();
				}
			}
		} finally {
			img.unlockBits(data);
		}
		return rgbArray;
	}

	/**
	 * Eight bytes per pixel hold four 16-bit components, each reduced as in decode48Bit by a shift
	 * of 5 and a byte cast. The fourth component becomes the top byte.
	 */
	private static int[] decode64Bit(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);

		// Fill the destination array
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + x * 8;
				byte r = (byte) (((BitConverter.toInt16(value, valueOffset)) & 0xFFFF) >> 5);
				byte g = (byte) (((BitConverter.toInt16(value, valueOffset + 2)) & 0xFFFF) >> 5);
				byte b = (byte) (((BitConverter.toInt16(value, valueOffset + 4)) & 0xFFFF) >> 5);
				byte a = (byte) (((BitConverter.toInt16(value, valueOffset + 6)) & 0xFFFF) >> 5);
				rgbArray[offset] = (((a & 0xFF) << 24) | ((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));
			}
		}

		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Reads four bytes per pixel in memory order, with the first byte in the low byte. Example:
	 * bytes 0x10, 0x20, 0x30, 0x40 give 0x40302010.
	 */
	private static int[] decode32BitBgra(Bitmap2 img) {

		int[] rgbArray = new int[img.getWidth() * img.getHeight()];
		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];

		Marshal.copyFromPointer(scan0, value, 0, value.length);
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + (x << 2);
				byte b = value[valueOffset];
				byte g = value[valueOffset + 1];
				byte r = value[valueOffset + 2];
				byte a = value[valueOffset + 3];
				rgbArray[offset] = ((b & 0xFF) | ((a & 0xFF) << 24) | ((r & 0xFF) << 16) | ((g & 0xFF) << 8));
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Two pixels share a byte: even x takes the high nibble (shift 4) and odd x the low nibble
	 * (shift 0). Example: byte 0xA3 gives index 0xA for x = 0 and 3 for x = 1. Each row starts at
	 * its own stride offset, so an odd width leaves the last low nibble of a row unread.
	 */
	private static int[] decodeIndexed4(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		try {
			int stride = data.getStride();
			IntPtr scan0 = data.getScan0();
			byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
			Marshal.copyFromPointer(scan0, value, 0, value.length);

			// Fill the destination array
			for (int y = 0; y < img.getHeight(); y++) {
				for (int x = 0; x < img.getWidth(); x++) {
					int offset = img.getWidth() * y + x;
					int pixelIndex = x / 2;
					int pixelPosition = x % 2;
					byte pixelValue = value[MathUtil.abs(stride) * y + pixelIndex];
					rgbArray[offset] = (img.getPalette().getEntries()[((pixelValue & 0xFF) >> (1 - pixelPosition) * 4)
							& 0xF].toArgb());
				}
			}
		} finally {
			img.unlockBits(data);
		}
		return rgbArray;
	}

	/**
	 * Uses the same packing as decode32BitBgra: bytes at offsets 0 to 3 land in bits 0-7, 8-15,
	 * 16-23 and 24-31.
	 */
	private static int[] decode32BitRgba(Bitmap2 img) {

		int[] rgbArray = new int[img.getWidth() * img.getHeight()];
		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);

		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + (x << 2);
				byte r = value[valueOffset];
				byte g = value[valueOffset + 1];
				byte b = value[valueOffset + 2];
				byte a = value[valueOffset + 3];
				rgbArray[offset] = ((r & 0xFF) | ((a & 0xFF) << 24) | ((b & 0xFF) << 16) | ((g & 0xFF) << 8));
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}

	/**
	 * Eight pixels share a byte, most significant bit first. The masked bit is shifted down to a
	 * palette index of 0 or 1. Example: x = 10 reads byte 1 of the row at position 2, with mask
	 * 0x20.
	 */
	private static int[] decodeIndexed1(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		try {
			int stride = data.getStride();
			IntPtr scan0 = data.getScan0();
			byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
			Marshal.copyFromPointer(scan0, value, 0, value.length);

			// Fill the destination array
			for (int y = 0; y < img.getHeight(); y++) {
				for (int x = 0; x < img.getWidth(); x++) {
					int offset = img.getWidth() * y + x;
					int pixelIndex = x / 8;
					int pixelPosition = x % 8;
					int pixelValue = value[MathUtil.abs(stride) * y + pixelIndex] & 0xFF;
					rgbArray[offset] = (img.getPalette().getEntries()[(
							(pixelValue & (0x01 << ((7 - pixelPosition)))) >> (7 - pixelPosition))].toArgb());
				}
			}
		} finally {
			img.unlockBits(data);
		}
		return rgbArray;
	}

	/**
	 * Three bytes per pixel with no alpha, so the top byte is 0. The first byte lands in the low
	 * byte and the third in bits 16-23.
	 */
	private static int[] decode24Bit(Bitmap2 img) {
		int[] rgbArray = new int[img.getWidth() * img.getHeight()];

		BitmapData data = img.lockBits(new RectangleConverter(0, 0, img.getWidth(), img.getHeight()), 1,
				img.getPixelFormat());
		int stride = data.getStride();
		IntPtr scan0 = data.getScan0();
		byte[] value = new byte[MathUtil.abs(stride) * img.getHeight()];
		Marshal.copyFromPointer(scan0, value, 0, value.length);

		// Fill the destination array
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				int offset = img.getWidth() * y + x;
				int valueOffset = MathUtil.abs(stride) * y + x * 3;
				byte r = value[valueOffset];
				byte g = value[valueOffset + 1];
				byte b = value[valueOffset + 2];
				rgbArray[offset] = ((r & 0xFF) | ((b & 0xFF) << 16) | ((g & 0xFF) << 8));
			}
		}
		img.unlockBits(data);
		return rgbArray;
	}
}
