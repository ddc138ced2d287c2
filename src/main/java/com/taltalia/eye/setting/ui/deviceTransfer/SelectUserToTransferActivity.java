/*
 * Looks up an account from typed text and, after the user ticks the found entry and confirms,
 * submits the device list from the "transfer_device" extra for transfer to that account. A search
 * starts from the search icon or when the soft keyboard hides with new non-empty text. querySearch
 * stores the text in lastSearch, asks the presenter to reset the result UI and then to query. The
 * presenter answers through showUserFind, showUserNotFind and resetUserInfoUi, and after
 * submission through submitState. The found User is kept in a field that the start button reads.
 */
package com.taltalia.eye.setting.ui.deviceTransfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taltalia.eye.publico.base.TitlebarBaseActivity;
import com.taltalia.eye.publico.common.AppVariate;
import com.taltalia.eye.publico.entity.User;
import com.taltalia.eye.publico.util.SoftKeyBoardListener;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.eye.setting.R;
import com.taltalia.eye.setting.databinding.SettingActivitySelectUserToTrandferBinding;
import com.taltalia.eye.setting.ui.deviceTransfer.contract.SelectUserToTransferContract;
import com.taltalia.eye.setting.ui.deviceTransfer.model.SelectUserToTransferModel;
import com.taltalia.eye.setting.ui.deviceTransfer.presenter.SelectUserToTransferPresenter;
import com.taltalia.qvlib.util.QvTextUtil;

import java.util.ArrayList;

public class SelectUserToTransferActivity extends TitlebarBaseActivity<SettingActivitySelectUserToTrandferBinding, SelectUserToTransferContract.Presenter>
        implements SelectUserToTransferContract.View {
    /**
     * Assigned only in showUserFind; the start button reads its account and id.
     */
    private User user;
    /**
     * Text of the most recent search; the keyboard-hide handler compares against it so the same
     * text is not queried twice.
     */
    private String lastSearch;
    /**
     * Passed unchanged to submitTransfer; null if the launching Intent had no "transfer_device"
     * extra.
     */
    private ArrayList<String> stringArrayListExtra;
    private MyDialog2 myDialog2;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitlebar(getString(R.string.K8721_SelectUser));
        stringArrayListExtra = getIntent().getStringArrayListExtra("transfer_device");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open confirmation dialog when the activity pauses.
        if (myDialog2 != null)
            myDialog2.dismiss();
    }

    @Override
    public void processLogic() {
        super.processLogic();
    }

    @Override
    public void resetUserInfoUi() {
        // If the box was ticked, setChecked(false) also fires the checked listener, which disables
        // the start button.
        binding.llBackground.setVisibility(View.GONE);
        binding.view.setVisibility(View.GONE);
        binding.ivCheck.setChecked(false);
        binding.tvUserName.setText("");
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.llBackground.setOnClickListener(v -> {
            // Tapping the row toggles the box; the checked listener would also set the button
            // state, so the explicit call repeats it.
            binding.ivCheck.setChecked(!binding.ivCheck.isChecked());
            binding.btStartTransfer.setEnabled(binding.ivCheck.isChecked());
        });
        binding.ivCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.btStartTransfer.setEnabled(isChecked);
        });
        binding.ivSearch.setOnClickListener(v -> {
            querySearch();
        });
        binding.btStartTransfer.setOnClickListener(v -> {
            String account = user.getAccount();
            // This compares the found user, not the current field text, against the logged-in
            // account.
            if (account.equals(AppVariate.getUser().getAccount())){
                showMessage(R.string.K8707_CannotTransferToYouself);
                return;
            }
            myDialog2 = new MyDialog2(mContext);
            myDialog2.setMessage(R.string.transfer_hint);
            myDialog2.setPositiveClickListener(R.string.ok, () -> {
                myDialog2.dismiss();
                // The dialog is dismissed before submitting; Integer.parseInt throws
                // NumberFormatException if the id is not numeric.
                getP().submitTransfer(Integer.parseInt(user.getId()), user.getAccount(), stringArrayListExtra);
            });
            myDialog2.setNegativeClickListener(R.string.cancel, myDialog2::dismiss);
            myDialog2.show();
        });

        SoftKeyBoardListener.setListener(getActivity(),new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }
            @Override
            public void keyBoardHide(int height) {
                String string = binding.etAccountSearch.getText().toString().trim();
                // Example: typing "abc" and hiding the keyboard searches once; hiding it again
                // with "abc" does nothing, and empty text never searches.
                if (!TextUtils.equals(lastSearch, string) && !TextUtils.isEmpty(string))
                    querySearch();
            }
        });
    }

    @Override
    public void showUserFind(User user) {
        this.user = user;
        hideSoftInput();
        // The row is shown unticked, so the start button stays disabled until the user ticks it.
        binding.llBackground.setVisibility(View.VISIBLE);
        binding.view.setVisibility(View.VISIBLE);
        binding.tvUserName.setText(user.getAccount());
        binding.tvNotFindHint.setVisibility(View.GONE);
    }

    @Override
    public void showUserNotFind(String account) {
        hideSoftInput();
        binding.tvNotFindHint.setVisibility(View.VISIBLE);
        binding.llBackground.setVisibility(View.GONE);
        binding.view.setVisibility(View.GONE);
        String text = getString(R.string.share_user_no_exist_hint);
        // The searched account is wrapped in a ClickBlock with the public_link colour, and
        // setClickText2 applies it to the not-found hint.
        QvTextUtil.ClickBlock clickBlock = new QvTextUtil.ClickBlock(account, false, R.color.public_link, null);
        QvTextUtil.setClickText2(binding.tvNotFindHint, text, clickBlock);
    }

    @Override
    public void submitState(boolean isSuccess) {
        // Success returns RESULT_OK and closes; failure only shows a message and keeps the entered
        // search.
        if(isSuccess) {
            showMessage(R.string.key_ret_success);
            setResult(RESULT_OK);
            finish();
        } else
            showMessage(R.string.key_ret_fail);
    }

    private void querySearch(){
        // lastSearch is updated before the query starts, so a keyboard hide during the lookup does
        // not repeat it.
        lastSearch = binding.etAccountSearch.getText().toString().trim();
        // The UI reset comes before the query so a previous result is not shown while the new
        // lookup runs.
        getP().resetUserInfo();
        getP().queryUser(lastSearch);
    }

    @Override
    public SelectUserToTransferContract.Presenter createPresenter() {
        return new SelectUserToTransferPresenter(new SelectUserToTransferModel(),this);
    }

    @Override
    protected SettingActivitySelectUserToTrandferBinding getViewBinding() {
        return SettingActivitySelectUserToTrandferBinding.inflate(getInflater());
    }

}
