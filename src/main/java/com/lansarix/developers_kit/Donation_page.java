/*
 * Shows a static donation screen from its layout and has no logic of its own.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Donation_page extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_page);
    }
}
