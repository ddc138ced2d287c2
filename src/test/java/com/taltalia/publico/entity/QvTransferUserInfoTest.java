/*
 * Checks that a transfer entry keeps its values after being written to an Android Parcel and
 * rebuilt through its CREATOR. The values are the friend id, memo, type and list of transfer
 * codes. An entry with nothing set must come back with a null friend id and memo.
 */
package com.taltalia.publico.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The transfer entry that the transfer screens hand to each other survives a parcel. */
@RunWith(RobolectricTestRunner.class)
public class QvTransferUserInfoTest {

    private static QvTransferUserInfo roundTrip(QvTransferUserInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Reading must start from the beginning, so the position is rewound; otherwise CREATOR
        // would read from the end of the written data.
        parcel.setDataPosition(0);
        QvTransferUserInfo back = QvTransferUserInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void transferInfoSurvivesAParcel() {
        QvTransferUserInfo info = new QvTransferUserInfo();
        info.setFriendUuid(42);
        info.setFriendMemo("friend@example.com");
        info.setType(1);
        QvTransferUserInfo.TransferCode code = new QvTransferUserInfo.TransferCode();
        code.setCode("T1");
        code.setDuidCount(2);
        ArrayList<QvTransferUserInfo.TransferCode> codes = new ArrayList<>();
        codes.add(code);
        info.setTransferCode(codes);
        QvTransferUserInfo back = roundTrip(info);
        // getFriendUuid returns an Integer that can be null, as checked below, so the expected
        // value is boxed and compared as an object.
        assertEquals(Integer.valueOf(42), back.getFriendUuid());
        assertEquals("friend@example.com", back.getFriendMemo());
        assertEquals(1, back.getType());
        assertEquals("T1", back.getTransferCode().get(0).getCode());
        assertEquals(2, back.getTransferCode().get(0).getDuidCount());

        // A fresh entry with no fields set goes through the same write and read path as the filled
        // one.
        QvTransferUserInfo empty = roundTrip(new QvTransferUserInfo());
        assertNull(empty.getFriendUuid());
        assertNull(empty.getFriendMemo());
    }
}
