/*
 * Stand-in for the uni-app runtime (host program, served by no registry): the data a component
 * is created with.
 */
package io.dcloud.feature.uniapp.ui.action;

public class AbsComponentData<T> {
}
