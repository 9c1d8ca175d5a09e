// Stand-in for the NetEase NIM UIKit's com.netease.nim.uikit.business.session.actions.PickImageAction (input panel
// button that picks an image and hands the file to onPicked). A click asks the system for an image; the file:
// or path Uri that comes back is handed to onPicked.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

public abstract class PickImageAction extends BaseAction {
    public static final int REQUEST_PICK_IMAGE = 0x1001;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    public abstract void onPicked(File file);

    @Override
    public void onClick() {
        getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onPicked(new File(data.getData().getPath()));
        }
    }
}
