/*
 * Shows a dialog in one of two modes: plain text set by setContent, or a list of postil items set
 * by setPostilList, whose listener is told which item was picked. onCreateDialog reads the mode
 * flag and the data those setters stored. One of them must therefore be called before the dialog
 * is created; in list mode a null postilList would fail at its size check.
 */
package com.calnovo.work.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.work.adapter.PostilListAdapter;
import com.calnovo.work.bean.PLessonDetail;
import com.calnovo.work.utils.selecttext.SelectableTextHelper;

import java.util.List;

public class ReadIdeaFragment extends DialogFragment {

    TextView ideaWindowTeacherName;
    TextView ideaWindowContent;
    ListView listView;
    TextView tv_content;
    Context mContext;
    String content;
    List<PLessonDetail.ContentBean.IndexListBean.PostilListBean> postilList;
    PostilListAdapter adapter;
    int indexPosition;
    SelectableTextHelper.OnIdeaClickListener mOnIdeaClickListener;
    /**
     * Chooses the mode; whichever setter ran last decides it.
     */
    boolean isList = false;

    public void setContent(Context context, String content) {
        this.content = content;
        isList = false;
        this.mContext = context;
    }

    public void setPostilList(Context context, int index, List<PLessonDetail.ContentBean.IndexListBean.PostilListBean> postilList, SelectableTextHelper.OnIdeaClickListener listener) {
        this.mContext = context;
        this.postilList = postilList;
        this.indexPosition = index;
        this.mOnIdeaClickListener = listener;
        isList = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is available here because a DialogFragment creates its dialog before
        // onCreateView. ADJUST_RESIZE makes the window shrink when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The base method returns no view, so all content comes from the dialog built in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_read_idea_window, null);
        listView = (ListView) view.findViewById(R.id.listview);
        tv_content = (TextView) view.findViewById(R.id.content);

        if(isList){
            listView.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params;
            // Fewer than 3 items wrap their content. With 3 or more the list is fixed at 600
            // pixels tall and scrolls; for example, 2 items wrap and 5 items get 600 px.
            if(postilList.size() < 3){
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600);
            }

            listView.setLayoutParams(params);
            adapter =  new PostilListAdapter(mContext);
            adapter.setData(postilList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener gets the stored index together with the clicked row, then the
                    // dialog closes.
                    mOnIdeaClickListener.onIdeaClick(indexPosition, position);
                    dismiss();
                }
            });
        }else{
            listView.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }


        builder.setView(view);
        builder.setCancelable(true);
        // The back key or a touch outside the dialog closes it without any callback to the
        // listener.
        builder.setCanceledOnTouchOutside(true);
        return builder;
    }

}
