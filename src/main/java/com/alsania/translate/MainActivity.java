package com.alsania.translate;

import android.os.Bundle;

import com.alsania.base.BaseActivity;
import com.alsania.base.util.ActivitySetup;
import com.alsania.translate.module.textTranslate.TextTranslateFragment;

/**
 * Hosts the text translation screen.
 */
public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.init(this);
        ActivitySetup.attach(this);
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, TextTranslateFragment.newInstance())
                    .commit();
        }
    }
}
