/*
 * A camera pan-tilt control panel that switches between a direction wheel and a horizontal list of
 * saved preset snapshots, with an optional zoom, focus and iris panel. Every user action goes out
 * through OnItemClickListener, and the host sends data back through showPTZPresetGrid,
 * showPTZPresetDelete, setLoading and the mode setters. The flags isPtzMode, isHavePreset,
 * isShowVsuFunction and isHaveMiddleBtn make up the shared state. showMode re-applies that state
 * to all child views, so each setter that changes a flag calls it afterwards. A listener must be
 * set before the user touches anything, because the callbacks call it without a null check.
 */
package com.taltalia.eye.play.publico.widget;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalia.eye.play.R;
import com.taltalia.eye.play.ui.adapter.PTZPresetRecyclerViewAdapter;
import com.taltalia.eye.publico.adapter.MyLinearLayoutManager;
import com.taltalia.eye.publico.common.InputCheckHelper;
import com.taltalia.eye.publico.entity.Mode;
import com.taltalia.eye.publico.entity.PTZPresetBean;
import com.taltalia.eye.publico.widget.dialog.MyDialog2;
import com.taltalia.qvlib.util.LogUtil;
import com.taltalia.qvlib.util.QvClickFilter;
import com.taltalia.qvlib.util.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyPtzControllerView extends ConstraintLayout implements View.OnClickListener {
    private Context context;
    private RecyclerView rvList;
    private ImageView ivAll, ivDelete, ivEdit, ivZoom, ivFocus, ivIris, ivAdd, ivReduce, ivPrevious,
            ivNext;
    private TextView tvFunction, tvPtzControl, tvPtzPreset;
    private AlertDialog ptzPresetAddDialog;
    private FrameLayout flBackground;
    private CircleWheelView circleWheelView;
    private LinearLayout llFunction;
    private View vPtzControl, vPtzPreset;

    private ImageView ivMiddle;

    /**
     * Preset tabs are shown only when this is true and the VSU panel is off, as initPreset checks.
     */
    private boolean isHavePreset = false;
    /**
     * When true, initFunction shows the zoom, focus and iris buttons in place of the preset tabs.
     */
    private boolean isShowVsuFunction = false;
    /**
     * Holds 0 when no function is picked, or 1, 2 or 3 for zoom, focus or iris, as set by
     * setButtonClick. The add and reduce touch handlers forward this value to onCallFunction.
     */
    private int currentFunction;

    private OnItemClickListener onItemClickListener;
    private PTZPresetRecyclerViewAdapter ptzPresetAdapter;
    private MyLinearLayoutManager linearLayoutManager;
    /**
     * True shows the direction wheel; false shows the preset list with its edit and scroll arrows.
     */
    private boolean isPtzMode = true;
    /**
     * The preset adapter is built on this same list object, so clear, addAll and removeAll here
     * change what the adapter shows once notifyDataSetChanged runs.
     */
    private List<PTZPresetBean> ptzPresetBeanList = new ArrayList<>();
    private boolean isHaveMiddleBtn = false;

    //相同截图快速点
    private QvClickFilter addPresetFilter = new QvClickFilter();

    public MyPtzControllerView(Context context) {
        super(context);
        init(context);
    }

    public MyPtzControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyPtzControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent, then looks up children and attaches listeners.
     * showMode must run last because it reads the views found by initView.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.play_publico_ptz_controller, this, true);
        initView();
        initListener();
        initData();
        showMode();
    }

    private void initData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initFunction() {
        if (!isShowVsuFunction) {
            if (ivZoom != null) {
                ivZoom.setVisibility(GONE);
                ivFocus.setVisibility(GONE);
                ivIris.setVisibility(GONE);
                llFunction.setVisibility(GONE);
            }
            return;
        }
        if (ivZoom == null) {
            ivZoom = findViewById(R.id.iv_zoom);
            ivFocus = findViewById(R.id.iv_focus);
            ivIris = findViewById(R.id.iv_iris);
            llFunction = findViewById(R.id.ll_function);
            ivAdd = findViewById(R.id.iv_add);
            ivReduce = findViewById(R.id.iv_reduce);
            tvFunction = findViewById(R.id.tv_function);
            ivZoom.setOnClickListener(this);
            ivFocus.setOnClickListener(this);
            ivIris.setOnClickListener(this);

            // Touch rather than click, so pressing sends one call and releasing sends another. Add
            // sends param1 0 on press, reduce sends 1, and either sends 2 on release or cancel.
            // Returning true keeps the later events of the gesture coming to this handler.
            ivAdd.setOnTouchListener((v, e) -> {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setPressed(true);
                        ivAdd.setImageResource(R.drawable.icon_device_function_add_press);
                        onItemClickListener.onCallFunction(currentFunction, 0, 0);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        ivAdd.setImageResource(R.drawable.icon_device_function_add);
                        onItemClickListener.onCallFunction(currentFunction, 2, 0);
                        v.setPressed(false);
                        break;
                    }
                }
                return true;
            });
            ivReduce.setOnTouchListener((v, e) -> {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        v.setPressed(true);
                        ivReduce.setImageResource(R.drawable.icon_device_function_reduce_press);
                        onItemClickListener.onCallFunction(currentFunction, 1, 0);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        ivReduce.setImageResource(R.drawable.icon_device_function_reduce);
                        onItemClickListener.onCallFunction(currentFunction, 2, 0);
                        v.setPressed(false);
                        break;
                    }
                }
                return true;
            });
        }
        ivZoom.setVisibility(VISIBLE);
        ivFocus.setVisibility(VISIBLE);
        ivIris.setVisibility(VISIBLE);
    }

    private void initListener() {
        // The empty listener makes the loading overlay clickable, so taps on it are consumed and
        // do not reach the controls underneath.
        flBackground.setOnClickListener(v -> {
        });

        // Switching tabs only acts on a real change, so tapping the tab that is already active
        // sends no onModeChange. Unlike switchPtzMode, this path leaves the adapter's edit mode as
        // it was.
        tvPtzControl.setOnClickListener(v -> {
            if (!isPtzMode) {
                isPtzMode = true;
                onItemClickListener.onModeChange(isPtzMode);
                showMode();
            }
        });

        tvPtzPreset.setOnClickListener(v -> {
            if (isPtzMode) {
                isPtzMode = false;
                onItemClickListener.onModeChange(isPtzMode);
                showMode();
            }
        });

        ivMiddle.setOnClickListener(v -> {
            // The filter drops rapid repeated taps, so one capture does not open several add
            // dialogs.
            if (addPresetFilter.filter()) {
                LogUtil.i("add preset filter");
                return;
            }

            //抓图；若保存失败，则不进行后续操作
            File file = onItemClickListener.onPresentAddRequired();
            if (file != null) {
                onItemClickListener.onShowDialog();
                showAddPTZPresetDialog(file);
            }
        });

        // Confirm acts only when at least one preset is selected; with none selected, the dialog
        // stays open. This view removes nothing itself, and the host later calls
        // showPTZPresetDelete.
        ivDelete.setOnClickListener(v -> {
            MyDialog2 dialog = new MyDialog2(getContext());
            dialog.setMessage(R.string.resure_delete);
            dialog.setPositiveClickListener(R.string.general_confirm, () -> {
                if ((ptzPresetAdapter != null) && (ptzPresetAdapter.getSelectedBean().size() > 0)) {
                    onItemClickListener.onPresentDelete(ptzPresetAdapter.getSelectedBean());
                    dialog.dismiss();
                }
            });
            dialog.setNegativeClickListener(R.string.cancel, dialog::dismiss);
            dialog.show();
        });

        ivAll.setOnClickListener(v -> {
            if (ptzPresetAdapter != null) {
                if (ptzPresetAdapter.isSelectAll()) {
                    ptzPresetAdapter.setSelectNull();
                } else {
                    ptzPresetAdapter.setSelectAll();
                }
            }

        });

        // Toggles the adapter between Edit and Normal, then refreshes so the select-all and delete
        // icons appear or hide with it.
        ivEdit.setOnClickListener(v -> {
            if (ptzPresetAdapter != null) {
                ptzPresetAdapter.setShowMode((ptzPresetAdapter.getShowMode() == Mode.Edit) ? Mode.Normal : Mode.Edit);
                showMode();
            }

        });

        ivPrevious.setOnClickListener(MyPtzControllerView.this);
        ivNext.setOnClickListener(MyPtzControllerView.this);
    }

    private void initPreset() {
        // The tabs and their underline views appear only with presets enabled and VSU off. The
        // visibility of the wheel, list and arrows set in the else branch is overwritten below by
        // the isPtzMode checks. So those views end up depending only on the mode.
        if (!isShowVsuFunction && isHavePreset) {
            tvPtzControl.setVisibility(VISIBLE);
            tvPtzPreset.setVisibility(VISIBLE);
            vPtzControl.setVisibility(VISIBLE);
            vPtzPreset.setVisibility(VISIBLE);
        } else {
            circleWheelView.setVisibility(VISIBLE);
            rvList.setVisibility(GONE);
            ivPrevious.setVisibility(GONE);
            ivNext.setVisibility(GONE);
            tvPtzControl.setVisibility(GONE);
            tvPtzPreset.setVisibility(GONE);
            vPtzControl.setVisibility(GONE);
            vPtzPreset.setVisibility(GONE);
        }
        // The active tab gets the primary text colour and a primary underline; the other tab gets
        // plain text and a transparent underline.
        tvPtzControl.setTextColor(getResources().getColor(isPtzMode ? R.color.colorPrimary : R.color.public_text));
        tvPtzControl.setBackgroundColor(getResources().getColor(isPtzMode ? R.color.colorSubBackground : R.color.cut_line));
        vPtzControl.setBackgroundColor(getResources().getColor(isPtzMode ? R.color.colorPrimary : R.color.transparent));
        tvPtzPreset.setTextColor(getResources().getColor(!isPtzMode ? R.color.colorPrimary : R.color.public_text));
        tvPtzPreset.setBackgroundColor(context.getResources().getColor(!isPtzMode ? R.color.colorSubBackground : R.color.cut_line));
        vPtzPreset.setBackgroundColor(getResources().getColor(!isPtzMode ? R.color.colorPrimary : R.color.transparent));

        ivMiddle.setVisibility(isPtzMode && isHaveMiddleBtn ? VISIBLE : GONE);
        circleWheelView.setVisibility(isPtzMode ? VISIBLE : GONE);
        // The select-all and delete buttons need both preset mode and an adapter in Edit mode.
        // Before the first non-empty data arrives there is no adapter, so they stay hidden.
        boolean isEditing = (ptzPresetAdapter != null) && (ptzPresetAdapter.getShowMode() == Mode.Edit);
        ivAll.setVisibility(!isPtzMode && isEditing ? VISIBLE : GONE);
        ivDelete.setVisibility(!isPtzMode && isEditing ? VISIBLE : GONE);
        ivEdit.setVisibility(isPtzMode ? GONE : VISIBLE);
        ivEdit.setImageResource(isEditing ? R.drawable.preview_preset_edit_press : R.drawable.preview_preset_edit);
        rvList.setVisibility(isPtzMode ? GONE : VISIBLE);
        ivPrevious.setVisibility(isPtzMode ? GONE : VISIBLE);
        ivNext.setVisibility(isPtzMode ? GONE : VISIBLE);
    }

    private void initView() {
        flBackground = findViewById(R.id.fl_background);
        circleWheelView = findViewById(R.id.circle_wheel);
        tvPtzControl = findViewById(R.id.tv_ptz_hint);
        tvPtzPreset = findViewById(R.id.tv_preset_hint);
        ivMiddle = findViewById(R.id.iv_ptz_preset);
        rvList = findViewById(R.id.list_ptz_preset_image);
        ivEdit = findViewById(R.id.iv_edit);
        ivAll = findViewById(R.id.iv_all);
        ivDelete = findViewById(R.id.iv_delete);
        vPtzControl = findViewById(R.id.v_cut_line_ptz);
        vPtzPreset = findViewById(R.id.v_cut_line_preset);
        ivPrevious = findViewById(R.id.iv_previous);
        ivNext = findViewById(R.id.iv_next);
    }

    private void showAddPTZPresetDialog(File file) {
        // Inflated with this view as parent only for layout params, not attached, since the dialog
        // takes ownership of the view.
        View view = LayoutInflater.from(context).inflate(R.layout.play_dialog_add_ptz_preset, this, false);
        ImageView imageView = view.findViewById(R.id.iv_ptz_snapshot);
        imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        EditText etPTZPresetName = view.findViewById(R.id.et_ptz_preset_name);
        // Passes the pattern [<>], a limit of 30 and true to the project input filter for the
        // preset name.
        InputCheckHelper.setEditTextInputFilter(etPTZPresetName, "[<>]", 30, true);
        Button btPTZPresetCancel = view.findViewById(R.id.bt_ptz_preset_cancel);
        Button btPTZPresetAdd = view.findViewById(R.id.bt_ptz_preset_add);

        ptzPresetAddDialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();

        // Cancel, by the button or by Back, deletes the snapshot, so unused captures do not stay on
        // disk.
        btPTZPresetCancel.setOnClickListener(v -> ptzPresetAddDialog.cancel());

        // A name that is empty after trimming leaves the dialog open and sends nothing. dismiss,
        // unlike cancel, does not fire the cancel listener, so the snapshot file is kept for the
        // new preset.
        btPTZPresetAdd.setOnClickListener(v -> {
            String presetName = etPTZPresetName.getText().toString().trim();
            if (!TextUtils.isEmpty(presetName)) {
                PTZPresetBean bean = new PTZPresetBean();
                bean.setPhotoPath(file.getAbsolutePath());
                bean.setPresetName(presetName);
                onItemClickListener.onPresetAdd(bean);
                ptzPresetAddDialog.dismiss();
            }
        });
        // Touching outside is blocked, so a stray tap cannot cancel the dialog and delete the
        // capture.
        ptzPresetAddDialog.setCanceledOnTouchOutside(false);
        ptzPresetAddDialog.setOnCancelListener(d -> {
            if (file.exists()) {
                file.delete();
            }
        });
        ptzPresetAddDialog.show();
    }


    private void showNextRecord() {//显示下一条记录
        if (linearLayoutManager == null) {
            return;
        }
        // Scrolls one item past the last visible one; for example, with items 0 to 3 on screen it
        // scrolls to 4. Before any data has arrived the layout manager is null, and the method
        // returns early.
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        rvList.smoothScrollToPosition(lastVisibleItem + 1);
    }

    private void showPreviousRecord() {//显示前一条记录
        if (linearLayoutManager == null) {
            return;
        }

        // For example, with items 2 to 5 on screen it scrolls to 1. When item 0 is already first,
        // nothing happens.
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem > 0) {
            rvList.smoothScrollToPosition(firstVisibleItem - 1);
        }
    }

    public void dataChange() {
        // The adapter, layout manager, spacing and item callbacks are built once, on the first
        // call with a non-empty list. Later calls only notify the change, even when the list has
        // become empty. An empty list before that leaves the list view without an adapter.
        if (ptzPresetAdapter == null) {
            if (ptzPresetBeanList.size() == 0) return;
            ptzPresetAdapter = new PTZPresetRecyclerViewAdapter(ptzPresetBeanList);
            rvList.setAdapter(ptzPresetAdapter);
            linearLayoutManager = new MyLinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(linearLayoutManager);
            rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds 2.5dp on the left and right of each item, so neighbouring snapshots sit
                    // 5dp apart.
                    outRect.set(ScreenUtil.dip2px(context, 2.5f), 0, ScreenUtil.dip2px(context, 2.5f), 0);

                }
            });
            ptzPresetAdapter.setClickListener(new PTZPresetRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onClick(PTZPresetBean bean) {
                    onItemClickListener.onPresetSelect(bean);

                }

                @Override
                public void onLongClick(PTZPresetBean bean) {
                    onItemClickListener.onShowDialog();

                    MyDialog2 dialog = new MyDialog2(context);
                    int normalPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_normal);
                    int smallPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_small);

                    dialog.setMessageClickListener(R.string.key_update_thumbnail, () -> {
                        dialog.dismiss();
                        onItemClickListener.onThumbnailUpdate(bean);
                    });

                    dialog.setNegativeClickListener(R.string.cancel, dialog::dismiss);
                    dialog.setDialogPadding(normalPadding, smallPadding, normalPadding, 0);
                    dialog.show();
                }
            });
        } else {
            ptzPresetAdapter.notifyDataSetChanged();
        }
    }

    public void exitPresetMode() {
        if (!isPtzMode) {
            switchPtzMode();
        }
    }

    /**
     * Reports whether the overlay shown by setLoading is visible.
     */
    public boolean isLoading() {
        return flBackground.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Maps each function button to a setButtonClick code; the arrow buttons scroll the preset
        // list.
        if (id == R.id.iv_zoom) {//变倍
            setButtonClick(1);
        } else if (id == R.id.iv_focus) {//变焦
            setButtonClick(2);
        } else if (id == R.id.iv_iris) {//光圈
            setButtonClick(3);
        } else if (id == R.id.iv_previous) {
            showPreviousRecord();
        } else if (id == R.id.iv_next) {
            showNextRecord();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        initListener();
        initData();
        showMode();
    }

    public void resetStatus() {
        // Returns to wheel mode without calling onModeChange, and only while this view is visible.
        if (!isPtzMode && (getVisibility() == VISIBLE)) {
            LogUtil.d("reset status");
            isPtzMode = true;
            showMode();
        }
    }

    /**
     * Tapping the active function again clears it. For example, with currentFunction 2, tapping
     * focus sets 0 and hides the panel, and tapping zoom instead sets 1 and shows it. All three
     * icons are reset first, so only the chosen one shows its pressed image.
     */
    public void setButtonClick(int position) {
        if (ivZoom == null) {//没有功能视图
            return;
        }
        ivZoom.setImageResource(R.drawable.play_selector_focal_add_length);
        ivFocus.setImageResource(R.drawable.play_selector_nearfocus);
        ivIris.setImageResource(R.drawable.play_selector_large_aperture);

        if (position == currentFunction) {
            currentFunction = 0;
            llFunction.setVisibility(GONE);
        } else {
            currentFunction = position;
            llFunction.setVisibility(VISIBLE);
            switch (position) {
                case 1:
                    ivZoom.setImageResource(R.drawable.live_btn_largefocallength_pre);
                    tvFunction.setText(R.string.focal_length);
                    break;
                case 2:
                    ivFocus.setImageResource(R.drawable.live_btn_farfocus_pre);
                    tvFunction.setText(R.string.nearfocus);
                    break;
                case 3:
                    ivIris.setImageResource(R.drawable.live_btn_largaperture_pre);
                    tvFunction.setText(R.string.aperture);
                    break;
            }
        }
    }

    public void setCircleClickListener(CircleWheelView.CircleClickListener circleClickListener) {
        circleWheelView.setListener(circleClickListener);
    }

    public void setHaveMiddleBtn(boolean haveMiddleBtn) {
        isHaveMiddleBtn = haveMiddleBtn;
        ivMiddle.setVisibility(isPtzMode && isHaveMiddleBtn ? VISIBLE : GONE);
    }

    /**
     * Does not refresh the views; the flag takes effect at the next showMode.
     */
    public void setHavePreset(boolean havePreset) {
        isHavePreset = havePreset;
    }

    public void setLoading(boolean isShow) {
        LogUtil.i("setLoading is show: " + isShow);
        flBackground.setVisibility(isShow ? VISIBLE : GONE);
        // Bringing the overlay to the front keeps it above views drawn after it.
        if (isShow) flBackground.bringToFront();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPtzMode(boolean ptzMode) {
        isPtzMode = ptzMode;
        showMode();
    }

    public void setShowVsuFunction(boolean isShow) {
        isShowVsuFunction = isShow;
        showMode();
    }

    public void showMode() {
        initFunction();

        //如果支持VSU，则不能显示云台与预置点操作
        initPreset();
    }

    public void showPTZPresetDelete(List<PTZPresetBean> beanList) {
        ptzPresetBeanList.removeAll(beanList);
        dataChange();
    }

    public void showPTZPresetGrid(List<PTZPresetBean> ptzPresetBeans) {
        ptzPresetBeanList.clear();
        ptzPresetBeanList.addAll(ptzPresetBeans);
        dataChange();
    }

    public void switchPtzMode() {
        // Always notifies the host, unlike resetStatus. On entering preset mode the adapter is
        // reset to Normal, so a new visit never starts in Edit mode.
        isPtzMode = !isPtzMode;
        onItemClickListener.onModeChange(isPtzMode);

        if (!isPtzMode && ptzPresetAdapter != null) {
            ptzPresetAdapter.setShowMode(Mode.Normal);
        }

        showMode();
    }

    /**
     * Callbacks for every action the panel forwards to its host.
     */
    public interface OnItemClickListener {
        void onPresetAdd(PTZPresetBean ptzPresetBean);

        void onPresetSelect(PTZPresetBean ptzPresetBean);

        void onPresentDelete(List<PTZPresetBean> isSelected);

        void onModeChange(boolean toPTZMode);

        void onCallFunction(int position, int param1, int param2);

        void onThumbnailUpdate(PTZPresetBean bean);

        void onShowDialog();

        /**
         * Returns the captured snapshot file, or null to stop the add-preset flow.
         */
        File onPresentAddRequired();
    }
}
