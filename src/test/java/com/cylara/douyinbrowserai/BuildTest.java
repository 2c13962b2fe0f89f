package com.cylara.douyinbrowserai;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build links the app's resources with aapt and Robolectric reads them on SDK 35. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appResourcesLoadOnSdk35() {
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("浏览器", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
