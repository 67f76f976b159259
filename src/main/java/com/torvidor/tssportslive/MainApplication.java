/*
 * Declares an Application subclass that adds nothing to the base class.
 */
package com.torvidor.tssportslive;

import android.app.Application;

public class MainApplication extends Application {
}
