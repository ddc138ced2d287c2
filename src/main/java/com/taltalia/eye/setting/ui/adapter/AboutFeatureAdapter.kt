/*
 * Feeds a ListView-style widget from three parallel arrays indexed by position. The count comes
 * from names alone, so icons and values must each be at least as long as names, or getView throws
 * ArrayIndexOutOfBoundsException.
 */
package com.taltalia.eye.setting.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.taltalia.eye.setting.R

/**
 * The rows of the About page: each row's name, its value and, where the icon is not 0, an icon at
 * its end.
 */
class AboutFeatureAdapter(
    private val context: Context,
    private val names: Array<String>,
    private val icons: IntArray,
    private val values: Array<String>
) : BaseAdapter() {

    override fun getCount() = names.size

    override fun getItem(position: Int) = names[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused when given. All three child views are reset below, so no text
        // or icon from its earlier position remains.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.setting_item_about_feature, parent, false)
        view.findViewById<TextView>(R.id.tv_feature_name).text = names[position]
        view.findViewById<TextView>(R.id.tv_feature_value).text = values[position]
        val icon = view.findViewById<ImageView>(R.id.iv_feature_icon)
        // Visibility is set in both branches, because a recycled row may have had its icon hidden
        // for a 0 entry at another position.
        if (icons[position] == 0) {
            icon.visibility = View.GONE
        } else {
            icon.setImageResource(icons[position])
            icon.visibility = View.VISIBLE
        }
        return view
    }
}
