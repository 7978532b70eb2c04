/*
 * Lists TypeUpMsg items in a RecyclerView, one row each, showing the file name, the copy count and
 * a file-type icon, with an optional left-swipe button. onCreate inflates the row and remembers
 * the Context, and onBind fills a MyViewHolder from the item and wires its clicks. Two flags shape
 * each row: isSwipe, fixed at construction, turns on the swipe menu, and isAll picks whether that
 * menu offers an update-state button or a delete button. Taps go out through onSwipeListener for
 * the swipe buttons and onItemContentListener for the row body.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.TypeUpMsg;
import com.calnovo.work.utils.FileHandlerUtils;

public class MyTypeUpListAdapter extends BaseRecyclerAdapter<TypeUpMsg> {
    Context context;
    private onSwipeListener mOnSwipeListener;
    private onItemContentListener mOnItemContentListener;

    /**
     * Set only through the constructor. When it is false, onBind never touches the swipe menu or
     * either button, so they stay as the layout defines them.
     */
    boolean isSwipe = false;
    boolean isAll = false;

    public MyTypeUpListAdapter(boolean isSwipe) {
        this.isSwipe = isSwipe;
    }
    public MyTypeUpListAdapter() {}

    public boolean isAll() {
        return isAll;
    }

    /**
     * This affects only rows bound afterwards. No notify call is made here, so visible rows keep
     * their old button until they are rebound.
     */
    public void setAll(boolean all) {
        isAll = all;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Saved for setFileImg, whose Glide.with calls need it. A row can only be bound after some
        // holder was created, so it is set by then.
        context=parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_type_up, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, final int position, final TypeUpMsg data) {
        if(viewHolder instanceof MyViewHolder){
            MyViewHolder holder= (MyViewHolder) viewHolder;
            // Print count plus the copies suffix: a printNum of 3 shows "3份".
            holder.file_count.setText(data.getPrintNum()+"份");
            // With no file path, the row shows the no-file text, and the icon is chosen from an
            // empty name instead of a null one.
            if ( data.getFilePath() == null) {
                holder.file_name.setText("无文件打印");
//                文件类型的关系
                setFileImg("", holder.img);
            } else {
                // The shown name comes from getFileName, while the icon is chosen from
                // getFilePath.
                holder.file_name.setText(stringIsNull(data.getFileName()));
//                文件类型的关系
                setFileImg(data.getFilePath(), holder.img);
            }
            // In the all view, swiping left reveals updateState, which reports onUpdateState.
            // Otherwise the swipe reveals delete, which reports onDelete. Each branch shows one
            // button and hides the other because holders are reused across rows.
            if (isAll) {
                if (isSwipe) {
                    holder.menuLayout.setSwipeEnable(true);
                    holder.menuLayout.setLeftSwipe(true);
                    holder.updateState.setVisibility(View.VISIBLE);
                    holder.delete.setVisibility(View.GONE);
                    holder.updateState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnSwipeListener.onUpdateState(position,data);
                        }
                    });
                }
            } else {
                if (isSwipe) {
                    holder.menuLayout.setSwipeEnable(true);
                    holder.menuLayout.setLeftSwipe(true);
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.updateState.setVisibility(View.GONE);
                    holder.delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnSwipeListener.onDelete(position,data);
                        }
                    });
                }
            }

            // The row body click goes to onItemContentListener whatever the flags are, so
            // setOnItemContentListener must be called before rows can be tapped.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemContentListener.onItemClick(position,data);
                }
            });
        }
    }

    /**
     * Picks the icon by testing the name against the FileHandlerUtils checks in a fixed order:
     * word, excel, pdf, ppt, txt, picture, zip, video. The first match wins, and anything else
     * gets the generic file icon. Every branch shows img_placeholder while loading and on error.
     */
    public void setFileImg(String fileName, ImageView img) {
        if (FileHandlerUtils.isWord(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_word).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isExcel(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_excel).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isPdf(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_pdf).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isPPT(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_ppt).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isTxt(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_txt).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isPic(fileName)) {
            // Pictures are the one case that loads the file itself as a preview, by appending the
            // name to DemoApplication.getSystemPath().
            Glide.with(context).load(
                    DemoApplication.getSystemPath() +fileName).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isZip(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_zip).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else if (FileHandlerUtils.isVideo(fileName)) {
            Glide.with(context).load(
                    R.drawable.ic_file_video).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        } else {
            Glide.with(context).load(
                    R.drawable.ic_file).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)).into(img);
        }
    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.btnDelete)
        Button delete;
        @BindView(R.id.btnUpdateState)
        Button updateState;
        @BindView(R.id.file_name)
        TextView file_name;
        @BindView(R.id.file_count)
        TextView file_count;
        @BindView(R.id.img_folder)
        ImageView img;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout menuLayout;
        @BindView(R.id.item_type_up_rl)
        RelativeLayout rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks hand over the row's TypeUpMsg as an Object, with the position captured when
     * the row was bound.
     */
    public interface onSwipeListener {
        void onDelete(int position, Object data);

        void onUpdateState(int position, Object data);
    }

    /**
     * Despite its name, this supplies the callbacks for both swipe buttons, and it is needed
     * whenever isSwipe is true.
     */
    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }

    public void setOnItemContentListener(onItemContentListener mOnItemContentListener) {
        this.mOnItemContentListener = mOnItemContentListener;
    }

    public interface onItemContentListener {
        void onItemClick(int position, Object data);
    }

}
