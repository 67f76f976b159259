/*
 * Inflates the main menu and holds a single RefreshListener, set through setOnRefreshListener. A
 * tap on the refresh item goes to that listener, and every other item goes to the default
 * handling.
 */
package com.torvidor.tssportslive;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Hosts HomeFragment and passes the action bar's refresh action to the registered
 * RefreshListener.
 */
public class MainActivity extends AppCompatActivity {
    RefreshListener refreshListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // A listener must be registered before the item is tapped, since it is called without
            // a null check.
            refreshListener.onRefreshClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
