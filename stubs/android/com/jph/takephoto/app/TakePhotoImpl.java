/*
 * Plain stand-in for the TakePhoto library's TakePhotoImpl (the device camera, gallery and
 * cropper). A pick starts the camera (MediaStore.ACTION_IMAGE_CAPTURE) or gallery
 * (Intent.ACTION_PICK) for a result; when that result comes back RESULT_OK through
 * onActivityResult, the stand-in writes a small placeholder picture (one solid colour, the crop's
 * output size, made smaller to fit the compress settings) as a JPEG to the asked Uri and calls
 * takeSuccess; any other result calls takeCancel. So the camera intent names no output Uri.
 * Under Robolectric a test plays the camera app:
 * shadowOf(activity).receiveResult(startedIntent, Activity.RESULT_OK, new Intent()).
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int PLACEHOLDER_COLOR = 0xFF78909C;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("compressConfig", compressConfig);
    }

    /** The stand-in shows no progress dialog while compressing. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        // The returned intent is never read, so the picture chosen in the gallery is ignored; the
        // real library crops that picture, or the captured one, into the asked Uri instead of
        // drawing one.
        try {
            writePicture();
            listener.takeSuccess(new TResult(outPutUri));
        } catch (IOException e) {
            listener.takeFail(new TResult(outPutUri), e.getMessage());
        }
    }

    private void writePicture() throws IOException {
        int width = cropOptions.getOutputX();
        int height = cropOptions.getOutputY();
        if (compressConfig != null && Math.max(width, height) > compressConfig.getMaxPixel()) {
            float scale = (float) compressConfig.getMaxPixel() / Math.max(width, height);
            width = Math.round(width * scale);
            height = Math.round(height * scale);
        }
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(PLACEHOLDER_COLOR);
        byte[] jpeg;
        int quality = 90;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, quality, out);
            jpeg = out.toByteArray();
            quality -= 10;
        } while (compressConfig != null && jpeg.length > compressConfig.getMaxSize() && quality > 0);
        try (OutputStream file = new FileOutputStream(outPutUri.getPath())) {
            file.write(jpeg);
        }
    }
}
