/*
 * Lists department members in a RecyclerView, each row showing a name label and an avatar loaded
 * with Glide. The context passed to the constructor is used both to inflate rows and to start the
 * image loads.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.widget.ShapeImageView;

public class DepartmentMemberAdapter extends BaseRecyclerAdapter<UserMember> {

    public DepartmentMemberAdapter(Context mContext) {
        this.mContext = mContext;
    }

    Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_department_member, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, UserMember data) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // With a class name, the label reads the class name, two spaces, then the teacher
            // name; otherwise it shows only the teacher name. Example: class "A" with teacher "B"
            // gives "A  B".
            if (data.getClassName() != null) {
                holder.name.setText(data.getClassName() + "  " + data.getTeacherName());
            } else {
                holder.name.setText(data.getTeacherName());

            }

            // The default circle avatar is shown both while loading and on failure. All image
            // versions are cached on disk, and dontTransform keeps Glide from reshaping the
            // bitmap.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_avatar_circle)
                    .error(R.drawable.default_avatar_circle)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontTransform();
            // The avatar URL is the system path from DemoApplication with the member's
            // headPortrait appended directly, so the stored value must fit right after that
            // prefix.
            Glide.with(mContext).load(DemoApplication.getSystemPath() + data.getHeadPortrait()).apply(options).into(holder.ic);
        }

    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.name_member)
        TextView name;
        @BindView(R.id.headPortrait)
        ShapeImageView ic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
