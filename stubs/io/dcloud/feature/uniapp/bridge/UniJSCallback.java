/*
 * Stand-in for the uni-app runtime (host program, served by no registry): a script function
 * handed to a native method. invoke answers once; invokeAndKeepAlive keeps it for later answers.
 */
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
