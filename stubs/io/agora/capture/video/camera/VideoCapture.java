/*
 * Stand-in for Agora's camera capture (a device, which is not here): what a capture tells its
 * listener.
 */
package io.agora.capture.video.camera;

public abstract class VideoCapture {

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
