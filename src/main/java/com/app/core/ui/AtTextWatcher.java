/*
 * Watches an editable field and calls AtListener.onAtTyped when a single inserted character is an
 * @. After each change a trailing @ is removed from the text, so the @ acts only as a trigger and
 * is never left at the end.
 */
package com.app.core.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class AtTextWatcher implements TextWatcher {
    public AtListener listener;
    public interface AtListener{
        void onAtTyped();
    }
     public AtTextWatcher(AtListener listener){
         this.listener=listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count == 1 && s.charAt(start) == '@') {
            if (listener!=null)
                listener.onAtTyped();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().endsWith("@")) {
            s.replace(s.length() - 1, s.length(), "");
        }
    }
}
