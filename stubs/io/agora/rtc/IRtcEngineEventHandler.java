/*
 * Stand-in for Agora's RTC engine (native code for Android devices, which can't load here): the
 * engine's event handler.
 */
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
}
