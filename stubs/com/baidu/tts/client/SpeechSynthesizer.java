// Stand-in for Baidu TTS (com.baidu.tts.client.SpeechSynthesizer): a licensed speech engine with
// no licence here. auth() always refuses, so the engine is never initialised; every engine
// request then fails as on an uninitialised engine, and speak() also reports the error to the
// listener on the main thread. Written for this project from the app's calls.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.auth.AuthInfo;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";

    /** Returned by every engine request while the engine is not initialised. */
    public static final int ERROR_NOT_INITIALISED = -101;
    /** The licence check's refusal. */
    public static final int ERROR_AUTH_REFUSED = -102;

    private static SpeechSynthesizer sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener mListener;
    private String mAppId;
    private int mUtteranceCount;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechSynthesizer();
        }
        return sInstance;
    }

    public synchronized void setContext(Context context) {
    }

    public synchronized void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        mListener = listener;
    }

    public synchronized int setParam(String key, String value) {
        return 0;
    }

    public synchronized int setAppId(String appId) {
        mAppId = appId;
        return 0;
    }

    public synchronized int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /** The licence check: no licence can be had in this build, whatever ids were given. */
    public synchronized AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError(ERROR_AUTH_REFUSED, "authorization refused for " + mode
                + " (app id " + mAppId + "): no licensed speech engine is available"));
    }

    /** Initialising needs a granted licence, which auth() never gives. */
    public int initTts(TtsMode mode) {
        return ERROR_AUTH_REFUSED;
    }

    public int loadModel(String speechModelPath, String textModelPath) {
        return ERROR_NOT_INITIALISED;
    }

    /** Nothing can be spoken: the listener hears of the error, after this call returns. */
    public int speak(String text) {
        final SpeechSynthesizerListener listener;
        final String utteranceId;
        synchronized (this) {
            listener = mListener;
            utteranceId = String.valueOf(mUtteranceCount++);
        }
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(utteranceId, new SpeechError(ERROR_NOT_INITIALISED,
                            "speech engine not initialised"));
                }
            });
        }
        return ERROR_NOT_INITIALISED;
    }

    public int stop() {
        return ERROR_NOT_INITIALISED;
    }

    public synchronized int setStereoVolume(float left, float right) {
        return 0;
    }
}
