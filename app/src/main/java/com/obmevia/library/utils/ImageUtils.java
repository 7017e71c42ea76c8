/*
 * Static helpers that decode, scale, crop, rotate, filter, flip, overlay and save Android bitmaps,
 * stitch PNG tiles and convert NV21 camera frames to ARGB. Several methods recycle the bitmap they
 * are given whenever they return a different one: both bitmap overloads of createScaledBitmap,
 * rotate, createCenterCrop(Bitmap, ...), mutate and PNGJflipHorizontally. Callers must therefore
 * use only the returned bitmap. File-based scaling reads just the header through getOutDimens,
 * derives a sample size with calculateInSampleSize, decodes and then scales to cover the target.
 * Horizontal flipping goes through a temp PNG: PNGJbitmapToPNG writes RGBA rows through a reused
 * PixelColorBuffer, and PNGJFlipHorizontally mirrors each scanline into a sibling file that is
 * then copied back.
 */
package com.obmevia.library.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.utils.L;
import com.obmevia.library.model.DimensionsRect;

import correct.ar.com.hjg.pngj.ImageInfo;
import correct.ar.com.hjg.pngj.ImageLineInt;
import correct.ar.com.hjg.pngj.PngReader;
import correct.ar.com.hjg.pngj.PngWriter;
import correct.ar.com.hjg.pngj.chunks.ChunkLoadBehaviour;
import correct.org.apache.commons.io.FileUtils;
import correct.org.apache.commons.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;

public final class ImageUtils {

    /**
     * Saves at the maximum JPEG quality of 100.
     */
    public static boolean bitmapToJPEG(Bitmap bitmap, File path) {
        return bitmapToJPEG(bitmap, path, 100);
    }

