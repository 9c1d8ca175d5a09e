// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.business.session.actions.PickImageAction (input panel
// button that picks an image and hands the file to onPicked). The stand-in has no picker screen, so a click
// picks nothing.
package com.netease.nim.uikit.business.session.actions;

import java.io.File;

public abstract class PickImageAction extends BaseAction {
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    public abstract void onPicked(File file);

    @Override
    public void onClick() {
    }
}
