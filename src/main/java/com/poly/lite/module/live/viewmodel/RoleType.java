/*
 * The two sides of a call: the caller and the callee.
 */
package com.poly.lite.module.live.viewmodel;

public enum RoleType {
    CALLER,
    CALLEE
}
