/*
 * Declares a one-method callback with no arguments and no return value.
 */
package com.torvidor.tssportslive;

public interface RefreshListener {
    public void onRefreshClick();
}
