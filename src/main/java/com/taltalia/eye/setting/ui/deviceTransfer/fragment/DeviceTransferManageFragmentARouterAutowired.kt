/*
 * Injects MainService into DeviceTransferManageFragment.mainService by looking it up through
 * ARouter. It fetches SerializationService first, and the cast requires the target to be that
 * fragment.
 */
package com.taltalia.eye.setting.ui.deviceTransfer.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.taltalia.core.export.service.MainService
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceTransferManageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceTransferManageFragment
        substitute.mainService = ARouter.getInstance().navigation(MainService::class.java)
    }
}
