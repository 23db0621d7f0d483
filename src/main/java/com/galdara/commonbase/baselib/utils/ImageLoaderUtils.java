/*
 * Wraps a SpannableStringBuilder in a fluent Builder. Each added piece records where it starts;
 * span and clickable cover from that start to the current end, setSpan covers everything so far,
 * and into hands the text to a TextView. Order matters: a span applies only to text already added.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

/**
 * Builds a text from segments and spans it into a TextView:
 * {@code text("a").append("b").span(s).into(tv)} spans only "b"; setSpan spans the whole text.
 */
public class ImageLoaderUtils {

    public static Builder text(String text) {
        return new Builder(text);
    }

    public static Builder with(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start offset of the most recently added segment, set by add just before it appends.
         */
        private int segmentStart;

        Builder(String text) {
            add(text);
        }

        public Builder append(String text) {
            return add(text);
        }

        public Builder load(String text) {
            return add(text);
        }

        public Builder linkText(String text) {
            return add(text);
        }

        /**
         * Spans the last added segment.
         */
        public Builder span(Object span) {
            // After text("ab").append("cd"), segmentStart is 2, so the span covers "cd".
            // EXCLUSIVE_EXCLUSIVE keeps text appended later out of the span.
            builder.setSpan(span, segmentStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * A ClickableSpan reacts to taps only when the TextView has a movement method such as
         * LinkMovementMethod, and this builder does not set one.
         */
        public Builder clickable(ClickableSpan span) {
            return span(span);
        }

        /**
         * Spans the whole text built so far.
         */
        public Builder setSpan(Object span) {
            builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(builder);
        }

        private Builder add(String text) {
            // Recorded even for null text, so a null segment has zero length and a span that
            // follows it covers nothing.
            segmentStart = builder.length();
            if (text != null) {
                builder.append(text);
            }
            return this;
        }
    }
}
