package com.taltalia.core.ui.ktx.custom.funcation

import com.taltalia.core.R
import com.taltalia.eye.publico.entity.TypeBaseItem
import com.taltalia.eye.publico.tdialog.base.BindViewHolder
import com.taltalia.eye.publico.tdialog.base.TBaseAdapter

/**
 * The IP-add VSU modes to choose from, one name a row (core_publico_list_item_type).
 */
class IpAddVsuModeDialogAdapter(layoutRes: Int, items: List<TypeBaseItem>) :
    TBaseAdapter<TypeBaseItem>(layoutRes, items) {

    override fun onBind(holder: BindViewHolder, position: Int, t: TypeBaseItem) {
        holder.setText(R.id.tv_type, t.name)
    }
}
