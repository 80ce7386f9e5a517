package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the push service's client (the push service is not rebuilt here): it keeps what
 * it is given and sends nothing.
 */
public class OneSignal {
    static Context context;
    static String email;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setEmail(String email) {
        OneSignal.email = email;
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public void init() {
            OneSignal.context = context;
        }
    }
}
