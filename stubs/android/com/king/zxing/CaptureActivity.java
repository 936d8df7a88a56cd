/*
 * Replaces the capture screen of the ZXingLite library (com.king.zxing, version 1), which no
 * registry serves. A small stand-in: camera preview on a SurfaceView, QR decoding of preview
 * frames with ZXing core, and a torch toggle.
 */
package com.king.zxing;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base screen for scanning a QR code. A subclass sets its layout, calls initCapture with its
 * preview surface and torch view, and receives the text in onResultCallback.
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();
    private final QRCodeReader mReader = new QRCodeReader();
    private Camera mCamera;
    private View mIvTorch;

    /**
     * Call in onCreate once the layout is set; the camera opens when the surface is ready.
     */
    protected void initCapture(SurfaceView surfaceView, View ivTorch) {
        mIvTorch = ivTorch;
        surfaceView.getHolder().addCallback(this);
        ivTorch.setOnClickListener(v -> setTorch(!v.isSelected()));
    }

    /**
     * Receives the decoded text on the main thread. Frames are no longer decoded afterwards.
     */
    public void onResultCallback(String result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDecodeExecutor.shutdownNow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            // No camera, no permission, or the camera is in use.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Decodes one frame off the main thread, then either reports the text or asks for the next
     * frame, unless the camera was released meanwhile.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        mDecodeExecutor.execute(() -> {
            String text = decode(data, width, height);
            runOnUiThread(() -> {
                if (mCamera != camera) {
                    return;
                }
                if (text != null) {
                    onResultCallback(text);
                } else {
                    camera.setOneShotPreviewCallback(this);
                }
            });
        });
    }

    private String decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            mReader.reset();
        }
    }

    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
        mIvTorch.setSelected(on);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }
}
