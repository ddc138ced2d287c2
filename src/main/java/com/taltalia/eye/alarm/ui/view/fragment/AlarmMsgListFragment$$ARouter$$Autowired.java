/*
 * Fills the ARouter-injected fields of an AlarmMsgListFragment. inject fetches the serialization
 * service for itself and the MainService for the target's mainService field, both from the ARouter
 * singleton, and it casts the target, so any other type fails.
 */
package com.taltalia.eye.alarm.ui.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.taltalia.core.export.service.MainService;

public class AlarmMsgListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlarmMsgListFragment substitute = (AlarmMsgListFragment)target;
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);
  }
}
