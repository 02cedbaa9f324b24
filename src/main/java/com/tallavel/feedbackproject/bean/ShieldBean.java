/*
 * shield holds text, not a boolean, so a check must compare strings such as "true".
 */
package com.tallavel.feedbackproject.bean;

/**
 * 屏蔽接口的返回：{"shield":"true"} 或 {"shield":"false"}
 */
public class ShieldBean {
    private String shield;

    public String getShield() {
        return shield;
    }
}
