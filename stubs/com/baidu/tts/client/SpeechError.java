// Stand-in for Baidu TTS (com.baidu.tts.client.SpeechError): an error reported to the listener.
// Written for this project from the app's calls.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
