/*
 * Drives ClaptoOnTorchService through Robolectric shadows. The camera manager gets one camera "0"
 * with its torch off, and every audio read is filled with one fixed sample, so that sample is each
 * read's peak. torchAfter builds the service from the intent that SelectService really starts,
 * waits for three reads, destroys the service and reports camera 0's torch state. The three tests
 * cover a full-scale peak, the same peak with the preference off, and a peak exactly at the
 * threshold.
 */
package com.cyverel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;

import com.cyverel.Services.ClaptoOnTorchService;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ClaptoOnTorchServiceTest {

    // Starts the service as SelectService does, lets it hear the given sample, and tells whether
    // the torch came on.
    static boolean torchAfter(boolean feature, final short sample) throws Exception {
        // mThreshold is static, and sensitivitySetting sets it to 3, so it is reset here because
        // test order is not fixed.
        ClaptoOnTorchService.mThreshold = 8;
        ScreensTest.prefs().edit().putBoolean("claptoontorch", feature).commit();
        CameraManager cameraManager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Starting with the torch off means a true result can only have come from onClap.
        cameraManager.setTorchMode("0", false);
        // A read begins only once the one before it has been handled.
        final CountDownLatch reads = new CountDownLatch(3);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, sample);
                reads.countDown();
                return sizeInShorts;
            }
        });
        SelectService hub = ScreensTest.start(SelectService.class);
        Intent started = shadowOf(hub).getNextStartedService();
        ServiceController<ClaptoOnTorchService> service = Robolectric.buildService(ClaptoOnTorchService.class, started).create().startCommand(0, 1);
        assertTrue(reads.await(10, TimeUnit.SECONDS));
        // Destroying the service joins the listener thread, so no reads continue after the torch
        // state is taken.
        service.destroy();
        return shadowOf(cameraManager).getTorchMode("0");
    }

    @Test
    public void loudClapTurnsTorchOn() throws Exception {
        // 32767 / 2048 = 15, which is above 8.
        assertTrue(torchAfter(true, Short.MAX_VALUE));
    }

    @Test
    public void clapWithFeatureOffLeavesTorchOff() throws Exception {
        assertFalse(torchAfter(false, Short.MAX_VALUE));
    }

    @Test
    public void soundAtThresholdLeavesTorchOff() throws Exception {
        // 16384 / 2048 = 8, not above 8, so no clap is seen.
        assertFalse(torchAfter(true, (short) (8 * 2048)));
    }
}
