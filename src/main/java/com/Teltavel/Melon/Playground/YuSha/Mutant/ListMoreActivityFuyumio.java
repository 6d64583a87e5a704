/*
 * Shows each entry of the more_items string array as a one-line list row. The install screen's
 * more button opens this screen.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists more of what the app offers.
 */
public class ListMoreActivityFuyumio extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listmorefuyumio);

        ListView list = findViewById(R.id.list);

        // The adapter reads the array resource directly, so the rows change by editing more_items,
        // not this code.
        list.setAdapter(ArrayAdapter.createFromResource(this, R.array.more_items, android.R.layout.simple_list_item_1));
    }
}
