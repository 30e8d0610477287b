/*
 * Convolves a bitmap of four bytes per pixel with a square kernel, and builds Gaussian kernels to
 * feed it. applyKernelWithOffset copies the source bytes into an array and sums each pixel's
 * kernel-weighted neighbourhood per byte channel. It then applies factor and bias, clamps each sum
 * to 0..255 and writes a new Bitmap2 of the same size. applyKernel is the case with factor 1 and
 * bias 0.
 */
package com.aspose.slides.internal.imagefilters;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.NativeMemory;
import com.aspose.slides.ms.System.ArrayWrapper;
import com.aspose.slides.ms.System.MathUtil;

public class ConvolutionFilter
{

	public static Bitmap2 applyKernel(Bitmap2 inputImage, double[][] kernel, float lumin)
    {
        return applyKernelWithOffset(inputImage, kernel, lumin, 1.0f, 0);
    }

    public static Bitmap2 applyKernelWithOffset(Bitmap2 inputImage, double[][] kernel, float lumin, double factor, int bias)
    {

		// The whole image is locked only long enough to copy its bytes out, and it is unlocked
		// before filtering, so the loops read the array rather than the bitmap.
		BitmapData sourceData = inputImage.lockBits(new RectangleConverter(0, 0, inputImage.getWidth(), inputImage.getHeight())
			, 1
			, 0x26200A);

        byte[] pixelBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];
        // A new Java array is zero-filled, so result bytes the loops never visit stay 0.
        byte[] resultBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];

        NativeMemory.copyToArray(sourceData.getScan0(), pixelBuffer, 0, pixelBuffer.length);

        inputImage.unlockBits(sourceData);

        int filterSize = ArrayWrapper.boxMultiArray(kernel, 2).getLength(1);
        int filterWidth = ArrayWrapper.boxMultiArray(kernel, 2).getLength(0);
        // For an odd kernel side n this is the radius: 3 gives 1 and 5 gives 2.
        int filterOffset = (filterSize - 1) / 2;

        // Pixels closer than filterOffset to an edge are skipped, so every neighbour read stays
        // inside the buffer; with a 3x3 kernel the outer one-pixel ring of the result is all zero
        // bytes.
        for (int y = filterOffset; y < inputImage.getHeight() - filterOffset; y++)
            for (int x = filterOffset; x < inputImage.getWidth() - filterOffset; x++)
            {
                // Four bytes per pixel plus whole rows: x=3 and y=2 with a stride of 400 give 812.
                int byteOffset = x * 4 + y * sourceData.getStride();

                double blue = 0.0;
                double green = 0.0;
                double red = 0.0;
                double alpha = 0.0;

                for (int filterY = -filterOffset; filterY <= filterOffset; filterY++)
                {
                    for (int filterX = -filterOffset; filterX <= filterOffset; filterX++)
                    {
                        // From offset 812, the neighbour at (-1, -1) is 812 - 4 - 400 = 408.
                        int calOffset = byteOffset + (filterX * 4) + (filterY * sourceData.getStride());

                        blue += (double)(pixelBuffer[calOffset] & 0xff) * kernel[filterY + filterOffset][filterX + filterOffset];
                        green += (double)(pixelBuffer[calOffset + 1] & 0xff) * kernel[filterY + filterOffset][filterX + filterOffset];
                        red += (double)(pixelBuffer[calOffset + 2] & 0xff) * kernel[filterY + filterOffset][filterX + filterOffset];
                        alpha += (double)(pixelBuffer[calOffset + 3] & 0xff) * kernel[filterY + filterOffset][filterX + filterOffset];
                    }
                }

                blue = factor * blue + bias;
                green = factor * green + bias;
                red = factor * red + bias;
                alpha = factor * alpha + bias;

                // Factor 2 on a sum of 200 gives 400, which is stored as 255; negative kernel
                // weights can push a sum below 0, which is stored as 0.
                if (blue > 255)
                { blue = 255; }
                else if (blue < 0)
                { blue = 0; }

                if (green > 255)
                { green = 255; }
                else if (green < 0)
                { green = 0; }

                if (red > 255)
                { red = 255; }
                else if (red < 0)
                { red = 0; }

                if (alpha > 255)
                { alpha = 255; }
                else if (alpha < 0)
                { alpha = 0; }

                resultBuffer[byteOffset] = TypeChecker.castToByte(blue, 14);
                resultBuffer[byteOffset + 1] = TypeChecker.castToByte(green, 14);
                resultBuffer[byteOffset + 2] = TypeChecker.castToByte(red, 14);
                // lumin scales only the fourth byte, and only after that byte's clamp.
                resultBuffer[byteOffset + 3] = TypeChecker.castToByte(alpha * lumin, 14);
            }

        // The filtered bytes go into a new bitmap; the input's bytes were only read.
        Bitmap2 resultImage = new Bitmap2(inputImage.getWidth(), inputImage.getHeight());

        sourceData = resultImage.lockBits(new RectangleConverter(0, 0, resultImage.getWidth(), resultImage.getHeight())
			, 2
			, 0x26200A);

        NativeMemory.copyFromArray(resultBuffer, 0, sourceData.getScan0(), resultBuffer.length);

        resultImage.unlockBits(sourceData);

        return resultImage;
    }

    /// <summary>
    /// Returns a kernel that's suitable for Gaussian blurring.
    /// </summary>
    /// <param name="size">
    /// Kernel size (must be an odd number: 3, 5, 7...).
    /// </param>
    /// <param name="sigma">
    /// Gaussian sigma.
    /// </param>
    public static double[][] createGaussianKernel(int size, double sigma)
    {
        double[][] kernel = new double[size][size];

        int mean = size / 2;

        double sum = 0.0;

        // This factor cancels out in the later normalization, so the result depends only on size
        // and sigma.
        double scale = 1.0d / (2.0d * Math.PI * MathUtil.pow(sigma, 2.0));

        for (int x = -mean; x <= mean; x++)
            for (int y = -mean; y <= mean; y++)
            {
                // The weight falls with squared distance from the centre; for size 3 and sigma 1
                // the raw centre, edge and corner factors are 1, about 0.607 and about 0.368.
                kernel[mean + x][mean + y] = scale * MathUtil.exp(-(x * x + y * y) / (2.0 * sigma * sigma));
                sum += kernel[mean + x][mean + y];
            }

        // scale the kernel (the sum of the elements must add up to one)

        for (int y = 0; y < size; y++)
            for (int x = 0; x < size; x++)
                kernel[y][x] = kernel[y][x] * (1.0 / sum);

        // With those numbers the sum is about 4.90, so the centre weight comes out at about 0.204.
        return kernel;
    }
}
