// Stand-in for the uni-app runtime: the base of a plug-in module.
package io.dcloud.feature.uniapp.common;

/**
 * Keeps only mUniSDKInstance, while uni-app's UniModule also has activity lifecycle callbacks such
 * as onActivityDestroy.
 */
public class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
