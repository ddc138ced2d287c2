package com.taltalia.eye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.taltalia.common.base.TestApp;
import com.taltalia.core.ui.MainActivity;
import com.taltalia.eye.setting.ui.deviceTransfer.SelectDeviceToTransferActivity;
import com.taltalia.eye.setting.ui.deviceTransfer.SelectTransferDetailsActivity;
import com.taltalia.eye.setting.ui.deviceTransfer.SelectUserToTransferActivity;
import com.taltalia.eye.setting.ui.deviceTransfer.fragment.DeviceAllTransferFragment;
import com.taltalia.eye.setting.ui.deviceTransfer.fragment.DeviceTransferManageFragment;
import com.taltalia.stubs.cloud.CloudStandIn;
import com.taltalia.test.AppLogin;
import com.taltalia.test.CloudAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Device transfer between two accounts on the cloud stand-in: the two-tab page (the fragment of
 * /setting/deviceTransfer, hosted by the main screen as its route would), its lists, and the screens
 * that start, answer and withdraw a transfer. What the other account does happens from its own
 * phone (CloudAccounts.call). Each test has accounts of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTransferTest {
    /**
     * Counts account pairs across the whole run, so every test's accounts and device uids carry a
     * number different from every earlier test's.
     */
    private static int pairs;
    private final CloudStandIn cloud = TestApp.cloud();
    private String sender;
    private String receiver;

    /** A sender with devices uids dev-N-1..count and a receiver, both registered. */
    private void accounts(int devices) {
        // Incremented first so the names and the dev(i) uids below use this test's number. For
        // example, the third call gives giver3, taker3 and dev-3-1.
        pairs++;
        sender = "giver" + pairs + "@example.com";
        receiver = "taker" + pairs + "@example.com";
        CloudAccounts.register(cloud, sender, "secret9");
        CloudAccounts.register(cloud, receiver, "secret9");
        for (int i = 1; i <= devices; i++) {
            // All devices are bound to the sender; the receiver starts with none.
            CloudAccounts.bindDevice(cloud, sender, "secret9", dev(i), "Cam " + i, 1, "");
        }
    }

    /**
     * Reads pairs, so it must be called after accounts in the same test. With pairs at 2, dev(5)
     * gives dev-2-5.
     */
    private String dev(int i) {
        return "dev-" + pairs + "-" + i;
    }

    /** The sender offers the devices from its other phone. */
    private void offer(String... uids) {
        // Searches the receiver's account from the sender's session to get the user id that the
        // submit call sends as targetUserId.
        String id = JsonParser.parseString(CloudAccounts.call(cloud, sender, "secret9", "user/search",
                "{\"keyword\":\"" + receiver + "\"}")).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // Builds the JSON by joining strings, putting each uid in quotes as given. The uids a, b
        // and c become ["a","b","c"].
        CloudAccounts.call(cloud, sender, "secret9", "transfer/submit", "{\"targetUserId\":" + id
                + ",\"targetAccount\":\"" + receiver + "\",\"duids\":[\"" + String.join("\",\"", uids) + "\"]}");
    }

    /**
     * Returns raw JSON; tests look in it for a uid substring rather than parsing it.
     */
    private String deviceList(String account) {
        return CloudAccounts.call(cloud, account, "secret9", "device/list", "{}");
    }

    private String incoming() {
        // Returns raw JSON of the receiver's transfers from the cloud; tests look in it for a duid
        // or uid substring.
        return CloudAccounts.call(cloud, receiver, "secret9", "transfer/list", "{\"type\":2}");
    }

    /** The transfer page in the main screen, opened with the route's argument push_request_type. */
    private DeviceTransferManageFragment transferPage(int pushRequestType) {
        // A real main screen hosts the page, as the route would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DeviceTransferManageFragment page = new DeviceTransferManageFragment();
        Bundle args = new Bundle();
        args.putInt("push_request_type", pushRequestType);
        page.setArguments(args);
        // commitNow attaches the page synchronously, so its view can be awaited right after.
        main.getSupportFragmentManager().beginTransaction().replace(com.taltalia.core.R.id.main_fl_content, page).commitNow();
        AppLogin.await("the page", () -> page.getView() != null);
        return page;
    }

    private static DeviceAllTransferFragment tab(DeviceTransferManageFragment page, boolean to) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            // The two tabs are told apart by their transfer_manager argument: true for the
            // outgoing tab, false for the incoming one. A tab whose view is not yet made is
            // skipped and null is returned, so callers keep polling until it appears.
            if (f.getArguments().getBoolean("transfer_manager") == to && f.getView() != null) {
                return (DeviceAllTransferFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView rows(DeviceAllTransferFragment tab) {
        RecyclerView rows = tab.getView().findViewById(R.id.rv_list);
        // A RecyclerView makes child views only after measure and layout, so a 480 by 4000 size is
        // fixed before getChildAt is used on it.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static RecyclerView laidOut(Activity screen) {
        // The same fixed-size layout, for list screens that are opened as activities.
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks that the latest dialog is showing before clicking its positive button, so a missing
     * confirm fails here.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_bt_positive).performClick();
    }

    /**
     * A vertical drag on one x from y 400 up to y 100, as down, move and up events, which asks the
     * swipe layout for the next page.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void thePageShowsItsTwoTabsAndOpensTheTabThePushTypeNames() {
        accounts(0);
        AppLogin.login(receiver, "secret9");
        // With push type 8 the page is expected to select the second tab, position 1.
        DeviceTransferManageFragment page = transferPage(8);
        TabLayout tabs = page.getView().findViewById(R.id.tl_main);
        assertEquals(2, tabs.getTabCount());
        assertEquals(page.getString(R.string.K8715_TransferTo), tabs.getTabAt(0).getText().toString());
        assertEquals(page.getString(R.string.K8716_TransferFrom), tabs.getTabAt(1).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void theOutgoingListPages() {
        // Twelve separate offers of one device each, so there are more rows than the first page of
        // ten holds.
        accounts(12);
        for (int i = 1; i <= 12; i++) {
            offer(dev(i));
        }
        AppLogin.login(sender, "secret9");
        DeviceTransferManageFragment page = transferPage(0);
        // The first page is expected to hold ten of the twelve offers.
        AppLogin.await("the first page", () -> tab(page, true) != null && rows(tab(page, true)).getAdapter().getItemCount() == 10);
        DeviceAllTransferFragment to = tab(page, true);
        // Each row of the outgoing list shows the receiver's account in its device field.
        TextView first = rows(to).getChildAt(0).findViewById(R.id.tv_item_device);
        assertEquals(receiver, first.getText().toString());
        pullUp(to.getView().findViewById(R.id.srl_main));
        // After the pull-up, the remaining two offers are added, making twelve.
        AppLogin.await("the next page", () -> rows(to).getAdapter().getItemCount() == 12);
    }

    @Test
    public void theIncomingListPagesOnToo() {
        accounts(12);
        for (int i = 1; i <= 12; i++) {
            offer(dev(i));
        }
        AppLogin.login(receiver, "secret9");
        DeviceTransferManageFragment page = transferPage(8);
        AppLogin.await("the first page", () -> tab(page, false) != null && rows(tab(page, false)).getAdapter().getItemCount() == 10);
        DeviceAllTransferFragment from = tab(page, false);
        pullUp(from.getView().findViewById(R.id.srl_main));
        // Waits for any count other than ten, then asserts twelve, so a wrong count fails showing
        // its number instead of timing out.
        AppLogin.await("the next page", () -> rows(from).getAdapter().getItemCount() != 10);
        assertEquals(12, rows(from).getAdapter().getItemCount());
    }

    @Test
    public void aTransferIsStartedAndAnUnknownAccountShowsItsHint() {
        accounts(2);
        AppLogin.login(sender, "secret9");
        DeviceTransferManageFragment page = transferPage(0);
        AppLogin.await("the tab", () -> tab(page, true) != null);
        tab(page, true).getView().findViewById(R.id.bt_start_transfer).performClick();
        Intent[] started = new Intent[1];
        // Other activities may start first, so intents are skipped until one for the device picker
        // appears, and that one is kept.
        AppLogin.await("the device screen", () -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent().getClassName().equals(SelectDeviceToTransferActivity.class.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        SelectDeviceToTransferActivity devices = Robolectric.buildActivity(SelectDeviceToTransferActivity.class, started[0]).setup().get();
        RecyclerView rows = laidOut(devices);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Picks the first of the two devices; the user screen then receives exactly that one uid.
        rows.getChildAt(0).performClick();
        devices.findViewById(R.id.bt_start_transfer).performClick();
        Intent userIntent = nextStarted();
        assertEquals(1, userIntent.getStringArrayListExtra("transfer_device").size());
        // Kept to compare against the cloud's incoming list at the end.
        String chosen = userIntent.getStringArrayListExtra("transfer_device").get(0);

        SelectUserToTransferActivity user = Robolectric.buildActivity(SelectUserToTransferActivity.class, userIntent).setup().get();
        EditText account = user.findViewById(R.id.et_account_search);
        // the own account found, then the field edited without a new search: still refused
        account.setText(sender);
        user.findViewById(R.id.iv_search).performClick();
        AppLogin.await("the own account found", () -> user.findViewById(R.id.ll_background).getVisibility() == View.VISIBLE);
        account.setText(receiver);
        user.findViewById(R.id.ll_background).performClick();
        user.findViewById(R.id.bt_start_transfer).performClick();
        // The toast holds the localised own-account refusal string.
        assertEquals(user.getString(R.string.K8707_CannotTransferToYouself), ShadowToast.getTextOfLatestToast());
        user.findViewById(R.id.ll_background).performClick();

        account.setText("nobody@example.com");
        user.findViewById(R.id.iv_search).performClick();
        TextView hint = user.findViewById(R.id.tv_not_find_hint);
        // Waits until the not-found hint shows; it must name the account that was searched.
        AppLogin.await("the not-found hint", () -> hint.getVisibility() == View.VISIBLE);
        assertTrue(hint.getText().toString().contains("nobody@example.com"));

        account.setText(receiver);
        user.findViewById(R.id.iv_search).performClick();
        AppLogin.await("the account found", () -> user.findViewById(R.id.ll_background).getVisibility() == View.VISIBLE);
        // A successful search hides the not-found hint again.
        assertEquals(View.GONE, hint.getVisibility());
        user.findViewById(R.id.ll_background).performClick();
        // With the found receiver selected, the start button is enabled.
        assertTrue(user.findViewById(R.id.bt_start_transfer).isEnabled());
        user.findViewById(R.id.bt_start_transfer).performClick();
        // The transfer is sent only after the positive button in the confirm dialog is clicked.
        confirm();
        AppLogin.await("the transfer sent", user::isFinishing);
        // The screen finishes with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        // The cloud now lists the chosen uid among the receiver's incoming transfers.
        assertTrue(incoming().contains("\"duid\":\"" + chosen + "\""));
    }

    /** The receiver opens the offer from its "transfer from" tab. */
    private SelectTransferDetailsActivity openOffer() {
        // Push type 8 opens the page on the incoming side, where the single offer is awaited.
        DeviceTransferManageFragment page = transferPage(8);
        AppLogin.await("the offer", () -> tab(page, false) != null && rows(tab(page, false)).getAdapter().getItemCount() == 1);
        // Clicking the row's main area starts the details screen, and the started intent is
        // checked to be for it before building.
        rows(tab(page, false)).getChildAt(0).findViewById(R.id.ll_main).performClick();
        Intent intent = nextStarted();
        assertEquals(SelectTransferDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectTransferDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void theReceiverAcceptsAndTheDevicesMove() {
        accounts(2);
        offer(dev(1), dev(2));
        AppLogin.login(receiver, "secret9");
        SelectTransferDetailsActivity details = openOffer();
        // The details show the account that made the offer.
        assertEquals(sender, ((TextView) details.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(2, laidOut(details).getAdapter().getItemCount());
        details.findViewById(R.id.bt_accept).performClick();
        confirm();
        AppLogin.await("accepted", details::isFinishing);
        // Accepting moves both devices: each appears in the receiver's list, and the first is gone
        // from the sender's.
        assertTrue(deviceList(receiver).contains("\"uid\":\"" + dev(1) + "\""));
        assertTrue(deviceList(receiver).contains("\"uid\":\"" + dev(2) + "\""));
        assertFalse(deviceList(sender).contains("\"uid\":\"" + dev(1) + "\""));
    }

    @Test
    public void theReceiverRejectsAndTheDevicesStay() {
        accounts(1);
        offer(dev(1));
        AppLogin.login(receiver, "secret9");
        SelectTransferDetailsActivity details = openOffer();
        details.findViewById(R.id.bt_reject).performClick();
        confirm();
        AppLogin.await("rejected", details::isFinishing);
        // After the rejection the device stays with the sender, and the offer leaves the
        // receiver's incoming list.
        assertTrue(deviceList(sender).contains("\"uid\":\"" + dev(1) + "\""));
        assertFalse(incoming().contains(dev(1)));
    }

    @Test
    public void theSenderWithdrawsAPendingTransfer() {
        accounts(1);
        offer(dev(1));
        AppLogin.login(sender, "secret9");
        DeviceTransferManageFragment page = transferPage(0);
        AppLogin.await("the offer", () -> tab(page, true) != null && rows(tab(page, true)).getAdapter().getItemCount() == 1);
        rows(tab(page, true)).getChildAt(0).findViewById(R.id.ll_main).performClick();
        SelectTransferDetailsActivity details = Robolectric.buildActivity(SelectTransferDetailsActivity.class, nextStarted()).setup().get();
        // On the sender's own offer, the from section is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.rl_device_transfer_from).getVisibility());
        details.findViewById(R.id.bt_cancel_transfer).performClick();
        confirm();
        AppLogin.await("withdrawn", details::isFinishing);
        // A withdrawn offer drops out of the receiver's incoming list.
        assertFalse(incoming().contains(dev(1)));
    }
}
