package com.taltalia.core.ktx.download.ui.list

import androidx.viewpager.widget.ViewPager
import com.taltalia.common.base.logD

/**
 * Follows the download manager's pages (0 under way, 1 downloaded) in the log.
 */
class FileDownloadListPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        logD("download list page $position")
    }
}
