/*
 * Tests InputCheckHelper on real EditText and custom edit views in Robolectric. It covers filters
 * that drop disallowed characters and cap length, and checks that report through a callback and
 * write a message into the view. The callback stores its result in lastCheck, which is read right
 * after each setEditText, so the checks are expected to run on the text change itself.
 */
package com.taltalia.eye.publico.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.widget.MyCheckEditView;
import com.taltalia.eye.publico.widget.MyPasswordEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input filters and checks that the login, register and password screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputCheckHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null until a callback fires, so asserting on it before any check ran would throw while
     * unboxing.
     */
    private Boolean lastCheck;

    /**
     * Reads the message as the view's second child; it is empty when the input passes.
     */
    private static String info(MyCheckEditView view) {
        return ((TextView) view.getChildAt(1)).getText().toString();
    }

    @Test
    public void registerPasswordFilterKeepsAllowedCharactersUpToSixteen() {
        EditText et = new EditText(context);
        InputCheckHelper.setRegisterPasswordInputFilter(et);
        // "<", ">" and the CJK character are dropped, while letters and € are kept.
        et.setText("ab<c>中d€");
        assertEquals("abcd€", et.getText().toString());
        // Twenty digits are cut to the first sixteen.
        et.setText("12345678901234567890");
        assertEquals("1234567890123456", et.getText().toString());
    }

    @Test
    public void byteFilterCountsUtf8BytesAndStripsTheRegex() {
        EditText et = new EditText(context);
        InputCheckHelper.setDefaultInputFilterVdp(et);
        et.setText("a<b>");
        assertEquals("ab", et.getText().toString());
        // Nine CJK characters are 27 UTF-8 bytes and eight are 24, so the byte limit lies between
        // 24 and 26.
        et.setText("中中中中中中中中中");
        assertEquals("中中中中中中中中", et.getText().toString());
        // "x" plus a surrogate-pair emoji is only 5 bytes, yet the whole text is refused, not just
        // the emoji.
        et.setText("x\uD83D\uDE00");
        assertEquals("", et.getText().toString());

        EditText uid = new EditText(context);
        InputCheckHelper.setDeviceUidInputFilter(uid);
        // Space and tab are removed; letters keep their case.
        uid.setText("AB 12\tcd");
        assertEquals("AB12cd", uid.getText().toString());
    }

    @Test
    public void emailAndNotEmptyChecks() {
        MyCheckEditView email = new MyCheckEditView(context);
        InputCheckHelper.setEmailCheck(email, ok -> lastCheck = ok);
        email.setEditText("someone");
        assertFalse(lastCheck);
        assertEquals(context.getString(com.taltalia.core.R.string.email_error), info(email));
        email.setEditText("someone@example.com");
        assertTrue(lastCheck);
        assertEquals("", info(email));

        MyCheckEditView name = new MyCheckEditView(context);
        InputCheckHelper.setNotEmptyCheck(name, ok -> lastCheck = ok);
        name.setEditText("x");
        assertTrue(lastCheck);
        name.setEditText("");
        assertFalse(lastCheck);
        assertEquals(context.getString(com.taltalia.core.R.string.general_input_empty), info(name));
        // For empty text, checkEmailFormat returns false and shows input_email rather than
        // general_input_empty.
        assertFalse(InputCheckHelper.checkEmailFormat(name, ""));
        assertEquals(context.getString(com.taltalia.core.R.string.input_email), info(name));
    }

    @Test
    public void devicePasswordCheckAppliesTheModelRules() {
        // Model 1 rules in order: length ("12" is too short), then digits only ("abc123" is
        // refused), then a match with the confirmation.
        Device hs = new Device();
        hs.setDeviceModel(1);
        MyPasswordEditView pwd = new MyPasswordEditView(context);
        MyPasswordEditView confirm = new MyPasswordEditView(context);
        InputCheckHelper.setDevicePasswordCheck(hs, pwd, confirm, ok -> lastCheck = ok);
        pwd.setEditText("12");
        assertEquals(context.getString(com.taltalia.core.R.string.key_device_manager_pwd_len_tip), info(pwd));
        pwd.setEditText("abc123");
        assertEquals(context.getString(com.taltalia.core.R.string.key_pwd_format_error_numbers), info(pwd));
        pwd.setEditText("123456");
        // A valid password alone still reports false until the confirmation matches.
        assertFalse(lastCheck);
        confirm.setEditText("123457");
        assertEquals(context.getString(com.taltalia.core.R.string.key_password_mismatch), info(confirm));
        assertFalse(lastCheck);
        confirm.setEditText("123456");
        assertTrue(lastCheck);

        Device lt = new Device();
        // The LT model refuses its default password from APP_COMPAT_LT_DEVICE_DEFAULT_PWD with
        // key_default_password_tip. Letters-only "abcdef" gets key_pwd_format_error rather than
        // the digits-only message.
        lt.setDeviceModel(Device.DEVICE_MODEL_LT);
        MyPasswordEditView ltPwd = new MyPasswordEditView(context);
        InputCheckHelper.setDevicePasswordCheck(lt, ltPwd, new MyPasswordEditView(context), ok -> lastCheck = ok);
        ltPwd.setEditText(AppConfig.APP_COMPAT_LT_DEVICE_DEFAULT_PWD[1]);
        assertEquals(context.getString(com.taltalia.core.R.string.key_default_password_tip), info(ltPwd));
        ltPwd.setEditText("abcdef");
        assertEquals(context.getString(com.taltalia.core.R.string.key_pwd_format_error), info(ltPwd));
        assertFalse(lastCheck);
    }
}
