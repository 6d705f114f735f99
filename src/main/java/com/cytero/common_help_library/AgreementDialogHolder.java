/*
 * Builds and shows the first-start consent dialog from a layout, fills its texts in the
 * CustomDialog bind callback, and reports every user choice to one OnClickResult. The two
 * agreement names in the second text are clickable spans that report which agreement was tapped.
 * The dialog is not cancelable, so only the cancel and confirm buttons close it.
 */
package com.cytero.common_help_library;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;

/**
 * The consent dialog shown at the first start: links to both agreements, an "I have read" box,
 * and cancel/confirm. Confirm closes the dialog only when the box is ticked.
 */
public class AgreementDialogHolder {

    /**
     * listener must not be null: both buttons and both links call it without a check.
     */
    public static void showDialog(AppCompatActivity activity, String appName, OnClickResult listener) {
        CustomDialog.build(activity, R.layout.dialog_agreement2, (dialog, v) -> {
            TextView tvContent1 = v.findViewById(R.id.tv_dialog_content_1);
            tvContent1.setText("欢迎使用" + appName + "！我们非常重视您的个人信息和隐私保护。"
                    + "在使用前，请您仔细阅读并充分理解《用户协议》和《隐私政策》的全部内容。");
            TextView tvContent2 = v.findViewById(R.id.tv_dialog_content_2);
            SpannableStringBuilder sb = new SpannableStringBuilder("您可以通过阅读");
            // Appended in order, so the text reads prefix, user-agreement link, "和", privacy link,
            // suffix.
            appendLink(sb, "《用户协议》", listener, true);
            sb.append("和");
            appendLink(sb, "《隐私政策》", listener, false);
            sb.append("来了解详细信息");
            tvContent2.setText(sb);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so the links would do nothing.
            tvContent2.setMovementMethod(LinkMovementMethod.getInstance());
            CheckBox cbRead = v.findViewById(R.id.cb_agreement_read);
            cbRead.setText("我已阅读并同意《用户协议》和《隐私政策》");
            cbRead.setVisibility(View.VISIBLE);
            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onCancel();
            });
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(v1 -> {
                boolean read = cbRead.isChecked();
                // With the box unticked the dialog stays open, but onConfirm(false) is still
                // called so the caller can prompt the user.
                if (read) dialog.doDismiss();
                listener.onConfirm(read);
            });
        }).setCancelable(false).show();
    }

    private static void appendLink(SpannableStringBuilder sb, String text, OnClickResult listener, boolean isUAgreement) {
        // The span covers exactly the appended text. start is taken before the append and the end
        // is the new length, e.g. after "您可以通过阅读" (7 chars) the 6-char user link spans 7..13.
        // EXCLUSIVE_EXCLUSIVE keeps the "和" appended later out of that span.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onToAgreement(isUAgreement);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnClickResult {
        /**
         * @param isUAgreement true for the user agreement, false for the privacy policy
         */
        void onToAgreement(boolean isUAgreement);

        void onCancel();

        /**
         * @param read whether the "I have read" box is ticked
         */
        void onConfirm(boolean read);
    }
}
