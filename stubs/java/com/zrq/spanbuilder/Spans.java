// Stand-in for zhangrq SpanBuilder Spans: text pieces with colour, click and underline spans.
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class Spans extends SpannableStringBuilder {

    public static Builder builder() {
        return new Builder();
    }

    /** Each span call applies to the piece added by the last text call. */
    public static class Builder {
        private final Spans mSpans = new Spans();
        private int mStart;

        public Builder text(CharSequence text) {
            mStart = mSpans.length();
            mSpans.append(text);
            return this;
        }

        public Builder color(int textColor) {
            return span(new ForegroundColorSpan(textColor));
        }

        public Builder click(TextView textView, ClickableSpan span) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            return span(span);
        }

        public Builder underLine() {
            return span(new UnderlineSpan());
        }

        public Spans build() {
            return mSpans;
        }

        private Builder span(Object span) {
            mSpans.setSpan(span, mStart, mSpans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }
    }
}
