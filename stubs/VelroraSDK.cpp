// Stand-in for the native Velrora SDK's toolbox, which can't be had here: a plain toolbox that
// works from its input and reports to the registered callback.
#include "VelroraSDK.h"
#include <fstream>

static bool readable(const std::string &file) { return std::ifstream(file).good(); }

class Toolbox : public IToolbox {
    IToolboxCallback base;
    IToolboxCallback *cb = &base;
    IVelroraSDKCallback *sdk = nullptr;
    ETOOLBOX_STATE state = IDLE;
    unsigned int features = 0, frames = 0;

    bool to(ETOOLBOX_STATE next) { state = next; cb->onStateChanged(next); return true; }
    bool fail(ETOOLBOX_ERROR error) { cb->onError(error); return false; }
    bool newMap() { features = 0; cb->add3DMapTrackingGeometry(); return to(MAP_READY); }
    bool write(const std::string &file) { return std::ofstream(file).good() || fail(FILE_ERROR); }

public:
    void update() override {
        if (state == EXTENDING_MAP && cb->onNewMapFeature()) cb->onMapExtended(++features, 1);
        if (state == CALIBRATING) { ++frames; cb->onCameraCalibrationProgress(frames, 1.0f / frames); }
    }
    void registerToolboxCallback(IToolboxCallback *c) override { cb = c ? c : &base; }
    void registerSDKCallback(IVelroraSDKCallback *c) override { sdk = c; }
    void reset() override { to(IDLE); }
    bool create3DMap(const CreateMapConfiguration *config) override { return config ? newMap() : fail(INVALID_ARGUMENT); }
    bool load3DMap(const std::string &mapfile) override { return readable(mapfile) ? newMap() : fail(FILE_ERROR); }
    bool save3DMap(const std::string &directory, const std::string &name, bool overwrite) override {
        const std::string file = directory + "/" + name;
        if (state != MAP_READY && state != EXTENDING_MAP) return fail(INVALID_STATE);
        if (!overwrite && readable(file)) return fail(FILE_EXISTS);
        return write(file);
    }
    bool start3DMapExtention() override { return state == MAP_READY ? to(EXTENDING_MAP) : fail(INVALID_STATE); }
    bool stop3DMapExtention() override { return state == EXTENDING_MAP ? to(MAP_READY) : fail(INVALID_STATE); }
    bool startCameraCalibration(const std::string &config) override {
        if (config.empty()) return fail(INVALID_ARGUMENT);
        frames = 0;
        return to(CALIBRATING);
    }
    bool saveCameraCalibration(const std::string &target) override { return frames ? write(target) : fail(INVALID_STATE); }
    bool startScaleOffsetCalibration(const std::string &filepath, const std::string &referenceConfig) override {
        if (!readable(filepath) || !readable(referenceConfig)) return fail(FILE_ERROR);
        cb->onScaleOffsetCalibrated();
        return true;
    }
};

IToolbox *createToolbox() { return new Toolbox(); }
