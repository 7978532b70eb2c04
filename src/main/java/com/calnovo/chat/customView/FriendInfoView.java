/*
 * Shows a user's avatar and name in one of three layouts, chosen once in the constructor by
 * layoutType. Add-friend uses btn and an account line, send-message uses sendBtn and a title, and
 * verify-pass uses sendBtn, loseBtn and a title. The public setters only work for fields the
 * chosen layout filled. For example, with ADDFRIEND_LAYOUT, sendBtn, loseBtn and Title stay null.
 */
package com.calnovo.chat.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.User;
import com.calnovo.chat.utils.CircleImageView;
import com.calnovo.chat.utils.UserUtils;

public class FriendInfoView extends LinearLayout {
    /**
     * The three accepted values of layoutType; the constructor inflates nothing for any other
     * value.
     */
    public static final int ADDFRIEND_LAYOUT = 0;
    public static final int SENDMESSAGE_LAYOUT = 1;
    public static final int VERIFYPASS_LAYOUT = 2;

    private CircleImageView avatarImage;
    private TextView FriendName;
    private TextView FriendAccount;
    private Button btn;
    private Button sendBtn;
    private Button loseBtn;
    private  TextView Title;

    /**
     * This default is always overwritten by the constructor argument.
     */
    private int layoutType = ADDFRIEND_LAYOUT;
    private User user;
    private Context context;
    public FriendInfoView(Context context,User user,int layoutType) {
        super(context);
        this.layoutType = layoutType;
        this.context = context;
        this.user = user;
        // For a value outside the three constants, every view field stays null.
        if(layoutType == ADDFRIEND_LAYOUT) {
            initFriendInfoViewWithAdd();
        }
        else if (layoutType == SENDMESSAGE_LAYOUT) {
            initFriendINfoViewWithSendMessage();
        }
        else if (layoutType == VERIFYPASS_LAYOUT) {
            initFriendVerifyPassView();
        }
    }

    private void initFriendVerifyPassView() {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_verify_pass_view_layout,this);
        avatarImage = (CircleImageView) view.findViewById(R.id.avatarImage);
        FriendName = (TextView) view.findViewById(R.id.name);
        Title = (TextView) view.findViewById(R.id.text);
        // These lookups use this rather than view, which is equivalent because inflating with a
        // root returns that root.
        loseBtn = (Button) findViewById(R.id.loseBtn);
        sendBtn = (Button) findViewById(R.id.sendBtn);

        //avatarImage
        if(user.getHeadPortrait()!=null && user.getHeadPortrait().length()>0) {
            Glide.with(context).load(user.getHeadPortrait())
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                    .into(avatarImage);
        }
        else {
            Glide.with(context).load(R.drawable.default_avatar).into(avatarImage);
        }

        // This layout gets no title text and no listeners here; callers set them through the
        // public methods.
        FriendName.setText(user.getUserName());
    }

    private void initFriendInfoViewWithAdd() {
        View view = LayoutInflater.from(context).inflate(R.layout.friend_info_view_layout,this);
        avatarImage = (CircleImageView) view.findViewById(R.id.avatarImage);
        FriendName = (TextView) view.findViewById(R.id.name);
        FriendAccount = (TextView) view.findViewById(R.id.account);
        btn = (Button) view.findViewById(R.id.btn);

        //avatarImage
        if(user.getHeadPortrait()!=null && user.getHeadPortrait().length()>0) {
            Glide.with(context).load(user.getHeadPortrait())
                    .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                    .into(avatarImage);
        }
        else {
            Glide.with(context).load(R.drawable.default_avatar).into(avatarImage);
        }

        FriendName.setText(user.getUserName());
        // The account line also shows the user name.
        FriendAccount.setText(user.getUserName());
    }
    private void initFriendINfoViewWithSendMessage() {
        // getContext() returns the same context stored above, since it was passed to super.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.friend_info_view_layout1,this);
        avatarImage = (CircleImageView) view.findViewById(R.id.avatarImage);
        FriendName = (TextView) view.findViewById(R.id.name);
        Title = (TextView) view.findViewById(R.id.text);
        sendBtn = (Button) view.findViewById(R.id.btn);
        // The button with id btn becomes sendBtn here, so btn stays null in this layout.
        sendBtn.setText("发送消息");

        //avatarImage
        if(user.getHeadPortrait()!=null && user.getHeadPortrait().length()>0) {
            // Here the avatar comes from UserUtils, looked up by user name; the head-portrait
            // value only decides whether to call it.
            UserUtils.setUserAvatar(context,user.getUserName(),avatarImage);
        }
        else {
            Glide.with(context).load(R.drawable.default_avatar).into(avatarImage);
        }
        FriendName.setText(user.getUserName());
        Title.setText("该联系人在你列表中");
    }
    public void setTitle(String text) {
        // Title exists only in the send-message and verify-pass layouts.
        Title.setText(text);
    }

    public void addButtonSetOnClickListener(View.OnClickListener listener) {
        // btn is assigned only by the add-friend layout.
        btn.setOnClickListener(listener);
    }
    public void sendButtonSetOnClickListener(View.OnClickListener listener) {
        // sendBtn is assigned by the send-message and verify-pass layouts.
        sendBtn.setOnClickListener(listener);
    }

    public void loseButtonSetOnClickListener(View.OnClickListener listener) {
        // loseBtn is assigned only by the verify-pass layout.
        loseBtn.setOnClickListener(listener);
    }
}
