package com.taltalia.stubs.cloud;

/**
 * Part of the cloud stand-in (see CloudStandIn): the app's own calls. "app/version" {appId,
 * versionCode} answers the newest release of that app above the version code (versionCode,
 * versionName, msg, urlMarket, apkUrl), or no data when there is none.
 */
final class AppCalls {
    private AppCalls() {
    }

    static void register(CloudStandIn cloud, CloudState state) {
        cloud.register("app/version", call -> {
            String appId = call.need("appId");
            int versionCode = call.num("versionCode", 0);
            CloudState.Release newest = null;
            for (CloudState.Release release : state.releases) {
                if (release.appId.equals(appId) && release.versionCode > versionCode
                        && (newest == null || release.versionCode > newest.versionCode)) {
                    newest = release;
                }
            }
            return newest;
        });
    }
}
