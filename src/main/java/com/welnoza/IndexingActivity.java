/*
 * Shows the activity_indexing layout on top of BaseActivity's setup and does nothing else.
 */
package com.welnoza;

import android.os.Bundle;

import com.welnoza.module.BaseActivity;

public class IndexingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indexing);
    }
}
