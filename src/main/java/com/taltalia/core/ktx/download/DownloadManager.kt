package com.taltalia.core.ktx.download

/**
 * The recordings the app downloads from its devices.
 */
object DownloadManager {
    private val tasks = mutableListOf<String>()

    /** A new run starts with no download under way. */
    fun init() {
        tasks.clear()
    }

    /** The downloads under way, by file name. */
    fun getTasks(): List<String> = tasks.toList()
}
