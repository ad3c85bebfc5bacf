/*
 * Holds the address of a native toolbox object as a long and forwards every operation to static
 * VelroraSDKJNI natives, passing the address together with this wrapper. Whether delete frees the
 * native object depends on the ownership flag set at construction, and finalize falls back to
 * delete when the wrapper is collected. Callback objects are handed over as both their native
 * address and the Java instance.
 */
package com.velrora.sdk.jni;

public class IToolbox {
    public static long getCPtr(IToolbox obj) {
        // A null wrapper maps to address 0, so the natives receive a null pointer rather than a
        // Java exception being thrown here.
        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    /**
     * Clearing the flag and zeroing the address make a second call do nothing instead of freeing
     * twice, for example finalize running after an explicit delete.
     */
    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                VelroraSDKJNI.delete_IToolbox(nativePtr);
            }
            nativePtr = 0;
        }
    }

    /**
     * Passing false for cMemoryOwn marks a borrowed object that delete must leave alive.
     */
    public IToolbox(final long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePtr = cPtr;
    }

    protected boolean swigCMemOwn;

    private long nativePtr;

  public void update() {
      VelroraSDKJNI.IToolbox_update(nativePtr, this);
  }

  public void registerToolboxCallback(IToolboxCallback cb) {
      VelroraSDKJNI.IToolbox_registerToolboxCallback(nativePtr, this, IToolboxCallback.getCPtr(cb), cb);
  }

  public void registerSDKCallback(IVelroraSDKCallback cb) {
      VelroraSDKJNI.IToolbox_registerSDKCallback(nativePtr, this, IVelroraSDKCallback.getCPtr(cb), cb);
  }

  public void reset() {
      VelroraSDKJNI.IToolbox_reset(nativePtr, this);
  }

  public boolean create3DMap(CreateMapConfiguration config) {
      return VelroraSDKJNI.IToolbox_create3DMap(nativePtr, this, CreateMapConfiguration.getCPtr(config), config);
  }

  public boolean load3DMap(String mapfile) {
      return VelroraSDKJNI.IToolbox_load3DMap(nativePtr, this, mapfile);
  }

  public boolean save3DMap(String directory, String name, boolean overwrite) {
    return VelroraSDKJNI.IToolbox_save3DMap__SWIG_0(nativePtr, this, directory, name, overwrite);
  }

  /**
   * Calls a separate native entry point that takes no overwrite flag.
   */
  public boolean save3DMap(String directory, String name) {
      return VelroraSDKJNI.IToolbox_save3DMap__SWIG_1(nativePtr, this, directory, name);
  }

  public boolean start3DMapExtention() {
      return VelroraSDKJNI.IToolbox_start3DMapExtention(nativePtr, this);
  }

  public boolean stop3DMapExtention() {
      return VelroraSDKJNI.IToolbox_stop3DMapExtention(nativePtr, this);
  }

  public boolean startCameraCalibration(String config) {
      return VelroraSDKJNI.IToolbox_startCameraCalibration(nativePtr, this, config);
  }

  public boolean saveCameraCalibration(String target) {
      return VelroraSDKJNI.IToolbox_saveCameraCalibration(nativePtr, this, target);
  }

  public boolean startScaleOffsetCalibration(String filepath, String referenceConfig) {
      return VelroraSDKJNI.IToolbox_startScaleOffsetCalibration(nativePtr, this, filepath, referenceConfig);
  }

}
