/*
 * Checks the bottom menu icon rules held in the PlayIconManager singleton and MenuHelper's
 * companion, and that the play module's view bindings inflate. PlayIconManager keeps global state:
 * order lists with index maps, and flags set through setCloseAllStatus, setStrategyMode,
 * setOneOneMode and setMicOperate. MenuHelper reads that state when choosing an icon, so tests
 * change the flags directly and the @After puts them back. The image tests walk each menu name
 * through its default, horizontal and state-dependent drawables.
 */
package com.taltalia.eye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import com.taltalia.eye.play.common.PlayIconManager;
import com.taltalia.eye.play.databinding.CollectDialogBinding;
import com.taltalia.eye.play.databinding.PlaySecondDropDownMenuBinding;
import com.taltalia.eye.play.databinding.PlaySecondOrderViewBinding;
import com.taltalia.eye.play.databinding.PlaybackBottomHorizontalViewBinding;
import com.taltalia.eye.play.entity.SecondMenuInfo;
import com.taltalia.eye.play.helper.MenuHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** The bottom-menu icon rules (PlayIconManager + MenuHelper) and the play module's bindings. */
@RunWith(RobolectricTestRunner.class)
public class MenuIconTest {
    /**
     * A process-wide singleton, so changes made in one test are still there in later tests.
     */
    private static final PlayIconManager PIM = PlayIconManager.INSTANCE;
    private static final MenuHelper.Companion MH = MenuHelper.Companion;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resets only the four flags, to the values these tests treat as the starting state.
     */
    @After
    public void resetGlobals() {
        PIM.setCloseAllStatus(true);
        PIM.setStrategyMode(true);
        PIM.setOneOneMode(false);
        PIM.setMicOperate(false);
    }

    /**
     * Checks that the map is the inverse of the list: same size, and each name maps to its index.
     * For example, [PTZ, TALK, CLOSE] needs PTZ→0, TALK→1 and CLOSE→2.
     */
    private static void assertMapGivesListPositions(List<String> list, Map<String, Integer> map) {
        assertEquals(list.size(), map.size());
        for (int i = 0; i < list.size(); i++) {
            assertEquals(list.get(i), Integer.valueOf(i), map.get(list.get(i)));
        }
    }

    @Test
    public void orderListsAndIndexMapsAgree() {
        assertMapGivesListPositions(PIM.getFinalMenuFixedOrderList(), PIM.getFinalMenuFixedOrderMap());
        assertMapGivesListPositions(PIM.getFinalMenuPlaybackList(), PIM.getFinalMenuPlaybackMap());

        List<String> userOrder = PIM.getMenuFixedList();
        // The same mutable list comes back on each call, so editing it changes the manager's
        // order.
        assertSame(userOrder, PIM.getMenuFixedList());
        userOrder.clear();
        userOrder.addAll(Arrays.asList("PTZ", "TALK", "CLOSE"));
        // Adds a stale FISHEYE entry; the size check passes only if updateMenuFixedMap rebuilds
        // the map from the list.
        PIM.getMenuFixedMap().put("FISHEYE", 7);
        PIM.updateMenuFixedMap();
        assertMapGivesListPositions(userOrder, PIM.getMenuFixedMap());

        LinkedList<SecondMenuInfo> menu = new LinkedList<>();
        // The null entry takes position 1 but gets no key, so the positions count nulls: TALK 0,
        // PTZ 2.
        for (String name : new String[] {"TALK", null, "PTZ"}) {
            menu.add(new SecondMenuInfo(name, false, 0, false, true));
        }
        PIM.updateVariableMenuMap(menu);
        Map<String, Integer> expected = new HashMap<>();
        expected.put("TALK", 0);
        expected.put("PTZ", 2);
        assertEquals(expected, PIM.getVariableMenuMap());

        // After removing TALK, the null shifts to 0 and PTZ to 1, and TALK is gone, so the map is
        // rebuilt rather than merged.
        menu.remove(0);
        PIM.updateVariableMenuMap(menu);
        assertEquals(Map.of("PTZ", 1), PIM.getVariableMenuMap());
    }

