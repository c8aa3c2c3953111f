/*
 * Private enum of three layout identifiers, visible only within this file.
 */
package com.melsania.mediamobile.molecules.seekbar

private enum class LayoutId {
    MeasurePlaceHolder,
    Seekbar,
    DraggableBlock
}
