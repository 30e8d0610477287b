package com.aspose.slides;

import com.aspose.slides.internal.graphics.Bitmap2;

/**
 * Blurs by repeated box blurs, which together come close to a Gaussian blur. Each pass runs a box
 * of the given radius (in pixels, rounded) across the rows and then down the columns, so three
 * passes of radius r spread a value by about 3r pixels. Values outside the image repeat the
 * nearest edge value.
 */
final class BlurHelper
{
    private BlurHelper()
    {
    }

    /**
     * Blurs one channel: source holds width * height values (row by row, 0 to 255) and is left
     * unchanged; target receives the result. A radius that rounds to 0 copies source as it is.
     */
    static void blur(int[] source, int[] target, int width, int height, double radius, int passes)
    {
        int r = (int)Math.round(radius);
        System.arraycopy(source, 0, target, 0, width * height);
        if (r <= 0 || width <= 0 || height <= 0)
        {
            return;
        }

        int[] buffer = new int[width * height];
        for (int pass = 0; pass < passes; pass++)
        {
            boxRows(target, buffer, width, height, r);
            boxColumns(buffer, target, width, height, r);
        }
    }

    /**
     * Blurs the bitmap in place, all four channels. Colors are weighted by their alpha while
     * blurring, so transparent pixels do not darken the edges they are mixed into.
     */
    static void blur(Bitmap2 bitmap, double radius, int passes)
    {
        int[] pixels = bitmap.getArgbPixels();
        int count = bitmap.getWidth() * bitmap.getHeight();
        int[] alpha = new int[count];
        int[] red = new int[count];
        int[] green = new int[count];
        int[] blue = new int[count];
        for (int i = 0; i < count; i++)
        {
            int argb = pixels[i];
            int a = argb >>> 24;
            alpha[i] = a;
            red[i] = (((argb >>> 16) & 0xFF) * a + 127) / 255;
            green[i] = (((argb >>> 8) & 0xFF) * a + 127) / 255;
            blue[i] = ((argb & 0xFF) * a + 127) / 255;
        }

        int[] result = new int[count];
        blur(alpha, result, bitmap.getWidth(), bitmap.getHeight(), radius, passes);
        System.arraycopy(result, 0, alpha, 0, count);
        blur(red, result, bitmap.getWidth(), bitmap.getHeight(), radius, passes);
        System.arraycopy(result, 0, red, 0, count);
        blur(green, result, bitmap.getWidth(), bitmap.getHeight(), radius, passes);
        System.arraycopy(result, 0, green, 0, count);
        blur(blue, result, bitmap.getWidth(), bitmap.getHeight(), radius, passes);

        for (int i = 0; i < count; i++)
        {
            int a = alpha[i];
            if (a == 0)
            {
                pixels[i] = 0;
                continue;
            }

            int r = Math.min(255, (red[i] * 255 + a / 2) / a);
            int g = Math.min(255, (green[i] * 255 + a / 2) / a);
            int b = Math.min(255, (result[i] * 255 + a / 2) / a);
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    /**
     * Same as blur(Bitmap2, double, int); the effect renderers call it under this name.
     */
    static void applyBlur(Bitmap2 bitmap, double radius, int passes)
    {
        blur(bitmap, radius, passes);
    }

    private static void boxRows(int[] source, int[] target, int width, int height, int r)
    {
        int window = 2 * r + 1;
        for (int y = 0; y < height; y++)
        {
            int row = y * width;
            int sum = 0;
            for (int i = -r; i <= r; i++)
            {
                sum += source[row + clamp(i, width - 1)];
            }

            for (int x = 0; x < width; x++)
            {
                target[row + x] = (sum + window / 2) / window;
                sum += source[row + Math.min(x + r + 1, width - 1)] - source[row + Math.max(x - r, 0)];
            }
        }
    }

    private static void boxColumns(int[] source, int[] target, int width, int height, int r)
    {
        int window = 2 * r + 1;
        for (int x = 0; x < width; x++)
        {
            int sum = 0;
            for (int i = -r; i <= r; i++)
            {
                sum += source[clamp(i, height - 1) * width + x];
            }

            for (int y = 0; y < height; y++)
            {
                target[y * width + x] = (sum + window / 2) / window;
                sum += source[Math.min(y + r + 1, height - 1) * width + x] - source[Math.max(y - r, 0) * width + x];
            }
        }
    }

    private static int clamp(int index, int last)
    {
        return index < 0 ? 0 : (index > last ? last : index);
    }
}
