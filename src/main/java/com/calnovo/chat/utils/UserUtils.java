/*
 * Looks up a chat user by user name in the local greenDAO database and loads that user's avatar
 * into an ImageView with Glide. When there is no avatar, the default one is shown. setUserAvatar
 * relies on getUserInfo for the lookup.
 */
package com.calnovo.chat.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.User;
import com.zaldevex.greendao.gen.UserDao;

import java.util.List;

/**
 * 聊天用户相关工具
 */
public class UserUtils {

    /**
     * 按用户名从本地数据库查出用户
     *
     * @return 没有时返回null
     */
    public static User getUserInfo(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        // limit(1) returns at most one row; if several users share a name, the first row the query
        // returns is used.
        List<User> users = DemoApplication.getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.UserName.eq(username)).limit(1).list();
        // An empty result becomes null.
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * 显示用户头像：按用户名查出头像路径并加载（相对路径时加上学校服务器地址），没有头像时显示默认头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        User user = getUserInfo(username);
        String headPortrait = user == null ? null : user.getHeadPortrait();
        // No user, no path or an empty path all show the default avatar directly, with no network
        // request.
        if (TextUtils.isEmpty(headPortrait)) {
            Glide.with(context).load(R.drawable.default_avatar).into(imageView);
            return;
        }
        // A path starting with "http" (https included) is used as is; any other path is appended
        // directly to DemoApplication.getSystemPath() with no separator inserted.
        String url = headPortrait.startsWith("http") ? headPortrait : DemoApplication.getSystemPath() + headPortrait;
        // The default avatar shows while the image loads and stays if the load fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(imageView);
    }
}
