/*
 * Inflates the ask layout and keeps a reference to its WebView, but nothing is loaded into that
 * view here.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class ask extends AppCompatActivity {
WebView web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        web=findViewById(R.id.ask_webview);
    }
}
