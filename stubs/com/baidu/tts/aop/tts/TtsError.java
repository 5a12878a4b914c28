// Stand-in for Baidu TTS (com.baidu.tts.aop.tts.TtsError): why the engine refused a request.
// Written for this project from the app's calls.
package com.baidu.tts.aop.tts;

public class TtsError {
    private final String mDetailMessage;

    public TtsError(int code, String detailMessage) {
        mDetailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return mDetailMessage;
    }
}
