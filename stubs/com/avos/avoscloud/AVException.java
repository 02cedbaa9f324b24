/*
 * 替身（stand-in）：LeanCloud 的异常。
 */
package com.avos.avoscloud;

public class AVException extends Exception {
    public AVException(String message) {
        super(message);
    }
}
