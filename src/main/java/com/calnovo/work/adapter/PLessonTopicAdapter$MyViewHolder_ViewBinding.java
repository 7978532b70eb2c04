/*
 * Binds the three text views of a lesson topic row to the holder's fields and nulls them on
 * unbind. Unbind clears its own target first, so a repeated call throws instead of touching the
 * holder again.
 */
package com.calnovo.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovo.chat.R;

public class PLessonTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private PLessonTopicAdapter.MyViewHolder target;

    public PLessonTopicAdapter$MyViewHolder_ViewBinding(PLessonTopicAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The title field is looked up by the id name_title, not by an id matching the field name.
        target.title = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'title'", TextView.class);
        target.is_teacher_prepare = Utils.findRequiredViewAsType(source, R.id.is_teacher_prepare, "field 'is_teacher_prepare'", TextView.class);
        target.topic_name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topic_name'", TextView.class);
    }

    @Override
    public void unbind() {
        PLessonTopicAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.is_teacher_prepare = null;
        target.topic_name = null;
    }
}
