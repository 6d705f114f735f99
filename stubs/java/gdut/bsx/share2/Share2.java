// Stand-in for Share2: starts the system ACTION_SEND chooser for text or a file Uri.
package gdut.bsx.share2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Share2 {
    private final Builder mBuilder;

    private Share2(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Skips the library's parameter check, so a null content type or missing content still starts
     * the chooser; text and file extras are both added when set.
     */
    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(mBuilder.contentType);
        if (mBuilder.textContent != null) intent.putExtra(Intent.EXTRA_TEXT, mBuilder.textContent);
        if (mBuilder.shareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, mBuilder.shareFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mBuilder.activity.startActivity(Intent.createChooser(intent, mBuilder.title));
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private String textContent;
        private String title;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public Share2 build() {
            return new Share2(this);
        }
    }
}
