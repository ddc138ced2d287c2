/*
 * Installs Android input filters and live validation listeners on text fields. The filter setters
 * each pick a regex of banned characters, a byte cap and whether to drop emoji, then hand them to
 * setEditTextInputFilter. That method chains regexFilter, BytesFilter and the shared
 * emojiInputFilter and replaces the field's filters with the chain. The check setters attach
 * OnInputChangeListener callbacks to MyCheckEditView or MyPasswordEditView fields; on every change
 * these show a message under a field and report pass or fail through OnCheckListener. In the
 * paired-field checks, the confirm field re-runs the primary field's listener, so one result
 * covers both fields.
 */
package com.taltalia.eye.publico.common;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.taltalia.core.R;
import com.taltalia.eye.publico.entity.Device;
import com.taltalia.eye.publico.widget.MyCheckEditView;
import com.taltalia.eye.publico.widget.MyPasswordEditView;
import com.taltalia.qvlib.util.QvRegexUtils;
import com.taltalia.qvlib.util.QvTextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputCheckHelper {

    /**
     * Strips '<' and '>', caps the text at 24 bytes (not chars) and adds emoji filtering.
     */
    public static void setDefaultInputFilterVdp(EditText etInput) {
        setEditTextInputFilter(etInput, "[<>]", 24, true);
    }

    public static void setDeviceNameInputFilter(EditText etInput) {
        setDefaultInputFilter(etInput, true);
    }

    public static void setDeviceUidInputFilter(EditText etInput) {
        // The \s class also strips whitespace, so pasted text with spaces or line breaks is kept
        // without them; the cap of 60 counts bytes.
        setEditTextInputFilter(etInput, "[<>\\s]", 60, true);
    }

    public static void setQvDeviceAuthCodeInputFilter(EditText etInput) {
        setEditTextInputFilter(etInput, "[<>]", 16, true);
    }

    public static void setHsDeviceUsernameInputFilter(EditText etInput) {
        setDefaultInputFilter(etInput, true);
    }

    public static void setAccountInputFilter(EditText etInput) {
        setEditTextInputFilter(etInput, "[<>\\s]", 60, true);
    }

    /**
     * Delegates to the wrapped EditText, so the filters land on the inner field.
     */
    public static void setAccountInputFilter(MyCheckEditView etInput) {
        setAccountInputFilter(etInput.getEtInput());
    }

    public static void setLoginPasswordInputFilter(EditText etInput) {
        setDefaultInputFilter(etInput, true);
    }

    public static void setRegisterPasswordInputFilter(EditText etInput) {
        // Caps at 16 chars through LengthFilter, which counts UTF-16 chars rather than bytes, and
        // keeps only the whitelisted chars.
        setEditTextDefaultInputFilter(etInput, 16);
    }

    public static void setNewPwdProtectInputFilter(EditText etInput) {
        setEditTextDefaultInputFilter(etInput, 6);
    }

    public static void setEditTextDefaultInputFilter(EditText etInput, int maxLength) {
        setEditTextDefaultInputFilter(etInput, true, maxLength);
    }

    /**
     * 密码不能输入中文和表情
     */
    public static void setEditTextDefaultInputFilter(EditText etInput, boolean isNeedFilterWrapperChar, int maxLength) {
        // Rebuilds the whole source, keeping only 0x20 to 0x7E minus 0x3C '<' and 0x3E '>', plus
        // the five code points listed; every other char, including CJK text and the surrogate
        // halves of emoji, is dropped. It always returns the rebuilt text, so pasting "ab<c"
        // inserts "abc".
        InputFilter regexFilter = (source, start, end, dest, dstart, dend) -> {
            if (source == null) {
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < source.length(); i++) {
                char item = source.charAt(i);
                if (item >= 0x20 && item <= 0x3B || item == 0x3D || item >= 0x3F && item <= 0x7E
                        || item == 0xA2 || item == 0xA3 || item == 0xA5 || item == 0x20AC
                        || item == 0x20B1) {
                    stringBuilder.append(item);
                }
            }
            return stringBuilder;
        };

        // With maxLength of 0 or below this filter is built but never installed.
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        boolean hasLengthFilter = maxLength > 0;
        InputFilter[] filters = null;
        if (isNeedFilterWrapperChar) {
            if (hasLengthFilter) {
                filters = new InputFilter[]{regexFilter, lengthFilter};
            } else {
                filters = new InputFilter[]{regexFilter};
            }
        } else if (hasLengthFilter) {
            filters = new InputFilter[]{lengthFilter};
        }
        // When neither filter applies, the field's existing filters stay; otherwise setFilters
        // replaces all of them.
        if (filters != null)
            etInput.setFilters(filters);
    }

    /**
     * Android runs the filters in array order, each on the previous one's output, so banned chars
     * are removed before bytes are counted.
     */
    public static void setEditTextInputFilter(EditText etInput, final String regex,
                                              final int maxBytes, boolean isNeedEmojiFilter) {
        // A null field is left alone, with no exception.
        if (etInput == null)
            return;

        InputFilter regexFilter = (source, start, end, dest, dstart, dend) -> {
            if (source == null) {
                return null;
            }

            // The pattern is compiled on every edit. If nothing in source matches, null keeps the
            // input exactly as typed, spans included.
            Pattern pattern = Pattern.compile(regex);
            if (!pattern.matcher(source.toString()).find()) {
                return null;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < source.length(); i++) {
                    char item = source.charAt(i);
                    // Each char is tested on its own, so a pattern that needs two or more chars to
                    // match never removes anything here. With "[<>\s]", "a b>c" becomes "abc".
                    if (!pattern.matcher(item + "").find()) {
                        stringBuilder.append(item);
                    }
                }
                return stringBuilder;
            }
        };

        InputFilter bytesFilter = new BytesFilter(maxBytes);

        // An empty or null regex turns the regex filter off, and a maxBytes of 0 or below turns
        // the byte cap off. The emoji filter only joins one of the others, so with both off
        // nothing is installed even if isNeedEmojiFilter is true.
        boolean isNeedRegexFilter = !TextUtils.isEmpty(regex);
        boolean isNeedBytesFilter = maxBytes > 0;
        InputFilter[] filters = null;
        if (isNeedRegexFilter && isNeedBytesFilter) {
            if (isNeedEmojiFilter)
                filters = new InputFilter[]{regexFilter, bytesFilter, emojiInputFilter};
            else
                filters = new InputFilter[]{regexFilter, bytesFilter};
        } else if (isNeedRegexFilter) {
            if (isNeedEmojiFilter)
                filters = new InputFilter[]{regexFilter, emojiInputFilter};
            else
                filters = new InputFilter[]{regexFilter};
        } else if (isNeedBytesFilter) {
            if (isNeedEmojiFilter)
                filters = new InputFilter[]{bytesFilter, emojiInputFilter};
            else
                filters = new InputFilter[]{bytesFilter};
        }

        // As above, no filters means the field's existing filters are kept.
        if (filters != null)
            etInput.setFilters(filters);
    }

    /**
     * Unlike the regex filter above, this rejects the entire insertion when any part of it
     * matches, and it replaces every filter on the field with this one.
     */
    private static void setEditTextInputSpace(EditText etInput, final String regex) {

        InputFilter regexFilter = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile(regex);
            // Returning "" drops the whole insertion; null keeps it unchanged.
            if (pattern.matcher(source.toString()).find()) {
                return "";
            } else {
                return null;
            }
        };

        etInput.setFilters(new InputFilter[]{regexFilter});
    }


    /**
     * Only null or empty text fails and shows the input_email prompt; any other text returns true.
     */
    public static boolean checkEmailFormat(MyCheckEditView myCheckEditView, String account) {
        if (TextUtils.isEmpty(account)) {
            myCheckEditView.showInfo(R.string.input_email);
            return false;
        }
        return true;
    }

    /**
     * Passes if either util accepts the string as an IP address or as a domain name.
     */
    public static boolean checkIpOrDomainFormat(String str) {
        return QvRegexUtils.isIP(str) || QvRegexUtils.isDomainName(str);
    }

    public static void setDefaultInputFilter(EditText etInput, boolean isNeedFilterSpecialChar) {
        // Bans '<' and '>' with a 60-byte cap; the flag only decides whether emoji are filtered.
        setEditTextInputFilter(etInput, "[<>]", 60, isNeedFilterSpecialChar);
    }

    /**
     * Both fields get digit-only entry. listener1 checks the primary text in this order: empty,
     * outside AppConst's length range, non-digits, differs from a non-empty confirm text, confirm
     * still empty. Both messages are cleared and true reported only when all of these pass.
     */
    public static void setDeviceUnlockPasswordCheck(Device device, MyPasswordEditView activityInput, MyPasswordEditView confirmInput,
                                                    OnCheckListener onCheckListener) {
        activityInput.setOnlyNum(true);
        confirmInput.setOnlyNum(true);
        MyCheckEditView.OnInputChangeListener listener1 = passlog -> {
            // 是否为空
            if (TextUtils.isEmpty(passlog)) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 是否在长度限制的范围内
            if (passlog.length() < AppConst.PASSWORD_MIN_LENGTH || passlog.length() > AppConst.PASSWORD_MAX_LENGTH) {
                // The first failing rule returns at once, so only one message shows at a time.
                activityInput.showInfo(activityInput.getContext().getString(R.string.key_device_manager_pwd_len_tip));
                onCheckListener.onCheck(false);
                return;
            }

            if (!QvTextUtil.checkNumber(passlog)) {
                activityInput.showInfo(activityInput.getContext().getString(R.string.key_pwd_format_error_numbers));
                onCheckListener.onCheck(false);
                return;
            }

            // 两次密码是否相同
            if (!TextUtils.isEmpty(confirmInput.getInputText()) && !passlog.equals(confirmInput.getInputText())) {
                activityInput.showInfo("");
                confirmInput.showInfo(activityInput.getContext().getString(R.string.key_password_mismatch));
                onCheckListener.onCheck(false);
                return;
            }
            // A valid primary with an empty confirm field still reports false, but shows no
            // message.
            if (TextUtils.isEmpty(confirmInput.getInputText())) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            activityInput.showInfo("");
            confirmInput.showInfo("");
            onCheckListener.onCheck(true);
        };
        activityInput.setOnInputChangeListener(listener1);

        // Checks only emptiness and equality. On a match it re-runs listener1 on the primary text
        // so the primary's rules decide the result: primary "12" and confirm "12" still fail with
        // the length tip if 2 is below AppConst's minimum.
        confirmInput.setOnInputChangeListener(passlog -> {
            // 是否为空
            if (TextUtils.isEmpty(passlog)) {
                confirmInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 两次密码是否相同
            if (!passlog.equals(activityInput.getInputText())) {
                confirmInput.showInfo(confirmInput.getContext().getString(R.string.key_password_mismatch));
                onCheckListener.onCheck(false);
                return;
            }
            confirmInput.showInfo("");
            listener1.onChange(activityInput.getInputText());
        });
    }

    /**
     * 密码框输入检测
     *
     * @param activityInput  需要设置密码的输入框
     * @param confirmInput   确认密码的输入框
     * @param onCheckListener 检测结果返回接口
     */
    public static void setDevicePasswordCheck(Device device, MyPasswordEditView activityInput, MyPasswordEditView confirmInput,
                                              OnCheckListener onCheckListener) {
        // This test only sets the digit-only keypad; the rules in listener1 decide what is
        // accepted.
        if (device.getDeviceModel() == 1) {
            activityInput.setOnlyNum(true);
            confirmInput.setOnlyNum(true);
        }

        MyCheckEditView.OnInputChangeListener listener1 = passlog -> {
            // 是否为空
            if (TextUtils.isEmpty(passlog)) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 是否在长度限制的范围内
            if (passlog.length() < AppConst.PASSWORD_MIN_LENGTH || passlog.length() > AppConst.PASSWORD_MAX_LENGTH) {
                activityInput.showInfo(activityInput.getContext().getString(R.string.key_device_manager_pwd_len_tip));
                onCheckListener.onCheck(false);
                return;
            }

            // 判断是否为默认密码
            if (device.isLtDevice() && AppConfig.APP_COMPAT_LT_DEVICE_DEFAULT_PWD[1].equals(passlog)) {
                activityInput.showInfo(R.string.key_default_password_tip);
                onCheckListener.onCheck(false);
                return;
            }

            // qv命令模型设备且不支持免登录分享时，密码只能为数字
            if (device.getDeviceModel() == 1 &&
              !device.getDeviceAbility().isSupportNoLoginShare()) {
                if (!QvTextUtil.checkNumber(passlog)) {
                    activityInput.showInfo(activityInput.getContext().getString(R.string.key_pwd_format_error_numbers));
                    onCheckListener.onCheck(false);
                    return;
                }
            } else {
                // 判断密码是否符合规则：字母和数字的组合
                if (!QvTextUtil.checkLetterAndNum(passlog)) {
                    activityInput.showInfo(activityInput.getContext().getString(R.string.key_pwd_format_error));
                    onCheckListener.onCheck(false);
                    return;
                }
            }

            // 两次密码是否相同
            if (!TextUtils.isEmpty(confirmInput.getInputText()) && !passlog.equals(confirmInput.getInputText())) {
                activityInput.showInfo("");
                confirmInput.showInfo(activityInput.getContext().getString(R.string.key_password_mismatch));
                onCheckListener.onCheck(false);
                return;
            }
            if (TextUtils.isEmpty(confirmInput.getInputText())) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            activityInput.showInfo("");
            confirmInput.showInfo("");
            onCheckListener.onCheck(true);
        };
        activityInput.setOnInputChangeListener(listener1);

        // Same flow as the unlock check: after the fields match, listener1 re-validates the
        // primary text and gives the final result.
        confirmInput.setOnInputChangeListener(passlog -> {
            // 是否为空
            if (TextUtils.isEmpty(passlog)) {
                confirmInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 两次密码是否相同
            if (!passlog.equals(activityInput.getInputText())) {
                confirmInput.showInfo(confirmInput.getContext().getString(R.string.key_password_mismatch));
                onCheckListener.onCheck(false);
                return;
            }
            confirmInput.showInfo("");
            listener1.onChange(activityInput.getInputText());
        });
    }

    public static void setDeviceVerificationCodeCheck(Device device, MyCheckEditView activityInput, MyCheckEditView confirmInput, OnCheckListener onCheckListener) {

        // setInputType changes only the keyboard; the content is still checked by the rule further
        // down.
        if (device.getDeviceModel() == 1) {
            activityInput.getEtInput().setInputType(InputType.TYPE_CLASS_NUMBER);
            confirmInput.getEtInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        MyCheckEditView.OnInputChangeListener listener1 = checkCode -> {
            // 是否为空
            if (TextUtils.isEmpty(checkCode)) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 是否在长度限制的范围内 (4位到16为)
            if (checkCode.length() < 4 || checkCode.length() > 16) {
                activityInput.showInfo(activityInput.getContext().getString(R.string.key_check_code_len_tip));
                onCheckListener.onCheck(false);
                return;
            }

            // qv命令模型设备且不支持免登录分享时，验证码只能为数字
            if (device.getDeviceModel() == 1 &&
              !device.getDeviceAbility().isSupportNoLoginShare()) {
                if (!QvTextUtil.checkNumber(checkCode)) {
                    activityInput.showInfo(activityInput.getContext().getString(R.string.key_pwd_format_error_numbers));
                    onCheckListener.onCheck(false);
                    return;
                }
            } else {
                // 判断验证码是否符合规则：字母和数字的组合
                if (!QvTextUtil.checkLetterAndNum(checkCode)) {
                    activityInput.showInfo(activityInput.getContext().getString(R.string.key_check_code_error));
                    onCheckListener.onCheck(false);
                    return;
                }
            }

            // 两次密码是否相同
            if (!TextUtils.isEmpty(confirmInput.getInputText()) && !checkCode.equals(confirmInput.getInputText())) {
                activityInput.showInfo("");
                confirmInput.showInfo(activityInput.getContext().getString(R.string.key_check_code_not_match));
                onCheckListener.onCheck(false);
                return;
            }
            if (TextUtils.isEmpty(confirmInput.getInputText())) {
                activityInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            activityInput.showInfo("");
            confirmInput.showInfo("");
            onCheckListener.onCheck(true);
        };
        activityInput.setOnInputChangeListener(listener1);

        // On a match, this defers to listener1, so the primary field's length and format rules
        // give the final result.
        confirmInput.setOnInputChangeListener(checkCode -> {
            // 是否为空
            if (TextUtils.isEmpty(checkCode)) {
                confirmInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            // 两次密码是否相同
            if (!checkCode.equals(activityInput.getInputText())) {
                confirmInput.showInfo(confirmInput.getContext().getString(R.string.key_check_code_not_match));
                onCheckListener.onCheck(false);
                return;
            }
            confirmInput.showInfo("");
            listener1.onChange(activityInput.getInputText());
        });
    }


    /**
     * Any text containing "@" passes: "a@" is accepted and "ab" shows email_error.
     */
    public static void setEmailCheck(MyCheckEditView emailInput, OnCheckListener onCheckListener) {
        emailInput.setOnInputChangeListener(email -> {
            // 是否为空
            if (TextUtils.isEmpty(email)) {
                emailInput.showInfo("");
                onCheckListener.onCheck(false);
                return;
            }
            if (!email.contains("@")) {
                emailInput.showInfo(emailInput.getContext().getString(R.string.email_error));
                onCheckListener.onCheck(false);
                return;
            }
            emailInput.showInfo("");
            onCheckListener.onCheck(true);

        });
    }

    /**
     * 表情过滤器
     */
    private static final InputFilter emojiInputFilter = (source, start, end, dest, dstart, dend) -> {
        if (source == null) {
            return null;
        }
        Pattern emoji = Pattern.compile("(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
            return "";
        }
        return null;
    };

    /**
     * Caps the text's length in bytes as measured by String.getBytes() in the default charset, so
     * a multi-byte char uses more of the budget than an ASCII one.
     */
    public static class BytesFilter implements InputFilter {
        /**
         * The byte cap; setEditTextInputFilter installs this filter only when the cap is positive.
         */
        private final int mMax;

        public BytesFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Bytes of the whole current text, then of the range that the edit replaces.
            int destLengthBytes = dest.toString().getBytes().length;
            int replacedBytes = dest.subSequence(dstart, dend).toString().getBytes().length;
            int sourceLengthBytes = 0;

            if (!TextUtils.isEmpty(source)) {
                String sourceStr = source.toString();
                // The first dend-dstart chars of source are taken as rewriting the replaced range,
                // so only the rest counts as growth; if source is no longer than that range,
                // sourceLengthBytes stays 0. With a max of 10, dest "abcdefgh" and "gh" (6..8)
                // replaced by "ghi", 2 bytes are free and "i" needs 1, so the edit is accepted.
                if ((dend - dstart) >= 0 && (dend - dstart) < sourceStr.length()) {
                    sourceStr = sourceStr.substring(dend - dstart);
                    sourceLengthBytes = sourceStr.getBytes().length;
                }
            }

            int insertDelta = mMax - destLengthBytes;
            // The text is already at or over the limit. Only as many source chars as fit in the
            // bytes of the replaced range are kept, so a same-size replacement still goes through
            // but the text cannot grow, and a pure insertion is dropped.
            if (insertDelta <= 0) {
                if ((dend - dstart) > 0 && !TextUtils.isEmpty(source)) {
                    return source.subSequence(start, fitChars(source, start, end, insertDelta + replacedBytes));
                }
                return "";
            }

            // 原内容没超标时，新增字符小于等于insertDelta, 直接放行
            if (insertDelta >= sourceLengthBytes) {
                return null;
            }

            // Walks source from start, adding each char's bytes, and stops before the first char
            // that would overflow the free bytes plus those of the replaced range. With 4 bytes
            // free and "中文" (3 bytes each), "中" fits at 3 bytes, but "文" would make 6, so only
            // "中" is kept.
            int indexInsert = fitChars(source, start, end, insertDelta + replacedBytes);

            // If not even the first char fits, nothing is inserted.
            if (indexInsert <= start) {
                return "";
            }
            return source.subSequence(start, indexInsert);
        }

        /** The end of the longest run of source from start whose bytes stay within maxBytes. */
        private static int fitChars(CharSequence source, int start, int end, int maxBytes) {
            int totalLengthBytes = 0;
            int index = start;
            while (index < end) {
                CharSequence item = source.subSequence(index, index + 1);
                totalLengthBytes += item.toString().getBytes().length;
                // Stops before the char that overflows, so index is an exclusive end: it equals
                // start if the first char alone is too big, and end if every char fits.
                if (totalLengthBytes > maxBytes) {
                    break;
                }
                index++;
            }
            return index;
        }
    }

    /**
     * With a null listener, only the message under the field changes.
     */
    public static void setNotEmptyCheck(MyCheckEditView editView, String info) {
        setNotEmptyCheck(editView, info, null);
    }

    public static void setNotEmptyCheck(MyCheckEditView editView, OnCheckListener onCheckListener) {
        setNotEmptyCheck(editView, editView.getContext().getString(R.string.general_input_empty), onCheckListener);
    }

    public static void setNotEmptyCheck(MyCheckEditView editView, int resId, OnCheckListener onCheckListener) {
        setNotEmptyCheck(editView, editView.getContext().getString(resId), onCheckListener);
    }

    public static void setNotEmptyCheck(MyCheckEditView editView, int resId) {
        setNotEmptyCheck(editView, editView.getContext().getString(resId), null);
    }

    /**
     * Empty text shows info; any non-empty text clears it. The listener is optional and gets the
     * same result.
     */
    public static void setNotEmptyCheck(MyCheckEditView editView, String info, OnCheckListener onCheckListener) {
        editView.setOnInputChangeListener(s -> {
            // 是否为空
            if (TextUtils.isEmpty(s)) {
                editView.showInfo(info);
                if (onCheckListener != null) onCheckListener.onCheck(false);
            } else {
                editView.showInfo("");
                if (onCheckListener != null) onCheckListener.onCheck(true);
            }
        });
    }

    /**
     * Called on every input change; true only once every rule of the attached check passes.
     */
    public interface OnCheckListener {
        void onCheck(boolean isOk);
    }

    public static void setNickNameInputFilter(EditText etInput) {
        InputCheckHelper.setDefaultInputFilter(etInput, true);
    }

    public static void setDebugPageInputFilter(EditText etInput) {
        // A maxBytes of -1 turns off the byte cap and false turns off emoji filtering, leaving
        // only the '<' and '>' filter.
        InputCheckHelper.setEditTextInputFilter(etInput, "[<>]", -1, false);
    }

    public static void setHsDevicePasswordInputFilter(EditText etInput) {
        InputCheckHelper.setDefaultInputFilter(etInput, true);
    }

}
