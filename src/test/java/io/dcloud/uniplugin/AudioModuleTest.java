/*
 * Checks AudioModule's register, play and release behaviour through Robolectric's SoundPool
 * shadow. register passes fileNames and returns what the callback received, a map from name to
 * sound id. play keeps only the result's code, which these tests expect to be 0 when a sound is
 * played and 1 when it is refused. Each test builds its own module through
 * AudioModuleExample.start.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioModuleTest {

    AudioModule module = AudioModuleExample.start();
    Object handed;

    /**
     * Relies on registAudio calling the callback before it returns, or handed would be null or
     * left over from an earlier call.
     */
    Map<?, ?> register(String fileNames) {
        module.registAudio(new JSONObject().fluentPut("fileNames", fileNames), data -> handed = data);
        return (Map<?, ?>) handed;
    }

    int play(String id) {
        return module.playAudio(new JSONObject().fluentPut("id", id)).getIntValue("code");
    }

    @Test
    public void registerLoadsEachFoundSoundOnceAndMapsAMissingOneToZero() {
        Map<?, ?> sounds = register("a-1,a-2,b-7");
        assertEquals(3, sounds.size());
        assertNotEquals(0, sounds.get("a-1"));
        assertNotEquals(sounds.get("a-1"), sounds.get("a-2"));
        assertEquals(0, sounds.get("b-7"));
        SoundPool pool = module.mSoundPool;
        // Registering a known name again hands back the same map object and keeps the pool.
        assertSame(sounds, register("a-2"));
        assertSame(pool, module.mSoundPool);
    }

    @Test
    public void playPlaysTheRegisteredResourceAndRefusesWhatItCannotPlay() {
        // Before any register, play refuses with 1.
        assertEquals(1, play("a-1"));
        register("a-1,b-7");
        assertEquals(0, play("a-1"));
        // a-1 is expected to have loaded the raw resource sa_1, and the shadow records which
        // resource ids were played.
        int sa1 = RuntimeEnvironment.getApplication().getResources().getIdentifier("sa_1", "raw", "com.solmero.app");
        assertTrue(shadowOf(module.mSoundPool).wasResourcePlayed(sa1));
        // b-7 was registered but mapped to 0, and a-2 was never registered, so both are refused.
        assertEquals(1, play("b-7"));
        assertEquals(1, play("a-2"));
    }

    @Test
    public void releaseForgetsTheSoundsAndTheNextRegisterBuildsANewPool() {
        assertEquals(0, module.releaseAudio().getIntValue("code"));
        register("a-1");
        SoundPool pool = module.mSoundPool;
        assertEquals(0, module.releaseAudio().getIntValue("code"));
        // After release the sounds are forgotten, and the next register must create a new
        // SoundPool.
        assertEquals(1, play("a-1"));
        register("a-1");
        assertNotSame(pool, module.mSoundPool);
    }
}
