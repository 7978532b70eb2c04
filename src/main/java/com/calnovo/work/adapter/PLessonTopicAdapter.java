/*
 * Shows lesson topics, each row with a session-number heading, the topic title and, unless isMy is
 * set, a status line. The isMy flag is fixed at construction and decides whether that status line
 * is written. onBind derives the status from the draft teacher name and the detail status.
 */
package com.calnovo.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.bean.PLessonTopic;

public class PLessonTopicAdapter extends BaseRecyclerAdapter<PLessonTopic> {


    /**
     * When true, onBind does not write the status text; the no-argument constructor leaves it
     * false.
     */
    boolean isMy = false;


    public PLessonTopicAdapter() {
    }

    public PLessonTopicAdapter(boolean isMy) {
        this.isMy = isMy;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plesson_topic, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, PLessonTopic pLessonTopic) {

        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            // A session id of 5 gives the heading 第5课.
            viewHolder.title.setText("第" + pLessonTopic.getSessionId() + "课");
            viewHolder.topic_name.setText(pLessonTopic.getTitle());

            if (!isMy) {
                // A null draft teacher name shows the pending-preparation text whatever the detail
                // status is.
                if (pLessonTopic.getDraftTeacherName() == null) {
                    viewHolder.is_teacher_prepare.setText("待备课");
                } else {
                    String str = "";
                    // Statuses 1 to 4 pick the label: status 1 shows only its label, while 2 to 4
                    // put the teacher name and two tabs before it. Any other status leaves str
                    // empty, so the line is blanked.
                    switch (pLessonTopic.getDetailStatus()) {
                        case 1:
                            str = "正式稿";
                            break;
                        case 2:
                            str = pLessonTopic.getDraftTeacherName() + "\t\t备课稿";
                            break;
                        case 3:
                            str = pLessonTopic.getDraftTeacherName() + "\t\t批注稿";
                            break;
                        case 4:
                            str = pLessonTopic.getDraftTeacherName() + "\t\t整合稿";
                            break;
                    }

                    viewHolder.is_teacher_prepare.setText(str);

                }
            }


        }

    }

    public class MyViewHolder extends Holder {
        @BindView(R.id.name_title)
        TextView title;
        @BindView(R.id.is_teacher_prepare)
        TextView is_teacher_prepare;
        @BindView(R.id.topic_name)
        TextView topic_name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
