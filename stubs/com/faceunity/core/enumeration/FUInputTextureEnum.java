/*
 * Stand-in for FaceUnity's SDK (native, served by no registry): the kind of texture the renderer
 * reads frames from.
 */
package com.faceunity.core.enumeration;

public enum FUInputTextureEnum {
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
}