    @Test
    public void defaultAndHorizontalIconsFollowNameAndState() {
        int[] defaults = {
                R.drawable.play_selector_playback_btn_talk, R.drawable.selector_bottom_capture,
                R.drawable.play_selector_playback_btn_record, R.drawable.play_selector_lock,
                R.drawable.play_selector_bottom_cloud, R.drawable.play_selector_bottom_window_all_close,
                R.drawable.play_selector_add_chanel, R.drawable.play_selector_bottom_light_voice,
                R.drawable.play_selector_bottom_fish_eye, R.drawable.play_selector_bottom_corridormode,
                R.drawable.play_selector_bottom_realtime, R.drawable.play_selector_bottom_alarmoutput,
                R.drawable.play_selector_bottom_light_close};
        // defaults follows the final fixed order one to one; the length check catches a menu name
        // added without an icon.
        List<String> names = PIM.getFinalMenuFixedOrderList();
        assertEquals(defaults.length, names.size());
        for (int i = 0; i < defaults.length; i++) {
            int res = MH.getDefaultImageRes(names.get(i));
            assertEquals(names.get(i), defaults[i], res);
            // A non-null drawable proves each returned id refers to a real resource.
            assertNotNull(context.getDrawable(res));
        }
        // An unknown name falls back to the talk icon.
        assertEquals(R.drawable.play_selector_playback_btn_talk, MH.getDefaultImageRes("UNKNOWN"));

        // The last argument is the state. CLOSE, ONE_ONE and STRATEGY_LIVE swap icons between 1
        // and 0; SMART_LIGHT gives close for 0, manual for 1, and auto for 2 and for 7.
        assertEquals(R.drawable.live_btn_talk_pre, MH.getHorizontalImageRes("TALK", 1));
        assertEquals(R.drawable.play_selector_bottom_window_all_close, MH.getHorizontalImageRes("CLOSE", 1));
        assertEquals(R.drawable.play_selector_bottom_window_all_play, MH.getHorizontalImageRes("CLOSE", 0));
        assertEquals(R.drawable.play_selector_bottom_corridormode, MH.getHorizontalImageRes("ONE_ONE", 1));
        assertEquals(R.drawable.play_selector_bottom_tilemode, MH.getHorizontalImageRes("ONE_ONE", 0));
        assertEquals(R.drawable.play_selector_bottom_fluent, MH.getHorizontalImageRes("STRATEGY_LIVE", 1));
        assertEquals(R.drawable.play_selector_bottom_realtime, MH.getHorizontalImageRes("STRATEGY_LIVE", 0));
        assertEquals(R.drawable.play_selector_bottom_light_close, MH.getHorizontalImageRes("SMART_LIGHT", 0));
        assertEquals(R.drawable.play_selector_bottom_light_manual, MH.getHorizontalImageRes("SMART_LIGHT", 1));
        assertEquals(R.drawable.play_selector_bottom_light_auto, MH.getHorizontalImageRes("SMART_LIGHT", 2));
        assertEquals(R.drawable.play_selector_bottom_light_auto, MH.getHorizontalImageRes("SMART_LIGHT", 7));
    }

