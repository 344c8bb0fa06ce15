/*
 * Stand-in for FaceUnity's bundled licence (issued by FaceUnity to each app, and none ships with
 * this project): it holds no key.
 */
package com.faceunity.nama;

public class authpack {

    public static byte[] A() {
        return new byte[0];
    }
}
