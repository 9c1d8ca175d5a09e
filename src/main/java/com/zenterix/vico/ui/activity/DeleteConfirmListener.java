/*
 * Confirmation callback for removing a comment from the album. Either button dismisses the dialog,
 * and only confirming asks the activity to delete the comment at the captured position.
 */
package com.zenterix.vico.ui.activity;

import com.zenterix.vico.dialog.CommonDialog;

/**
 * 确认删除回调
 */
public class DeleteConfirmListener implements CommonDialog.DialogCallback {

    public final CommentActionListener listener;
    public final CommonDialog dialog;

    public DeleteConfirmListener(CommentActionListener listener, CommonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void close() {
        dialog.dismiss();
    }

    @Override
    public void sure() {
        dialog.dismiss();
        listener.activity.deleteComment(listener.comment, listener.position);
    }
}
