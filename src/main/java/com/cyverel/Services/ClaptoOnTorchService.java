/*
 * onStartCommand sets up one AudioRecord and one background thread that reads 16-bit mono samples
 * at 8000 Hz in a loop and keeps the largest absolute sample of each read. onClap reads the
 * preference anew on every clap, so switching the feature off takes effect without restarting the
 * service. onClap only ever passes true, so a clap turns the torch on but never off. onDestroy
 * clears the listening flag and waits for the thread to leave its loop before it stops and
 * releases the recorder.
 */
package com.cyverel.Services;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * Listens to the microphone while it runs and turns the flashlight on at a clap, when the
 * "claptoontorch" preference is on. A clap is a read whose loudest sample, on the 0 to 16 scale of
 * the settings screen's seek bar, is above mThreshold.
 */
public class ClaptoOnTorchService extends Service {
    /**
     * The settings seek bar writes this directly: progress 3 gives 3. With the default 8, a read
     * needs a peak of at least 9 * 2048 = 18432.
     */
    public static int mThreshold = 8;
    static final int SAMPLE_RATE = 8000;

    AudioRecord recorder;
    Thread listener;
    /**
     * Volatile so that the listener thread sees the false written by onDestroy on another thread
     * and leaves its loop.
     */
    volatile boolean listening;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // SelectService starts this service on every onStart; only the first start listens.
        if (listener == null) {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            final short[] buffer = new short[size];
            listening = true;
            listener = new Thread(new Runnable() {
                @Override
                public void run() {
                    recorder.startRecording();
                    while (listening) {
                        int read = recorder.read(buffer, 0, buffer.length);
                        // A negative read result skips the loop, so peak stays 0 and that pass
                        // never counts as a clap.
                        int peak = 0;
                        for (int i = 0; i < read; i++)
                            peak = Math.max(peak, Math.abs(buffer[i]));
                        // The division is integer: a peak of 32767 gives 15, above 8, so it counts
                        // as a clap; 16384 through 18431 give 8, which does not. Math.abs works on
                        // the int-promoted sample, so -32768 gives 32768, and the largest possible
                        // quotient is 16.
                        if (peak / 2048 > mThreshold)
                            onClap();
                    }
                }
            });
            listener.start();
        }
        return START_STICKY;
    }

    void onClap() {
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("claptoontorch", false))
            return;
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], true);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (listener != null) {
            listening = false;
            try {
                // join returns only after the current blocking read and its check finish, which
                // keeps stop and release from running under a live read.
                listener.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recorder.stop();
            recorder.release();
            listener = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
