/*
 * Turns the bottom menu choices for one album comment into actions. Share and collect open dialogs
 * keyed by the comment's dynamic id, and save opens CommentListActivity with type 200. Delete
 * first asks for confirmation in a CommonDialog, and its DeleteConfirmListener calls back into the
 * owning CompilationDetailActivity.
 */
package com.zenterix.vico.ui.activity;

import android.content.Intent;

import app.dialog.BottomMenuDialog;

import com.zenterix.vico.dialog.CollectCompilationDialog;
import com.zenterix.vico.dialog.CommonDialog;
import com.zenterix.vico.dialog.ShareCommentDialog;
import com.quaredex.http.bean.AlbumComment;

/**
 * 评论操作事件监听实现
 */
public class CommentActionListener implements BottomMenuDialog.MenuListener {

    /**
     * These three values are captured when the menu opens and read later by DeleteConfirmListener.
     * Position must still be the comment's index in the activity's comments list when deletion
     * succeeds, because deleteComment removes by that index.
     */
    public final CompilationDetailActivity activity;
    public final AlbumComment comment;
    public final int position;

    public CommentActionListener(CompilationDetailActivity activity, AlbumComment comment, int position) {
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onShare() {
        ShareCommentDialog shareDialog = new ShareCommentDialog(activity.context, comment.getDynamicId(), 1);
        shareDialog.show();
    }

    @Override
    public void onCollect() {
        CollectCompilationDialog collectDialog = new CollectCompilationDialog(activity, comment.getDynamicId());
        collectDialog.show();
    }

    @Override
    public void onSave() {
        Intent intent = new Intent(activity.context, CommentListActivity.class);
        intent.putExtra("type", 200);
        intent.putExtra("dynamic_id", comment.getDynamicId());
        activity.startActivity(intent);
    }

    @Override
    public void onDelete() {
        CommonDialog deleteDialog = new CommonDialog(activity.context);
        deleteDialog.setCallback(new DeleteConfirmListener(this, deleteDialog));
        deleteDialog.setTitle("确定从合辑中移除该条内容？");
        deleteDialog.hideMessage();
        deleteDialog.show();
    }
}
