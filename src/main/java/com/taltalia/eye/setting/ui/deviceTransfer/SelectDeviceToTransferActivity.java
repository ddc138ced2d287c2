/*
 * Lets the user pick devices to hand over to another account before choosing the recipient.
 * processLogic reads the transfer records passed in the intent and collects their device duids. It
 * asks DeviceManager for the transferable devices given those duids and fills the list through
 * showList. Adapter keeps one Bean per device, with an enable flag as the selection. After each
 * change it reports, through OnItemClickListener, whether all rows are selected and whether any
 * is, which drives the check-all icon and the start button. Starting a transfer passes the
 * selected cids to SelectUserToTransferActivity. A RESULT_OK coming back closes this screen with
 * RESULT_OK too.
 */
package com.taltalia.eye.setting.ui.deviceTransfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qing.mvpart.mvp.IPresenter;
import com.taltalia.eye.publico.base.TitlebarBaseActivity;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.manager.DeviceManager;
import com.taltalia.eye.publico.util.NetworkUtils;
import com.taltalia.eye.setting.R;
import com.taltalia.eye.setting.databinding.DeviceActivitySelectToTrandferBinding;
import com.taltalia.qvweb.userauth.bean.json.response.TransferenceListBeanResp;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceToTransferActivity extends TitlebarBaseActivity<DeviceActivitySelectToTrandferBinding,IPresenter> {
    public static final int TRANSFER_CODE = 100;
    private Adapter adapter;
    /**
     * Holds the duids of devices found in the incoming transfer records; processLogic recreates
     * and fills it on each call.
     */
    public List<String> transferUid;

    @Override
    protected DeviceActivitySelectToTrandferBinding getViewBinding() {
        return DeviceActivitySelectToTrandferBinding.inflate(getInflater());
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.K8714_DeviceTransfer));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity returning RESULT_OK ends this screen
        // and passes RESULT_OK up.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void processLogic() {
        super.processLogic();
        transferUid = new ArrayList<>();
        // The extra is absent when the caller supplied no records; the cast then yields null and
        // the loop is skipped, leaving transferUid empty.
        List<TransferenceListBeanResp.ContentBean.TransferenceList> transferListInfo = (List<TransferenceListBeanResp.ContentBean.TransferenceList>) getIntent().getSerializableExtra("transfer_list_info");
        if (transferListInfo != null) {
            for (int i = 0; i < transferListInfo.size(); i++) {
                TransferenceListBeanResp.ContentBean.TransferenceList list = transferListInfo.get(i);
                List<TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray> devInfoArray = list.devInfoArray;
                for (TransferenceListBeanResp.ContentBean.TransferenceList.DevInfoArray temp: devInfoArray) {
                    transferUid.add(temp.duid);
                }
            }
        }
        showList(DeviceManager.getSupportTransferDeviceList(transferUid));
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.ivCheckAll.setOnClickListener(v->{
            if (adapter != null) {
                // The limit applies to devices that can still be selected. With 101 such devices
                // the message shows and nothing toggles; with 100 the toggle proceeds.
                if (adapter.getOptionalResult() > 100) {
                    showMessage(String.format(getString(R.string.taltalia_key_moredevices), 100));
                    return;
                }
                // Toggles every flag together. Rows marked isTransfer get enable set back to true
                // when rebound.
                adapter.setFullStatus(!adapter.isFull());
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.btStartTransfer.setOnClickListener(v->{
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                showMessage(R.string.key_general_network_unavailable);
            } else {
                // Only rows that are enabled and not already transferring are sent; an empty
                // result shows a message instead of opening the next screen.
                ArrayList<String> transferDevice = adapter.getResult();
                if (transferDevice.isEmpty()) {
                    showMessage(R.string.key_ov_channel_no_device);
                } else {
                    Intent intent1 = new Intent(getActivity(), SelectUserToTransferActivity.class);
                    intent1.putStringArrayListExtra("transfer_device", transferDevice);
                    startActivityForResult(intent1, TRANSFER_CODE);
                }
            }
        });
    }


    public void showList(List<Device> list) {
        // Replaces any previous adapter. The callback turns the check-all icon on only when every
        // row is enabled and enables the start button when at least one is.
        adapter = new Adapter(list, this, (s, isHaveSelect) -> {
            binding.ivCheckAll.setImageResource(s ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
            binding.btStartTransfer.setEnabled(isHaveSelect);
        });

        binding.rvList.setAdapter(adapter);
    }

    /**
     * Implemented by the lambda in showList and called from Adapter.checkFull after each bulk or
     * single selection change.
     */
    interface OnItemClickListener {
        /**
         *
         * @param s 全选状态
         * @param isHaveSelect 是否有选择的设备
         */
        void onFullSelectChange(boolean s, boolean isHaveSelect);
    }


    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        private final List<Bean> deviceList = new ArrayList<>();
        private final OnItemClickListener listener;
        private Context mContext;

        public Adapter(List<Device> list, Context context, OnItemClickListener listener) {
            mContext = context;
            for (Device device : list) {
                deviceList.add(new Bean(device));
            }
            this.listener = listener;
            // This clears all selections and fires the listener once, so the icon and button start
            // in their unselected state. It must come after listener is assigned, because
            // checkFull calls it.
            setFullStatus(false);
        }

        @Override
        public int getItemCount() {
            return deviceList.size();
        }

        /**
         * Collects the cids of enabled rows whose device is not already transferring; rows forced
         * to enabled by isTransfer are left out.
         */
        public ArrayList<String> getResult() {
            ArrayList<String> results = new ArrayList<>();
            for (Bean deviceBean : deviceList) {
                if (deviceBean.enable && !deviceBean.device.isTransfer) {
                    results.add(deviceBean.device.getCid());
                }
            }
            return results;
        }

        private int getChoiceSize() {
            return getResult().size();
        }

        /**
         * Counts devices that are not transferring, selected or not; only the cid list's size is
         * used.
         */
        public int getOptionalResult() {
            ArrayList<String> results = new ArrayList<>();
            for (Bean deviceBean : deviceList) {
                if (!deviceBean.device.isTransfer) {
                    results.add(deviceBean.device.getCid());
                }
            }
            return results.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_device_item_to_transfer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Bean bean = deviceList.get(position);
            // A new click listener is set on each bind, so a recycled holder always acts on the
            // bean of its current position.
            holder.clBackground.setOnClickListener((view) -> {
                boolean newEnable = !bean.enable;
                // The cap stops only new selections. With 100 already chosen, tapping an unchecked
                // row shows the message, while tapping a checked row still clears it.
                if (getChoiceSize() >= 100 && newEnable) {
                    showMessage(String.format(getString(R.string.taltalia_key_moredevices), 100));
                } else {
                    bean.enable = newEnable;
                    holder.ivCheck.setImageResource(newEnable ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
                    checkFull();
                }
            });
            holder.tvDeviceName.setText(bean.device.getDeviceName());
            holder.tvUid.setText(bean.device.getCid());
            // Transferring devices are greyed and made unclickable, and their bean is marked
            // enabled. As a result they stop blocking isFull once their row has been bound.
            if (bean.device.isTransfer) {
                holder.tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.gray_little));
                holder.tvUid.setTextColor(mContext.getResources().getColor(R.color.gray_little));
                holder.clBackground.setClickable(false);
                holder.ivCheck.setImageResource(R.drawable.btn_checkbox_nochange);
                bean.enable = true;
            } else {
                // Clickability and colours are reset here because a recycled holder may have last
                // shown a greyed, unclickable row.
                holder.ivCheck.setImageResource(bean.enable ? R.drawable.btn_checkbox_pre : R.drawable.btn_checkbox_n);
                holder.tvDeviceName.setTextColor(mContext.getResources().getColor(R.color.public_text));
                holder.tvUid.setTextColor(mContext.getResources().getColor(R.color.public_text));
                holder.clBackground.setClickable(true);
            }
        }

        public void setFullStatus(boolean status) {
            for (Bean deviceBean : deviceList) {
                deviceBean.enable = status;
            }
            checkFull();
            // All rows are redrawn so the check icons match the new flags.
            notifyDataSetChanged();
        }

        private void checkFull() {
            listener.onFullSelectChange(isFull(), isHaveSelect());
        }

        public boolean isHaveSelect() {
            for (Bean bean : deviceList) {
                if (bean.enable) {
                    return true;
                }
            }
            return false;
        }

        public boolean isFull() {
            // An empty list counts as not full, so the check-all icon stays unchecked when there
            // are no devices.
            if (deviceList.isEmpty()) {
                return false;
            }
            for (Bean bean : deviceList) {
                if (!bean.enable) {
                    return false;
                }
            }
            return true;
        }

        class Bean {
            boolean enable;
            Device device;

            public Bean(Device device) {
                this.device = device;
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvDeviceName;
            TextView tvUid;
            ImageView ivCheck;
            LinearLayout clBackground;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                clBackground = itemView.findViewById(R.id.cl_background);
                tvDeviceName = itemView.findViewById(R.id.tv_name);
                tvUid = itemView.findViewById(R.id.tv_uid);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }


    }

}
