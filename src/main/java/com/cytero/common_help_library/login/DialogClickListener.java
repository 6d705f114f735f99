/*
 * Callback for the two dialog buttons; cancel does nothing unless overridden.
 */
package com.cytero.common_help_library.login;

public interface DialogClickListener {
    void onConfirm();
    default void onCancel() {
    }
}
