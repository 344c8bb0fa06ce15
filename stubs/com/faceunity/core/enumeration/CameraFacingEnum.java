/*
 * Stand-in for FaceUnity's SDK (native, served by no registry): the camera facing the renderer
 * is told of.
 */
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
