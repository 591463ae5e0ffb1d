/*
 * Declares a back-press callback that returns a boolean to its caller.
 */
package com.in.groupbaz.listener;

public interface HandleBackInterface {
    boolean onBackPressed();
}
