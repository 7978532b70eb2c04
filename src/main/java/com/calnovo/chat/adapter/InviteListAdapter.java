/*
 * Builds one row per friend-invite item showing avatar, nickname and reason. Each row shows either
 * an agree button or a status label, depending on the invite's status. A tap on the agree button
 * is passed as the row index to the listener given to setOnAgreeBtnClickL. That setter must be
 * called before any agree button can be clicked.
 */
package com.calnovo.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.MyInterface.OnAgreeInviteBtnClickListtener;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.InviteItem;
import com.calnovo.chat.domain.InviteMessage;

import java.util.List;

public class InviteListAdapter extends ArrayAdapter<InviteItem> {

    /**
     * Null until setOnAgreeBtnClickL is called; getView's click handler dereferences it.
     */
    private OnAgreeInviteBtnClickListtener listtener;
    public InviteListAdapter(Context context, List<InviteItem> list) {
        // The resource id -1 is never inflated, because getView builds every row from its own
        // layout.
        super(context, -1,list);
    }
    public void setOnAgreeBtnClickL(OnAgreeInviteBtnClickListtener listten) {
        this.listtener = listten;
    }
    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        InviteItem item = getItem(index);
        // convertView is ignored, so a new row is inflated on every call, even when a recycled row
        // is offered.
        View view  = View.inflate(getContext(),R.layout.invite_listview_item,null);
        ImageView avatarIv = (ImageView) view.findViewById(R.id.avatarIv);
        TextView nickNameTv = (TextView) view.findViewById(R.id.nickNameTv);
        TextView reasonTv = (TextView) view.findViewById(R.id.reasonTv);
        RelativeLayout agreeBtn = (RelativeLayout) view.findViewById(R.id.agreeBtn);
        TextView stateTv = (TextView) view.findViewById(R.id.stateTv);
        /*-------------------设置值---------------------*/
        Glide.with(getContext()).load(DemoApplication.getSystemPath()+item.getAvatar()).into(avatarIv);
        nickNameTv.setText(item.getNickName());
        reasonTv.setText(item.getReason());
        // 根据不同的状态设置显示内容
        System.out.println("******"+item.getStatus());
        // Statuses other than BEINVITEED and AGREED leave both views at whatever visibility the
        // layout declares.
        if(item.getStatus() == InviteMessage.InviteMesageStatus.BEINVITEED) {
            agreeBtn.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.GONE);
        }else if(item.getStatus() == InviteMessage.InviteMesageStatus.AGREED) {
            agreeBtn.setVisibility(View.GONE);
            stateTv.setVisibility(View.VISIBLE);
        }
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the listener must look the item up in the
                // adapter's list itself.
                listtener.OnClick(index);
            }
        });

        return view;
    }
}
