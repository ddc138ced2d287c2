/*
 * Each page rebuilds its list whenever it resumes, so it shows downloads that started or finished
 * while it was hidden. The binding exists only between onCreateView and onDestroyView, so onResume
 * reads it through a null-safe call.
 */
package com.taltalia.core.ktx.download.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.taltalia.core.databinding.FragmentFileDownloadListBinding
import com.taltalia.core.ktx.download.DownloadManager
import com.taltalia.eye.publico.common.AppVariate
import java.io.File

/**
 * One page of the download manager: type 0 lists the downloads under way (DownloadManager), type 1
 * the recordings downloaded (the download folder, less those still under way).
 */
class FileDownloadListFragment : Fragment() {
    private var binding: FragmentFileDownloadListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentFileDownloadListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        // Any type other than 0 shows the downloaded files. The arguments must have been set, as
        // newInstance does, or requireArguments throws.
        val names = if (requireArguments().getInt(ARG_TYPE) == 0) DownloadManager.getTasks() else downloaded()
        binding?.apply {
            lvDownload.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
            tvDownloadEmpty.visibility = if (names.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun downloaded(): List<String> {
        val underWay = DownloadManager.getTasks()
        val files = AppVariate.remoteVideoDownloadCachePath?.let { File(it).listFiles() } ?: return emptyList()
        // For example, with a.mp4 and b.mp4 in the folder and b.mp4 still in the task list, the
        // page shows only a.mp4. A null path, or a path that listFiles cannot read as a folder,
        // gives an empty list.
        return files.filter { it.isFile && it.name !in underWay }.map { it.name }.sorted()
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): Fragment =
            FileDownloadListFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE, type) } }
    }
}
