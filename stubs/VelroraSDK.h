// Stand-in for the native Velrora SDK's header, which can't be had here: just what the Java
// bindings call. The toolbox behind createToolbox() is the stand-in in VelroraSDK.cpp.
#pragma once
#include <string>

enum ETOOLBOX_STATE { IDLE, MAP_READY, EXTENDING_MAP, CALIBRATING };
enum ETOOLBOX_ERROR { INVALID_ARGUMENT, INVALID_STATE, FILE_ERROR, FILE_EXISTS };

class IGeometry {};
class CreateMapConfiguration {};
class IVelroraSDKCallback {};

// The SDK's own base, which a plain instance's calls and an override's super calls reach.
class IToolboxCallback {
public:
    virtual ~IToolboxCallback() {}
    virtual void onStateChanged(ETOOLBOX_STATE msg) {}
    virtual void onError(ETOOLBOX_ERROR msg) {}
    virtual IGeometry *onNewMapFeature() { return nullptr; }
    virtual void onMapExtended(unsigned int totalFeatures, unsigned int newFeatures) {}
    virtual IGeometry *add3DMapTrackingGeometry() { return nullptr; }
    virtual void onCameraCalibrationProgress(unsigned int framesUsed, float reprojectionError) {}
    virtual void onScaleOffsetCalibrated() {}
};

class IToolbox {
public:
    virtual ~IToolbox() {}
    virtual void update() = 0;
    virtual void registerToolboxCallback(IToolboxCallback *cb) = 0;
    virtual void registerSDKCallback(IVelroraSDKCallback *cb) = 0;
    virtual void reset() = 0;
    virtual bool create3DMap(const CreateMapConfiguration *config) = 0;
    virtual bool load3DMap(const std::string &mapfile) = 0;
    virtual bool save3DMap(const std::string &directory, const std::string &name, bool overwrite = false) = 0;
    virtual bool start3DMapExtention() = 0;
    virtual bool stop3DMapExtention() = 0;
    virtual bool startCameraCalibration(const std::string &config) = 0;
    virtual bool saveCameraCalibration(const std::string &target) = 0;
    virtual bool startScaleOffsetCalibration(const std::string &filepath, const std::string &referenceConfig) = 0;
};

IToolbox *createToolbox();
