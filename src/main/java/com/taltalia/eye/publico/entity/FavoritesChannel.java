/*
 * A DBFlow model for one favourites-group entry, saved and deleted through BaseModel's calls.
 * favoritesId links the entry to its group, userId to the account, and uid with channelNo marks
 * the channel.
 */
package com.taltalia.eye.publico.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A channel in a favourites group (FavoritesChannel_Table, tb_favorites_channel).
 */
public class FavoritesChannel extends BaseModel {
    /**
     * id is a boxed Long, so it is null until set. channelNo is a primitive and starts at 0.
     */
    private Long id;
    private Long favoritesId;
    private String userId;
    private String uid;
    private int channelNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(Long favoritesId) {
        this.favoritesId = favoritesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }
}
