/*
 * Drives AudioModule the way a page would under Robolectric, with the names taken from the
 * fileNames and ids system properties and every result printed. start builds a module whose
 * mUniSDKInstance wraps the Robolectric application, and run then registers, plays and releases on
 * that same module in that order.
 */
package io.dcloud.uniplugin;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does the uni-app runtime's part under Robolectric: registers fileNames, plays each of ids, releases. */
@RunWith(RobolectricTestRunner.class)
public class AudioModuleExample {

    /**
     * Also the fixture of AudioModuleTest, so every test starts from a module that has not yet
     * registered anything.
     */
    static AudioModule start() {
        AudioModule module = new AudioModule();
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        return module;
    }

    @Test
    public void run() {
        AudioModule module = start();
        module.registAudio(new JSONObject().fluentPut("fileNames", System.getProperty("fileNames", "a-1,a-2")),
                sounds -> System.out.println("registAudio: " + sounds));
        // Each id is played even if registration mapped it to zero, so the output also shows
        // refusals. Without the property it plays the two default names.
        for (String id : System.getProperty("ids", "a-1,a-2").split(",")) {
            System.out.println("playAudio " + id + ": " + module.playAudio(new JSONObject().fluentPut("id", id)));
        }
        System.out.println("releaseAudio: " + module.releaseAudio());
    }
}
