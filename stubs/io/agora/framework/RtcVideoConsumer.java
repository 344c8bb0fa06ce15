/*
 * Stand-in for the frame glue between Agora's camera, FaceUnity and the engine (it runs on camera
 * frames, which are not here): the video source that hands rendered frames to the engine.
 */
package io.agora.framework;

import io.agora.rtc.mediaio.IVideoSource;

public class RtcVideoConsumer implements IVideoSource {
}
