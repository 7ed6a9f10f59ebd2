/*
 * Ties the camera to two lifecycles: the fragment's resume and pause, and the preview surface's
 * creation and destruction. onResume opens the camera, and startScan runs once both cameraOpen and
 * hasSurface are true, called by whichever event comes second. Frames are handled one at a time.
 * onPreviewFrame posts the decode to decodeHandler, and the result returns on mainHandler to
 * onDecoded, which either asks for the next frame or stops. CameraManager is a shared singleton
 * that is initialised here on every resume.
 */
package com.prilenia.xicheapp.utils.scan.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.prilenia.xicheapp.databinding.FragmentCaptureBinding;
import com.prilenia.xicheapp.utils.scan.camera.CameraManager;

/**
 * Camera QR scanner: shows the back camera's preview under a ViewfinderView and decodes preview
 * frames on a worker thread until one holds a QR code, which goes to the AnalyzeCallback (with no
 * bitmap); scanning then stops. Opening the camera reports to the CameraInitCallBack: null on
 * success, else the exception (no camera, no permission).
 */
@SuppressWarnings("deprecation")
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private FragmentCaptureBinding binding;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;
    /**
     * onDecoded is posted here, so the scan state is read and written only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A new worker thread is created on each successful resume and quit on pause.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * True from a successful openDriver until onPause. onDecoded ignores results while it is
     * false.
     */
    private boolean cameraOpen;
    private boolean hasSurface;
    /**
     * Set when a code is decoded and cleared on each resume, so scanning starts over after a
     * pause.
     */
    private boolean found;

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentCaptureBinding.inflate(inflater, container, false);
        binding.previewView.getHolder().addCallback(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs on every resume, before any call to CameraManager.get.
        CameraManager.init(requireContext());
        try {
            CameraManager.get().openDriver();
        } catch (Exception e) {
            // On failure, cameraOpen stays false and no decode thread is made, so onPause and
            // surfaceCreated leave the camera alone.
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
            return;
        }
        cameraOpen = true;
        found = false;
        if (cameraInitCallBack != null) cameraInitCallBack.callBack(null);
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // If the surface already exists, the preview starts now; otherwise surfaceCreated starts
        // it.
        if (hasSurface) startScan();
    }

    @Override
    public void onPause() {
        // The guard keeps onPause from closing a camera that never opened or from quitting a
        // thread that was never created.
        if (cameraOpen) {
            cameraOpen = false;
            CameraManager.get().closeDriver();
            // quit discards queued decode tasks. A task that is already running still posts its
            // result, and onDecoded ignores it because cameraOpen is now false.
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void startScan() {
        try {
            // A startPreview failure is reported through the same init callback as an open
            // failure, and no frame is requested.
            CameraManager.get().startPreview(binding.previewView.getHolder());
        } catch (Exception e) {
            if (cameraInitCallBack != null) cameraInitCallBack.callBack(e);
            return;
        }
        // After a code has been found, the preview still shows but no more frames are requested.
        if (!found) CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        hasSurface = true;
        if (cameraOpen) startScan();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only the flag changes here; the camera is closed in onPause.
        hasSurface = false;
    }

    /**
     * A preview frame (NV21) arrives on the main thread; it is decoded on the worker, and the next
     * frame is asked for only when this one held no code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read once into a local: null means the fragment is paused, and the frame is dropped.
        Handler handler = decodeHandler;
        if (data == null || handler == null) return;
        // The preview size is read here, on the main thread, and captured by the decode task.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        handler.post(() -> {
            String result = CodeUtils.decode(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            mainHandler.post(() -> onDecoded(result));
        });
    }

    private void onDecoded(String result) {
        // Results that arrive after a pause, or after a code was found, are dropped.
        if (!cameraOpen || found) return;
        if (result == null) {
            // Only one frame is in flight at a time: the next one is requested only after this one
            // held no code.
            CameraManager.get().requestPreviewFrame(this);
            return;
        }
        found = true;
        // found stays true until the next onResume, so this callback fires at most once per
        // resume.
        if (analyzeCallback != null) analyzeCallback.onAnalyzeSuccess(null, result);
    }
}
