/*
 * 替身（stand-in）：LeanCloud 的保存回调，e 为 null 表示保存成功。
 */
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
