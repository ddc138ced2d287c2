package com.taltalia.qvweb.userauth.bean.json.request;

import java.util.List;

/**
 * Answer to share applications: accept 1 grants the listed applications, 0 refuses them.
 */
public class IsAcceptShareRepContent {
    private int accept;
    private List<ItemsBean> items;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public static class ItemsBean {
        private String id;

        public ItemsBean(String id) {
            this.id = id;
        }
    }
}
