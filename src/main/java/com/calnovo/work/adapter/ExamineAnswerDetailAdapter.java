/*
 * Shows a questionnaire one question per row. Each row has a numbered title with the question type
 * (and a red star if the question is required), the content, then either a nested list of options
 * for single or multiple choice or a text box for fill-in, and a grid of attached pictures.
 * Choices and typed answers are written straight into the question and option beans in datas, so
 * the answers stay in the list given to setDatas. isFinish turns the rows read-only: option taps
 * are ignored and the text answer is shown in a TextView. Taps on option pictures and question
 * pictures are passed to the listeners the caller sets.
 */
package com.calnovo.work.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamineAnswerDetailAdapter extends RecyclerView.Adapter<ExamineAnswerDetailAdapter.ViewHolder> {
    /**
     * Must be set through setDatas before the list is laid out; getItemCount and onBindViewHolder
     * read it without a null check.
     */
    public ArrayList<ExamineQuestionDetail> datas = null;
    /**
     * Taken from the parent in onCreateViewHolder and used later for layout managers, nested
     * adapters and toasts.
     */
    Context context;
    ViewItemClickListener editQuestionListener;
    ViewItemClickListener deleleItemListener;  //删除
    ViewItemClickListener picClickListener;  //题目里面图片
    ViewItemClickListener titlePicClickListener;  //问题题目图片

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Read at bind time and inside the option tap listener. A change affects taps at once, but the
     * text-answer views only when rows are bound again.
     */
    boolean isFinish;

    /**
     * Questions whose preset answers have already been applied, matched with equals. Each question
     * gets its preset choices only on its first bind, and later binds keep the user's current
     * choices.
     */
    private final List<ExamineQuestionDetail> presetApplied = new ArrayList<>();

    /**
     * Only stores the list; the caller must notify the adapter for the rows to redraw.
     */
    public void setDatas(ArrayList<ExamineQuestionDetail> datas) {
        this.datas = datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examine_answer_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The local chooseBeanList is rebuilt on each bind from the options currently chosen and is
        // shared by the click listener below.
        ExamineQuestionDetail data = datas.get(position);
        List<ExamineQuestionDetail.OptionListBean> chooseBeanList = new ArrayList<>();//最多作答项集合
        // typeId 1 is single choice and 2 is multiple choice, whose label includes the answer
        // limit; any other value is labelled fill-in.
        String type;
        if (data.getTypeId() == 1) {
            type = "单选题";
        } else if (data.getTypeId() == 2) {
            type = "多选题，最多选" + data.getAnswerCount() + "项";
        } else {
            type = "填空题";
        }
        // A value of 1 prefixes a red star. E.g. serial 3, type 2, count 2 gives "3、[多选题，最多选2项]".
        if (data.getIsMust() == 1) {
            holder.tv_title.setText(Html.fromHtml("<font color='#ff0000'>* </font>" + data.getSerialNum() + "、[" + type + "]"));
        } else {
            holder.tv_title.setText(Html.fromHtml(data.getSerialNum() + "、[" + type + "]"));
        }

        holder.tv_question_content.setText(DataUtil.stringIsNull(data.getContent()));
        // Any type other than 3 shows the option list and hides the text-box frame.
        if (data.getTypeId() != 3) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.fl_et_answer.setVisibility(View.GONE);
            // A new layout manager and option adapter are made on every bind, so a reused row
            // never keeps the previous question's options.
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // On the first bind of a question, marks preset answers as chosen but stops at
            // getAnswerCount; with a count of 0, nothing is preselected, even for single choice.
            boolean applyPreset = !presetApplied.contains(data);
            if (applyPreset) {
                presetApplied.add(data);
            }
            // On the first bind, preset options fill chooseBeanList up to getAnswerCount; on later
            // binds, options already marked chosen are collected. E.g. with a limit of 1 and
            // preset options A and B, A is chosen and B is left unchosen.
            for (ExamineQuestionDetail.OptionListBean optionListBean : data.getOptionList()) {
                if (applyPreset && optionListBean.getIsAnswer() == 1) {
                    if (chooseBeanList.size() < data.getAnswerCount() && !chooseBeanList.contains(optionListBean)) {
                        optionListBean.setChoose(true);
                        chooseBeanList.add(optionListBean);
                    }
                } else if (optionListBean.isChoose() && !chooseBeanList.contains(optionListBean)) {
                    chooseBeanList.add(optionListBean);
                }
            }

            // The option list is cast to ArrayList, so getOptionList must return one or the cast
            // throws ClassCastException.
            ExamineAnswerDetailItemAdapter adapter = new ExamineAnswerDetailItemAdapter(data.getTypeId());
            adapter.setDatas((ArrayList<ExamineQuestionDetail.OptionListBean>) data.getOptionList());
            holder.recyclerView.setAdapter(adapter);
            // Option picture taps are passed on unchanged, but only if the caller set
            // picClickListener.
            adapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object detail) {
                    if (picClickListener != null) {
                        picClickListener.click(position, detail);
                    }


                }
            });
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object detail) {
                    // Once finished, taps change nothing.
                    if (!isFinish) {
                        ExamineQuestionDetail.OptionListBean optionListBean = (ExamineQuestionDetail.OptionListBean) detail;
                        // chooseBeanList is not touched in the single-choice branch, which keeps
                        // at most one option chosen by clearing all the others.
                        if (data.getTypeId() == 1) {  //单选题
                            if (optionListBean.isChoose()) {   //点击的当前项是选择的，直接取消选择
                                optionListBean.setChoose(false);
                            } else {    //点击的当前项不是选择的，取消其他，选择当前
                                for (ExamineQuestionDetail.OptionListBean bean : data.getOptionList()) {
                                    bean.setChoose(false);
                                }
                                optionListBean.setChoose(true);
                            }
                            adapter.notifyDataSetChanged();

                        } else {//多选题
                            if (optionListBean.isChoose()) {    //点击的当前项是选择的
                                if (chooseBeanList.contains(optionListBean)) {
                                    chooseBeanList.remove(optionListBean);
                                }
                                optionListBean.setChoose(false);
                            } else {   //点击的当前项不是选择的
                                // The loop skips index position, which is the tapped option
                                // because the option adapter was given this same list.
                                if (optionListBean.getIsCross() == 1) { //点击的是是互斥项，其他选择的都要取消
                                    optionListBean.setChoose(true);
                                    for (int i = 0; i < data.getOptionList().size(); i++) {
                                        if (position != i) {
                                            data.getOptionList().get(i).setChoose(false);
                                        }

                                    }
                                    // The list now holds only the exclusive option, whatever the
                                    // limit.
                                    chooseBeanList.clear();
                                    chooseBeanList.add(optionListBean);
                                } else { //点击的是非互斥项
                                    for (int i = 0; i < data.getOptionList().size(); i++) {  //先取消所有的互斥项
                                        ExamineQuestionDetail.OptionListBean option = data.getOptionList().get(i);
                                        if (option.getIsCross() == 1) {
                                            option.setChoose(false);
                                            if (chooseBeanList.contains(option)) {
                                                chooseBeanList.remove(option);
                                            }
                                        }
                                    }
                                    // The limit is checked after exclusive options are removed.
                                    // E.g. with a limit of 2 and A and B chosen, tapping C shows
                                    // the toast and leaves C unchosen; with a limit of 0, no
                                    // non-exclusive option can be chosen.
                                    if (chooseBeanList.size() < data.getAnswerCount()) {
                                        if (!chooseBeanList.contains(optionListBean)) {
                                            optionListBean.setChoose(true);
                                            chooseBeanList.add(optionListBean);
                                        }
                                    } else {
                                        ToastUtil.toShortToast(context, "最多只能选" + data.getAnswerCount() + "项");
                                    }
                                }
                            }
                            // Only the nested list is redrawn; the outer row is not rebound, so
                            // chooseBeanList stays the list this listener captured.
                            adapter.notifyDataSetChanged();

                        }
                    }


                }
            });
        } else {
            holder.recyclerView.setVisibility(View.GONE);
            holder.fl_et_answer.setVisibility(View.VISIBLE);
            // When finished, the answer appears as plain text and the edit box is hidden;
            // otherwise the edit box is shown.
            if (isFinish) {
                holder.tv_answer.setVisibility(View.VISIBLE);
                holder.et_answer.setVisibility(View.GONE);
            } else {
                holder.et_answer.setVisibility(View.VISIBLE);
                holder.tv_answer.setVisibility(View.GONE);
            }
            // The old watcher is removed before setText so that filling the box for this question
            // is not written into the question previously bound to this row.
            if (holder.answerWatcher != null) {
                holder.et_answer.removeTextChangedListener(holder.answerWatcher);
            }
            // A null or empty answer clears both views, so a reused row shows no text from another
            // question.
            if (data.getAnswer() != null && data.getAnswer().length() > 0) {
                if (isFinish) {
                    holder.tv_answer.setText(data.getAnswer());
                } else {
                    holder.et_answer.setText(data.getAnswer());
                    // Puts the cursor at the end of the restored answer.
                    holder.et_answer.setSelection(data.getAnswer().length());
                }

            } else {
                holder.tv_answer.setText("");
                holder.et_answer.setText("");
            }
            // The previous bind's watcher is removed above, so only this question's watcher is
            // attached.
            holder.answerWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change is written into the bean at once, so the typed answer survives
                    // scrolling and rebinding.
                    data.setAnswer(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // Attached only after the box is filled, so filling it does not trigger the watcher.
            holder.et_answer.addTextChangedListener(holder.answerWatcher);
        }
        // This local datas hides the adapter's datas field for the rest of the method.
        final List<ExamineQuestionDetail.AppendixListBean> datas = data.getAppendixList();   //问题的图片集合
        if (datas != null && datas.size() > 0) {
            final ArrayList<String> list = new ArrayList<>();
            for (ExamineQuestionDetail.AppendixListBean appendixListBean : datas) {
                // The full path is the application's system path followed directly by the file
                // path, with no separator added.
                list.add(DemoApplication.getSystemPath() + appendixListBean.getFilePath());
            }
            holder.recycler_pic.setVisibility(View.VISIBLE);
            // Pictures are laid out four to a row.
            holder.recycler_pic.setLayoutManager(new GridLayoutManager(context, 4));
            TeacherTalkPicRecyclerAdapter picRecyclerAdapter = new TeacherTalkPicRecyclerAdapter(context);
            picRecyclerAdapter.setDatas(list);

            picRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    if (titlePicClickListener != null) {
                        // The listener gets the tapped index together with the question's whole
                        // path list.
                        titlePicClickListener.click(position, list);
                    }
                }
            });
            holder.recycler_pic.setAdapter(picRecyclerAdapter);
        } else {
            // Hidden so that a reused row shows no grid left from another question.
            holder.recycler_pic.setVisibility(View.GONE);

        }


    }

    /**
     * Payloads are ignored and the superclass calls the two-argument onBindViewHolder, so every
     * partial update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas must be set first, or this throws NullPointerException.
        return datas.size();
    }


    public void setEditQuestionListener(ViewItemClickListener editQuestionListener) {
        this.editQuestionListener = editQuestionListener;
    }

    public void setDeleleItemListener(ViewItemClickListener deleleItemListener) {
        this.deleleItemListener = deleleItemListener;
    }

    /**
     * Receives option picture taps from every row's nested adapter.
     */
    public void setPicClickListener(ViewItemClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Receives the tapped index and the full picture path list of a question.
     */
    public void setTitlePicClickListener(ViewItemClickListener titlePicClickListener) {
        this.titlePicClickListener = titlePicClickListener;
    }

    /**
     * Holds one question row's views, bound by ButterKnife, plus the text watcher currently
     * attached to et_answer.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.et_answer)
        EditText et_answer;

        @BindView(R.id.tv_question_content)
        TextView tv_question_content;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.recycler_pic)
        RecyclerView recycler_pic;

        @BindView(R.id.tv_answer)
        TextView tv_answer;

        @BindView(R.id.fl_et_answer)
        FrameLayout fl_et_answer;

        /**
         * Kept on the holder so the next bind can remove it; otherwise each rebind would add
         * another watcher that writes into an earlier question.
         */
        TextWatcher answerWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


}
