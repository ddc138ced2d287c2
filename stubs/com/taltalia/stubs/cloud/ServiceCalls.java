package com.taltalia.stubs.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the cloud stand-in (see CloudStandIn): where the open-API services are, the OAuth token
 * of an account for them, and the search for an account by its name.
 */
final class ServiceCalls {
    /** Service type of the Telegram alarm forwarding, served under telegram/ (TelegramCalls). */
    static final int SERVICE_TELEGRAM = 8;

    private ServiceCalls() {
    }

    static void register(CloudStandIn cloud, CloudState state) {
        // {type} -> {url}: the base URL of that service
        cloud.register("location/service", call -> {
            call.user();
            if (call.num("type", -1) != SERVICE_TELEGRAM) {
                throw new CloudError(CloudError.PARAM);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", cloud.baseUrl() + TelegramCalls.PREFIX);
            return data;
        });
        // -> {accessToken}: a token of the session's account, ended with its sessions
        cloud.register("oauth/token", call -> {
            CloudState.Account account = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accessToken", state.login(account));
            return data;
        });
        // {keyword} -> the account of that login name, e-mail address or phone number; -10009 when none
        cloud.register("user/search", call -> {
            call.user();
            CloudState.Account found = state.findAccount(call.need("keyword"));
            if (found == null) {
                throw new CloudError(CloudError.USER_NOT_FOUND);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", found.id);
            data.put("username", found.username);
            data.put("nick", found.nick);
            data.put("email", found.email);
            return data;
        });
    }
}
