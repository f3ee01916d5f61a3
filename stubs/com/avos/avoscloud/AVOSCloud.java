// Stand-in for the LeanCloud SDK's AVOSCloud entry point: initialize only, nothing is contacted.
// Not the real SDK.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    public static void initialize(Context context, String appId, String appKey) {
    }
}
