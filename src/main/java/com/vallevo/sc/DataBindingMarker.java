/*
 * Empty class kept only to carry the data binding BindingBuildInfo annotation.
 */
package com.vallevo.sc;

@androidx.databinding.BindingBuildInfo
public class DataBindingMarker {}
