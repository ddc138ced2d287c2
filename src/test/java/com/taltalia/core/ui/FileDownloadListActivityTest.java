/*
 * Checks the download manager screen with a recording file already present in the download cache
 * folder: the screen must show a downloading tab and a downloaded tab, and the downloaded page
 * must list that file by name.
 */
package com.taltalia.core.ui;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltalia.core.R;
import com.taltalia.core.ktx.download.ui.list.FileDownloadListActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The download manager: two tabs, the downloads under way and the recordings downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadListActivityTest {

    @Test
    public void twoTabsAndTheDownloadedRecordings() throws Exception {
        // The empty file is created before the screen is built, so the downloaded page finds it
        // when it reads the folder; it must be the only file there for the count of 1 to hold.
        new File(AppVariate.remoteVideoDownloadCachePath, "cam1_20240301_1200.mp4").createNewFile();
        FileDownloadListActivity screen = Robolectric.buildActivity(FileDownloadListActivity.class).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tl_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals(screen.getString(R.string.key_downloading), tabs.getTabAt(0).getText().toString());
        assertEquals(screen.getString(R.string.key_downloaded), tabs.getTabAt(1).getText().toString());

        ViewPager pages = screen.findViewById(R.id.vp_main);
        // Page 1 is the downloaded tab, and idling 50 ms lets its list fill in before it is read.
        pages.setCurrentItem(1);
        Screens.idleFor(50);
        // Child 1 of the pager is taken as the downloaded page; each adapter item is a bare file
        // name.
        ListView downloaded = pages.getChildAt(1).findViewById(R.id.lv_download);
        assertEquals(1, downloaded.getAdapter().getCount());
        assertEquals("cam1_20240301_1200.mp4", downloaded.getAdapter().getItem(0));
    }
}
