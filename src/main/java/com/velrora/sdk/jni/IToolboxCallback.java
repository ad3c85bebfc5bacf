/*
 * Base class for toolbox event handlers whose methods the native side can call back into after a
 * subclass overrides them. The no-argument constructor creates an owned native counterpart and
 * connects it to this Java object. Each handler forwards to one of two native entry points
 * depending on whether the runtime class is this base class or a subclass. Handlers returning
 * geometry wrap any non-zero address in an IGeometry that does not own it. Ownership can be moved
 * between the Java and native sides after construction.
 */
package com.velrora.sdk.jni;

public class IToolboxCallback {
    public static long getCPtr(IToolboxCallback obj) {
        return (obj == null) ? 0 : obj.nativePtr;
    }

    @Override
    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (nativePtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                VelroraSDKJNI.delete_IToolboxCallback(nativePtr);
            }
            nativePtr = 0;
        }
    }

    public IToolboxCallback(final long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        nativePtr = cPtr;
    }

    protected boolean swigCMemOwn;

    private long nativePtr;


  /**
   * Dropping ownership first means delete only forgets the address and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side that it now controls the object's lifetime, so delete here will not
    // free it.
    VelroraSDKJNI.IToolboxCallback_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    VelroraSDKJNI.IToolboxCallback_change_ownership(this, nativePtr, true);
  }

  public IToolboxCallback() {
    this(VelroraSDKJNI.new_IToolboxCallback(), true);
    VelroraSDKJNI.IToolboxCallback_director_connect(this, nativePtr, swigCMemOwn, false);
  }

  public void onStateChanged(ETOOLBOX_STATE msg) {
    // An exact base instance uses the ordinary native call. A subclass instance, typically
    // reaching here through super, uses the explicit base entry point, which runs the base
    // behaviour rather than dispatching back to the override.
    if (getClass() == IToolboxCallback.class) VelroraSDKJNI.IToolboxCallback_onStateChanged(nativePtr, this, msg.swigValue()); else VelroraSDKJNI.IToolboxCallback_onStateChangedSwigExplicitIToolboxCallback(nativePtr, this, msg.swigValue());
  }

  public void onError(ETOOLBOX_ERROR msg) {
    if (getClass() == IToolboxCallback.class) VelroraSDKJNI.IToolboxCallback_onError(nativePtr, this, msg.swigValue()); else VelroraSDKJNI.IToolboxCallback_onErrorSwigExplicitIToolboxCallback(nativePtr, this, msg.swigValue());
  }

  public IGeometry onNewMapFeature() {
      final long cPtr = (getClass() == IToolboxCallback.class) ? VelroraSDKJNI.IToolboxCallback_onNewMapFeature(nativePtr, this)
              : VelroraSDKJNI.IToolboxCallback_onNewMapFeatureSwigExplicitIToolboxCallback(nativePtr, this);
      // Address 0 yields null, and the geometry wrapper is created without ownership, so
      // collecting it never frees the native geometry.
      return (cPtr == 0) ? null : new IGeometry(cPtr, false);
  }

  public void onMapExtended(long totalFeatures, long newFeatures) {
    if (getClass() == IToolboxCallback.class) VelroraSDKJNI.IToolboxCallback_onMapExtended(nativePtr, this, totalFeatures, newFeatures); else VelroraSDKJNI.IToolboxCallback_onMapExtendedSwigExplicitIToolboxCallback(nativePtr, this, totalFeatures, newFeatures);
  }

  public IGeometry add3DMapTrackingGeometry() {
      final long cPtr = (getClass() == IToolboxCallback.class) ? VelroraSDKJNI.IToolboxCallback_add3DMapTrackingGeometry(nativePtr, this)
              : VelroraSDKJNI.IToolboxCallback_add3DMapTrackingGeometrySwigExplicitIToolboxCallback(nativePtr, this);
      return (cPtr == 0) ? null : new IGeometry(cPtr, false);
  }

  public void onCameraCalibrationProgress(long framesUsed, float reprojectionError) {
    if (getClass() == IToolboxCallback.class) VelroraSDKJNI.IToolboxCallback_onCameraCalibrationProgress(nativePtr, this, framesUsed, reprojectionError); else VelroraSDKJNI.IToolboxCallback_onCameraCalibrationProgressSwigExplicitIToolboxCallback(nativePtr, this, framesUsed, reprojectionError);
  }

  public void onScaleOffsetCalibrated() {
      if (getClass() == IToolboxCallback.class)
          VelroraSDKJNI.IToolboxCallback_onScaleOffsetCalibrated(nativePtr, this);
      else
          VelroraSDKJNI.IToolboxCallback_onScaleOffsetCalibratedSwigExplicitIToolboxCallback(nativePtr, this);
  }

}