    @Test
    public void imageResFollowsSupportAndGlobalsAndDefaultStates() {
        // For TALK, a false second argument gives the disabled icon and true gives the normal
        // selector. setMicOperate(true) then gives TALK and VIDEO their pressed icons.
        assertEquals(R.drawable.live_btn_talk_disable, MH.getImageRes("TALK", false, 0, false));
        assertEquals(R.drawable.play_selector_playback_btn_talk, MH.getImageRes("TALK", true, 0, false));
        PIM.setMicOperate(true);
        assertEquals(R.drawable.live_btn_talk_pre, MH.getImageRes("TALK", true, 0, false));
        assertEquals(R.drawable.live_btn_record_pre, MH.getImageRes("VIDEO", true, 0, false));
        // LOCK keeps its selector when the second argument is false, while PTZ gets its disabled
        // zoom icon.
        assertEquals(R.drawable.play_selector_lock, MH.getImageRes("LOCK", false, 0, false));
        assertEquals(R.drawable.live_btn_zoom_disable, MH.getImageRes("PTZ", false, 0, false));

        // CLOSE follows setCloseAllStatus rather than the arguments: true gives all_close even
        // with false, 0, false, and false gives all_play even with true, 1, true.
        assertEquals(R.drawable.play_selector_bottom_window_all_close, MH.getImageRes("CLOSE", false, 0, false));
        PIM.setCloseAllStatus(false);
        assertEquals(R.drawable.play_selector_bottom_window_all_play, MH.getImageRes("CLOSE", true, 1, true));

        // ONE_ONE likewise follows setOneOneMode whatever the arguments are.
        assertEquals(R.drawable.play_selector_bottom_tilemode, MH.getImageRes("ONE_ONE", true, 1, true));
        PIM.setOneOneMode(true);
        assertEquals(R.drawable.play_selector_bottom_corridormode, MH.getImageRes("ONE_ONE", false, 0, false));

        // With strategy mode on, STRATEGY_LIVE picks fluent or realtime by the last argument; with
        // it off, the same arguments give the unpress icon.
        assertEquals(R.drawable.play_selector_bottom_fluent, MH.getImageRes("STRATEGY_LIVE", true, 0, true));
        assertEquals(R.drawable.play_selector_bottom_realtime, MH.getImageRes("STRATEGY_LIVE", true, 0, false));
        PIM.setStrategyMode(false);
        assertEquals(R.drawable.preview_icon_live_action_unpress, MH.getImageRes("STRATEGY_LIVE", true, 0, true));

        assertEquals(R.drawable.btn_live_alarm_disable, MH.getImageRes("ALARM_OUT", false, 0, false));
        // SMART_LIGHT gives auto for state 2 and close for state 3 here, while 7 gives auto in the
        // horizontal case. An unsupported light gets the disabled close icon.
        assertEquals(R.drawable.play_selector_bottom_light_auto, MH.getImageRes("SMART_LIGHT", true, 2, false));
        assertEquals(R.drawable.play_selector_bottom_light_close, MH.getImageRes("SMART_LIGHT", true, 3, false));
        assertEquals(R.drawable.live_btn_light_close_disable, MH.getImageRes("SMART_LIGHT", false, 1, false));

        List<String> offByDefault = Arrays.asList("TALK", "VIDEO", "LOCK", "PTZ");
        List<String> offWhenOk = Arrays.asList("VIDEO", "LOCK");
        for (String name : PIM.getFinalMenuFixedOrderList()) {
            // setDefaultIconState is false only for TALK, VIDEO, LOCK and PTZ;
            // setDefaultIconStateOk is false only for VIDEO and LOCK.
            assertEquals(name, !offByDefault.contains(name), MH.setDefaultIconState(name));
            assertEquals(name, !offWhenOk.contains(name), MH.setDefaultIconStateOk(name));
        }
        // Names outside the order list count as on.
        assertTrue(MH.setDefaultIconState("UNKNOWN"));
        assertFalse(MH.setDefaultIconStateOk("LOCK"));
    }

    /**
     * Checks roots and parents rather than mere existence, so a change in layout nesting fails
     * here.
     */
    @Test
    public void bindingsInflateTheirLayouts() {
        LayoutInflater inflater = LayoutInflater.from(context);

        PlaybackBottomHorizontalViewBinding bar = PlaybackBottomHorizontalViewBinding.inflate(inflater);
        // The generated root is itself the menu view.
        assertSame(bar.getRoot(), bar.previewVerticalBottomMenu);
        assertSame(bar.llVerticalControl, bar.playbackIvMenuForwardSpeed.getParent());
        assertSame(bar.playbackRlTimerShaft, bar.scalePanel.getParent());
        assertNotNull(bar.menuCapture.getDrawable());

        PlaySecondDropDownMenuBinding dropDown = PlaySecondDropDownMenuBinding.inflate(inflater);
        assertSame(dropDown.getRoot(), dropDown.previewMenuView);
        assertSame(dropDown.getRoot(), dropDown.rvSecondView.getParent());

        PlaySecondOrderViewBinding order = PlaySecondOrderViewBinding.inflate(inflater);
        assertSame(order.getRoot(), order.clRoot.getParent());
        assertEquals(context.getString(R.string.play_menu_used), order.tvUsed.getText().toString());
        assertNotNull(order.swView);

        CollectDialogBinding collect = CollectDialogBinding.inflate(inflater);
        assertSame(collect.getRoot(), collect.collectFolderList.getParent());
        assertEquals(context.getString(R.string.cancel), collect.cancelCollect.getText().toString());
    }
}
