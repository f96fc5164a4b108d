/*
 * Shows the menu layout, whose start view opens MainActivity through an explicit intent; the menu
 * is not finished here.
 */
package com.selleria.shipsounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's menu and launcher; MainActivity's back and home return here.
 */
public class ActivityMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // R.id.start must exist in activity_menu, or findViewById gives null and setting the
        // listener throws.
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMenu.this, MainActivity.class));
            }
        });
    }
}
