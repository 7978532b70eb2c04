/*
 * Shows an examine as a list of question cards. Each card gets a title built from the question's
 * serial number, type and required flag. It then shows either a nested list of options or, for
 * fill-in questions, a participation percentage row, followed by a grid of attached pictures when
 * there are any. Option and picture views come from child adapters that are created fresh on every
 * bind. Their clicks are passed up to this adapter's listeners, which are set through the setters
 * and may stay null. setDatas must supply a non-null list before RecyclerView asks for the item
 * count.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.bean.ExamineQuestionDetail;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamineDetailAdapter extends RecyclerView.Adapter<ExamineDetailAdapter.ViewHolder> {
    /**
     * Starts as null. setDatas stores the caller's list reference itself, so later changes to that
     * list need a notify call before they appear.
     */
    public ArrayList<ExamineQuestionDetail> datas = null;
    Context context;
    ViewItemClickListener deleleItemListener, editQuestionListener, titlePicClickListener, picClickListener, fillInClickListener;
    /**
     * Receives both the question and the tapped option, because the option alone does not say
     * which question it belongs to.
     */
    ChooseItemClickListener chooseItemClickListener;


    public void setDatas(ArrayList<ExamineQuestionDetail> datas) {
        this.datas = datas;
    }

    public ExamineDetailAdapter() {

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examine_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExamineQuestionDetail data = datas.get(position);
        String typeStr = "";
        // typeId 1 gets the single-choice label and 2 the multiple-choice label with the answer
        // limit appended. Any other value gets the fill-in label; for example, typeId 2 with
        // answerCount 3 gives 多选题，最多选3项.
        if (data.getTypeId() == 1) {
            typeStr = "单选题";
        } else if (data.getTypeId() == 2) {
            typeStr = "多选题，最多选" + data.getAnswerCount() + "项";
        } else {
            typeStr = "填空题";
        }

        // isMust equal to 1 adds a red asterisk through Html.fromHtml, so serial 2 of a required
        // single-choice question reads * 2、[单选题]. The whole title is parsed as HTML, including the
        // serial number.
        if(data.getIsMust()==1){
            holder.tv_title.setText(Html.fromHtml("<font color='#ff0000'>* </font>"+data.getSerialNum()+"、[" + typeStr + "]"));
        }else{
            holder.tv_title.setText(Html.fromHtml( data.getSerialNum()+"、[" + typeStr + "]"));
        }

        holder.tv_question_content.setText(DataUtil.stringIsNull(data.getContent()));

        // Every typeId other than 3 shows the option list and hides the percentage row. The else
        // branch does the reverse, so a rebound holder never shows both.
        if (data.getTypeId() != 3) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.ll_percentage.setVisibility(View.GONE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A new child adapter and layout manager are built on every bind. The typeId is passed
            // so the child can choose the wording of its percentage line.
            ExamineDetailItemAdapter recyclerAdapter = new ExamineDetailItemAdapter(data.getTypeId());
            // The cast requires getOptionList to return an ArrayList at runtime; any other List
            // type throws ClassCastException here.
            recyclerAdapter.setDatas((ArrayList<ExamineQuestionDetail.OptionListBean>) data.getOptionList());
            holder.recyclerView.setAdapter(recyclerAdapter);
            // Passes option picture taps up with the child's position and option, not the
            // question's position.
            recyclerAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    if (picClickListener != null) {
                        picClickListener.click(position, object);
                    }
                }
            });

            // Turns the child's position-and-option callback into one that also carries the
            // question captured for this card.
            recyclerAdapter.setItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    ExamineQuestionDetail.OptionListBean optionListBean=(ExamineQuestionDetail.OptionListBean)object;
                    if(chooseItemClickListener!=null){
                        chooseItemClickListener.onItemClick(data,optionListBean);
                    }
                }
            });

        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.ll_percentage.setVisibility(View.VISIBLE);
            // Shows the participant count and the proportion; for example, 12 participants at 40
            // gives 12人参与,占比40 %. The same proportion value fills the progress bar.
            holder.tv_percentage.setText(data.getPartakeCount() + "人参与,占比" + data.getProportion() + " %");
            holder.progressBar.setProgress(data.getProportion());
            holder.ll_percentage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fillInClickListener != null) {
                        // Reports the bind-time position and the whole question, not an option.
                        fillInClickListener.click(position, data);
                    }
                }
            });
        }


        // Pictures appear only for a non-null, non-empty appendix list; otherwise the grid is
        // hidden.
        if (data.getAppendixList() != null && data.getAppendixList().size() > 0) {
            // This local list of full picture URLs hides the datas field within this block. It is
            // the list the title picture listener receives.
            final ArrayList<String> datas = new ArrayList<>();
            for (ExamineQuestionDetail.AppendixListBean bean : data.getAppendixList()) {
                datas.add(DemoApplication.getSystemPath() + bean.getFilePath());
            }

            holder.recycler_pic.setVisibility(View.VISIBLE);
            // Lays the pictures out four to a row.
            holder.recycler_pic.setLayoutManager(new GridLayoutManager(context, 4));
            TeacherTalkPicRecyclerAdapter recyclerAdapter = new TeacherTalkPicRecyclerAdapter(context);
            recyclerAdapter.setDatas(datas);
            recyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object object) {
                    if (titlePicClickListener != null) {
                        // The listener receives the tapped index together with the full list of
                        // URLs for this question.
                        titlePicClickListener.click(pos, datas);
                    }
                }
            });

            holder.recycler_pic.setAdapter(recyclerAdapter);
        } else {
            holder.recycler_pic.setVisibility(View.GONE);
        }

    }

    /**
     * The superclass version calls the two-argument onBindViewHolder, so a payload update rebinds
     * the whole card.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException if setDatas has not been given a list first.
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_question_content)
        TextView tv_question_content;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.recycler_pic)
        RecyclerView recycler_pic;

        @BindView(R.id.ll_percentage)
        LinearLayout ll_percentage;
        @BindView(R.id.tv_percentage)
        TextView tv_percentage;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setEditQuestionListener(ViewItemClickListener editQuestionListener) {
        this.editQuestionListener = editQuestionListener;
    }

    public void setDeleleItemListener(ViewItemClickListener deleleItemListener) {
        this.deleleItemListener = deleleItemListener;
    }

    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }


    public void setTitlePicClickListener(ViewItemClickListener titlePicClickListener) {
        this.titlePicClickListener = titlePicClickListener;
    }

    public void setFillInClickListener(ViewItemClickListener fillInClickListener) {
        this.fillInClickListener = fillInClickListener;
    }



    public void setChooseItemClickListener(ChooseItemClickListener chooseItemClickListener) {
        this.chooseItemClickListener = chooseItemClickListener;
    }

    /**
     * Callback for option taps inside a question card, carrying the question and the chosen
     * option.
     */
    public interface ChooseItemClickListener{
        void onItemClick(ExamineQuestionDetail examineQuestionDetail, ExamineQuestionDetail.OptionListBean optionListBean);
    }

}
