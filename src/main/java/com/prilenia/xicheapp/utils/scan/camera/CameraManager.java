/*
 * Wraps the old android.hardware.Camera API for the scanner in one process-wide instance. init
 * creates it once; openDriver opens camera 0 and sets its orientation and focus; startPreview
 * binds it to a surface; requestPreviewFrame asks for a single frame; closeDriver stops and
 * releases it. The camera and previewing fields carry state between these calls, so preview and
 * frame requests do nothing before openDriver. Each delivered frame needs a fresh request.
 */
package com.prilenia.xicheapp.utils.scan.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera used by the QR scanner: opening, preview on a surface, one-shot preview frames
 * for decoding, closing. One instance, created by init.
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    /**
     * Stays null until init has run, so get can return null and callers such as CodeUtils must
     * handle that.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // Keeping the application context instead of the caller's one means the singleton
            // never holds on to an activity.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Opens the back camera in portrait orientation; throws when the device has none or it cannot
     * be opened (no permission, in use).
     */
    public void openDriver() throws IOException {
        // Repeated calls while a camera is held return at once instead of opening it a second
        // time.
        if (camera != null) return;
        if (Camera.getNumberOfCameras() == 0) {
            throw new IOException("This device has no camera");
        }
        try {
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            throw new IOException("The camera could not be opened", e);
        }
        if (camera == null) {
            throw new IOException("The camera could not be opened");
        }
        // Rotates only what is shown on the surface; the bytes given to preview callbacks keep the
        // sensor's orientation.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // The mode is set only when the device lists it, because setParameters throws on an
        // unsupported value.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
    }

    public void startPreview(SurfaceHolder holder) throws IOException {
        if (camera == null || previewing) return;
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            // A one-shot callback fires for one frame and is then cleared, so the caller must ask
            // again for each next frame.
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public void closeDriver() {
        if (camera == null) return;
        if (previewing) {
            // Clearing the pending request before stopping means no frame is delivered for a
            // camera that is about to be released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        camera.release();
        camera = null;
    }
}
