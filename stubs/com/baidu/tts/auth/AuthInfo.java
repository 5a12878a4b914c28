// Stand-in for Baidu TTS (com.baidu.tts.auth.AuthInfo): the result of the licence check.
// Written for this project from the app's calls.
package com.baidu.tts.auth;

import com.baidu.tts.aop.tts.TtsError;

public class AuthInfo {
    private final TtsError mTtsError;

    public AuthInfo(TtsError ttsError) {
        mTtsError = ttsError;
    }

    public boolean isSuccess() {
        return mTtsError == null;
    }

    public TtsError getTtsError() {
        return mTtsError;
    }
}
