package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal 3.x's init builder (3.x cannot be resolved here; 4.x has another API):
 * the builder calls are accepted and do nothing, so no push subscription is made.
 */
public final class OneSignal {
    private OneSignal() {
    }

    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
        }
    }
}
