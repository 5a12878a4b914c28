// Stand-in for Baidu TTS (com.baidu.tts.client.TtsMode): the engine's working modes. Written for
// this project from the app's calls.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    MIX
}
