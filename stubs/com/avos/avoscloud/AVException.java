// Stand-in for the LeanCloud SDK's AVException: the error a query callback receives. Not the real SDK.
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(int code, String message) {
        super(message);
    }
}
