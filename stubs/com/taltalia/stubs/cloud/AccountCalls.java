package com.taltalia.stubs.cloud;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the cloud stand-in (see CloudStandIn): the account calls. Passwords arrive as the SHA-256
 * of the password. Verify-code purposes: "register", "reset", "unregister".
 */
final class AccountCalls {
    private AccountCalls() {
    }

    private static Map<String, Object> loginData(String token, CloudState.Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("user", account);
        return data;
    }

    private static CloudState.Account knownAccount(CloudState state, String name) throws CloudError {
        CloudState.Account account = state.findAccount(name);
        if (account == null) {
            throw new CloudError(CloudError.USER_NOT_FOUND);
        }
        return account;
    }

    static void register(CloudStandIn cloud, CloudState state) {
        // {username, password, loginType} -> {token, user}
        cloud.register("user/login", call -> {
            CloudState.Account account = knownAccount(state, call.need("username"));
            if (!account.pwdHash.equalsIgnoreCase(call.need("password"))) {
                throw new CloudError(CloudError.PASSWORD);
            }
            return loginData(state.login(account), account);
        });
        // {username, loginType, nonce, time, sign = sha256(passwordHash + nonce + time)} -> {token, user}
        cloud.register("v2/user/login", call -> {
            CloudState.Account account = knownAccount(state, call.need("username"));
            String sign = CloudState.sha256(account.pwdHash + call.need("nonce") + call.need("time"));
            if (!sign.equalsIgnoreCase(call.need("sign"))) {
                throw new CloudError(CloudError.PASSWORD);
            }
            return loginData(state.login(account), account);
        });
        cloud.register("user/logout", call -> {
            call.user();
            state.sessions.remove(call.token);
            return null;
        });
        // {appKey, user (Base64 of the third-party name), nonce} -> token
        cloud.register("user/third-token", call -> {
            call.need("appKey");
            String user = new String(Base64.getDecoder().decode(call.need("user")), StandardCharsets.UTF_8);
            String token = state.newToken();
            state.thirdTokens.put(token, user);
            return token;
        });
        // {id (third-party name), token} -> {token, user}; the account is made at its first login
        cloud.register("user/token-login", call -> {
            String id = call.need("id");
            if (!id.equals(state.thirdTokens.get(call.need("token")))) {
                throw new CloudError(CloudError.PASSWORD);
            }
            CloudState.Account account = state.findAccount(id);
            if (account == null) {
                account = state.createAccount(id, null, null, "");
            }
            return loginData(state.login(account), account);
        });
        // {target, type "auth-email"|"auth-mobile"}
        cloud.register("user/register/send-code", call -> {
            String target = call.need("target");
            if (state.findAccount(target) != null) {
                throw new CloudError(CloudError.ACCOUNT_EXISTS);
            }
            state.sendCode(target, "register");
            return null;
        });
        // {accountType, email, password, verifyCode, thirdSource}: a code is needed unless the
        // account comes from a third-party source (accountType 2)
        cloud.register("user/register/email", call -> {
            String email = call.need("email");
            String password = call.need("password");
            if (state.findAccount(email) != null) {
                throw new CloudError(CloudError.ACCOUNT_EXISTS);
            }
            if (call.num("accountType", 0) != 2) {
                state.checkCode(email, "register", call.str("verifyCode"));
            }
            state.createAccount(email, email, null, password);
            return null;
        });
        // {phone, password, verifyCode}
        cloud.register("user/register/phone", call -> {
            String phone = call.need("phone");
            String password = call.need("password");
            if (state.findAccount(phone) != null) {
                throw new CloudError(CloudError.ACCOUNT_EXISTS);
            }
            state.checkCode(phone, "register", call.str("verifyCode"));
            state.createAccount(phone, null, phone, password);
            return null;
        });
        // {password} -> {account}: a visitor account with a generated name
        cloud.register("user/register/visitor", call -> {
            CloudState.Account account = state.createAccount("visitor" + state.newId(), null, null, call.need("password"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("account", account.username);
            return data;
        });
        // {type 0 phone | 1 e-mail, target}
        cloud.register("user/reset/send-code", call -> {
            String target = call.need("target");
            knownAccount(state, target);
            state.sendCode(target, "reset");
            return null;
        });
        // {type, target, verifyCode, password}: the account's sessions end
        cloud.register("user/reset", call -> {
            String target = call.need("target");
            CloudState.Account account = knownAccount(state, target);
            String password = call.need("password");
            state.checkCode(target, "reset", call.str("verifyCode"));
            account.pwdHash = password;
            state.endSessions(account.username);
            return null;
        });
        // {oldPassword, newPassword}
        cloud.register("user/modify-password", call -> {
            CloudState.Account account = call.user();
            String newPassword = call.need("newPassword");
            if (!account.pwdHash.equalsIgnoreCase(call.need("oldPassword"))) {
                throw new CloudError(CloudError.PASSWORD);
            }
            account.pwdHash = newPassword;
            return null;
        });
        // {nick}
        cloud.register("user/modify-nick", call -> {
            call.user().nick = call.need("nick");
            return null;
        });
        // {type "auth-email"|"auth-mobile"}: the code goes to the account's own address
        cloud.register("user/unregister/send-code", call -> {
            CloudState.Account account = call.user();
            String target = "auth-mobile".equals(call.str("type")) ? account.phone : account.email;
            if (target == null) {
                throw new CloudError(CloudError.PARAM);
            }
            state.sendCode(target, "unregister");
            return null;
        });
        // {password}: the account, this session, its bindings, shares and alarms go; its other
        // sessions are then answered -10009 (the account was deleted)
        cloud.register("user/unregister", call -> {
            CloudState.Account account = call.user();
            if (!account.pwdHash.equalsIgnoreCase(call.need("password"))) {
                throw new CloudError(CloudError.PASSWORD);
            }
            state.accounts.remove(account.username);
            state.sessions.remove(call.token);
            state.inboxes.remove(account.username);
            for (CloudState.Device device : state.devices.values()) {
                device.sharedWith.remove(account.username);
                if (account.username.equals(device.owner)) {
                    device.owner = null;
                    device.sharedWith.clear();
                }
            }
            return null;
        });
    }
}
