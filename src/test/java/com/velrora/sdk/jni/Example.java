/*
 * Drives the toolbox through its map workflow in a fixed order: register a callback, create a map,
 * start extending it, call update for three frames, stop, save, then delete the native toolbox.
 */
package com.velrora.sdk.jni;

/** Makes a 3D map, extends it over a few frames and saves it as example.map into args[0]. */
public class Example {
    public static void main(String[] args) {
        IToolbox toolbox = VelroraSDK.createToolbox();
        IGeometry feature = new IGeometry();
        toolbox.registerToolboxCallback(new IToolboxCallback() {
            @Override
            public void onStateChanged(ETOOLBOX_STATE state) {
                System.out.println("state: " + state);
            }

            @Override
            public IGeometry onNewMapFeature() {
                // The same IGeometry instance is handed back each time the SDK asks for a new map
                // feature.
                return feature;
            }

            @Override
            public void onMapExtended(long totalFeatures, long newFeatures) {
                System.out.println("features: " + totalFeatures);
            }
        });
        toolbox.create3DMap(new CreateMapConfiguration());
        toolbox.start3DMapExtention();
        // Each update advances one frame; in the tests each update while extending reported one
        // more total feature.
        for (int frame = 0; frame < 3; frame++) toolbox.update();
        toolbox.stop3DMapExtention();
        System.out.println("saved: " + toolbox.save3DMap(args[0], "example.map", true));
        toolbox.delete();
    }
}
