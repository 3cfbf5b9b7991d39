/*
 * Loads a comma-separated list of raw audio resources into one shared SoundPool, keyed by the
 * given file names, then plays or releases them on request from the script side. The sounds map
 * and mSoundPool are shared state: registAudio fills both only while the map is empty, playAudio
 * looks up the pool ID by name, and releaseAudio frees the pool and empties the map so a later
 * registAudio can load again.
 */
package io.dcloud.uniplugin;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;

public class AudioModule extends UniModule {

    public static  int  REQUEST_CODE = 1000;

    String TAG = "AudioModule";

    Map<String,Integer> sounds = new HashMap<>();

    SoundPool mSoundPool = null;

    @UniJSMethod(
            uiThread = false
    )
    public void registAudio(JSONObject options, UniJSCallback callback){

        // Loading happens only while the map is empty, so a repeated call returns the existing map
        // without reloading; call releaseAudio first to load a different set.
        if (sounds.size() == 0) {
          if (mUniSDKInstance != null) {
            // The pool plays at most 8 streams at once, on the music stream.
            mSoundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
            Context context = mUniSDKInstance.getContext();
            String fileNames = options.getString("fileNames");
            String [] filenames=fileNames.split(",");
            String packageName = context.getPackageName();
            int sound = 0;
            for (int i = 0; i < filenames.length; i++) {
              // raw resource names are the file names prefixed with "s", hyphens replaced by underscores
              String name =  "s"+filenames[i].replace("-", "_");
              Log.e(TAG, "name--" + name);
              int resid = context.getResources().getIdentifier(name, "raw", packageName);
              Log.e(TAG, "resid--" + resid);
              // getIdentifier returns 0 when no raw resource matches, so 0 is stored and the name
              // is present but unplayable.
              if (resid == 0) {
                sound = 0;
              } else {
                // The returned sound ID is stored under the original name, so "a-b" loads resource
                // "sa_b" but is looked up as "a-b".
                sound = mSoundPool.load(context, resid, 1);
              }
              Log.e(TAG, "soundig--" + sound);
              sounds.put(filenames[i], sound);
            }
            System.out.println(sounds);
          }
        }
        if(callback != null){
          callback.invoke(sounds);
        }
    }


    @UniJSMethod(
            uiThread = false
    )
    public JSONObject playAudio(JSONObject options){
        JSONObject ret = new JSONObject();

        if(sounds.size() == 0){
            ret.put("code", 1);
            ret.put("msg", "播放失败，还没有注册音频");
        }else{
            String id = options.getString("id");
            Integer soundId = sounds.get(id);
            // Both an unknown name and a name stored with 0 give code 1.
            if(soundId != null && soundId != 0){
                // Plays at full volume on both channels, priority 0, no loop, normal rate.
                mSoundPool.play(soundId, 1, 1, 0, 0, 1);
                ret.put("code", 0);
                ret.put("msg", "播放成功");
            }else{
                ret.put("code", 1);
                ret.put("msg", "播放失败，没有这个音频ID");
            }
        }
        return  ret;
    }


    @UniJSMethod(
            uiThread = false
    )
    public JSONObject releaseAudio(){
        if(mSoundPool != null){
            mSoundPool.release();
        }
        // Clearing the map lets registAudio load again on its next call.
        mSoundPool = null;
        sounds.clear();
        JSONObject ret = new JSONObject();
        ret.put("msg", "释放成功");
        ret.put("code", 0);
        return  ret;
    }


}
