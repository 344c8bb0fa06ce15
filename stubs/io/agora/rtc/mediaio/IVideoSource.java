/*
 * Stand-in for Agora's RTC engine (native code for Android devices, which can't load here): a
 * source of video frames that the engine sends instead of its own camera.
 */
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
