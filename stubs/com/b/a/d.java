// Stand-in for the logging library the app names com.b.a.d: a(tag).a(methodCount) sets the default
// tag, b(tag) gives a printer whose b(msg) writes android.util.Log.d and a(throwable, msg, args)
// writes Log.e. Not the real library.
package com.b.a;

import android.util.Log;

public class d {
    private static String defaultTag = "LOG";

    public static Settings a(String tag) {
        defaultTag = tag;
        return new Settings();
    }

    public static Printer b(String tag) {
        return new Printer(tag != null ? tag : defaultTag);
    }

    public static class Settings {
        public Settings a(int methodCount) {
            return this;
        }
    }

    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void b(String msg) {
            Log.d(tag, msg);
        }

        public void a(Throwable t, String msg, Object... args) {
            Log.e(tag, msg == null ? "" : args.length == 0 ? msg : String.format(msg, args), t);
        }
    }
}
