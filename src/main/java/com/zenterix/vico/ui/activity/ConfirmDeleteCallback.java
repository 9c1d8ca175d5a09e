/*
 * Handles the delete-confirmation dialog's buttons: close only dismisses the dialog, while sure
 * first asks the draft-box activity to delete the draft at the listener's index and then
 * dismisses.
 */
package com.zenterix.vico.ui.activity;

import com.zenterix.vico.dialog.CommonDialog;

public class ConfirmDeleteCallback implements CommonDialog.DialogCallback {
    public final DraftActionListener actionListener;
    public final CommonDialog dialog;

    public ConfirmDeleteCallback(DraftActionListener actionListener, CommonDialog dialog) {
        this.actionListener = actionListener;
        this.dialog = dialog;
    }

    @Override
    public void close() {
        dialog.dismiss();
    }

    @Override
    public void sure() {
        actionListener.activity.deleteDraft(actionListener.index);
        dialog.dismiss();
    }
}
