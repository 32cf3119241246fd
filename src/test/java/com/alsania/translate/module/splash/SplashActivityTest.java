package com.alsania.translate.module.splash;

import android.content.Intent;
import android.view.KeyEvent;

import com.alsania.translate.MainActivity;
import com.yanyanqing.tradfnslate.germanu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void opensTranslationScreenAfter1500ms() {
        // Not made visible: drawing a frame would move the clock past onResume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        ShadowLooper.idleMainLooper(1499, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.text_translate_edt_src));
    }

    @Test
    public void swallowsBackAndPauseRestartsTheWholeDelay() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(controller.get().isFinishing());
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        controller.pause();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        controller.resume();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
