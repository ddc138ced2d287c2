package com.taltalia.stubs.cloud;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the cloud stand-in (see CloudStandIn): everything the cloud keeps, in memory. Accounts
 * are keyed by their login name (e-mail, phone number or generated name) and keep the SHA-256 of
 * their password, as the app sends it.
 */
class CloudState {
    static class Account {
        String id;
        String username;
        String nick;
        String email;
        String phone;
        transient String pwdHash;
    }

    static class VerifyCode {
        final String code;
        final String purpose;

        VerifyCode(String code, String purpose) {
            this.code = code;
            this.purpose = purpose;
        }
    }

    static class Device {
        String uid;
        String name;
        String authCode;
        String resetCode;
        String username;
        String password;
        int channelNum = 1;
        String model;
        String ability;
        int cloudType = 1;
        int online;
        String owner;
        final Set<String> sharedWith = new LinkedHashSet<>();
        List<Object> subDevices = new ArrayList<>();
    }

    static class Alarm {
        String id;
        String alarmId;
        String devId;
        int chNum;
        String chName;
        int event;
        String time;
        int alarmState;
        String alarmInfo;
        int msgState;
        int cloudType = 1;
    }

    /** A version of an app the store has out. */
    static class Release {
        String appId;
        int versionCode;
        String versionName;
        String msg;
        String urlMarket;
        String apkUrl;
    }

    static class ShareApply {
        String id;
        String uid;
        String devName;
        String fromUser;
        int validTime;
    }

    final Map<String, Account> accounts = new HashMap<>();
    final List<Release> releases = new ArrayList<>();
    /** session token -> account name */
    final Map<String, String> sessions = new HashMap<>();
    /** e-mail address or phone number -> the code last sent to it */
    final Map<String, VerifyCode> verifyCodes = new HashMap<>();
    /** third-party token -> third-party user name */
    final Map<String, String> thirdTokens = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    /** account name -> its alarm messages, newest last */
    final Map<String, List<Alarm>> inboxes = new HashMap<>();
    /** "uid/channel/subUid" -> alarm switch bits */
    final Map<String, Long> alarmStatus = new HashMap<>();
    /** "uid" or "uid/channel" -> push switch (1 on, 0 off) */
    final Map<String, Integer> pushSwitches = new HashMap<>();
    final Map<String, String[]> pushTimes = new HashMap<>();
    final Map<String, Integer> pushStates = new HashMap<>();
    final List<ShareApply> shareApplies = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;

    String newId() {
        return String.valueOf(nextId++);
    }

    String newToken() {
        return UUID.randomUUID().toString();
    }

    /** A fresh six-digit code for target, printed as the message carrying it would show it. */
    String sendCode(String target, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        verifyCodes.put(target, new VerifyCode(code, purpose));
        System.out.println("[cloud stand-in] message to " + target + ": your " + purpose + " verify code is " + code);
        return code;
    }

    /** Consumes the code sent to target for purpose; -10013 when it is not that code. */
    void checkCode(String target, String purpose, String code) throws CloudError {
        VerifyCode sent = verifyCodes.get(target);
        if (sent == null || !sent.purpose.equals(purpose) || !sent.code.equals(code)) {
            throw new CloudError(CloudError.VERIFY_CODE);
        }
        verifyCodes.remove(target);
    }

    /** The account logged in as name: its account name, e-mail address or phone number. */
    Account findAccount(String name) {
        Account account = accounts.get(name);
        if (account != null) {
            return account;
        }
        for (Account a : accounts.values()) {
            if (name.equals(a.email) || name.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    Account createAccount(String username, String email, String phone, String pwdHash) throws CloudError {
        if (findAccount(username) != null) {
            throw new CloudError(CloudError.ACCOUNT_EXISTS);
        }
        Account account = new Account();
        account.id = newId();
        account.username = username;
        account.nick = username;
        account.email = email;
        account.phone = phone;
        account.pwdHash = pwdHash;
        accounts.put(username, account);
        return account;
    }

    String login(Account account) {
        String token = newToken();
        sessions.put(token, account.username);
        return token;
    }

    void endSessions(String username) {
        sessions.values().removeIf(username::equals);
    }

    /** The device if the account owns it or it is shared with the account, else -10006. */
    Device visibleDevice(Account account, String uid) throws CloudError {
        Device device = uid == null ? null : devices.get(uid);
        if (device == null || !(account.username.equals(device.owner) || device.sharedWith.contains(account.username))) {
            throw new CloudError(CloudError.DEVICE_NOT_FOUND);
        }
        return device;
    }

    String addAlarm(String uid, int chNum, int event, String time, String alarmInfo) {
        Device device = devices.get(uid);
        String alarmId = newId();
        List<String> receivers = new ArrayList<>();
        if (device != null && device.owner != null) {
            receivers.add(device.owner);
            receivers.addAll(device.sharedWith);
        }
        for (String receiver : receivers) {
            Alarm alarm = new Alarm();
            alarm.id = newId();
            alarm.alarmId = alarmId;
            alarm.devId = uid;
            alarm.chNum = chNum;
            alarm.chName = device.name + ":" + chNum;
            alarm.event = event;
            alarm.time = time;
            alarm.alarmState = 1;
            alarm.alarmInfo = alarmInfo;
            inboxes.computeIfAbsent(receiver, k -> new ArrayList<>()).add(alarm);
        }
        return alarmId;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
