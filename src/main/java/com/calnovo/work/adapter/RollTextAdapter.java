/*
 * Feeds a VerticalBannerView with notice titles. getView inflates a bare row, and setItem fills
 * that row with one Notify's title and a click handler. The notice list is handed to the
 * BaseBannerAdapter constructor.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.bean.Notify;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.widget.VerticalBannerView;

import java.util.List;

public class RollTextAdapter extends BaseBannerAdapter<Notify> {

    ViewItemClickListener viewItemClickListener;
    private List<Notify> mDatas;

    public RollTextAdapter(List<Notify> data) {
        super(data);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with no parent, so the root's layout params are not applied at inflation.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roll_text, null);
    }

    @Override
    public void setItem(View view, final Notify notify) {
        TextView textView = view.findViewById(butterknife.R.id.title);
        textView.setText(notify.getNotifyTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes 1 as the position, never the notice's index. The listener is
                // called without a null check, so it must be set before a title is tapped.
                viewItemClickListener.click(1, notify);
            }
        });
    }

    public void setViewItemClickListener(ViewItemClickListener viewItemClickListener) {
        this.viewItemClickListener = viewItemClickListener;
    }
}
