package com.taltalia.eye.setting.ui.deviceTransfer.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.taltalia.core.export.service.MainService
import i.a_2

/**
 * Looks up MainService and assigns it to the fragment. The cast throws ClassCastException for any
 * other target type.
 */
class `DeviceTransferManageFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = a_2.c().g(SerializationService::class.java)
        val substitute = target as DeviceTransferManageFragment
        substitute.mainService = a_2.c().g(MainService::class.java)
    }
}
