/*
 * Compound view that inflates a text input and a send button into itself. Callers read the typed
 * message and attach a listener to the button.
 */
package com.calnovo.chat.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnovo.chat.R;

public class AddFriendInputValidateView extends LinearLayout {
    private Button btn;
    private EditText input;
    public AddFriendInputValidateView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated children directly, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.add_friend_validate_layout,this);
        btn = (Button) findViewById(R.id.ValidateView_sengBtn);
        input = (EditText) findViewById(R.id.ValidateView_messsgeInput);
    }
    public String getValidateMessage() {
        // Returns an empty string when nothing has been typed.
        return input.getText().toString();
    }

    public void SetsendValidateMessageBtnOnClickListener(View.OnClickListener listener) {
        btn.setOnClickListener(listener);
    }

}
