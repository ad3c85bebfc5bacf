/*
 * Exercises the toolbox end to end through a recording callback, checking both each call's boolean
 * result and the exact sequence of callback events the SDK reports. JUnit builds a fresh toolbox
 * and recorder for every test, with a file name made unique by System.nanoTime under the temp
 * directory. Failed calls are expected to report an error event instead of throwing, and state
 * changes arrive as events in call order.
 */
package com.velrora.sdk.jni;

import static com.velrora.sdk.jni.ETOOLBOX_ERROR.*;
import static com.velrora.sdk.jni.ETOOLBOX_STATE.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ToolboxTest {
    /** Records what the SDK reports; onError also calls the SDK's base. */
    static class Recorder extends IToolboxCallback {
        /**
         * Holds states, errors, feature totals and calibration progress strings in arrival order,
         * so one assertEquals can check the whole sequence.
         */
        final List<Object> events = new ArrayList<>();
        final IGeometry feature = new IGeometry();

        @Override public void onStateChanged(ETOOLBOX_STATE msg) { events.add(msg); }
        @Override public void onError(ETOOLBOX_ERROR msg) { events.add(msg); super.onError(msg); }
        @Override public IGeometry onNewMapFeature() { return feature; }
        @Override public void onMapExtended(long totalFeatures, long newFeatures) { events.add(totalFeatures); }
        /**
         * Progress is stored as framesUsed:error, so the second update in calibrates is expected
         * to give "2:0.5".
         */
        @Override public void onCameraCalibrationProgress(long framesUsed, float error) { events.add(framesUsed + ":" + error); }
        @Override public void onScaleOffsetCalibrated() { events.add("scale-offset"); }
    }

    final IToolbox toolbox = VelroraSDK.createToolbox();
    final Recorder recorder = new Recorder();
    /**
     * The nanoTime suffix keeps names apart between runs, since saving without the overwrite flag
     * fails on an existing file.
     */
    final String dir = System.getProperty("java.io.tmpdir"), name = "velrora-" + System.nanoTime();

    @Test
    public void makesExtendsSavesAndLoadsMaps() {
        toolbox.registerToolboxCallback(recorder);
        // A null configuration fails with INVALID_ARGUMENT and leaves no state change.
        assertFalse(toolbox.create3DMap(null));
        assertTrue(toolbox.create3DMap(new CreateMapConfiguration()));
        assertTrue(toolbox.start3DMapExtention());
        toolbox.update();
        toolbox.update();
        assertTrue(toolbox.stop3DMapExtention());
        // The trailing true permits overwriting; the next save omits it and fails with FILE_EXISTS
        // because this call wrote the file.
        assertTrue(toolbox.save3DMap(dir, name, true));
        assertTrue(new File(dir, name).exists());
        assertFalse(toolbox.save3DMap(dir, name));
        // reset returns the toolbox to IDLE before load3DMap brings it back to MAP_READY.
        toolbox.reset();
        assertTrue(toolbox.load3DMap(dir + "/" + name));
        assertFalse(toolbox.load3DMap("missing"));
        assertEquals(List.of(INVALID_ARGUMENT, MAP_READY, EXTENDING_MAP, 1L, 2L, MAP_READY, FILE_EXISTS, IDLE, MAP_READY,
                FILE_ERROR), recorder.events);
    }

    @Test
    public void calibrates() {
        toolbox.registerToolboxCallback(recorder);
        String calibration = dir + "/" + name;
        assertFalse(toolbox.startCameraCalibration(""));
        assertTrue(toolbox.startCameraCalibration("camera.yaml"));
        // Saving before any update fails with INVALID_STATE; two updates then give progress 1:1.0
        // and 2:0.5, after which saving succeeds.
        assertFalse(toolbox.saveCameraCalibration(calibration));
        toolbox.update();
        toolbox.update();
        assertTrue(toolbox.saveCameraCalibration(calibration));
        assertTrue(new File(calibration).exists());
        // The saved camera calibration serves as both inputs, and success fires
        // onScaleOffsetCalibrated.
        assertTrue(toolbox.startScaleOffsetCalibration(calibration, calibration));
        assertFalse(toolbox.startScaleOffsetCalibration("missing", calibration));
        assertEquals(List.of(INVALID_ARGUMENT, CALIBRATING, INVALID_STATE, "1:1.0", "2:0.5", "scale-offset", FILE_ERROR),
                recorder.events);
    }

    @Test
    public void callbacksAndHandles() {
        // A plain IToolboxCallback keeps the base implementations, so onNewMapFeature returns
        // null.
        IToolboxCallback plain = new IToolboxCallback();
        toolbox.registerToolboxCallback(plain);
        toolbox.registerSDKCallback(new IVelroraSDKCallback());
        assertFalse(toolbox.stop3DMapExtention());
        plain.onError(FILE_ERROR);
        assertNull(plain.onNewMapFeature());

        // These calls toggle swigCMemOwn, the SWIG flag that decides whether delete frees the
        // native callback.
        plain.swigReleaseOwnership();
        assertFalse(plain.swigCMemOwn);
        plain.swigTakeOwnership();
        assertTrue(plain.swigCMemOwn);
        toolbox.registerToolboxCallback(null);
        plain.delete();

        // A wrapper built with ownership false shares the pointer, so deleting it leaves the
        // original toolbox usable, as the reset below shows.
        new IToolbox(IToolbox.getCPtr(toolbox), false).delete();
        toolbox.reset();
        toolbox.delete();
        // A second delete is tolerated, and getCPtr reads 0 both after deletion and for null.
        toolbox.delete();
        assertEquals(0, IToolbox.getCPtr(toolbox));
        assertEquals(0, IToolbox.getCPtr(null));
    }
}
