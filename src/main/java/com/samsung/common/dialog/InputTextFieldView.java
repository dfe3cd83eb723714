package com.samsung.common.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.samsung.smarthome.ui_chalie.R;

/**
 * Wraps an EditText inflated from R.layout.cs_input_text_field, exposing only the operations it
 * needs.
 */
public class InputTextFieldView extends RelativeLayout {

    private Context mContext = null;
    private EditText mEditText = null;

    /**
     * Only the XML constructor exists, so this view is meant to be inflated from a layout.
     */
    public InputTextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * init
     *
     * <p>
     *     initialize InputTextFieldView
     * </p>
     */
    void init(){
        View v = View.inflate(mContext, R.layout.cs_input_text_field, null);
        // Fills the parent's width and wraps its content height.
        RelativeLayout.LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addView(v, param);

        mEditText = (EditText) v.findViewById(R.id.cs_input_edittext);
    }

    /**
     * set input text
     *
     * <p>
     *     set InputTextFieldView part's inputText directly
     * </p>
     *
     * @param input contents will displayed in InputTextField
     */
    public void setInputText(String input){
        mEditText.setText(input);
    }

    /**
     * set input text
     *
     * <p>
     *     set InputTextFieldView part's inputText directly
     * </p>
     *
     * @param rid string resource ID will displayed in InputTextField
     */
    public void setInputText(int rid){
        // The rid must be a string resource; an invalid ID throws when the text is resolved.
        mEditText.setText(rid);
    }

    /**
     * Sets the text to be displayed when the text of the TextView is empty.
     * @attr ref android.R.styleable#TextView_hint
     */
    public void setHint(String hint){
        mEditText.setHint(hint);
    }

    /**
     * Sets the text to be displayed when the text of the TextView is empty.
     * @attr ref android.R.styleable#TextView_hint
     */
    public void setHint(int rid){
        mEditText.setHint(rid);
    }

    /**
     * Set the enabled state of this InputTextFieldView
     *
     * @param enabled True if this view is enabled, false otherwise
     */
    public void setInputTextEnabled(boolean enabled) {
        mEditText.setEnabled(enabled);
    }

    /**
     * Set the selected state of this InputTextFieldView.
     *
     * @param selected true to select the input text
     */
    public void setInputTextSelected(boolean selected) {
        mEditText.setSelected(selected);
    }

    /**
     * Set the focusable of this InputTextFieldView.
     *
     * @param focusable True if this view is focusable, false otherwise
     */
    public void setInputTextFocusable(boolean focusable) {
        mEditText.setFocusable(focusable);
    }

    public String getInputText(){
        // Returns "" for an empty field, never null.
        return mEditText.getText().toString();
    }

    public boolean requestFocustoInputText() {
        return mEditText.requestFocus();
    }

    /**
     * Clear the focus of the view
     */
    public void clearInputFocus() {
        mEditText.clearFocus();
    }

    /**
     * This array contains the input filters that will be used by the edit text.
     *
     * @param nMax max length
     */
    public void setMaxInputLength(int nMax){
        // Replaces any filters already on the EditText, including those from XML; only this length
        // limit remains.
        InputFilter[] FilterArray = new InputFilter[1];
        // The limit counts chars, so nMax 10 caps input at 10 UTF-16 units. Text already in the
        // field is not trimmed.
        FilterArray[0] = new InputFilter.LengthFilter(nMax);
        mEditText.setFilters(FilterArray);
    }
}
