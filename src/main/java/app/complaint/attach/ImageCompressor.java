/*
 * Compresses image files into JPEGs limited to 600 by 600 pixels at quality 50, using the
 * Compressor library. getInstance creates the shared instance on first use. resetInstance clears
 * it so the next getInstance call builds a new one.
 */
package app.complaint.attach;

import android.content.Context;
import android.graphics.Bitmap;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/**
 * Singleton used to compress image files.
 */
public final class ImageCompressor {

    public static ImageCompressor instance;

    public static synchronized boolean isInstanceCreated() {
        return instance != null;
    }

    public static ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    /**
     * A new Compressor is configured for every compression with the same fixed limits, format and
     * quality.
     */
    public Compressor createCompressor(Context context){
        Compressor compressor = new Compressor(context);
        compressor.setMaxWidth(600);
        compressor.setMaxHeight(600);
        compressor.setCompressFormat(Bitmap.CompressFormat.JPEG);
        compressor.setQuality(50);
        return compressor;
    }

    /**
     * Returns null when compression throws IOException; ComplaintSubmitListener treats that null
     * as a failed attachment.
     */
    public File compressImage(File origImage, Context context) {
        File file = null;
        try {
            file = createCompressor(context).compressToFile(origImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public void resetInstance() {
        instance = null;
    }
}
