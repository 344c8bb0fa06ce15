/*
 * Stand-in for the uni-app runtime (host program, served by no registry): the container a
 * component is created in.
 */
package io.dcloud.feature.uniapp.ui.component;

public class AbsVContainer<T> {
}
