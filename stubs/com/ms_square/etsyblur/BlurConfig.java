// Stand-in for com.ms_square.etsyblur.BlurConfig (EtsyBlur library): the settings a BlurDialogFragment
// reads to draw behind its dialog. Built through BlurConfig.Builder as the app's dialogs do
// (downScaleFactor, overlayColor, asyncPolicy, debug, build). The stand-in draws a plain dim, not a blur.
package com.ms_square.etsyblur;

import android.graphics.Color;

public class BlurConfig {

    private final int downScaleFactor;
    private final int overlayColor;
    private final AsyncPolicy asyncPolicy;
    private final boolean debug;

    private BlurConfig(Builder builder) {
        this.downScaleFactor = builder.downScaleFactor;
        this.overlayColor = builder.overlayColor;
        this.asyncPolicy = builder.asyncPolicy;
        this.debug = builder.debug;
    }

    public int downScaleFactor() {
        return downScaleFactor;
    }

    public int overlayColor() {
        return overlayColor;
    }

    public AsyncPolicy asyncPolicy() {
        return asyncPolicy;
    }

    public boolean debug() {
        return debug;
    }

    public static class Builder {

        private int downScaleFactor = 1;
        private int overlayColor = Color.TRANSPARENT;
        private AsyncPolicy asyncPolicy;
        private boolean debug;

        public Builder() {
        }

        public Builder downScaleFactor(int downScaleFactor) {
            this.downScaleFactor = downScaleFactor;
            return this;
        }

        public Builder overlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        /** The app may pass null here (its policy holder is filled lazily); that is accepted. */
        public Builder asyncPolicy(AsyncPolicy asyncPolicy) {
            this.asyncPolicy = asyncPolicy;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(this);
        }
    }
}
