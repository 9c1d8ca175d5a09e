package com.picker.loop.helper;

/**
 * Told the index of the item that stays between the lines once a LoopView stops scrolling.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
