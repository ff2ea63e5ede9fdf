/*
 * Callbacks for a confirm-or-cancel choice; LoadingDialog calls onCancel when it is cancelled.
 */
package unnamed;

public interface ConfirmDialogListener {
    void onConfirm();

    void onCancel();
}
