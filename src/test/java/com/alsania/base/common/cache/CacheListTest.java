package com.alsania.base.common.cache;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CacheListTest {
    @Test
    public void keepsAtMostMaxEntriesDroppingTheOldest() {
        Context context = RuntimeEnvironment.getApplication();
        CacheList<Integer> list = new CacheList<>(context, "numbers", 3);
        for (int i = 1; i <= 4; i++) {
            list.add(0, i);
        }
        assertEquals(Arrays.asList(4, 3, 2), list);
        assertEquals(Arrays.asList(4, 3, 2), new CacheList<Integer>(context, "numbers", 3));
    }
}
