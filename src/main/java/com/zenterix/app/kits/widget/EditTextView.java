/*
 * Builds a labelled input row from an inflated layout and turns one XML attribute, kits_inputType,
 * into a configured field: its input class, its length and character filters, and which side
 * widget is visible (password eye, countdown button, right image or read-only content text).
 * initViews reads the attributes, applyInputType then configures the inner ClearEditView, and
 * finally a validity watcher is attached. Callers read the value through getText, which strips
 * bank-card formatting. They may also register an InvalidChecker, which is told only when validity
 * flips. Most setters forward straight to the inner field or its sibling views.
 */
package com.zenterix.app.kits.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.StringUtil;

import com.zenterix.app.kits.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class EditTextView extends RelativeLayout {

    /**
     * Inner field that receives the typed text; focus listeners, enabled state, text watchers and
     * the clear listener are all forwarded to it.
     */
    public ClearEditView editText;
    /**
     * Set once in initViews from the attribute; getText uses it to decide whether the text is
     * stripped.
     */
    public InputType inputType;
    public TextView contentView;
    public TextView titleView;
    public CheckBox eyeCheckBox;
    public TimerButton verifyButton;
    public ImageView rightImage;
    /**
     * Optional; while it is null, InvalidCheckWatcher does nothing and valid is never changed.
     */
    public InvalidChecker checker;
    /**
     * Last result reported to the checker. Because it starts at false, a first passing validate
     * triggers onValidityChanged(true), while a first failing one triggers nothing.
     */
    public boolean valid = false;


    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }
    
    public void setEyeVisibility(boolean visibility) {
        if (visibility) {
            eyeCheckBox.setVisibility(VISIBLE);
        } else {
            eyeCheckBox.setVisibility(GONE);
        }
    }
    
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        editText.setOnFocusChangeListener(l);
    }

    public void setInvalidChecker(InvalidChecker checker) {
        this.checker = checker;
    }

    public void setOnClearClickListener(final ClearEditView.ClearClickListener clickListener) {
        editText.setClearClickListener(clickListener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The field and the read-only content view both follow the layout's state; a disabled
        // ClearEditView also hides its clear icon on its next update.
        super.setEnabled(enabled);
        editText.setEnabled(enabled);
        contentView.setEnabled(enabled);
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Only the inner field changes; super is not called, so the layout's own focusability
        // stays as it was.
        editText.setFocusable(focusable);
    }

    public void setEditTextWatch(TextWatcher watcher) {
        // Adds rather than replaces, so each watcher passed here runs alongside the watchers
        // initViews attached.
        editText.addTextChangedListener(watcher);
    }

    public void setDefaultText(String text) {
        // Written to both views so the value shows whether or not the mode hides the field;
        // setting the field's text also runs its watchers, including validation.
        editText.setText(text);
        contentView.setText(text);
    }

    public void setEditNameVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * For BANK_CARD the text is stripped with StringUtil.stripBankCard. Every other type returns
     * the raw text.
     */
    public String getText() {
        return formatText(inputType, editText.getText().toString());
    }

    public void initViews(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById lookups below search this view's own tree.
        View view = inflateLayout(context);

        titleView = view.findViewById(R.id.tv_edittext_name);
        editText = view.findViewById(R.id.et_edittext);
        eyeCheckBox = view.findViewById(R.id.ck_right_view);
        contentView = view.findViewById(R.id.tv_edittext_content);
        verifyButton = view.findViewById(R.id.btn_verify_get);
        rightImage = view.findViewById(R.id.iv_right);

        //ck_right_view 去掉4边的padding距离
        eyeCheckBox.setPadding(0, 0, 0, 0);

        // Every read from this TypedArray has to happen before the recycle call at the end of this
        // method.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextView);

        final CharSequence name = a.getString(R.styleable.EditTextView_android_title);
        titleView.setText(name);

        CharSequence hint = a.getText(R.styleable.EditTextView_hint);
        editText.setHint(hint);
        contentView.setHint(hint);

        // Defaults to Integer.MAX_VALUE when the attribute is absent. setFilters replaces the
        // whole array, so MOBILE, PASSWORD and VERIFYCODE later drop this limit in favour of their
        // own.
        int maxLength = a.getInt(R.styleable.EditTextView_kits_max_length, Integer.MAX_VALUE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // An absent attribute means TEXT; an id with no matching constant makes fromId throw
        // during inflation.
        inputType = InputType.fromId(a.getInt(R.styleable.EditTextView_kits_inputType, InputType.TEXT.id));
        applyInputType(inputType);

        // -1 marks the attribute as absent; the image then keeps its layout visibility unless
        // VERIFYCODE_IMG shows it.
        int rightImgRes = a.getResourceId(R.styleable.EditTextView_rightImg, -1);
        if (rightImgRes != -1) {
            rightImage.setImageResource(rightImgRes);
            rightImage.setVisibility(VISIBLE);
        }
        // Added after applyInputType, so for BANK_CARD the formatting watcher is registered first
        // and runs before validation on each change.
        editText.addTextChangedListener(new InvalidCheckWatcher());

        a.recycle();
    }

    public View inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.kits_layout_edittextview, this);//布局对象
        return view;
    }

    /**
     * Each case changes only what it names; settings from the attributes or the layout stay unless
     * a case overwrites them, as the filter cases do.
     */
    public void applyInputType(InputType type) {
        switch (type) {
            case TEXT:
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                editText.setMaxLines(1);
                break;
            case MOBILE:
                editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
                // Replaces the attribute's length filter with a fixed limit of 11 characters.
                editText.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)});

                break;
            case PASSWORD: {
                eyeCheckBox.setVisibility(VISIBLE);
                // Checked means visible: HideReturnsTransformationMethod shows the characters, and
                // unchecking goes back to masking them.
                CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                        if (flag) {
                            //显示密码
                            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            //隐藏密码
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // Puts the cursor back at the end of the text after the transformation
                        // changes.
                        editText.setSelection(editText.getText().length());
                        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);

                    }
                };
                eyeCheckBox.setOnCheckedChangeListener(checkListener);

                // Masked by default, matching the unchecked eye box.
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // Keeps only ASCII letters and digits from the inserted text and drops every other
                // character; for example, pasting "ab-1 c" inserts "ab1c". A null source inserts
                // nothing.
                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source == null) {
                            return "";
                        }
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < source.length(); i++) {
                            char charAt = source.charAt(i);
                            String key = String.valueOf(charAt);
                            String numberAndAlphbet = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                            if (numberAndAlphbet.contains(key)) {
                                sb.append(charAt);
                            } else {
                                continue;
                            }
                        }

                        return sb.toString();
                    }
                };

                // Filters run in array order, so the 20-character limit applies before the
                // character filter.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), filter});
                break;
            }
            case VERIFYCODE:
                verifyButton.setVisibility(VISIBLE);
                verifyButton.setOnClickListener(new OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // startCountdown ignores clicks while a countdown is running, so the
                        // button cannot restart the 60 seconds early.
                        verifyButton.startCountdown(60);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
                // Codes are limited to six characters, entered with a number keyboard.
                editText.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(6)});
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                editText.setMaxEms(6);
                break;
            case VERIFYCODE_IMG:
                rightImage.setVisibility(VISIBLE);
                editText.setSingleLine();
                break;
            case TEXT_SELECTION:
                // Shows the read-only content view in place of the field; setDefaultText fills
                // both, and getText still reads the hidden field.
                contentView.setVisibility(VISIBLE);
                editText.setVisibility(GONE);
                break;
            case ID_CARD:
                editText.setInputType(android.text.InputType.TYPE_NULL);
                editText.setMaxLines(1);
                // Accepted characters come from this key listener's list.
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case BANK_CARD:
                editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                // Reformats the text after each change; see BankCardFormatWatcher.
                editText.addTextChangedListener(new BankCardFormatWatcher());
                break;
        }
    }

    public String formatText(InputType type, String text) {
        String result = text;
        if (type == InputType.BANK_CARD) {
            result = StringUtil.stripBankCard(text);
        }
        return result;
    }


    /**
     * Reformats the text with StringUtil.formatBankCard and repositions the cursor. The cursor
     * logic treats every fifth position (index % 5 == 0) as a group boundary.
     */
    public class BankCardFormatWatcher implements TextWatcher {

        /**
         * Length of the text before the latest edit. Every beforeTextChanged call refreshes it,
         * including the one caused by this watcher's own setText.
         */
        public int previousLength;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.toString().length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            //记录光标的位置
            int index = editText.getSelectionStart();

            /**
             * 自定义实现获取字符串工具类
             */
            String string = StringUtil.formatBankCard(str);
            // Empty text and text that formatting leaves unchanged stop here; this is also where
            // the nested call from setText below ends, once its text is already formatted.
            if (StringUtil.isEmpty(str) || str.equals(string)) {//假如字符串都没有改变，则直接返回
                return;
            }
            // setText re-enters beforeTextChanged, so keep the length seen before it
            int lastLength = previousLength;
            // The saved index refers to the unformatted text and is adjusted below for the new
            // text.
            editText.setText(string);
            // An index at or beyond the new length goes straight to the end. Otherwise, an index
            // on a multiple of 5 moves right when formatting lengthened the text and left when it
            // shortened it. For example, if the cursor is at 5, str has length 5 and the formatted
            // text has length 6, the cursor moves to 6.
            if (index < string.length()) {
                if (index % 5 == 0 && str.length() < string.length()) {
                    index++;
                } else if (index > 0 && index % 5 == 0 && str.length() > string.length()) {
                    index--;
                } else if (index % 5 == 0 && str.length() == string.length() && lastLength < str.length()) {//修改在中间的情况
                    // Equal lengths with a text longer than before the edit mean a character was
                    // inserted mid-text, so a cursor on a boundary also moves right.
                    index++;
                }
                if (editText.getText() == null) {
                    return;
                }
                // Clamped to the current length so setSelection never receives an index past the
                // end.
                if (index <= editText.getText().length()) {
                    editText.setSelection(index);
                } else {
                    //重新获取一下最新的字符，数组越界
                    editText.setSelection(editText.getText().length());
                }
            } else {
                String str1 = editText.getText().toString();
                //调整光标位置到文字末尾
                editText.setSelection(str1.length());
            }


        }
    }

    public class InvalidCheckWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Validation runs on every change, but the callback fires only when the result differs
            // from valid; starting from false, results true, true, false give two callbacks.
            if (checker != null) {
                boolean newState = checker.validate(s.toString());
                if (newState != valid) {
                    valid = newState;
                    checker.onValidityChanged(valid);
                }
            }
        }
    }

    // Values of the kits_inputType attribute.
    public enum InputType {
        /**
         * fromId matches on these ids rather than on ordinal, so changing an id changes which
         * attribute value selects that constant.
         */
        TEXT(0),
        MOBILE(1),
        PASSWORD(2),
        VERIFYCODE(3),
        VERIFYCODE_IMG(4),
        TEXT_SELECTION(5),
        ID_CARD(6),
        BANK_CARD(7);


        public final int id;

        InputType(int id) {
            this.id = id;
        }

        /**
         * Linear search over the eight constants; an unmatched id throws IllegalArgumentException
         * with no message.
         */
        public static InputType fromId(int id) {
            InputType[] types = InputType.values();

            for (InputType t : types) {
                if (t.id == id) {
                    return t;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * validate receives the raw field text on every change; onValidityChanged is called only on
     * transitions.
     */
    public interface InvalidChecker {

        boolean validate(String text);

        void onValidityChanged(boolean isValid);
    }


}