    /**
     * Returns the result of Bitmap.compress, or false when the file cannot be opened, because
     * FileNotFoundException is an IOException and is swallowed. Quality is passed straight to
     * compress, whose range is 0 to 100. Both streams are closed quietly even when compress
     * throws.
     */
    public static boolean bitmapToJPEG(Bitmap bitmap, File path, int quality) {
        boolean isSaved = false;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bos = new BufferedOutputStream(fos);
            isSaved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(fos);
        }
        return isSaved;
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect; opening failures and closing work
     * exactly as in bitmapToJPEG.
     */
    public static boolean bitmapToPNG(Bitmap bitmap, File path) {
        boolean isSaved = false;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bos = new BufferedOutputStream(fos);
            isSaved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(bos);
            IOUtils.closeQuietly(fos);
        }
        return isSaved;
    }

    public static int calculateInSampleSize(DimensionsRect src, DimensionsRect dest) {
        return calculateInSampleSize(src.getWidth(), src.getHeight(), dest.getWidth(), dest.getHeight());
    }

    /**
     * Only the image header is decoded to get the source size, so no pixel memory is allocated.
     */
    public static int calculateInSampleSize(File src, int reqWidth, int reqHeight) {
        return calculateInSampleSize(getOutDimens(src), new DimensionsRect(reqWidth, reqHeight));
    }

    /**
     * Takes the smaller of the two axis ratios, truncated and never below 1, so the decoded image
     * still covers the request on both axes. Example: 4000x3000 into 1000x1000 gives min(4, 3) =
     * 3, which BitmapFactory rounds down to a power of two, 2, for a 2000x1500 decode.
     */
    public static int calculateInSampleSize(float srcWidth, float srcHeight, float reqWidth, float reqHeight) {
        return (int) Math.max(1f, Math.min(srcWidth / reqWidth, srcHeight / reqHeight));
    }

    /**
     * NV21 holds a full Y plane of width*height bytes followed by interleaved V,U pairs at quarter
     * resolution. Each pass converts one 2x2 block of luma that shares a single V,U pair, so width
     * and height must be even and data must hold at least width*height*3/2 bytes. k advances two
     * bytes per block and ends at size/2. Trace with width 4: i=0 covers columns 0-1 of rows 0-1,
     * and i=2 covers columns 2-3. Since (2+2)%4 is 0, i jumps to 6, and the loop step moves it to
     * 8, the start of row 2.
     */
    public static int[] convertYUV420_NV21toRGB8888(byte[] data, int width, int height) {
        int size = width * height;
        int u, v, y1, y2, y3, y4;

        int[] rgb = new int[size];
        for (int i = 0, k = 0; i < size; i += 2, k += 2) {
            y1 = data[i] & 0xff;
            y2 = data[i + 1] & 0xff;
            y3 = data[width + i] & 0xff;
            y4 = data[width + i + 1] & 0xff;

            // In NV21 the V byte comes before the U byte; both are centred on zero by subtracting
            // 128.
            v = data[size + k] & 0xff;
            u = data[size + k + 1] & 0xff;
            u = u - 128;
            v = v - 128;

            rgb[i] = convertYUVtoRGB(y1, u, v);
            rgb[i + 1] = convertYUVtoRGB(y2, u, v);
            rgb[width + i] = convertYUVtoRGB(y3, u, v);
            rgb[width + i + 1] = convertYUVtoRGB(y4, u, v);

            // each pass handles two rows, so skip the second one at the end of a row
            if (i != 0 && (i + 2) % width == 0)
                i += width;
        }

        return rgb;
    }

    /**
     * The bitmap is written to a temp JPEG and recycled, so the file-based overload can decode it
     * at a reduced sample size without both copies in memory. The temp file is deleted in every
     * case.
     */
    public static Bitmap createCenterCrop(Bitmap original, DimensionsRect size) {
        File tempFile = null;
        try {
            tempFile = StorageUtils.newTempFile();
            bitmapToJPEG(original, tempFile);
            if (original != null) {
                original.recycle();
            }
            return createCenterCrop(tempFile, size);
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Scales the file so both sides cover intoSize, then cuts the centred window of exactly
     * intoSize. Example: a 1600x1200 file into 400x400 decodes at sample 2 to 800x600 (ratio
     * 1.333). Width = max(400, 300) = 400 and height = 533, swapped to 533x400 for landscape. The
     * crop starts at x = 266.5 - 200, truncated to 66, and y = 0.
     */
    public static Bitmap createCenterCrop(File srcImageFile, DimensionsRect intoSize) {
        Bitmap bitmapTmp = createScaledBitmap(srcImageFile, intoSize);

        float bitmapWidth = bitmapTmp.getWidth();
        float bitmapHeight = bitmapTmp.getHeight();

        return Bitmap.createBitmap(bitmapTmp,
                (int)((bitmapWidth/2) - (intoSize.getWidth()/2f)),
                (int)((bitmapHeight/2) - (intoSize.getHeight()/2f)),
                intoSize.getWidth(),
                intoSize.getHeight());
    }

    /**
     * Decodes only rect from the file, so the rest of the image is never loaded, then stretches it
     * to outSize exactly without keeping its aspect ratio. Any Throwable, including
     * OutOfMemoryError, is logged and gives null. The intermediate crop is recycled when scaling
     * produced a new bitmap.
     */
    public static Bitmap createRegion(DimensionsRect rect, File origFile, DimensionsRect outSize) {
        try {
            BitmapRegionDecoder inStream = BitmapRegionDecoder.newInstance(origFile.getAbsolutePath(), false);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            Bitmap croppedBitmap = inStream.decodeRegion(rect.round(), opts);
            inStream.recycle();
            Bitmap originalBitmap = Bitmap.createScaledBitmap(croppedBitmap, outSize.getWidth(), outSize.getHeight(), true);
            if (originalBitmap != croppedBitmap) {
                croppedBitmap.recycle();
            }
            return originalBitmap;
        } catch (Throwable e) {
            L.e(e);
        }
        return null;
    }

    /**
     * An input already at the requested size is returned untouched. Otherwise the aspect ratio is
     * kept and the result covers the request. Example: 1200x800 (ratio 1.5) into 300x300 gives
     * width = max(300, 200) = 300 and height = 450, swapped to 450x300. Only the request's small
     * and big sides are used, not its orientation.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, DimensionsRect dimensions) {
        if (bitmap == null || (bitmap.getWidth() == dimensions.getWidth() && bitmap.getHeight() == dimensions.getHeight())) {
            return bitmap;
        }
        // The ratio is always at least 1 and ignores orientation, so it is the same for portrait
        // and landscape.
        float scale = getBitmapScale(bitmap);
        DimensionsRect bitmapDimensions = new DimensionsRect(bitmap.getWidth(), bitmap.getHeight());

        int width = (int) Math.max(dimensions.getSmallSide(), dimensions.getBigSide() / scale);
        int height = (int) (width * scale);
        // width starts as the short side; square and landscape sources swap it so the long side
        // runs horizontally.
        if (bitmapDimensions.getWidth() >= bitmapDimensions.getHeight()) {
            int t = width;
            width = height;
            height = t;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * scale multiplies both sides of the bitmap before the same cover computation as the
     * DimensionsRect overload; a scale of 0 returns the input unchanged. The input is recycled
     * whenever a new bitmap is returned.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, double scale) {
        if (bitmap == null || scale == 0) {
            return bitmap;
        }
        float scaleAFE = ImageUtils.getBitmapScale(bitmap);
        DimensionsRect bitmapDimensions = new DimensionsRect(bitmap.getWidth(), bitmap.getHeight());
        DimensionsRect intoDimensions = bitmapDimensions.scale(scale, scale);

        int width = (int) Math.max(intoDimensions.getSmallSide(),
                intoDimensions.getBigSide() / scaleAFE);
        int height = (int) (width * scaleAFE);
        if (bitmapDimensions.getWidth() >= bitmapDimensions.getHeight()) {
            int t = width;
            width = height;
            height = t;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (result != bitmap)
            bitmap.recycle();
        return result;
    }

    /**
     * The sampled, decoded intermediate is neither returned nor recycled here. If the file cannot
     * be decoded, bitmap is null and getBitmapScale throws NullPointerException.
     */
    public static Bitmap createScaledBitmap(File srcImageFile, DimensionsRect intoSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = ImageUtils.calculateInSampleSize(srcImageFile, intoSize.getWidth(), intoSize.getHeight());
        opts.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcImageFile.getAbsolutePath(), opts);
        // The ratio comes from the decoded bitmap, which matches the file up to the rounding of
        // the sample size.
        float scale = getBitmapScale(bitmap);

        int width = (int) Math.max(intoSize.getSmallSide(), intoSize.getBigSide() / scale);
        int height = (int) (width * scale);
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            int t = width;
            width = height;
            height = t;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The target is the file's own size multiplied by scale on both axes, so a scale of 0.5 halves
     * each side before the sample size is chosen.
     */
    public static Bitmap createScaledBitmap(File srcImageFile, double scale) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        DimensionsRect intoSize = ImageUtils.getOutDimens(srcImageFile);
        intoSize = intoSize.scale(scale, scale);
        opts.inSampleSize = ImageUtils.calculateInSampleSize(srcImageFile, intoSize.getWidth(), intoSize.getHeight());
        opts.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcImageFile.getAbsolutePath(), opts);
        float scaleAFE = getBitmapScale(bitmap);

        int width = (int) Math.max(intoSize.getSmallSide(), intoSize.getBigSide() / scaleAFE);
        int height = (int) (width * scaleAFE);
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            int t = width;
            width = height;
            height = t;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap createScaledBitmap(File srcImageFile, int width, int height) {
        return createScaledBitmap(srcImageFile, new DimensionsRect(width, height));
    }

    /**
     * Captures the window's decor view through its drawing cache. A null cache yields a 1x1 blank
     * bitmap instead of failing.
     */
    public static Bitmap createScreenshot(Activity activity) {
        View v1 = activity.getWindow().getDecorView();
        v1.setDrawingCacheEnabled(true);
        Bitmap bitmap = v1.getDrawingCache();
        if (bitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Rect frame = new Rect();
        v1.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;

        // The rows above the visible display frame's top, the status bar area, are cut off, so the
        // height shrinks by the same amount to stay inside the cached bitmap.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                bitmap.getWidth(), bitmap.getHeight() - statusBarHeight);
        if (result != bitmap) {
            bitmap.recycle();
        }
        v1.setDrawingCacheEnabled(false);
        v1.destroyDrawingCache();
        System.gc();
        return result;
    }

    /**
     * The source is left unchanged; the filtered result is a new mutable ARGB_8888 copy owned by
     * the caller.
     */
    public static Bitmap createWithColorFilter(Bitmap srcBitmap, ColorFilter colorFilter) {
        Bitmap targetBitmap = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(colorFilter);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawBitmap(srcBitmap, 0, 0, paint);
        return targetBitmap;
    }

    /**
     * A null drawable gives a 1x1 blank bitmap. A BitmapDrawable returns its own backing bitmap,
     * shared with the drawable, so recycling it affects the drawable too.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes are -1 for drawables without one, such as ColorDrawable, so each side is
        // clamped to at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static long getBitmapByteSize(Bitmap bitmap) {
        // Row stride times height, including any row padding; the product is computed in int and
        // only then widened to long.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static DimensionsRect getBitmapDimens(Bitmap bitmap) {
        // A null or recycled bitmap reports 0x0 instead of throwing.
        if (bitmap == null || bitmap.isRecycled()) {
            return new DimensionsRect(0, 0);
        }
        return new DimensionsRect(bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Long side over short side: 1920x1080 and 1080x1920 both give about 1.778.
     */
    public static float getBitmapScale(Bitmap bitmap) {
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        return Math.max(width / height, height / width);
    }

    public static int getColorFromColorDrawable(ColorDrawable colorDrawable) {
        return colorDrawable.getColor();
    }

    /**
     * Fills a 1x1 bitmap with color, draws that bitmap onto itself through the filtered paint, and
     * reads the resulting pixel back. The temporary bitmap is recycled before returning.
     */
    public static int getColorWithColorFilter(int color, ColorFilter colorFilter) {
        Bitmap srcBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(srcBitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setColorFilter(colorFilter);
        canvas.drawColor(Color.TRANSPARENT);
        canvas.drawColor(color);
        canvas.drawBitmap(srcBitmap, 0, 0, paint);
        int newColor = srcBitmap.getPixel(0, 0);
        srcBitmap.recycle();
        System.gc();

        return newColor;
    }

    /**
     * With inJustDecodeBounds only the header is read. On a decoding error BitmapFactory leaves
     * outWidth and outHeight at -1, which ends up in the returned rect.
     */
    public static DimensionsRect getOutDimens(File srcImageFile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImageFile.getAbsolutePath(), opts);
        return new DimensionsRect(opts.outWidth, opts.outHeight);
    }

    /**
     * True only for an existing regular file whose header decodes to a positive width and height;
     * any exception counts as false.
     */
    public static boolean isImageFile(File file) {
        try {
            if (file != null && file.isFile() && file.exists()) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                if (opts.outWidth > 0 && opts.outHeight > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Mutable input comes back as is. Otherwise the pixels are copied into a memory-mapped temp
     * file, the original is recycled and a mutable bitmap of the same size and config is refilled
     * from the map. Only one in-memory copy exists at a time. If the temp file cannot be opened or
     * mapped, the original immutable bitmap is returned unchanged.
     */
    public static synchronized Bitmap mutate(Bitmap sourceBitmap) {
        if (sourceBitmap.isMutable()) return sourceBitmap;

        FileChannel channel = null;
        RandomAccessFile file = null;
        File tempFile = null;
        try {
            // pixels are parked in a memory-mapped temp file while the immutable bitmap is released
            tempFile = StorageUtils.newTempFile();
            file = new RandomAccessFile(tempFile, "rw");
            final int width = sourceBitmap.getWidth();
            final int height = sourceBitmap.getHeight();
            final Bitmap.Config type = sourceBitmap.getConfig();
            channel = file.getChannel();
            // The mapping is exactly rowBytes*height bytes, the amount copyPixelsToBuffer writes
            // for this bitmap.
            final MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0,
                    sourceBitmap.getRowBytes() * height);
            sourceBitmap.copyPixelsToBuffer(map);
            sourceBitmap.recycle();
            sourceBitmap = null;
            System.gc();
            sourceBitmap = Bitmap.createBitmap(width, height, type);
            // copyPixelsToBuffer advanced the position to the end, so it is rewound before reading
            // the pixels back.
            map.position(0);
            sourceBitmap.copyPixelsFromBuffer(map);
        } catch (IOException e) {
            L.e(e);
        } finally {
            try {
                if (channel != null) channel.close();
                if (file != null) file.close();
            } catch (IOException e) {
                L.e(e);
            }
            if (tempFile != null) tempFile.delete();
        }
        return sourceBitmap;
    }

    /**
     * The result is sized to the larger width and larger height of the two inputs, with bmp2 drawn
     * over bmp1 and both anchored top-left. bmp1 goes through mutate, which may recycle the
     * caller's bitmap; bmp2 is not changed.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2)
    {
        bmp1 = mutate(bmp1);
        Bitmap bmOverlay = Bitmap.createBitmap(
                Math.max(bmp1.getWidth(), bmp2.getWidth()),
                Math.max(bmp1.getHeight(), bmp2.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bmp1, 0, 0, paint);
        canvas.drawBitmap(bmp2, 0, 0, paint);
        return bmOverlay;
    }

    /**
     * Writes an 8-bit RGBA PNG one row at a time, reading each pixel with getPixel. On any
     * exception the error is logged, the writer is closed and false is returned.
     */
    public static boolean PNGJbitmapToPNG(Bitmap bitmap, File path) {
        PngWriter png = null;
        try {
            ImageInfo imgInfo = getInfo(bitmap);
            png = new PngWriter(path, imgInfo);
            PixelColorBuffer buffer = new PixelColorBuffer();
            for (int row = 0; row < imgInfo.rows; row++) {
                ImageLineInt iline = new ImageLineInt(imgInfo);
                readLineFromBitmap(bitmap, iline, row, buffer);
                png.writeRow(iline, row);
            }
            png.end();
        } catch (Exception e) {
            L.e(e);
            if (png != null) png.close();
            return false;
        }
        return true;
    }

    /**
     * Flips by writing src to a temp PNG, mirroring its rows in place and decoding the file again
     * without density scaling.
     */
    public static Bitmap PNGJflipHorizontally(Bitmap src) {
        File tempFile = StorageUtils.newTempFile();
        try {
            boolean written = PNGJbitmapToPNG(src, tempFile);
            // src is recycled even when writing fails. The method returns null on any exception
            // or failed step, and the temp file is always deleted.
            src.recycle();
            if (!written || !PNGJFlipHorizontally(tempFile)) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            return BitmapFactory.decodeFile(tempFile.getAbsolutePath(), options);
        } catch (Exception e) {
            L.e(e);
        } finally {
            tempFile.delete();
        }
        return null;
    }

    /**
     * Each row is mirrored into a sibling file named after tempFile plus ".tmp", which is copied
     * over tempFile only after both reader and writer have ended. The sibling is deleted on every
     * path. Returns false after closing whatever was opened.
     */
    public static boolean PNGJFlipHorizontally(File tempFile) {
        File newTempFile = new File(tempFile.getAbsolutePath() + ".tmp");
        PngReader reader = null;
        PngWriter outputWriter = null;
        try {
            reader = new PngReader(tempFile);
            outputWriter = new PngWriter(newTempFile, reader.imgInfo, true);
            // chunk copy behaviour flags
            outputWriter.copyChunksFrom(reader.getChunksList(), 4);
            for (int i = 0; i < reader.imgInfo.rows; i++) {
                ImageLineInt l1 = (ImageLineInt) reader.readRow(i);
                mirrorLine(reader.imgInfo, l1.getScanline());
                outputWriter.writeRow(l1, i);
            }
            reader.end();
            outputWriter.end();
            FileUtils.copyFile(newTempFile, tempFile);
        } catch (Exception e) {
            L.e(e);
            if (reader != null) reader.close();
            if (outputWriter != null) outputWriter.close();
            return false;
        } finally {
            newTempFile.delete();
        }
        return true;
    }

    /**
     * Stitches equally sized PNG tiles, taken in array order left to right and top to bottom, into
     * a grid tilesPerRow wide. rows rounds up: 7 tiles at 3 per row give 3 rows, and the last
     * holds 1 tile. The output still has the full grid size, with the empty slots left zero. Every
     * tile must match the first tile's ImageInfo, otherwise a RuntimeException is thrown. An empty
     * array fails at iTiles[0].
     */
    public static void PNGJjoinTiles(File[] iTiles, File oFile, int tilesPerRow) {
        int nTiles = iTiles.length;
        int rows = (nTiles + (tilesPerRow - 1)) / tilesPerRow;
        PngReader[] pngr = new PngReader[tilesPerRow];
        PngReader pngr0 = new PngReader(iTiles[0]);
        ImageInfo iminfo0 = pngr0.imgInfo;
        ImageInfo iminfo = new ImageInfo(iminfo0.cols * tilesPerRow, iminfo0.rows * rows,
                iminfo0.bitDepth, iminfo0.alpha, iminfo0.greyscale, iminfo0.indexed);
        PngWriter pngw = new PngWriter(oFile, iminfo, true);
        // chunk copy behaviour flags
        pngw.copyChunksFrom(pngr0.getChunksList(), 65);
        pngr0.end();
        ImageLineInt line = new ImageLineInt(iminfo);
        int rowrest, i;
        for (int trow = 0, row = 0; trow < rows; trow++) {
            // the last tile row may hold fewer tiles
            rowrest = (trow < rows - 1) ? tilesPerRow : nTiles - (rows - 1) * tilesPerRow;
            // The shared scanline is reused, so it is cleared for each tile row; otherwise the
            // empty slots of a short last row would repeat pixels from the row above.
            Arrays.fill(line.getScanline(), 0);
            for (i = 0; i < rowrest; i++) {
                pngr[i] = new PngReader(iTiles[trow * tilesPerRow + i]);
                pngr[i].setChunkLoadBehaviour(ChunkLoadBehaviour.LOAD_CHUNK_NEVER);
                if (!pngr[i].imgInfo.equals(iminfo0)) {
                    // The readers opened so far in this tile row and the writer are closed before
                    // throwing.
                    for (int j = 0; j <= i; j++) pngr[j].close();
                    pngw.close();
                    throw new RuntimeException("different tile ? " + pngr[i].imgInfo);
                }
            }
            for (int r = 0; r < iminfo0.rows; r++, row++) {
                for (i = 0; i < rowrest; i++) {
                    ImageLineInt line1 = (ImageLineInt) pngr[i].readRow(r);
                    // Tile i's scanline lands at offset i times its length, where each length is
                    // cols*channels of a tile.
                    System.arraycopy(line1.getScanline(), 0, line.getScanline(),
                            line1.getScanline().length * i,
                            line1.getScanline().length);
                }
                pngw.writeRow(line, row);
            }
            for (i = 0; i < rowrest; i++) {
                pngr[i].end();
            }
        }
        pngw.end();
    }

    /**
     * The angle is reduced modulo 360, so 360 and -360 return the input unchanged, while -90 stays
     * -90. The rotation is about the centre, and createBitmap sizes the result to the rotated
     * bounds, so 90 degrees swaps width and height. The input is recycled when a new bitmap comes
     * back.
     */
    public static Bitmap rotate(Bitmap bitmap, int angle) {
        angle = angle % 360;
        if (bitmap == null || angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != null && result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Renders the bitmap through the filter into an offscreen GPUImage PixelBuffer of the same
     * size and reads back the result. Afterwards the passed filter is destroyed, together with the
     * renderer's image and the buffer. The input bitmap is not recycled.
     */
    public static Bitmap setGpuImageFilter(Bitmap bitmap, GPUImageFilter gpuImageFilter) {
        GPUImageRenderer renderer = new GPUImageRenderer(gpuImageFilter);
        renderer.setImageBitmap(bitmap, false);
        PixelBuffer buffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
        buffer.setRenderer(renderer);
        renderer.setFilter(gpuImageFilter);
        Bitmap bmp = buffer.getBitmap();
        gpuImageFilter.destroy();
        renderer.deleteImage();
        buffer.destroy();
        return bmp;
    }

    private static ImageInfo getInfo(Bitmap bitmap) {
        // 8 bits per channel with alpha and no greyscale, so every row carries 4 channels per
        // pixel in RGBA order.
        return new ImageInfo(bitmap.getWidth(), bitmap.getHeight(), 8, true);
    }

    /**
     * Swaps whole pixels from both ends towards the middle, keeping the channel order inside each
     * pixel. With cols = 3, only columns 0 and 2 are swapped and the middle one stays.
     */
    private static void mirrorLine(ImageInfo imgInfo, int[] buf) {
        for (int j, col1 = 0, col2 = imgInfo.cols - 1, ch = imgInfo.channels; col1 < col2; col1++, col2--)
            for (j = 0; j < ch; j++) {
                int aux = buf[col1 * ch + j];
                buf[col1 * ch + j] = buf[col2 * ch + j];
                buf[col2 * ch + j] = aux;
            }
    }

    /**
     * Calls getPixel once per column, reusing the one buffer for every pixel of every row.
     */
    private static synchronized void readLineFromBitmap(Bitmap bitmap, ImageLineInt line, int row, PixelColorBuffer buffer) {
        for (int col = 0; col < bitmap.getWidth(); col++) {
            buffer.setFromColor(bitmap.getPixel(col, row));
            setPixelForImageLine(line, col, buffer);
        }
    }

    /**
     * Writes R, G, B and A at col*channels onward, which relies on the 4-channel layout built by
     * getInfo.
     */
    private static synchronized void setPixelForImageLine(ImageLineInt line, int col, PixelColorBuffer buffer) {
        line.getScanline()[col * line.imgInfo.channels] = buffer.getR();
        line.getScanline()[col * line.imgInfo.channels + 1] = buffer.getG();
        line.getScanline()[col * line.imgInfo.channels + 2] = buffer.getB();
        line.getScanline()[col * line.imgInfo.channels + 3] = buffer.getA();
    }

    /**
     * Private constructor so the class is never instantiated.
     */
    private ImageUtils() {
    }

    /**
     * Applies the full-range JPEG YCbCr-to-RGB coefficients, clamps each channel to 0..255 and
     * packs an opaque ARGB int. Example: y = 128 with u = v = 0 gives 0xff808080.
     */
    private static int convertYUVtoRGB(int y, int u, int v) {
        int r, g, b;
        r = y + (int) (1.402f * v);
        g = y - (int) (0.344f * u + 0.714f * v);
        b = y + (int) (1.772f * u);
        if (r > 255) r = 255;
        else if (r < 0) r = 0;
        if (g > 255) g = 255;
        else if (g < 0) g = 0;
        if (b > 255) b = 255;
        else if (b < 0) b = 0;
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Carries one pixel's four channels from readLineFromBitmap to setPixelForImageLine; one
     * instance is reused for a whole image.
     */
    private static final class PixelColorBuffer {
        private final AtomicInteger red;
        private final AtomicInteger green;
        private final AtomicInteger blue;
        private final AtomicInteger alpha;

        public PixelColorBuffer() {
            this.red = new AtomicInteger();
            this.green = new AtomicInteger();
            this.blue = new AtomicInteger();
            this.alpha = new AtomicInteger();
        }

        public int getA() {
            return this.alpha.get();
        }

        public int getB() {
            return this.blue.get();
        }

        public int getG() {
            return this.green.get();
        }

        public int getR() {
            return this.red.get();
        }

        /**
         * Splits a packed ARGB color into separate 0..255 channel values.
         */
        synchronized void setFromColor(int bitmapPixel) {
            red.set(Color.red(bitmapPixel));
            green.set(Color.green(bitmapPixel));
            blue.set(Color.blue(bitmapPixel));
            alpha.set(Color.alpha(bitmapPixel));
        }
    }

}
