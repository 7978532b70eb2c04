/*
 * Adapts a list of InteractionDetail comments to rows of the item_stu_parent_talk layout for an
 * AdapterView. getView reuses a recycled row through the ViewHolder kept in its tag. It fills the
 * name, the text with smileys, the time and the avatar, then decides per row whether the select
 * icon, the delete button, the like state and a voice bar or picture grid appear. Taps on select,
 * delete, like, comment and voice go to listeners registered through setters, and a null listener
 * makes that tap do nothing. setData notifies the list by itself; setCanGather only stores the
 * flag.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.SmileUtils;
import com.calnovo.chat.utils.TeacherInfoPreferences;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.FileHandlerUtils;
import com.calnovo.work.widget.CanDoBlankGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 亲子圈
 */
public class StuParentTalkAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load avatars, build smiley text and read the stored user id.
     */
    private Context context;
    /**
     * Held by reference as the caller passed it; getCount, getItem and getView all index it
     * directly.
     */
    private List<InteractionDetail> mDatas;

    //是否能够聚合
    boolean isCanGather = false;

    /**
     * Leaves the list unset, so setData must be called before the adapter is asked for a count.
     */
    public StuParentTalkAdapter(Context context) {
        this.context = context;
    }

    public StuParentTalkAdapter(Context context, List<InteractionDetail> datas) {
        this.context = context;
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public boolean isCanGather() {
        return isCanGather;
    }

    /**
     * Only stores the flag; rows show the change the next time they are bound.
     */
    public void setCanGather(boolean canGather) {
        this.isCanGather = canGather;
    }

    public void setData(List<InteractionDetail> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its holder stored as the tag, while a recycled row brings
        // its holder back from the tag. Every view below is therefore set again for each row,
        // because it may still show an earlier item.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_stu_parent_talk, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final InteractionDetail data = mDatas.get(position);
        if (data != null) {
            holder.tv_teac_name.setText(data.getDiscussUserName());//评论者
            // Reply id 0 means a plain comment. Otherwise the text is prefixed with 回复 and the
            // replied-to name, so user A and text 'ok' give 回复A：ok.
            if (data.getReplyId() == 0) {
                //无回复对象
                holder.tv_content.setText(SmileUtils.getSmiledText(context, data.getContent()), TextView.BufferType.SPANNABLE);
            } else {
                //回复
                holder.tv_content.setText(SmileUtils.getSmiledText(context, "回复" + data.getReplyUserName() + "：" + data.getContent()), TextView.BufferType.SPANNABLE);
            }
            holder.tv_time.setText(DateTimeUtil.getTimeStr(data.getDiscussTime()));
            // The avatar URL is the system path joined with the stored head path. The default
            // avatar shows while loading and on failure, all cache levels are kept on disk, and
            // dontTransform skips resizing transforms.
            Glide.with(context).load(DemoApplication.getSystemPath() + data.getDiscussUserHead())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontTransform()).into(holder.img_teac_pic);
            // Selection icons show only while gathering is enabled. Status 3 shows the icon as
            // selected and 2 as unselected; any other status hides it.
            if (isCanGather) {
                //能够聚合的情况下
                ImageView icon_select = holder.icon_select;
                if (data.getSelectStatus() != 2 && data.getSelectStatus() != 3) {
                    icon_select.setVisibility(View.GONE); //不存在的情况下隐藏
                } else {
                    icon_select.setVisibility(View.VISIBLE);
                    if (data.getSelectStatus() == 3) {
                        icon_select.setImageResource(R.drawable.ic_file_select);
                    } else if (data.getSelectStatus() == 2) {
                        icon_select.setImageResource(R.drawable.ic_file_normal);

                    }
                }
            } else {
                holder.icon_select.setVisibility(View.GONE);
            }
            // Set on every bind so that a recycled row reports its current position and item, even
            // while the icon is hidden.
            holder.icon_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelectClickListener != null) {
                        itemSelectClickListener.click(position, data);
                    }
                }
            });
            // The delete button appears only when the comment's author id equals the value
            // TeacherInfoPreferences.getData returns for 2, cast to int.
            if (data.getDiscussUserId() == (int) TeacherInfoPreferences.getData(context, 2)) {
                //是自己的教师或者家长
                holder.img_delete.setVisibility(View.VISIBLE);
                holder.img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(itemdeleteClickListener!=null){
                           itemdeleteClickListener.click(position,data);
                       }
                    }
                });
            } else {
                //不是自己的教师
                holder.img_delete.setVisibility(View.GONE);
            }
            ImageView good = holder.good;
            // The like count is turned into text by appending it to an empty string, so 5 shows as
            // "5".
            holder.good_count.setText("" + data.getDiscussCount());
            // Label 0 means not yet liked: the normal icon shows and a tap on the like area is
            // forwarded. Any other label shows the selected icon and removes the listener, so a
            // recycled row stops forwarding likes for an item already liked.
            if (data.getDiscussLabel() == 0) {
                good.setImageResource(R.drawable.ic_good_normal);
                good.setTag(R.drawable.ic_good_normal);
                holder.good_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodClickListener!=null){
                            goodClickListener.click(position,data);
                        }
                    }
                });
            } else {
                good.setImageResource(R.drawable.ic_good_selected);
                holder.good_ll.setOnClickListener(null);
            }
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //评论处理
                    if (itemCommentClickListener!=null){
                        itemCommentClickListener.click(position,data);
                    }
                }
            });

            // Only the first appendix decides the attachment kind. An amr or mp3 suffix gives the
            // voice bar and a picture path gives the grid. Anything else, or no appendix at all,
            // hides both.
            if (data.getAppendixList() != null&&data.getAppendixList().size()!=0&&data.getAppendixList().get(0)!=null) {
                if (("amr".equals(data.getAppendixList().get(0).getSuffix()) || ("mp3").equals(data.getAppendixList().get(0).getSuffix()))) {
                    //音频附件
                    int fileLength = data.getAppendixList().get(0).getFileLength();
                    // This path goes to the voice listener exactly as stored, without the system
                    // path prefix that picture URLs get.
                    final String voice_url = data.getAppendixList().get(0).getFilePath();
                    // A length of 0 or less hides the seconds label but keeps its space, because
                    // it is set INVISIBLE rather than GONE.
                    if (fileLength > 0) {
                        holder.tv_length.setText(fileLength + "\"");
                        // The bar's right padding grows with the length at 80 plus 5 per second,
                        // so 10 seconds gives 130. From 60 seconds on it is fixed at 380, just
                        // above the 375 that 59 seconds gives.
                        if (fileLength >= 60) {
                            holder.iv_voice.setPadding(50, 0, 380, 0);
                        } else {
                            holder.iv_voice.setPadding(50, 0, (80 + fileLength * 5), 0);
                        }
                        holder.tv_length.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_length.setVisibility(View.INVISIBLE);
                    }
                    holder.rl_voice.setVisibility(View.VISIBLE);
                    // The grid is hidden so that a recycled row which last showed pictures does
                    // not show them beside the voice bar.
                    holder.can_do_gridview.setVisibility(View.GONE);
                    holder.iv_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (voiceClickListener!=null){
                                voiceClickListener.voiceClick(voice_url,(ImageView) v);
                            }
                        }
                    });
                } else if (FileHandlerUtils.isPic(data.getAppendixList().get(0).getFilePath())) {
                    holder.rl_voice.setVisibility(View.GONE);
                    if (data.getAppendixList() != null && data.getAppendixList().size() > 0) {
                        holder.can_do_gridview.setVisibility(View.VISIBLE);
                        CanDoBlankGridView can_do_gridview = holder.can_do_gridview;
                        can_do_gridview.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                            @Override
                            public boolean onTouchInvalidPosition(int motionEvent) {
                                return false;
                            }
                        });
                        // A new picture adapter is built on every bind and filled with each
                        // appendix path, each prefixed by the system path.
                        TeacTalkPicAdapter adapter = new TeacTalkPicAdapter(context);
                        ArrayList<String> list1 = new ArrayList<>();
                        for (InteractionDetail.AppendixListBean bean : data.getAppendixList()) {
                            list1.add(DemoApplication.getSystemPath() + bean.getFilePath());
                        }
                        adapter.setData(list1);
                        // Replacing the adapter drops whatever pictures the recycled grid showed
                        // before.
                        can_do_gridview.setAdapter(adapter);
                        // Tapping picture pos opens the viewer on the same full list at that
                        // index, so the third picture opens at index 2. A touch outside the dialog
                        // closes it.
                        can_do_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                //图片查看
                                ShowImagesDialog imagesDialog = new ShowImagesDialog(context, list1);
                                imagesDialog.setCanceledOnTouchOutside(true);
                                imagesDialog.setMyCurrentItem(pos);
                                imagesDialog.show();
                            }
                        });

                    } else {
                        holder.can_do_gridview.setVisibility(View.GONE);
                    }
                } else {
                    holder.rl_voice.setVisibility(View.GONE);
                    holder.can_do_gridview.setVisibility(View.GONE);
                }
            } else {
                holder.rl_voice.setVisibility(View.GONE);
                holder.can_do_gridview.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    //处理删除数据
    ViewItemClickListener itemdeleteClickListener;

    /**
     * Delete taps reach this listener only on rows whose author matches the stored user, because
     * the button is hidden on all other rows.
     */
    public void setItemdeleteClickListener(ViewItemClickListener itemdeleteClickListener) {
        this.itemdeleteClickListener = itemdeleteClickListener;
    }

    //处理是否选择
    ViewItemClickListener itemSelectClickListener;

    /**
     * Receives taps on the select icon, together with the row's position and item.
     */
    public void setItemSelectClickListener(ViewItemClickListener itemSelectClickListener) {
        this.itemSelectClickListener = itemSelectClickListener;
    }

    ViewItemClickListener goodClickListener;

    /**
     * Receives like taps only for items whose label is 0.
     */
    public void setGoodClickListener(ViewItemClickListener goodClickListener) {
        this.goodClickListener = goodClickListener;
    }

    ViewItemClickListener itemCommentClickListener;

    /**
     * Receives taps on the comment icon from every bound row.
     */
    public void setItemCommentClickListener(ViewItemClickListener itemCommentClickListener) {
        this.itemCommentClickListener = itemCommentClickListener;
    }

    //声音播放
    VoiceClickListener voiceClickListener;

    /**
     * Receives taps on the voice icon of rows whose first appendix is an amr or mp3 file.
     */
    public void setVoiceClickListener(VoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    /**
     * Holds one row's views. They are looked up once when the row is inflated and reused each time
     * the row is recycled.
     */
    public class ViewHolder {
        @BindView(R.id.tv_teac_name)
        TextView tv_teac_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.good_count)
        TextView good_count;
        @BindView(R.id.good_ll)
        LinearLayout good_ll;
        @BindView(R.id.good)
        ImageView good;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.img_teac_pic)
        ImageView img_teac_pic;
        @BindView(R.id.comment)
        ImageView comment;
        @BindView(R.id.iv_voice)
        ImageView iv_voice;
        @BindView(R.id.tv_length)
        TextView tv_length;
        @BindView(R.id.rl_voice)
        RelativeLayout rl_voice;
        @BindView(R.id.can_do_gridview)
        CanDoBlankGridView can_do_gridview;
        @BindView(R.id.icon_select)
        ImageView icon_select;

        public ViewHolder(View view) {
            // Fills the annotated fields from view; the Unbinder returned by bind is not kept.
            ButterKnife.bind(this, view);
        }
    }

    //处理播放语音事件
    public interface VoiceClickListener {
        /**
         * url is the first appendix's path as stored, not prefixed like picture URLs, and view is
         * the voice icon that was tapped.
         */
        public void voiceClick(String url, ImageView view);
    }
}
