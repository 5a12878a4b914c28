/*
 * Converts each pixel of a YUV420SP frame to RGB with integer fixed-point arithmetic, then
 * averages the red values. Only decodeYUV420SPtoRedAvg is public: it calls the private summing
 * routine and divides by the pixel count.
 */
package com.calnedor.readygo.thirdLibrary;

/**
 * Decodes YUV420SP frames to RGB on the fly and sums or averages the red channel.
 */
public abstract class ImageProcessing {
    private static int decodeYUV420SPtoRedSum(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) {
            return (0);
        }
        final int frameSize = width * height;
        int sum = 0;
        for (int j = 0, yp = 0; j < height; j++) {
            // Chroma starts after the width*height luma bytes. Each pair of rows shares one
            // interleaved chroma row that is width bytes long.
            int uvp = frameSize + (j >> 1) * width, u = 0, v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = (0xff & (yuv420sp[yp])) - 16;
                if (y < 0) {
                    y = 0;
                }
                // One V/U pair serves two horizontal pixels, so it is read on even columns only.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++]) - 128;
                    u = (0xff & yuv420sp[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);
                // 262143 is 2^18−1: channels carry 10 extra fractional bits, because the
                // coefficients are scaled by 1024.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                int pixel = (0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff));
                // This equals r >> 10, so a clamped r of 262143 gives 255.
                int red = (pixel >> 16) & 0xff;
                sum += red;
            }
        }
        return sum;
    }

    public static int decodeYUV420SPtoRedAvg(byte[] data, int imageWidth, int imageHeight) {
        if (data == null) {
            return 0;
        }
        final int size = imageWidth * imageHeight;
        int sum = decodeYUV420SPtoRedSum(data, imageWidth, imageHeight);
        // Integer division. A width or height of zero throws ArithmeticException.
        return sum / size;
    }

}
