// Stand-in for XPopup: the Builder that configures and returns popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {

    public static class Builder {
        private final Context mContext;
        private boolean mDismissOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            mDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Popups are always plain Dialogs here; the keyboard follows the window's default handling. */
        public Builder moveUpToKeyboard(Boolean moveUpToKeyboard) {
            return this;
        }

        /** Popups are always plain Dialogs here, never views added to the activity. */
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        /**
         * Only dismissOnTouchOutside reaches the popup here; XPopup hands it all the builder's
         * settings.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnTouchOutside = mDismissOnTouchOutside;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(mContext, title));
        }
    }
}
