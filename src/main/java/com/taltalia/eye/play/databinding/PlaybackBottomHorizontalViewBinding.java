/*
 * Gives typed access to the views of the playback_bottom_horizontal_view layout: twenty children
 * found by id, plus the RelativeLayout root, which is exposed twice, as getRoot() and as
 * previewVerticalBottomMenu. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or by calling bind on a root inflated elsewhere.
 * bind walks the ids in a fixed order. It either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find. The fields are final and set once,
 * so they keep pointing at the views found at bind time.
 */
package com.taltalia.eye.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltalia.eye.play.R;
import com.taltalia.eye.play.publico.widget.BadgeImageView;
import com.taltalia.eye.publico.widget.timescaleshaft.TimeScaleShaft;

public final class PlaybackBottomHorizontalViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btScaleAdjustBtn;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final LinearLayout llVerticalControl;

  @NonNull
  public final ImageView menuAllClose;

  @NonNull
  public final ImageView menuCapture;

  @NonNull
  public final ImageView menuPause;

  @NonNull
  public final ImageView menuRecord;

  @NonNull
  public final ImageView menuScreenRotate;

  @NonNull
  public final ImageView menuSearchParam;

  @NonNull
  public final ImageView menuSelectChannel;

  @NonNull
  public final ImageView menuSound;

  @NonNull
  public final ImageView menuStream;

  @NonNull
  public final ImageView menuSwitchWindow;

  @NonNull
  public final BadgeImageView playbackIvMenuForwardSpeed;

  @NonNull
  public final BadgeImageView playbackIvMenuRewindSpeed;

  @NonNull
  public final RelativeLayout playbackRlTimerShaft;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for a
   * child with this id.
   */
  @NonNull
  public final RelativeLayout previewVerticalBottomMenu;

  @NonNull
  public final RelativeLayout rlRightLayout;

  @NonNull
  public final TimeScaleShaft scalePanel;

  @NonNull
  public final ImageView scalebtn;

  @NonNull
  public final TextView tvPreview;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type, such as the
   * eleven ImageViews, so a swapped pair would still compile but bind the wrong views.
   */
  private PlaybackBottomHorizontalViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btScaleAdjustBtn, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llVerticalControl, @NonNull ImageView menuAllClose,
      @NonNull ImageView menuCapture, @NonNull ImageView menuPause, @NonNull ImageView menuRecord,
      @NonNull ImageView menuScreenRotate, @NonNull ImageView menuSearchParam,
      @NonNull ImageView menuSelectChannel, @NonNull ImageView menuSound,
      @NonNull ImageView menuStream, @NonNull ImageView menuSwitchWindow,
      @NonNull BadgeImageView playbackIvMenuForwardSpeed,
      @NonNull BadgeImageView playbackIvMenuRewindSpeed,
      @NonNull RelativeLayout playbackRlTimerShaft,
      @NonNull RelativeLayout previewVerticalBottomMenu, @NonNull RelativeLayout rlRightLayout,
      @NonNull TimeScaleShaft scalePanel, @NonNull ImageView scalebtn,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btScaleAdjustBtn = btScaleAdjustBtn;
    this.llBottomLayout = llBottomLayout;
    this.llVerticalControl = llVerticalControl;
    this.menuAllClose = menuAllClose;
    this.menuCapture = menuCapture;
    this.menuPause = menuPause;
    this.menuRecord = menuRecord;
    this.menuScreenRotate = menuScreenRotate;
    this.menuSearchParam = menuSearchParam;
    this.menuSelectChannel = menuSelectChannel;
    this.menuSound = menuSound;
    this.menuStream = menuStream;
    this.menuSwitchWindow = menuSwitchWindow;
    this.playbackIvMenuForwardSpeed = playbackIvMenuForwardSpeed;
    this.playbackIvMenuRewindSpeed = playbackIvMenuRewindSpeed;
    this.playbackRlTimerShaft = playbackRlTimerShaft;
    this.previewVerticalBottomMenu = previewVerticalBottomMenu;
    this.rlRightLayout = rlRightLayout;
    this.scalePanel = scalePanel;
    this.scalebtn = scalebtn;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBottomHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBottomHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToParent true and a null parent, addView
    // below throws NullPointerException, so a parent is required whenever attaching.
    View root = inflater.inflate(R.layout.playback_bottom_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBottomHorizontalViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The labeled block serves as a forward jump: every failed lookup breaks to the shared error
    // path below, where id still holds that view's id.
    missingId: {
      id = R.id.bt_scaleAdjustBtn;
      Button btScaleAdjustBtn = ViewBindings.findChildViewById(rootView, id);
      if (btScaleAdjustBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_vertical_control;
      LinearLayout llVerticalControl = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalControl == null) {
        break missingId;
      }

      id = R.id.menu_all_close;
      ImageView menuAllClose = ViewBindings.findChildViewById(rootView, id);
      if (menuAllClose == null) {
        break missingId;
      }

      id = R.id.menu_capture;
      ImageView menuCapture = ViewBindings.findChildViewById(rootView, id);
      if (menuCapture == null) {
        break missingId;
      }

      id = R.id.menu_pause;
      ImageView menuPause = ViewBindings.findChildViewById(rootView, id);
      if (menuPause == null) {
        break missingId;
      }

      id = R.id.menu_record;
      ImageView menuRecord = ViewBindings.findChildViewById(rootView, id);
      if (menuRecord == null) {
        break missingId;
      }

      id = R.id.menu_screen_rotate;
      ImageView menuScreenRotate = ViewBindings.findChildViewById(rootView, id);
      if (menuScreenRotate == null) {
        break missingId;
      }

      id = R.id.menu_search_param;
      ImageView menuSearchParam = ViewBindings.findChildViewById(rootView, id);
      if (menuSearchParam == null) {
        break missingId;
      }

      id = R.id.menu_select_channel;
      ImageView menuSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (menuSelectChannel == null) {
        break missingId;
      }

      id = R.id.menu_sound;
      ImageView menuSound = ViewBindings.findChildViewById(rootView, id);
      if (menuSound == null) {
        break missingId;
      }

      id = R.id.menu_stream;
      ImageView menuStream = ViewBindings.findChildViewById(rootView, id);
      if (menuStream == null) {
        break missingId;
      }

      id = R.id.menu_switch_window;
      ImageView menuSwitchWindow = ViewBindings.findChildViewById(rootView, id);
      if (menuSwitchWindow == null) {
        break missingId;
      }

      id = R.id.playback_iv_menu_forward_speed;
      // The result is assigned to BadgeImageView, so the element with this id must be that class
      // or a subclass, or the assignment throws ClassCastException rather than the missing-view
      // error.
      BadgeImageView playbackIvMenuForwardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playbackIvMenuForwardSpeed == null) {
        break missingId;
      }

      id = R.id.playback_iv_menu_rewind_speed;
      BadgeImageView playbackIvMenuRewindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playbackIvMenuRewindSpeed == null) {
        break missingId;
      }

      id = R.id.playback_rl_timer_shaft;
      RelativeLayout playbackRlTimerShaft = ViewBindings.findChildViewById(rootView, id);
      if (playbackRlTimerShaft == null) {
        break missingId;
      }

      // The root itself, cast without an instanceof check, so a non-RelativeLayout root throws
      // ClassCastException here, but only after the sixteen lookups above have succeeded.
      RelativeLayout previewVerticalBottomMenu = (RelativeLayout) rootView;

      id = R.id.rl_right_layout;
      RelativeLayout rlRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightLayout == null) {
        break missingId;
      }

      id = R.id.scalePanel;
      TimeScaleShaft scalePanel = ViewBindings.findChildViewById(rootView, id);
      if (scalePanel == null) {
        break missingId;
      }

      id = R.id.scalebtn;
      ImageView scalebtn = ViewBindings.findChildViewById(rootView, id);
      if (scalebtn == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // rootView is cast again for the root field and refers to the same object as
      // previewVerticalBottomMenu.
      return new PlaybackBottomHorizontalViewBinding((RelativeLayout) rootView, btScaleAdjustBtn,
          llBottomLayout, llVerticalControl, menuAllClose, menuCapture, menuPause, menuRecord,
          menuScreenRotate, menuSearchParam, menuSelectChannel, menuSound, menuStream,
          menuSwitchWindow, playbackIvMenuForwardSpeed, playbackIvMenuRewindSpeed,
          playbackRlTimerShaft, previewVerticalBottomMenu, rlRightLayout, scalePanel, scalebtn,
          tvPreview);
    }
    // Example: if scalePanel were absent, the seventeen earlier lookups succeed and id becomes
    // R.id.scalePanel. The break then lands here, and getResourceName gives that id's name for the
    // message. A missing later view such as tvPreview would go unreported in the same run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
